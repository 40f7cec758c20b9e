/*
 * Delivers a bare int status, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

public interface ICameraStatusCallback {
    void onSuccess(int status);
    void onError(int errorCode, String errorMsg);
}
