/*
 * Acts as a plain completion callback: a data-free success, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

public interface IResultCallback {
    void onSuccess();
    void onError(int errorCode, String errorMsg);
}
