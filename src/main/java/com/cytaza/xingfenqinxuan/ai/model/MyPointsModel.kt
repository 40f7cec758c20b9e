/*
 * Holds credit totals and today's sign-in state, serializable via kotlinx.serialization and
 * java.io.Serializable.
 */
package com.cytaza.xingfenqinxuan.ai.model

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding fill absent fields with zero or false.
 */
@Serializable
data class MyPointsModel(
    var totalCredit: Int = 0,
    var totalRecharge: Int = 0,
    var totalSign: Int = 0,
    var totalGift: Int = 0,
    var dailySignCredit: Int = 0,
    var todaySigned: Boolean = false,
) : java.io.Serializable
