/*
 * Sets up an upload POST. The reply is parsed with success code "0" and the result under "url",
 * and the first endList item is sent as "file". If endList is empty, the index lookup throws.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.request.BodyRequest
import com.tongshang.cloudphone.http.SerializationConverter
import com.zhongjh.common.entity.LocalFile

internal class UploadUrlBlock2(
  private val fragment: CreationVideoFragment,
) : Function1<BodyRequest, Unit> {
  public override fun invoke(post: BodyRequest): Unit {
    post.converter = SerializationConverter(
        successCode = "0",
        payloadKey = "url",
        )
    post.param(
      "file",
      (fragment.endList[0] as LocalFile).getUri(),
    )
    post.addUploadListener(UploadUrlProgressListener2())
  }
}
