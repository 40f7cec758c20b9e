/*
 * Click handler that calls HomeFragment.cameraJump with the row's DeviceModel,
 * holder.modelPosition and a third argument of 2.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.model.DeviceModel

class OnClickCameraType2(private val fragment: HomeFragment):
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, itemIndex: Int) {
        val model = holder.getModel<DeviceModel>()
        fragment.cameraJump(model, holder.modelPosition,2)
    }
}
