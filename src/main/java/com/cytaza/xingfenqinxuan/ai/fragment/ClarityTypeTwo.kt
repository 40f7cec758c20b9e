/*
 * Item type mapper that ignores the model and position and always returns its one layout.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

private class ClarityTypeTwo(private val layout: Int) : (Any, Int) -> Int? {
    override fun invoke(`object`: Any, index: Int): Int {
        return layout
    }
}
