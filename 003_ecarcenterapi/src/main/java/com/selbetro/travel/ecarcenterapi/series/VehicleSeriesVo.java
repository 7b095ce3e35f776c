/*
 * Vehicle series view that joins the ids of a series with display data: brand and firm names, an
 * artwork URL, colours as both one string and a list, a version, and the level, dynamic type and
 * market status values next to their ids. Every field is a private value with a plain setter and
 * getter, and nothing derives one field from another, so whoever fills it must keep ids, names and
 * values in step.
 */
package com.selbetro.travel.ecarcenterapi.series;

import java.util.List;

public class VehicleSeriesVo {

    /**
     * 车型系列id
     */
    private String seriesId;

    /**
     * 车型系列名称
     */
    private String seriesName;

    /**
     * 车辆品牌id
     */
    private String vehicleBrandId;

    /**
     * 厂商id
     */
    private String brandFirmId;

    /**
     * 车辆级别id
     */
    private String vehicleLevelId;

    /**
     * 动力类型id
     */
    private String dynamicTypeId;

    /**
     * 上市状态id
     */
    private String marketStatusId;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 品牌名称
     */
    private String brandName;

    /**
     * 厂商名称
     */
    private String firmName;

    /**
     * 车型图片
     */
    private String vehicleArtworkUrl;

    /**
     * 车型颜色
     */
    private String vehicleColor;

    /**
     * 车型颜色列表
     */
    private List<String> colorList;

    /**
     * 车型版本
     */
    private String	vehicleVersion;

    /**
     * 车辆级别值
     */
    private String vehicleLevelValue;

    /**
     * 动力类型值
     */
    private String dynamicTypeValue;

    /**
     * 上市状态值
     */
    private String marketStatusValue;

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * Same brand id as in Series; brandName must be set to match it separately.
     */
    public void setVehicleBrandId(String vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    public void setBrandFirmId(String brandFirmId) {
        this.brandFirmId = brandFirmId;
    }

    public void setVehicleLevelId(String vehicleLevelId) {
        this.vehicleLevelId = vehicleLevelId;
    }

    public void setDynamicTypeId(String dynamicTypeId) {
        this.dynamicTypeId = dynamicTypeId;
    }

    public void setMarketStatusId(String marketStatusId) {
        this.marketStatusId = marketStatusId;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    /**
     * Stored as given; no URL format check is made.
     */
    public void setVehicleArtworkUrl(String vehicleArtworkUrl) {
        this.vehicleArtworkUrl = vehicleArtworkUrl;
    }

    /**
     * Set separately from colorList; this class never builds one from the other, so they can
     * disagree.
     */
    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    /**
     * Keeps the caller's list by reference; adding to it later changes this object's colour list
     * as well.
     */
    public void setColorList(List<String> colorList) {
        this.colorList = colorList;
    }

    public void setVehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
    }

    /**
     * Holds the value for vehicleLevelId; setting one does not update the other.
     */
    public void setVehicleLevelValue(String vehicleLevelValue) {
        this.vehicleLevelValue = vehicleLevelValue;
    }

    public void setDynamicTypeValue(String dynamicTypeValue) {
        this.dynamicTypeValue = dynamicTypeValue;
    }

    /**
     * Holds the value for marketStatusId; both are set independently and nothing checks they
     * agree.
     */
    public void setMarketStatusValue(String marketStatusValue) {
        this.marketStatusValue = marketStatusValue;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getVehicleBrandId() {
        return vehicleBrandId;
    }

    public String getBrandFirmId() {
        return brandFirmId;
    }

    public String getVehicleLevelId() {
        return vehicleLevelId;
    }

    public String getDynamicTypeId() {
        return dynamicTypeId;
    }

    public String getMarketStatusId() {
        return marketStatusId;
    }

    /**
     * Boxed Integer, so an unset sort returns null rather than zero.
     */
    public Integer getSort() {
        return sort;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getFirmName() {
        return firmName;
    }

    public String getVehicleArtworkUrl() {
        return vehicleArtworkUrl;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    /**
     * Returns the same list object, not a copy, so callers share it and may see null if it was
     * never set.
     */
    public List<String> getColorList() {
        return colorList;
    }

    public String getVehicleVersion() {
        return vehicleVersion;
    }

    public String getVehicleLevelValue() {
        return vehicleLevelValue;
    }

    public String getDynamicTypeValue() {
        return dynamicTypeValue;
    }

    public String getMarketStatusValue() {
        return marketStatusValue;
    }
}
