/*
 * A LinearLayout the user can drag downward with a finger, and which slides away and hides itself
 * when released below its starting position. onLayout records the resting top, and onTouchEvent
 * moves the view by screen-relative deltas while dragging, refusing any move that would lift it
 * above that rest. On release it animates downward and then sets itself GONE. lastRawY is shared
 * between the down and move events, so each move applies only the distance travelled since the
 * previous event.
 */
package com.cytaza.xingfenqinxuan.camera

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class FollowLinearLayout : LinearLayout {
    private var lastRawY = 0
    private var firstTop = 0
    private var lastY = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    )

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Zero doubles as the not-yet-recorded marker, so a view whose resting top is 0 re-records
        // it on every layout.
        if (firstTop == 0) {
            firstTop = top
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val y = event.y.toInt()
        // Raw coordinates are screen-relative, so they stay stable while the view itself moves,
        // unlike event.y.
        val rawY = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                lastRawY = rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Stops the parent from intercepting the rest of the gesture, so a scrolling
                // container cannot take over the drag.
                parent.requestDisallowInterceptTouchEvent(true)
                val offsetY = rawY - lastRawY
                lastRawY = rawY
                val mTop = top + offsetY
                // Example: firstTop 100, top 100, upward move of -20 gives 80, which is above
                // rest, so the event is consumed without moving the view (lastRawY is already
                // updated).
                if (mTop < firstTop) {
                    return true
                }
                // Shifts the view without a layout pass.
                offsetTopAndBottom(offsetY)
            }
            MotionEvent.ACTION_UP -> {
                // A release at or above the resting top leaves the view where it is.
                if (top > firstTop) {
                    // Adds translation on top of the dragged offset: with height 400 and a drag of
                    // 150, it translates 250 more, ending 400 below rest, one full height.
                    val animator = ObjectAnimator.ofFloat(
                        this, "translationY", 0f, (height - (top - firstTop)).toFloat()
                    )
                    animator.duration = 300
                    animator.start()
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // The view becomes GONE only after the slide finishes, and
                            // requestLayout lets the parent reclaim its space.
                            visibility = GONE
                            requestLayout()
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }
                    })
                }
            }
        }
        // Every event is consumed, including actions not handled above.
        return true
    }
}
