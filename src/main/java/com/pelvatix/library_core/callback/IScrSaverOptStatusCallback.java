/*
 * Receives a ScrSaverOptStatusModel on success, or an int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.ScrSaverOptStatusModel;

public interface IScrSaverOptStatusCallback {
    void onSuccess(ScrSaverOptStatusModel status);
    void onError(int errorCode, String errorMsg);
}
