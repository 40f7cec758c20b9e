/*
 * Request body carrying only the new nickname of the user.
 */
package com.pelvatix.library_core.platform.bean.request;

public class UpdateUserNameReq {
    private String nickname;

    public UpdateUserNameReq(String nickname) {
        this.nickname = nickname;
    }
}
