/*
 * Holds two nullable SDK device records side by side; either may be absent.
 */
package com.cytaza.xingfenqinxuan.camera

import com.lib.sdk.bean.bluetooth.XMBleInfo
import com.manager.db.XMDevInfo

data class SearchWiFiDevModel(
    var xmBleInfo: XMBleInfo? = null,
    var xmDevInfo: XMDevInfo? = null,
) {
}
