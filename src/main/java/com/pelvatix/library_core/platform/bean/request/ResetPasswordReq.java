/*
 * Request body for resetting a password: the phone plus the new password entered twice, as
 * password and password2.
 */
package com.pelvatix.library_core.platform.bean.request;

public class ResetPasswordReq {
    private String phone;
    private String password;
    private String password2;

    public ResetPasswordReq(String phone, String password, String password2) {
        this.phone = phone;
        this.password = password;
        this.password2 = password2;
    }
}
