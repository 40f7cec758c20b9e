package com.cytaza.xingfenqinxuan.camera

import com.google.gson.annotations.SerializedName

/**
 * Detect.DetectTrack: motion tracking switch (0/1), sensitivity and the time before the camera
 * returns to its watch position. Field names are the device's JSON keys.
 */
data class DetectTrackNewBean(
    @SerializedName("Enable") var enable: Int? = null,
    @SerializedName("Sensitivity") var sensitivity: Int? = null,
    @SerializedName("ReturnTime") var returnTime: Int? = null,
)
