/*
 * Exercises CloudContext against a live Redis. Each test binds a mock request with a fresh random
 * session id to the thread, so context ids never collide between runs. tearDown unbinds the
 * request and closes the connection factory. The tests show three things: an anonymous user before
 * any user is set, storage with an expiry of at most one day, and a request header that replaces
 * the session as the source of the context id.
 */
package com.selbetro.travel.cloud.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selbetro.travel.usercenter.user.UserInfo;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Needs the Redis server on localhost:6379.
 */
public class CloudContextTest {

    private final JedisConnectionFactory connectionFactory = new JedisConnectionFactory();
    private final MockHttpServletRequest request = new MockHttpServletRequest();
    private CloudContext context;

    @Before
    public void setUp() {
        // The factory must be initialized before the template built on it can connect.
        connectionFactory.afterPropertiesSet();
        context = new CloudContext(new JsonRedisTemplate(connectionFactory));
        request.setSession(new MockHttpSession(null, UUID.randomUUID().toString()));
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @After
    public void tearDown() {
        RequestContextHolder.resetRequestAttributes();
        connectionFactory.destroy();
    }

    private static UserInfo user(String username) {
        UserInfo user = new UserInfo();
        user.setUsername(username);
        return user;
    }

    @Test
    public void currentUserIsKeptInTheSessionContext() {
        assertEquals("anonymous", context.currentUser().getUsername());
        context.setCurrentUser(user("alice"));
        // A second template on the same factory reads the key's remaining time to live in seconds.
        // A key with no expiry would give -1 and fail, so the assertion accepts only values from 1
        // up to 86400.
        long ttl = new JsonRedisTemplate(connectionFactory).getExpire(CloudContext.getContextIdFromSessionId());
        assertTrue(0 < ttl && ttl <= 86400);
        assertEquals("alice", context.currentUser().getUsername());
    }

    @Test
    public void headerContextIdWinsOverTheSession() {
        context.setCurrentUser(user("alice"));
        request.addHeader(CloudContext.CONTEXT_ID_KEY, UUID.randomUUID().toString());
        assertEquals("anonymous", context.currentUser().getUsername());
        context.setCurrentUser(user("bob"));
        assertEquals("bob", context.currentUser().getUsername());
    }
}
