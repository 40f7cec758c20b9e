/*
 * Request body holding a single openId, set in the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class LoginWxReq {
    private String openId;

    public LoginWxReq(String openId) {
        this.openId = openId;
    }
}
