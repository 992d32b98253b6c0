/*
 * Pairs an error code with its message; both are set once in the constructor and only read
 * afterwards.
 */
package com.valvatro.base.http;

/**
 * 请求错误信息
 */
public class ErrorBean {
    private int code;
    private String msg;

    public ErrorBean(int code, String msg) {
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
