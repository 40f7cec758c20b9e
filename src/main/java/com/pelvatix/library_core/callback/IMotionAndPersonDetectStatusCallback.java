/*
 * Receives a MotionAndPersonDetectStatusModel on success, or an int error code and message on
 * failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel;

public interface IMotionAndPersonDetectStatusCallback {
    void onSuccess(MotionAndPersonDetectStatusModel status);
    void onError(int errorCode, String errorMsg);
}
