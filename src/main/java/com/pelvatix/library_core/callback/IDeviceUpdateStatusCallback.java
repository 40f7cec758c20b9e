/*
 * Delivers a single int result, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

public interface IDeviceUpdateStatusCallback {
    void onSuccess(int number);

    void onError(int errorCode, String errorMsg);
}
