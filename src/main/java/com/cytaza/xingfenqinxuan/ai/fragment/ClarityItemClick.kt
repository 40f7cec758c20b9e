/*
 * Click handler for a clarity row. It makes the tapped spec string the fragment's clarity, copies
 * it to the coordinator, refreshes the points and redraws the list.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.brv.BindingAdapter

internal class ClarityItemClick(
    private val fragment: CreationPhotoFragment,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val spec = holder.getModel<String>()
        // Tapping the spec that is already selected does nothing.
        if (spec == fragment.currentClarity) {
            return
        }

        fragment.currentClarity = spec
        fragment.coordinator.selectedResolution = fragment.currentClarity
        fragment.updatePoints()
        // 数据发生变化
        adapter.notifyDataSetChanged()
    }
}
