/*
 * Hands out one lazily created instance whose aliPayV2 answers the caller before returning, with
 * the message "unpaid" and Constant.RREQUEST_PAY_FAIL. Each call stores the listener it is given,
 * replacing any listener set through setOnPayListener.
 */
package com.cytaza.paylib.alipay;

import android.content.Context;

import com.cytaza.paylib.interfaces.OnPayListener;
import com.cytaza.paylib.utils.Constant;

/**
 * Alipay app payment. The Alipay SDK is not part of this build, so every order is answered unpaid.
 */
public class AlipayUtils {

    private static AlipayUtils mInstance;
    private OnPayListener mOnPayListener;

    private AlipayUtils() {
    }

    public static AlipayUtils getInstance() {
        if (mInstance == null) {
            mInstance = new AlipayUtils();
        }
        return mInstance;
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        this.mOnPayListener = onPayListener;
    }

    public void aliPayV2(Context context, String orderInfo, OnPayListener onPayListener) {
        // A null listener means no callback.
        mOnPayListener = onPayListener;
        if (mOnPayListener != null) {
            mOnPayListener.onPayListener("unpaid", Constant.RREQUEST_PAY_FAIL);
        }
    }
}
