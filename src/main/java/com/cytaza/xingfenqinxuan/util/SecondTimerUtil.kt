/*
 * Counts elapsed whole seconds with an effectively endless CountDownTimer and passes each new
 * count to an optional tick listener. stop() cancels the timer but keeps the count, so a later
 * start() resumes from it, while reset() zeroes the count without stopping.
 */
package com.cytaza.xingfenqinxuan.util

import android.os.CountDownTimer

import timber.log.Timber

class SecondTimerUtil {

    private var elapsedSeconds = 0L
    private var onTickListener: ((Long) -> Unit)? = null
    private var onFinishListener: (() -> Unit)? = null
    private var secondTimer: CountDownTimer? = null

    fun start() {
        // With Long.MAX_VALUE as the duration, onFinish is not reached in practice; the 1000 ms
        // interval drives one increment per tick.
        secondTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++ // 每秒钟调用一次，累加秒数
                Timber.e("SecondTimer: elapsedSeconds = $elapsedSeconds")
                onTickListener?.invoke(elapsedSeconds) // 回调外部，传递当前经过的秒数
            }

            override fun onFinish() {
                onFinishListener?.invoke()
            }
        }.start()
    }

    fun stop() {
        secondTimer?.cancel()
        secondTimer = null
    }

    fun reset() {
        elapsedSeconds = 0L
    }

    fun setOnTickListener(listener: (Long) -> Unit) {
        onTickListener = listener
    }

    fun setOnFinishListener(listener: () -> Unit) {
        onFinishListener = listener
    }
}
