/*
 * Passes the current context id to HSF providers as an RpcContext attachment under CONTEXT_ID_KEY.
 * On the provider side, CloudContext reads it when no header is present. The nested aspect logs
 * and touches the RpcContext before every matched method in the package tree.
 */
package com.selbetro.travel.cloud.context;

import com.alibaba.dubbo.rpc.RpcContext;
import com.taobao.hsf.invocation.Invocation;
import com.taobao.hsf.invocation.InvocationHandler;
import com.taobao.hsf.invocation.RPCResult;
import com.taobao.hsf.invocation.filter.ClientFilter;
import com.taobao.hsf.util.concurrent.ListenableFuture;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

public class ContextHsfFilter implements ClientFilter {
    private static final Logger log = LoggerFactory.getLogger(ContextHsfFilter.class);

    @Override
    public ListenableFuture<RPCResult> invoke(InvocationHandler nextHandler, Invocation invocation) throws Throwable {
        String contextId = CloudContext.getContextId();
        // The attachment must be set before the next handler runs, or the provider would not
        // receive it with this call.
        RpcContext.getContext().setAttachment(CloudContext.CONTEXT_ID_KEY, contextId);
        log.debug("HSF 上下文中增加属性: {} = {}", CloudContext.CONTEXT_ID_KEY, contextId);
        return nextHandler.invoke(invocation);
    }

    @Override
    public void onResponse(Invocation invocation, RPCResult rpcResult) {

    }

    @Aspect
    @Component
    public static class HsfAdvicor {
        private static final Logger log = LoggerFactory.getLogger(HsfAdvicor.class);

        /**
         * Matches every method execution under com.selbetro.travel and its subpackages on
         * Spring-proxied beans.
         */
        @Before("execution(* com.selbetro.travel..*(..))")
        public void before(JoinPoint joinPoint) {
            log.debug("exec RpcContext.getContext().setAttachment in {}", joinPoint.getSignature());
            RpcContext.getContext().setAttachment("", "");
        }
    }

}
