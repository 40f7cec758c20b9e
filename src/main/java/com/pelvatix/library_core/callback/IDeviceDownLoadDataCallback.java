/*
 * Delivers raw downloaded bytes, or failure with a String error code.
 */
package com.pelvatix.library_core.callback;

public interface IDeviceDownLoadDataCallback {
    void onSuccess(byte[] data);
    void onError(String errorCode, String errorMsg);
}
