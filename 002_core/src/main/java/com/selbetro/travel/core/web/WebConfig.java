/*
 * Registers two web beans: a Pageable argument resolver built from the bound
 * SpringDataWebProperties, and a Jackson builder customizer. The resolver copies each pageable
 * setting from those properties, so controller Pageable parameters follow the configured parameter
 * names, indexing and sizes.
 */
package com.selbetro.travel.core.web;

import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.ser.BeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.FilterProvider;
import com.fasterxml.jackson.databind.ser.PropertyFilter;

import java.util.List;

import org.springframework.boot.autoconfigure.jackson.Jackson2ObjectMapperBuilderCustomizer;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.web.PageableHandlerMethodArgumentResolver;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@Configuration
@EnableConfigurationProperties(SpringDataWebProperties.class)
public class WebConfig {

    @Bean
    WebMvcConfigurer travelWebMvcConfigurer(SpringDataWebProperties properties) {
        return new WebMvcConfigurerAdapter() {
            @Override
            public void addArgumentResolvers(List<HandlerMethodArgumentResolver> argumentResolvers) {
                PageableHandlerMethodArgumentResolver resolver = new PageableHandlerMethodArgumentResolver();
                SpringDataWebProperties.Pageable pageable = properties.getPageable();
                resolver.setPageParameterName(pageable.getPageParameter());
                resolver.setSizeParameterName(pageable.getSizeParameter());
                // When true, page=1 in the request means the first page, which is index 0
                // internally.
                resolver.setOneIndexedParameters(pageable.isOneIndexedParameters());
                resolver.setPrefix(pageable.getPrefix());
                resolver.setQualifierDelimiter(pageable.getQualifierDelimiter());
                // Used when the request has no paging parameters: page index 0 with the configured
                // default size, e.g. rows 0 to 19 for a default of 20.
                resolver.setFallbackPageable(new PageRequest(0, pageable.getDefaultPageSize()));
                // Larger requested sizes are capped at this value, e.g. size=5000 with a maximum
                // of 2000 gives pages of 2000.
                resolver.setMaxPageSize(pageable.getMaxPageSize());
                argumentResolvers.add(resolver);
                super.addArgumentResolvers(argumentResolvers);
            }
        };
    }

    @Bean
    Jackson2ObjectMapperBuilderCustomizer travelJackson2ObjectMapperBuilderCustomizer() {
        // Disabling WRITE_DATES_AS_TIMESTAMPS makes Jackson write dates as text instead of epoch
        // numbers; the filter provider answers null for every filter id.
        return b -> b.featuresToDisable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS).filters(
                new FilterProvider() {
                    @Override
                    public BeanPropertyFilter findFilter(Object filterId) {
                        return null;
                    }

                    @Override
                    public PropertyFilter findPropertyFilter(Object filterId, Object valueToFilter) {
                        return null;
                    }
                }
        );
    }

}
