/*
 * Pairs a mutable selected flag with optional XMBleInfo and XMDevInfo, defaulting to unselected
 * and null.
 */
package com.cytaza.xingfenqinxuan.model

import com.lib.sdk.bean.bluetooth.XMBleInfo
import com.manager.db.XMDevInfo

data class AddWiFiCameraModel(var isSelected: Boolean = false, var xmBleInfo: XMBleInfo? = null, var xmDevInfo: XMDevInfo? = null)
