/*
 * Returns the same stored layout Int for every item and index it is asked about.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PhotoAdapterAddType3(private val layout: Int) : Lambda<Int>(2),
    Function2<Any, Int, Int> {
    override fun invoke(item: Any, index: Int): Int {
        return layout
    }
}
