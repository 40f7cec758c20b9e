/*
 * Callback the host activity implements; ToolBoxFragment passes it one of the four TOOL_BOX_TYPE
 * values below.
 */
package com.cytaza.xingfenqinxuan.camera.fragment

interface OnToolBoxListener {
    fun onToolBoxClick(type: Int)
}

const val TOOL_BOX_TYPE_MOTION_TRACK = 1
const val TOOL_BOX_TYPE_SOUND_LIGHT_ALARM = 2
const val TOOL_BOX_TYPE_LOCATION_COLLECTION = 3
const val TOOL_BOX_TYPE_LOCATION_TOUR = 4
