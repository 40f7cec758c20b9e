/*
 * Request body setting a new password for the account identified by openId.
 */
package com.pelvatix.library_core.platform.bean.request;

public class UpdatePasswordReq {
    private String openId;
    private String password;

    public UpdatePasswordReq(String openId, String password) {
        this.openId = openId;
        this.password = password;
    }
}
