/*
 * Callback pair that receives TypeLangDatas on success, or an error code and message.
 */
package com.pelvatix.library_core.callback.axc;

import com.pelvatix.library_core.platform.bean.response.axc.TypeLangDatas;

public interface Axc_BasicDatasByTypes {

    void  onSuccess(TypeLangDatas data);
    void  onError(int code,String message);
}
