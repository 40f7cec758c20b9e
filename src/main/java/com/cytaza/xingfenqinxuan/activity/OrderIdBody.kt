/*
 * Request-body lambda that writes the activity's orderId as the JSON field id.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.net.request.BodyRequest

internal class OrderIdBody(private val activity: OrderDetailActivity) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json("id" to activity.orderId)
    }
}
