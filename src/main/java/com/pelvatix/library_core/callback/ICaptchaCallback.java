package com.pelvatix.library_core.callback;

import android.graphics.Bitmap;

/**
 * Success delivers the captcha image already decoded as an Android Bitmap.
 */
public interface ICaptchaCallback {
    void onSuccess(Bitmap bitmap);
    /**
     * 获取图片验证码失败
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    void onError(int errorCode,String errorMsg);
}
