/*
 * Runs a message-center screen: a list whose first row is always a fixed customer-service entry,
 * followed by per-type message previews loaded from the server. onViewCreated wires the click
 * listeners, seeds dataList with serviceMode, binds the recycler to dataList and then calls
 * showSet. showSet reloads the previews, shows or hides the notification-permission banner, and
 * posts a sticky "GET_MESSAGE_COUNT" intent on EventBus. It runs again when the fragment is shown
 * while logged in, after mark-all-read succeeds, and when a "MESSAGE_READ" action arrives. Tapping
 * a row opens WeChat for the service entry, or MessageTypeActivity for any other type.
 */
package com.cytaza.xingfenqinxuan.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.MessageSettingActivity
import com.cytaza.xingfenqinxuan.activity.MessageTypeActivity
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.databinding.FragmentMessageBinding
import com.cytaza.xingfenqinxuan.databinding.ItemMessageCenterBinding
import com.cytaza.xingfenqinxuan.model.MessageModel
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.cytaza.xingfenqinxuan.util.jumpWeChat
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class MessageFragment : BaseFragment<FragmentMessageBinding>(), View.OnClickListener {

    //客服未读消息
    private var serviceUnReadCount = 0

    private val dataList = ArrayList<MessageModel>()
    /**
     * Built once and reused on every refresh, so the service row keeps the same object across
     * reloads.
     */
    private var serviceMode =
        MessageModel(-1, -1, -1, "", 0, "客服消息", "", "", serviceUnReadCount)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the content down by the status-bar height, so the layout does not sit under the
        // status bar.
        val lay = binding.layContent.layoutParams as FrameLayout.LayoutParams
        lay.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        binding.tvMessageReadAll.setOnClickListener(this)
        binding.ivMessageSetting.setOnClickListener(this)
        binding.tvOpenPermission.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.ivNotificationClose.setOnClickListener(this)

        // Seeding before initRecyclerView lets the service row appear even before the first server
        // response arrives.
        dataList.add(0, serviceMode)

        initRecyclerView()

        showSet()
    }

    /**
     * Fires on show/hide transactions rather than on resume, so refreshing here keeps the list
     * current when the user switches back to this tab; it is skipped while logged out.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.e("onHiddenChanged: $hidden")
        if (!hidden) {
            if (AppConfig.isLogin) {
                showSet()
            }
        }
    }

    private fun showSet() {
        getMessageList()
        //通知权限
        if (PermissionX.areNotificationsEnabled(requireContext())) {
            binding.layNotificationPermission.visibility = View.GONE
        } else {
            binding.layNotificationPermission.visibility = View.VISIBLE
        }

        // Posted sticky so that a subscriber registering after this call still receives the latest
        // intent.
        val intent = Intent()
        intent.action = "GET_MESSAGE_COUNT"
        EventBus.getDefault().postSticky(intent)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvMessageReadAll -> {
                readAll()
            }
            binding.ivMessageSetting -> {
                startActivity(Intent(context, MessageSettingActivity::class.java))
            }
            binding.tvOpenPermission -> {
                permission()
            }
            binding.ivNotificationClose -> {
                binding.layNotificationPermission.visibility = View.GONE
            }
            binding.ivClose -> {
                activity?.finish()
            }
        }
    }

    private fun getMessageList() {
        scopeNetLife {
            // The clear-then-reseed order keeps the service row at index 0, ahead of the server
            // list; because this runs after every await, each refresh replaces the list instead of
            // appending to it.
            val list = Post<MutableList<MessageModel>>("app/msg/appMsgPreview").await()
            dataList.clear()
            dataList.add(0, serviceMode)
            dataList.addAll(list)

            // The adapter's models were set from dataList in initRecyclerView; this call redraws
            // its rows after the list changes in place.
            binding.recyclerMessage.adapter?.notifyDataSetChanged()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerMessage.linear().setup {
            addType<MessageModel> { R.layout.item_message_center }
            onBind {
                val binding = getBinding<ItemMessageCenterBinding>()
                val mode = getModel<MessageModel>()
                // Maps appMsgType to a label. -1 is the local service row; any type not listed
                // gets an empty label.
                val messageType = when (mode.appMsgType) {
                    -1 -> {
                        "客服消息"
                    }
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
                binding.tvMessageType.text = messageType
                binding.tvContent.text = mode.content
                binding.tvTime.text = mode.pushTime

                val noReadNum = mode.noReadNum
                // Badge rule: 0 hides it, 1 to 99 shows the number, and anything above shows a
                // capped text, e.g. 150 becomes "99+".
                if (noReadNum == 0) {
                    binding.tvNum.visibility = View.GONE
                } else {
                    binding.tvNum.visibility = View.VISIBLE
                    if (noReadNum > 99) {
                        binding.tvNum.text = "99+"
                    } else {
                        binding.tvNum.text = "${noReadNum}"
                    }
                }

                // Uses the same type keys as the label mapping above; an unlisted type falls
                // through to resource id 0.
                val messageIcon = when (mode.appMsgType) {
                    -1 -> {
                        R.drawable.icon_information_service
                    }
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
                    else -> {
                        0
                    }
                }
                binding.ivMessage.setImageResource(messageIcon)
            }

            onClick(R.id.item) {
                val mode: MessageModel = getModel<MessageModel>()
                // Only the local service row carries -1; every server row opens the per-type list,
                // with the type passed as the "appMsgType" extra.
                if (mode.appMsgType == -1) {
                    jumpWeChat(context)
                } else {
                    val intent = Intent(context, MessageTypeActivity::class.java)
                    intent.putExtra("appMsgType", mode.appMsgType)
                    startActivity(intent)
                }
            }

        }.models = dataList
    }

    private fun permission() {
        // On denial the banner stays visible. If the permission is permanently denied,
        // onForwardToSettings offers a dialog that leads to the app settings.
        if (Build.VERSION.SDK_INT >= 33) {
            // Android 13开始需要动态申请通知权限
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.POST_NOTIFICATIONS
                )
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "您需要去应用程序设置当中手动开启权限",
                        "确认",
                        "取消"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        binding.layNotificationPermission.visibility = View.GONE
                    }
                }
        } else {
            // Before API 33 there is no runtime permission to request, so the user is sent to the
            // app's notification settings instead. The package is passed under both the legacy
            // keys and the "android.provider.extra.APP_PACKAGE" key so that different system
            // settings screens can read it.
            val applicationInfo = activity?.applicationInfo
            try {
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", applicationInfo?.packageName)
                intent.putExtra(
                    "android.provider.extra.APP_PACKAGE",
                    applicationInfo?.packageName
                )
                intent.putExtra("app_uid", applicationInfo?.uid)
                startActivity(intent)
            } catch (e: Exception) {
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", applicationInfo?.packageName, null)
                startActivity(intent)
            }
        }
    }

    private fun readAll() {
        scopeNetLife {
            // "allRead" set to 1 asks the server to mark every message read. showSet then runs
            // only after the request completes, so the reloaded badges reflect the new state.
            Post<String>("app/msg/readMsg") {
                json(
                    "allRead" to 1
                )
            }.await()
            showSet()
        }
    }

    /**
     * Reacts to a "MESSAGE_READ" action delivered through the base class's EventBus hook by
     * reloading the list and re-posting the count request.
     */
    override fun eventBus(action: String?) {
        super.eventBus(action)

        if ("MESSAGE_READ" == action) {
            showSet()
        }
    }

}
