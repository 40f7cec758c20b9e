package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

@Serializable
class OrderDetailModel {
    /**
     * Defaults let decoding succeed when the payload omits any field.
     */
    @Serializable
    data class CheckImg(
        var checkStatus: Int = 0,
        var id: Int = 0,
        var img: String = ""
    )
    @Serializable
    class PretyNumberRule
}
