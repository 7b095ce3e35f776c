package com.selbetro.travel.core.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * 实体的通用 Repository，由 GenericRepositoryManager 按实体名称或类型找到。
 */
@NoRepositoryBean
public interface GenericRepository<T> extends JpaRepository<T, Long>, QueryDslPredicateExecutor<T> {
}
