/*
 * Unchecked exception carrying only a message, used for internal framework errors.
 */
package com.selbetro.travel.core.exception;

/**
 * 框架内部错误，例如请求参数无法处理或实体类型不存在。
 */
public class InnerException extends RuntimeException {

    public InnerException(String message) {
        super(message);
    }
}
