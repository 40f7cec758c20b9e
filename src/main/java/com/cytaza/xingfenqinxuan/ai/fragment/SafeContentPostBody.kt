package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.request.BodyRequest
import com.cytaza.xingfenqinxuan.databinding.FragmentAiCreationVideoBinding

internal class SafeContentPostBody(
    private val fragment: CreationVideoFragment
) : Function1<BodyRequest, Unit> {

    override fun invoke(
        post: BodyRequest
    ) {

        // Sends trimmed description text plus photo URLs followed by the first and end URLs as one
        // image list; a frame that was not added is left out.
        post.json(
            "content" to (fragment.binding as FragmentAiCreationVideoBinding).etVideoDesc.text.toString().trim(),
            "images" to (fragment.photoUrls + fragment.firstUrl + fragment.endUrl).filter { it.isNotEmpty() }
        )
    }
}
