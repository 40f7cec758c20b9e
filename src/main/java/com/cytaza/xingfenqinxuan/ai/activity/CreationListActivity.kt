/*
 * Shows the user's AI creations as a paged two-column grid, with an image list and a video list
 * and batch deletion. The pull-to-refresh layout drives loading. Its refresh callback posts the
 * current page index to the endpoint matching mediaType and appends results until the loaded count
 * reaches the server total. Manage mode, toggled by the title action, shows selection marks on
 * each cell. Selection is kept both as flags on the models and in selectedList, capped at 20. Tab
 * switches, deletion and an OK result from the preview screen all reload the list.
 */
package com.cytaza.xingfenqinxuan.ai.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.ai.model.CreationListModel
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAiCreationListBinding
import com.cytaza.xingfenqinxuan.databinding.ItemCreationWorkBinding
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class CreationListActivity: BaseActivity<ActivityAiCreationListBinding>() {

    /**
     * True while the grid shows selection marks; every bind reads it, so changing it needs
     * notifyDataSetChanged to repaint the visible cells.
     */
    var isManage = false
    /**
     * Holds the models whose isSelected flag is true; both must change together, and the click
     * handlers stop it at 20 entries.
     */
    val selectedList = mutableListOf<CreationListModel.WorkList>()

    /**
     * Picks the list endpoint and the tab styling, is forwarded to the preview screen, and decides
     * whether thumbnails get the image processing suffix.
     */
    var mediaType = 1 // 1:图片 2:视频

    /**
     * Puts the media type under "type", which onCreate reads back with images as the default.
     */
    fun startActivity(context: Context, type: Int) {
        val intent = Intent(context, CreationListActivity::class.java)
        intent.putExtra("type", type)
        context.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the status bar height as the title bar's top margin so the title sits below it.
        val params = binding.layTitle.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        mediaType = intent.getIntExtra("type", 1)

        binding.pageRefresh.setEnableHeaderTranslationContent(true)

        binding.ivClose.setOnClickListener {
            finish()
        }

        // Entering manage mode starts with an empty selection; leaving it also resets every loaded
        // model's flag through clearSelected. Both paths rebind all cells so the marks appear or
        // vanish.
        binding.tvManagement.setOnClickListener {
            if (isManage) {
                isManage = false
                binding.tvManagement.text = "管理"
                clearSelected()
                binding.rvCreation.adapter?.notifyDataSetChanged()
                binding.layManagement.visibility = View.GONE
            } else {
                isManage = true
                binding.tvManagement.text = "取消"
                selectedList.clear()
                binding.rvCreation.adapter?.notifyDataSetChanged()
                binding.layManagement.visibility = View.VISIBLE
            }
        }

        // A tap on the active tab is ignored; otherwise the tabs are restyled, the list reloads,
        // and manage mode is left so a selection from the other media type is not kept.
        binding.tvPhoto.setOnClickListener {
            if (mediaType == 1) return@setOnClickListener
            mediaType = 1
            tabShowSwitch()
            binding.pageRefresh.refresh()
            if (isManage) binding.tvManagement.performClick()
        }

        binding.tvVideo.setOnClickListener {
            if (mediaType == 2) return@setOnClickListener
            mediaType = 2
            tabShowSwitch()
            binding.pageRefresh.refresh()
            if (isManage) binding.tvManagement.performClick()
        }

        binding.tvDelete.setOnClickListener {
            delete()
        }

        // Styles the tabs for the starting type, then registers the refresh callback and starts
        // the first load, then configures the grid.
        tabShowSwitch()
        getWorkList()
        initAdapter()
    }

    /**
     * The active tab gets 16sp blue text with the underline drawable below it, and the inactive
     * one 14sp grey with no drawable; other mediaType values leave the styling unchanged.
     */
    private fun tabShowSwitch() {
        when (mediaType) {
            1 -> {
                binding.tvPhoto.textSize = 16f
                binding.tvPhoto.setTextColor(0xff2478fb.toInt())
                binding.tvPhoto.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_ai_list_tab_line)

                binding.tvVideo.textSize = 14f
                binding.tvVideo.setTextColor(0xff666666.toInt())
                binding.tvVideo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            2 -> {
                binding.tvVideo.textSize = 16f
                binding.tvVideo.setTextColor(0xff2478fb.toInt())
                binding.tvVideo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_ai_list_tab_line)

                binding.tvPhoto.textSize = 14f
                binding.tvPhoto.setTextColor(0xff666666.toInt())
                binding.tvPhoto.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    private fun clearSelected() {
        selectedList.clear()
        (binding.rvCreation.models as List<CreationListModel.WorkList>).forEach {
            it.isSelected = false
        }
        // Resets the counter to 0/20.
        updateSelectedInfo()
    }

    private fun getWorkList() {
        // The same lambda serves pull-to-refresh and load-more; index is the page number and is 1
        // on a fresh reload.
        binding.pageRefresh.onRefresh {
            // Only a reload of page 1 leaves manage mode, so loading further pages keeps the
            // selection.
            if (isManage && index == 1) binding.tvManagement.performClick()
            if (mediaType == 1) {
                scopeDialog {
                    val temp = Post<CreationListModel>("xcx/ai/chat/imageList") {
                        json(
                            "page" to index,
                            "pageSize" to 20
                        )
                    }.await()
                    // Appends the page; the predicate says whether more exist. With total 45 and
                    // pageSize 20, after page 2 itemCount is 40 < 45, so load-more stays on; after
                    // page 3 it is 45 and loading stops.
                    addData(temp.list) { itemCount < temp.total }
                }.catch {
                    binding.pageRefresh.finishRefresh()
                    binding.pageRefresh.showEmpty()
                    handleError(it)
                }
            } else if (mediaType == 2) {
                scopeDialog {
                    val temp = Post<CreationListModel>("xcx/ai/chat/videoList") {
                        json(
                            "page" to index,
                            "pageSize" to 20
                        )
                    }.await()
                    addData(temp.list) { itemCount < temp.total }
                }.catch {
                    binding.pageRefresh.finishRefresh()
                    binding.pageRefresh.showEmpty()
                    handleError(it)
                }
            }
        }.autoRefresh()
    }

    private fun initAdapter() {
        // Two columns with 10dp vertical spacing, converted to pixels.
        binding.rvCreation.grid(
            2
        ).dividerSpace(
            ScreenUtils.dip2px(10),
            orientation = DividerOrientation.VERTICAL
        ).setup {
            addType<CreationListModel.WorkList>(R.layout.item_creation_work)
            onBind {
                val itemBinding = getBinding<ItemCreationWorkBinding>()
                val model = getModel<CreationListModel.WorkList>()
                // The media URLs field is a JSON array string, and its first entry is used as the
                // thumbnail; a blank field or an empty array leaves the thumbnail cleared.
                val list = if (model.mediaUrls.isBlank()) emptyList() else Json.decodeFromString<List<String>>(model.mediaUrls)
                if (list.isEmpty()) {
                    Glide.with(this@CreationListActivity).clear(itemBinding.ivCreation)
                } else if (mediaType == 1) {
                    // Photos load the first URL with an image processing query appended; videos
                    // load the first URL unchanged.
                    Glide.with(this@CreationListActivity).load(list[0] + "?x-oss-process=image/watermark,image_aW1hZ2UvMTJGRkFGNjktQkVDNi00NEUzLUEyQTgtOEI2RDhDQjQ2MjAwLnBuZw==").into(itemBinding.ivCreation)
                }else {
                    Glide.with(this@CreationListActivity).load(list[0]).into(itemBinding.ivCreation)
                }
                // The mark state comes from the model flag, so a recycled cell shows its own
                // item's state.
                if (isManage) {
                    itemBinding.viewManagement.visibility = View.VISIBLE
                    itemBinding.ivSelect.visibility = View.VISIBLE
                    itemBinding.ivSelect.isSelected = model.isSelected
                } else {
                    itemBinding.viewManagement.visibility = View.GONE
                    itemBinding.ivSelect.visibility = View.GONE
                }
            }

            // In manage mode a tap toggles selection; otherwise it opens the preview at the tapped
            // position and waits for request code 10001.
            onClick(R.id.item) {
                val model = getModel<CreationListModel.WorkList>()
                if (isManage) {
                    if (model.isSelected) {
                        model.isSelected = false
                        selectedList.remove(model)
                        notifyItemChanged(modelPosition)
                        updateSelectedInfo()
                    } else {
                        // A 21st selection is ignored without feedback.
                        if (selectedList.size >= 20) {
                            return@onClick
                        }
                        model.isSelected = true
                        selectedList.add(model)
                        notifyItemChanged(modelPosition)
                        updateSelectedInfo()
                    }
                } else {
                    val intent = Intent(context, CreationWorkPreviewActivity::class.java)
                    // Passes the whole loaded list so the preview can page from the tapped
                    // position.
                    intent.putExtra("extra_image_urls", models as ArrayList<CreationListModel.WorkList>)
                    intent.putExtra("extra_start_position", modelPosition)
                    intent.putExtra("extra_type", mediaType)
                    startActivityForResult(intent, 10001)
                }
            }
            
            // The mark is only visible in manage mode, so this repeats the item handler's manage
            // branch, including the 20-item cap.
            onClick(R.id.iv_select) {
                val model = getModel<CreationListModel.WorkList>()
                if (model.isSelected) {
                    model.isSelected = false
                    selectedList.remove(model)
                    notifyItemChanged(modelPosition)
                    updateSelectedInfo()
                } else {
                    if (selectedList.size >= 20) {
                        return@onClick
                    }
                    model.isSelected = true
                    selectedList.add(model)
                    notifyItemChanged(modelPosition)
                    updateSelectedInfo()
                }
            }
        }
    }

    internal fun updateSelectedInfo() {
        binding.tvSelectedNum.text = "已选 ${selectedList.size}/20 个"
    }

    /**
     * An empty selection sends no request.
     */
    private fun delete() {
        if (selectedList.isEmpty()) {
            return
        }
        // Runs without a dialog. On success the refresh reloads page 1, which also leaves manage
        // mode through the index check in the refresh callback.
        scopeNetLife {
            Post<String>("xcx/ai/chat/batchDeleteSession") {
                json(
                    "sessionIds" to selectedList.map { it.sessionId }
                )
            }.await()
            Toaster.show("删除成功")
            binding.pageRefresh.refresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the preview reloads the list; a cancelled preview leaves it as it
        // is.
        if (resultCode != Activity.RESULT_OK) return
        when(requestCode) {
            10001 -> {
                binding.pageRefresh.refresh()
            }
            else -> {}
        }
    }

    /**
     * Collects the first URL of each item's media URL JSON array with Gson's parser; blank fields,
     * empty arrays and unparseable strings are skipped, so the result can be shorter than the
     * input.
     */
    fun extractFirstMediaUrl(messageList: MutableList<CreationListModel.WorkList>): List<String> {
        val imageUrls = mutableListOf<String>()

        val gson = Gson()

        messageList.forEach { workList ->
            val mediaUrls = workList.mediaUrls

            // The trim predicate drops spaces and all control characters, so a field of only
            // whitespace counts as blank.
            if (mediaUrls != null && mediaUrls.trim { it <= ' ' }.isNotEmpty()) {
                try {
                    val jsonArray = JsonParser.parseString(mediaUrls).asJsonArray

                    if (jsonArray.size() > 0) {
                        val firstUrl = jsonArray.get(0).asString
                        imageUrls.add(firstUrl)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return imageUrls
    }
}
