/*
 * Shows the AI credit packages in a three-column grid, lets the user pick one and accept the
 * payment agreement, then creates an order and opens a web checkout page. The shared
 * `currentPackage` drives the grid highlight, the price summary and the order request. `onResume`
 * reloads the credit balance every time the screen comes back. When `isToPay` was set by
 * `createOrder` and the fetched total is larger than the number on screen, a recharge-success
 * toast is shown.
 */
package com.cytaza.xingfenqinxuan.ai.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.AgreementActivity
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.ai.model.MyPointsModel
import com.cytaza.xingfenqinxuan.ai.model.PointsOrderModel
import com.cytaza.xingfenqinxuan.ai.model.PointsPackageModel
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAiPointsRechargeBinding
import com.cytaza.xingfenqinxuan.databinding.ItemAiPointsPackageBinding
import com.cytaza.xingfenqinxuan.util.ScreenUtils

class AiRechargeActivity : BaseActivity<ActivityAiPointsRechargeBinding>() {
    /**
     * Null until the package list first loads. `onBind` reads it for the highlight, `updatePrice`
     * for the summary and `createOrder` for the package id.
     */
    private var currentPackage: PointsPackageModel? = null
    /**
     * Set to true once checkout is launched. It is cleared only when a fetched balance is higher
     * than the displayed one.
     */
    private var isToPay = false

    /**
     * Puts the points model in the intent under "my_points". The `onCreate` code here does not
     * read that extra.
     */
    fun startActivity(context: Context, pointsModel: MyPointsModel) {
        val intent = Intent(context, AiRechargeActivity::class.java)
        intent.putExtra(
            "my_points",
            pointsModel
        )
        context.startActivity(intent)
    }

    /**
     * 初始化数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds a top margin equal to the status bar height, so the title row sits below the status
        // bar.
        val layParams = binding.layTitle.layoutParams as ConstraintLayout.LayoutParams
        layParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        val layAgreement = binding.ivAgreementSelect.layoutParams as ConstraintLayout.LayoutParams
        // A bottom margin of the navigation bar height keeps the agreement checkbox above the
        // system navigation bar.
        layAgreement.setMargins(0,0,0,ImmersionBar.getNavigationBarHeight(this))
        getPackageList()
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvRechargeRecord.setOnClickListener {
            startActivity(Intent(this, RechargeRecordActivity::class.java))
        }
        binding.ivAgreementSelect.setOnClickListener {
            // The agreement choice lives only in the view's selected flag, which the pay button
            // reads.
            it.isSelected = !it.isSelected
        }
        binding.tvAgreement.setOnClickListener {
            val makingAgreementIntent = Intent(this, AgreementActivity::class.java)
            makingAgreementIntent.putExtra("agreement_type", 8)
            startActivity(makingAgreementIntent)
        }
        binding.tvPay.setOnClickListener {
            // Checks run in order: a package must be chosen first, then the agreement must be
            // accepted. Only then is an order created.
            if (currentPackage == null) {
                Toaster.show("未选择套餐")
            } else if (!binding.ivAgreementSelect.isSelected) {
                Toaster.show("请阅读并同意支付协议")
            } else {
                createOrder()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the checkout web page, so the balance is
        // re-read after paying.
        getPointsInfo()
    }

    private fun getPointsInfo() {
        scopeNetLife {
            val pointsModel = Post<MyPointsModel>("xcx/ai/credit/info").await()
            // Compares the new total with the number currently displayed. For example, if 100 is
            // shown and 150 is fetched while `isToPay` is true, the toast appears and the flag
            // resets. If the total is unchanged, the flag stays true, so a later resume can still
            // report success.
            if (isToPay && pointsModel.totalCredit > binding.tvAiPoints.text.toString().toInt()) {
                Toaster.show("充值成功")
                isToPay = false
            }
            // The display is overwritten whether or not a payment was pending.
            binding.tvAiPoints.text = pointsModel.totalCredit.toString()
        }
    }

    private fun getPackageList() {
        scopeNetLife {
            val list = Post<List<PointsPackageModel>>("xcx/ai/credit/packageList") {
                param("platform", 1)
            }.await()
            // An empty list leaves the grid empty and no package selected.
            if (list.isEmpty()) {
                return@scopeNetLife
            }
            // Defaults to the first package only when nothing is chosen yet, so a user's earlier
            // choice is kept.
            if (currentPackage == null) {
                currentPackage = list[0]
                updatePrice()
            }
            initAdapter(list)
        }
    }

    private fun initAdapter(list: List<PointsPackageModel>) {
        binding.rvAiPointsPackage.grid(3).dividerSpace(
            ScreenUtils.dip2px(10), DividerOrientation.VERTICAL
        ).setup {
            addType<PointsPackageModel>(R.layout.item_ai_points_package)
            onBind {
                val itemPackageBinding = getBinding<ItemAiPointsPackageBinding>()
                val item = getModel<PointsPackageModel>()
                itemPackageBinding.apply {
                    tvPoints.text = item.creditAmount.toString()
                    tvPrice.text = "¥${item.price}"
                    if (item.marketingTag.isEmpty()) {
                        tvSalesTag.visibility = View.GONE
                    } else {
                        tvSalesTag.visibility = View.VISIBLE
                        tvSalesTag.text = item.marketingTag
                    }
                }
                // Selection is matched by id, not by object identity.
                val isSelected = currentPackage?.id == item.id
                itemPackageBinding.layPackage.isSelected = isSelected
                if (isSelected) {
                    itemPackageBinding.tvPoints.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.main_color
                        )
                    )
                    itemPackageBinding.tvPrice.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.main_color
                        )
                    )
                } else {
                    itemPackageBinding.tvPoints.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_333
                        )
                    )
                    itemPackageBinding.tvPrice.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_80
                        )
                    )
                }
            }
            onClick(R.id.lay_package) {
                // Looks the tapped item up in the captured list by its adapter position.
                val item = list[modelPosition]
                // Taps on the already selected package do nothing. Otherwise the whole grid is
                // rebound so the old highlight clears, and the summary is refreshed.
                if (currentPackage == null || item.id != currentPackage!!.id) {
                    currentPackage = item
                    notifyDataSetChanged()
                    updatePrice()
                }
            }
        }.models = list
    }

    private fun updatePrice() {
        currentPackage?.let {
            binding.apply {
                tvSelectedPackagePoints.text = it.creditAmount.toString()
                tvPayAmount.text = "¥${it.price}"
            }
        }
    }


    private fun createOrder() {
        scopeNetLife {
            val orderModel = Post<PointsOrderModel>("xcx/ai/credit/createOrder") {
                // Sends the selected id as JSON. The pay button's null check runs before this.
                json(
                    "packageId" to currentPackage?.id
                )
            }.await()
            val url =
                "https://checkout.example/nc/saas/iot-h5/index.html#/checkstand?code=${orderModel.codeNum}&orderNumber=${orderModel.orderNumber}"
            val intent = Intent(this@AiRechargeActivity, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("ai_pay", true)
            startActivity(intent)
            // Set after launching the page, so the next `onResume` treats a balance increase as a
            // successful recharge.
            isToPay = true
        }
    }
}
