/*
 * Verifies that HibernateHacker.sort reorders XClass entries so that a subclass comes before its
 * superclass, starting from the reverse order.
 */
package com.selbetro.travel.core.hack;

import static org.junit.Assert.assertEquals;

import com.selbetro.travel.core.domain.BaseDoc;
import com.selbetro.travel.core.domain.BaseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javassist.ClassClassPath;
import javassist.ClassPool;

import org.hibernate.annotations.common.reflection.ReflectionManager;
import org.hibernate.annotations.common.reflection.XClass;
import org.hibernate.annotations.common.reflection.java.JavaReflectionManager;
import org.junit.Test;

public class HibernateHackerTest {

    @Test
    public void sortPutsDeeperClassesFirst() {
        // As postProcessBeanFactory does at start, so that the pool finds the entity classes.
        ClassPool.getDefault().insertClassPath(new ClassClassPath(HibernateHacker.class));
        // JavaReflectionManager wraps plain classes as XClass, the type Hibernate's annotation
        // handling works with.
        ReflectionManager reflection = new JavaReflectionManager();
        XClass baseEntity = reflection.toXClass(BaseEntity.class);
        XClass baseDoc = reflection.toXClass(BaseDoc.class);
        // A mutable copy, since sort reorders the list in place.
        List<XClass> classes = new ArrayList<>(Arrays.asList(baseEntity, baseDoc));
        HibernateHacker.sort(classes);
        // BaseDoc extends BaseEntity, so it is one level deeper and must come first.
        assertEquals(Arrays.asList(baseDoc, baseEntity), classes);
    }
}
