/*
 * Maps the device's work-mode JSON through Gson into nullable fields, so keys the device leaves
 * out stay null instead of failing the parse.
 */
package com.cytaza.xingfenqinxuan.camera

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Dev.AovWorkMode: the selected mode and the frame rate / alarm interval / record length of
 * each mode. Field names are the device's JSON keys.
 */
data class AovWorkModeBean(
    @SerializedName("Mode") var mode: String? = null,
    @SerializedName("Balance") var balance: ModeParam? = null,
    @SerializedName("Performance") var performance: ModeParam? = null,
    @SerializedName("Custom") var custom: ModeParam? = null,
) {
    data class ModeParam(
        @SerializedName("Fps") var fps: String? = null,
        @SerializedName("AlarmHoldTime") var alarmHoldTime: Int? = null,
        @SerializedName("RecordLength") var recordLength: Int? = null,
    )

    companion object {
        @JvmStatic
        fun ParseAvoWorkModeByJson(json: String?): AovWorkModeBean? =
            Gson().fromJson(json, AovWorkModeBean::class.java)
    }
}
