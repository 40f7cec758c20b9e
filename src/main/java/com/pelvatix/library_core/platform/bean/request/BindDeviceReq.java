/*
 * Request body carrying a single device uid, set once in the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class BindDeviceReq {
    private String uid;

    public BindDeviceReq(String uid) {
        this.uid = uid;
    }
}
