/*
 * Strips the query from a URL: "a.jpg?x=1" becomes "a.jpg".
 */
@file:JvmName("UtilsKt")

package com.cytaza.xingfenqinxuan.ai.util

fun imgUrlSub(imgUrl: String): String {
    val subIndex = imgUrl.indexOf("?")
    return if (subIndex != -1) imgUrl.substring(0, subIndex) else imgUrl
}
