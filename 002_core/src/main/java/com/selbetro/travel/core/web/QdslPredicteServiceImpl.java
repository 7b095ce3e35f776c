/*
 * Turns the parameters of the current servlet request into one Querydsl predicate over a domain
 * type, in two separate ways. For equality, each parameter name is resolved to a path by
 * QdslUtils.getPath, and its values are converted by the injected ConversionService. They are then
 * matched with in(), or with one contains() per value on collection paths. For comparisons,
 * parameters with a blank first value carry the whole expression in their name, such as age>18,
 * and become gt, lt or like calls made by reflection. Conditions are ANDed, and names that resolve
 * to no path are skipped.
 */
package com.selbetro.travel.core.web;

import com.querydsl.core.BooleanBuilder;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.CollectionPathBase;
import com.querydsl.core.types.dsl.ComparableExpressionBase;
import com.querydsl.core.types.dsl.SimpleExpression;
import com.querydsl.core.types.dsl.StringExpression;
import com.selbetro.travel.core.exception.InnerException;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Map;
import java.util.Optional;

import lombok.SneakyThrows;
import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.convert.ConversionService;
import org.springframework.data.util.TypeInformation;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Component
public class QdslPredicteServiceImpl implements QdslPredicteService {

    private final ConversionService conversionService;

    @Autowired
    public QdslPredicteServiceImpl(ConversionService conversionService) {
        this.conversionService = conversionService;
    }

    @Override
    public Predicate createEqPredicateFromRequest(TypeInformation<?> domainType) {
        BooleanBuilder builder = new BooleanBuilder();
        ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getParameterMap().entrySet().stream()
                .map(e -> this.createEqPredicate(e.getKey(), e.getValue(), domainType))
                .forEach(p-> p.ifPresent(builder::and));
        return builder;
    }

    private Optional<Predicate> createEqPredicate(String source, String[] strValues, TypeInformation<?> domainType) {
        Path<?> path = QdslUtils.getPath(source, domainType);
        if (null == path) {
            return Optional.empty();
        }
        // Blank values are dropped. The array is typed with the property type, or with the element
        // type for a collection, so that in() and contains() receive values of that type.
        Class<?> type = path instanceof CollectionPathBase ? ((CollectionPathBase<?, ?, ?>) path).getElementType() : path.getType();
        Object[] values = Arrays.stream(strValues).filter(StringUtils::isNotBlank)
                .map(v->conversionService.convert(v, type))
                .toArray(size-> (Object[]) Array.newInstance(type, size));
        if (path instanceof CollectionPathBase) {
            // 集合属性：每个值都必须包含
            BooleanBuilder builder = new BooleanBuilder();
            // With no non-blank values nothing is added, getValue() stays null and the Optional is
            // empty, so no condition results.
            Arrays.stream(values).map(((CollectionPathBase) path)::contains).forEach(builder::and);
            return Optional.ofNullable(builder.getValue());
        } else if (path instanceof SimpleExpression) {
            // Repeated values mean "any of", e.g. status=A&status=B gives status in (A, B). With
            // no values, as an empty form field sends, no condition is added.
            return 0 == values.length ? Optional.empty() : Optional.ofNullable(((SimpleExpression) path).in(values));
        }
        // Reached only for a path that is neither a collection path nor a SimpleExpression.
        throw new IllegalArgumentException(String.format("Cannot create predicate for path '%s' with type '%s'.", path,
                path.getMetadata().getPathType()));
    }

    @Override
    public Predicate createExtraPredicateFromRequest(TypeInformation<?> domainType) {
        BooleanBuilder builder = new BooleanBuilder();
        ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getParameterMap().entrySet().stream()
                .filter(e -> StringUtils.isBlank(e.getValue()[0]))
                .map(Map.Entry::getKey)
                .map(p -> createExtraPredicate(p, domainType))
                .forEach(p -> p.ifPresent(builder::and));
        return builder;
    }

    /**
     * The first operator found decides, in the order >, <, " like "; text with none of them adds
     * no condition.
     */
    private Optional<Predicate> createExtraPredicate(String express, TypeInformation<?> domainType) {
        // 大于
        if (express.contains(">")) {
            return this.createExtraPredicate0(express, domainType, ">", ComparableExpressionBase.class, "gt");
        }
        // 小于
        if (express.contains("<")) {
            return this.createExtraPredicate0(express, domainType, "<", ComparableExpressionBase.class, "lt");
        }
        // 模糊匹配
        if (express.contains(" like ")) {
            // "like" is split without its spaces; the trim in createExtraPredicate0 removes them
            // from both sides.
            return this.createExtraPredicate0(express, domainType, "like", StringExpression.class, "like");
        }
        return Optional.empty();
    }

    @SneakyThrows
    private Optional<Predicate> createExtraPredicate0(String express, TypeInformation<?> domainType, String ops, Class<?> pathType, String methodName) {
        // The operator is split out as a regex and both sides are trimmed, e.g. "name like abc"
        // gives name and abc. Nothing after the operator gives a blank value and no condition.
        String[] tmp = express.split(ops, -1);
        String source = tmp[0].trim();
        String value = tmp[1].trim();
        Path<?> path = QdslUtils.getPath(source, domainType);
        if (null == path || StringUtils.isBlank(value)) {
            return Optional.empty();
        }
        // The method must exist on the path's class. For example, age like 1 on a numeric path
        // fails here, since NumberExpression is not a StringExpression, and gives InnerException
        // instead of a reflection error.
        if (!pathType.isAssignableFrom(path.getClass())) {
            throw new InnerException(source + " 无法使用 " + ops + " 操作符");
        }
        return Optional.of(
                (Predicate) MethodUtils.invokeMethod(path, methodName, conversionService.convert(value, path.getType()))
        );
    }

}
