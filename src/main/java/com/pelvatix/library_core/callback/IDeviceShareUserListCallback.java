package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;

/**
 * 获取设备分享用户列表
 */
public interface IDeviceShareUserListCallback {
    /**
     * 获取成功
     * @param deviceList
     */
    void onSuccess(GetSharedListRes.SharedUserInfoList deviceList);

    /**
     * 获取失败
     * @param errorCode
     * @param errorMsg
     */
    void onError(int errorCode, String errorMsg);
}
