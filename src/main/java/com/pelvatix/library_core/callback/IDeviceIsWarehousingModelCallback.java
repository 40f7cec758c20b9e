/*
 * Receives the nested GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel on success, or an
 * int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;

public interface IDeviceIsWarehousingModelCallback {
    void onSuccess(GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel deviceIsWarehousingModel);

    void onError(int errorCode, String errorMsg);
}
