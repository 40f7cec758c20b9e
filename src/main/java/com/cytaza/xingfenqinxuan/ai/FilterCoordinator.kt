/*
 * Holds a resolution and a unit-value selection over a fixed list of ModelInfoModel items. From
 * these it derives the options still offered for each filter and the ids or credit costs of
 * matching items. Both setters store the raw value and then call ensureSelectionsValid, which
 * clears any selection missing from the options computed under the other selection. Options and
 * results are recomputed from allItems on every read. When showUnitValue is false, the unit value
 * is neither validated nor used in matching.
 */
package com.cytaza.xingfenqinxuan.ai

import com.cytaza.xingfenqinxuan.ai.model.ModelInfoModel

/**
 * 枚举级联过滤协调器：维护 resolution 和 unitValue 的当前选择，
 * 动态计算可选项并返回匹配的模型 id 集合。
 *
 * 设计原则：
 * - 纯逻辑类，不依赖 Android 框架，可在 JUnit 中直接测试
 * - 选择变化时，在新条件下不再可用的选择被重置
 */
class FilterCoordinator(
    private val allItems: List<ModelInfoModel>,
    private val showUnitValue: Boolean
) {
    private var selectedRes: String? = null
    private var selectedUnit: Int? = null

    // ── 当前选择 ──────────────────────────────────────────────

    var selectedResolution: String?
        get() = selectedRes
        set(value) {
            // The value is stored before validation, so a resolution absent from resolutionOptions
            // is set briefly and then cleared to null.
            selectedRes = value
            // 分辨率变化时，如果之前选的 unitValue 在新 resolution 下不可用则重置
            ensureSelectionsValid()
        }

    var selectedUnitValue: Int?
        get() = selectedUnit
        set(value) {
            selectedUnit = value
            ensureSelectionsValid()
        }

    // ── 级联选项计算 ──────────────────────────────────────────

    /**
     * resolution 可选项：在当前已选 unitValue 下可用的 resolution。
     * 如果没有选 unitValue，返回所有唯一 resolution。
     */
    val resolutionOptions: List<String>
        get() = allItems
            .filter { selectedUnit == null || it.unitValue == selectedUnit }
            .map { it.resolution }
            .distinct()
            .sorted()

    /**
     * unitValue 可选项：在当前已选 resolution 下可用的 unitValue。
     * 如果没有选 resolution，返回所有唯一 unitValue。
     */
    val unitValueOptions: List<Int>
        get() {
            val res = selectedRes
            // Copying selectedRes into a local lets the filter lambda compare against one stable
            // value.
            return allItems
                .filter { res == null || it.resolution == res }
                .map { it.unitValue }
                .distinct()
                .sorted()
        }

    /**
     * 确保 selectedRes / selectedUnit 是可用选项。
     * 如果当前选择在新的可用选项中不存在，回退到 null。
     */
    private fun ensureSelectionsValid() {
        // Resolution is checked first, so the unit check below sees options for the possibly
        // cleared resolution.
        val validRes = resolutionOptions.toSet()
        // For example, with items (1080p, 1) and (720p, 2), choosing unit 2 while 1080p is
        // selected leaves only 720p as an option. The resolution then falls back to null, and unit
        // 2 stays valid.
        if (selectedRes !in validRes) {
            selectedRes = null
        }

        // Without unit filtering, the unit selection is left as it is.
        if (showUnitValue) {
            val validUnit = unitValueOptions.toSet()
            if (selectedUnit !in validUnit) {
                selectedUnit = null
            }
        }
    }

    // ── 匹配结果 ──────────────────────────────────────────────

    /**
     * 根据当前 resolution + unitValue 过滤，返回匹配的模型 ids。
     * 未选任何值时返回全部 ids（不过滤）。
     */
    fun getMatchingIds(): List<Int> =
        allItems
            .filter { res ->
                (selectedRes == null || res.resolution == selectedRes) &&
                        (!showUnitValue || selectedUnit == null || res.unitValue == selectedUnit)
            }
            .map { it.id }

    /**
     * 返回匹配筛选条件的模型积分消耗（creditCost）列表。
     */
    fun getMatchingCreditCosts(): List<Int> =
        allItems
            .filter { res ->
                (selectedRes == null || res.resolution == selectedRes) &&
                        (!showUnitValue || selectedUnit == null || res.unitValue == selectedUnit)
            }
            .map { it.creditCost }

    /**
     * 重置所有选择。
     */
    fun reset() {
        // Both selections are cleared directly without validation, since null is always accepted
        // by the filters.
        selectedRes = null
        selectedUnit = null
    }
}
