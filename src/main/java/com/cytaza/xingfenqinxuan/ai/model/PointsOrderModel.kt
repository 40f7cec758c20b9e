/*
 * Serializable record holding a code number, an order number and nested Data.
 */
package com.cytaza.xingfenqinxuan.ai.model

import kotlinx.serialization.Serializable

@Serializable
data class PointsOrderModel (
    var codeNum:String = "",
    var data: Data = Data(),
    var orderNumber:String = ""

) {
    /**
     * Has no properties, so it serializes as an empty object.
     */
    @Serializable
    class Data
}
