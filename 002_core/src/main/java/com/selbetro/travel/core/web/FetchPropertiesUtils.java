/*
 * Parses the fetchProperties syntax into a map keyed by property path. The syntax is a comma list
 * in which a name may carry a bracketed sub-list. arrange starts at the root path this, and
 * arrange0 recurses. split breaks the text at top-level commas, and convertToNameAndSubs separates
 * each word into a name and its bracket contents. The name joins the list for the current path,
 * and the contents are parsed under that path extended by the name. isBaseEntityType lets the
 * serializer filter keep "*" from pulling in entity-typed properties.
 */
package com.selbetro.travel.core.web;

import com.selbetro.travel.core.domain.BaseEntity;
import com.selbetro.travel.core.exception.InnerException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理 fetchProperties 的工具方法。
 *
 */
class FetchPropertiesUtils {
    private final static Logger log = LoggerFactory.getLogger(FetchPropertiesUtils.class);

    /**
     * ObjectUtils.CONST returns its argument unchanged; it keeps the value from being inlined as a
     * compile-time constant into other classes.
     */
    static final String ROOT_PREFIX = ObjectUtils.CONST("this");

    /**
     * 工具类，私有构造函数。
     */
    private FetchPropertiesUtils() {
        throw new AssertionError("No " + FetchPropertiesUtils.class.getName() + " instances for you!");
    }

    /**
     * 整理 fetchProperties 信息。
     * <p>
     *
     * @param fetchProperties 格式：<b>属性列表, 属性名[子属性列表]</b>
     * @return Map 的 key 是如 this.a.b 的属性路径，value 是该路径下要输出的属性名列表；根对象的 key 是 this。
     */
    static Map<String, List<String>> arrange(String fetchProperties) {
        // "id,dept[name,boss[id]]" gives this → [id, dept], this.dept → [name, boss] and
        // this.dept.boss → [id].
        final Map<String, List<String>> result = new HashMap<>();
        arrange0(fetchProperties, ROOT_PREFIX, result);
        return result;
    }

    /**
     * 将 fetchProperties 参数带来的嵌套数据扁平化处理放入 map 中。
     *
     * @param input fetchProperties 参数原文
     * @param prefix 当前属性路径前缀，例如： this; this.a
     * @param map 存放结果的 map
     */
    private static void arrange0(final String input, final String prefix, final Map<String, List<String>> map) {
        split(input).forEach(w -> {
            final String[] nameAndSubs = convertToNameAndSubs(w);
            // Duplicates are kept, so "a,a" gives [a, a]. An empty sub-list such as "a[]" gives
            // this.a → [""], because splitting an empty string yields one empty word.
            final List<String> props = map.computeIfAbsent(prefix, k -> new ArrayList<>());
            props.add(nameAndSubs[0]);

            if (null != nameAndSubs[1]) {
                arrange0(nameAndSubs[1], prefix + "." + nameAndSubs[0], map);
            }
        });
    }

    /**
     * 拆分出按逗号分割且括号里的逗号不算的词语。
     *
     * @param fetchProperties 输入串
     * @return 词语列表
     */
    private static List<String> split(final String fetchProperties) {
        final List<String> words = new ArrayList<>();
        // brackets is the count of open minus closed brackets seen so far; a comma splits only at
        // depth zero.
        int start = 0, brackets = 0;

        for (int i = 0; i < fetchProperties.length(); i++) {
            char c = fetchProperties.charAt(i);
            switch (c) {
                case ',':
                    if (0 == brackets) {
                        // Whitespace is kept, so "a, b" yields "a" and " b", and " b" will not
                        // match a property named b.
                        words.add(fetchProperties.substring(start, i));
                        start = i + 1;
                    }
                    break;
                case '[':
                    brackets++;
                    break;
                case ']':
                    brackets--;
                    break;
            }
        }

        // The text after the last top-level comma is always added, so a trailing comma yields a
        // final empty word.
        words.add(fetchProperties.substring(start));

        return words;
    }

    /**
     * 将 r[a,b] 拆分为属性名和子属性串。
     *
     * @param word 关键词
     * @return 长度为 2 的数组，第一个 r, 第 2 个为 a,b 或 null。
     */
    private static String[] convertToNameAndSubs(final String word) {
        final String[] result = new String[2];
        int pos = word.indexOf('[');
        // Without a bracket, the whole word is the name and the sub-list stays null.
        if (pos < 0) {
            result[0] = word;
        } else if (0 == pos) {
            // A word that starts with "[" has no property name.
            throw new InnerException("fetchProperties 格式错误");
        } else {
            // Takes everything between the first "[" and the last character, so "r[a,b[c]]" gives
            // r and "a,b[c]". A word like "r[a" fails Validate with IllegalArgumentException
            // rather than InnerException.
            Validate.isTrue(word.endsWith("]"), "fetchProperties 格式错误");
            result[0] = word.substring(0, pos);
            result[1] = word.substring(pos + 1, word.length() - 1);
        }
        return result;
    }

    /**
     * 判断 pojo 类的属性 prop 是否为 BaseEntity 的子类，或其数组、集合。
     * <p>
     * 用于“*”时不输出实体类型的属性。
     *
     * @param pojo pojo 对象
     * @param prop 判断属性名称
     * @return 如果是 BaseEntity 及其子类（或其数组、集合）则返回 true；否则就是 false。
     */
    static boolean isBaseEntityType(Object pojo, String prop) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Uses the getter's generic return type so that element types stay visible: List<Dept> is
        // a ParameterizedType whose argument is Dept.
        final Type type = PropertyUtils.getPropertyDescriptor(pojo, prop)
            .getReadMethod().getGenericReturnType();

        if (type instanceof Class) {
            Class<?> c = (Class<?>)type;
            // An array such as Dept[] is judged by its component type; only one level of array is
            // unwrapped.
            if (c.isArray()) {
                c = c.getComponentType();
            }

            return BaseEntity.class.isAssignableFrom(c);
        } else if (type instanceof ParameterizedType) {
            final ParameterizedType p = (ParameterizedType)type;
            final Class<?> raw = (Class<?>)p.getRawType();

            // Only Collection subtypes are inspected, through their first type argument. A Map of
            // entities, or a wildcard or type-variable argument, falls through to false.
            if (Collection.class.isAssignableFrom(raw)) {
                final Type at = p.getActualTypeArguments()[0];
                if (at instanceof Class) {
                    return BaseEntity.class.isAssignableFrom((Class<?>)at);
                }
            }
        }

        return false;
    }
}
