package com.cytaza.xingfenqinxuan.ai

/**
 * 横向图片列表项数据类
 */
data class HorizontalImageItem(
    val imageUrls: List<String>
)
