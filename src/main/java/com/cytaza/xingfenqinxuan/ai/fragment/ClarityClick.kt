/*
 * Handles a tap on a clarity row by making it the current clarity, passing it to the coordinator
 * as the selected resolution, updating points and rebinding the list.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.brv.BindingAdapter

internal class ClarityClick(
    private val fragment: CreationVideoFragment,
    private val adapter: BindingAdapter
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        val clarity = p1.getModel<String>()
        // Tapping the row that is already selected does nothing, so there is no point update and
        // no refresh.
        if (clarity == fragment.currentClarity) return
        fragment.currentClarity = clarity

        // 设置选中的分辨率
        fragment.coordinator.selectedResolution = fragment.currentClarity
        // 更新积分
        fragment.updatePoints()
        // Rebinds every row so ClarityBind clears the old highlight and sets the new one.
        adapter.notifyDataSetChanged()
    }
}
