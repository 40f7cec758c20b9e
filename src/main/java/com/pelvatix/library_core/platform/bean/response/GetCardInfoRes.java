/*
 * Card info reply read for its code and msg; the nested DataDTO declares no fields, so data
 * carries nothing readable.
 */
package com.pelvatix.library_core.platform.bean.response;

/**
 * Card service reply: code 0 is success, the text is in msg.
 */
public class GetCardInfoRes {

    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
    }
}
