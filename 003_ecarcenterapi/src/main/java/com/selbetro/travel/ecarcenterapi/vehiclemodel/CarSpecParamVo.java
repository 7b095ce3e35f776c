/*
 * Holds one parameter record of a vehicle model as mutable fields. These are the model id and
 * name, the parameter category id and name, the value, a sort number, and who created, modified or
 * deleted the record and when. Every field starts as null and is read and written only through
 * plain getters and setters, with no checks or defaults.
 */
package com.selbetro.travel.ecarcenterapi.vehiclemodel;

import java.util.Date;

/**
 * 车型参数
 */

public class CarSpecParamVo {

    private String vehicleModelId;//车型id
    private String modelName;
    private String specTypeId;//参数类别id
    private String    paramValue;//参数值
    private String    specType;//参数名称
    /**
     * Boxed Integer, so it stays null until set.
     */
    private Integer sort;//排序号
    /**
     * Stored as a plain String; no set of allowed values is defined or checked here.
     */
    private String    delFlag;//删除状态
    private String    createName;//创建人
    /**
     * Each Date field keeps the very instance passed to its setter, and its getter hands back that
     * same object.
     */
    private Date createTime;//创建时间
    private String    modifiedName;//修改人
    private Date modifiedTime;//修改时间
    private String    delName;//删除人
    private Date delTime;//删除时间

    public String getVehicleModelId() {
        return vehicleModelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getSpecTypeId() {
        return specTypeId;
    }

    public String getParamValue() {
        return paramValue;
    }

    public String getSpecType() {
        return specType;
    }

    /**
     * Returns null when no sort number was set, so unboxing the result into an int would throw a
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

    public void setVehicleModelId(String vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setSpecTypeId(String specTypeId) {
        this.specTypeId = specTypeId;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    /**
     * Accepts null as well as any number, without range checks.
     */
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * Stores the caller's Date reference, so later changes to that Date also show through
     * getCreateTime.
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

    /**
     * As with the other setters, a null argument clears the stored value.
     */
    public void setDelTime(Date delTime) {
        this.delTime = delTime;
    }

}
