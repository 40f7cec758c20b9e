// Stand-in for the unserved library drake BRV (com.drake.brv): a SmartRefreshLayout that pages a BindingAdapter list and wraps its content in a StateLayout.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent

open class PageRefreshLayout(context: Context, attrs: AttributeSet? = null) : SmartRefreshLayout(context, attrs) {
    var index = 1
    var stateLayout: StateLayout? = null
    var emptyLayout = View.NO_ID
        @JvmName("assignEmptyLayout") private set(value) {
            field = value
            stateLayout?.setEmptyLayout(value)
        }
    private var onRefresh: (PageRefreshLayout.(PageRefreshLayout) -> Unit)? = null

    init {
        setOnRefreshListener {
            index = 1
            onRefresh?.invoke(this, this)
        }
        setOnLoadMoreListener { onRefresh?.invoke(this, this) }
    }

    override fun onFinishInflate() {
        val content = (0 until childCount).map(::getChildAt).firstOrNull { it !is RefreshComponent }
        if (content != null) {
            val position = indexOfChild(content)
            removeViewAt(position)
            stateLayout = StateLayout(context).also {
                it.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                addView(it, position, content.layoutParams)
            }
        }
        super.onFinishInflate()
    }

    fun setEmptyLayout(layout: Int) {
        emptyLayout = layout
    }

    fun onRefresh(block: PageRefreshLayout.(PageRefreshLayout) -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun refresh() {
        index = 1
        onRefresh?.invoke(this, this)
    }

    fun addData(data: List<Any?>?, hasMore: BindingAdapter.() -> Boolean = { true }) {
        val adapter = findRecyclerView(this)?.adapter as BindingAdapter
        if (index == 1) adapter.models = data
        else {
            val start = adapter.itemCount
            adapter.mutable.addAll(data.orEmpty())
            adapter.notifyItemRangeInserted(start, data.orEmpty().size)
        }
        if (index == 1 && data.isNullOrEmpty()) showEmpty() else showContent()
        setNoMoreData(!adapter.hasMore())
        index++
    }

    fun showEmpty() {
        finishRefresh()
        finishLoadMore()
        stateLayout?.showEmpty()
    }

    fun showContent() {
        finishRefresh()
        finishLoadMore()
        stateLayout?.showContent()
    }

    private fun findRecyclerView(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecyclerView(view.getChildAt(it)) }
        else -> null
    }
}
