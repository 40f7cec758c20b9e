package com.cytaza.xingfenqinxuan.fragment

/**
 * 首页View 扩展
 *
 */

/**
 * 加载大图模式
 */
val LARGE_IMAGE_MODE = 0

/**
 * 加载小图模式
 */
val SMALL_IMAGE_MODE = 1
