/*
 * Declares brand lookups: one by id, all brands, a brand's series, and a filtered page returned as
 * a map.
 */
package com.selbetro.travel.ecarcenterapi.brand;

import java.util.List;
import java.util.Map;

public interface BrandApi {

    BrandVo selectByPrimaryKey(String brandId);

    List<BrandVo> selectBrands();

    List<Series> queryByBrandIdSeries(String brandId);

    /**
     * 查询车辆品牌信息分页
     */
    Map<String, Object> selectIndexBrandPage(String keyName, String brandDesc,Integer pageNum, Integer pageSize);
}
