/*
 * Binds one clarity string into a spec row: the ratio image is hidden, the text shows the clarity,
 * and the row is selected only when it equals the fragment's current clarity.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import android.view.View
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.databinding.ItemAiCreationSpecBinding

internal class ClarityBind(private val fragment: CreationVideoFragment) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<ItemAiCreationSpecBinding>()
        val clarity = holder.getModel<String>()
        binding.ratioImage.visibility = View.GONE
        binding.tvSpec.text = clarity
        // The selection is recomputed on every bind, so a full refresh after the clarity changes
        // moves the highlight.
        binding.item.isSelected = clarity == fragment.currentClarity
    }
}
