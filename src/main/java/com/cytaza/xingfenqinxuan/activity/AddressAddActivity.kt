/*
 * Adds a new delivery address or edits an existing one. initView builds the binding and wires the
 * clicks. When a nonzero addressId extra is present, initData loads that record into the form. The
 * shown area text and the three region codes are shared state: the loaded record, address
 * recognition and the picker all write them, and save reads them. save checks the fields, posts
 * them as JSON, and on success returns RESULT_OK and closes the screen.
 */
package com.cytaza.xingfenqinxuan.activity

import androidx.viewbinding.ViewBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityReceivingAddressAddBinding
import com.cytaza.xingfenqinxuan.model.AddressDetailModel
import com.cytaza.xingfenqinxuan.model.AddressIdentifyFillModel
import org.json.JSONObject
import timber.log.Timber

class AddressAddActivity : BaseTitleActivity(title = "添加收货地址") {

    /**
     * getLayout returns this field, so initView must assign it before getLayout is called; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tBinding: ActivityReceivingAddressAddBinding
    /**
     * An empty string means no code is known; save sends the codes only when all three are
     * non-empty.
     */
    private var provinceCode = ""
    private var cityCode = ""
    private var countyCode = ""
    /**
     * Zero means a new address; any other value marks an edit and is sent to the server as id.
     */
    var addressId = 0

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityReceivingAddressAddBinding.inflate(layoutInflater)
        tBinding.tvIdentificationFill.setOnClickListener {
            val fillContent = tBinding.etFillInfo.text.toString().trim()
            // Blank input, after trimming, is ignored without sending a request.
            if (fillContent.isEmpty()) return@setOnClickListener
            fillAddress(fillContent)
        }
        tBinding.tvChooseAddress.setOnClickListener {
            showAddressPicker()
        }
        tBinding.layDefaultAddress.setOnClickListener {
            // The selected state is the only record of the default choice; save turns selected
            // into 1 and unselected into 2.
            tBinding.ivSelect.isSelected = !tBinding.ivSelect.isSelected
        }
        tBinding.tvSave.setOnClickListener {
            // 保存地址
            save()
        }
    }

    override fun initData() {
        addressId = intent.getIntExtra("addressId", 0)
        // With no extra, or an id of 0, the form stays empty for a new address.
        if (addressId == 0) return

        scopeNetLife {
            Post<AddressDetailModel>("miniprogram/saXcxCustomerAdress/info") {
                json("id" to addressId)
            }.await().run {
                tBinding.etName.setText(consigneeName)
                tBinding.etPhone.setText(consigneeTel)
                tBinding.tvChooseAddress.text = area
                tBinding.etDetailAddress.setText(detailedAddress)

                // Uses the same convention as save: 1 means default, and any other value leaves
                // the icon unselected.
                tBinding.ivSelect.isSelected = defaultSet == 1

                // The label is needed because, inside run, the plain name refers to the loaded
                // model's property, not the activity's field.
                this@AddressAddActivity.provinceCode = provinceCode
                this@AddressAddActivity.cityCode = cityCode
                countyCode = areaCode
            }
        }
    }

    private fun fillAddress(fillContent: String) {
        scopeNetLife {
            val result =
                Post<AddressIdentifyFillModel>("openApi/identifyAddress") {
                    json(
                        "content" to fillContent
                    )
                }.await()

            tBinding.etName.setText(result.expressExtract.per)
            tBinding.etPhone.setText(result.expressExtract.tel)
            // Recognition gives no codes, so the stored province, city and county codes are cleared
            // and the shown area is saved as text alone until the picker is used again.
            provinceCode = ""
            cityCode = ""
            countyCode = ""
            // The parts are joined with single spaces so that showAddressPicker can split the text
            // back into three parts and preselect them.
            tBinding.tvChooseAddress.text =
                result.expressExtract.prov + " " + result.expressExtract.city + " " + result.expressExtract.district
            tBinding.etDetailAddress.setText(result.expressExtract.addrInfo)
        }
    }

    private fun showAddressPicker() {
        val picker = AddressPicker(this)
        picker.setAddressMode(
            "area_list.json", 0, AddressJsonParser.Builder()
                .provinceCodeField("code")
                .provinceNameField("text")
                .provinceChildField("children")
                .cityCodeField("code")
                .cityNameField("text")
                .cityChildField("children")
                .countyCodeField("code")
                .countyNameField("text")
                .build()
        )
        // 设置默认选中数据
        val defaultAreaStr = tBinding.tvChooseAddress.text.toString().trim()
        val defaultArea = defaultAreaStr.split(" ")
        // A default is applied only for exactly three parts. Empty text splits into one empty
        // part, so the picker opens with no default.
        if (defaultArea.size == 3)
            picker.setDefaultValue(defaultArea[0], defaultArea[1], defaultArea[2])

        // 选中回调
        picker.setOnAddressPickedListener {
            province: ProvinceEntity?,
            city: CityEntity?,
            county: CountyEntity? ->
            Timber.e("address picker = $province + $city + $county")
            // The non-null assertions throw if the picker reports a null province, city or county.
            tBinding.tvChooseAddress.text = province!!.name + " " + city!!.name + " " + county!!.name
            provinceCode = province.code
            cityCode = city.code
            countyCode = county.code
        }
        picker.show()
    }

    private fun save() {
        //     consigneeName	String 收货人名字
        //     consigneeTel	String 收货人手机号
        //     detailedAddress	String 详细地址
        //     area	String 所在区域
        //     defaultSet	int 默认设置 默认1(是) 2(否)
        //     id    int id //修改地址时需要传入这个
        val consigneeName = tBinding.etName.text.toString().trim()
        val consigneeTel = tBinding.etPhone.text.toString().trim()
        val area = tBinding.tvChooseAddress.text.toString()
        val detailedAddress = tBinding.etDetailAddress.text.toString().trim()
        if (consigneeName.isEmpty()) {
            Toaster.show("请输入收货人姓名")
            return
        }
        // The phone must be exactly 11 characters after trimming. A 10-digit entry is rejected,
        // and characters are not checked to be digits.
        if (consigneeTel.isEmpty() || consigneeTel.length != 11) {
            Toaster.show("请输入正确的收货人手机号")
            return
        }
        // Area text is not trimmed, so any non-empty shown text passes.
        if (area.isEmpty()) {
            Toaster.show("请选择所在区域")
            return
        }
        if (detailedAddress.isEmpty()) {
            Toaster.show("请输入详细地址")
            return
        }
        val params = JSONObject()
        params.put("area", area)
        params.put("detailedAddress", detailedAddress)
        params.put("consigneeName", consigneeName)
        params.put("consigneeTel", consigneeTel)
        params.put("defaultSet", if (!tBinding.ivSelect.isSelected) 2 else 1)

        // Because recognition clears the codes, an address filled by recognition is saved with
        // only the area text until a region is picked again.
        if (provinceCode != "" && cityCode != "" && countyCode != "") {
            params.put("areaCode", countyCode)
            params.put("cityCode", cityCode)
            params.put("provinceCode", provinceCode)
        }

        // 如果 addressId != 0 则是修改地址
        if (addressId != 0) {
            params.put("id", addressId)
        }

        // The request runs in a lifecycle-bound scope. The toast, the result and finish happen
        // only after await returns without throwing.
        scopeNetLife {
            Post<String>("miniprogram/saXcxCustomerAdress/saveOrUpdate") {
                json(params)
            }.await()
            Toaster.show("保存成功")
            setResult(RESULT_OK)
            finish()
        }
    }
}
