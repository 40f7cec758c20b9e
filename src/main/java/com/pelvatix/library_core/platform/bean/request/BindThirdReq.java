/*
 * Request body holding a numeric type together with an openid string and an account string.
 */
package com.pelvatix.library_core.platform.bean.request;

public class BindThirdReq {
    private int type;
    private String openid;
    private String account;

    public BindThirdReq(int type, String openid, String account) {
        this.type = type;
        this.openid = openid;
        this.account = account;
    }
}
