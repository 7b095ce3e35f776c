/*
 * One dictionary data entry: its own id, owning dictionary id, parent entry id, name, code and
 * sort order, each with a plain setter and getter and no checks.
 */
package com.selbetro.travel.ecarcenterapi.dictionaryData;

public class DictionaryDataVo {

    /**
     * 字典数据id
     */
    private String dictDataId;

    /**
     * 字典id
     */
    private String dictId;

    /**
     * 父节点id
     */
    private String parentId;

    /**
     * 字典数据名称
     */
    private String dictDataName;

    /**
     * 字典数据代码
     */
    private String dictDataCode;

    /**
     * 排序
     */
    private Integer sort;

    public void setDictDataId(String dictDataId) {
        this.dictDataId = dictDataId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    /**
     * Stored as given; nothing here checks that the parent belongs to the same dictionary or that
     * entries form no cycle.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setDictDataName(String dictDataName) {
        this.dictDataName = dictDataName;
    }

    public void setDictDataCode(String dictDataCode) {
        this.dictDataCode = dictDataCode;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getDictDataId() {
        return dictDataId;
    }

    public String getDictId() {
        return dictId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getDictDataName() {
        return dictDataName;
    }

    public String getDictDataCode() {
        return dictDataCode;
    }

    /**
     * Boxed Integer, so an unset sort reads back as null.
     */
    public Integer getSort() {
        return sort;
    }
}
