/*
 * Receives GetDevicesCloudRes.DevicesCloudInfo on success, or an int error code and a message
 * named error.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.GetDevicesCloudRes;

/**
 * 获取 设备 云的回调
 */
public interface IDeviceCloudCallback {
    void onSuccess(GetDevicesCloudRes.DevicesCloudInfo devicesCloudInfo);

    void onError(int errorCode, String error);
}
