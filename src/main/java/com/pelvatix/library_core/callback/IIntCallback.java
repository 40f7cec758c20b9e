/*
 * Delivers a generic int result, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

public interface IIntCallback {
    void onSuccess(int status);

    void onError(int errorCode, String errorMsg);
}
