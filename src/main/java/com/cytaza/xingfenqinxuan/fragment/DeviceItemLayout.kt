package com.cytaza.xingfenqinxuan.fragment

import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.model.DeviceModel

/**
 * Picks the item layout: devices of type 9 use the large camera card.
 */
inline val deviceItemLayout:(deviceItem:DeviceModel, position:Int)->Int
    get() = { deviceModel, position ->
        if (deviceModel.type == 9) R.layout.item_home_camera_large else R.layout.item_device
    }
