// Stand-in for the unserved library AndroidPicker (com.github.gzuliyujiang.wheelpicker): province, city and county wheels over an asset file.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.AreaEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser

class AddressPicker private constructor(activity: Activity, private val wheels: List<NumberPicker>) :
    ModalDialog(activity, LinearLayout(activity).apply { wheels.forEach { addView(it, LinearLayout.LayoutParams(0, -2, 1f)) } }) {

    constructor(activity: Activity) : this(activity, List(3) { NumberPicker(activity) })

    private var provinces: List<ProvinceEntity> = emptyList()
    private var defaults: List<String> = emptyList()
    private var listener: OnAddressPickedListener? = null

    init {
        wheels[0].setOnValueChangedListener { _, _, _ -> fillCities() }
        wheels[1].setOnValueChangedListener { _, _, _ -> fillCounties() }
    }

    /** Reads the areas from the asset [assetName]; [mode] 0 offers province, city and county, any other mode province and city. */
    fun setAddressMode(assetName: String, mode: Int, parser: AddressJsonParser) {
        provinces = parser.parseData(context.assets.open(assetName).bufferedReader().use { it.readText() })
        // In this stub any non-zero mode hides only the county wheel, unlike AndroidPicker, whose
        // city-and-county mode (2) hides the province wheel instead.
        wheels[2].visibility = if (mode == 0) LinearLayout.VISIBLE else LinearLayout.GONE
        fill(wheels[0], provinces, 0)
        fillCities()
    }

    fun setDefaultValue(province: String, city: String, county: String) {
        defaults = listOf(province, city, county)
        fill(wheels[0], provinces, 0)
        fillCities()
    }

    fun setOnAddressPickedListener(listener: OnAddressPickedListener) {
        this.listener = listener
    }

    private fun province() = provinces.getOrNull(wheels[0].value)

    private fun city() = province()?.cities?.getOrNull(wheels[1].value)

    private fun fillCities() {
        fill(wheels[1], province()?.cities.orEmpty(), 1)
        fillCounties()
    }

    private fun fillCounties() = fill(wheels[2], city()?.counties.orEmpty(), 2)

    private fun fill(wheel: NumberPicker, items: List<AreaEntity>, level: Int) {
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = maxOf(items.size - 1, 0)
        wheel.displayedValues = if (items.isEmpty()) arrayOf("") else items.map { it.name }.toTypedArray()
        wheel.value = maxOf(items.indexOfFirst { it.name == defaults.getOrNull(level) }, 0)
    }

    override fun onOk() {
        val county = if (wheels[2].visibility == LinearLayout.VISIBLE) city()?.counties?.getOrNull(wheels[2].value) else null
        listener?.onAddressPicked(province(), city(), county)
    }
}
