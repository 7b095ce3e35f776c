/*
 * Static, non-instantiable helper that turns sort request parameters into a Spring Data Sort.
 */
package com.selbetro.travel.core.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Sort;

/**
 * 解析排序请求参数。
 */
public class SortHelper {

    private SortHelper() {
    }

    /**
     * 把形如 name,desc 的参数解析为 Sort：方向词作用于上一个方向词之后的属性，没有方向的属性按升序。
     *
     * @param source 请求参数的各个值
     * @param delimiter 分隔符
     * @return Sort；没有任何属性时为 null
     */
    public static Sort parseParameterIntoSort(String[] source, String delimiter) {
        // Properties wait in the pending list until a direction word arrives. Example: the values
        // name, id,desc and email become name DESC and id DESC, then email ASC once the loop ends.
        final List<Sort.Order> orders = new ArrayList<>();
        final List<String> properties = new ArrayList<>();
        for (String element : source) {
            for (String part : StringUtils.split(element, delimiter)) {
                if (StringUtils.isBlank(part)) {
                    continue;
                }
                // Direction words match without regard to case. A direction that arrives with
                // nothing pending adds no order.
                final Sort.Direction direction = Sort.Direction.fromStringOrNull(part.trim());
                if (null == direction) {
                    properties.add(part.trim());
                } else {
                    properties.forEach(p -> orders.add(new Sort.Order(direction, p)));
                    properties.clear();
                }
            }
        }
        properties.forEach(p -> orders.add(new Sort.Order(Sort.Direction.ASC, p)));
        return orders.isEmpty() ? null : new Sort(orders);
    }
}
