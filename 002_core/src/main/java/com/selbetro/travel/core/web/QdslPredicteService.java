package com.selbetro.travel.core.web;

import com.querydsl.core.types.Predicate;

import org.springframework.data.util.TypeInformation;

/**
 * 构造 QueryDSL Predicate 的辅助接口。
 *
 */
public interface QdslPredicteService {

    /**
     * 从 Request 参数生成“等值”"where"查询条件。
     *
     * @param domainType 实体类型
     * @return Qdsl Predicate 条件。如果没有指定相应的参数，则返回 null
     */
    Predicate createEqPredicateFromRequest(TypeInformation<?> domainType);

    /**
     * 根据请求创建额外的 Qdsl Predicate 查询条件。
     *
     * @param domainType 实体类型，不能为空。
     * @return Qdsl Predicate 条件。如果没有指定相应的参数，则返回 null
     */
    Predicate createExtraPredicateFromRequest(TypeInformation<?> domainType);
}
