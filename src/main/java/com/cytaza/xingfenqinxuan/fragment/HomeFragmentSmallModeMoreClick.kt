/*
 * Forwards a tap on a small-mode row's more button to the fragment, passing the row's model and
 * adapter position.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.model.DeviceModel

/**
 * 小图模式更多按钮
 */
internal class HomeFragmentSmallModeMoreClick(private val fragment: HomeFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val model = holder.getModel<DeviceModel>()
        fragment.cameraMoreClick(model, holder.modelPosition)
    }

}
