// Stand-in for HSF: the next step of the client's filter chain.
package com.taobao.hsf.invocation;

import com.taobao.hsf.util.concurrent.ListenableFuture;

public interface InvocationHandler {
    ListenableFuture<RPCResult> invoke(Invocation invocation) throws Throwable;
}
