package com.selbetro.travel.core.web;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Entity 参数的修饰标记，该标记注解的参数如果不完整，系统将通过服务补全。
 * <p>
 * 例如：
 * <pre>
 * public User setPassword(@Autofilled @RequestBody User param) {
 *     ...
 * }
 * </pre>
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Autofilled {
}
