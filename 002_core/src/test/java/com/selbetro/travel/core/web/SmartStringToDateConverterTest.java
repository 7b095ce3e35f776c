/*
 * Checks which date texts SmartStringToDateConverter accepts when used as a PropertyEditor through
 * setAsText and getValue. Accepted forms are month, day, minute or second precision with or
 * without leading zeros, ISO with an offset, and epoch milliseconds. A text of unknown length
 * throws InnerException.
 */
package com.selbetro.travel.core.web;

import static org.junit.Assert.assertEquals;

import com.selbetro.travel.core.exception.InnerException;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class SmartStringToDateConverterTest {

    private final SmartStringToDateConverter converter = new SmartStringToDateConverter();

    private Date convert(String text) {
        converter.setAsText(text);
        return (Date) converter.getValue();
    }

    private static Date date(String text) throws Exception {
        // Expected values are parsed in the default time zone, which matches the converter's
        // output for texts without an offset.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
    }

    @Test
    public void convertsEachSupportedForm() throws Exception {
        assertEquals(date("2020-03-01 00:00:00"), convert("2020-3"));
        assertEquals(date("2020-03-04 00:00:00"), convert("2020-3-4"));
        assertEquals(date("2020-03-04 05:06:00"), convert("2020-3-4 5:6"));
        assertEquals(date("2020-01-01 12:30:00"), convert("2020-01-01 12:30"));
        assertEquals(date("2020-01-01 01:01:01"), convert("2020-1-1 1:1:1"));
        assertEquals(date("2020-03-04 05:06:07"), convert("2020-03-04 05:06:07"));
        // Carries an offset, so the result is the same instant in any time zone and equals the
        // epoch-millisecond form below.
        assertEquals(new Date(1577881800000L), convert("2020-01-01T12:30:00.000+0000"));
        assertEquals(new Date(1577881800000L), convert("1577881800000"));
    }

    @Test(expected = InnerException.class)
    public void rejectsAnUnknownLength() {
        convert("2020-01-01T");
    }
}
