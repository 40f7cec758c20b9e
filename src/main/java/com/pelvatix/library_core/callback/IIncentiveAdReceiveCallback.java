package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes;

// 获取于激励广告领取相关的配置回调接口
public interface IIncentiveAdReceiveCallback {
    // 成功获取于激励广告领取相关的配置回调
    void onSuccess(GetIncentiveAdReceiveListRes.IncentiveAdReceive incentiveAdReceive);
    // 获取于激励广告领取相关失败时的回调
    void onError(int errorCode, String errorMsg);
}
