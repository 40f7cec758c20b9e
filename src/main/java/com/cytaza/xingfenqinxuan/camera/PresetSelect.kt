/*
 * Pairs a ConfigGetPreset with mutable selection state: mode, selected flag, selection order and
 * selectability.
 */
package com.cytaza.xingfenqinxuan.camera

import com.lib.sdk.bean.preset.ConfigGetPreset

data class PresetSelect (
        var mode: Int = 1,
        var selected: Boolean = false,
        var selectedSequence: Int = 0,
        var canSelect: Boolean = true,
        val preset: ConfigGetPreset
)
