/*
 * Checks that getPath returns the generated path for a real property and null for anything else.
 * It also checks that extractTypeInfo finds the entity type from either a root annotation or a
 * collection return type.
 */
package com.selbetro.travel.core.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.querydsl.core.types.Predicate;
import com.selbetro.travel.core.domain.BaseDoc;
import com.selbetro.travel.core.domain.QBaseDoc;

import java.util.List;

import org.junit.Test;
import org.springframework.data.querydsl.binding.QuerydslPredicate;
import org.springframework.data.util.ClassTypeInformation;
import org.springframework.data.util.TypeInformation;

public class QdslUtilsTest {

    private final TypeInformation<?> baseDoc = ClassTypeInformation.from(BaseDoc.class);

    @Test
    public void getPathFindsPropertiesOnly() {
        assertEquals(QBaseDoc.baseDoc.name, QdslUtils.getPath("name", baseDoc));
        assertNull(QdslUtils.getPath("page", baseDoc));
        assertNull(QdslUtils.getPath("id>3", baseDoc));
    }

    @Test
    public void extractTypeInfoFromRootOrReturnType() throws NoSuchMethodException {
        // getActualType unwraps a List element type and leaves BaseDoc itself unchanged.
        assertEquals(BaseDoc.class, QdslUtils.extractTypeInfo(getClass().getDeclaredMethod("byRoot", Predicate.class)).getActualType().getType());
        assertEquals(BaseDoc.class, QdslUtils.extractTypeInfo(getClass().getDeclaredMethod("byReturnType", Predicate.class)).getActualType().getType());
    }

    /**
     * Signatures only; the test reads them reflectively and never calls them.
     */
    Object byRoot(@QuerydslPredicate(root = BaseDoc.class) Predicate predicate) {
        return null;
    }

    List<BaseDoc> byReturnType(Predicate predicate) {
        return null;
    }
}
