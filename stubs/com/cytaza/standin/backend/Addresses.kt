// Stand-in for the app's own backend, delivery addresses (miniprogram/saXcxCustomerAdress/*) with paging and one default,
// and openApi/identifyAddress, which splits a pasted text into name, phone, province, city, district and street.
package com.cytaza.standin.backend

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object Addresses {
    class Address(val id: Int, val mobile: String) {
        var consigneeName = ""
        var consigneeTel = ""
        var area = ""
        var detailedAddress = ""
        var provinceCode = ""
        var cityCode = ""
        var areaCode = ""
        var defaultSet = 2
    }

    private val addresses = ArrayList<Address>()
    private var lastId = 0

    fun of(mobile: String): List<Address> = synchronized(Backend) { addresses.filter { it.mobile == mobile } }

    private fun find(call: Call) =
        addresses.find { it.mobile == call.user && it.id == call.int("id") } ?: throw Refused("地址不存在")

    private fun model(a: Address) = buildJsonObject {
        put("id", a.id)
        put("consigneeName", a.consigneeName)
        put("consigneeTel", a.consigneeTel)
        put("area", a.area)
        put("detailedAddress", a.detailedAddress)
        put("provinceCode", a.provinceCode)
        put("cityCode", a.cityCode)
        put("areaCode", a.areaCode)
        put("defaultSet", a.defaultSet)
    }

    private val region = Regex("^(.*?(?:省|自治区|特别行政区))?(.*?(?:市|自治州|地区|盟))?(.*?(?:区|县|旗|市))?(.*)$")

    val routes: Map<String, Route> = mapOf(
        "miniprogram/saXcxCustomerAdress/list" to Route(true) { call ->
            val list = addresses.filter { it.mobile == call.user }.sortedBy { it.defaultSet }
            page(list, call.int("pageNo") ?: 1, call.int("pageSize") ?: 10, ::model)
        },
        "miniprogram/saXcxCustomerAdress/info" to Route(true) { model(find(it)) },
        "miniprogram/saXcxCustomerAdress/saveOrUpdate" to Route(true) { call ->
            val name = call.str("consigneeName").ifEmpty { throw Refused("请输入收货人姓名") }
            val tel = call.str("consigneeTel").takeIf { it.matches(Regex("1\\d{10}")) } ?: throw Refused("请输入正确的收货人手机号")
            val a = if (call.int("id") == null) Address(++lastId, call.user).also { addresses += it } else find(call)
            a.consigneeName = name
            a.consigneeTel = tel
            a.area = call.str("area")
            a.detailedAddress = call.str("detailedAddress")
            if (call.str("areaCode").isNotEmpty()) {
                a.provinceCode = call.str("provinceCode")
                a.cityCode = call.str("cityCode")
                a.areaCode = call.str("areaCode")
            }
            a.defaultSet = call.int("defaultSet") ?: 2
            if (a.defaultSet == 1) addresses.filter { it.mobile == call.user && it !== a }.forEach { it.defaultSet = 2 }
            JsonPrimitive("")
        },
        "miniprogram/saXcxCustomerAdress/delete" to Route(true) { call ->
            addresses -= find(call)
            JsonPrimitive("")
        },
        "openApi/identifyAddress" to Route(true) { call ->
            val parts = call.str("content").split(Regex("[\\s,，;；]+")).map { it.substringAfter(':').substringAfter('：') }
                .filter { it.isNotEmpty() }
            val tel = parts.firstOrNull { it.matches(Regex("1\\d{10}")) }.orEmpty()
            val place = parts.firstOrNull { it != tel && Regex("[省市区县]").containsMatchIn(it) }.orEmpty()
            val (prov, city, district, street) = region.find(place)!!.destructured
            buildJsonObject {
                put("expressExtract", buildJsonObject {
                    put("per", parts.firstOrNull { it != tel && it != place }.orEmpty())
                    put("tel", tel)
                    put("prov", prov.ifEmpty { city })
                    put("city", city)
                    put("district", district)
                    put("addrInfo", street)
                })
            }
        },
    )
}
