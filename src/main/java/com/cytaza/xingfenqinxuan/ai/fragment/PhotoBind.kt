/*
 * Loads a local file's uri into a photo row's image, center-cropped and with rounded corners.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.databinding.ItemAiCreationPhotoBinding
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.zhongjh.common.entity.LocalFile

internal class PhotoBind(
    private val fragment: CreationVideoFragment
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<ItemAiCreationPhotoBinding>()
        val model = holder.getModel<LocalFile>()
        // Uses the fragment's context, so the fragment must be attached when rows bind, because
        // requireContext throws otherwise.
        Glide.with(fragment.requireContext())
            .load(model.getUri())
            .transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(8)))
            .into(binding.ivLocal)
    }
}
