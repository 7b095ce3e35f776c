/*
 * Checks that FetchPropertiesUtils.arrange flattens a bracketed list into a map from owner path to
 * property names, and that it rejects an unclosed bracket.
 */
package com.selbetro.travel.core.web;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FetchPropertiesUtilsTest {

    @Test
    public void arrangeFlattensNestedProperties() {
        Map<String, List<String>> expected = new HashMap<>();
        expected.put("this", Arrays.asList("a", "b"));
        expected.put("this.b", Arrays.asList("c", "d"));
        expected.put("this.b.d", Arrays.asList("e"));
        // Top-level names go under this. Each bracket appends its parent name to the key, so
        // b[c,d[e]] gives the keys this.b and this.b.d.
        assertEquals(expected, FetchPropertiesUtils.arrange("a,b[c,d[e]]"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void arrangeRejectsAMissingBracket() {
        FetchPropertiesUtils.arrange("a,b[c");
    }
}
