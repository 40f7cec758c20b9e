package com.cytaza.xingfenqinxuan.camera

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName

/**
 * Detect.DetectTrack: motion tracking switch (0/1), sensitivity and the time before the camera
 * returns to its watch position. Field names are the device's JSON keys, read by Gson and sent by the SDK's fastjson.
 */
data class DetectTrackNewBean(
    @get:JSONField(name = "Enable") @SerializedName("Enable") var enable: Int? = null,
    @get:JSONField(name = "Sensitivity") @SerializedName("Sensitivity") var sensitivity: Int? = null,
    @get:JSONField(name = "ReturnTime") @SerializedName("ReturnTime") var returnTime: Int? = null,
)
