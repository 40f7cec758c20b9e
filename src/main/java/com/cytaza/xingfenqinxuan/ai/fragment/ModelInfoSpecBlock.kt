/*
 * Request body builder that sends genType 2 and the current model's id as JSON, with modelId null
 * when no model is set.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.request.BodyRequest

internal class ModelInfoSpecBlock(
    private val fragment: CreationPhotoFragment
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        val model = fragment.currentModel
        request.json("genType" to 2, "modelId" to model?.id)
    }
}
