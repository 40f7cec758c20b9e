package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.CreateOrderRes;

/**
 * 创建云服务订单的回调接口
 */
public interface CreateCloudOrderCallback {
    /**
     * 云服务订单创建成功的回调方法
     *
     * @param orderInfo 包含订单信息的CreateOrderRes.OrderInfo对象
     */
    void onSuccess(CreateOrderRes.OrderInfo orderInfo);

    /**
     * 云服务订单创建失败的回调方法
     *
     * @param errorCode 错误代码
     * @param errorMsg  错误消息
     */
    void onError(int errorCode, String errorMsg);
}
