// Stand-in for the unserved library drake Serialize (com.drake.serialize): property delegates kept in MMKV. When MMKV cannot start (its native library does not load, e.g. on a JVM
// under Robolectric) the values go to Android SharedPreferences of the same name instead.
package com.drake.serialize.serialize

import android.content.Context
import android.util.Base64
import com.drake.serialize.serialize.annotation.SerializeConfig
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

inline fun <reified V> serial(default: V, noinline key: (() -> String)? = null): ReadWriteProperty<Any, V> =
    SerialDelegate(default, typeOf<V>(), key, false)

inline fun <reified V> serialLazy(): ReadWriteProperty<Any, V> = SerialDelegate(null, typeOf<V>(), null, true)

@PublishedApi
internal class SerialDelegate<V>(private val default: V?, private val type: KType, private val key: (() -> String)?, private val lazy: Boolean) :
    ReadWriteProperty<Any, V> {
    private var cached: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        if (lazy && cached != null) return cached as V
        val name = key?.invoke() ?: property.name
        val value = store(thisRef).get(name, type) ?: default
        if (lazy) cached = value
        return value as V
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        if (lazy) cached = value
        store(thisRef).put(key?.invoke() ?: property.name, type, value)
    }

    private fun store(thisRef: Any): SerialStore {
        val id = thisRef.javaClass.getAnnotation(SerializeConfig::class.java)?.mmapID ?: "default"
        return stores.getOrPut(id) { SerialStore(id) }
    }

    companion object {
        private val stores = HashMap<String, SerialStore>()
    }
}

@OptIn(ExperimentalStdlibApi::class)
private class SerialStore(id: String) {
    private val mmkv: MMKV? = try {
        MMKV.mmkvWithID(id)
    } catch (e: Throwable) {
        null
    }
    private val prefs by lazy {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        app.getSharedPreferences(id, Context.MODE_PRIVATE)
    }

    fun get(name: String, type: KType): Any? {
        if (!(mmkv?.containsKey(name) ?: prefs.contains(name))) return null
        return when (type.classifier) {
            Boolean::class -> mmkv?.decodeBool(name) ?: prefs.getBoolean(name, false)
            Int::class -> mmkv?.decodeInt(name) ?: prefs.getInt(name, 0)
            Long::class -> mmkv?.decodeLong(name) ?: prefs.getLong(name, 0)
            Float::class -> mmkv?.decodeFloat(name) ?: prefs.getFloat(name, 0f)
            String::class -> mmkv?.decodeString(name) ?: prefs.getString(name, null)
            else -> {
                val bytes = mmkv?.decodeBytes(name) ?: Base64.decode(prefs.getString(name, ""), Base64.NO_WRAP)
                hook().deserialize(name, type.javaType, bytes)
            }
        }
    }

    fun put(name: String, type: KType, value: Any?) {
        val edit = prefs.takeIf { mmkv == null }?.edit()
        when {
            value == null -> mmkv?.removeValueForKey(name) ?: edit!!.remove(name)
            value is Boolean -> mmkv?.encode(name, value) ?: edit!!.putBoolean(name, value)
            value is Int -> mmkv?.encode(name, value) ?: edit!!.putInt(name, value)
            value is Long -> mmkv?.encode(name, value) ?: edit!!.putLong(name, value)
            value is Float -> mmkv?.encode(name, value) ?: edit!!.putFloat(name, value)
            value is String -> mmkv?.encode(name, value) ?: edit!!.putString(name, value)
            else -> {
                val bytes = hook().serialize(name, type.javaType, value)
                mmkv?.encode(name, bytes) ?: edit!!.putString(name, Base64.encodeToString(bytes, Base64.NO_WRAP))
            }
        }
        edit?.apply()
    }

    private fun hook() = Serialize.serializeHook ?: throw IllegalStateException("Serialize.setHook was not called")
}
