/*
 * Callback pair that receives GetDeviceListRes on success, or an error code and message.
 */
package com.pelvatix.library_core.callback.axc;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

public interface Axc_getBindList {

    void  onSuccess(GetDeviceListRes data);
    void  onError(int code,String message);
}
