/*
 * Request body with a phone, a token, and two ints, appCode and appFlag, all fixed by the
 * constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class OnlineReq {
    private String phone;
    private String token;
    private int appCode;
    private int appFlag;

    public OnlineReq(String phone, String token, int appCode, int appFlag) {
        this.phone = phone;
        this.token = token;
        this.appCode = appCode;
        this.appFlag = appFlag;
    }
}
