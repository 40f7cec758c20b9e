/*
 * Shows a points balance passed in from the caller, plus a paged history of point changes fetched
 * from the server. The refresh layout's handler posts a page request, appends the results to the
 * list and decides whether another page exists. Each row in the list is bound by the adapter set
 * up in initPointsAdapter. The recharge button hands the same balance model to the recharge
 * screen.
 */
package com.cytaza.xingfenqinxuan.ai.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.graphics.toColorInt
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.ai.model.MyPointsModel
import com.cytaza.xingfenqinxuan.ai.model.PointsListModel
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAiPointsDetailBinding
import com.cytaza.xingfenqinxuan.databinding.ItemAiPointDetailBinding

class AiPointsDetailActivity : BaseActivity<ActivityAiPointsDetailBinding>() {

    /**
     * Called on an instance. It passes the model as a Serializable extra under "my_points", the
     * key onCreate reads back.
     */
    fun startActivity(context: Context, pointsModel: MyPointsModel) {
        val intent = Intent(context, AiPointsDetailActivity::class.java)
        intent.putExtra("my_points", pointsModel)
        context.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        val layoutParams = binding.layTitle.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        // The cast throws if the extra is missing, so this screen must be opened through
        // startActivity.
        val pointsModel = intent.getSerializableExtra("my_points") as MyPointsModel
        binding.tvMyPoints.text = pointsModel.totalCredit.toString()

        binding.ivClose.setOnClickListener { finish() }
        binding.tvAiPointsRecharge.setOnClickListener {
            // Finishing here means going back from the recharge screen skips this one.
            AiRechargeActivity().startActivity(this, pointsModel)
            finish()
        }

        binding.pageRefresh.showEmpty()
        getPointsList()

        initPointsAdapter()
    }

    private fun getPointsList() {
        binding.pageRefresh.onRefresh {
            scopeNetLife {
                val pointsList = Post<PointsListModel>("xcx/ai/credit/flowList") {
                    // Requests 20 records for the layout's current page index, with an empty
                    // change-type filter.
                    json("changeTypes" to arrayOf<String>(), "limit" to 20, "page" to index)
                }.await()
                addData(pointsList.list) {
                    // Paging continues while fewer items are loaded than the server total. For
                    // example, 40 loaded of 45 allows one more page.
                    itemCount < pointsList.totalCount
                }
            }.catch{
                binding.pageRefresh.finishRefresh()
                binding.pageRefresh.showEmpty()
                handleError(it)
            }
        }.autoRefresh()
    }

    private fun initPointsAdapter() {
        binding.rvAiPoints.linear().setup {
            addType<PointsListModel.Points> { R.layout.item_ai_point_detail }
            onBind {
                val binding = getBinding<ItemAiPointDetailBinding>()
                val pointsModel = getModel<PointsListModel.Points>()
                binding.tvName.text = pointsModel.changeTypeDesc
                binding.tvTime.text = pointsModel.createTime
                // Positive amounts get a "+" and negative ones keep their own "-". Zero shows as
                // "0" in the non-negative color.
                if (pointsModel.changeAmount > 0) {
                    binding.tvPoints.text = "+${pointsModel.changeAmount}"
                } else {
                    binding.tvPoints.text = pointsModel.changeAmount.toString()
                }
                if (pointsModel.changeAmount < 0) {
                    binding.tvPoints.setTextColor("#FF4F42".toColorInt())
                } else {
                    binding.tvPoints.setTextColor("#1D83EF".toColorInt())
                }
            }
        }
    }

}
