// Stand-in for the unserved library drake Serialize (com.drake.serialize): names the store (MMKV id) of a class's serial properties.
package com.drake.serialize.serialize.annotation

@Target(AnnotationTarget.CLASS)
annotation class SerializeConfig(val mmapID: String)
