/*
 * Shows and edits message push settings. initView inflates the binding, wires the master switch
 * and sets up a list with one toggle row per message type. initData fetches the row configs and
 * the main switch state and fills both. A selected button stands for an isOpen or mainSwitch value
 * of 0. Both kinds of toggle post to the same update endpoint and show a loading indicator until
 * the request ends.
 */
package com.cytaza.xingfenqinxuan.activity

import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityMessageSettingBinding
import com.cytaza.xingfenqinxuan.databinding.ItemMessagePushTypeBinding
import com.cytaza.xingfenqinxuan.model.MessageConfigModel

/**
 * 消息设置
 */
class MessageSettingActivity : BaseTitleActivity("设置") {

    lateinit var tBinding : ActivityMessageSettingBinding


    /**
     * tBinding is lateinit, so this must not be read before initView assigns it.
     */
    override fun getLayout(): ViewBinding = tBinding


    override fun initView() {
        // Must run first, because changeConfig and the list setup below both touch views of this
        // binding.
        tBinding = ActivityMessageSettingBinding.inflate(layoutInflater)
        changeConfig()
        tBinding.recyclerPush.linear().setup {
            addType<MessageConfigModel.Config>(R.layout.item_message_push_type)
            onBind {
                val model = getModel<MessageConfigModel.Config>()
                val binding = getBinding<ItemMessagePushTypeBinding>()
                // msgType values 1 to 6 each get an icon; any other type gets 0, which names no
                // drawable resource.
                val ivRes = when(model.msgType){
                    1 -> {
                        R.drawable.icon_information_recharge
                    }
                    2 -> {
                        R.drawable.icon_information_system
                    }
                    3 -> {
                        R.drawable.icon_information_charging
                    }
                    4 -> {
                        R.drawable.icon_information_package
                    }
                    5 -> {
                        R.drawable.icon_information_ai
                    }
                    6 -> {
                        R.drawable.icon_information_flow
                    }
                    else -> 0
                }
                val content = when(model.msgType){
                    1 -> {
                        "充值提醒"
                    }
                    2 -> {
                        "系统消息"
                    }
                    3 -> {
                        "扣费提醒"
                    }
                    4 -> {
                        "套餐到期"
                    }
                    5 -> {
                        "AI智能"
                    }
                    6 -> {
                        "流量充值"
                    }
                    else -> {
                        ""
                    }
                }
                binding.ivPushType.setImageResource(ivRes)
                binding.tvPushType.text = content
                // The selection is the inverse of isOpen: an isOpen of 0 draws the button as
                // selected.
                binding.imbPushType.isSelected = model.isOpen == 0
            }

            onClick(R.id.imb_push_type){
                val model = getModel<MessageConfigModel.Config>()
                showLoading()
                scopeNetLife {
                    Post<String>("app/msg/updateMsgConfig"){
                        // Sends the flipped value, so a row with isOpen 0 requests 1 and any other
                        // value requests 0.
                        json(
                            "id" to model.id,
                            "isOpen" to if (model.isOpen == 0) 1 else 0
                        )
                    }.await()
                    // The local flip happens only after await succeeds; on failure this is skipped
                    // and the row keeps its old state. For example, isOpen 1 becomes 0 and the row
                    // redraws as selected.
                    model.isOpen = if (model.isOpen != 0) 0 else 1
                    notifyItemChanged(modelPosition)
                }.finally {
                    // Runs after success and after failure alike.
                    hideLoading()
                }
            }

        }
    }

    override fun initData() {
        scopeNetLife {
            val data = Post<MessageConfigModel>("app/msg/msgOpenConfigList").await()
            // The fetched configs replace all list models at once.
            tBinding.recyclerPush.models = data.configs
            tBinding.imbPush.isSelected = data.mainSwitch == 0
        }
    }

    private fun changeConfig(){
        tBinding.imbPush.setOnClickListener {
            showLoading()
            scopeNetLife {
                // The body has no id, only isOpen taken from the button's current state: selected
                // (mainSwitch 0) sends 1, unselected sends 0.
                Post<String>("app/msg/updateMsgConfig"){
                    json(
                        "isOpen" to if (tBinding.imbPush.isSelected) 1 else 0
                    )
                }.await()
                // Reloads from the server instead of flipping locally, so the master switch and
                // the rows show the server's state.
                initData()
            }.finally {
                hideLoading()
            }
        }
    }

}
