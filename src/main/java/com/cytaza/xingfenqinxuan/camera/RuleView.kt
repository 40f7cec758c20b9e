/*
 * A View that, once setShow(true) is called, fills a rectangle from 110 px to its right edge over
 * its full height in the first RecordInfo.color_type entry, and otherwise draws nothing. The
 * setters only store values, so their changes appear on the next redraw.
 */
package com.cytaza.xingfenqinxuan.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cytaza.xingfenqinxuan.util.ScreenUtils

class RuleView : View {
    var timeUnit = 0
    /**
     * Left offset in raw pixels, not converted from dp like lineWidth and textSize.
     */
    private val LEFT_START_WIDTH = 110
    private val mPaint = Paint()
    private val mLinePaint = Paint()
    private val mTextPaint = Paint()
    private val lineWidth = ScreenUtils.dip2px(1) //width of line = 1dp
    private val textSize = ScreenUtils.dip2px(14)
    private var mRecordInfos: Array<CharArray>? = null
    private var mbShow = false
    private var mbLast = false
    private var mShowTime: String? = null

    constructor(context: Context) : super(context) {
        initData()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    private fun initData() {
        mPaint.strokeWidth = lineWidth.toFloat()
        mPaint.isAntiAlias = true
        mLinePaint.strokeWidth = lineWidth.toFloat()
        mLinePaint.isAntiAlias = true
        mLinePaint.color = Color.GRAY
        mTextPaint.isAntiAlias = true
        mTextPaint.color = -0xcccccd
        mTextPaint.textSize = textSize.toFloat()
    }

    fun setData(data: Array<CharArray>?) {
        mRecordInfos = data
    }

    fun setShowTime(time: String?) {
        mShowTime = time
    }

    fun setShow(bShow: Boolean) {
        mbShow = bShow
    }

    fun setLastTime(bLast: Boolean) {
        mbLast = bLast
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until setShow(true), even if data or a time has been set.
        if (!mbShow) {
            return
        }
        // Paint's default FILL style makes this a solid block. Example: width 500 gives a bar 390
        // px wide.
        mPaint.color = RecordInfo.color_type[0]
        canvas.drawRect(
            LEFT_START_WIDTH.toFloat(),
            0f, width.toFloat(), height.toFloat(), mPaint
        )
    }
}
