/*
 * Receives a DeviceCheckTrialModel on success, or an int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.DeviceCheckTrialModel;

public interface IDeviceCheckTrialCallback {
    void onSuccess(DeviceCheckTrialModel status);

    void onError(int errorCode, String errorMsg);
}
