/*
 * Click handler that passes the row's DeviceModel and holder.modelPosition to HomeFragment.cloud.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.model.DeviceModel

class OnClickCloud(private val fragment: HomeFragment):
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, itemIndex: Int) {
        val model = holder.getModel<DeviceModel>()
        fragment.cloud(model, holder.modelPosition)
    }
}
