/*
 * Receives an AutoMaintenanceStatusModel on success, or an int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.AutoMaintenanceStatusModel;

public interface IAutoMaintenanceStatusCallback {
    void onSuccess(AutoMaintenanceStatusModel status);

    void onError(int errorCode, String errorMsg);
}
