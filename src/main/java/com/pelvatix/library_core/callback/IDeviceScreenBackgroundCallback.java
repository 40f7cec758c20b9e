package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;

// 设备屏幕背景图片获取回调接口
public interface IDeviceScreenBackgroundCallback {
    // 成功获取设备屏幕背景图片列表后的回调
    void onSuccess(GetDeviceScreenBackgroundRes.DeviceScreenImageList deviceScreenImageList);
    // 获取设备屏幕背景图片列表失败时的回调
    void onError(int errorCode, String errorMsg);
}
