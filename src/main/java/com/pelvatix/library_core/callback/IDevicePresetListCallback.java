/*
 * Receives one GetPresetPointListRes.PresetPointInfo on success, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;

public interface IDevicePresetListCallback {
    void onSuccess(GetPresetPointListRes.PresetPointInfo presetPointInfo);

    void onError(int errorCode, String errorMsg);
}
