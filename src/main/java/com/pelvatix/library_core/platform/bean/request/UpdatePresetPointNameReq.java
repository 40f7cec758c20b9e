/*
 * Request body renaming preset point index of device uid; the constructor takes name before index.
 */
package com.pelvatix.library_core.platform.bean.request;

public class UpdatePresetPointNameReq {
    private String uid;
    private String name;
    private int index;

    public UpdatePresetPointNameReq(String uid, String name, int index) {
        this.uid = uid;
        this.name = name;
        this.index = index;
    }
}
