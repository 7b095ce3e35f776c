package com.selbetro.travel.core.repository;

/**
 * GenricRepository 管理器。
 *
 */
public interface GenericRepositoryManager {

    /**
     * 按 Entity 的类型名称，返回其 GenricRepository。
     *
     * @param entityType 实体类型名称
     * @return GenricRepository
     */
    GenericRepository<?> repository(String entityType);

    /**
     * 按 Entity 的类型，返回其 GenricRepository。
     *
     * @param entityClass 实体类型
     * @return GenericRepository
     */
    <T> GenericRepository<T> repository(Class<T> entityClass);

    /**
     * 按 Entity 的类型名称，返回其 Entity 类型。
     *
     * @param entityType 实体类型名称
     * @return Entity 类型
     */
    Class<?> entityType(String entityType);
}
