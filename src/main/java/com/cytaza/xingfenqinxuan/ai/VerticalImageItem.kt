package com.cytaza.xingfenqinxuan.ai

//纵向ai格式
data class VerticalImageItem(
    val title: String,
    val imageUrls: List<String> // 网络图片 URLs
)
