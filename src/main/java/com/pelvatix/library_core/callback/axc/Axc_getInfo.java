/*
 * Callback pair that receives Obtains on success, or an error code and message.
 */
package com.pelvatix.library_core.callback.axc;

import com.pelvatix.library_core.platform.bean.response.axc.Obtains;

public interface Axc_getInfo {

    void  onSuccess(Obtains data);
    void  onError(int code,String message);

}
