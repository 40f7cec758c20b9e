/*
 * Generic wrapper that exposes getters only. It has no setters or constructor arguments, and data
 * is typed by T.
 */
package com.pelvatix.library_core.platform.bean.base;

/**
 * Platform envelope {code, message, data}; code 200 means success.
 */
public class BaseRes<T> {

    private int code;
    private String message;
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

    @Override
    public String toString() {
        // data is printed through its own toString, so nested beans need one for readable output.
        return "BaseRes{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
