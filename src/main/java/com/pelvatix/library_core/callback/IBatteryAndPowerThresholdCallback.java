/*
 * Receives a BatteryAndPowerThresholdStatusModel on success, or an int error code and message on
 * failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndPowerThresholdStatusModel;

public interface IBatteryAndPowerThresholdCallback {
    void onSuccess(BatteryAndPowerThresholdStatusModel status);

    void onError(int errorCode, String errorMsg);
}
