/*
 * Receives a DeviceIsCloudNewModel on success, or an int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.DeviceIsCloudNewModel;

public interface IDeviceIsCloudNewCallback {
    void onSuccess(DeviceIsCloudNewModel deviceIsCloudNewModel);

    void onError(int errorCode, String errorMsg);
}
