package com.cytaza.xingfenqinxuan.camera.activity

/**
 * Keys naming the settings a custom mode can carry; the strings themselves are the identifiers.
 */
val MODE_FPS = "fps"
val MODE_RECORD_LENGTH = "recordLength"
val MODE_ALARM_TIME_INTERVAL = "alarmTimeInterval"
