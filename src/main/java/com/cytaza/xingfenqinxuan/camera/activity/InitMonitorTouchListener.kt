/*
 * Handles pinch zoom on one play view. It records the image scale on the activity for channel 0 or
 * 1 and forwards the touch to the activity only while the image is at its unscaled size.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.view.MotionEvent
import android.view.View
import com.video.opengl.OnPlayViewTouchListener
import timber.log.Timber

class InitMonitorTouchListener(private val channel: Int, private val activity: CameraMonitorActivity) :
        OnPlayViewTouchListener {

    override fun onTrans(x: Float, y: Float) {

    }

    override fun onScale(fingerScale: Float, imgScale: Float, view: View, motionEvent: MotionEvent) {
        Timber.e("initMonitor setOnPlayViewTouchListener " + motionEvent.action)
        Timber.e("initMonitor setOnPlayViewTouchListener $fingerScale, $imgScale")
        Timber.e("initMonitor setOnPlayViewTouchListener view $view")
        // Channels other than 0 and 1 store no scale, but their touches are still forwarded.
        if (channel == 0) {
            activity.videoScale = imgScale
        } else if (channel == 1) {
            activity.pipVideoScale = imgScale
        }
        // Any scale other than exactly 1, such as 1.5, keeps the event from reaching
        // dealWithTouch.
        if (imgScale != 1f) {
            return
        }
        activity.dealWithTouch(motionEvent)
    }

    override fun onBoundary(left: Boolean, right: Boolean) {

    }

}
