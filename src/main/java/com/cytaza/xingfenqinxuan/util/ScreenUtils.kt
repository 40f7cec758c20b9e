/*
 * Reads screen sizes from display metrics and system bar heights from framework dimen resources.
 */
package com.cytaza.xingfenqinxuan.util

import android.content.Context
import android.content.res.Resources

object ScreenUtils {

    /**
     * Uses system density and rounds half up: 10dp at density 2.75 is 27.5 + 0.5, so 28px.
     */
    fun dip2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getStatusBarHeight(context: Context): Int = dimen(context, "status_bar_height")

    fun getNavigationBarHeight(context: Context): Int = dimen(context, "navigation_bar_height")

    private fun dimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        // Id 0 means there is no such framework dimen, and the height is then 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
