/*
 * Request body naming a device uid and the int index of the preset to delete.
 */
package com.pelvatix.library_core.platform.bean.request;

public class DeletePresetPointReq {
    private String uid;
    private int index;

    public DeletePresetPointReq(String uid, int index) {
        this.uid = uid;
        this.index = index;
    }
}
