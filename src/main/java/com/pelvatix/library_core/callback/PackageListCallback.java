package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.CloudPackageListModel;

/**
 * Callback for the device cloud package list; success delivers one CloudPackageListModel, and
 * onError uses an int code.
 */
public interface PackageListCallback {
    /**
     * 获取设备云包列表成功的回调方法
     *
     * @param cloudPackageInfos 包含设备云包列表信息的CloudPackageListModel对象
     */
    void onSuccess(CloudPackageListModel cloudPackageInfos);

    /**
     * 获取设备云包列表失败的回调方法
     *
     * @param errorCode 错误代码
     * @param msg       错误消息
     */
    void onError(int errorCode, String msg);
}
