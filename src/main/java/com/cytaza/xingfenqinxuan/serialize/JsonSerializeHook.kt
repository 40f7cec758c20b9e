/*
 * Round-trips values as JSON text. serializer(type) resolves a kotlinx serializer from the
 * reflected Type, and the text is stored as UTF-8 bytes.
 */
package com.cytaza.xingfenqinxuan.serialize

import com.drake.serialize.serialize.SerializeHook
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Stores the non-primitive values of AppConfig (such as the host list) as kotlinx JSON text.
 */
class JsonSerializeHook : SerializeHook {

    /**
     * Keys that the target class lacks are skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun serialize(name: String, type: Type, data: Any): ByteArray =
        json.encodeToString(serializer(type), data).toByteArray()

    override fun deserialize(name: String, type: Type, bytes: ByteArray): Any? =
        json.decodeFromString(serializer(type), String(bytes))
}
