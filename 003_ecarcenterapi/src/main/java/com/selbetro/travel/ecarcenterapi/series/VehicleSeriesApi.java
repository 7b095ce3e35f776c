/*
 * Declares a paged series search by keyword, brand, firm, level and market status, returning a
 * map.
 */
package com.selbetro.travel.ecarcenterapi.series;

import java.util.Map;

public interface VehicleSeriesApi {

    Map<String,Object> selectVehicleSeriesByCondition(String keyName, String brandId, String brandFirmId, String
            vehicleLevelId, String marketStatusId, Integer pageNum, Integer pageSize);

}
