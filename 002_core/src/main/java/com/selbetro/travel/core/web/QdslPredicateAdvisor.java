/*
 * Wraps GET or request-mapped methods under com.selbetro.travel whose first parameter is a
 * QueryDSL Predicate. It works out the entity type from the method through QdslUtils and asks
 * QdslPredicteService for extra conditions built from the request. It then ANDs those with the
 * bound predicate and proceeds with the combined predicate as the first argument.
 */
package com.selbetro.travel.core.web;

import com.querydsl.core.BooleanBuilder;
import com.querydsl.core.types.Predicate;

import java.lang.reflect.Method;

import lombok.SneakyThrows;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.util.TypeInformation;
import org.springframework.stereotype.Component;

/**
 * 对第一个参数为 Predicate 的查询映射方法，追加从请求中构造的额外查询条件。
 */
@Aspect
@Component
public class QdslPredicateAdvisor {

    private static final Logger log = LoggerFactory.getLogger(QdslPredicateAdvisor.class);

    private final QdslPredicteService predicteService;

    @Autowired
    public QdslPredicateAdvisor(QdslPredicteService predicteService) {
        this.predicteService = predicteService;
    }

    @Around(value= "execution(* com.selbetro.travel..*(com.querydsl.core.types.Predicate,..)) &&" +
            " (@annotation(org.springframework.web.bind.annotation.GetMapping)" +
            " || @annotation(org.springframework.web.bind.annotation.RequestMapping)) " +
            " && args(predicate,..)")
    @SneakyThrows
    public Object predicateEnhance(ProceedingJoinPoint pjp, Predicate predicate) {
        final MethodSignature ms = (MethodSignature) pjp.getSignature();
        final Method method = ms.getMethod();

        // Predicate 的类型。
        final TypeInformation<?> domainType = QdslUtils.extractTypeInfo(method).getActualType();

        log.debug("AOP: " + "QdslPredicateAdvisor: {}, predicate = {}, entityType = {}",
            pjp.toString(), predicate, domainType);

        // BooleanBuilder.and ignores null. When the service returns null, the result is just the
        // original predicate; a null bound predicate leaves only the extra conditions; if both are
        // null, the builder is empty.
        final BooleanBuilder builder = new BooleanBuilder();
        builder.and(predicteService.createExtraPredicateFromRequest(domainType));

        final Object[] args = pjp.getArgs();
        // Replacing element 0 of the argument array and passing that array to proceed is what
        // makes the target method receive the combined condition.
        args[0] = builder.and(predicate);

        return pjp.proceed(args);
    }

}
