package com.cytaza.xingfenqinxuan.fragment

import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.model.DeviceModel

// Type 9 devices are cameras and get their own small item layout.
object SmallModeLayoutSelector : (DeviceModel, Int) -> Int {
    override fun invoke(model: DeviceModel, position: Int): Int {
        // Any type other than 9, including unknown ones, falls back to the generic device layout.
        return if (model.type == 9) {
            R.layout.item_home_camera_small
        } else {
            R.layout.item_device_small
        }
    }
}
