/*
 * Lets the user browse, rename and delete a camera's saved preset positions, shown as a
 * picture-and-name list with a browse mode and a multi-select edit mode. The camera from the
 * intent goes to ShiYunCameraViewModel, which loads presets and reports rename and delete results
 * through LiveData observed in initData. In browse mode a row tap opens a rename/delete popup for
 * one preset. In edit mode taps toggle checkboxes, and delete starts a chain that removes selected
 * presets one request at a time. The mode lives both here and in every PresetSelectModel: click
 * handling reads this field, row binding reads the model.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.camera.LocationBottomPopup
import com.cytaza.xingfenqinxuan.camera.LocationNameDialog
import com.cytaza.xingfenqinxuan.databinding.ActivityLocationEditBinding
import com.cytaza.xingfenqinxuan.databinding.ItemLocationEditBinding
import com.lxj.xpopup.XPopup
import okhttp3.internal.format

class LocationEditActivity : BaseTitleActivity(titleResId = R.string.edit_position) {
    lateinit var tBinding: ActivityLocationEditBinding
    lateinit var viewModel: ShiYunCameraViewModel
    /**
     * Flipped by each select-all press and written to every row, so a second press clears all
     * selections.
     */
    private var isSelectAll = false
    private var mPresetList: MutableList<PresetSelectModel> = mutableListOf()
    private var mode = 1  //1浏览，2编辑
    private var cameraModel: GetDeviceListRes.CameraModel? = null

    private var locationPosition = 0  //点击编辑的位置
    private var newName = ""

    /**
     * Returns the lateinit tBinding, assigned only in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityLocationEditBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[ShiYunCameraViewModel::class.java]
        // The cast is to a nullable type, so a missing extra yields null rather than throwing.
        cameraModel = intent.getSerializableExtra("INTENT_KEY_CAMERA_MODE") as GetDeviceListRes.CameraModel?
        viewModel.cameraModel = cameraModel

        //标题右侧图标，控制布局显隐
        binding.ivRight.visibility = View.VISIBLE
        binding.ivRight.setImageResource(R.drawable.ic_location_edit)
        binding.ivRight.setOnClickListener {
            changeMode()
        }

        tBinding.recyclerLocation.linear().setup {
            addType<PresetSelectModel> { R.layout.item_location_edit }
            onBind {
                val model: PresetSelectModel = this.getModel() as PresetSelectModel
                val binding: ItemLocationEditBinding = getBinding<ItemLocationEditBinding>()
                Glide.with(context).load(model.preset.picPath).placeholder(R.drawable.ic_alarm_default).into(binding.ivLocation)
                if (!model.preset.name.isNullOrEmpty()) {
                    binding.tvName.setText(model.preset.name)
                } else {
                    // An unnamed preset gets a default label from the location_position format and
                    // its presetIndex. The label is written back into the model, so the rename
                    // dialog is prefilled with it and the unchanged-name check compares against
                    // it.
                    model.preset.name = format(getString(R.string.location_position), model.preset.presetIndex)
                    binding.tvName.setText(format(getString(R.string.location_position), model.preset.presetIndex))
                }
                if (model.mode == 2) {
                    binding.ivSelect.visibility = View.VISIBLE
                    if (model.selected) {
                        binding.ivSelect.setImageResource(R.drawable.ic_check_sel)
                    } else {
                        binding.ivSelect.setImageResource(R.drawable.ic_check_nor)
                    }
                } else {
                    binding.ivSelect.visibility = View.GONE
                }
            }
            onClick(R.id.item) {
                val model: PresetSelectModel = this.getModel() as PresetSelectModel
                locationPosition = modelPosition
                // In browse mode the tap opens a bottom popup offering rename and delete for this
                // single preset.
                if (mode == 1) {
                    XPopup.Builder(this@LocationEditActivity)
                        .asCustom(
                            LocationBottomPopup(this@LocationEditActivity,
                                getString(R.string.rename),
                                object : LocationBottomPopup.OnEditListener {
                                    override fun edit() {
                                        LocationNameDialog(this@LocationEditActivity,
                                            model.preset.name) { name ->
                                            if (name == null) {
                                                Toaster.show(getString(R.string.please_enter_content))
                                            } else {
                                                // An unchanged name sends nothing. Otherwise the row
                                                // position goes along, so the editPosition observer
                                                // can rebind that row.
                                                if (name != model.preset.name) {
                                                    newName = name
                                                    viewModel.updateCollectionName(model.preset.presetIndex, name, modelPosition)
                                                }
                                            }
                                        }.show()
                                    }

                                    override fun delete() {
                                        // The result arrives in the deletePosition observer, which
                                        // in mode 1 only hides the loading state.
                                        viewModel.deleteCollection(model.preset.presetIndex, modelPosition)
                                    }
                                })
                        ).show()
                } else {
                    // In edit mode a tap only toggles this row's selection and rebinds it to swap
                    // the checkbox icon.
                    model.selected = !model.selected
                    notifyItemChanged(modelPosition)
                }
            }
        }
        tBinding.recyclerLocation.models = mPresetList
        tBinding.stateLayout.setEmptyLayout(R.layout.layout_location_empty)

        tBinding.tvSelectAll.setOnClickListener {
            isSelectAll = !isSelectAll
            val count = mPresetList.size
            for (i in 0 until count) {
                mPresetList[i].selected = isSelectAll
            }
            // A full rebind redraws every checkbox at once.
            tBinding.recyclerLocation.adapter?.notifyDataSetChanged()
        }
        tBinding.tvCancel.setOnClickListener {
            changeMode()
        }
        // Only the first selected preset is deleted here; the deletePosition observer then finds
        // and deletes the next one. With two rows selected, this sends the first, and the second
        // is sent once the first result arrives.
        tBinding.tvDelete.setOnClickListener {
            val count = mPresetList.size
            var hasSel = false
            for (i in 0 until count) {
                if (mPresetList[i].selected) {
                    locationPosition = i
                    hasSel = true
                    showLoading()
                    viewModel.deleteCollection(mPresetList[i].preset.presetIndex, i)
                    break
                }
            }
            if (!hasSel) {
                Toaster.show(getString(R.string.select_delete_location))
            }
        }
    }

    override fun initData() {
        mPresetList.clear()
        // Tagged "edit" because the observer below accepts a list only while presetListType is
        // "edit", ignoring lists loaded for other purposes.
        viewModel.getPresetList("edit")

        viewModel.presetList.observe(this) {
            if (it != null && viewModel.presetListType == "edit") {
                // The delivered list itself becomes mPresetList and the adapter's models, so mode
                // and selection flags set on it are what the rows render.
                mPresetList = it as MutableList<PresetSelectModel>
                tBinding.recyclerLocation.models = mPresetList
                if (mPresetList.isEmpty()) {
                    tBinding.stateLayout.showEmpty()
                }
            }
        }

        // A null position means the rename failed; otherwise only that row is rebound.
        viewModel.editPosition.observe(this) {
            if (it == null) {
                Toaster.show(getString(R.string.setting_fail))
            } else {
                //刷新列表
                tBinding.recyclerLocation.adapter?.notifyItemChanged(it)
            }
        }

        // Null means the delete failed, which also ends a multi-delete chain because no further
        // request is sent.
        viewModel.deletePosition.observe(this) {
            if (it == null) {
                Toaster.show(getString(R.string.failed))
                hideLoading()
            } else {
                //刷新列表
                if (viewModel.presetList.value?.size == 0) {
                    tBinding.stateLayout.showEmpty()
                    hideLoading()
                } else {
                    tBinding.recyclerLocation.adapter?.notifyItemRemoved(it)
                    if (mode == 1) {
                        hideLoading()
                    } else if (mode == 2) {
                        // In edit mode the next selected preset, if any, is deleted at its current
                        // index; the chain stops when no row is still selected.
                        if (mPresetList.size > 0) {
                            for (i in 0 until mPresetList.size) {
                                if (mPresetList[i].selected) {
                                    locationPosition = i
                                    viewModel.deleteCollection(mPresetList[i].preset.presetIndex, i)
                                    break
                                }
                            }
                            hideLoading()
                        }
                    }
                }
            }
        }
    }

    private fun changeMode() {
        // With no presets the mode never changes, so the edit bar cannot open on an empty list.
        if (mPresetList.size <= 0) {
            return
        }
        if (mode == 1) {
            mode = 2
            binding.ivRight.setImageResource(R.drawable.ic_location_selected)
            tBinding.layEdit.visibility = View.VISIBLE
        } else {
            mode = 1
            binding.ivRight.setImageResource(R.drawable.ic_location_edit)
            tBinding.layEdit.visibility = View.GONE
        }
        // Each model gets the new mode and loses its selection, since onBind reads model.mode and
        // model.selected to show or hide checkboxes.
        for (model in mPresetList) {
            model.mode = mode
            model.selected = false
        }
        tBinding.recyclerLocation.adapter?.notifyDataSetChanged()
    }
}
