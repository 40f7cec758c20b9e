/*
 * Receives the nested RefreshTokenRes.RefreshTokenModel on success, or an int error code and
 * message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;

/**
 * 刷新token回调
 */
public interface IRefreshTokenCallback {
    /**
     * 刷新token请求成功
     *
     * @param result 刷新token返回数据
     */
    void onSuccess(RefreshTokenRes.RefreshTokenModel result);

    void onError(int errorCode, String errorMsg);
}
