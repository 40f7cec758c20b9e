/*
 * Shows the user's paid recharge orders in a list. initView inflates the binding, and getLayout
 * returns it, so initView must run before getLayout is called. initData requests the order list,
 * and initAdapter binds each OrderModel to an item row. The state layout then switches between the
 * empty view and the list.
 */
package com.cytaza.xingfenqinxuan.ai.activity

import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.ai.model.OrderModel
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAiRechargeRecordBinding
import com.cytaza.xingfenqinxuan.databinding.ItemAiPointRecordBinding

/**
 * 充值记录
 */
class RechargeRecordActivity : BaseTitleActivity(title = "充值记录") {

    /**
     * This is lateinit, so reading it before initView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tBinding: ActivityAiRechargeRecordBinding

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityAiRechargeRecordBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initData() {
        // The empty view shows while the request runs. initAdapter only runs after await returns,
        // so the empty view stays on screen if the request fails.
        tBinding.stateLayout.showEmpty()
        scopeNetLife {
            // The request body is the JSON object {"payStatus":1}, and the response is parsed
            // straight into a list of OrderModel.
            val list = Post<List<OrderModel>>("xcx/ai/credit/orderList"){
                json("payStatus" to 1)
            }.await()
            initAdapter(list)
        }
    }

    private fun initAdapter(list: List<OrderModel>) {
        // linear() gives the RecyclerView a vertical list layout, and setup builds the adapter.
        // Assigning models replaces all rows with the fetched list.
        tBinding.rvRecord.linear().setup {
            addType<OrderModel>(R.layout.item_ai_point_record)
            onBind {
                val itemBinding = getBinding<ItemAiPointRecordBinding>()
                val model = getModel<OrderModel>()
                itemBinding.tvName.text = model.creditGranted.toString()
                itemBinding.tvTime.text = model.createTime
                // For example, a payAmount of 9.9 is shown as "¥9.9".
                itemBinding.tvPrice.text = "¥${model.payAmount}"
            }
        }.models = list
        if (list.isEmpty()) {
            tBinding.stateLayout.showEmpty()
        } else {
            tBinding.stateLayout.showContent()
        }
    }
}
