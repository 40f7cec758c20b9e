// Stand-in for the unserved library ShapeView (com.hjq.shape): a plain View (no shape drawing).
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class ShapeView(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
