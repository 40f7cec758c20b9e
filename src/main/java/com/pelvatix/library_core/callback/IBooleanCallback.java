/*
 * Delivers one boolean result, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

/**
 * 通用布尔回调接口
 */
public interface IBooleanCallback {
    void onSuccess(boolean data);

    void onError(int errorCode, String errorMsg);
}
