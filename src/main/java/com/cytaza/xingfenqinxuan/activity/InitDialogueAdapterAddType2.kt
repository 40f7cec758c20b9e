/*
 * Always returns the layout id given at construction, ignoring holder and index.
 */
package com.cytaza.xingfenqinxuan.activity

/**
 * 主界面的左侧对话列表初始化
 */
class InitDialogueAdapterAddType2(
    private val layout: Int
) : Function2<Any, Int, Int> {

    override fun invoke(holder: Any, index: Int): Int = layout
}
