package com.cytaza.xingfenqinxuan.camera.fragment

/**
 * Service codes run 1 to 7 and do not match the TOOL_BOX_TYPE numbers, so map between them
 * explicitly.
 */
const val BASIC_SERVICE_MOVE_TRACK = 2
const val BASIC_SERVICE_SOUND_LIGHT_ALARM = 3
const val BASIC_SERVICE_DEVICE_SHARE = 1
const val BASIC_SERVICE_LOCATION_COLLECTION = 4
const val BASIC_SERVICE_LOCATION_TOUR = 5
const val BASIC_SERVICE_BATTERY_MANAGEMENT = 6
const val BASIC_SERVICE_WORK_MODE = 7
