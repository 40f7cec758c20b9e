package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.GetCurrentDevicePackageRes;

/**
 * 获取当前设备云包信息的回调接口
 */
public interface CurrentCloudCallback {
    /**
     * 获取当前设备云包信息成功的回调方法
     *
     * @param currentCloudPackageInfos 包含当前设备云包信息的CurrentCloudPackageInfo对象
     */
    void onSuccess(GetCurrentDevicePackageRes.CurrentCloudPackageInfo currentCloudPackageInfos);

    /**
     * 获取当前设备云包信息失败的回调方法
     *
     * @param errorCode 错误代码
     * @param msg       错误消息
     */
    void onError(int errorCode, String msg);
}
