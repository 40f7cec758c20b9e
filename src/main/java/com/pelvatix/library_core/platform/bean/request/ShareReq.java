/*
 * Request body sharing device uid with the user of the given phone, under a name and an int type.
 */
package com.pelvatix.library_core.platform.bean.request;

public class ShareReq {
    private String uid;
    private String phone;
    private String name;
    private int type;

    public ShareReq(String uid, String phone, String name, int type) {
        this.uid = uid;
        this.phone = phone;
        this.name = name;
        this.type = type;
    }
}
