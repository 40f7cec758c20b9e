// Stand-in for the unserved library XPopup (com.lxj.xpopup): builds a popup with its options.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

class XPopup {
    @Suppress("UNUSED_PARAMETER")
    class Builder(context: Context?) {
        private var maxHeight = 0

        fun maxHeight(maxHeight: Int) = apply { this.maxHeight = maxHeight }

        /**
         * Passes on only maxHeight, unlike XPopup, which hands over all builder options.
         */
        fun asCustom(popup: BasePopupView?): BasePopupView {
            popup!!.maxHeight = maxHeight
            return popup
        }
    }
}
