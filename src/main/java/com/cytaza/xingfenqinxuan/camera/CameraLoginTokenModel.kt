/*
 * Serializable data class holding a login token string and an sn string.
 */
package com.cytaza.xingfenqinxuan.camera

import kotlinx.serialization.Serializable

@Serializable
data class CameraLoginTokenModel(var loginToken : String = "",var sn:String="")
