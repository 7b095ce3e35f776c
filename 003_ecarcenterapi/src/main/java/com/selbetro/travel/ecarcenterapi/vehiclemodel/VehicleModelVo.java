/*
 * Holds one row of a vehicle model listing: the id, the model, brand and series names, the year,
 * the sale status, the level and a dynamic type. All of them are Strings behind plain getters and
 * setters, with no validation.
 */
package com.selbetro.travel.ecarcenterapi.vehiclemodel;

/**
 * 车型列表
 */

public class VehicleModelVo {
    private String id;
    private String modelName;
    private String brandName;
    private String seriesName;
    /**
     * Kept as a String rather than a number, so any ordering or matching on it works on text.
     */
    private String modelYear;
    private String saleStatus;
    private String vehicleLevel;
    private String dynamicType;

    public String getId() {
        return id;
    }

    public String getModelName() {
        return modelName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getModelYear() {
        return modelYear;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getVehicleLevel() {
        return vehicleLevel;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setVehicleLevel(String vehicleLevel) {
        this.vehicleLevel = vehicleLevel;
    }

    /**
     * Stores any value as given, including null or an empty string.
     */
    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }
}
