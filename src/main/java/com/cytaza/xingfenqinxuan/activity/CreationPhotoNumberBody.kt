/*
 * Supplies a JSON request body that always asks for a single item: page 1 with page size 1.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.net.request.BodyRequest

/**
 * 类说明：CreationPhotoNumberBody：分页请求体，固定为第 1 页、每页 1 条
 */
internal object CreationPhotoNumberBody : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        request.json("page" to 1, "pageSize" to 1)
    }
}
