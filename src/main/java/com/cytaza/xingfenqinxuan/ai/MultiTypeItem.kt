/*
 * Defines the three layered list item kinds, each wrapping one text, horizontal-image or
 * vertical-image payload.
 */
package com.cytaza.xingfenqinxuan.ai

//分层数据
sealed class MultiTypeItem{
    data class Text(val data: TextItem,) : MultiTypeItem()
    data class Horizontal(val data: HorizontalImageItem) : MultiTypeItem()
    data class Vertical(val data: VerticalImageItem) : MultiTypeItem()

}
