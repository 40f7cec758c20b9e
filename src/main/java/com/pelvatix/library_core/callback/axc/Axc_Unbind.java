/*
 * Callback pair that receives Unbinds on success, or an error code and message.
 */
package com.pelvatix.library_core.callback.axc;

import com.pelvatix.library_core.platform.bean.response.axc.Unbinds;

public interface Axc_Unbind {

    void onSuccess(Unbinds data);
    void onError(int code, String message);

}
