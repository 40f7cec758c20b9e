// Stand-in for the unserved library ShapeView (com.hjq.shape): paints a view's background in a solid colour.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    private var solidColor = 0

    fun setSolidColor(color: Int) = apply { solidColor = color }

    fun intoBackground() {
        view.background = GradientDrawable().apply { setColor(solidColor) }
    }
}
