/*
 * Receives the nested GetCardInfoRes.DataDTO on success, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCardInfoRes;

public interface ICardDetailsCallback {

    void onSuccess(GetCardInfoRes.DataDTO dataDTO);

    void onError(int errorCode, String errorMsg);
}
