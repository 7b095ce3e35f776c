package com.selbetro.travel.ecarcenterapi.vehiclemodel;

import java.util.Map;

/**
 * 车型模块服务
 */
public interface VehicleModelApi {


    /**
     * 描述：查询车型
     *
     * @param brandName：品牌名称
     * @param seriesName：车系名称
     * @param modelName：车型名称
     * @param modelYear：年代
     * @param saleStatus：销售状态
     * @param vehicleLevel：车辆级别
     * @param pageNum：页码
     * @param pageSize：每页条数
     */
    Map<String, Object> selectAllCar(String brandName, String seriesName, String modelName, String modelYear, String saleStatus, String vehicleLevel,
                                     Integer pageNum, Integer pageSize);

}
