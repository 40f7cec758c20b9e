/*
 * Callback pair that receives CarBrands on success, or an error code and message.
 */
package com.pelvatix.library_core.callback.axc;

import com.pelvatix.library_core.platform.bean.response.axc.CarBrands;

public interface Axc_CarBrand {

    void onSuccess(CarBrands data);
    void onError(int code, String message);
}
