/*
 * Holds one points package's credit amount, prices, name and marketing tag.
 */
package com.cytaza.xingfenqinxuan.ai.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that omits any field.
 */
@Serializable
data class PointsPackageModel(
    var creditAmount: Int = 0,
    var id: Int = 0,
    var marketingTag: String = "",
    var originalPrice: Float = 0f,
    var packageName: String = "",
    var price: Float = 0f
)
