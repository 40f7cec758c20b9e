/*
 * Holds one appointment record for kotlinx.serialization, with defaults for absent fields;
 * java.io.Serializable also lets the whole object be passed as one value.
 */
package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

@Serializable
data class AppointmentInfo(var execTime:String = "", var handleStatus:Int = 0, var id:Int = 0) : java.io.Serializable
