/*
 * Receives a BatteryStatusModel on success, or an int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BatteryStatusModel;

public interface IBatteryStatusCallback {
    void onSuccess(BatteryStatusModel status);

    void onError(int errorCode, String errorMsg);
}
