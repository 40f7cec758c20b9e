/*
 * Builds the JSON body for posting a dialogue model: the fragment's selected model id and the
 * trimmed photo description.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.request.BodyRequest

class DialogueModelPostBlock(private val fragment: CreationPhotoFragment) :
    (BodyRequest) -> Unit {
    override fun invoke(it: BodyRequest) {
        it.json(
            "modelId" to fragment.currentModel?.id,
            "title" to fragment.binding.etPhotoDesc.text.toString().trim()
        )
    }
}
