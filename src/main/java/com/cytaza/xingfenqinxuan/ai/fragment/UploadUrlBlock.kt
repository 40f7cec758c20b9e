/*
 * Prepares a request that uploads a local file, reads the response by key and logs upload
 * progress.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.request.BodyRequest
import com.tongshang.cloudphone.http.SerializationConverter
import com.zhongjh.common.entity.LocalFile

class UploadUrlBlock(private val file: LocalFile) :
    (BodyRequest) -> Unit {
    override fun invoke(it: BodyRequest) {
        // The response is parsed by a SerializationConverter that takes its payload from the url
        // key.
        it.converter = SerializationConverter("0", payloadKey = "url")
        it.param("file", file.uri) //打印上传进度
        it.addUploadListener(UploadProgressListener())
    }
}
