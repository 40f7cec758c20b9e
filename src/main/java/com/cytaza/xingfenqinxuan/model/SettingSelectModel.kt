package com.cytaza.xingfenqinxuan.model

/**
 * 用于设置项中用来展示设置项的实体类
 */
data class SettingSelectModel(var name: String, var desc: String, var isSelected: Boolean)
