// Stand-in for the unserved library drake StateLayout (com.drake.statelayout): the layouts every StateLayout uses by default.
package com.drake.statelayout

import android.view.View
import androidx.annotation.LayoutRes

object StateConfig {
    internal var emptyLayout = View.NO_ID
    private var errorLayout = View.NO_ID
    private var loadingLayout = View.NO_ID
    private var onLoading: (View.(Any?) -> Unit)? = null

    fun setEmptyLayout(@LayoutRes layout: Int) {
        emptyLayout = layout
    }

    /**
     * This stub never shows the stored layout; the library's StateLayout inflates it in showError.
     */
    fun setErrorLayout(@LayoutRes layout: Int) {
        errorLayout = layout
    }

    fun setLoadingLayout(@LayoutRes layout: Int) {
        loadingLayout = layout
    }

    fun onLoading(block: View.(Any?) -> Unit) {
        onLoading = block
    }
}
