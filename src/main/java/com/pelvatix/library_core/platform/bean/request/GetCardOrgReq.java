/*
 * Request body carrying just the iccid, set in the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class GetCardOrgReq {
    private String iccid;

    public GetCardOrgReq(String iccid) {
        this.iccid = iccid;
    }
}
