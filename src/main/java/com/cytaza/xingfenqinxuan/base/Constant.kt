/*
 * Holds app-wide constants: credential strings, Intent extra keys, alias operation codes, a page
 * size, and string constants that mostly equal their own names, suitable as Intent actions for the
 * base classes' eventBus hooks.
 */
package com.cytaza.xingfenqinxuan.base

/**
 * App Constant
 */
object Constant {
    const val APP_KEY = "YOUR_APP_KEY"
    const val APP_SECRET = "YOUR_APP_SECRET"
    const val APP_UUID = "YOUR_APP_UUID"

    const val EXTRA_BUNDLE = "EXTRA_BUNDLE"

    /**
     * Two distinct codes, 0 and 1; code comparing against them relies on these exact values.
     */
    const val DELETE_ALIAS = 0
    const val SET_ALIAS = 1

    const val PAGE_SIZE = 10

    const val CHANGE_CAMERA_NAME_SUCCESS = "CHANGE_CAMERA_NAME_SUCCESS"

    const val BIND_CAMERA = "BIND_CAMERA"

    const val HOME_TO_MINE = "HOME_TO_MINE"

    const val REFRESH_HOME = "REFRESH_HOME"

    const val LOGIN_SUCCESS = "LOGIN_SUCCESS"

    const val DEVICE_DELETE = "DEVICE_DELETE"

    const val DEVICE_RESTART = "DEVICE_RESTART"

    const val LOGOUT_SUCCESS = "LOGOUT_SUCCESS"

    const val BIND_SUCCESS = "BIND_SUCCESS"

    const val HOME_TO_RECHARGE = "HOME_TO_RECHARGE"

    const val CAMERA_RECHARGE = "CAMERA_RECHARGE"

    const val MESSAGE_READ = "MESSAGE_READ"

    const val GET_MESSAGE_COUNT = "GET_MESSAGE_COUNT"

    const val SHARE_SUCCESS = "SHARE_SUCCESS"

    const val CANCEL_SUCCESS = "CANCEL_SUCCESS"

    const val TO_HOME = "TO_MINE"

    const val PAY_SUCCESS = "PAY_SUCCESS"

    const val MESSAGE_EXTRA_BUNDLE = "MESSAGE_EXTRA_BUNDLE"

    const val APP_MOVEDCARD = 0x06
    const val INTENT_KEY_CAMERA_MODE = "INTENT_KEY_CAMERA_MODE"

    const val AI_CREATE_DIALOGUE = "AI_CREATE_DIALOGUE"

}
