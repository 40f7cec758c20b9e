/*
 * The same email and code pair as CheckEmailCodeReq, kept as a type of its own.
 */
package com.pelvatix.library_core.platform.bean.request;

public class CheckResetPWEmailCodeReq {
    private String email;
    private String code;

    public CheckResetPWEmailCodeReq(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
