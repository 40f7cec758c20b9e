/*
 * Receives a DeviceCapabilitySet on success, or an int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;

public interface IDeviceCapabilityCallback {
    void onSuccess(DeviceCapabilitySet info);

    void onError(int errorCode, String errorMsg);
}
