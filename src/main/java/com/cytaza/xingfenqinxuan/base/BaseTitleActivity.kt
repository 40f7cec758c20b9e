/*
 * Two-layer screen frame: BaseTitleActivityBinding supplies the outer layout with a title bar, and
 * the subclass's own binding from getLayout is placed inside its layContent container. onCreate
 * runs in a fixed order: offset the title bar by the status bar height, initView, default close
 * handler, add content, initData, set title. A title resource id takes precedence over the title
 * string.
 */
package com.cytaza.xingfenqinxuan.base

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.databinding.BaseTitleActivityBinding

/**
 * 系统Activity 基类
 */
abstract class BaseTitleActivity(
    private val title: String? = "",
    @StringRes private val titleResId: Int = 0
) :
    BaseActivity<BaseTitleActivityBinding>(), View.OnClickListener {
    lateinit var rootView: View
    lateinit var titleView: TextView
    /**
     * Read once in onCreate after initView; the result is unwrapped with !!, and its root must not
     * already have a parent, or addView throws.
     */
    protected abstract fun getLayout(): ViewBinding?
    protected abstract fun initView()
    protected abstract fun initData()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overrides only the navigation bar color that BaseActivity set; the transparent status
        // bar and dark icons stay.
        ImmersionBar.with(this).navigationBarColor(R.color.base_background_color).init()

        (binding.layTitle.layoutParams as LinearLayout.LayoutParams).apply {
            val statusBarHeight = ImmersionBar.getStatusBarHeight(this@BaseTitleActivity)
            // Pushes the title bar below the transparent status bar; the top margin equals the
            // status bar height in pixels.
            setMargins(0, statusBarHeight, 0, 0)
        }
        initView()  //初始化
        // finish() is installed only if initView set no listener, so a subclass changes close
        // behavior by setting one there.
        if (!binding.ivClose.hasOnClickListeners()) binding.ivClose.setOnClickListener { finish() }
        binding.layContent.addView(getLayout()!!.root)
        initData()  //初始化数据
        // A nonzero resource id wins; with titleResId 0 and title "Settings" the bar shows
        // Settings, and with both empty the layout's own text stays.
        if (titleResId != 0) {
            binding.tvTitle.text = getString(titleResId)
        } else if (!title.isNullOrEmpty()) {
            binding.tvTitle.text = title
        }

    }

    // The JVM name differs from the binding property's getter, which has the same signature.
    @Suppress("UNCHECKED_CAST")
    @JvmName("getBindingAs")
    fun <T : ViewBinding> getBinding(): T = binding as T

    /**
     * Default does nothing; subclasses that register this activity as a listener override it.
     */
    override fun onClick(v: View?) {

    }
}
