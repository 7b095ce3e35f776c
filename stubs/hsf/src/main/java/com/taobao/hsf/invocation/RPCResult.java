// Stand-in for HSF: the result of a call; ContextHsfFilter reads nothing of it.
package com.taobao.hsf.invocation;

public class RPCResult {
}
