/*
 * Receives a BatteryAndCruiseStatusModel on success, or an int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;

public interface IBatteryAndCruiseStatusCallback {
    void onSuccess(BatteryAndCruiseStatusModel status);

    void onError(int errorCode, String errorMsg);
}
