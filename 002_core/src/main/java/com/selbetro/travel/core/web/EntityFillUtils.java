/*
 * Fills the properties a submitted BaseEntity left out by copying them from the persisted row with
 * the same id. fillIfNecessary lists the entity's bean properties, drops class, id, version and
 * the caller's exclusions, and loads the stored entity through a static EntityManager. It then
 * copies each remaining property onto the submitted object. The static EntityManager is assigned
 * only when Spring builds the nested EntityManagerAware component; until then the field is null.
 */
package com.selbetro.travel.core.web;

import com.selbetro.travel.core.domain.BaseEntity;

import java.beans.FeatureDescriptor;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import lombok.SneakyThrows;

import org.apache.commons.beanutils.PropertyUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 补全 BaseEntity 对象属性的工具类。
 * <p>
 * 补全指的是将 pojo 中未提交的属性补全为 pojo 在数据库中的状态。
 */
public class EntityFillUtils {

    private static final Logger log = LoggerFactory.getLogger(EntityFillUtils.class);
    /**
     * Never copied: id is the lookup key, and version keeps the submitted value.
     */
    private static final List<String> GLOBAL_EXCLUDES = Arrays.asList("class", "id", "version");
    private static EntityManager em;

    private EntityFillUtils() {
    }

    /**
     * 填充 entity 的属性。
     * @param entity 将被填充的实体
     * @param excludeFields 不被理会的填充属性
     * @return 填充后的实体
     */
    public static <E extends BaseEntity> E fillIfNecessary(E entity, List<String> excludeFields) {
        // id 为空，不需要补全。
        if (null == entity.getId()) {
            // A null id means no stored row can be looked up, so the entity is returned as it is.
            return entity;
        }

        // With excludes [name] and properties class, id, version, name, phone, only [phone]
        // remains to be filled.
        final List<String> needToFillFields = Arrays.stream(PropertyUtils.getPropertyDescriptors(entity))
            .map(FeatureDescriptor::getName)
            .filter(f -> !GLOBAL_EXCLUDES.contains(f)) // 一般属性
            .filter(f -> !excludeFields.contains(f))   // 非排除属性
            .collect(Collectors.toList());

        if (needToFillFields.isEmpty()) {
            return entity;
        }

        if (log.isDebugEnabled()) {
            log.debug("需要补全属性 {}：{}", entity.getClass(),
                needToFillFields.stream().collect(Collectors.joining(",")));
        }

        // Looks up by the entity's runtime class and its id.
        final Object orig = em.find(entity.getClass(), entity.getId());
        // 数据库中没有该行（已删除或 id 有误）时，没有可补全的属性。
        if (null == orig) {
            return entity;
        }

        // Each property takes the stored object's value as returned by its getter.
        needToFillFields.forEach(f -> copyProperty(entity, orig, f));

        return entity;
    }

    @SneakyThrows
    private static void copyProperty(Object dest, Object source, String prop) {
        // SneakyThrows rethrows reflection errors unchecked. One failing property aborts the loop,
        // leaving the properties before it already copied.
        PropertyUtils.setProperty(dest, prop, PropertyUtils.getProperty(source, prop));
    }

    @Component
    static class EntityManagerAware {
        @Autowired
        public EntityManagerAware(EntityManager entityManager) {
            // Sets the static field from a Spring bean constructor, because the utility class
            // itself is not a bean.
            em = entityManager;
        }
    }

}
