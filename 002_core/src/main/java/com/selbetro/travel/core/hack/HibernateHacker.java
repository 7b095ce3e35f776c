/*
 * Patches Hibernate's AnnotationMetadataSourceProcessorImpl with Javassist while the bean factory
 * is being post-processed, inserting a call to sort at the start of processEntityHierarchies. The
 * sort reorders the entity class list in place by inheritance depth, so deeper subclasses are
 * handed to Hibernate before their superclasses.
 */
package com.selbetro.travel.core.hack;

import java.util.Comparator;
import java.util.List;

import javassist.ClassClassPath;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtMethod;

import lombok.SneakyThrows;

import org.hibernate.annotations.common.reflection.XClass;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.stereotype.Component;

/**
 * 修复 Hibernate 在父实体带有泛型属性时处理出错的问题
 * <p>
 * 在 AnnotationMetadataSourceProcessorImpl.processEntityHierarchies 执行前，按继承层级对实体类重新排序
 */
@Component
public class HibernateHacker implements BeanFactoryPostProcessor {

    private static final Logger log = LoggerFactory.getLogger(HibernateHacker.class);
    @SneakyThrows
    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
        ClassPool pool = ClassPool.getDefault();
        pool.insertClassPath(new ClassClassPath(this.getClass()));
        CtClass cc = pool.get("org.hibernate.boot.model.source.internal.annotations.AnnotationMetadataSourceProcessorImpl");
        // 定义注入代码
        CtMethod m = cc.getDeclaredMethod("processEntityHierarchies");
        m.insertBefore(String.format("{%s.sort(xClasses);}", HibernateHacker.class.getName()));
        // Defines the modified class in the class loader. This works only if Hibernate's class has
        // not been loaded yet, which is why it runs during bean factory post-processing.
        cc.toClass();
    }

    public static void sort(List<XClass> xClasses) {
        log.info("Hack AnnotationMetadataSourceProcessorImpl 类，修复父实体有范型属性时处理出错的bug");
        xClasses.sort(Comparator.comparingInt(HibernateHacker::getClassLevelsFromBaseModel));
    }

    /**
     * 返回 10 减去该实体到 Object 的继承深度，继承层级越深数值越小
     */
    @SneakyThrows
    private static int getClassLevelsFromBaseModel(XClass clazz) {
        // Counts down once per superclass step: a class whose parent extends Object directly
        // scores 8, so smaller scores mean deeper classes and sort first.
        int level = 10;
        String curClassName = clazz.getName();
        while (!curClassName.equals(Object.class.getName())) {
            curClassName = ClassPool.getDefault().get(curClassName).getSuperclass().getName();
            level--;
        }
        return level;
    }
}
