/*
 * Signals success with no payload, or failure carrying a String error code.
 */
package com.pelvatix.library_core.callback;

public interface IDeviceEncryptCallback {
    void onSuccess();
    void onError(String errorCode, String errorMsg);
}
