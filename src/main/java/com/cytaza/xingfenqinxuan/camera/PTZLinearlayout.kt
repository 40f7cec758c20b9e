/*
 * A LinearLayout the user drags vertically that folds away when released below its top limit.
 * Moves follow the finger through layout(), with the top held at no less than 3dp; on release an
 * ObjectAnimator slides it down, then it hides itself and calls OnFoldListener.onFold, which
 * setFoldListener must set beforehand for the callback to fire.
 */
package com.cytaza.xingfenqinxuan.camera

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.cytaza.xingfenqinxuan.util.ScreenUtils

class PTZLinearlayout : LinearLayout {
    var lastY = 0
    var lastX = 0
    var firstTop = 0
    var listener: OnFoldListener? = null

    fun setFoldListener(listener: OnFoldListener) {
        this.listener = listener
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Returning true for every action keeps the whole gesture coming to this view, so MOVE and UP
     * arrive after DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                println("ACTION_DOWN")
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // Stops ancestors from intercepting the drag once the finger moves.
                parent.requestDisallowInterceptTouchEvent(true)
                //得到偏移量
                val offY = y - lastY
                // event.y is local to this view, so after layout shifts it by offY the finger's
                // local y returns near lastY, which is why lastY is set only on DOWN. Example: top
                // 100 and a 20 px drag down give offY 20 and a new top of 120.
                println("offY=$offY")
                println("height=$height")
                println("measuredHeight=$measuredHeight")
                println("top=$top")

                //Y轴边界控制
                if (top + offY < ScreenUtils.dip2px(3)) {
                    // Snaps to the 3dp limit, keeps the height and consumes the event without
                    // moving further.
                    layout(left, ScreenUtils.dip2px(3), right, height + ScreenUtils.dip2px(3))
                    return true
                }
                //layout移动,但是getLeft()实际上不变
                layout(left, top + offY, right, bottom + offY)
            }
            MotionEvent.ACTION_UP -> {
                println("ACTION_UP")
                if (this.top > ScreenUtils.dip2px(3)){
                    // Example: height 600 and top 200 give a 400 px slide; at or above the 3dp
                    // limit no animation runs and the view stays shown.
                    val dragDistance = height.toFloat() - top
                    @SuppressLint("ObjectAnimatorBinding")
                    val objectAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, dragDistance)
                    objectAnimator.setDuration(300)
                    objectAnimator.start()
                    objectAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            visibility= View.GONE
                            requestLayout()
                            listener?.onFold()
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }

                    })
                }
            }
        }
        return true
    }


    interface OnFoldListener{
        fun onFold()
    }
}
