/*
 * Counts down an order's remaining time, writing it as hours:minutes:seconds into the owning
 * activity's tvTime view on each tick. When the countdown ends, it shows zeros and clears
 * isCanPay.
 */
package com.cytaza.xingfenqinxuan.activity

import android.os.CountDownTimer

class OrderCountDownTimer internal constructor(
    millisInFuture: Long,
    countDownInterval: Long,
    private val activity: OrderDetailActivity
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        val timeFormat: String
        val second = millisUntilFinished / 1000 % 60
        val minute = millisUntilFinished / 1000 / 60 % 60
        // Hours are not wrapped at 24, so 90061000 ms is 90061 s and shows 25:01:01.
        val hour = millisUntilFinished / 1000 / 60 / 60
        timeFormat = String.format("%02d:%02d:%02d", hour, minute, second)
        activity.tBinding.tvTime.text = timeFormat
    }

    override fun onFinish() {
        // 倒计时结束
        activity.tBinding.tvTime.text = "00:00:00"
        // After this, the activity's isCanPay flag reads false.
        activity.isCanPay = false
    }
}
