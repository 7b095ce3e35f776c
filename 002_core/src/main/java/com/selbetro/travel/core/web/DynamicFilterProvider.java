/*
 * A Jackson FilterProvider that limits serialized properties to those named in a fetchProperties
 * string. The constructor flattens the string once, through FetchPropertiesUtils.arrange, into a
 * map from property path to allowed names. Each property write checks the list stored for
 * currentPrefix. It descends into a nested value by extending the prefix around that write and
 * restoring it afterward. The prefix is mutable instance state, so one provider serves one
 * serialization at a time.
 */
package com.selbetro.travel.core.web;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonObjectFormatVisitor;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.ser.BeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.FilterProvider;
import com.fasterxml.jackson.databind.ser.PropertyFilter;
import com.fasterxml.jackson.databind.ser.PropertyWriter;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DynamicFilterProvider extends FilterProvider {

    private static final Logger log = LoggerFactory.getLogger(DynamicFilterProvider.class);

    private Map<String, List<String>> fetchProperties;

    /**
     * 当前正在序列化的属性路径，例如 this.a.b，对应 fetchProperties 整理后 Map 的 key，
     * 以便不同子对象中的同名属性能被分别过滤。
     */
    private String currentPrefix = FetchPropertiesUtils.ROOT_PREFIX;

    DynamicFilterProvider(String fetchProperties) {
        // A null or blank parameter becomes "*", which writes every non-entity property at the
        // root.
        this.fetchProperties = FetchPropertiesUtils.arrange(StringUtils.isBlank(fetchProperties) ? "*" : fetchProperties);
    }

    /**
     * 不提供 BeanPropertyFilter，过滤由 {@link #findPropertyFilter(Object, Object)} 完成。
     */
    @Override
    public BeanPropertyFilter findFilter(Object filterId) {
        return null;
    }

    @Override
    public PropertyFilter findPropertyFilter(Object filterId, Object valueToFilter) {
        // Each call returns a new filter, but every filter reads and changes the shared outer
        // currentPrefix, so the path carries across nested objects.
        return new MyPropertyFilter();
    }

    private class MyPropertyFilter implements PropertyFilter {

        @Override
        public void serializeAsField(Object pojo, JsonGenerator gen, SerializerProvider prov, PropertyWriter writer)
                throws Exception {
            // With "name,dept[title]", the key this gives [name, dept], and while dept is being
            // written the prefix this.dept gives [title]. A path with no entry returns null, and
            // nothing at that level is written.
            final List<String> props = fetchProperties.get(currentPrefix);

            final String prop = writer.getName();

            // A property is written if it is named explicitly. It is also written when "*" is
            // present and its type is neither a BaseEntity nor an array or collection of one.
            // Entity relations therefore appear only when listed by name.
            if (null != props && (props.contains(prop)
                    || (props.contains("*") && !FetchPropertiesUtils.isBaseEntityType(pojo, prop)))) {
                final String prefixHolder = currentPrefix;
                currentPrefix = currentPrefix + "." + prop;
                writer.serializeAsField(pojo, gen, prov);
                // Restoring the prefix makes the next sibling property look up the same level's
                // list rather than the nested one.
                currentPrefix = prefixHolder; // 恢复现场。
            }
        }

        @Override
        public void serializeAsElement(Object elementValue, JsonGenerator gen, SerializerProvider prov,
                PropertyWriter writer) throws Exception {
            log.debug("serializeAsElement: {}.{}", elementValue.getClass().getName(), writer.getName());
            // Element writes go straight through, without consulting fetchProperties.
            writer.serializeAsElement(elementValue, gen, prov);
        }

        @Override
        @Deprecated
        public void depositSchemaProperty(PropertyWriter writer, ObjectNode propertiesNode,
                SerializerProvider provider) throws JsonMappingException {
            writer.depositSchemaProperty(propertiesNode, provider);
        }

        @Override
        public void depositSchemaProperty(PropertyWriter writer, JsonObjectFormatVisitor objectVisitor,
                SerializerProvider provider) throws JsonMappingException {
            writer.depositSchemaProperty(objectVisitor, provider);
        }
    }

}
