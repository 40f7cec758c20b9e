/*
 * Handles a tap on a ratio row by storing its string as the fragment's currentRatio and redrawing
 * every row so the selection mark moves.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.brv.BindingAdapter
import kotlin.jvm.internal.Lambda

internal class RatioAdapterOnClick(
    private val fragment: CreationPhotoFragment,
    private val adapter: BindingAdapter
) : Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, index: Int) {
        val model = onClick.getModel<String>()
        // Tapping the already selected ratio does nothing.
        if (model == fragment.currentRatio) return
        fragment.currentRatio = model
        adapter.notifyDataSetChanged()
    }

}
