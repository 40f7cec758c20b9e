/*
 * Request body marking preset point index of device uid as default or not through the int
 * isDefault flag.
 */
package com.pelvatix.library_core.platform.bean.request;

public class UpdateDefaultPresetPointReq {
    private String uid;
    private int index;
    private int isDefault;

    public UpdateDefaultPresetPointReq(String uid, int index, int isDefault) {
        this.uid = uid;
        this.index = index;
        this.isDefault = isDefault;
    }
}
