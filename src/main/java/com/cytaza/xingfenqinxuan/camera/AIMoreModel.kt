/*
 * Plain mutable holder pairing an Int image value with a name and description.
 */
package com.cytaza.xingfenqinxuan.camera

data class AIMoreModel(
    var img: Int,
    var name: String,
    var desc: String
)
