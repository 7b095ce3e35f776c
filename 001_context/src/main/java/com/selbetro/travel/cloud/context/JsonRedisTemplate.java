/*
 * Builds a ready-to-use RedisTemplate in its constructor. Keys and hash keys use string
 * serializers, values and hash values use the generic Jackson JSON serializer, and the connection
 * factory is set last.
 */
package com.selbetro.travel.cloud.context;

import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.GenericJackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

/**
 * 键为字符串、值为带类型信息的 JSON 的 RedisTemplate，读回的值保持写入时的类型。
 */
public class JsonRedisTemplate extends RedisTemplate<String, Object> {

    public JsonRedisTemplate(RedisConnectionFactory connectionFactory) {
        StringRedisSerializer keySerializer = new StringRedisSerializer();
        GenericJackson2JsonRedisSerializer valueSerializer = new GenericJackson2JsonRedisSerializer();
        setKeySerializer(keySerializer);
        setHashKeySerializer(keySerializer);
        setValueSerializer(valueSerializer);
        setHashValueSerializer(valueSerializer);
        setConnectionFactory(connectionFactory);
        // Called here so the template is initialized straight from the constructor, without
        // relying on a Spring container to call it.
        afterPropertiesSet();
    }
}
