/*
 * Receives the nested BindDeviceRes.DeviceBindInfo on success, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;

public interface IBindDeviceCallback {
    void onSuccess(BindDeviceRes.DeviceBindInfo deviceBindInfo);

    void onError(int errorCode, String errorMsg);
}
