/*
 * Tapping a ratio row makes it the fragment's current ratio and redraws every row so the selection
 * moves.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.brv.BindingAdapter

internal class RatioOnClick(
    private val fragment: CreationVideoFragment,
    private val adapter: BindingAdapter
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        position: Int
    ) {

        val value = holder.getModel<String>()

        // Tapping the already selected ratio does nothing and skips the redraw.
        if (value == fragment.currentRatio) {
            return
        }

        fragment.currentRatio = value

        adapter.notifyDataSetChanged()
    }
}
