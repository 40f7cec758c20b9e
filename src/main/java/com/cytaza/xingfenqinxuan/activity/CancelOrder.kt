/*
 * Posts the detail activity's order number to the cancel endpoint; once the await returns without
 * throwing, it shows a toast, calls onResume and posts a sticky CANCEL_SUCCESS intent on EventBus.
 */
package com.cytaza.xingfenqinxuan.activity

import android.content.Intent
import com.drake.net.Post
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

suspend fun CoroutineScope.cancelOrder(activity: OrderDetailActivity) {
    Post<String>("api/xcxOrder/cancelOrder") {
        json("orderNumber" to activity.model.orderNumber)
    }.await()
    Toaster.show("订单已取消")
    activity.onResume()
    val intent = Intent()
    intent.action = "CANCEL_SUCCESS"
    EventBus.getDefault().postSticky(intent)
}
