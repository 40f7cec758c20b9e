/*
 * Request body combining a phone and phoneCode with a numeric type, an openid and an account, all
 * fixed at construction.
 */
package com.pelvatix.library_core.platform.bean.request;

public class BindUserWithLoginReq {
    private String phone;
    private String phoneCode;
    private int type;
    private String openid;
    private String account;

    public BindUserWithLoginReq(String phone, String phoneCode, int type, String openid, String account) {
        this.phone = phone;
        this.phoneCode = phoneCode;
        this.type = type;
        this.openid = openid;
        this.account = account;
    }
}
