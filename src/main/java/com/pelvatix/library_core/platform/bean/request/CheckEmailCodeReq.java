/*
 * Request body pairing an email address with a code, both set only in the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class CheckEmailCodeReq {
    private String email;
    private String code;

    public CheckEmailCodeReq(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
