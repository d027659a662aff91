/*
 * Checked exception that pairs an int code with a message; the message is stored twice, as msg and
 * as the superclass getMessage().
 */
package com.ralnezo.core.net.http.exception;

/**
 * 请求异常：错误码与提示
 */
public class ApiException extends Exception {

    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
