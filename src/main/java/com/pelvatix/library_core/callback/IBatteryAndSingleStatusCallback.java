/*
 * Receives a BatteryAndSingleStatusModel on success, or an int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;

public interface IBatteryAndSingleStatusCallback {
    void onSuccess(BatteryAndSingleStatusModel status);

    void onError(int errorCode, String errorMsg);
}
