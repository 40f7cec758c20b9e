/*
 * Removes a photo from the fragment's list when its remove action fires, animates the row out, and
 * shows the add area again once fewer than nine photos remain.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import android.view.View
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.databinding.FragmentAiCreationVideoBinding
import timber.log.Timber

internal class PhotoRemove(
    private val fragment: CreationVideoFragment,
    private val adapter: BindingAdapter
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        fragment.photoList.removeAt(p1.modelPosition)
        adapter.notifyItemRemoved(p1.modelPosition)
        if (fragment.photoList.size < 9)
            (fragment.binding as FragmentAiCreationVideoBinding).layPhotoAdd.visibility = View.VISIBLE
        // Logs the uri of every photo still in the list.
        for (localFile in fragment.photoList) {
            Timber.e("photo = " + localFile.getUri())
        }
    }
}
