// Stand-in for HSF: the call that a filter hands on; ContextHsfFilter reads nothing of it.
package com.taobao.hsf.invocation;

public class Invocation {
}
