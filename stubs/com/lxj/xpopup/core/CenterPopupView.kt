// Stand-in for the unserved library XPopup (com.lxj.xpopup): a popup in the middle of the screen.
package com.lxj.xpopup.core

import android.content.Context

abstract class CenterPopupView(context: Context) : BasePopupView(context)
