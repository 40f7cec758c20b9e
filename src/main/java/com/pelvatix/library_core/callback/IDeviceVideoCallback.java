/*
 * Delivers a byte array, or failure with a String error code.
 */
package com.pelvatix.library_core.callback;

public interface IDeviceVideoCallback {
    void onSuccess(byte[] data);
    void onError(String errorCode, String errorMsg);
}
