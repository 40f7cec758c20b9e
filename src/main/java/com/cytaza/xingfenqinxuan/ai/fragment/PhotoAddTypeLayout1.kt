/*
 * Returns the same layout id for every item and every index.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

class PhotoAddTypeLayout1(
    private val layout: Int
) : Function2<Any, Int, Int> {

    override fun invoke(
        item: Any,
        index: Int
    ): Int = layout
}
