/*
 * Runs the AI chat screen: it shows the messages of one selected dialogue, the user's credit
 * balance, and buttons that open the creation and recharge screens. Credits reload on each resume
 * while logged in. A dialogue loads when an event-bus action asks for it or when the fragment is
 * shown again, and each loaded message whose task is still running starts a 30-second poll. Every
 * poll is held in scopes, so hiding the fragment or switching dialogues cancels them, while
 * dialogueList only serves to notice that the open dialogue was removed.
 */
package com.cytaza.xingfenqinxuan.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.net.Post
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.ai.activity.AiCreationActivity
import com.cytaza.xingfenqinxuan.ai.activity.AiRechargeActivity
import com.cytaza.xingfenqinxuan.ai.adapter.MultiTypeAdapter
import com.cytaza.xingfenqinxuan.ai.model.AiCreationTaskModel
import com.cytaza.xingfenqinxuan.ai.model.DialogueInfoModel
import com.cytaza.xingfenqinxuan.ai.model.DialogueModel
import com.cytaza.xingfenqinxuan.ai.model.MyPointsModel
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.databinding.FragmentAiBinding
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.cytaza.xingfenqinxuan.util.LoginHelper
import kotlinx.coroutines.delay
import timber.log.Timber

class AiFragment : BaseFragment<FragmentAiBinding>() {

    /**
     * 0 means no dialogue is open; updateDialogueInfo ignores 0, and the logged-out and
     * removed-dialogue paths reset it to 0.
     */
    private var currentId = 0 // 当前选择的对话id
    /**
     * Stays null until the first credit response arrives; while null, the creation, example and
     * recharge buttons do nothing for a logged-in user.
     */
    private var pointsModel: MyPointsModel? = null

    /**
     * Backing list handed to the adapter in onViewCreated; it is changed in place and never
     * replaced, so each change needs notifyDataSetChanged to show up.
     */
    private val messageList: MutableList<DialogueInfoModel> = mutableListOf()
    private val dialogueList: MutableList<DialogueModel> = mutableListOf()

    private val scopes = mutableListOf<NetCoroutineScope>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lp = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // Uses the status bar height as the top margin so the title sits below the status bar.
        lp.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        binding.ivDrawer.setOnClickListener {
            if (AppConfig.isLogin) {
                val act = requireActivity()
                if (act is MainActivity) {
                    act.openDrawer()
                }
            } else {
                LoginHelper.login(requireContext())
            }
        }

        val adapter = MultiTypeAdapter(messageList, requireContext())
        binding.rvAi.layoutManager = LinearLayoutManager(binding.rvAi.context)
        binding.rvAi.adapter = adapter

        // Each creation button passes the current credit total to the next screen; a logged-out
        // tap opens login instead.
        binding.layAiPicture.setOnClickListener {
            if (AppConfig.isLogin) {
                if (pointsModel != null) {
                    val intent = Intent(requireContext(), AiCreationActivity::class.java)
                    intent.putExtra("creation_type", "photo")
                    intent.putExtra("points_num", pointsModel!!.totalCredit)
                    startActivity(intent)
                }
            } else {
                LoginHelper.login(requireContext())
            }
        }

        binding.layAiVideo.setOnClickListener {
            if (AppConfig.isLogin) {
                if (pointsModel != null) {
                    val intent = Intent(requireContext(), AiCreationActivity::class.java)
                    intent.putExtra("creation_type", "video")
                    intent.putExtra("points_num", pointsModel!!.totalCredit)
                    startActivity(intent)
                }
            } else {
                LoginHelper.login(requireContext())
            }
        }

        binding.tvPoints.setOnClickListener {
            if (AppConfig.isLogin) {
                if (pointsModel != null) {
                    // The activity object is created here only to call its startActivity helper
                    // with the context and the credit model.
                    val activity = AiRechargeActivity()
                    activity.startActivity(requireContext(), pointsModel!!)
                }
            } else {
                LoginHelper.login(requireContext())
            }
        }

        binding.layExample1.setOnClickListener {
            if (AppConfig.isLogin) {
                if (pointsModel != null) {
                    val intent = Intent(requireContext(), AiCreationActivity::class.java)
                    intent.putExtra("creation_type", "photo")
                    intent.putExtra("points_num", pointsModel!!.totalCredit)
                    // The example's text goes along as prefilled content for the creation screen.
                    intent.putExtra("photo_content", binding.tvExample1.text.toString())
                    startActivity(intent)
                }
            } else {
                LoginHelper.login(requireContext())
            }
        }

        binding.layExample2.setOnClickListener {
            if (AppConfig.isLogin) {
                if (pointsModel != null) {
                    val intent = Intent(requireContext(), AiCreationActivity::class.java)
                    intent.putExtra("creation_type", "video")
                    intent.putExtra("points_num", pointsModel!!.totalCredit)
                    intent.putExtra("video_content", binding.tvExample2.text.toString())
                    startActivity(intent)
                }
            } else {
                LoginHelper.login(requireContext())
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.e("onHiddenChanged = $hidden")
        if (hidden) {
            // Polls are cancelled but the list is kept; the reload on showing again clears scopes
            // and starts fresh polls.
            scopes.forEach { it.cancel() }
        } else {
            if (AppConfig.isLogin) {
                // Reloads the open dialogue; with currentId 0 this returns at once and nothing
                // changes.
                updateDialogueInfo(currentId)
            } else {
                // Logged out: drop the open dialogue, show the example prompts again and hide the
                // credit label.
                currentId = 0
                messageList.clear()
                binding.rvAi.adapter?.notifyDataSetChanged()
                binding.layExample.visibility = View.VISIBLE
                updatePointsInfo(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.e("onResume")
        if (AppConfig.isLogin) {
            // Only credits refresh here; the dialogue is reloaded from onHiddenChanged or the
            // event bus.
            getPointsInfo() // 刷新软币信息
        } else {
            currentId = 0
            messageList.clear()
            binding.rvAi.adapter?.notifyDataSetChanged()
            binding.layExample.visibility = View.VISIBLE
            updatePointsInfo(null)
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.e("onPause")
    }

    override fun onStop() {
        super.onStop()
        Timber.e("onStop")
    }

    // 获取aiTask状态
    private fun getTaskStatus(position: Int, taskId: Int) {
        // Every poll is kept in scopes, so a later cancel reaches all of them.
        scopes += scopeNetLife {
            delay(30000) // 延迟30s发送请求
            val statusModel: AiCreationTaskModel = Post<AiCreationTaskModel>("xcx/ai/task/status") {
                json("id" to taskId)
            }.await()
            val status = statusModel.status
            if (status == 2 || status == 3) {
                // Status 2 or 3 ends polling for the task. Reloading the current dialogue re-reads
                // every message, and the reload cancels every poll still held in scopes.
                updateDialogueInfo(currentId)
            } else {
                // Still running, so another poll fires 30 s later. A task that ends after 70 s is
                // checked at 30, 60 and 90 s, and the third check triggers the reload.
                getTaskStatus(position, taskId) // 任务还在继续中...
            }
        }
    }

    override fun eventBus(intent: Intent?) {
        super.eventBus(intent)
        if (intent != null && !TextUtils.isEmpty(intent.action)) {
            val action = intent.action
            Timber.e("eventBus action = $action")
            if ("AI_CREATE_DIALOGUE" == action) {
                // A missing extra gives 0, which updateDialogueInfo treats as no dialogue and
                // skips.
                val id = intent.getIntExtra("dialogueId", 0)
                updateDialogueInfo(id)
            }
        }
    }

    // 获取软币信息
    private fun getPointsInfo() {
        scopeNetLife {
            val infoModel: MyPointsModel = Post<MyPointsModel>("xcx/ai/credit/info").await()
            updatePointsInfo(infoModel)
        }
    }

    fun updatePointsInfo(pointsModel: MyPointsModel?) {
        if (AppConfig.isLogin) {
            binding.tvPoints.visibility = View.VISIBLE
            binding.tvPoints.text = pointsModel?.totalCredit.toString()
            // The model is stored even when null, which turns the buttons that need a balance into
            // no-ops.
            this.pointsModel = pointsModel
        } else {
            // Logged out only hides the label; the stored model is left as it was.
            binding.tvPoints.visibility = View.GONE
        }
    }

    // 获取历史对话
    fun updateDialogueInfo(id: Int) {
        if (id == 0) {
            return
        }
        // Old polls are cancelled and forgotten before the list is cleared, so a poll from the
        // previous dialogue cannot reload over the new one.
        scopes.forEach { it.cancel() }
        scopes.clear()
        messageList.clear()
        binding.rvAi.adapter?.notifyDataSetChanged()
        currentId = id // 当前选择的对话id
        scopeNetLife {
            val infoModel: List<DialogueInfoModel> =
                Post<List<DialogueInfoModel>>("xcx/ai/chat/messageList") {
                    // Only the first page, up to 100 messages, is requested.
                    json("sessionId" to id, "page" to 0, "size" to 100)
                }.await()
            messageList.addAll(infoModel)
            // Example: a message with taskId 7 and status 1 starts a poll, one with taskId 8 and
            // status 3 does not, and taskId 0 means the message has no task.
            messageList.forEachIndexed { index, dialogueInfoModel ->
                if (dialogueInfoModel.taskId != 0) { // 循环轮询异步任务结果
                    val status = dialogueInfoModel.taskStatus
                    if (status != 2 && status != 3) {
                        getTaskStatus(
                            index, dialogueInfoModel.taskId
                        )
                    }
                }
            }
            binding.rvAi.adapter?.notifyDataSetChanged()
            // The example prompts are hidden once a dialogue's messages are shown.
            binding.layExample.visibility = View.GONE
        }
    }

    // 同步对话列表并刷新当前界面
    fun updateDialogueList(list: List<DialogueModel>) {
        // The list's contents are replaced rather than merged, so ids that are no longer sent drop
        // out.
        dialogueList.clear()
        dialogueList.addAll(list)
        refreshPage()
    }

    // 当前对话已不在列表中时重置界面
    private fun refreshPage() {
        val ids = dialogueList.map { it.id }
        // Example: with ids 4 and 5 and currentId 6 the screen resets; with currentId 0 nothing is
        // open, so nothing changes.
        if (!ids.contains(currentId) && currentId != 0) {
            currentId = 0
            messageList.clear()
            binding.rvAi.adapter?.notifyDataSetChanged() // 刷新列表界面
            binding.layExample.visibility = View.VISIBLE
        }
    }
}
