/*
 * Login request body pairing a phone with a code, both set in the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class LoginByCodeReq {
    private String phone;
    private String code;

    public LoginByCodeReq(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
