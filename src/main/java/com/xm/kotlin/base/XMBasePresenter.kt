/*
 * Base presenter state: the device id, which stays null until set, and the lifecycle stage, which
 * starts at CREATE.
 */
package com.xm.kotlin.base

/**
 * Presenter of an XMBaseActivity: the device it works on and the activity's lifecycle state.
 */
abstract class XMBasePresenter<T> {
    var devId: String? = null
    var lifeCycle: LIFE_CYCLE = LIFE_CYCLE.CREATE

    enum class LIFE_CYCLE {
        CREATE, START, STOP, DESTROY
    }
}
