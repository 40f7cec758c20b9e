/*
 * Checks that resource ids, colours and styleable indices resolve to the numbers in the committed
 * R classes, and that every generated view binding inflates without error. All three tests read
 * through one context that wraps the application in the app theme, so theme attributes in layouts
 * and styled attributes resolve as they do in the app. The binding test finds its classes in the
 * compiled output and gathers every failure into one assertion, so a single run reports them all.
 */
package com.cytaza.xingfenqinxuan

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cytaza.xingfenqinxuan.databinding.ActivityAboutUsBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The linked resources keep the numbers of the committed R.java files, and every layout holds its binding's views. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_XingFenQinXuan)

    @Test
    fun inflatedViewsCarryTheCommittedIds() {
        val binding = ActivityAboutUsBinding.inflate(LayoutInflater.from(context))
        // The literal is the id the committed R class gives tv_version; if linking renumbers it,
        // this check fails.
        assertEquals(0x7f09097f, binding.tvVersion.id)
    }

    @Test
    fun colourAndStyleableReadThroughCommittedNumbers() {
        // The attribute set gives progressColor as #ff0000ff, and the value must come back through
        // the committed CircleProgressBar styleable index.
        assertEquals(0x1A000000, context.getColor(R.color.black10))
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.progressColor, "#ff0000ff").build()
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        assertEquals(0xff0000ff.toInt(), array.getColor(R.styleable.CircleProgressBar_progressColor, 0))
        array.recycle()
    }

    @Test
    fun everyBindingInflatesWithAllItsViews() {
        // Lists the compiled binding classes from the build output, so the test needs compiled
        // classes and a working directory at the module root.
        val dir = File("target/classes/com/cytaza/xingfenqinxuan/databinding")
        // activity_message holds a <fragment>, which only an activity inflates
        val failures = dir.list()!!.filter { it.endsWith("Binding.class") && it != "ActivityMessageBinding.class" }.sorted().mapNotNull { file ->
            val type = Class.forName("com.cytaza.xingfenqinxuan.databinding." + file.removeSuffix(".class"))
            val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            // Each binding is inflated into a FrameLayout parent without attaching to it; a
            // binding whose layout lacks one of its views throws while binding.
            runCatching { inflate.invoke(null, LayoutInflater.from(context), FrameLayout(context), false) }
                .exceptionOrNull()?.let { "${type.simpleName}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        // Comparing the joined failures with an empty string shows every failing binding in a
        // single message.
        assertEquals("", failures.joinToString("\n"))
    }
}
