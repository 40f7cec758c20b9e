/*
 * Receives GetCurrentVersionRes.AppVersion on success, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;

public interface IUpdateCallback {
    void onSuccess(GetCurrentVersionRes.AppVersion appVersion);

    void onError(int errorCode, String errorMsg);
}
