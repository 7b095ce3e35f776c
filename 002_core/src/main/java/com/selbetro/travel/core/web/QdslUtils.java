/*
 * Maps request-level names onto Querydsl paths. getPath checks a dotted property name against the
 * entity type with Spring Data's PropertyPath, then walks the entity's generated Q class field by
 * field to reach the matching path object. extractTypeInfo decides which entity a handler method
 * with a Predicate parameter queries, so callers know which type to resolve names against.
 */
package com.selbetro.travel.core.web;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.CollectionPathBase;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.springframework.core.MethodParameter;
import org.springframework.data.mapping.PropertyPath;
import org.springframework.data.mapping.PropertyReferenceException;
import org.springframework.data.querydsl.SimpleEntityPathResolver;
import org.springframework.data.querydsl.binding.QuerydslPredicate;
import org.springframework.data.util.ClassTypeInformation;
import org.springframework.data.util.TypeInformation;
import org.springframework.util.ReflectionUtils;

/**
 * 在实体的 Querydsl 类型中查找属性路径的工具方法。
 */
class QdslUtils {

    private QdslUtils() {
    }

    /**
     * 按属性名（可以是 a.b 形式）取得实体 Q 类中的 Path。
     *
     * @param source 属性名
     * @param domainType 实体类型
     * @return Path；source 不是该实体的属性路径时为 null
     */
    static Path<?> getPath(String source, TypeInformation<?> domainType) {
        try {
            // Throws PropertyReferenceException for names that are not properties, such as paging
            // parameters or expressions like id>3. getPath turns these into null.
            final PropertyPath propertyPath = PropertyPath.from(source, domainType);
            return reifyPath(propertyPath, SimpleEntityPathResolver.INSTANCE.createPath(domainType.getType()));
        } catch (PropertyReferenceException e) {
            return null;
        }
    }

    private static Path<?> reifyPath(PropertyPath propertyPath, Path<?> base) {
        // A collection's elements are reached through any().
        final Path<?> owner = base instanceof CollectionPathBase ? (Path<?>) ((CollectionPathBase<?, ?, ?>) base).any() : base;
        // Each segment is read from the public field of the same name on the Q object; for name on
        // BaseDoc this is QBaseDoc.baseDoc.name.
        final Field field = ReflectionUtils.findField(owner.getClass(), propertyPath.getSegment());
        final Path<?> path = (Path<?>) ReflectionUtils.getField(field, owner);
        return propertyPath.hasNext() ? reifyPath(propertyPath.next(), path) : path;
    }

    /**
     * 取得第一个参数为 Predicate 的方法所查询的实体类型：@QuerydslPredicate 的 root，否则为方法的返回类型。
     */
    static TypeInformation<?> extractTypeInfo(Method method) {
        // Only the first parameter is inspected, and the default root of Object counts as no root.
        final QuerydslPredicate annotation = new MethodParameter(method, 0).getParameterAnnotation(QuerydslPredicate.class);
        if (null != annotation && !Object.class.equals(annotation.root())) {
            return ClassTypeInformation.from(annotation.root());
        }
        final TypeInformation<?> returnType = ClassTypeInformation.fromReturnTypeOf(method);
        // Page<T> is Iterable but not a collection, so its element type is taken here.
        return Iterable.class.isAssignableFrom(returnType.getType()) ? returnType.getComponentType() : returnType;
    }
}
