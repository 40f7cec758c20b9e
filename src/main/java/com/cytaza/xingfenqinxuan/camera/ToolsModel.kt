/*
 * Mutable tool entry holding a type code, a name, a drawable resource id and a jump URL, all with
 * defaults.
 */
package com.cytaza.xingfenqinxuan.camera

import com.cytaza.xingfenqinxuan.R

data class ToolsModel(
    var type: Int = 0,
    var name: String = "name",//名字
    var picture: Int=R.drawable.ic_tools_review,//图片
    var url: String = ""//跳转地址
) {
}
