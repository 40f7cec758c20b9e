/*
 * Receives the User model on success, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.login.User;

public interface ILoginCallback {
    void onSuccess(User loginRes);
    void onError(int errorCode, String errorMsg);
}
