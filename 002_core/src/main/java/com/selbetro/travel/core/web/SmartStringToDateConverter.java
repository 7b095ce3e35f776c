/*
 * Converts request text to java.util.Date in two ways: for Spring's conversion service as a String
 * to Date GenericConverter, and for data binding as a PropertyEditor through setAsText. Both
 * routes end in the private convert(String). Numeric text is read as epoch milliseconds, and other
 * text is trimmed and parsed with one fixed pattern chosen by its length.
 */
package com.selbetro.travel.core.web;

import com.selbetro.travel.core.exception.InnerException;

import java.beans.PropertyEditorSupport;
import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

import lombok.SneakyThrows;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.springframework.core.convert.TypeDescriptor;
import org.springframework.core.convert.converter.GenericConverter;
import org.springframework.stereotype.Component;

@Component
public class SmartStringToDateConverter extends PropertyEditorSupport implements GenericConverter {
    /**
     * FastDateFormat is thread-safe, so these shared static instances can serve concurrent
     * requests; single-letter M, d, H and m accept one or two digits.
     */
    private static final FastDateFormat DATE_FORMAT_YM = FastDateFormat.getInstance("yyyy-M");
    private static final FastDateFormat DATE_FORMAT_YMD = FastDateFormat.getInstance("yyyy-M-d");
    private static final FastDateFormat DATE_FORMAT_YMD_HM = FastDateFormat.getInstance("yyyy-M-d H:m");
    private static final FastDateFormat DATE_FORMAT_YMD_HMS = FastDateFormat.getInstance("yyyy-M-d H:m:s");
    private static final FastDateFormat DATE_FORMAT_ISO_8601 = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SZ");

    @Override
    public void setAsText(String text) throws IllegalArgumentException {
        setValue(convert(text));
    }

    @Override
    public Set<ConvertiblePair> getConvertibleTypes() {
        return Collections.singleton(new ConvertiblePair(String.class, Date.class));
    }

    @Override
    public Date convert(Object source, TypeDescriptor sourceType, TypeDescriptor targetType) {
        return convert((String) source);
    }

    @SneakyThrows
    private Date convert(String text) {
        Date value = null;
        // A blank field converts to null, not an error.
        if (StringUtils.isBlank(text)) {
            return null;
        }
        // The numeric test runs on the untrimmed text; a number such as "1577836800000" becomes
        // that many milliseconds since the epoch.
        if (NumberUtils.isCreatable(text)) {
            value = new Date(Long.valueOf(text));
        } else {
            text = text.trim();
            int len = text.length();
            // Lengths follow the patterns. For example, "2020-1" (6) and "2020-01" (7) are
            // year-month, "2020-1-1" (8) to "2020-01-01" (10) are dates, and
            // "2020-01-01T12:30:45.123+0800" is the 28-character ISO form. Length 11 matches
            // nothing.
            if (6 <= len && len <= 7) {
                value = DATE_FORMAT_YM.parse(text);
            } else if (8 <= len && len <= 10) {
                value = DATE_FORMAT_YMD.parse(text);
            } else if (12 <= len && len <= 13) {
                value = DATE_FORMAT_YMD_HM.parse(text);
            } else if (14 <= len && len <= 16) {
                // Lengths 14 to 16 fit both "2020-01-01 12:30" and "2020-1-1 1:1:1". Parsing
                // accepts trailing text, so the seconds form is tried first and minutes-only
                // only when it fails.
                try {
                    value = DATE_FORMAT_YMD_HMS.parse(text);
                } catch (ParseException e) {
                    value = DATE_FORMAT_YMD_HM.parse(text);
                }
            } else if (17 <= len && len <= 19) {
                value = DATE_FORMAT_YMD_HMS.parse(text);
            } else if (28 == len) {
                value = DATE_FORMAT_ISO_8601.parse(text);
            }
            // A length outside every range leaves value null and ends here; text with a known
            // length that does not fit its pattern throws ParseException instead.
            if (null == value) {
                throw new InnerException("不支持的日期格式：" + text);
            }
        }
        return value;
    }

}
