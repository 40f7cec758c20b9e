/*
 * Callback pair that receives Records on success, or an error code and message.
 */
package com.pelvatix.library_core.callback.axc;

import com.pelvatix.library_core.platform.bean.response.axc.Records;

public interface Axc_getRecord {
    void  onSuccess(Records data);
    void  onError(int code,String message);
}
