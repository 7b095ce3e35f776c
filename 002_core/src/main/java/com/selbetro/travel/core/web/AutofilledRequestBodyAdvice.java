/*
 * Lets a JSON request body bound to an @Autofilled BaseEntity parameter have its missing
 * properties filled from the stored row. beforeBodyRead buffers the body as a UTF-8 string and
 * wraps it in MyHttpInputMessage. That wrapper records the top-level JSON property names and
 * replays the content to the Jackson converter. afterBodyRead then hands the bound entity and
 * those names to EntityFillUtils.fillIfNecessary, which leaves the submitted names alone and
 * copies the rest. Spring runs these hooks only for parameters where supports returned true.
 */
package com.selbetro.travel.core.web;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.selbetro.travel.core.domain.BaseEntity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.AbstractJackson2HttpMessageConverter;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.RequestBodyAdviceAdapter;

/**
 * 通过 RequestBodyAdvice 实现 Entity 参数的自动补全功能。
 */
@ControllerAdvice
public class AutofilledRequestBodyAdvice extends RequestBodyAdviceAdapter {

    private static final Logger log = LoggerFactory.getLogger(AutofilledRequestBodyAdvice.class);

    private final ObjectMapper om;

    @Autowired
    public AutofilledRequestBodyAdvice(ObjectMapper om) {
        this.om = om;
    }

    @Override
    public boolean supports(MethodParameter methodParameter, Type targetType,
                            Class<? extends HttpMessageConverter<?>> converterType) {
        // All four conditions must hold. The converter must be Jackson-based, and the target must
        // be a plain Class; a generic target such as List<User> is a ParameterizedType and fails
        // here. The class must be a BaseEntity subtype, and the parameter must carry @Autofilled.
        return AbstractJackson2HttpMessageConverter.class.isAssignableFrom(converterType)
            && (targetType instanceof Class)
            && BaseEntity.class.isAssignableFrom((Class)targetType)
            && null != methodParameter.getParameterAnnotation(Autofilled.class);
    }

    @Override
    public HttpInputMessage beforeBodyRead(HttpInputMessage inputMessage, MethodParameter parameter,
            Type targetType, Class<? extends HttpMessageConverter<?>> converterType) throws IOException {
        // 把 Request 数据预先读取到内存中。
        String content = IOUtils.toString(inputMessage.getBody(), "UTF-8");
        // Building the wrapper parses the JSON now, so malformed JSON raises an exception here,
        // before the converter ever reads the body.
        return new MyHttpInputMessage(content, inputMessage.getHeaders(), om);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public Object afterBodyRead(Object body, HttpInputMessage inputMessage, MethodParameter parameter,
                                Type targetType, Class<? extends HttpMessageConverter<?>> converterType) {

        // Only messages wrapped by beforeBodyRead carry the submitted field list; any other body
        // is returned unchanged.
        if (inputMessage instanceof MyHttpInputMessage && body instanceof BaseEntity) {
           final MyHttpInputMessage msgToUse = (MyHttpInputMessage)inputMessage;

            // 补全数据。
            EntityFillUtils.fillIfNecessary((BaseEntity)body, msgToUse.fields);

            return body;
        }

        return body;
    }

    /**
     * In-memory copy of the request, so the body can be parsed once for field names and read again
     * by the converter. Each getBody call returns a new stream over the same string.
     */
    private static class MyHttpInputMessage implements HttpInputMessage {

        private String content;
        private HttpHeaders httpHeaders;

        /** 请求 JSON 中出现的顶层属性名。 */
        private List<String> fields;

        MyHttpInputMessage(String content, HttpHeaders httpHeaders, ObjectMapper om) throws IOException {
            this.content = content;
            this.httpHeaders = httpHeaders;
            // Collects top-level names only: {"name":"a","addr":{"city":"b"}} gives [name, addr].
            // A JSON array at the top level has no fields, so the list is empty, and every
            // property except class, id and version is then copied from the stored row.
            this.fields = StreamSupport
                .stream(Spliterators.spliteratorUnknownSize(om.readTree(content).fields(), Spliterator.NONNULL), false)
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
        }

        @Override
        public InputStream getBody() throws IOException {
            return IOUtils.toInputStream(content, "UTF-8");
        }

        @Override
        public HttpHeaders getHeaders() {
            return httpHeaders;
        }
    }
}
