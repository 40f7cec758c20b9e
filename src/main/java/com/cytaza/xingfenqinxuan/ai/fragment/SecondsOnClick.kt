/*
 * Tapping a duration row stores the new seconds on the fragment and its coordinator. It then calls
 * the fragment's updatePoints and redraws every row so the selection moves.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.brv.BindingAdapter

internal class SecondsOnClick(
    private val fragment: CreationVideoFragment,
    private val adapter: BindingAdapter
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        position: Int
    ) {

        val value = holder.getModel<Int>()

        // Tapping the current value returns early, with no update or redraw.
        if (value == fragment.currentSeconds) return

        fragment.currentSeconds = value

        fragment.coordinator.selectedUnitValue =
            fragment.currentSeconds

        fragment.updatePoints()

        adapter.notifyDataSetChanged()
    }
}
