/*
 * Builds a WeChat PayReq from a WxPayEntity and keeps the caller's OnPayListener in a lazily
 * created singleton. The pay callback activities reach that listener later through getInstance.
 * getPayReq has to run before the pay result arrives, because it is the call that stores the
 * listener.
 */
package com.cytaza.paylib.wxpay;

import com.cytaza.paylib.interfaces.OnPayListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WxPayUtils {


    private static final String TAG = WxPayUtils.class.getSimpleName();

    private static WxPayUtils mInstance;
    private OnPayListener mOnPayListener;

    private WxPayUtils() {
    }


    public static WxPayUtils getInstance() {

        if (mInstance == null) {

            mInstance = new WxPayUtils();

        }

        return mInstance;

    }

    public OnPayListener getOnPayListener() {
        return mOnPayListener;
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        this.mOnPayListener = onPayListener;
    }

    public PayReq getPayReq(WxPayEntity wxPayEntity, OnPayListener onPayListener) {

        PayReq payReq = new PayReq();
        payReq.appId = wxPayEntity.appid;
        payReq.partnerId = wxPayEntity.partnerId;
        payReq.prepayId = wxPayEntity.prepayId;
        // A fixed value, not taken from the entity.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = wxPayEntity.noncestr;
        payReq.timeStamp = wxPayEntity.timestamp;
        payReq.sign = wxPayEntity.sign;

        // Replaces any listener from an earlier request; passing null clears it.
        mOnPayListener = onPayListener;
        return payReq;
    }
}
