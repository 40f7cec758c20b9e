package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.request.BodyRequest
import com.tongshang.cloudphone.http.SerializationConverter
import com.zhongjh.common.entity.LocalFile

internal class UploadUrlBlock1(
  private val fragment: CreationVideoFragment,
) : Function1<BodyRequest, Unit> {
  public override fun invoke(post: BodyRequest): Unit {
    // Parses the reply with success code "0" and the result under "url" instead of the default
    // converter.
    post.converter = SerializationConverter(
        successCode = "0",
        payloadKey = "url",
        )
    // Requires firstList to be non-empty with a LocalFile first element, or this throws.
    post.param(
      "file",
      (fragment.firstList[0] as LocalFile).getUri(),
    )
    post.addUploadListener(UploadUrlProgressListener1())
  }
}
