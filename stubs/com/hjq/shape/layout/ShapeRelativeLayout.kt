// Stand-in for the unserved library ShapeView (com.hjq.shape): a plain RelativeLayout whose shapeDrawableBuilder paints a solid background.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import com.hjq.shape.builder.ShapeDrawableBuilder
import android.widget.RelativeLayout

open class ShapeRelativeLayout(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}
