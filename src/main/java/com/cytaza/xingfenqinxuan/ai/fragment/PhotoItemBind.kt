/*
 * Binds a picked local photo into a grid cell by loading the file's URI with Glide into the item's
 * image view.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.databinding.ItemAiCreationPhotoBinding
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.zhongjh.common.entity.LocalFile

internal class PhotoItemBind(
    private val fragment: CreationPhotoFragment
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<ItemAiCreationPhotoBinding>()
        val localFile = holder.getModel<LocalFile>()
        // CenterCrop runs before RoundedCorners, so the image first fills the cell and the corners
        // are then rounded on the cropped result. dip2px turns the 8 dp radius into pixels for the
        // current screen.
        Glide.with(fragment.requireContext())
            .load(localFile.uri)
            .transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(8)))
            .into(binding.ivLocal)
    }
}
