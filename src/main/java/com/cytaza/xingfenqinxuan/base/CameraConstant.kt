/*
 * Camera helpers shared across screens. The file defines integer codes for kinds of light-capable
 * camera, fixed label arrays, and getSupportLightType, which reads a device's SystemFunctionBean
 * flags and returns one of those codes. viewAnimator slides a view up into place and shows it.
 */
package com.cytaza.xingfenqinxuan.base

import android.animation.ObjectAnimator
import android.view.View
import com.lib.sdk.bean.SystemFunctionBean
import timber.log.Timber

// 两灯摄像头
val DOUBLE_LIGHT_CAMERA = 0

/**
 * Labels are kept in a fixed order, so any lookup by position depends on it; the same holds for
 * the two arrays below.
 */
val DEV_STATE = arrayOf("离线", "在线", "休眠", "唤醒中", "已唤醒", "不可唤醒", "准备休眠中")

val WATCH_TIME = arrayOf(
    "3秒", "5秒", "10秒", "15秒", "30秒", "1分钟",
    "3分钟", "5分钟", "10分钟", "15分钟", "30分钟"
)

val RECORD_QUALITY = arrayOf("很差", "较差", "一般", "好", "很好", "最好")

//不支持灯光摄像头
val NO_LIGHT_CAMERA = -1

// 两灯盒摄像头
val DOUBLE_LIGHT_BOX_CAMERA = 1

// 音乐灯摄像头
val MUSIC_LIGHT_CAMERA = 2

// 庭院双光灯摄像头
val GARDEN_DOUBLE_LIGHT_CAMERA = 3

// 手动开关白光灯摄像头
val WHITE_LIGHT_CAMERA = 4

// 手机返回带有双光白光灯摄像头
val LOW_POWER_WHITE_LIGHT_CAMERA = 5

/**
 * Checks in priority order. With white light support, the first matching flag among
 * DoubleLightBulb, DoubleLightBoxCamera, MusicLightBulb and BoxCameraBulb wins, else 4. Without
 * it, any of three low-power or alarm flags gives 5, else -1. Example: white light plus both
 * DoubleLightBulb and MusicLightBulb yields 0.
 */
fun getSupportLightType(systemFunctionBean: SystemFunctionBean?): Int {
    // A missing bean counts as no light support and returns -1.
    systemFunctionBean ?: return NO_LIGHT_CAMERA

    return if (systemFunctionBean.OtherFunction.SupportCameraWhiteLight) {
        Timber.e("支持基础白光灯")
        if (systemFunctionBean.OtherFunction.SupportDoubleLightBulb) DOUBLE_LIGHT_CAMERA
        else if (systemFunctionBean.OtherFunction.SupportDoubleLightBoxCamera) DOUBLE_LIGHT_BOX_CAMERA
        else if (systemFunctionBean.OtherFunction.SupportMusicLightBulb) MUSIC_LIGHT_CAMERA
        else if (systemFunctionBean.OtherFunction.SupportBoxCameraBulb) GARDEN_DOUBLE_LIGHT_CAMERA
        else WHITE_LIGHT_CAMERA
    } else if (systemFunctionBean.OtherFunction.LP4GSupportDoubleLightSwitch
        || systemFunctionBean.AlarmFunction.IntellAlertAlarm
        || systemFunctionBean.OtherFunction.SupportLowPowerDoubleLightToLightingSwitch
    ) {
        //      手机返回带有双光白光灯摄像头
        LOW_POWER_WHITE_LIGHT_CAMERA
    } else NO_LIGHT_CAMERA
}

// 从自身高度处向上滑入并显示
fun viewAnimator(view: View) {
    // Starts one view height below its resting spot; a 200px view moves from 200 to 0 over 300 ms,
    // and an unmeasured view has height 0, so it does not visibly slide.
    val animator = ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0f)
    animator.duration = 300
    animator.start()
    view.visibility = View.VISIBLE
}
