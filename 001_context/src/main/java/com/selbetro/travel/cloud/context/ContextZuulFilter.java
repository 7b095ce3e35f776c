/*
 * Zuul pre-routing filter that turns the gateway's servlet session into a context id. It forwards
 * that id as a request header on every proxied call, so downstream services resolve the same Redis
 * context from the header.
 */
package com.selbetro.travel.cloud.context;

import com.netflix.zuul.ZuulFilter;
import com.netflix.zuul.context.RequestContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.stereotype.Component;

@Component
@ConditionalOnClass(ZuulFilter.class)
public class ContextZuulFilter extends ZuulFilter {
    private static final Logger log = LoggerFactory.getLogger(ContextZuulFilter.class);

    @Override
    public String filterType() {
        return "pre";
    }

    @Override
    public int filterOrder() {
        // Position among pre filters: lower numbers run earlier.
        return 490;
    }

    @Override
    public boolean shouldFilter() {
        return true;
    }

    @Override
    public Object run() {
        // Always uses the session-based id and ignores any incoming header, so the gateway session
        // defines the context.
        String contextId = CloudContext.getContextIdFromSessionId();
        RequestContext.getCurrentContext().addZuulRequestHeader(CloudContext.CONTEXT_ID_KEY, contextId);
        log.debug("request 中增加 header: {} = {}", CloudContext.CONTEXT_ID_KEY, contextId);
        return null;
    }
}
