// Stand-in for the unserved library ShapeView (com.hjq.shape): a plain RelativeLayout (no shape drawing).
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class ShapeRelativeLayout(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)
