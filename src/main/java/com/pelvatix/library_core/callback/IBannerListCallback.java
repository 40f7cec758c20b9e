package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetBannerListRes;

import java.util.ArrayList;

/**
 * 获取banner列表的回调
 */
public interface IBannerListCallback {
    /**
     * 获取Banner列表成功的回调方法
     *
     * @param bannerInfos 包含获取的Banner列表信息的List对象
     */
    void onSuccess(ArrayList<GetBannerListRes.BannerInfo> bannerInfos);

    /**
     * 获取Banner列表失败的回调方法
     *
     * @param errorCode 错误代码
     * @param msg       错误消息
     */
    void onError(int errorCode, String msg);
}
