/*
 * Receives the nested GetDeviceListRes.DeviceListModel on success, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

/**
 * 设备列表回调
 */
public interface IDeviceListCallback {

    void onSuccess(GetDeviceListRes.DeviceListModel deviceList);

    void onError(int errorCode, String errorMsg);
}
