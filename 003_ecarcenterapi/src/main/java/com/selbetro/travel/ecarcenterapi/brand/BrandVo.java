/*
 * Brand record adding id, name, logo, initial-letter id and a dictionary data name to BaseVo. It
 * redeclares sort and brandDesc, which hide BaseVo's fields of the same names, and overrides their
 * accessors to use its own.
 */
package com.selbetro.travel.ecarcenterapi.brand;

import com.selbetro.travel.ecarcenterapi.base.BaseVo;

public class BrandVo extends BaseVo {
    /**
     * 车辆品牌id
     */
    private String vehicleBrandId;

    /**
     * 品牌名称
     */
    private String brandName;

    /**
     * 品牌logo
     */
    private String brandLogo;

    /**
     * 品牌首字母id
     */
    private String brandSymbolId;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 品牌描述
     */
    private String brandDesc;

    /**
     * 品牌描述标识
     */
    private String dictDataName;

    /**
     * Plain getters; none copies or defaults, so unset fields return null.
     */
    public String getVehicleBrandId() {
        return vehicleBrandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandSymbolId() {
        return brandSymbolId;
    }

    /**
     * Returns this class's sort; BaseVo's own sort field stays null unless set through super.
     */
    @Override
    public Integer getSort() {
        return sort;
    }

    @Override
    public String getBrandDesc() {
        return brandDesc;
    }

    public String getDictDataName() {
        return dictDataName;
    }

    public void setVehicleBrandId(String vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandSymbolId(String brandSymbolId) {
        this.brandSymbolId = brandSymbolId;
    }

    @Override
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Writes this class's brandDesc only; a call to BaseVo's setter via super writes a different
     * field than getBrandDesc here reads.
     */
    @Override
    public void setBrandDesc(String brandDesc) {
        this.brandDesc = brandDesc;
    }

    public void setDictDataName(String dictDataName) {
        this.dictDataName = dictDataName;
    }
}
