/*
 * Layout callback that returns its fixed layout id whatever the model or position.
 */
package com.cytaza.xingfenqinxuan.camera.activity

class RecordLayoutTypeOne(
    private val layout: Int,
) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
