/*
 * Request body combining phone, cid, token and an int appCode. Unlike OfflineReq, it also carries
 * the cid and the token.
 */
package com.pelvatix.library_core.platform.bean.request;

public class OnlineOrOfflineReq {
    private String phone;
    private String cid;
    private String token;
    private int appCode;

    public OnlineOrOfflineReq(String phone, String cid, String token, int appCode) {
        this.phone = phone;
        this.cid = cid;
        this.token = token;
        this.appCode = appCode;
    }
}
