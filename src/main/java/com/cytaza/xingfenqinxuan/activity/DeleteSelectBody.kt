/*
 * Builds a JSON request body whose sessionIds list holds the ids of the activity's selectedList,
 * read when the body is built rather than when this object is created.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.net.request.BodyRequest

/**
 * 类说明：DeleteSelectBody：请求删除选中的会话，传入主界面
 */
internal class DeleteSelectBody(private val activity: MainActivity) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        request.json("sessionIds" to activity.selectedList.map { sessionModel -> sessionModel.id })
    }
}
