/*
 * Receives a BasicFunctionsStatusModel on success, or an int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;

public interface IBaseicFunctonsStatusCallback {
    void onSuccess(BasicFunctionsStatusModel status);

    void onError(int errorCode, String errorMsg);
}
