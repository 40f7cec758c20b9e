/*
 * Shows a paged list of messages of one category, chosen by the "appMsgType" int extra, and lets
 * the user mark them read and open what each message points to. initView creates the binding, sets
 * the title and the "mark all read" action, then sets up the list adapter; initData attaches the
 * refresh handler and starts the first load. Every successful read request is followed by a sticky
 * EventBus Intent with action "MESSAGE_READ". Tapping an item parses its JSON "param" to open a
 * web page, an order, a camera monitor, or to post "TO_MINE" and close.
 */
package com.cytaza.xingfenqinxuan.activity

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.camera.CameraInfoHelper
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityMessageDetailBinding
import com.cytaza.xingfenqinxuan.databinding.ItemMessageTypeBinding
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.model.MessageDetailModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MessageTypeActivity : BaseTitleActivity() {

    /**
     * getLayout returns this field, so initView must assign it before getLayout is called, or the
     * lateinit access throws.
     */
    private lateinit var tBinding: ActivityMessageDetailBinding
    override fun getLayout(): ViewBinding {
        return tBinding
    }

    /**
     * Stays 0 when the extra is missing, and 0 falls to the else branch, leaving the title blank.
     */
    private var appMsgType = 0

    override fun initView() {
        tBinding = ActivityMessageDetailBinding.inflate(layoutInflater)
        appMsgType = intent.getIntExtra("appMsgType", 0)
        binding.tvTitle.text = when (appMsgType) {
            -1 -> "客服消息"
            1 -> "充值提醒"
            2 -> "系统消息"
            3 -> "扣费提醒"
            4 -> "套餐到期"
            5 -> "AI智能"
            6 -> "流量充值"
            else -> ""
        }
        binding.tvRight.visibility = View.VISIBLE
        binding.tvRight.text = "全部已读"
        binding.tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_80))
        binding.tvRight.setOnClickListener {
            scopeNetLife {
                // The same request as a single-item read but without "id"; the refresh, event and
                // toast below run only after await succeeds.
                val b = Post<String>("app/msg/readMsg") {
                    json(
                        "allRead" to 0,
                        "appMsgType" to appMsgType
                    )
                }.await()
                // Reloads from the first page so the unread markers reflect the server state.
                tBinding.pageRefresh.refresh()
                EventBus.getDefault()
                    .postSticky(
                        Intent().apply {
                            action = "MESSAGE_READ"
                        }
                    )
                Toaster.show("操作成功")
            }
        }
        initRecyclerView()
    }

    override fun initData() {
        tBinding.pageRefresh.setEnableHeaderTranslationContent(true)
        // index is the refresh layout's current page number; each request asks for 10 items.
        tBinding.pageRefresh.onRefresh {
            scopeNetLife {
                val b = Post<MessageDetailModel>("app/msg/appMsgList") {
                    json(
                        "appMsgType" to appMsgType,
                        "pageNo" to index,
                        "pageSize" to 10
                    )
                }.await()
                // Appends the page and keeps paging while fewer items are shown than totalCount,
                // e.g. with totalCount 23 the third page brings itemCount to 23 and loading stops.
                addData(b.list) { itemCount < b.totalCount }
            }.catch {
                // On any failure the spinner is stopped and the empty view replaces the list.
                tBinding.pageRefresh.finishRefresh()
                tBinding.pageRefresh.showEmpty()
                handleError(it)
            }
        }.autoRefresh()
    }

    private fun initRecyclerView() {
        tBinding.recyclerMessageType.linear().setup {
            addType<MessageDetailModel.Message>(R.layout.item_message_type)

            onBind {
                val mBinding = getBinding<ItemMessageTypeBinding>()
                val item = getModel<MessageDetailModel.Message>()
                mBinding.tvTime.text = item.pushTime
                mBinding.tvTitle.text = item.title
                mBinding.tvContent.text = item.content
                // Only readStatus 1 counts as read; any other value shows the unread dot.
                if (item.readStatus == 1) {
                    mBinding.ivUnread.visibility = View.GONE
                } else {
                    mBinding.ivUnread.visibility = View.VISIBLE
                }
            }
            onClick(R.id.lay_content) {
                val item = getModel<MessageDetailModel.Message>()
                // Only unread items send a request, and navigation below runs at once without
                // waiting for it.
                if (item.readStatus == 0) {
                    scopeNetLife {
                        val b = Post<String>("app/msg/readMsg") {
                            json(
                                "allRead" to 0,
                                "appMsgType" to appMsgType,
                                "id" to item.id
                            )
                        }.await()
                        // Updates the local model and rebinds just this row instead of reloading
                        // the list.
                        item.readStatus = 1
                        notifyItemChanged(modelPosition)
                        EventBus.getDefault()
                            .postSticky(
                                Intent().apply {
                                    action = "MESSAGE_READ"
                                }
                            )
                    }
                }
                // Messages without a param are only marked read, with no navigation.
                if (item.param.isEmpty()) return@onClick
                val json = JSONObject(item.param)
                // optString yields an empty string for a missing key, so no branch matches and
                // nothing opens.
                when (json.optString("noti_type")) {
                    "1" -> {
                        //h5链接
                        context.startActivity(
                            Intent(context, WebViewActivity::class.java).apply {
                                putExtra("url", json.optString("url"))
                            }
                        )
                    }

                    "2" -> {
                        //订单详情
                        context.startActivity(
                            Intent(context, OrderDetailActivity::class.java).apply {
                                putExtra("orderId", json.optString("order_number"))
                            }
                        )
                    }
                    "3" -> {
                        //设备监控
                        showLoading()
                        // The loading view is shown before this asynchronous lookup and both
                        // callbacks hide it; the device is looked up by "device_no".
                        CameraInfoHelper.cameraPrepare(object : CameraInfoHelper.OnPrepareListener {
                            override fun onSuccess(devInfo: DeviceModel) {
                                hideLoading()
                                val intent = Intent(
                                    this@MessageTypeActivity,
                                    CameraMonitorActivity::class.java
                                )
                                intent.putExtra("devInfo", devInfo)
                                intent.putExtra("deviceNo", devInfo.numbers)
                                intent.putExtra("type", "message")
                                startActivity(intent)
                            }

                            override fun onFail(errorId: Int?) {
                                hideLoading()
                            }
                        }, null, json.optString("device_no"))
                    }
                    "4" -> {
                        //我的
                        EventBus.getDefault().postSticky(Intent().apply {
                            action = "TO_MINE"
                        })
                        finish()
                    }
                }
            }
        }
    }
}
