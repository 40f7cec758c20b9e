/*
 * Shows the user's receiving addresses in a paged, pull-to-refresh list, and lets each row be made
 * default or not, deleted after a confirmation, edited or copied as text. initView inflates the
 * binding and wires the list adapter, then initData attaches the refresh handler and starts the
 * first load. Every change (an add or edit that returns RESULT_OK, a delete, a default toggle)
 * reloads the list by calling refresh on the same page container. tBinding is assigned in
 * initView, so getLayout and the launcher callback only work after initView has run.
 */
package com.cytaza.xingfenqinxuan.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityReceivingAddressBinding
import com.cytaza.xingfenqinxuan.databinding.ItemReceivingAddressBinding
import com.cytaza.xingfenqinxuan.dialog.CustomPopup
import com.cytaza.xingfenqinxuan.model.AddressModel
import com.cytaza.xingfenqinxuan.util.SystemUtils
import com.lxj.xpopup.XPopup
import org.json.JSONObject

class AddressListActivity : BaseTitleActivity("收货地址") {
    private lateinit var tBinding: ActivityReceivingAddressBinding

    /**
     * Registered as a field initializer so it exists before the activity starts. It is shared by
     * the add button and every row's edit button, and any RESULT_OK return reloads the list from
     * page one.
     */
    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) tBinding.pageRefresh.refresh()
    }

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityReceivingAddressBinding.inflate(layoutInflater)
        tBinding.tvAddAddress.setOnClickListener { addressLauncher.launch(Intent(this, AddressAddActivity::class.java)) }
        initAdapter()
    }

    override fun initData() {
        tBinding.pageRefresh.setEnableHeaderTranslationContent(true)
        tBinding.pageRefresh
            .onRefresh {
                this.scopeNetLife {
                    // Asks for page `index` with 10 records per page. For example, with total 23
                    // the pages give 10, 10 and 3 rows; after the third page the adapter holds 23
                    // items, which is not less than total, so loading more stops.
                    val addressModel = Post<AddressModel>("miniprogram/saXcxCustomerAdress/list"){
                        json("pageNo" to index, "pageSize" to 10)
                    }.await()

                    addData(addressModel.records) {
                        itemCount < addressModel.total
                    }
                }.catch {
                    // On a failed load, stops the refresh animation and shows the empty state
                    // before reporting the error.
                    tBinding.pageRefresh.finishRefresh()
                    tBinding.pageRefresh.showEmpty()
                    handleError(it)
                }

            }
            .autoRefresh()
    }

    private fun initAdapter() {
        tBinding.rvAddress.linear().setup {
            addType<AddressModel.Record>(R.layout.item_receiving_address)
            onBind {
                val model = getModel<AddressModel.Record>()
                val binding = getBinding<ItemReceivingAddressBinding>()

                // The first character of the consignee name serves as the avatar initial.
                binding.tvNameHead.text = model.consigneeName.substring(0,1)
                binding.tvUserName.text = model.consigneeName
                binding.tvUserPhone.text = model.consigneeTel
                // Area and detailed address are joined with no separator.
                binding.tvUserAddress.text = model.area+model.detailedAddress
                // A defaultSet of 1 marks the default address and drives both the check icon and
                // the default label.
                binding.ivSelect.isSelected = model.defaultSet == 1
                binding.tvLabelDefault.visibility = if (model.defaultSet != 1) View.GONE else View.VISIBLE
            }
            onClick(R.id.lay_default_address){
                val model = getModel<AddressModel.Record>()
                defaultSet(model, modelPosition)
            }
            onClick(R.id.tv_delete){
                val model = getModel<AddressModel.Record>()
                XPopup.Builder(this@AddressListActivity)
                    .asCustom(CustomPopup(this@AddressListActivity,"确定要删除该地址吗？", CustomPopup.OnRightClickListener {
                        // The delete request is sent only when the dialog's right button is
                        // pressed.
                        delete(model, modelPosition)
                    }))
                    .show()
            }
            onClick(R.id.tv_edit){
                val model = getModel<AddressModel.Record>()
                val intent = Intent(this@AddressListActivity, AddressAddActivity::class.java)
                // The record id goes under the key addressId, and the result comes back through
                // addressLauncher like an add.
                intent.putExtra("addressId", model.id)
                addressLauncher.launch(intent)
            }
            onClick(R.id.tv_copy){
                val model = getModel<AddressModel.Record>()
                val content = "收货人:${model.consigneeName}\n手机号:${model.consigneeTel}\n所在地区:${model.area}\n详细地址:${model.detailedAddress}"
                SystemUtils.copy(this@AddressListActivity, content)
            }
        }
    }

    private fun delete(addressInfo: AddressModel.Record, position: Int) {
        this.scopeNetLife {
            Post<String>("miniprogram/saXcxCustomerAdress/delete"){
                json("id" to addressInfo.id)
            }.await()
            Toaster.show("已删除")

            // The whole list is reloaded from the server rather than the row being removed
            // locally.
            tBinding.pageRefresh.refresh()
        }
    }

    private fun defaultSet(addressInfo: AddressModel.Record, position: Int) {
        showLoading()
        //未选中的地址点击，选中为1，关闭选中的地址取消选中为2
        val params = JSONObject()
        params.put("area", addressInfo.area)
        params.put("detailedAddress", addressInfo.detailedAddress)
        params.put("consigneeName", addressInfo.consigneeName)
        params.put("consigneeTel", addressInfo.consigneeTel)
        // A value of 2 becomes 1, and any other value becomes 2. The current default (1) sends 2
        // and is unset.
        params.put("defaultSet", if(addressInfo.defaultSet == 2) 1 else 2)
        params.put("areaCode", addressInfo.areaCode)
        params.put("cityCode", addressInfo.cityCode)
        params.put("provinceCode", addressInfo.provinceCode)
        params.put("id", addressInfo.id)

        this.scopeNetLife {
            Post<String>("miniprogram/saXcxCustomerAdress/saveOrUpdate"){
                json(params)
            }.await()
            // Both the success path and the catch path call hideLoading, pairing it with the
            // showLoading call above.
            hideLoading()
            Toaster.show("修改成功")
            tBinding.pageRefresh.refresh()
        }.catch {
            hideLoading()
            handleError(it)
        }

    }
}
