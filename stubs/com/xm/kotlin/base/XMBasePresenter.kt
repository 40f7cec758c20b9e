// Stand-in for the XM camera SDK's demo base: a screen's presenter, holding its device and lifecycle state.
package com.xm.kotlin.base

abstract class XMBasePresenter<T> {
    var devId: String? = null
    var lifeCycle: LIFE_CYCLE? = null

    enum class LIFE_CYCLE { CREATE, START, STOP, DESTROY }
}
