/*
 * Callback pair that receives Vehicles on success, or an error code and message.
 */
package com.pelvatix.library_core.callback.axc;

import com.pelvatix.library_core.platform.bean.response.axc.Vehicles;

public interface Axc_Vehiclebind {

    void onSuccess(Vehicles data);
    void onError(int code, String message);
}
