/*
 * Request body pairing a code with a phone; the constructor takes code first.
 */
package com.pelvatix.library_core.platform.bean.request;

public class CheckCodeReq {
    private String code;
    private String phone;

    public CheckCodeReq(String code, String phone) {
        this.code = code;
        this.phone = phone;
    }
}
