/*
 * Request body with an iccid and a type, with the type given as a string.
 */
package com.pelvatix.library_core.platform.bean.request;

public class GetCardInfoReq {
    private String iccid;
    private String type;

    public GetCardInfoReq(String iccid, String type) {
        this.iccid = iccid;
        this.type = type;
    }
}
