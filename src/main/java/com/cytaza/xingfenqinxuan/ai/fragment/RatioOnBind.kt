/*
 * Binds one aspect-ratio string into a list row. It shows the ratio preview icon drawn from that
 * string and labels the row with it. The row is marked selected when the string equals the
 * fragment's current ratio.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import android.view.View
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.databinding.ItemAiCreationSpecBinding

internal class RatioOnBind(
    private val fragment: CreationVideoFragment
) : Function1<BindingAdapter.BindingViewHolder, Unit> {

    override fun invoke(
        holder: BindingAdapter.BindingViewHolder
    ) {

        val binding = holder.getBinding<ItemAiCreationSpecBinding>()
        val spec = holder.getModel<String>()

        binding.ratioImage.visibility = View.VISIBLE

        binding.ratioImage.setRatio(spec)
        binding.ratioImage.setMaxLongSide(24f)

        binding.tvSpec.text = spec

        binding.item.isSelected =
            spec == fragment.currentRatio
    }
}
