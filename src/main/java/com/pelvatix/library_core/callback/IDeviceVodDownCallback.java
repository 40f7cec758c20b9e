/*
 * Delivers an int status, or failure with a String error code.
 */
package com.pelvatix.library_core.callback;

public interface IDeviceVodDownCallback {
    void onSuccess(int status);
    void onError(String errorCode, String errorMsg);
}
