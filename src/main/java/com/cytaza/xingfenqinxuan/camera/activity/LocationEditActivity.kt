/*
 * Lists the PTZ presets of one device, each row with its cached snapshot and name, and lets the
 * user rename or delete them. initData fetches the preset config into mPresetList, the list behind
 * the RecyclerView, and the row binder draws each PresetSelect from its mode and selected flags. A
 * tap opens a rename/delete popup in view mode 1 or toggles selection in edit mode 2, and
 * changeMode switches between the modes. Rename and delete requests go through PresetManager.
 * Their results arrive in onFunSDKResult, which reads the newName and locationPosition set just
 * before each request.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.graphics.BitmapFactory
import android.os.Message
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.camera.LocationBottomPopup
import com.cytaza.xingfenqinxuan.camera.LocationNameDialog
import com.cytaza.xingfenqinxuan.camera.PresetSelect
import com.cytaza.xingfenqinxuan.databinding.ActivityLocationEditBinding
import com.cytaza.xingfenqinxuan.databinding.ItemLocationEditBinding
import com.lib.MsgContent
import com.lib.sdk.bean.HandleConfigData
import com.lib.sdk.bean.preset.ConfigGetPreset
import com.lxj.xpopup.XPopup
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo
import com.manager.device.config.DevConfigManager
import com.manager.device.config.preset.PresetManager
import com.utils.FileUtils
import okhttp3.internal.format
import timber.log.Timber
import java.io.File

class LocationEditActivity : BaseTitleActivity(titleResId = R.string.edit_position),
    DevConfigManager.OnDevConfigResultListener {
    lateinit var devId: String
    /**
     * Lateinit and assigned only in initView, so getLayout throws if it runs before initView.
     */
    lateinit var tBinding: ActivityLocationEditBinding
    /**
     * Built with this activity as its listener; onFunSDKResult matches its rename and clear
     * results by the "OPPTZControl" tag.
     */
    var presetManager: PresetManager? = null
    /**
     * Backing list of the adapter; rows are changed in place and then redrawn with notify calls,
     * so indexes here match adapter positions.
     */
    private val mPresetList = mutableListOf<PresetSelect>()
    var mode: Int = 1 //1:查看 2：编辑
    private var isSelectAll = false //是否全选
    var newName = "" //当前修改的位置名称
    /**
     * Set before each rename or clear request and read back when the result arrives, so only one
     * request should be outstanding at a time.
     */
    var locationPosition = 0 //当前操作的位置
    override fun getLayout() = tBinding
    override fun initView() {
        tBinding = ActivityLocationEditBinding.inflate(layoutInflater)
        devId = intent.getStringExtra("devId").toString()
        presetManager = PresetManager(devId, this)
        binding.ivRight.visibility = View.VISIBLE
        binding.ivRight.setImageResource(R.drawable.ic_location_edit)
        binding.ivRight.setOnClickListener {
            changeMode()
        }

        //绑定位置数据适配器
        tBinding.recyclerLocation.linear().setup {
            addType<PresetSelect>(R.layout.item_location_edit)
            onBind {
                val model = getModel<PresetSelect>()
                val tbinding = getBinding<ItemLocationEditBinding>()
                //加载ipc截图
                val str = StringBuilder()
                // Builds the snapshot file name from device and preset id, e.g. device "abc" with
                // preset 3 gives "abc_3.jpg" under App.PATH_PHOTO_TEMP.
                str.append(devId).append("_")
                    .append(model.preset.Id).append(".").append("jpg")
                val pathStr = str.toString()
                val picPath = FileUtils.filePathFormat(
                    App.PATH_PHOTO_TEMP
                            + File.separator
                            + pathStr
                )
                Timber.e("onVideoBufferEnd: $picPath")
                // A missing or unreadable file decodes to null, which falls back to the default
                // picture.
                if (BitmapFactory.decodeFile(picPath) != null) {
                    val bitmap = BitmapFactory.decodeFile(picPath)
                    tbinding.ivLocation.setImageBitmap(bitmap)
                } else {
                    //设置默认图片
                    tbinding.ivLocation.setImageResource(R.drawable.ic_alarm_default)
                }
                // An unnamed preset gets a label built from its id, and the label is also written
                // into the model so the rename dialog starts with it.
                if (model.preset.PresetName == null || model.preset.PresetName.isEmpty()) {
                    model.preset.PresetName =
                        format(getString(R.string.location_position), model.preset.Id)
                    tbinding.tvName.setText(format(getString(R.string.location_position), model.preset.Id))
                } else {
                    tbinding.tvName.setText(model.preset.PresetName)
                }


                // Only edit mode shows the check mark; any other mode hides it.
                when (model.mode) {
                    2 -> {
                        tbinding.ivSelect.visibility = View.VISIBLE
                        if (model.selected) {
                            tbinding.ivSelect.setImageResource(R.drawable.ic_check_sel)
                        } else {
                            tbinding.ivSelect.setImageResource(R.drawable.ic_check_nor)
                        }
                    }
                    else -> {
                        tbinding.ivSelect.visibility = View.GONE
                    }
                }
            }

            onClick(R.id.item) {
                val model = getModel<PresetSelect>()
                // Remembered so the rename or clear result can be applied to this row.
                locationPosition = modelPosition
                if (mode == 1) {
                    XPopup.Builder(this@LocationEditActivity)
                        .asCustom(LocationBottomPopup(this@LocationEditActivity, getString(R.string.rename), object : LocationBottomPopup.OnEditListener {
                            override fun edit() {
                                //修改名称
                                LocationNameDialog(this@LocationEditActivity, model.preset.PresetName) { name ->
                                    if (name == null) {
                                        Toaster.show(getString(R.string.please_enter_content))
                                    } else {
                                        // An unchanged name sends no request, so no result comes
                                        // back and newName keeps its old value.
                                        if (name != model.preset.PresetName) {
                                            newName = name
                                            presetManager?.modifyPresetName(0, model.preset.Id, name)
                                        }
                                    }
                                }.show()
                            }

                            override fun delete() {
                                // No loading indicator is shown here. hideLoading is still called
                                // when the result arrives.
                                presetManager?.clearPreset(0, model.preset.Id)
                            }

                        }))
                        .show()

                } else {
                    // In edit mode a tap only toggles selection; nothing is sent to the device
                    // until the delete button is pressed.
                    model.selected = !model.selected
                    notifyItemChanged(modelPosition)
                }
            }
        }
        tBinding.recyclerLocation.models = mPresetList
        tBinding.stateLayout.setEmptyLayout(R.layout.layout_location_empty)
        tBinding.tvSelectAll.setOnClickListener {
            isSelectAll = !isSelectAll
            // Sets every row to the same state, so a second press clears all selections again.
            mPresetList.forEachIndexed { index, presetSelect -> presetSelect.selected = isSelectAll }
            tBinding.recyclerLocation.adapter?.notifyDataSetChanged()
        }
        tBinding.tvCancel.setOnClickListener { changeMode() }
        // Only the first selected preset is cleared here. onFunSDKResult starts the next one after
        // each successful result, so deletions run one by one.
        tBinding.tvDelete.setOnClickListener {
            var isSelected = false
            run loop@{
                mPresetList.forEachIndexed { index, presetSelect ->
                    if (presetSelect.selected) {
                        isSelected = true
                        locationPosition = index
                        showLoading()
                        presetManager?.clearPreset(0, presetSelect.preset.Id)
                        // Leaves the outer run block, stopping the scan after the first selected
                        // row.
                        return@loop
                    }
                }
            }
            // Nothing selected means no request is sent, so no loading indicator is started.
            if (!isSelected) {
                Toaster.show(getString(R.string.select_delete_location))
            }
        }
    }

    override fun initData() {
        // Emptied first so a repeated load does not duplicate rows.
        mPresetList.clear()
        val info = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<Any> {
            override fun onSuccess(deviceIds: String, msgId: Int, result: Any) {
                hideLoading()
                println("result:"+result)
                if (result is String) {
                    val data = HandleConfigData<Any>()
                    val preset: MutableList<ConfigGetPreset>? =
                        if (data.getDataObj(result, ConfigGetPreset::class.java)) {
                            data.obj as MutableList<ConfigGetPreset>
                        } else {
                            null
                        }
                    if (preset != null) {
                        for (p in preset) {
                            // Presets with id 10 or above are left out; for example, ids 2, 9 and
                            // 12 yield two rows.
                            if (p.Id < 10) {
                                // New rows take the current mode and start unselected.
                                mPresetList.add(PresetSelect(mode, false, 0, preset = p))
                            }

                        }
                    }
                    tBinding.recyclerLocation.models = mPresetList

                    if (mPresetList.isEmpty()) {
                        tBinding.stateLayout.showEmpty()
                    }
                }
            }

            override fun onFailed(
                deviceIds: String,
                msgId: Int,
                errStr: String,
                errId: Int
            ) {
                hideLoading()
            }
        })
        // Requests the "Uart.PTZPreset" configuration on channel 0; the answer comes back to the
        // listener above.
        info.setJsonName("Uart.PTZPreset")
        info.setChnId(0)
        DeviceManager.getInstance().getDevConfigManager(devId)
            .getDevConfig(info)
    }

    private fun changeMode() {
        if (mode == 1) {
            mode = 2
            binding.ivRight.setImageResource(R.drawable.ic_location_selected)
            tBinding.layEdit.visibility = View.VISIBLE
        } else {
            mode = 1
            binding.ivRight.setImageResource(R.drawable.ic_location_edit)
            tBinding.layEdit.visibility = View.GONE
        }
        // Every mode switch clears all selections, so entering or leaving edit mode never carries
        // old picks.
        mPresetList.forEachIndexed { index, presetSelect ->
            presetSelect.mode = mode
            presetSelect.selected = false
        }
        tBinding.recyclerLocation.adapter?.notifyDataSetChanged()
    }

    /**
     * Config results for this screen arrive through the listener made in initData, so this
     * callback does nothing.
     */
    override fun onSuccess(p0: String?, p1: Int, p2: Any?) {

    }

    override fun onFailed(p0: String?, p1: Int, p2: String?, p3: Int) {
    }

    override fun onFunSDKResult(message: Message, msgContent: MsgContent) {
        if ("OPPTZControl" == msgContent.str) {
            when (msgContent.seq) {
                // Rename result: the pending newName is written into the row at locationPosition
                // without checking arg1.
                0x00000004 -> {
                    mPresetList[locationPosition].preset.PresetName = newName
                    tBinding.recyclerLocation.adapter?.notifyItemChanged(locationPosition)
                }
                0x00000002 -> {
                    // A negative arg1 leaves the list unchanged and only stops the loading
                    // indicator.
                    if (message.arg1 >= 0) {
                        // Removing shifts later rows down, which is why the next selected row is
                        // found by scanning again rather than by a saved index. For example, with
                        // rows 1 and 3 selected, row 1 goes first, and the former row 3 is then
                        // found at index 2.
                        mPresetList.removeAt(locationPosition)
                        tBinding.recyclerLocation.adapter?.notifyItemRemoved(locationPosition)
                        //编辑模式批量删除
                        if (mode != 1) {
                            var isSelected = false
                            run loop@{
                                mPresetList.forEachIndexed { index, presetSelect ->
                                    if (presetSelect.selected) {
                                        isSelected = true
                                        locationPosition = index
                                        presetManager?.clearPreset(0, presetSelect.preset.Id)
                                        presetSelect.selected = false
                                        return@loop
                                    }
                                }
                            }
                            // No more selected rows means the batch is done.
                            if (!isSelected) {
                                hideLoading()
                            }
                        } else {
                            hideLoading()
                        }

                        // When the last preset is gone, mode is set to 2 so that changeMode flips
                        // it back to 1, leaving edit mode and hiding the edit bar.
                        if (mPresetList.size == 0) {
                            tBinding.stateLayout.showEmpty()
                            //退出编辑模式
                            mode = 2
                            changeMode()
                        }
                    } else {
                        hideLoading()
                    }
                }
            }
        }
    }
}
