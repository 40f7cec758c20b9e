// Stand-in for the unserved library drake Serialize (com.drake.serialize): the hook that turns values other than primitives and strings into bytes.
package com.drake.serialize.serialize

import java.lang.reflect.Type

interface SerializeHook {
    fun serialize(name: String, type: Type, data: Any): ByteArray

    fun deserialize(name: String, type: Type, bytes: ByteArray): Any?
}

object Serialize {
    internal var serializeHook: SerializeHook? = null

    fun setHook(hook: SerializeHook) {
        serializeHook = hook
    }
}
