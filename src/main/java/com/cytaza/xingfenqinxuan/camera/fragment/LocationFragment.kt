/*
 * Lists a camera's preset pan-tilt positions as a two-column grid. The "type" argument decides
 * what the user can do: manage the presets (type 1: add, move to, edit, delete) or build a tour of
 * up to three of them and start or stop it (type 2). When the view is created, a PresetManager
 * asks for the preset list; its replies arrive in onFunSDKResult, which rebuilds mPresetList and,
 * in tour mode, calls getTourList to mark which presets are tour points and in what order. Grid
 * actions save the tapped row in locationPosition so that the later reply can update that row.
 * mPresetList is the adapter's model list, so it is changed in place and the adapter is then
 * notified.
 */
package com.cytaza.xingfenqinxuan.camera.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Message
import android.view.View
import com.basic.G
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.base.viewAnimator
import com.cytaza.xingfenqinxuan.camera.LocationBottomPopup
import com.cytaza.xingfenqinxuan.camera.LocationNameDialog
import com.cytaza.xingfenqinxuan.camera.PresetSelect
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import com.cytaza.xingfenqinxuan.camera.activity.LocationEditActivity
import com.cytaza.xingfenqinxuan.databinding.IncludeToolsFavoriteLocationBinding
import com.cytaza.xingfenqinxuan.databinding.ItemLocationBinding
import com.cytaza.xingfenqinxuan.dialog.CustomPopup
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.lib.FunSDK
import com.lib.MsgContent
import com.lib.sdk.bean.HandleConfigData
import com.lib.sdk.bean.OPPTZControlBean
import com.lib.sdk.bean.preset.ConfigGetPreset
import com.lib.sdk.bean.tour.PTZTourBean
import com.lib.sdk.bean.tour.TourBean
import com.lxj.xpopup.XPopup
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo
import com.manager.device.config.DevConfigManager
import com.manager.device.config.preset.PresetManager
import com.utils.FileUtils
import okhttp3.internal.format
import timber.log.Timber
import java.io.File

/**
 * Passed as the "type" argument and held in presetOperation; the code compares against the
 * literals 1 and 2 rather than these names.
 */
val TYPE_LOCATION_COLLECTION = 1
val TYPE_LOCATION_TOUR = 2

@SuppressLint("NotifyDataSetChanged")
class LocationFragment : BaseFragment<IncludeToolsFavoriteLocationBinding>(), DevConfigManager.OnDevConfigResultListener {
    /**
     * Adapter position of the preset last tapped or long-pressed. The removal and thumbnail
     * branches of onFunSDKResult index mPresetList with it, so it must still point at the same row
     * when the reply arrives.
     */
    var locationPosition = 0
    var presetManager: PresetManager? = null
    var deviceModel = DeviceModel()
    var mPresetList: MutableList<PresetSelect> = mutableListOf()
    /**
     * True for ascending order. The sort button flips it and reverses mPresetList in place, and
     * onBind uses it to number the rows: with 4 presets, the first row shows 1 when ascending and
     * 4 when reversed.
     */
    var sort = true
    var presetOperation = TYPE_LOCATION_COLLECTION
    /**
     * Set by the seq 7 OPPTZControl branch and cleared by the last branch of onFunSDKResult; it
     * chooses both the tour button's label and the command that button sends.
     */
    private var isTouring = false
    private var mTourList: MutableList<PTZTourBean> = mutableListOf()
    /**
     * Points of tour 0 from the last getTourList reply, in the order the device gave them.
     * refreshTourState enables the tour button only when there are exactly 3.
     */
    private var tourList: MutableList<TourBean> = mutableListOf()

    fun newInstance(deviceModel: DeviceModel, type: Int): LocationFragment {
        return LocationFragment().apply {
            arguments = Bundle().apply {
                putSerializable("deviceModel", deviceModel)
                putInt("type", type)
            }
        }
    }

    /**
     * Reads "Uart.PTZTour" for channel 0. On success it clears every preset's selection and then
     * marks the presets that appear in tour 0 with a 1-based sequence. Further picks are limited
     * so that the tour never offers more than three points. Finally it shows the panel and rebinds
     * the list.
     */
    private fun getTourList() {
        tourList.clear()
        val devConfigInfo = DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any> {
            override fun onFailed(devId: String, msgId: Int, jsonName: String, errorId: Int) {
                Timber.e("jsondata errorId $errorId")
                // Only for this error id is the panel still shown, with the presets but no tour
                // marks; any other error leaves the view as it was.
                if (errorId == -11406){
                    refreshTourState()
                    viewAnimator(binding.content)
                    binding.recyclerLocation.models = mPresetList
                    if (mPresetList.size == 0) {
                        binding.pageRefresh.showEmpty()
                    }
                }
            }

            override fun onSuccess(devId: String, operationType: Int, jsonData: Any?) {
                Timber.e("jsondata $jsonData")
                val data = HandleConfigData<Any>()
                // When getDataObj returns false, an empty list is used and only the panel refresh
                // below runs.
                val tourList = if (data.getDataObj(jsonData.toString(), PTZTourBean::class.java))
                    data.obj as MutableList<PTZTourBean>
                else emptyList()
                if (tourList.isNotEmpty()) {
                    tourList.forEach {
                        if (it.Id == 0) {
                            // A tour 0 with more than 3 points is cleared on the device, but the
                            // marks below are still built from the points in this reply.
                            if (it.Tour.size > 3) {
                                presetManager?.controlTour(0, 0, 0, "ClearTour")
                            }
                            val idSet = hashSetOf<Int>()
                            mPresetList.forEach { presetSelect ->
                                presetSelect.selected = false
                                presetSelect.selectedSequence = 0
                                idSet.add(presetSelect.preset.Id)
                            }
                            // drop the first tour point whose preset no longer exists
                            for (tourBean in it.Tour) {
                                if (idSet.contains(tourBean.Id)) {
                                    continue
                                }
                                // Only one stale point is deleted per reply.
                                presetManager?.controlTour(0, tourBean.Id, 0, "DeleteTour")
                                break
                            }
                            this@LocationFragment.tourList.clear()
                            this@LocationFragment.tourList.addAll(it.Tour)
                            val tourList = it.Tour
                            // Reversing changes it.Tour, which was copied into the field just
                            // above, so the field keeps the device order. For example, a device
                            // tour [5, 2, 7] becomes [7, 2, 5], giving preset 7 sequence 1, preset
                            // 2 sequence 2 and preset 5 sequence 3.
                            tourList.reverse()
                            mPresetList.forEach { presetSelect ->
                                for ((index, tourBean) in tourList.withIndex()) {
                                    if (presetSelect.preset.Id == tourBean.Id) {
                                        presetSelect.selected = true
                                        presetSelect.selectedSequence = index + 1
                                        break
                                    }
                                }
                                // With fewer than 3 tour points every preset can be picked; with
                                // 3, only the presets already in the tour can, and tapping one
                                // removes it.
                                presetSelect.canSelect = presetSelect.selected || it.Tour.size < 3
                            }
                            binding.recyclerLocation.adapter?.notifyDataSetChanged()
                        }
                    }
                }
                refreshTourState()
                // The panel animates in only the first time; later reloads after tour edits find
                // it visible and skip the animation.
                if (this@LocationFragment.binding.content.visibility == View.GONE){
                    viewAnimator(binding.content)
                }
                binding.recyclerLocation.models = mPresetList
                if (mPresetList.size == 0) {
                    binding.pageRefresh.showEmpty()
                }
            }
        })
        devConfigInfo.jsonName = "Uart.PTZTour"
        devConfigInfo.chnId = 0
        DeviceManager.getInstance().getDevConfigManager(deviceModel.iccid).getDevConfig(devConfigInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            deviceModel = arguments?.getSerializable("deviceModel") as DeviceModel
            // getInt gives 0 when "type" is missing, and onFunSDKResult then takes its else
            // branch, which only notifies the adapter.
            presetOperation = arguments?.getInt("type")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        // The manager reports back through onFunSDKResult on this fragment; channel 0 is used for
        // every preset and tour call here.
        presetManager = PresetManager(deviceModel.iccid, this)
        presetManager!!.getPresetList(0)
        initLocationView()
    }

    @SuppressLint("SetTextI18n")
    private fun initLocationView() {
        binding.recyclerLocation.grid(2).dividerSpace(ScreenUtils.dip2px(12), DividerOrientation.VERTICAL).setup {
            addType<PresetSelect> { R.layout.item_location }
            onBind {
                val binding = getBinding<ItemLocationBinding>()
                val item = getModel<PresetSelect>()

                // Thumbnails are files named "<iccid>_<presetId>.jpg" under App.PATH_PHOTO_TEMP,
                // written by addLocation and by the seq 3 reply. If the file is missing or cannot
                // be decoded, the default drawable is shown.
                val imagePath = FileUtils.filePathFormat(App.PATH_PHOTO_TEMP + File.separator + "${deviceModel.iccid}_${item.preset.Id}.jpg")
                Timber.e("onVideoBufferEnd: $imagePath")
                if (BitmapFactory.decodeFile(imagePath) != null) {
                    binding.ivLocation.setImageBitmap(BitmapFactory.decodeFile(imagePath))
                } else {
                    binding.ivLocation.setImageResource(R.drawable.ic_alarm_default)
                }
                // Counts from the front when ascending and from the back when reversed, so a
                // preset keeps its number after a sort toggle.
                binding.tvLocationId.text = "${if (sort) modelPosition + 1 else mPresetList.size - modelPosition}"
                if (item.preset.PresetName == null || item.preset.PresetName.isEmpty()) {
                    binding.tvLocationName.text = format(getString(R.string.location_position), item.preset.Id)
                } else {
                    binding.tvLocationName.text = item.preset.PresetName
                }
                // Rows are recycled, so the overlay is reset before mode 2 may show it again.
                binding.viewNotSelect.visibility = View.GONE
                // In mode 1 the tour badge is hidden. In mode 2 a selected preset shows its
                // sequence on a filled circle; the others show a white circle, plus the overlay
                // when no more points can be picked.
                when (item.mode) {
                    1 -> {
                        binding.tvTourPoint.visibility = View.GONE
                    }

                    2 -> {
                        binding.tvTourPoint.visibility = View.VISIBLE
                        if (item.selected && item.selectedSequence != 0) {
                            binding.tvTourPoint.setBackgroundResource(R.drawable.shape_circle_main_bg)
                            binding.tvTourPoint.text = "${item.selectedSequence}"
                        } else {
                            binding.tvTourPoint.setBackgroundResource(R.drawable.shape_circle_white_bg)
                            if (!item.canSelect) {
                                binding.viewNotSelect.visibility = View.VISIBLE
                            } else {
                                binding.viewNotSelect.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            onClick(R.id.location) {
                val preset: PresetSelect = getModel()
                locationPosition = modelPosition
                // A plain tap moves the camera to the preset and records the row for any reply
                // that uses locationPosition.
                presetManager?.turnPreset(0, preset.preset.Id)
            }
            onLongClick(R.id.location) {
                // Works only in collection mode. The edit and delete replies come back through
                // onFunSDKResult as seq 3 and seq 2 and act on locationPosition.
                if (presetOperation == 1) {
                    val preset: PresetSelect = getModel()
                    locationPosition = modelPosition
                    XPopup.Builder(this@LocationFragment.context).asCustom(LocationBottomPopup(
                        requireContext(),
                        getString(R.string.modify_location),
                        object : LocationBottomPopup.OnEditListener {
                            override fun edit() {
                                presetManager?.editPreset(0, preset.preset.Id)
                            }

                            override fun delete() {
                                presetManager?.clearPreset(0, preset.preset.Id)
                            }
                        })).show()
                }
            }
            onClick(R.id.tv_tour_point) {
                val preset: PresetSelect = getModel()
                // Adds or removes the preset in tour 0. The loading indicator stays until the next
                // reply reaches onFunSDKResult, which always hides it first.
                if (preset.canSelect) {
                    showLoading()
                    if (preset.selected) {
                        presetManager?.controlTour(0, preset.preset.Id, 0, "DeleteTour")
                    } else {
                        presetManager?.controlTour(0, preset.preset.Id, 0, "AddTour")
                    }
                }
            }
        }.models = mPresetList
        binding.pageRefresh.setEmptyLayout(R.layout.layout_location_empty)
        binding.tvLocationAdd.setOnClickListener {
            // lowest free preset id from 1 to 9, 0 if all are taken
            var preset = 0
            // For example, with ids 1, 2 and 4 taken this picks 3; with an empty list it picks 1.
            for (i in 1..9) {
                if (mPresetList != null && mPresetList.size > 0) {
                    if (!mPresetList.any { preset -> preset.preset.Id == i }) {
                        preset = i
                        break
                    }
                } else {
                    preset = 1
                    break
                }
            }
            if (preset == 0) {
                Toaster.show(getString(R.string.location_most_nine))
                return@setOnClickListener
            }
            val finalPreset = preset
            // A null name from the dialog becomes the default "location_position" text for that
            // id.
            LocationNameDialog(requireContext(), null, LocationNameDialog.OnCloseListener { name: String? ->
                addLocation(finalPreset, name ?: format(getString(R.string.location_position), finalPreset))
            }).show()
        }
        binding.tvLocationEdit.setOnClickListener {
            val intent = Intent(context, LocationEditActivity::class.java)
            intent.putExtra("devId", deviceModel.iccid)
            startActivity(intent)
        }
        binding.tvLocationSort.setOnClickListener {
            sort = !sort
            // The label shows the order that is now active; the list itself is reversed in place,
            // so the adapter needs no new model list.
            binding.tvLocationSort.text = getString(if (sort) R.string.positive_sequence else R.string.inverted_sequence)
            mPresetList.reverse()
            binding.recyclerLocation.adapter?.notifyDataSetChanged()
        }
        binding.tvLocationTip.setOnClickListener {
            XPopup.Builder(requireContext())
                .asCustom(
                    CustomPopup(
                        requireContext(),
                        if (presetOperation == 1) getString(R.string.add_position_tips) else getString(R.string.positioning_cruise_tips),
                        CustomPopup.OnRightClickListener {}
                    )
                )
                .show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addLocation(preset: Int, name: String) {
        val devConfigInfo = DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any> {
            override fun onFailed(devId: String, msgId: Int, jsonName: String, errorId: Int) {
                Timber.e("addLocation onFailed $errorId")
            }

            override fun onSuccess(devId: String, operationType: Int, result: Any?) {
                Timber.e("addLocation onSuccess $result")
                val fileName = "${deviceModel.iccid}_$preset.jpg"
                val imagePath = App.PATH_PHOTO_TEMP + File.separator + fileName
                (activity as CameraMonitorActivity).mediaManager?.playerAttribute?.let {
                    FunSDK.MediaGetThumbnail(it.playHandle, imagePath, 0)
                }
                val configGetPreset = ConfigGetPreset()
                configGetPreset.Id = preset
                configGetPreset.PresetName = name
                mPresetList.add(PresetSelect(presetOperation, false, 0, preset = configGetPreset))
                binding.pageRefresh.showContent()
                binding.recyclerLocation.adapter?.notifyDataSetChanged()
            }
        })
        val bean = OPPTZControlBean()
        bean.Command = "SetPreset"
        bean.Parameter.Channel = 0
        bean.Parameter.Preset = preset
        bean.Parameter.PresetName = name

        val jsonData = HandleConfigData.getSendData("OPPTZControl", "0x08", bean)
        devConfigInfo.jsonName = "OPPTZControl"
        devConfigInfo.cmdId = 1400
        devConfigInfo.jsonData = jsonData
        devConfigInfo.chnId = 0
        devConfigInfo.seq = 1
        Timber.e(jsonData)
        DeviceManager.getInstance().getDevConfigManager(deviceModel.iccid).setDevCmd(devConfigInfo)
    }

    /**
     * In tour mode the button is active only when the last tour reply held exactly 3 points: it
     * gets the main background and white text, and a tap sends StartTour or StopTour for tour 0
     * depending on isTouring. Otherwise it is greyed out.
     */
    private fun refreshTourState() {
        when (presetOperation) {
            1 -> {
                binding.tvTour.visibility = View.GONE
            }

            2 -> {
                binding.tvTour.visibility = View.VISIBLE
                if (tourList.isEmpty().not() && tourList.size == 3) {
                    binding.tvTour.text = getString(if (isTouring) R.string.stop_cruise else R.string.start_cruise)
                    binding.tvTour.setBackgroundResource(R.drawable.shape_button_main_20_bg)
                    binding.tvTour.setTextColor(resources.getColor(R.color.white))
                    binding.tvTour.setOnClickListener {
                        presetManager?.controlTour(0, 0, 0, if (isTouring) "StopTour" else "StartTour")
                    }
                } else {
                    binding.tvTour.setBackgroundResource(R.drawable.shape_button_gray_line_20_bg)
                    binding.tvTour.setTextColor(resources.getColor(R.color.color_b3))
                }
            }
        }
    }

    /**
     * Both listener methods do nothing here; the manager's results are handled in onFunSDKResult
     * instead.
     */
    override fun onFailed(devId: String?, msgId: Int, jsonName: String?, errorId: Int) {}

    override fun onSuccess(devId: String?, operationType: Int, result: Any?) {}

    @SuppressLint("NotifyDataSetChanged")
    override fun onFunSDKResult(message: Message, msgContent: MsgContent) {
        hideLoading()
        if ("Uart.PTZPreset" == msgContent.str) {
            mPresetList.clear()
            val data = HandleConfigData<Any>()
            val presetInfoList = if (data.getDataObj(G.ToString(msgContent.pData), ConfigGetPreset::class.java)) data.obj as MutableList<ConfigGetPreset> else null
            if (presetInfoList != null) {
                presetInfoList.forEach {
                    // Ids of 10 and above are left out, which keeps the list to the 1 to 9 range
                    // that the add button picks from.
                    if (it.Id < 10) {
                        mPresetList.add(PresetSelect(presetOperation, false, 0, preset = it))
                    }
                }
            }
            // In tour mode the panel waits for getTourList, so that the tour marks are known
            // before it appears.
            when (presetOperation) {
                1 -> {
                    viewAnimator(binding.content)
                    refreshTourState()
                    binding.recyclerLocation.models = mPresetList
                    if (mPresetList.size == 0) {
                        binding.pageRefresh.showEmpty()
                    }
                    binding.recyclerLocation.adapter?.notifyDataSetChanged()
                }

                2 -> {
                    getTourList()
                }

                else -> {
                    binding.recyclerLocation.adapter?.notifyDataSetChanged()
                }
            }
        } else if ("OPPTZControl" == msgContent.str) {
            // Seq 4 is ignored. Seq 2 removes the row at locationPosition when arg1 is not
            // negative, seq 3 refreshes that row's thumbnail, seq 6 and 10 reload the tour, and
            // seq 7 marks the tour as running.
            if (msgContent.seq == 4) {
                return
            } else if (msgContent.seq == 2) {
                if (message.arg1 >= 0) {
                    mPresetList.removeAt(locationPosition)
                    if (mPresetList.size == 0){
                        binding.pageRefresh.showEmpty()
                    }
                    binding.recyclerLocation.adapter?.notifyItemRemoved(locationPosition)
                }
            } else if (msgContent.seq == 3) {
                // Overwrites the same file that onBind reads, and notifyItemChanged makes the row
                // load it again.
                val imagePath = App.PATH_PHOTO_TEMP + File.separator + "${deviceModel.iccid}_${mPresetList[locationPosition].preset.Id}.jpg"
                (activity as CameraMonitorActivity).mediaManager?.playerAttribute?.let {
                    FunSDK.MediaGetThumbnail(it.playHandle, imagePath, 0)
                }
                binding.recyclerLocation.adapter?.notifyItemChanged(locationPosition)
            } else if (msgContent.seq == 6 || msgContent.seq == 10) {
                getTourList()
            } else if (msgContent.seq == 7) {
                isTouring = true
                binding.tvTour.text = getString(R.string.stop_cruise)
            }
        } else if (message.what == 5105 && message.arg1 == 2141) {
            isTouring = false
            binding.tvTour.text = getString(R.string.start_cruise)
        }
    }
}
