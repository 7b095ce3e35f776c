/*
 * Keeps per-request attributes, including the current user, in a Redis hash named by a context id
 * and shared by services that resolve the same id. The id comes from an incoming header, then a
 * Dubbo RpcContext attachment, then the servlet session, so an id passed in by a gateway or
 * calling service wins over the local session. Reads and writes both reset the hash's one-day
 * expiry. With no resolvable id, writes are dropped and reads return null.
 */
package com.selbetro.travel.cloud.context;

import com.alibaba.dubbo.rpc.RpcContext;
import com.selbetro.travel.core.context.AppContext;
import com.selbetro.travel.usercenter.user.UserInfo;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Component
public class CloudContext implements AppContext {
    private static final Logger log = LoggerFactory.getLogger(CloudContext.class);

    /**
     * Header and attachment name built from the class name, e.g.
     * "com_selbetro_travel_cloud_context_CloudContext_CONTEXT_ID_KEY".
     */
    static final String CONTEXT_ID_KEY = CloudContext.class.getName().replace('.', '_') + "_CONTEXT_ID_KEY";

    private JsonRedisTemplate redisTemplate;

    public CloudContext(JsonRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    /**
     * Returns null outside a servlet request. Otherwise the id is the class name, a colon and the
     * session id, which also serves as the Redis key.
     */
    static String getContextIdFromSessionId() {
        ServletRequestAttributes sra = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (null == sra) {
            return null;
        }
        // 用户会话信息
        return CloudContext.class.getName() + ":" + sra.getSessionId();
    }

    @Override
    public UserInfo currentUser() {
        UserInfo userInfo = getAttribute(UserInfo.class.getName());
        // The anonymous fallback is never written to Redis, so each call without a stored user
        // gets a new object.
        if (null == userInfo) {
            userInfo = new UserInfo();
            // 匿名用户
            userInfo.setUsername("anonymous");
        }
        return userInfo;
    }

    public void setAttribute(String name, Object value) {
        String contextId = getContextId();
        // With a blank id the value is discarded without error.
        if (StringUtils.isNotBlank(contextId)) {
            redisTemplate.opsForHash().put(contextId, name, value);
            //上下文保持1天有效
            redisTemplate.expire(contextId, 1, TimeUnit.DAYS);
        }
    }

    public <T> T getAttribute(String name) {
        String contextId = getContextId();
        if (StringUtils.isBlank(contextId)) {
            return null;
        }
        //上下文保持1天有效
        redisTemplate.expire(contextId, 1, TimeUnit.DAYS);
        return (T) redisTemplate.opsForHash().get(contextId, name);
    }

    public void setCurrentUser(UserInfo userInfo) {
        setAttribute(UserInfo.class.getName(), userInfo);
    }

    /**
     * 从 header、HSF 调用的 context 或 sessionId 中获取唯一的上下文 id
     */
    static String getContextId() {
        String contextId = getContextIdFromHeader();
        log.debug("getContextIdFromHeader = {}", contextId);

        if (StringUtils.isBlank(contextId)) {
            contextId = getContextIdFromHsf();
            log.debug("getContextIdFromHsf = {}", contextId);
        }

        // The session id is the last resort, used only when neither the header nor the RPC
        // attachment carried an id.
        if (StringUtils.isBlank(contextId)) {
            contextId = getContextIdFromSessionId();
            log.debug("getContextIdFromSessionId = {}", contextId);
        }
        return contextId;
    }

    /**
     * 从 header 中获取 contextId
     */
    static String getContextIdFromHeader() {
        ServletRequestAttributes sra = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (null == sra) {
            return null;
        }
        return sra.getRequest().getHeader(CONTEXT_ID_KEY);
    }

    /**
     * 从 HSF 调用的 context 中获取 contextId
     */
    private static String getContextIdFromHsf() {
        return RpcContext.getContext().getAttachment(CONTEXT_ID_KEY);
    }

}
