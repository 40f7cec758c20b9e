/*
 * Writes result, code and an optional shareId into the JSON body. A null shareId is passed to json
 * as is.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.request.BodyRequest

// 共享
internal class BindShareDeviceBody(
    private val result: Int,
    private val code: String,
    private val shareId: Int?
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            "result" to result,
            "code" to code,
            "shareId" to shareId,
        )
    }
}
