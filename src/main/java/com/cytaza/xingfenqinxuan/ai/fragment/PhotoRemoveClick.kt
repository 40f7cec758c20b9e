/*
 * Removes a photo when its delete control is tapped. It drops the file from the fragment's list,
 * tells the adapter which row went, and shows the add button again once fewer than nine photos
 * remain.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import android.view.View
import com.drake.brv.BindingAdapter
import com.zhongjh.common.entity.LocalFile
import timber.log.Timber

internal class PhotoRemoveClick(
    private val fragment: CreationPhotoFragment,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        fragment.photoList.removeAt(holder.modelPosition)
        adapter.notifyItemRemoved(holder.modelPosition)
        // For example, removing one of nine photos leaves eight, which is below the limit, so the
        // add button becomes visible.
        if (fragment.photoList.size < 9) {
            fragment.binding.layPhotoAdd.visibility = View.VISIBLE
        }
        // Logs every remaining photo at error level after the removal.
        for (file: LocalFile in fragment.photoList) {
            Timber.e("photo = $file")
        }
    }
}
