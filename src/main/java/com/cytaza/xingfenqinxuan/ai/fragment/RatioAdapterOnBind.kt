/*
 * Binds a ratio string to a spec row: the ratio image is shown, shaped by that string with its
 * long side set to 24, and labelled with it.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import android.view.View
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.databinding.ItemAiCreationSpecBinding
import kotlin.jvm.internal.Lambda

internal class RatioAdapterOnBind(private val fragment: CreationPhotoFragment) : Lambda<Unit>(1),
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        val binding = onBind.getBinding<ItemAiCreationSpecBinding>()
        val model = onBind.getModel<String>()
        binding.ratioImage.visibility = View.VISIBLE
        binding.ratioImage.setRatio(model)
        binding.ratioImage.setMaxLongSide(24f)
        binding.tvSpec.text = model
        // Only the row equal to the fragment's currentRatio is selected; every other row is
        // cleared on rebind.
        binding.item.isSelected = model == fragment.currentRatio
    }

}
