/*
 * Registers the Redis template that CloudContext uses for storage. It also registers a Feign
 * interceptor so outgoing HTTP calls forward the current context id.
 */
package com.selbetro.travel.cloud.context;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;

@Configuration
public class CloudContextConfig {
    private static final Logger log = LoggerFactory.getLogger(CloudContextConfig.class);

    @Bean
    JsonRedisTemplate jsonRedisTemplate(RedisConnectionFactory redisConnectionFactory) {
        return new JsonRedisTemplate(redisConnectionFactory);
    }

    @Bean
    RequestInterceptor requestInterceptor() {
        // Runs for each Feign request and copies the id resolved by CloudContext into the header
        // that the receiving service reads first.
        return (RequestTemplate template) -> {
            String contextId = CloudContext.getContextId();
            template.header(CloudContext.CONTEXT_ID_KEY, contextId);
            log.debug("设置上下文 header: {} = {}", CloudContext.CONTEXT_ID_KEY, contextId);
        };
    }

}
