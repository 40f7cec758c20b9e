/*
 * Receives the whole GetDeviceSoftInfoRes response on success, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;

public interface IDeviceUpdateInfoCallback {
    void onSuccess(GetDeviceSoftInfoRes getVersionInfoRes);

    void onError(int errorCode, String errorMsg);
}
