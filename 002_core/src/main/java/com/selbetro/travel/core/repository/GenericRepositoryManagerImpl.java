/*
 * Resolves entity names to JPA entity classes, and then to the Spring Data repository registered
 * for each class, caching both lookups in concurrent maps that are never cleared.
 * repository(Class) turns the class into its metamodel entity name and delegates to
 * repository(String). That method calls entityType(String) to find the class, then asks the
 * Repositories registry for that class's repository. The registry is built in init, so lookups
 * work only after the post-construct callback has run.
 */
package com.selbetro.travel.core.repository;

import com.selbetro.travel.core.exception.InnerException;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;
import javax.persistence.EntityManager;

import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.repository.support.Repositories;
import org.springframework.stereotype.Component;

/**
 * GenricRepository 管理器简单实现。
 * <p>
 * <b>注意：</b><ul>
 * <li> 缓存不会清空，实体类型和 Repository 在首次使用时取得后一直保留。
 * <li> 用到才去取，不会预先创建 GenericRepository。
 *
 */
@Component
public class GenericRepositoryManagerImpl implements GenericRepositoryManager {

    private final ListableBeanFactory beanFactory;
    private final EntityManager entityManager;
    /**
     * Assigned in init rather than in the constructor, so it is null until the post-construct
     * callback runs.
     */
    private Repositories repositories;

    /** Entity 类型缓存。 key -> EntityTypeName, value -> Class<?> */
    private Map<String, Class<?>> entityTypeCache;
    /** Repository缓存。key -> EntityTypeName, value -> GenericRepository<?> */
    private Map<String, GenericRepository<?>> repositoryCache;

    @Autowired
    public GenericRepositoryManagerImpl(ListableBeanFactory beanFactory, EntityManager entityManager) {
        this.entityTypeCache = new ConcurrentHashMap<>();
        this.repositoryCache = new ConcurrentHashMap<>();

        this.beanFactory = beanFactory;
        this.entityManager = entityManager;
    }

    @PostConstruct
    private void init() {
        this.repositories = new Repositories(beanFactory);
    }

    @Override
    public GenericRepository<?> repository(String entityType) {
        // computeIfAbsent caches a successful lookup under the exact key given. A failed lookup
        // throws inside the mapping function, so nothing is stored and a later call tries again.
        // Keys such as "user" and "User" resolve to the same class but are cached as separate
        // entries.
        return repositoryCache.computeIfAbsent(entityType, k -> {
            final Class<?> entityClass = entityType(k);
            // A missing repository becomes an InnerException naming the requested key; a found
            // repository is cast to GenericRepository.
            return Optional.ofNullable(repositories.getRepositoryFor(entityClass))
                        .map(r -> (GenericRepository<?>)r)
                        .orElseThrow(() -> new InnerException("未找到实体的 GenericRepository 接口定义：" + k));
        });
    }

    @Override
    public <T> GenericRepository<T> repository(Class<T> entityClass) {
        // Uses the metamodel's entity name so the key matches what entityType compares against.
        // Under standard JPA, Metamodel.entity throws IllegalArgumentException for a class that is
        // not a managed entity.
        @SuppressWarnings("unchecked")
        final GenericRepository<T> repo = (GenericRepository<T>)repository(entityManager.getMetamodel()
                                                                              .entity(entityClass).getName());
        return repo;
    }

    @Override
    public Class<?> entityType(String entityType) {
        // Scans all metamodel entities and compares names case-insensitively, so "user" matches an
        // entity named "User". If two names differ only in case, findAny may return either one. An
        // unknown name throws InnerException and is not cached.
        return entityTypeCache.computeIfAbsent(entityType, k -> entityManager.getMetamodel()
            .getEntities()
            .stream()
            .filter(e -> k.equalsIgnoreCase(e.getName()))
            .map(e -> e.getJavaType())
            .findAny()
            .orElseThrow(() -> new InnerException("不存在的实体类型名称：" + k)));

    }

}
