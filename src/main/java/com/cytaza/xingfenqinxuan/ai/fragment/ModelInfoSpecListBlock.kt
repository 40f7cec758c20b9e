/*
 * Fills a request body with genType 3 and the current model's id; the id is sent as null when no
 * model is selected.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.request.BodyRequest

internal class ModelInfoSpecListBlock(
    private val fragment: CreationVideoFragment
) : Function1<BodyRequest, Unit> {
    override fun invoke(body: BodyRequest) {
        val modelId = fragment.currentModel?.id
        body.json("genType" to 3, "modelId" to modelId)
    }
}
