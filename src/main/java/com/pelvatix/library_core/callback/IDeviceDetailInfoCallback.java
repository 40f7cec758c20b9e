package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

/**
 * 获取设备详情回调接口
 */
public interface IDeviceDetailInfoCallback {
    /**
     * 获取详情成功
     * @param cameraModelInfo
     */
    void onSuccess(GetDeviceListRes.CameraModel cameraModelInfo);

    /**
     * 获取设备详情失败
     * @param errorCode 错误信息编码
     * @param errorMsg 错误信息
     */
    void onError(int errorCode, String errorMsg);
}
