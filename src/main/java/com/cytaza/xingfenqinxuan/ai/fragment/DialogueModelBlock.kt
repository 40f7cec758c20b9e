/*
 * Builds the body for the request that gets a dialogue id: the current model's id and the trimmed
 * video description.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.request.BodyRequest

/**
 * 获取对话id
 */
class DialogueModelBlock(private val fragment: CreationVideoFragment) : (BodyRequest) -> Unit {
    override operator fun invoke(bodyRequest: BodyRequest) {
        // modelId is null when no model is selected, and surrounding whitespace is dropped from
        // the title.
        bodyRequest.json(
            "modelId" to fragment.currentModel?.id,
            "title" to fragment.binding.etVideoDesc.text.toString().trim()
        )
    }
}
