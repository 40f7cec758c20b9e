/*
 * Callback pair that receives ScanKinds on success, or an error code and message.
 */
package com.pelvatix.library_core.callback.axc;

import com.pelvatix.library_core.platform.bean.response.axc.ScanKinds;

public interface Axc_GetVehicleInfo {

    void onSuccess(ScanKinds data);
    void onError(int code, String message);
}
