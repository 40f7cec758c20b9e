/*
 * Request body naming a device uid and the userId whose share is removed.
 */
package com.pelvatix.library_core.platform.bean.request;

public class ShareDeleteReq {
    private String uid;
    private String userId;

    public ShareDeleteReq(String uid, String userId) {
        this.uid = uid;
        this.userId = userId;
    }
}
