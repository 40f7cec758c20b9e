/*
 * Builds a JSON request body that sends the one given id as a single-element sessionIds array.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.net.request.BodyRequest

/**
 * 类说明：DeleteBody：请求删除会话，传入会话 ID
 */
internal class DeleteBody(private val id: Int) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        request.json("sessionIds" to arrayOf(id))
    }
}
