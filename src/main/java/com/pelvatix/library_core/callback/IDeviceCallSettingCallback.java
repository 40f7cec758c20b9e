/*
 * Carries a device call-setting list, typed as GetDeviceCallSettingListRes.DeviceCallSettingList,
 * on success, or an int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;

public interface IDeviceCallSettingCallback {
    // 成功获取设备设置列表后的回调
    void onSuccess(GetDeviceCallSettingListRes.DeviceCallSettingList deviceCallSettingList);
    // 获取设备设置列表失败时的回调
    void onError(int errorCode, String errorMsg);
}
