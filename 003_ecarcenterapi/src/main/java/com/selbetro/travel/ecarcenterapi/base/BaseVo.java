/*
 * Shared value holder for sort order, delete flag, creation, modification and deletion audit data,
 * and a brand description, each a private field with a plain getter and setter and no checks.
 * BrandVo extends it and redeclares sort and brandDesc, so on a BrandVo those accessors bypass the
 * fields here.
 */
package com.selbetro.travel.ecarcenterapi.base;

import java.util.Date;

public class BaseVo {

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 删除标识
     */
    private String delFlag;

    /**
     * Audit names and times; nothing here fills them, so they stay null until a caller sets them.
     */
    private String createName;

    private Date createTime;

    private String modifiedName;

    private Date modifiedTime;

    private String delName;

    private Date delTime;

    /**
     * BrandVo overrides this pair with its own field, so on a BrandVo the field below stays null.
     */
    public String getBrandDesc() {
        return brandDesc;
    }

    public void setBrandDesc(String brandDesc) {
        this.brandDesc = brandDesc;
    }

    private String brandDesc;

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

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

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
