package com.cytaza.xingfenqinxuan.ai

// 文本格式
data class TextItem(val text: String)
