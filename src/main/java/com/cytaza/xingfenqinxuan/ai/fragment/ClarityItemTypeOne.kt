/*
 * Returns the same layout for any model and position.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

class ClarityItemTypeOne(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
