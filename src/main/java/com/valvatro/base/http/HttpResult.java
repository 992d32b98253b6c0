/*
 * Generic envelope that Gson fills from a response's code, message and data fields; T is the
 * payload type, so data arrives already typed.
 */
package com.valvatro.base.http;

import com.google.gson.annotations.SerializedName;

/**
 * 接口统一返回结构
 */
public class HttpResult<T> {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
