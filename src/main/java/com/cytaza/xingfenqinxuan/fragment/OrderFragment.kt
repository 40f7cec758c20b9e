/*
 * Shows one tab of the user's orders, loaded page by page from the order-list endpoint and drawn
 * as rows whose label, image size and buttons depend on propertyType and orderStatus. initData
 * connects the refresh layout's callback to the request and starts it. It runs from onResume and
 * from the cancel and pay events, while unhiding the tab or returning from the repay screen calls
 * refresh() directly. Row buttons cancel an order, start repayment, open a review page or open
 * customer service in WebViewActivity. The click handlers and onResume share isRefresh, so one
 * return from a detail or service screen skips a reload.
 */
package com.cytaza.xingfenqinxuan.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.cytaza.paylib.alipay.AlipayUtils
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.OrderDetailActivity
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.databinding.FragmentOrderBinding
import com.cytaza.xingfenqinxuan.databinding.ItemOrderBinding
import com.cytaza.xingfenqinxuan.model.GlobalCardRePayModel
import com.cytaza.xingfenqinxuan.model.OrderModel
import com.cytaza.xingfenqinxuan.model.PayModel
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.cytaza.xingfenqinxuan.util.SystemUtils
import timber.log.Timber

/**
 * The no-argument constructor is needed so the system can recreate the fragment; any tab state
 * must live in the arguments Bundle, not in constructor fields.
 */
class OrderFragment() : BaseFragment<FragmentOrderBinding>() {

    /**
     * Builds a tab for a given list type, for example 0, 1 or 2, which initData turns into the
     * request filter.
     */
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * Kept in the arguments, so a tab the system recreates from state lists the same orders.
     */
    val type: Int get() = requireArguments().getInt("type")

    /**
     * Cleared by click handlers that open another screen. The next onResume then skips initData
     * once and sets it back to true, so only that single return keeps the list and scroll
     * position; a later resume reloads again.
     */
    var isRefresh = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.e("initAdapter: i = $type")
        initRecyclerview()
    }

    /**
     * Matters when tabs are switched by show/hide, where onResume is not called again; showing the
     * tab reloads its list.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.e("onHiddenChanged: $hidden")
        if (!hidden) {
            binding.pageRefresh.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.e("onResume")
        if (isRefresh) {
            initData()
        } else {
            isRefresh = true
        }
    }

    /**
     * A cancel or payment elsewhere changes order status, so the list is rebuilt from page 1
     * rather than patched.
     */
    override fun eventBus(action: String?) {
        super.eventBus(action)
        Timber.e("eventBus  =  $action")
        when (action) {
            "CANCEL_SUCCESS",
            "PAY_SUCCESS" -> {
                initData()
            }
        }
    }

    /**
     * Each call sets the refresh callback again and then autoRefresh() runs it, so repeated calls
     * replace the callback rather than stacking requests.
     */
    private fun initData() {
        binding.pageRefresh.setEnableHeaderTranslationContent(true)
        // The block runs for pull-to-refresh and for load-more; index is the refresh layout's
        // current page, so the same request serves both.
        binding.pageRefresh.onRefresh {
            scopeNetLife {
                val model = Post<OrderModel>("api/xcxOrder/orderList") {
                    // Tab 0 sends no status field, so the server returns orders of every status
                    // for the three property types.
                    if (type == 0) {
                        json(
                            "limit" to 10,
                            "page" to index,
                            "propertyTypeList" to intArrayOf(
                                3, //固定流量
                                11, //全球上网
                                12 //全球上网
                            )
                        )
                    } else {
                        // Tab 2 is sent as status 4, which the rows label as completed. Any other
                        // tab value is sent unchanged, for example tab 1 becomes status 1, which
                        // the rows label as awaiting payment.
                        val status = if (type == 2) 4 else type
                        json(
                            "limit" to 10,
                            "page" to index,
                            "propertyTypeList" to intArrayOf(
                                3, //固定流量
                                11, //全球上网
                                12, //全球上网
                            ),
                            "status" to status
                        )
                    }
                }.await()

                // The load-more flag is whether the adapter holds fewer rows than the server
                // total. With total 25, page 1 leaves 10 < 25 and more can load; after page 3, 25
                // < 25 is false and loading stops.
                addData(model.records) { itemCount < model.total }

            }.catch {
                // On any failure the spinner is stopped and the empty view is shown, even if
                // earlier pages had loaded, before the error is handled.
                binding.pageRefresh.finishRefresh()
                binding.pageRefresh.showEmpty()
                handleError(it)
            }
        }.autoRefresh()
    }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is started. The result code is ignored, so any return from the checkout page
     * reloads the list.
     */
    private val rePayLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        binding.pageRefresh.refresh()
    }

    /**
     * Inside onBind and onClick, binding and model refer to the row, not the fragment; to reach
     * the fragment's layout the handlers write binding.pageRefresh or binding.recyclerOrder
     * outside onBind.
     */
    private fun initRecyclerview() {
        binding.recyclerOrder.linear().setup {
            addType<OrderModel.Record>(R.layout.item_order)
            onBind {
                val binding = getBinding<ItemOrderBinding>()
                val model = getModel<OrderModel.Record>()
                binding.tvGoodsName.text = model.prodName
                binding.tvOrderTime.text = "下单时间：" + model.createTime
                binding.tvAmount.text = model.payPrice
                // Status codes outside 1 to 12 show a blank label rather than failing.
                binding.tvStatus.text = when (model.orderStatus) {
                    1 -> "待支付" // 待支付
                    2 -> "待发货" // 待发货
                    3 -> "已发货" // 已发货
                    4 -> "已完成" // 已完成
                    5 -> "售后" // 售后
                    6 -> "已取消" // 已取消
                    7 -> "已激活" // 已激活
                    8 -> "激活超时" // 激活超时
                    9 -> "认证失败" // 认证失败
                    10 -> "审核中" // 审核中
                    11 -> "办理中" // 办理中
                    12 -> "办理成功" // 办理成功
                    else -> ""
                }
                binding.tvNumber.text = "订单号：" + model.orderNumber
                // Every branch below sets the image size, label, type text and button visibility,
                // because a recycled row keeps whatever the previous order set.
                if (model.propertyType == 11) {
                    binding.tvOrderLabel.text = "全"
                    binding.tvOrderType.text = "全球上网卡"
                    // Global-card rows use an 80 by 80 image and other rows 126 by 80, so the size
                    // is written on every bind.
                    var layoutParams = binding.ivOrderMain.layoutParams
                    layoutParams.width = ScreenUtils.dip2px(80)
                    layoutParams.height = ScreenUtils.dip2px(80)
                    binding.ivOrderMain.layoutParams = layoutParams
                    Glide.with(context).load(model.mainImage).into(binding.ivOrderMain)
                    // Only awaiting-payment (1) and completed (4) orders show the left button; its
                    // text then selects pay or review in the tv_cancel handler.
                    if (model.orderStatus == 1) {
                        binding.flLeft.visibility = View.VISIBLE
                        binding.tvReviewCoupon.visibility = View.GONE
                        binding.tvCancel.text = "立即支付"
                    } else if (model.orderStatus == 4) {
                        binding.flLeft.visibility = View.VISIBLE
                        binding.tvReviewCoupon.visibility = View.VISIBLE
                        binding.tvCancel.text = "评价晒单"
                    } else {
                        binding.flLeft.visibility = View.GONE
                    }
                    // Both global-card branches always show the customer-service button, whatever
                    // the status.
                    binding.tvPay.visibility = View.VISIBLE
                    binding.tvPay.text = "联系客服"
                } else if (model.propertyType == 12) {
                    binding.tvOrderLabel.text = "全"
                    binding.tvOrderType.text = "全球上网卡套餐"
                    var layoutParams = binding.ivOrderMain.layoutParams
                    layoutParams.width = ScreenUtils.dip2px(80)
                    layoutParams.height = ScreenUtils.dip2px(80)
                    binding.ivOrderMain.layoutParams = layoutParams
                    binding.ivOrderMain.setImageResource(R.drawable.ic_order_global_package_main)
                    if (model.orderStatus == 1) {
                        binding.flLeft.visibility = View.VISIBLE
                        binding.tvReviewCoupon.visibility = View.GONE
                        binding.tvCancel.text = "立即支付"
                    } else if (model.orderStatus == 4) {
                        binding.flLeft.visibility = View.VISIBLE
                        binding.tvReviewCoupon.visibility = View.VISIBLE
                        binding.tvCancel.text = "评价晒单"
                    } else {
                        binding.flLeft.visibility = View.GONE
                    }
                    binding.tvPay.visibility = View.VISIBLE
                    binding.tvPay.text = "联系客服"
                } else {
                    // 固定流量，设备充值显示这个
                    if (model.goodsType == 2 || model.goodsType == 4) {
                        // 设备充值
                        binding.tvOrderLabel.text = "智"
                        // goodsType 2 and 4 share the device label; every other goodsType on a
                        // non-global row is shown as a data top-up.
                        binding.tvOrderType.text = "设备充值"
                        binding.ivOrderMain.setImageResource(R.drawable.ic_order_device_main_image)
                    } else {
                        // 固定流量
                        binding.tvOrderLabel.text = "流"
                        binding.tvOrderType.text = "流量充值"
                        binding.ivOrderMain.setImageResource(R.drawable.ic_order_card_main_image)
                    }
                    // Set after the image is chosen so the wide 126 dp size overrides an 80 dp
                    // size left by a global-card row.
                    var layoutParams = binding.ivOrderMain.layoutParams
                    layoutParams.width = ScreenUtils.dip2px(126)
                    layoutParams.height = ScreenUtils.dip2px(80)
                    binding.ivOrderMain.layoutParams = layoutParams
                    // tvCancel gets back its layout text, as a recycled row may still read pay or
                    // review. Tapping it cancels the order.
                    if (model.orderStatus == 1) {
                        binding.flLeft.visibility = View.VISIBLE
                        binding.tvCancel.text = "取消"
                        binding.tvReviewCoupon.visibility = View.GONE
                        binding.tvPay.visibility = View.VISIBLE
                        binding.tvPay.text = "继续支付"
                    } else {
                        binding.flLeft.visibility = View.GONE
                        binding.tvPay.visibility = View.VISIBLE
                        binding.tvPay.text = "联系客服"
                    }
                }
            }
            // Opening the detail screen suppresses the reload on return. Status changes made there
            // reach this list only through the cancel and pay events.
            onClick(R.id.item) {
                val model = getModel<OrderModel.Record>()
                val intent = Intent(context, OrderDetailActivity::class.java)
                intent.putExtra("orderId", model.id.toString())
                startActivity(intent)
                isRefresh = false
            }

            onClick(R.id.tv_copy) {
                val model = getModel<OrderModel.Record>()
                SystemUtils.copy(context, model.orderNumber)
            }

            // One button has three roles by row type and status: repay or review for the two
            // global-card types, cancel for the rest. A global-card row whose status is neither 1
            // nor 4 hides this button, so the inner checks cover every visible case.
            onClick(R.id.tv_cancel) {
                val model = getModel<OrderModel.Record>()
                if (model.propertyType == 11) { // 全球上网卡
                    if (model.orderStatus == 1) { // 待支付
                        cardRePay(model.orderNumber)
                    } else if (model.orderStatus == 4) { // 已完成
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra(
                            "url",
                            "https://h5.globalcard.example/nc/saas/globalsim/#/fillComment" + "?&orderNumber=" + model.orderNumber
                        )
                        startActivity(intent)
                    }
                } else if (model.propertyType == 12) { // 全球上网卡
                    if (model.orderStatus == 1) { // 待支付
                        cardRePay(model.orderNumber)
                    } else if (model.orderStatus == 4) { // 已完成
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra(
                            "url",
                            "https://h5.globalcard.example/nc/saas/globalsim/#/fillComment" + "?prodType=" + "12" + "&orderNumber=" + model.orderNumber
                        )
                        startActivity(intent)
                    }
                } else {
                    // The toast and list update run only if the cancel request succeeds; a failed
                    // await skips them.
                    scopeNetLife {
                        Post<String>("api/xcxOrder/cancelOrder") {
                            json("orderNumber" to model.orderNumber)
                        }.await()

                        Toaster.show("订单已取消")

                        // Tab 0 lists every status, so the cancelled row is reloaded to show its
                        // new status. Tab 1 lists only unpaid orders, so the row is dropped in
                        // place, and the empty view appears when it was the last one.
                        if (type == 0) {
                            binding.pageRefresh.refresh()
                        } else if (type == 1) {
                            // modelPosition is the row's position in the models list, so removing
                            // that index and notifying the same position keeps the adapter in
                            // sync.
                            binding.recyclerOrder.mutable.removeAt(modelPosition)
                            binding.recyclerOrder.bindingAdapter.notifyItemRemoved(modelPosition)
                            if (binding.recyclerOrder.mutable.size == 0) {
                                binding.pageRefresh.showEmpty()
                            }
                        }
                    }
                }
            }
            onClick(R.id.tv_pay) {
                val model = getModel<OrderModel.Record>()
                // Both global-card types always open customer service in WebViewActivity, with
                // type 11 and an empty id as extras.
                if (model.propertyType == 11 || model.propertyType == 12) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("type", 11)
                    intent.putExtra("id", "")
                    startActivity(intent)
                    isRefresh = false
                } else {
                    // Other rows pay only when awaiting payment; any other status falls through to
                    // customer service.
                    if (model.orderStatus == 1) {
                        // 待支付
                        scopeNetLife {
                            val payModel = Post<PayModel>("new/iot/orderJumpToPay") {
                                json("orderNumber" to model.orderNumber)
                            }.await()

                            // An empty url from the pay-jump endpoint means the order cannot be
                            // paid again, so no page opens and the list is left unchanged.
                            if (payModel.url.isEmpty()) {
                                Toaster.show("不支持二次支付")
                            } else {
                                val intent = Intent(context, WebViewActivity::class.java)
                                intent.putExtra("url", payModel.url)
                                startActivity(intent)
                                // The list is updated as soon as the payment page opens, before
                                // any result is known; the same tab rules apply as after a cancel.
                                if (type == 0) {
                                    binding.pageRefresh.refresh()
                                } else if (type == 1) {
                                    binding.recyclerOrder.mutable.removeAt(modelPosition)
                                    binding.recyclerOrder.bindingAdapter.notifyItemRemoved(modelPosition)
                                    if (binding.recyclerOrder.mutable.size == 0) {
                                        binding.pageRefresh.showEmpty()
                                    }
                                }
                            }
                        }
                    } else {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("type", 11)
                        intent.putExtra("id", "")
                        startActivity(intent)
                        isRefresh = false
                    }
                }
            }
        }
    }

    /**
     * Asks the server for a new payment code, then opens the global-card checkout page through
     * rePayLauncher, so the list reloads on return.
     */
    fun cardRePay(orderNumber: String) {
        scopeNetLife {
            val model = Post<GlobalCardRePayModel>("api/xcxOrder/rePay") {
                json(
                    "appPayType" to 2,
                    "orderNumber" to orderNumber,
                    "payType" to -1,
                    "payCode" to "IOT_OVERSEAS_CARD_PAY"
                )
            }.await()
            // The checkout link uses orderNumber and codeNum from the rePay response, not the
            // orderNumber passed in.
            val url =
                "https://h5.globalcard.example/nc/saas/globalsim/" + "#/checkStand" + "?orderNumber=" + model.orderNumber + "&code=" + model.codeNum
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            rePayLauncher.launch(intent)
        }
    }

    private fun aliPayResultHandle(orderInfo: String, position: Int) {
        Timber.e("aliPayResultHandle: $orderInfo")
        AlipayUtils.getInstance().aliPayV2(context, orderInfo) { resultInfo, resultCode ->
            AlipayUtils.getInstance().setOnPayListener(null)
            when (resultCode) {
                -1 -> {
                    Toaster.show("支付失败")
                }
                0 -> {
                    Toaster.show("支付成功")
                    if (type == 0) {
                        binding.pageRefresh.refresh()
                    } else if (type == 1) {
                        binding.recyclerOrder.mutable.removeAt(position)
                        binding.recyclerOrder.bindingAdapter.notifyItemRemoved(position)
                        if (binding.recyclerOrder.mutable.size == 0) {
                            binding.pageRefresh.showEmpty()
                        }
                    }
                }
            }
        }
    }

}
