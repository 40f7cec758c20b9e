/*
 * Requests a payment URL for the detail activity's order number. A non-empty URL opens
 * WebViewActivity and posts a sticky CANCEL_SUCCESS intent; otherwise only a toast is shown.
 */
package com.cytaza.xingfenqinxuan.activity

import android.content.Intent
import com.drake.net.Post
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.model.PayModel
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

suspend fun CoroutineScope.payOrder(activity: OrderDetailActivity) {
    val payModel = Post<PayModel>("new/iot/orderJumpToPay") {
        json("orderNumber" to activity.model.orderNumber)
    }.await()
    // An empty payment URL means the order can't be paid again
    if (payModel.url.isNotEmpty()) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", payModel.url)
        activity.startActivity(intent)
        // Because the post is sticky, subscribers that register after this call still receive the
        // intent.
        val intent1 = Intent()
        intent1.action = "CANCEL_SUCCESS"
        EventBus.getDefault().postSticky(intent1)
    } else {
        Toaster.show("不支持二次支付")
    }
}
