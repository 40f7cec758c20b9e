/*
 * Login request body with a phone and a password, both fixed by the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class LoginReq {
    private String phone;
    private String password;

    public LoginReq(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
