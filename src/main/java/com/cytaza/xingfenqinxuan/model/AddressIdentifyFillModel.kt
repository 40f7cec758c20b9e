/*
 * Decoded with kotlinx.serialization. Every field has a default, so a missing expressExtract or
 * sub-field decodes as empty instead of failing.
 */
package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * Answer of openApi/identifyAddress: the parts recognised in a pasted address text.
 */
@Serializable
data class AddressIdentifyFillModel(
    var expressExtract: ExpressExtract = ExpressExtract()
) {
    @Serializable
    data class ExpressExtract(
        var per: String = "",
        var tel: String = "",
        var prov: String = "",
        var city: String = "",
        var district: String = "",
        var addrInfo: String = ""
    )
}
