/*
 * Request body changing an existing share: device uid, the shared userId, a new name and an int
 * permission level.
 */
package com.pelvatix.library_core.platform.bean.request;

public class ShareUpdateReq {
    private String uid;
    private String userId;
    private String name;
    private int permission;

    public ShareUpdateReq(String uid, String userId, String name, int permission) {
        this.uid = uid;
        this.userId = userId;
        this.name = name;
        this.permission = permission;
    }
}
