/*
 * Signals a data-free success, or a failure whose error code is a String, not an int.
 */
package com.pelvatix.library_core.callback;

public interface IDeviceDevListCallback {
    void onSuccess();
    void onError(String errorCode, String errorMsg);
}
