/*
 * Checks that ContextHsfFilter puts the context id into the Dubbo RpcContext attachments before
 * handing the invocation on, and that it returns the next invoker's result untouched.
 */
package com.selbetro.travel.cloud.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alibaba.dubbo.rpc.RpcContext;
import com.taobao.hsf.invocation.Invocation;
import com.taobao.hsf.invocation.RPCResult;
import com.taobao.hsf.util.concurrent.ListenableFuture;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class ContextHsfFilterTest {

    @After
    public void tearDown() {
        RequestContextHolder.resetRequestAttributes();
        RpcContext.removeContext();
    }

    /**
     * The lambda is the next invoker. It asserts the attachment at the moment of the call and
     * returns a fixed future, which assertSame then matches against the filter's return value.
     */
    private static void assertAttachedBeforeTheCall(String contextId) throws Throwable {
        ListenableFuture<RPCResult> result = new ListenableFuture<RPCResult>() {
        };
        assertSame(result, new ContextHsfFilter().invoke(invocation -> {
            assertEquals(contextId, RpcContext.getContext().getAttachment(CloudContext.CONTEXT_ID_KEY));
            return result;
        }, new Invocation()));
    }

    @Test
    public void sessionOrHeaderContextIdIsAttached() throws Throwable {
        MockHttpServletRequest request = new MockHttpServletRequest();
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        // With no header, the id comes from the session; once the header is added, its value wins.
        assertAttachedBeforeTheCall(CloudContext.getContextIdFromSessionId());
        request.addHeader(CloudContext.CONTEXT_ID_KEY, "context-1");
        assertAttachedBeforeTheCall("context-1");
    }
}
