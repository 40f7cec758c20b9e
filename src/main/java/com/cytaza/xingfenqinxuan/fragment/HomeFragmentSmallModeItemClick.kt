/*
 * Routes taps on small-mode rows to the home fragment. Device rows go to deviceClick, and camera
 * rows are sent by supplierApiType to the matching jump method together with their adapter
 * position.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.model.DeviceModel
import timber.log.Timber

/**
 * 小图模式点击监听
 */
internal class HomeFragmentSmallModeItemClick(private val fragment: HomeFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        when (holder.itemViewType) {
            R.layout.item_device_small -> {
                Timber.e("initRecyclerView: item_device")
                val model = holder.getModel<DeviceModel>()
                fragment.deviceClick(model)
            }

            R.layout.item_home_camera_small -> {
                val model = holder.getModel<DeviceModel>()
                Timber.e("deviceList " + fragment.deviceList)
                // shi_yun cameras open only while the fragment's deviceList is non-empty, and a
                // camera with any other supplier type gets no action.
                if (fragment.deviceList.size > 0 && model.supplierApiType == "shi_yun") {
                    fragment.shiyunCameraJump(model, holder.modelPosition)
                } else if (model.supplierApiType == "xiong_mai") {
                    fragment.cameraJump(model, holder.modelPosition)
                }

            }
        }
    }

}
