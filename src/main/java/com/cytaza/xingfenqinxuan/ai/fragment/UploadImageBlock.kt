/*
 * Sets up an image upload request. It installs a SerializationConverter built with success code
 * "0" and payload key "url". It then attaches the local file's uri as the "file" parameter and
 * adds a listener for upload progress.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.request.BodyRequest
import com.tongshang.cloudphone.http.SerializationConverter
import com.zhongjh.common.entity.LocalFile
import timber.log.Timber

/**
 * 上传图片的请求参数
 */
class UploadImageBlock(private val file: LocalFile) : (BodyRequest) -> Unit {
    override operator fun invoke(bodyRequest: BodyRequest) {
        // This converter is set on this request only, so it replaces the default one when the
        // upload's response is parsed.
        bodyRequest.converter = SerializationConverter(
            successCode = "0",
            payloadKey = "url",
        )
        bodyRequest.param("file", file.uri)
        bodyRequest.addUploadListener(object : ProgressListener() {
            // Progress is only logged here, at error level.
            override fun onProgress(p: Progress) {
                // 上传进度
                Timber.e("onProgress: $p")
            }
        })
    }
}
