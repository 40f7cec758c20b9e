// Stand-in for the unserved library AndroidPicker (com.github.gzuliyujiang.dialog): the style its picker dialogs share.
package com.github.gzuliyujiang.dialog

object DialogConfig {
    internal var style = 0

    /** 0 shows the pickers centred; any other style docks them at the bottom of the screen. */
    fun setDialogStyle(style: Int) {
        this.style = style
    }
}
