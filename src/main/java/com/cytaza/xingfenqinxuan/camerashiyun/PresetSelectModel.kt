/*
 * Wraps a preset point with mutable selection state: mode, whether it is selected, its selection
 * order and whether it can be selected.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes

data class PresetSelectModel(
    var mode: Int = 1,
    var selected: Boolean = false,
    var selectedSequence: Int = 0,
    var canSelect: Boolean = true,
    val preset: GetPresetPointListRes.CollectionModel
)
