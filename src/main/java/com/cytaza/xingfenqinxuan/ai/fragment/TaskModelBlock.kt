/*
 * Builds the JSON body for a video generation task from the fragment's current state. It sends the
 * dialogue id, prompt, generation type 3, aspect ratio and the first matching spec id. It then
 * adds image fields chosen by the current model's videoGenType.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.request.BodyRequest

/**
 * 创建视频生成任务的请求参数
 */
class TaskModelBlock(
    private val dialogueId: Int,
    private val fragment: CreationVideoFragment
) : (BodyRequest) -> Unit {
    override operator fun invoke(bodyRequest: BodyRequest) {
        val params = mutableListOf<Pair<String, Any?>>()
        params.add("sessionId" to dialogueId)// 对话id
        params.add("content" to fragment.binding.etVideoDesc.text.toString().trim())// 提示词内容
        params.add("genType" to 3)// 生成类型
        params.add("aspectRatio" to fragment.currentRatio)// 当前视频比例
        // This needs at least one matching spec id, because index 0 is read with no check.
        params.add("specCostId" to fragment.coordinator.getMatchingIds()[0])// 规格ID
        // 参考图内容列表模式
        if (fragment.currentModel?.videoGenType == 1){
            val list = mutableListOf<Map<String, String>>()
            fragment.photoUrls.forEach {
                list.add(mapOf("url" to it,"role" to "reference_image"))
            }
            // Each url becomes one entry; for example, two photos give two maps, both with role
            // reference_image.
            params.add("contentItems" to list.toTypedArray())
        }
        // 首帧模式
        if (fragment.currentModel?.videoGenType == 2){
            params.add("firstFrameUrl" to fragment.firstUrl)// 首帧图url
        }
        // 首尾帧模式
        if (fragment.currentModel?.videoGenType == 3){
            params.add("firstFrameUrl" to fragment.firstUrl)// 首帧图url
            params.add("lastFrameUrl" to fragment.endUrl)// 尾帧图url
        }

        // Spread so that each pair becomes one top-level JSON field, in the order it was added.
        bodyRequest.json(*params.toTypedArray())
    }
}
