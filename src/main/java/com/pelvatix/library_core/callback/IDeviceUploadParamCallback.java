package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;

// 获取设备图片上传及下载参数回调接口
public interface IDeviceUploadParamCallback {
    // 成功获取设备图片上传及下载参数后的回调
    void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam);
    // 获取设备图片上传及下载参数失败时的回调
    void onError(int errorCode, String  errorMsg);
}
