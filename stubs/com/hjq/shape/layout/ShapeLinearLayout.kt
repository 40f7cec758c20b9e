// Stand-in for the unserved library ShapeView (com.hjq.shape): a plain LinearLayout (no shape drawing).
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ShapeLinearLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
