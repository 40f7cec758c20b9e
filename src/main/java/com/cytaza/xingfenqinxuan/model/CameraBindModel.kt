/*
 * Holds a camera's account, password and two URLs for kotlinx.serialization; every field defaults
 * to an empty string when absent.
 */
package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

@Serializable
data class CameraBindModel(var account:String = "", var passWord:String = "", var imgUrl:String = "", var url:String = "")
