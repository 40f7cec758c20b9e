// Stand-in for the app's own backend, order endpoints: lists by status with paging, detail, cancel, the H5 cashier and the
// global-card re-pay. Orders are placed by place(...) (the shop pages that create them are outside); billing answers
// unpaid: only markPaid(...), a test's own call, settles an order.
package com.cytaza.standin.backend

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object Orders {
    class Order(
        val id: Long, val orderNumber: String, val mobile: String, val prodName: String, val propertyType: Int,
        val goodsType: Int, val payPrice: String, val virtualIccid: String, val createTime: String
    ) {
        var orderStatus = 1
        var payTime = ""
        var cancelTime = ""
    }

    private val orders = ArrayList<Order>()

    /** A new unpaid order of [mobile] ([propertyType] 3 recharge, 11 global card, 12 its package). */
    fun place(
        mobile: String, prodName: String, propertyType: Int, payPrice: String, virtualIccid: String = "",
        goodsType: Int = 1, createTime: String = Backend.now()
    ): Order = synchronized(Backend) {
        val id = orders.size + 1L
        Order(id, "XF%s%04d".format(createTime.filter(Char::isDigit), id), mobile, prodName, propertyType, goodsType, payPrice,
            virtualIccid, createTime).also { orders += it }
    }

    fun markPaid(orderNumber: String) = synchronized(Backend) {
        orders.first { it.orderNumber == orderNumber }.apply { orderStatus = 4; payTime = Backend.now() }
    }

    fun order(orderNumber: String): Order? = synchronized(Backend) { orders.find { it.orderNumber == orderNumber } }

    internal fun paid(virtualIccid: String) = orders.filter { it.virtualIccid == virtualIccid && it.payTime.isNotEmpty() }

    private fun find(call: Call): Order {
        val key = call.str("orderNumber").ifEmpty { call.str("orderId") }
        return orders.find { it.mobile == call.user && (it.orderNumber == key || it.id.toString() == key) }
            ?: throw Refused("订单不存在")
    }

    private fun model(o: Order) = buildJsonObject {
        put("id", o.id)
        put("orderNumber", o.orderNumber)
        put("mobile", o.mobile)
        put("prodName", o.prodName)
        put("propertyType", o.propertyType)
        put("goodsType", o.goodsType)
        put("money", o.payPrice)
        put("payPrice", o.payPrice)
        put("deductionAmount", "0.00")
        put("virtualIccid", o.virtualIccid)
        put("createTime", o.createTime)
        put("orderStatus", o.orderStatus)
        put("payTime", o.payTime)
        put("cancelTime", o.cancelTime)
    }

    val routes: Map<String, Route> = mapOf(
        "api/xcxOrder/orderList" to Route(true) { call ->
            val types = call.intList("propertyTypeList")
            val status = call.int("status")
            val list = orders.filter {
                it.mobile == call.user && (types == null || it.propertyType in types) && (status == null || it.orderStatus == status)
            }.asReversed()
            page(list, call.int("page") ?: 1, call.int("limit") ?: 10, ::model)
        },
        "api/xcxOrder/orderDetail" to Route(true) { model(find(it)) },
        "api/xcxOrder/cancelOrder" to Route(true) { call ->
            find(call).apply {
                if (orderStatus != 1) throw Refused("订单当前状态不能取消")
                orderStatus = 6
                cancelTime = Backend.now()
            }
            JsonPrimitive("")
        },
        "new/iot/orderJumpToPay" to Route(true) { call ->
            val o = find(call)
            val url = if (o.orderStatus == 1 && o.propertyType == 3) "https://checkout.example/cashier?orderNumber=${o.orderNumber}" else ""
            buildJsonObject { put("url", url) }
        },
        "api/xcxOrder/rePay" to Route(true) { call ->
            val o = find(call).takeIf { it.orderStatus == 1 } ?: throw Refused("订单当前状态不能支付")
            buildJsonObject {
                put("orderNumber", o.orderNumber)
                put("codeNum", call.str("payCode") + "-" + o.id)
            }
        },
    )
}
