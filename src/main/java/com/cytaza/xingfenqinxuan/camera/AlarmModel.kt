/*
 * Holds one alarm record for kotlinx.serialization, with picture and video details nested inside
 * it; every field has a default, so input missing any key still decodes, giving an empty string,
 * zero or an empty list.
 */
package com.cytaza.xingfenqinxuan.camera

import kotlinx.serialization.Serializable

@Serializable
data class AlarmModel(

    var tm : String = "",
    var picinfo : Picinfo = Picinfo(),
    var vidinfo : Vidinfo = Vidinfo(),
    var ut : Int= 0,
    var exevent : String = "",
    var ch : String = "",
    var id : String = "",
    var event : String = "",
    var labels : List<String> = listOf(),
    var alarmmsg : String ="") {

    /**
     * Each nested class needs its own annotation to be serialized as a field of the outer class.
     */
    @Serializable
    data class Picinfo(var name: String= "", var bucket : String= "", var extm : String = "", var size : Int = 0, var url : String = "")
    @Serializable
    data class Vidinfo(var videoid : String = "", var vidlen : Int = 0)

}
