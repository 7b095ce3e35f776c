// Stand-in for HSF: the pending result of a call; ContextHsfFilter only hands it back.
package com.taobao.hsf.util.concurrent;

public interface ListenableFuture<V> {
}
