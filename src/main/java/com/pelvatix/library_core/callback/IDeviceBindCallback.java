/*
 * Receives GetBindDeviceInfoRes.DeviceBindInfo, a different type from IBindDeviceCallback's
 * BindDeviceRes.DeviceBindInfo, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetBindDeviceInfoRes;

public interface IDeviceBindCallback {
    void onSuccess(GetBindDeviceInfoRes.DeviceBindInfo deviceBindInfo);

    void onError(int errorCode, String errorMsg);
}
