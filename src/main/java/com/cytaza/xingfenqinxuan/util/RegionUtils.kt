/*
 * Classifies the device as CN or OVERSEAS from the default locale's country code alone.
 */
package com.cytaza.xingfenqinxuan.util

import java.util.Locale

object RegionUtils {
    enum class Region { CN, OVERSEAS }

    fun getRegion(): Region {
        return if (Locale.getDefault().country == "CN") Region.CN else Region.OVERSEAS
    }
}
