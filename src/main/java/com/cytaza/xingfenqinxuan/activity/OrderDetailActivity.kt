/*
 * Shows one order's details. Every resume posts orderId to the order-detail endpoint, stores the
 * reply in model, and setData fills the shared fields. setData then picks a layout by
 * propertyType: 11 is a global card, 12 a global card package, and anything else a recharge order.
 * Each layout shows or hides rows and labels the buttons by orderStatus. The click handlers set up
 * in initView read the same model, so they act on whatever the last refresh loaded. Recharge
 * orders also start a 24-hour payment countdown from their creation time, and their pay button
 * checks isCanPay before calling payOrder.
 */
package com.cytaza.xingfenqinxuan.activity

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.paylib.alipay.AlipayUtils
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityOrderDetailBinding
import com.cytaza.xingfenqinxuan.model.OrderDetailModel
import com.cytaza.xingfenqinxuan.util.SystemUtils
import com.cytaza.xingfenqinxuan.util.TimeUtils
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class OrderDetailActivity : BaseTitleActivity("我的订单") {
    /**
     * Inflated in initView. Because it is lateinit, getLayout throws if it is called before
     * initView has run.
     */
    internal lateinit var tBinding: ActivityOrderDetailBinding
    override fun getLayout(): ViewBinding {
        return tBinding
    }

    /**
     * Read by setData, the three layout fillers and every click handler. The fillers only run
     * after a successful load, so they assume it is set.
     */
    internal lateinit var model: OrderDetailModel
    internal lateinit var orderId: String
    /**
     * Holds an optional coroutine Job for the countdown; it starts out null.
     */
    var mCountDownJob: Job? = null

    //支付是否超时
    internal var isCanPay = true

    override fun initView() {
        tBinding = ActivityOrderDetailBinding.inflate(layoutInflater)
        // A missing extra becomes the text "null" through Kotlin's nullable toString, and that
        // text is what gets posted as orderId.
        orderId = intent.getStringExtra("orderId").toString()
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
        // The three copy buttons put the recharge account, the order number and the logistics code
        // on the clipboard. The logistics row displays logisticsCompanyCode, so that is the value
        // copied.
        tBinding.tvCopyAccount.setOnClickListener {
            if (!::model.isInitialized) return@setOnClickListener
            SystemUtils.copy(this, model.mobile)
        }

        tBinding.tvCopy.setOnClickListener {
            if (!::model.isInitialized) return@setOnClickListener
            SystemUtils.copy(this, model.orderNumber)
        }
        tBinding.tvLogisticsCopy.setOnClickListener {
            if (!::model.isInitialized) return@setOnClickListener
            SystemUtils.copy(this, model.logisticsCompanyCode)
        }
        // For global card products (propertyType 11 or 12) this button opens the review page in
        // WebViewActivity with the order number; the fallback status branches of those layouts
        // label it 评价晒单. Other orders treat it as cancel and run cancelOrder in a network scope
        // tied to the activity's lifecycle.
        tBinding.tvCancel.setOnClickListener {
            if (!::model.isInitialized) return@setOnClickListener
            if (model.propertyType == 11) {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://shop.example/nc/saas/globalsim/#/fillComment?&orderNumber=" + model.orderNumber
                )
                startActivity(intent)
            } else if (model.propertyType == 12) {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://shop.example/nc/saas/globalsim/#/fillComment?prodType=12&orderNumber=" + model.orderNumber
                )
                startActivity(intent)
            } else {
                scopeNetLife {
                    cancelOrder(this@OrderDetailActivity)
                }
            }
        }
        // Global card layouts always label this button 联系客服, and a tap opens WebViewActivity with
        // type 11 and an empty id rather than a url. Recharge orders pay only in status 1, where
        // it is labelled 继续支付; in every other status they open that same page.
        tBinding.tvPay.setOnClickListener {
            if (!::model.isInitialized) return@setOnClickListener
            if (model.propertyType == 11 || model.propertyType == 12) {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                    "type", 11
                )
                intent.putExtra(
                    "id", ""
                )
                startActivity(intent)
            } else {
                if (model.orderStatus == 1) {
                    // When isCanPay is false, no request is made and only the timeout toast shows.
                    if (isCanPay) {
                        scopeNetLife {
                            payOrder(this@OrderDetailActivity)
                        }
                    } else {
                        Toaster.show("订单支付超时，请重新下单支付")
                    }
                } else {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra(
                        "type", 11
                    )
                    intent.putExtra(
                        "id", ""
                    )
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * 处理阿里支付回调
     */
    private fun aliPayResultHandle(orderInfo: String) {
        //调起支付
        Timber.e("aliPayResultHandle: $orderInfo")

        // Launches the Alipay SDK with the given order string. The callback first clears the pay
        // listener, so a later payment does not reach this handler.
        AlipayUtils.getInstance().aliPayV2(
            this, orderInfo
        ) { _, type ->
            AlipayUtils.getInstance().setOnPayListener(null)
            when (type) {
                // Success (type 0) reloads the order by calling onResume directly, which also runs
                // super.onResume. It then posts a sticky Intent with action PAY_SUCCESS, so
                // EventBus subscribers that register later still receive it. Failure (-1) only
                // shows a toast, and any other type is ignored.
                0 -> {
                    Toaster.show("支付成功")
                    onResume()
                    val intent = Intent()
                    intent.action = "PAY_SUCCESS"
                    EventBus.getDefault().postSticky(intent)
                }
                -1 -> Toaster.show("支付失败")
                else -> {}
            }
        }
    }

    /**
     * Left empty because loading happens in onResume: the order is fetched when the screen first
     * shows and again each time it returns to the foreground.
     */
    override fun initData() {

    }

    /**
     * Made public so it can be called directly to force a refresh, as the Alipay success callback
     * does. Each call starts a new request and a new setData pass.
     */
    public override fun onResume() {
        super.onResume()
        scopeNetLife {
            // Every resume reloads the order and replaces model, so the cancel and pay callbacks
            // also call onResume() to refresh the screen. Until the first load completes, model is
            // uninitialized and the click handlers ignore taps.
            model = Post<OrderDetailModel>("api/xcxOrder/orderDetail") {
                // If the request fails, await throws inside the scope before the assignment. model
                // then keeps its previous value and setData is not reached.
                param("orderId", orderId)
            }.await()
            //获取数据之后
            setData()
        }
    }

    private fun setData() {
        // Maps orderStatus 1 to 12 to its label. Any other code leaves the status text empty.
        tBinding.tvStatus.text = when (model.orderStatus) {
            1 -> {
                //待支付
                "待支付"
            }
            2 -> {
                //待发货
                "待发货"
            }
            3 -> {
                //已发货
                "已发货"
            }
            4 -> {
                //已完成
                "已完成"
            }
            5 -> {
                //售后
                "售后"
            }
            6 -> {
                //已取消
                "已取消"
            }
            7 -> {
                //已激活
                "已激活"
            }
            8 -> {
                //激活超时
                "激活超时"
            }
            9 -> {
                //认证失败
                "认证失败"
            }
            10 -> {
                //审核中
                "审核中"
            }
            11 -> {
                //办理中
                "办理中"
            }
            12 -> {
                //办理成功
                "办理成功"
            }
            else -> {
                ""
            }
        }
        // These fields are shared by every product type and shown as the server sends them. For
        // example, money 100 and deductionAmount 10 display as ¥100 and -¥10, while payPrice gets
        // no currency sign.
        tBinding.tvAccount.text = "充值账号：${model.mobile}"
        tBinding.tvGoodsName.text = model.prodName
        tBinding.tvGoodsPrice.text = "¥${model.money}"
        tBinding.tvDiscount.text = "-¥${model.deductionAmount}"
        tBinding.tvPayAmount.text = model.payPrice
        tBinding.tvOrderNumber.text = model.orderNumber
        tBinding.tvTimeCreate.text = model.createTime
        // Picks the layout by product type. Any value other than 11 or 12 is handled as a recharge
        // order.
        if (model.propertyType == 11) {
            globalCard()
        } else if (model.propertyType == 12) {
            globalCardPackage()
        } else {
            otherOrder()
        }
    }

    /**
     * Physical global card layout: loads mainImage with Glide, hides the recharge-account row, and
     * shows the receiver, phone and address. Every refresh reuses the same views, so each status
     * branch sets row visibility itself instead of relying on layout defaults.
     */
    private fun globalCard() {
        tBinding.run {
            tvOrderLabel.text = "全"
            tvOrderType.text = "全球上网卡"
            Glide.with(this@OrderDetailActivity)
                .load(model.mainImage)
                .into(ivOrderMain)
            llAccount.visibility = View.GONE
            rlAddress.visibility = View.VISIBLE
            tvLogisticsNamePhone.text = "${model.receiver}  ${model.getPhone}"
            tvLogisticsAddress.text = model.address
            tvLogisticsNumber.text = model.logisticsCompanyCode
            when (model.orderStatus) {
                1 -> {
                    //待支付
                    tvAmountType.text = "应付"
                    layPayNumber.visibility = View.GONE
                    layPayTime.visibility = View.GONE
                    layCancelTime.visibility = View.GONE
                    layOrderTime.visibility = View.GONE
                    layLogistics.visibility = View.GONE
                    flLeft.visibility = View.GONE
                    tvPay.visibility = View.VISIBLE
                    tvPay.text = "联系客服"
                }
                2 -> {
                    //待发货
                    layOrderTime.visibility = View.GONE
                    tvAmountType.text = "实付金额"
                    layPayNumber.visibility = View.VISIBLE
                    tvPayNumber.text = model.payOrderNumber
                    layPayTime.visibility = View.VISIBLE
                    tvPayTime.text = model.payTime
                    layCancelTime.visibility = View.GONE
                    layLogistics.visibility = View.GONE
                    flLeft.visibility = View.GONE
                    tvPay.visibility = View.VISIBLE
                    tvPay.text = "联系客服"
                }
                3 -> {
                    //已经发货
                    layOrderTime.visibility = View.GONE
                    tvAmountType.text = "实付金额"
                    layPayNumber.visibility = View.VISIBLE
                    tvPayNumber.text = model.payOrderNumber
                    layPayTime.visibility = View.VISIBLE
                    tvPayTime.text = model.payTime
                    layCancelTime.visibility = View.VISIBLE
                    // Shipped orders reuse the cancel-time row to show the delivery time, retitled
                    // 发货时间.
                    tvCancelTimeTitle.text = "发货时间："
                    tvCancelTime.text = model.deliverTime
                    layLogistics.visibility = View.VISIBLE
                    flLeft.visibility = View.GONE
                    tvPay.visibility = View.VISIBLE
                    tvPay.text = "联系客服"
                }
                6 -> {
                    //已经取消
                    layOrderTime.visibility = View.GONE
                    tvAmountType.text = "应付"
                    layPayNumber.visibility = View.GONE
                    layPayTime.visibility = View.GONE
                    layCancelTime.visibility = View.VISIBLE
                    tvCancelTime.text = model.cancelTime
                    layLogistics.visibility = View.GONE
                    flLeft.visibility = View.GONE
                    tvPay.visibility = View.VISIBLE
                    tvPay.text = "联系客服"
                }
                else -> {
                    // Any status without its own branch, such as 4 or 5, shows payment details,
                    // the logistics row and the review button labelled 评价晒单.
                    layOrderTime.visibility = View.GONE
                    tvAmountType.text = "实付金额"
                    layPayNumber.visibility = View.VISIBLE
                    tvPayNumber.text = model.payOrderNumber
                    layPayTime.visibility = View.VISIBLE
                    tvPayTime.text = model.payTime
                    layCancelTime.visibility = View.GONE
                    layLogistics.visibility = View.VISIBLE
                    flLeft.visibility = View.VISIBLE
                    tvReviewCoupon.visibility = View.VISIBLE
                    tvCancel.text = "评价晒单"
                    tvPay.visibility = View.VISIBLE
                    tvPay.text = "联系客服"
                }
            }
        }
    }

    /**
     * Global card package layout: a fixed image and no logistics or address rows. It has only
     * three status cases: unpaid, cancelled, and everything else.
     */
    private fun globalCardPackage() {
        tBinding.run {
            tvOrderLabel.text = "全"
            tvOrderType.text = "全球上网卡套餐"
            ivOrderMain.setImageResource(R.drawable.ic_order_global_package_main)
            layLogistics.visibility = View.GONE
            rlAddress.visibility = View.GONE
            when (model.orderStatus) {
                1 -> {
                    //待支付
                    tvAmountType.text = "应付"
                    layPayNumber.visibility = View.GONE
                    layPayTime.visibility = View.GONE
                    layCancelTime.visibility = View.GONE
                    layOrderTime.visibility = View.GONE
                    flLeft.visibility = View.GONE
                    tvPay.visibility = View.VISIBLE
                    tvPay.text = "联系客服"
                }
                6 -> {
                    //已经取消
                    layOrderTime.visibility = View.GONE
                    tvAmountType.text = "应付"
                    layPayNumber.visibility = View.GONE
                    layPayTime.visibility = View.GONE
                    layCancelTime.visibility = View.VISIBLE
                    tvCancelTime.text = model.cancelTime
                    flLeft.visibility = View.GONE
                    tvPay.visibility = View.VISIBLE
                    tvPay.text = "联系客服"
                }
                else -> {
                    // Any status other than 1 or 6 shows the payment number and time, plus the
                    // review button.
                    layOrderTime.visibility = View.GONE
                    tvAmountType.text = "实付金额"
                    layPayNumber.visibility = View.VISIBLE
                    tvPayNumber.text = model.payOrderNumber
                    layPayTime.visibility = View.VISIBLE
                    tvPayTime.text = model.payTime
                    layCancelTime.visibility = View.GONE
                    flLeft.visibility = View.VISIBLE
                    tvReviewCoupon.visibility = View.VISIBLE
                    tvCancel.text = "评价晒单"
                    tvPay.visibility = View.VISIBLE
                    tvPay.text = "联系客服"
                }
            }
        }
    }

    /**
     * Recharge orders: goodsType 2 or 4 is labelled device recharge, and every other value is
     * labelled data recharge. The payment countdown is started here for every status, before the
     * status branches run.
     */
    private fun otherOrder() {
        tBinding.run {
            when (model.goodsType) {
                2, 4 -> {
                    tvOrderLabel.text = "智"
                    tvOrderType.text = "设备充值"
                    ivOrderMain.setImageResource(R.drawable.ic_order_device_main_image)
                }

                else -> {
                    tvOrderLabel.text = "流"
                    tvOrderType.text = "流量充值"
                    ivOrderMain.setImageResource(R.drawable.ic_order_card_main_image)
                }
            }
            layLogistics.visibility = View.GONE
            rlAddress.visibility = View.GONE
            startCountTimer(
                TimeUtils.getStringToDate(model.createTime) + 24 * 60 * 60 * 1000 - TimeUtils.curTimeLong
            )
            when (model.orderStatus) {
                1 -> {
                    //待支付
                    tvAmountType.text = "应付"
                    layPayNumber.visibility = View.GONE
                    layPayTime.visibility = View.GONE
                    layCancelTime.visibility = View.GONE
                    // Only unpaid orders show the order-time row and the left button area, with
                    // the pay button labelled 继续支付.
                    layOrderTime.visibility = View.VISIBLE
                    flLeft.visibility = View.VISIBLE
                    tvReviewCoupon.visibility = View.GONE
                    tvPay.visibility = View.VISIBLE
                    tvPay.text = "继续支付"
                }
                4 -> {
                    //已经完成
                    layOrderTime.visibility = View.GONE
                    tvAmountType.text = "实付金额"
                    layPayNumber.visibility = View.VISIBLE
                    tvPayNumber.text = model.payOrderNumber
                    layPayTime.visibility = View.VISIBLE
                    tvPayTime.text = model.payTime
                    layCancelTime.visibility = View.GONE
                    flLeft.visibility = View.GONE
                    tvPay.visibility = View.VISIBLE
                    tvPay.text = "联系客服"
                }
                6 -> {
                    //已经取消
                    layOrderTime.visibility = View.GONE
                    tvAmountType.text = "应付"
                    layPayNumber.visibility = View.GONE
                    layPayTime.visibility = View.GONE
                    layCancelTime.visibility = View.VISIBLE
                    tvCancelTime.text = model.cancelTime
                    flLeft.visibility = View.GONE
                    tvPay.visibility = View.VISIBLE
                    tvPay.text = "联系客服"
                }
                else -> {
                    // Statuses other than 1, 4 and 6 hide the whole bottom bar and all the time
                    // and payment rows.
                    layOrderBottom.visibility = View.GONE
                    layOrderTime.visibility = View.GONE
                    layPayNumber.visibility = View.GONE
                    layPayTime.visibility = View.GONE
                    layCancelTime.visibility = View.GONE
                }
            }
        }
    }

    private fun startCountTimer(time: Long) {
        // 下单后24小时内可支付，倒计时结束后不可再支付
        OrderCountDownTimer(time, 1000L, this).start()
    }


}
