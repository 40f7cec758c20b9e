/*
 * Keeps an ordered list of pinned session UUIDs, newest pin first, exposed as a StateFlow and
 * mirrored to private SharedPreferences as one comma-joined string. The list is loaded once at
 * construction. Each pin or unpin assigns a new list to the flow and then saves it.
 * applyPinnedOrder reads the current value to reorder a dialogue list.
 */
package com.cytaza.xingfenqinxuan.ai.util

import android.content.Context
import android.content.SharedPreferences
import com.cytaza.xingfenqinxuan.ai.model.DialogueModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 管理置顶对话的类
 * 使用SharedPreferences持久化存储
 */
class PinnedDialogueManager(private val context: Context) {

    // 存储置顶项的UUID列表（按置顶顺序）
    private val _pinnedUuids = MutableStateFlow<List<String>>(emptyList())
    /**
     * Read-only view for observers; every change assigns a new list to the backing flow, so
     * collectors are notified.
     */
    val pinnedUuids: StateFlow<List<String>> = _pinnedUuids

    private val prefs: SharedPreferences =
        context.getSharedPreferences("pinned_prefs", Context.MODE_PRIVATE)

    init {
        // 从SharedPreferences加载置顶列表
        loadPinnedList()
    }

    /**
     * 置顶某项（添加到列表开头）
     */
    fun pinItem(sessionUuid: String) {
        val currentList = _pinnedUuids.value.toMutableList()
        // 移除已存在的（如果有），再添加到最前面
        currentList.remove(sessionUuid)
        // Pinning an item that is already pinned moves it to the front: with [a, b], pinning b
        // gives [b, a], with no duplicate.
        currentList.add(0, sessionUuid)
        _pinnedUuids.value = currentList
        savePinnedList()
    }

    /**
     * 取消置顶
     */
    fun unpinItem(sessionUuid: String) {
        val currentList = _pinnedUuids.value.toMutableList()
        currentList.remove(sessionUuid)
        _pinnedUuids.value = currentList
        savePinnedList()
    }

    /**
     * 检查某项是否已置顶
     */
    fun isPinned(sessionUuid: String): Boolean {
        return _pinnedUuids.value.contains(sessionUuid)
    }

    /**
     * 对完整列表应用置顶排序规则
     * @param originalList 原始对话列表
     * @return 排序后的列表（置顶项在前，后面跟着非置顶项的原始顺序）
     */
    fun applyPinnedOrder(originalList: List<DialogueModel>): List<DialogueModel> {
        val pinnedUuids = _pinnedUuids.value

        if (pinnedUuids.isEmpty()) {
            return originalList
        }

        // 1. 构建uuid到对话项的映射（快速查找）
        val uuidToItem = originalList.associateBy { it.sessionUuid }

        // 2. 按照置顶列表的顺序提取置顶项
        val pinnedItems = pinnedUuids.mapNotNull { uuid ->
            uuidToItem[uuid]
        }

        // Sets the flag on the same model objects passed in. Pinned UUIDs with no matching
        // dialogue are skipped in the result but stay stored.
        pinnedItems.forEach { it.isPinned = true }

        // 3. 提取不在置顶列表中的对话项（保持原始顺序）
        val nonPinnedItems =
            originalList.filter { item ->
                !pinnedUuids.contains(item.sessionUuid)
            }

        // 4. 合并：置顶项在前，非置顶项在后
        return pinnedItems + nonPinnedItems
    }

    /**
     * 保存置顶列表到SharedPreferences
     */
    private fun savePinnedList() {
        // Loading splits on the same comma, so a stored UUID must not contain one.
        val listJson = _pinnedUuids.value.joinToString(",")
        prefs.edit().putString("pinned_uuids", listJson).apply()
    }

    /**
     * 从SharedPreferences加载置顶列表
     */
    private fun loadPinnedList() {
        val listJson = prefs.getString("pinned_uuids", "")
        // A missing or blank value loads as an empty list; "a,b" loads as [a, b].
        val uuids = if (listJson.isNullOrBlank()) {
            emptyList()
        } else {
            listJson.split(",")
        }
        _pinnedUuids.value = uuids
    }
}
