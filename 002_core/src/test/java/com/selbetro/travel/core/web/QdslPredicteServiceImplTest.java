/*
 * Drives QdslPredicteServiceImpl through a mock request bound to the thread.
 * createEqPredicateFromRequest turns parameters named after properties into equality or in
 * conditions. createExtraPredicateFromRequest instead reads comparison and like expressions from
 * the parameter names themselves. The conversion service includes SmartStringToDateConverter so
 * that date values can be converted.
 */
package com.selbetro.travel.core.web;

import static org.junit.Assert.assertEquals;

import com.selbetro.travel.core.domain.BaseDoc;
import com.selbetro.travel.core.exception.InnerException;

import org.junit.After;
import org.junit.Test;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.data.util.ClassTypeInformation;
import org.springframework.data.util.TypeInformation;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class QdslPredicteServiceImplTest {

    private final TypeInformation<?> baseDoc = ClassTypeInformation.from(BaseDoc.class);
    private final MockHttpServletRequest request = new MockHttpServletRequest();
    private final QdslPredicteServiceImpl service;

    public QdslPredicteServiceImplTest() {
        DefaultConversionService conversionService = new DefaultConversionService();
        conversionService.addConverter(new SmartStringToDateConverter());
        service = new QdslPredicteServiceImpl(conversionService);
        // Bound in the constructor because JUnit 4 builds a new instance for each test; tearDown
        // clears the binding.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @After
    public void tearDown() {
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    public void equalityFromParameters() {
        request.addParameter("code", "C1");
        request.addParameter("name", "A", "B");
        // An empty value and the page parameter add no condition, and two values for one name
        // become an in list.
        request.addParameter("description", "");
        request.addParameter("page", "1");
        assertEquals("baseDoc.code = C1 && baseDoc.name in [A, B]", service.createEqPredicateFromRequest(baseDoc).toString());
    }

    @Test
    public void collectionValuesTakeTheElementType() {
        request.addParameter("ids", "3", "4");
        // Each value is tested for membership in the set, and the conditions are joined with and.
        assertEquals("3 in tagged.ids && 4 in tagged.ids", service.createEqPredicateFromRequest(ClassTypeInformation.from(Tagged.class)).toString());
    }

    @Test
    public void expressionsFromParameterNames() {
        // The whole expression is the parameter name, and the value stays empty.
        request.addParameter("id>3", "");
        request.addParameter("version<2", "");
        request.addParameter("name like %a%", "");
        assertEquals("baseDoc.id > 3 && baseDoc.version < 2 && baseDoc.name like %a%",
            service.createExtraPredicateFromRequest(baseDoc).toString());
    }

    @Test(expected = InnerException.class)
    public void likeNeedsAStringProperty() {
        // like applies only to string paths, so using it on the numeric id fails.
        request.addParameter("id like 3", "");
        service.createExtraPredicateFromRequest(baseDoc);
    }
}
