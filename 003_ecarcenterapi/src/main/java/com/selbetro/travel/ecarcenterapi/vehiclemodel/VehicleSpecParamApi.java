package com.selbetro.travel.ecarcenterapi.vehiclemodel;

import java.util.Map;

/**
 * 通过车型id获取车型参数api
 */
public interface VehicleSpecParamApi {

    /**
     * 描述：根据车型id获取车型参数
     * @param id：车型id
     */
    Map<String, Object> selectByVehicleModelId(String id);
}
