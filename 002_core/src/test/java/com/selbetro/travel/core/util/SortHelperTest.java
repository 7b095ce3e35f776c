/*
 * Pins the parsing rule: a direction applies to the properties listed before it, even across
 * separate values, and properties left at the end sort ascending.
 */
package com.selbetro.travel.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.springframework.data.domain.Sort;
import org.springframework.data.domain.Sort.Direction;

public class SortHelperTest {

    @Test
    public void directionAppliesToThePropertiesBeforeIt() {
        assertEquals(new Sort(Direction.DESC, "name"), SortHelper.parseParameterIntoSort(new String[] {"name", "desc"}, ","));
        // name,desc closes the first group; id has no direction after it and falls back to
        // ascending.
        assertEquals(new Sort(Direction.DESC, "name").and(new Sort(Direction.ASC, "id")),
            SortHelper.parseParameterIntoSort(new String[] {"name,desc", "id"}, ","));
        assertEquals(new Sort(Direction.ASC, "id"), SortHelper.parseParameterIntoSort(new String[] {"id"}, ","));
    }
}
