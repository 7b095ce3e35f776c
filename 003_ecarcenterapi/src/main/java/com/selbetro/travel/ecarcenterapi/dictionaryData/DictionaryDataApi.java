/*
 * Declares lookup of all data entries under one dictionary code, as a map.
 */
package com.selbetro.travel.ecarcenterapi.dictionaryData;

import java.util.Map;

public interface DictionaryDataApi {

    /**
     * 根据字典code: 去找该字典下的数据 如车辆级别查看车辆级别对应的数据
     */
    Map<String,Object> dictionaryDataListByDictCode(String dictCode);
}
