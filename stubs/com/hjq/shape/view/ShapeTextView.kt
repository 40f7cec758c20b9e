// Stand-in for the unserved library ShapeView (com.hjq.shape): a plain TextView whose shapeDrawableBuilder paints a solid background.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import com.hjq.shape.builder.ShapeDrawableBuilder
import androidx.appcompat.widget.AppCompatTextView

open class ShapeTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}
