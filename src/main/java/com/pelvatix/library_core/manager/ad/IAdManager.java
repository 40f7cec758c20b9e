/*
 * Declares the ad operations that AdManager implements, and each operation reports its result
 * through a callback instead of a return value.
 */
package com.pelvatix.library_core.manager.ad;

import com.pelvatix.library_core.callback.IBannerListCallback;
import com.pelvatix.library_core.callback.IBooleanCallback;
import com.pelvatix.library_core.callback.IIncentiveAdReceiveCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq;

/**
 * Every method returns void, so results, including errors, arrive only through the callback that
 * is passed in.
 */
public interface IAdManager {

    // 广告查询接口
    void getAdStatus(String spotId, IBooleanCallback callback);

    // 展示日志延时
    void delayAdvert(int adType,IBooleanCallback callback);

    // 展示日志
    void advertisingSpot(String type, long time, String adId, String adName, IResultCallback callback);

    // 广告展示轮播
    void getBannerADList(IBannerListCallback callback);

    // 激励广告接口
    void getIncentiveAdReceiveList(String uid, IIncentiveAdReceiveCallback callback);

    // 激励广告领取接口
    void reportIncentiveAd(ReportIncentiveAdReq obj,IResultCallback callback);

}
