// Stand-in for the unserved library drake StateLayout (com.drake.statelayout): shows its content or an empty layout over it.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children

open class StateLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var emptyLayout = View.NO_ID
    private var emptyView: View? = null

    fun setEmptyLayout(layout: Int) {
        emptyLayout = layout
        emptyView?.let { removeView(it) }
        emptyView = null
    }

    fun showEmpty() {
        val layout = if (emptyLayout != View.NO_ID) emptyLayout else StateConfig.emptyLayout
        val empty = emptyView ?: LayoutInflater.from(context).inflate(layout, this, false).also {
            emptyView = it
            addView(it)
        }
        children.forEach { it.visibility = if (it === empty) View.VISIBLE else View.GONE }
    }

    fun showContent() {
        children.forEach { it.visibility = if (it === emptyView) View.GONE else View.VISIBLE }
    }
}
