/*
 * Applies property filtering to response bodies written by Jackson. The base class wraps each body
 * in a MappingJacksonValue. This advice reads the fetchProperties request parameter and attaches a
 * new DynamicFilterProvider, so every response has its own path state. Jackson consults the
 * provider only for beans that declare a property filter id.
 */
package com.selbetro.travel.core.web;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.json.MappingJacksonValue;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.AbstractMappingJacksonResponseBodyAdvice;

/**
 * 动态控制 Response 用的 ResponseBodyAdvice，按请求参数 fetchProperties 过滤输出的属性。
 */
@ControllerAdvice
public class FiltedResponseBodyAdvice extends AbstractMappingJacksonResponseBodyAdvice {

    private static final Logger log = LoggerFactory.getLogger(FiltedResponseBodyAdvice.class);

    @Override
    protected void beforeBodyWriteInternal(MappingJacksonValue bodyContainer, MediaType contentType,
            MethodParameter returnType, ServerHttpRequest request, ServerHttpResponse response) {
        // The cast requires a servlet-based request.
        final ServletServerHttpRequest req = (ServletServerHttpRequest)request;
        // A missing parameter gives null, which DynamicFilterProvider treats as "*".
        final String fetchProperties = req.getServletRequest().getParameter("fetchProperties");

        log.debug("fetchProperties = {}", fetchProperties);
        // A new provider per response, because the provider tracks its current path while
        // serializing.
        bodyContainer.setFilters(new DynamicFilterProvider(fetchProperties));
   }
}
