/*
 * Binds the spring.data.web.pageable settings into a nested Pageable holder. Only the holder has a
 * getter at the outer level, so values change through the holder's setters.
 */
package com.selbetro.travel.core.web;

import lombok.Getter;
import lombok.Setter;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Spring Data 的 Web 设置，WebConfig 按其中的分页设置解析 Pageable 参数。
 */
@Getter
@ConfigurationProperties("spring.data.web")
public class SpringDataWebProperties {

    private final Pageable pageable = new Pageable();

    @Getter
    @Setter
    public static class Pageable {

        private String pageParameter = "page";

        private String sizeParameter = "size";

        private boolean oneIndexedParameters = false;

        private String prefix = "";

        private String qualifierDelimiter = "_";

        /**
         * Used when a request gives no size; the example application test overrides it to 2.
         */
        private int defaultPageSize = 20;

        private int maxPageSize = 2000;
    }
}
