/*
 * Receives a PirStatusModel on success, or an int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;

public interface IPirStatusCallback {
    void onSuccess(PirStatusModel status);

    void onError(int errorCode, String errorMsg);
}
