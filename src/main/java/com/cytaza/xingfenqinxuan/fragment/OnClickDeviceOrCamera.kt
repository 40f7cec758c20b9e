/*
 * Routes a row click to HomeFragment by layout. Device rows go to deviceClick. Camera rows go to
 * shiyunCameraJump or cameraJump according to supplierApiType, passing holder.modelPosition. Other
 * layouts are ignored.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.model.DeviceModel
import timber.log.Timber

class OnClickDeviceOrCamera(private val fragment: HomeFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, itemIndex: Int) {
        when (holder.itemViewType) {
            R.layout.item_device -> {
                Timber.e("initRecyclerView: item_device")
                val model = holder.getModel<DeviceModel>()
                fragment.deviceClick(model)
            }
            R.layout.item_home_camera_large -> {
                val model = holder.getModel<DeviceModel>()
                Timber.e("deviceList ${fragment.deviceList.toString()}")
                // While fragment.deviceList is non-empty, both shi_yun and xiong_mai cameras are
                // routed. When it is empty, only xiong_mai reaches cameraJump and a shi_yun click
                // does nothing. Any other supplierApiType does nothing in either case.
                if (fragment.deviceList.size > 0) {
                    if (model.supplierApiType == "shi_yun") {
                        fragment.shiyunCameraJump(
                            model,
                            holder.modelPosition
                        )
                    } else if (model.supplierApiType == "xiong_mai") {
                        fragment.cameraJump(
                            model,
                            holder.modelPosition
                        )
                    }
                } else if (model.supplierApiType == "xiong_mai") {
                    fragment.cameraJump(
                        model,
                        holder.modelPosition
                    )
                }
            }
            else -> {}
        }
    }
}
