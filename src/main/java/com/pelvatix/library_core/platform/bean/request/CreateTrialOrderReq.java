/*
 * Request body holding only the device uid, set in the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class CreateTrialOrderReq {
    private String uid;

    public CreateTrialOrderReq(String uid) {
        this.uid = uid;
    }
}
