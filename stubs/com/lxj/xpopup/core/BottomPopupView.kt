// Stand-in for the unserved library XPopup (com.lxj.xpopup): a popup along the bottom of the screen.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    /**
     * No drag to dismiss here, unlike XPopup's bottom popup.
     */
    override val gravity = Gravity.BOTTOM
}
