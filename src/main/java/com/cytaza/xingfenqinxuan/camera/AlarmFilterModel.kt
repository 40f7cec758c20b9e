/*
 * Plain mutable holder for one alarm-type filter option with its name and Int picture value.
 */
package com.cytaza.xingfenqinxuan.camera

data class AlarmFilterModel(
    var alarmType: String,
    var name: String,
    var pic: Int,
    var isSelected: Boolean = false
)
