// Stand-in for the XM camera SDK: the XM cloud API's reply envelope.
package com.manager.base.http;

public class BaseResp {
    public int code;
    public String msg;
    public Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
