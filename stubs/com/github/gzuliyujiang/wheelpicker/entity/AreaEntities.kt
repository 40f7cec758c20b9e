// Stand-in for the unserved library AndroidPicker (com.github.gzuliyujiang.wheelpicker.entity): the areas an address picker offers.
package com.github.gzuliyujiang.wheelpicker.entity

open class AreaEntity(val code: String, val name: String) {
    override fun toString() = name
}

class CountyEntity(code: String, name: String) : AreaEntity(code, name)

class CityEntity(code: String, name: String, val counties: List<CountyEntity>) : AreaEntity(code, name)

class ProvinceEntity(code: String, name: String, val cities: List<CityEntity>) : AreaEntity(code, name)
