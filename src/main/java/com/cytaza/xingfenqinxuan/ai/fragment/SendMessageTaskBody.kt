/*
 * Fills a request body with JSON for a generation message: the given session id, trimmed
 * description, a fixed genType of 2, and the fragment's ratio, spec cost id, model id and
 * reference images.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Lambda

internal class SendMessageTaskBody(
    private val dialogueId: Int,
    private val fragment: CreationPhotoFragment
) : Lambda<Unit>(1),
    Function1<BodyRequest, Unit> {
    override fun invoke(post: BodyRequest) {
        post.json(
            "sessionId" to dialogueId,
            "content" to fragment.binding.etPhotoDesc.text.toString().trim(),
            "genType" to 2,
            "aspectRatio" to fragment.currentRatio,
            "specCostId" to fragment.coordinator.getMatchingIds()[0],
            "modelInstanceId" to fragment.currentModel?.id,
            "referenceImageUrls" to fragment.photoUrls
        )
    }

}
