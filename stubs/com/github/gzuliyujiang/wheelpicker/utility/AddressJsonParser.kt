// Stand-in for the unserved library AndroidPicker (com.github.gzuliyujiang.wheelpicker.utility): reads area JSON with org.json.
package com.github.gzuliyujiang.wheelpicker.utility

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import org.json.JSONArray
import org.json.JSONObject

class AddressJsonParser private constructor(private val f: Array<String>) {

    /** [text] is a JSON array of provinces, each holding its cities, each holding its counties, under the configured field names. */
    fun parseData(text: String): List<ProvinceEntity> = JSONArray(text).objects().map { p ->
        ProvinceEntity(p.optString(f[0]), p.optString(f[1]), p.children(f[2]).map { c ->
            CityEntity(c.optString(f[3]), c.optString(f[4]), c.children(f[5]).map { CountyEntity(it.optString(f[6]), it.optString(f[7])) })
        })
    }

    private fun JSONObject.children(field: String) = optJSONArray(field)?.objects() ?: emptyList()

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    class Builder {
        private val f = Array(8) { "" }

        fun provinceCodeField(field: String) = apply { f[0] = field }
        fun provinceNameField(field: String) = apply { f[1] = field }
        fun provinceChildField(field: String) = apply { f[2] = field }
        fun cityCodeField(field: String) = apply { f[3] = field }
        fun cityNameField(field: String) = apply { f[4] = field }
        fun cityChildField(field: String) = apply { f[5] = field }
        fun countyCodeField(field: String) = apply { f[6] = field }
        fun countyNameField(field: String) = apply { f[7] = field }
        fun build() = AddressJsonParser(f.copyOf())
    }
}
