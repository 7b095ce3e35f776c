/*
 * CRUD operations on an entity chosen at runtime by its name, returning untyped results.
 */
package com.selbetro.travel.core.generic;

import com.querydsl.core.types.Predicate;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

/**
 * 可以对任意实体进行增删改查类别的业务处理
 */
public interface GenericService {
    /**
     * Paged form; the Sort and unsorted variants below return all matching rows as a list.
     */
    Page<?> query(String entityName, Predicate predicate, Pageable pageable);

    List<?> query(String entityName, Predicate predicate, Sort sort);

    List<?> query(String entityName, Predicate predicate);

    Object selectById(String entityName, Long id);

    void deleteById(String entityName, Long id);

    void deleteByIds(String entityName, List<Long> ids);

    Object save(String entity, String jsonOfEntity);
}
