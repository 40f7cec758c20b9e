/*
 * Holds one model option record whose properties kotlinx.serialization maps to JSON keys of the
 * same names.
 */
package com.cytaza.xingfenqinxuan.ai.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to 0 or an empty string instead of
 * failing.
 */
@Serializable
data class ModelInfoModel(@SerialName("id") var id:Int = 0, @SerialName("modelId") var modelId:Int = 0, @SerialName("genType") var genType:Int = 0, @SerialName("genTypeDesc") var genTypeDesc:String = "", @SerialName("resolution") var resolution:String = "", @SerialName("unitType") var unitType:Int = 0, @SerialName("unitValue") var unitValue:Int = 0, @SerialName("creditCost") var creditCost:Int = 0, @SerialName("ratio") var ratio:String = "")
