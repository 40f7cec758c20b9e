/*
 * Callback pair that receives QRcodes on success, or an error code and message.
 */
package com.pelvatix.library_core.callback.axc;

import com.pelvatix.library_core.platform.bean.response.axc.QRcodes;

public interface Axc_QRcode {

    void onSuccess(QRcodes data);
    void onError(int code, String message);
}
