/*
 * Binds one duration option into a list row. It hides the ratio preview and shows the number as
 * text. The row is marked selected when the number equals the fragment's current seconds.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import android.view.View
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.databinding.ItemAiCreationSpecBinding

internal class SecondsOnBind(
    private val fragment: CreationVideoFragment
) : Function1<BindingAdapter.BindingViewHolder, Unit> {

    override fun invoke(
        holder: BindingAdapter.BindingViewHolder
    ) {

        val binding = holder.getBinding<ItemAiCreationSpecBinding>()
        val spec = holder.getModel<Int>()

        binding.ratioImage.visibility = View.GONE
        binding.tvSpec.text = spec.toString()

        binding.item.isSelected =
            spec == fragment.currentSeconds
    }
}
