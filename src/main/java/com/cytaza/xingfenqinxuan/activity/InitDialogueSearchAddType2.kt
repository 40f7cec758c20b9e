/*
 * Always returns the layout id given at construction, ignoring holder and index.
 */
package com.cytaza.xingfenqinxuan.activity

class InitDialogueSearchAddType2(
    private val layout: Int
) : Function2<Any, Int, Int> {

    override fun invoke(holder: Any, index: Int): Int = layout
}
