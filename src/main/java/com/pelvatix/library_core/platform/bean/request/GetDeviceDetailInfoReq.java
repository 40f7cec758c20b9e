/*
 * Request body carrying one device uid, set in the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class GetDeviceDetailInfoReq {
    private String uid;

    public GetDeviceDetailInfoReq(String uid) {
        this.uid = uid;
    }
}
