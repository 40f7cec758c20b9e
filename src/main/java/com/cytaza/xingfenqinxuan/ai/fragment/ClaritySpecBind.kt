/*
 * Binds one clarity spec string into a row. It hides the ratio image, shows the spec text, and
 * marks the row selected only when the spec equals the fragment's current clarity.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import android.view.View
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.databinding.ItemAiCreationSpecBinding

internal class ClaritySpecBind(
    private val fragment: CreationPhotoFragment
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<ItemAiCreationSpecBinding>()
        val spec = holder.getModel<String>()
        binding.ratioImage.visibility = View.GONE
        binding.tvSpec.text = spec
        binding.item.isSelected = spec == fragment.currentClarity
    }
}
