package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.deviceImagePath.SyncDeviceImagePathRes;

// 同步设备图片路径回调接口
public interface ISyncDeviceImagePathCallback {
    // 同步设备图片路径成功后的回调
    void onSuccess(SyncDeviceImagePathRes.Data data);
    // 同步设备图片路径失败时的回调
    void onError(int errorCode, String errorMsg);
}
