/*
 * Request body with one int type naming the third-party binding to remove.
 */
package com.pelvatix.library_core.platform.bean.request;

public class UnBindThirdReq {
    private int type;

    public UnBindThirdReq(int type) {
        this.type = type;
    }
}
