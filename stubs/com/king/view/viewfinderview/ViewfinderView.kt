// Stand-in for the unserved library ViewfinderView (jenly, com.king.view.viewfinderview): the scan frame with its laser, or the found codes as tappable points.
package com.king.view.viewfinderview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import kotlin.math.min

/**
 * None of the styling attributes the library's view reads from XML are read here. The frame,
 * colours and sizes are fixed in code.
 */
class ViewfinderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    var isShowPoints = false
        private set
    private var points: List<Point> = emptyList()
    private var listener: OnItemClickListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dp = resources.displayMetrics.density

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun showResultPoints(points: List<Point>) {
        this.points = points
        isShowPoints = true
        invalidate()
    }

    fun showScanner() {
        isShowPoints = false
        points = emptyList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = 0x60000000
        if (isShowPoints) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            points.forEach {
                paint.color = Color.WHITE
                canvas.drawCircle(it.x.toFloat(), it.y.toFloat(), 15 * dp, paint)
                paint.color = Color.GREEN
                canvas.drawCircle(it.x.toFloat(), it.y.toFloat(), 10 * dp, paint)
            }
            return
        }
        val side = min(width, height) * 0.625f
        val left = (width - side) / 2
        val top = (height - side) / 2
        canvas.drawRect(0f, 0f, width.toFloat(), top, paint)
        canvas.drawRect(0f, top + side, width.toFloat(), height.toFloat(), paint)
        canvas.drawRect(0f, top, left, top + side, paint)
        canvas.drawRect(left + side, top, width.toFloat(), top + side, paint)
        paint.color = Color.GREEN
        val laser = top + side * (SystemClock.uptimeMillis() % SWEEP_MILLIS) / SWEEP_MILLIS
        canvas.drawRect(left, laser, left + side, laser + 2 * dp, paint)
        postInvalidateOnAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isShowPoints) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            val index = points.indexOfFirst { hypot(it.x - event.x, it.y - event.y) <= 20 * dp }
            if (index >= 0) listener?.onItemClick(index)
        }
        return true
    }

    private companion object {
        const val SWEEP_MILLIS = 2000L
    }
}
