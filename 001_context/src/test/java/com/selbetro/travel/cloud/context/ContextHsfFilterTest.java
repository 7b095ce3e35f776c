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

    @Test
    public void headerContextIdIsAttachedBeforeTheCall() throws Throwable {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader(CloudContext.CONTEXT_ID_KEY, "context-1");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        ListenableFuture<RPCResult> result = new ListenableFuture<RPCResult>() {
        };

        assertSame(result, new ContextHsfFilter().invoke(invocation -> {
            assertEquals("context-1", RpcContext.getContext().getAttachment(CloudContext.CONTEXT_ID_KEY));
            return result;
        }, new Invocation()));
    }
}
