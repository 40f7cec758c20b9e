package com.cytaza.xingfenqinxuan.camera.activity

/**
 * The playback screen is RecordActivity: SD-card or cloud records of the camera by time, started
 * with the extras devId, devInfo and recordType (1 card, 2 cloud).
 */
typealias CameraPlaybackActivity = RecordActivity
