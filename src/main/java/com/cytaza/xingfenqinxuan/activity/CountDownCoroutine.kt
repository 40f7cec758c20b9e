/*
 * Runs in the caller's scope, so when that scope ends the countdown stops without calling
 * onFinish. onFinish follows the first tick by total seconds, and a total below 1 calls it at once
 * with no tick.
 */
package com.cytaza.xingfenqinxuan.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ticks total, total-1 ... 1 once a second on the main thread, then calls onFinish; cancelling
 * the returned job skips onFinish.
 */
fun countDownCoroutine(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit
): Job = scope.launch(Dispatchers.Main) {
    for (i in total downTo 1) {
        onTick(i)
        delay(1000)
    }
    onFinish()
}
