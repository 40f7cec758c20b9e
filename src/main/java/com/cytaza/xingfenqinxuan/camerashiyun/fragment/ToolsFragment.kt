/*
 * Shows a four-column grid of camera tool entries and opens the matching screen or slide-up panel
 * when an entry is tapped. Most taps send a request through the activity-scoped
 * ShiYunCameraViewModel. The fragment then reacts to that model's LiveData: a non-null
 * night-vision, white-light, siren or preset-list result slides in the related panel and fills it.
 * Each panel that slides in sets isPopupShow to true, and folding or hiding it sets it back to
 * false. The favourite-location panel lists presets in a two-column grid with add, rename, delete,
 * sort and move-to actions.
 */
package com.cytaza.xingfenqinxuan.camerashiyun.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView
import com.pelvatix.library_core.utils.CameraModelHelp
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.camera.PTZLinearlayout
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.camera.LocationBottomPopup
import com.cytaza.xingfenqinxuan.camera.LocationNameDialog
import com.cytaza.xingfenqinxuan.camera.ToolsModel
import com.cytaza.xingfenqinxuan.camera.view.ExtraSpinner
import com.cytaza.xingfenqinxuan.camerashiyun.IntelligentDetectActivity
import com.cytaza.xingfenqinxuan.camerashiyun.LocationEditActivity
import com.cytaza.xingfenqinxuan.camerashiyun.PlayBackActivity
import com.cytaza.xingfenqinxuan.camerashiyun.PresetSelectModel
import com.cytaza.xingfenqinxuan.camerashiyun.ShiYunCameraViewModel
import com.cytaza.xingfenqinxuan.camerashiyun.message.AlarmActivity
import com.cytaza.xingfenqinxuan.databinding.FragmentToolsBinding
import com.cytaza.xingfenqinxuan.databinding.ItemLocationBinding
import com.cytaza.xingfenqinxuan.databinding.ItemToolsBinding
import com.cytaza.xingfenqinxuan.dialog.CustomPopup
import com.cytaza.xingfenqinxuan.dialog.TrafficExpirationDialog
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.lxj.xpopup.XPopup
import okhttp3.internal.format
import timber.log.Timber

class ToolsFragment : BaseFragment<FragmentToolsBinding>() {
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance the host activity
     * and its other fragments use.
     */
    lateinit var viewModel: ShiYunCameraViewModel
    /**
     * The tool grid's backing list, in display order; index 3 is where the package entry (type 10)
     * is inserted or removed.
     */
    private val entranceList = mutableListOf<ToolsModel>()
    /**
     * True while the preset list is in its loaded order, false after the sort button has reversed
     * it; the item binder reads it to number each preset.
     */
    var positiveSort = true
    /**
     * The control-mode spinner of the night-vision panel, held once initWhiteLightSwitch has run.
     */
    private var mSpControlMode: ExtraSpinner<Any?>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[ShiYunCameraViewModel::class.java]
        // The number in each ToolsModel is the type that the click handler below switches on.
        entranceList.add(ToolsModel(1, getString(R.string.ptz), R.drawable.ic_tools_ptz))
        entranceList.add(ToolsModel(2, getString(R.string.playback), R.drawable.ic_tools_review))
        entranceList.add(ToolsModel(3, getString(R.string.tab_message), R.drawable.ic_tools_message))

        entranceList.add(ToolsModel(5, getString(R.string.move_track), R.drawable.ic_tools_move))
        entranceList.add(ToolsModel(6, getString(R.string.sound_light_alarm), R.drawable.ic_tools_acousto_optic))
        entranceList.add(ToolsModel(7, getString(R.string.collection_position), R.drawable.ic_tools_position))
        entranceList.add(ToolsModel(8, "灯光警笛", R.drawable.ic_tools_light_sirens))
        // Binds the entries into a 4-column grid and hands entranceList to the adapter as its
        // models.
        binding.recyclerTools.grid(4).setup {
            addType<ToolsModel>(R.layout.item_tools)
            onBind {
                val model = getModel<ToolsModel>()
                val itemView = getBinding<ItemToolsBinding>()
                itemView.ivTools.setImageResource(model.picture)
                itemView.tvToolsName.text = model.name
                // Types 3, 4, 11 and 12 get a corner label: type 3 gets the hot text and the rest
                // get the new text; every other type hides the label, so a recycled view never
                // keeps an old one.
                if (model.type == 3 || model.type == 4 || model.type == 11 || model.type == 12) {
                    itemView.tvToolsLabel.visibility = View.VISIBLE
                    if (model.type == 3) {
                        itemView.tvToolsLabel.text = getString(R.string.hot)
                    } else if (model.type == 4 || model.type == 11 || model.type == 12) {
                        itemView.tvToolsLabel.text = getString(R.string.new_)
                    }
                } else {
                    itemView.tvToolsLabel.visibility = View.GONE
                }
            }
            R.id.lay_content.onClick {
                val model = getModel<ToolsModel>()
                when (model.type) {
                    1 -> {
                        // Only writes to the shared view model; something observing switchToPTZ
                        // does the actual switch.
                        viewModel.switchToPTZ.value = 1
                    }
                    2 -> {
                        val intent1 = Intent(context, PlayBackActivity::class.java)
                        intent1.putExtra("INTENT_KEY_CAMERA_MODE",viewModel.cameraModel)
                        startActivity(intent1)
                    }

                    3 -> {
                        val intent1 = Intent(context, AlarmActivity::class.java)
                        intent1.putExtra("INTENT_KEY_CAMERA_MODE",viewModel.cameraModel)
                        intent1.putExtra("deviceNo",viewModel.deviceModel?.numbers)
                        startActivity(intent1)
                    }

                    5 -> {
                        // For this entry and the three after it, a device whose msgType is 1 gets
                        // the traffic expiration dialog instead of the feature.
                        if (viewModel.deviceModel?.msgType == 1) {
                            trafficExpirationDialog()
                        } else {
                            val intent4 = Intent(context, IntelligentDetectActivity::class.java)
                            intent4.putExtra("INTENT_KEY_CAMERA_MODE",viewModel.cameraModel)
                            startActivity(intent4)
                        }
                    }

                    6 -> {
                        if (viewModel.deviceModel?.msgType == 1) {
                            trafficExpirationDialog()
                        } else {
                            // The panel does not open here; it opens when the nightVisionMode
                            // observer gets the reply.
                            viewModel.getUploadParam(arrayOf("nightvision_mode"))
                        }
                    }

                    7 -> {
                        if (viewModel.deviceModel?.msgType == 1) {
                            trafficExpirationDialog()
                        } else {
                            // The loading view shown here is hidden by the presetList observer
                            // once the list arrives.
                            showLoading()
                            // The "tool" tag lets the presetList observer tell this request from
                            // preset lists asked for elsewhere.
                            viewModel.getPresetList("tool")
                        }
                    }
                    8 -> {
                        if (viewModel.deviceModel?.msgType == 1) {
                            trafficExpirationDialog()
                        } else {
                            // The reply fills whiteLight and siren, and each observer opens the
                            // light and siren panel.
                            viewModel.getUploadParam(arrayOf("white_light", "siren"))
                        }
                    }

                    10 -> {
                        // Does nothing when the device has no package list URL or it is empty.
                        if (viewModel.deviceModel?.packageListFlagUrl?.isNotEmpty() == true) {
                            val intent = Intent(context, WebViewActivity::class.java)
                            intent.putExtra("url", viewModel.deviceModel?.packageListFlagUrl)
                            startActivity(intent)
                        }
                    }

                    11,12,13 -> {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", model.url)
                        startActivity(intent)
                    }
                }
            }
        }.models = entranceList
        // Folding any of the three panels clears isPopupShow, undoing what viewAnimator set when
        // it opened the panel.
        binding.acoustoOptic.content.setFoldListener(object : PTZLinearlayout.OnFoldListener {
            override fun onFold() {
                viewModel.isPopupShow.value = false
            }
        })
        binding.lightSiren.content.setFoldListener(object : PTZLinearlayout.OnFoldListener {
            override fun onFold() {
                viewModel.isPopupShow.value = false
            }
        })
        binding.favoriteLocation.content.setFoldListener(object : PTZLinearlayout.OnFoldListener {
            override fun onFold() {
                viewModel.isPopupShow.value = false
            }
        })
        viewModelObserve()
        initCollectionPosition()
    }

    fun trafficExpirationDialog() {
        // Uses !! on the device number, so it throws if deviceModel or its numbers is null.
        TrafficExpirationDialog(requireContext(), viewModel.deviceModel?.numbers!!).show()
    }

    private fun viewModelObserve() {
        // When PTZ mode turns on, all three tool panels are hidden at once and the popup flag is
        // cleared.
        viewModel.isPtz.observe(requireActivity()) {
            if (it) {
                binding.acoustoOptic.content.visibility = View.GONE
                binding.lightSiren.content.visibility = View.GONE
                binding.favoriteLocation.content.visibility = View.GONE
                viewModel.isPopupShow.value = false
            }
        }
        viewModel.nightVisionMode.observe(requireActivity()) {
            // A null value is read as a failed request and only shows a toast; a real value opens
            // the panel and rebuilds its spinner.
            if (viewModel.nightVisionMode.value == null) {
                Toaster.show(getString(R.string.setting_fail))
                return@observe
            }
            viewAnimator(binding.acoustoOptic.content)
            initWhiteLightSwitch()
        }
        // whiteLight and siren share one panel, so a change in either reopens it (viewAnimator
        // returns early if it is already visible) and refreshes both buttons.
        viewModel.whiteLight.observe(requireActivity()) {
            if (viewModel.whiteLight.value == null) {
                Toaster.show(getString(R.string.setting_fail))
                return@observe
            }
            viewAnimator(binding.lightSiren.content)
            initLightSiren()
        }
        viewModel.siren.observe(requireActivity()) {
            if (viewModel.siren.value == null) {
                Toaster.show(getString(R.string.setting_fail))
                return@observe
            }
            viewAnimator(binding.lightSiren.content)
            initLightSiren()
        }
        // Adds or removes the package entry at index 3 as the device's packageListFlag changes;
        // the type check at that index keeps it from being added twice.
        viewModel.deviceModelLiveData.observe(requireActivity()) {
            //是否开启了套餐清单推送
            if (it.packageListFlag == 1) {
                //当前还未添加
                if (entranceList[3].type != 10) {
                    entranceList.add(3, ToolsModel(10, getString(R.string.package_manager), R.drawable.ic_tools_package))
                }
                binding.recyclerTools.adapter?.notifyDataSetChanged()
            } else {
                //当前是添加了的，将它移除
                if (entranceList[3].type == 10) {
                    // The grid is refreshed right after the removal, so it drops the package
                    // entry at once.
                    entranceList.removeAt(3)
                    binding.recyclerTools.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initWhiteLightSwitch() {
        // Without a camera model the support checks below cannot run, so the panel keeps its
        // previous state.
        if (viewModel.cameraModel == null) {
            return
        }
        val showData: Array<String>
        // Low-power, full-colour cameras get two modes; any camera without full colour gets three;
        // other full-colour cameras get three modes, including a third one.
        if (CameraModelHelp.isLowPowerConsumption(viewModel.cameraModel!!)) {
            showData = if (CameraModelHelp.isSupportFullColor(viewModel.cameraModel!!)) {
                arrayOf("黑白模式","全彩模式")
            } else {
                arrayOf("关闭", "打开", "自动")
            }
        } else {
            showData = if (CameraModelHelp.isSupportFullColor(viewModel.cameraModel!!)) {
                arrayOf("黑白模式","全彩模式","智能模式")
            } else {
                arrayOf("关闭", "打开", "自动")
            }
        }
        // Each option's value is its position: two options map to 0 and 1, three to 0, 1 and 2.
        val showValue: Array<Int> = if (showData.size == 2) {
            arrayOf(0, 1)
        } else {
            arrayOf(0, 1, 2)
        }
        var controlModeStr = ""
        // Joins the option names with "/", so three options A, B and C give the tip "A/B/C".
        for (i in showData.indices) {
            val str = showData[i]
            controlModeStr = if (i == 0) {
                controlModeStr + str
            } else {
                "${controlModeStr}/$str"
            }
        }
        binding.acoustoOptic.lsiControlMode.setTip(controlModeStr)
        binding.acoustoOptic.lsiLightingTime.visibility = View.INVISIBLE
        binding.acoustoOptic.lsiSensitivity.visibility = View.INVISIBLE
        // Passing true seems to set the extra view to a fixed state, unlike the plain toggle in
        // the click listener below; the code alone does not say which state.
        binding.acoustoOptic.lsiControlMode.toggleExtraView(true)

        mSpControlMode = binding.acoustoOptic.lsiControlMode.extraSpinner
        mSpControlMode?.initData(showData, showValue)

        // Preselects the spinner from the device's current mode so the right-hand text matches it.
        mSpControlMode?.setValue(viewModel.nightVisionMode.value)
        binding.acoustoOptic.lsiControlMode.setRightText(binding.acoustoOptic.lsiControlMode.extraSpinner.selectedName)
        binding.acoustoOptic.lsiControlMode.setOnClickListener {
            binding.acoustoOptic.lsiControlMode.toggleExtraView()
        }
        // Picking an option updates the text, sets the extra view again, and sends the new mode
        // value to the device.
        mSpControlMode?.setOnExtraSpinnerItemListener { value, text, obber ->
            binding.acoustoOptic.lsiControlMode.setRightText(text)
            binding.acoustoOptic.lsiControlMode.toggleExtraView(true)
            viewModel.nightVisionMode(value)
        }
    }

    private fun initLightSiren() {
        // A button is shown as selected only when its value converts to 1; a null value leaves it
        // unselected.
        binding.lightSiren.imbLight.isSelected = viewModel.whiteLight.value?.toInt() == 1
        binding.lightSiren.imbSiren.isSelected = viewModel.siren.value?.toInt() == 1
        binding.lightSiren.imbLight.setOnClickListener {
            // Sends true (turn on) only when the current value is 0; a value of 1 or a null value
            // sends false.
            viewModel.whiteLightSwitch(viewModel.whiteLight.value?.toInt() == 0)
        }
        binding.lightSiren.imbSiren.setOnClickListener {
            viewModel.sirenSwitch(viewModel.siren.value?.toInt() == 0)
        }

    }

    private fun initCollectionPosition() {
        viewModel.presetList.observe(requireActivity()) {
            // A null list still hides the loading view, so the spinner does not stay stuck when
            // the request fails.
            if (it == null) hideLoading()
            // Only lists asked for with the "tool" tag open this panel; other requests update the
            // list without touching it.
            if (viewModel.presetListType == "tool") {
                hideLoading()
                viewAnimator(binding.favoriteLocation.content)
                binding.favoriteLocation.recyclerLocation.models = viewModel.presetList.value
                // Switches between the empty layout and the content, so an empty reply shows the
                // empty state instead of a blank grid.
                if (viewModel.presetList.value?.size == 0) {
                    binding.favoriteLocation.pageRefresh.showEmpty()
                } else {
                    binding.favoriteLocation.pageRefresh.showContent()
                }
                binding.favoriteLocation.recyclerLocation.adapter?.notifyDataSetChanged()
            }

        }
        // Receives the adapter position of the renamed preset, or null on failure.
        viewModel.editPosition.observe(requireActivity()) {
            hideLoading()
            if (it == null) {
                Toaster.show(getString(R.string.setting_fail))
                return@observe
            }
            binding.favoriteLocation.recyclerLocation.adapter?.notifyItemChanged(it)
        }
        viewModel.deletePosition.observe(requireActivity()) {
            hideLoading()
            if (it == null) {
                Toaster.show(getString(R.string.setting_fail))
                return@observe
            }
            // The size is checked after the deletion, so removing the last preset shows the empty
            // layout instead of animating the removal.
            if (viewModel.presetList.value?.size == 0) {
                binding.favoriteLocation.pageRefresh.showEmpty()
            } else {
                binding.favoriteLocation.recyclerLocation.adapter?.notifyItemRemoved(it)
            }
        }
        binding.favoriteLocation.tvTour.visibility = View.GONE
        binding.favoriteLocation.recyclerLocation.grid(2).dividerSpace(ScreenUtils.dip2px(12), DividerOrientation.VERTICAL)
            .setup {

            addType<PresetSelectModel>(R.layout.item_location)

            onBind {
                val model = getModel<PresetSelectModel>()
                val itemView = getBinding<ItemLocationBinding>()

                Glide.with(context).load(model.preset.picPath).placeholder(R.drawable.ic_alarm_default).into(itemView.ivLocation)
                // In reversed order the label counts down: with 5 presets, position 0 shows 5 and
                // position 4 shows 1.
                itemView.tvLocationId.text = if (positiveSort) {
                    "${modelPosition + 1}"
                } else {
                    "${viewModel.presetList.value?.size?.minus(modelPosition)}"
                }
                // A preset with no name is shown with the location_position text formatted with
                // its preset index.
                if (model.preset.name.isNullOrEmpty()) {
                    itemView.tvLocationName.text = format(getString(R.string.location_position), model.preset.presetIndex)
                } else {
                    itemView.tvLocationName.text = model.preset.name
                }
                itemView.viewNotSelect.visibility = View.GONE
                // Mode 1 hides the tour point; mode 2 shows it, numbered when selected with a
                // sequence other than 0, otherwise with a plain circle, plus an overlay if the
                // preset cannot be selected.
                if (model.mode == 1) {
                    itemView.tvTourPoint.visibility = View.GONE
                } else if (model.mode == 2) {
                    itemView.tvTourPoint.visibility = View.VISIBLE
                    if (model.selected && model.selectedSequence != 0) {
                        itemView.tvTourPoint.setBackgroundResource(R.drawable.shape_circle_main_bg)
                        itemView.tvTourPoint.text = model.selectedSequence.toString()
                    } else {
                        itemView.tvTourPoint.setBackgroundResource(R.drawable.shape_circle_white_bg)
                        if (!model.canSelect) {
                            itemView.viewNotSelect.visibility = View.VISIBLE
                        } else {
                            itemView.viewNotSelect.visibility = View.GONE
                        }
                    }
                }
            }
            R.id.location.onClick {
                val model = getModel<PresetSelectModel>()
                //单个位置，点击移动
                viewModel.ptzToCollection(model.preset.presetIndex)
            }
            R.id.location.onLongClick {
                val model = getModel<PresetSelectModel>()
                //一个弹出下框，编辑的点击可以修改名字，和删除都有
                XPopup.Builder(this@ToolsFragment.context).asCustom(
                    LocationBottomPopup(requireContext(), getString(R.string.modify_location), object : LocationBottomPopup.OnEditListener{
                        override fun edit() {
                            updatePresetName(model, modelPosition)
                        }

                        override fun delete() {
                            // The adapter position is passed along so the deletePosition observer
                            // can remove that exact row.
                            viewModel.deleteCollection(model.preset.presetIndex, modelPosition)
                        }

                    })
                ).show()
            }

            R.id.tv_tour_point.onClick {
            }
        }.models = viewModel.presetList.value
        binding.favoriteLocation.pageRefresh.setEmptyLayout(R.layout.layout_location_empty)
        binding.favoriteLocation.tvLocationAdd.setOnClickListener {
            // take the first preset slot from 1 to 6 that is not in use yet
            var presetId = 0
            for (index in 1..6) {
                // A slot counts as free when there is no preset list or when no preset uses that
                // index; with indices 1, 2 and 4 in use, presetId becomes 3.
                if (viewModel.presetList.value.isNullOrEmpty() || viewModel.presetList.value?.any { index == it.preset.presetIndex } == false) {
                    presetId = index
                    break
                }
            }
            // A presetId of 0 means all six slots are taken.
            if (presetId == 0) {
                Toaster.show("已到最大位置收藏数量")
                return@setOnClickListener
            }
            LocationNameDialog(requireContext(), null, {
                // An empty name result falls back to the formatted default built from the chosen
                // slot number.
                val name = it ?: format(getString(R.string.location_position), presetId)
                // The snapshot path is unique per camera uid and time, for example
                // filesDir/collection/<uid>/<millis>_.jpg.
                val path = requireActivity().filesDir.toString() + "/collection/" +
                        viewModel.cameraModel?.uid + "/" + System.currentTimeMillis() + "_.jpg"
                showLoading()
                Timber.e("picPath = $path")
                // The frame is captured from the activity's small playback texture view, so that
                // view must be present in the host layout.
                viewModel.addCollectionPoint(
                    requireActivity().findViewById<ScaleTextureView>(R.id.rl_play_small), presetId, name, path
                )
            }).show()
        }
        binding.favoriteLocation.tvLocationEdit.setOnClickListener {
            //跳转编辑收藏位置的界面
            val intent = Intent(context, LocationEditActivity::class.java)
            intent.putExtra("INTENT_KEY_CAMERA_MODE", viewModel.cameraModel)
            startActivity(intent)
            // Hides the panel and clears the popup flag, since the edit screen takes over.
            binding.favoriteLocation.content.visibility = View.GONE
            viewModel.isPopupShow.value = false
        }
        binding.favoriteLocation.tvLocationSort.setOnClickListener {
            positiveSort = !positiveSort
            binding.favoriteLocation.tvLocationSort.text = if (positiveSort) {
                getString(R.string.positive_sequence)
            } else {
                getString(R.string.inverted_sequence)
            }
            // Reverses the shared list in place, so the order changes for every observer of
            // presetList, not just this grid.
            viewModel.presetList.value?.reverse()
            binding.favoriteLocation.recyclerLocation.adapter?.notifyDataSetChanged()
        }
        binding.favoriteLocation.tvLocationTip.setOnClickListener {
            XPopup.Builder(requireContext()).asCustom(CustomPopup(requireContext(), getString(R.string.add_position_tips), {})).show()
        }
    }


    /**
     * Opens the name dialog prefilled with the current name; a null result shows a prompt toast,
     * an unchanged name sends nothing, and a new name is sent with the adapter position so the
     * editPosition observer can refresh that row.
     */
    fun updatePresetName(item: PresetSelectModel, position: Int) {
        LocationNameDialog(requireContext(), item.preset.name, {
            if (it == null) {
                Toaster.show(getString(R.string.please_enter_content))
            } else if (it != item.preset.name) {
                viewModel.updateCollectionName(item.preset.presetIndex, it, position)
            }
        }).show()
    }

    /**
     * Slides the view up from the height of layTools to its resting place over 300 ms and sets
     * isPopupShow to true; a view that is already visible is left alone, so repeated replies do
     * not replay the animation.
     */
    private fun viewAnimator(view: View) {
        if (view.visibility == View.VISIBLE) {
            return
        } else {
            ObjectAnimator.ofFloat(view, "translationY", binding.layTools.height.toFloat(), 0f).apply {
                duration = 300
                start()
            }.also {
                // Visibility is set right after start(), so the slide runs on a view that is
                // already visible.
                view.visibility = View.VISIBLE
                viewModel.isPopupShow.value = true
            }
        }
    }

}
