/*
 * Request body with a uid and a paramKeys array, stored as the same array reference it was given.
 */
package com.pelvatix.library_core.platform.bean.request;

public class IpcTransmitForPostReq {
    private String uid;
    private String[] paramKeys;

    public IpcTransmitForPostReq(String uid, String[] paramKeys) {
        this.uid = uid;
        this.paramKeys = paramKeys;
    }
}
