package com.cytaza.xingfenqinxuan

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import com.cytaza.xingfenqinxuan.databinding.ActivityAboutUsBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The linked resources keep the numbers of the committed R.java files. */
// base.App does not compile yet (left-out.txt): a plain Application hosts these checks until it does
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_XingFenQinXuan)

    @Test
    fun inflatedViewsCarryTheCommittedIds() {
        val binding = ActivityAboutUsBinding.inflate(LayoutInflater.from(context))
        assertEquals(0x7f09097f, binding.tvVersion.id)
    }

    @Test
    fun colourAndStyleableReadThroughCommittedNumbers() {
        assertEquals(0x1A000000, context.getColor(R.color.black10))
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.progressColor, "#ff0000ff").build()
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        assertEquals(0xff0000ff.toInt(), array.getColor(R.styleable.CircleProgressBar_progressColor, 0))
        array.recycle()
    }
}
