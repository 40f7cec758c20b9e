/*
 * Callback pair that receives Shares on success, or an error code and message.
 */
package com.pelvatix.library_core.callback.axc;

import com.pelvatix.library_core.platform.bean.response.axc.Shares;

public interface Axc_getshare {

    void  onSuccess(Shares data);
    void  onError(int code,String message);
}
