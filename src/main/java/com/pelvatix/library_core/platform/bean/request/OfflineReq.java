/*
 * Request body pairing a phone with an int appCode, both set in the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class OfflineReq {
    private String phone;
    private int appCode;

    public OfflineReq(String phone, int appCode) {
        this.phone = phone;
        this.appCode = appCode;
    }
}
