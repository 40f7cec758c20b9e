/*
 * Holds one mutable url string; kotlinx.serialization decodes input lacking url using the default.
 */
package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

@Serializable
data class PayModel(var url: String = "")
