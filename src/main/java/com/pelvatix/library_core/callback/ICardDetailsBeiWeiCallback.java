/*
 * Receives the whole GetCardInfoBeiweiRes response, not a nested part, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCardInfoBeiweiRes;

// 获取SIM卡信息接口
public interface ICardDetailsBeiWeiCallback {
    void onSuccess(GetCardInfoBeiweiRes cardInfoBeiwei);

    void onError(int errorCode, String errorMsg);
}
