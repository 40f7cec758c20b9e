/*
 * Fills a request body with JSON holding the trimmed description text under content and the
 * fragment's photoUrls under images.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Lambda

internal class SafeContentBody(private val fragment: CreationPhotoFragment) : Lambda<Unit>(1),
    Function1<BodyRequest, Unit> {
    override fun invoke(post: BodyRequest) {
        post.json(
            "content" to fragment.binding.etPhotoDesc.text.toString().trim(),
            "images" to fragment.photoUrls
        )
    }

}
