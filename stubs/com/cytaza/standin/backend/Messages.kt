// Stand-in for the app's own backend, message centre endpoints: previews per type, pages of one type, read marks and push
// settings, over the messages that push(...) hands in (the events that send them happen outside: a test's or run's own call).
package com.cytaza.standin.backend

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object Messages {
    @Serializable
    class Message(
        val id: Int, val mobile: String, val appMsgType: Int, val title: String, val content: String, val param: String,
        val pushTime: String, val createTime: String = pushTime, var readStatus: Int = 0, var readTime: String = ""
    )

    @Serializable
    class Config(val id: Int, val mobile: String, val msgType: Int, var isOpen: Int, val createTime: String)

    private class Settings(var mainSwitch: Int, val configs: List<Config>)

    private val messages = ArrayList<Message>()
    private val settings = HashMap<String, Settings>()
    private var lastId = 0

    /** Sends a message of [appMsgType] to [mobile]; [param] is the JSON the app routes a tap by (noti_type ...). */
    fun push(mobile: String, appMsgType: Int, title: String, content: String, param: String = ""): Int = synchronized(Backend) {
        Message(++lastId, mobile, appMsgType, title, content, param, Backend.now()).also { messages += it }.id
    }

    // The six message types the app knows (MessageTypeActivity), each open until the user closes it.
    private fun settings(mobile: String) = settings.getOrPut(mobile) {
        Settings(1, (1..6).map { Config(++lastId, mobile, it, 1, Backend.now()) })
    }

    val routes = mapOf(
        "app/msg/appMsgPreview" to Route(true) { call ->
            JsonArray(messages.filter { it.mobile == call.user }.groupBy { it.appMsgType }.toSortedMap().values.map { list ->
                val unread = list.count { it.readStatus == 0 }
                JsonObject(Backend.json.encodeToJsonElement(list.last()).jsonObject + ("noReadNum" to JsonPrimitive(unread)))
            })
        },
        "app/msg/readMsg" to Route(true) { call ->
            val id = call.int("id")
            messages.filter {
                it.mobile == call.user && (call.int("allRead") == 1 || it.appMsgType == call.int("appMsgType") && (id == null || it.id == id))
            }.forEach {
                if (it.readStatus == 0) it.readTime = Backend.now()
                it.readStatus = 1
            }
            JsonPrimitive("")
        },
        "app/msg/appMsgList" to Route(true) { call ->
            val list = messages.filter { it.mobile == call.user && it.appMsgType == call.int("appMsgType") }.asReversed()
            val page = call.int("pageNo") ?: 1
            val size = call.int("pageSize") ?: 10
            buildJsonObject {
                put("currPage", page)
                put("pageSize", size)
                put("totalCount", list.size)
                put("totalPage", (list.size + size - 1) / size)
                put("list", Backend.json.encodeToJsonElement(list.drop((page - 1) * size).take(size)))
            }
        },
        "app/msg/msgOpenConfigList" to Route(true) { call ->
            val s = settings(call.user)
            buildJsonObject {
                put("mainSwitch", s.mainSwitch)
                put("configs", Backend.json.encodeToJsonElement(s.configs))
            }
        },
        "app/msg/updateMsgConfig" to Route(true) { call ->
            val s = settings(call.user)
            val isOpen = call.int("isOpen") ?: throw Refused("isOpen不能为空")
            val id = call.int("id")
            if (id == null) s.mainSwitch = isOpen else (s.configs.find { it.id == id } ?: throw Refused("配置不存在")).isOpen = isOpen
            JsonPrimitive("")
        },
    )
}
