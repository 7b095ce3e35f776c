/*
 * Vehicle series record holding only ids that point at its brand, firm, level, dynamic type and
 * market status, plus sort, delete flag and audit data. It repeats the audit fields of BaseVo
 * instead of extending it, so it cannot be used where a BaseVo is expected. VehicleSeriesVo
 * carries the same ids together with display names and values.
 */
package com.selbetro.travel.ecarcenterapi.brand;

import java.util.Date;

public class Series {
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
     * 删除标识
     */
    private String delFlag;

    /**
     * Audit pairs of name and time for creation, change and deletion; none is set by this class.
     */
    private String createName;

    private Date createTime;

    private String modifiedName;

    private Date modifiedTime;

    private String delName;

    private Date delTime;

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
     * Boxed Integer: returns null when unset, and unboxing that into an int would throw
     * NullPointerException.
     */
    public Integer getSort() {
        return sort;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getCreateName() {
        return createName;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it alters this record too.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public String getModifiedName() {
        return modifiedName;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }

    public String getDelName() {
        return delName;
    }

    public Date getDelTime() {
        return delTime;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * Stores the id as given; nothing checks that it matches an existing brand.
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

    /**
     * Stored as given with no check against allowed flag values.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * Keeps the caller's Date by reference, so later changes to that object show here.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setModifiedName(String modifiedName) {
        this.modifiedName = modifiedName;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setDelName(String delName) {
        this.delName = delName;
    }

    public void setDelTime(Date delTime) {
        this.delTime = delTime;
    }
}
