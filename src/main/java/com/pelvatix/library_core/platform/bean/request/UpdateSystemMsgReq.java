/*
 * Request body carrying the int id of one system message to update.
 */
package com.pelvatix.library_core.platform.bean.request;

public class UpdateSystemMsgReq {
    private int id;

    public UpdateSystemMsgReq(int id) {
        this.id = id;
    }
}
