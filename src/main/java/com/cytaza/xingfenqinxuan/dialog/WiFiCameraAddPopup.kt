/*
 * Shows a bottom popup that lists found cameras, lets the user pick one, and opens the next
 * add-camera screen for it. Devices arrive through addDevice, which appends to deviceList; that
 * list is also the adapter's model list. Tapping a row records the choice in mac, productId and
 * devId and updates every row's isSelected flag. Confirming reads those fields to decide which
 * activity to start, then closes the popup.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.content.Intent
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.AddCameraRouterActivity
import com.cytaza.xingfenqinxuan.activity.AddWiFiCameraResultActivity
import com.cytaza.xingfenqinxuan.databinding.ItemWifiCameraAddBinding
import com.cytaza.xingfenqinxuan.databinding.PopupAddWifiCameraBinding
import com.cytaza.xingfenqinxuan.model.AddWiFiCameraModel
import com.lib.sdk.bean.bluetooth.XMBleInfo
import com.lxj.xpopup.core.BottomPopupView
import com.manager.db.XMDevInfo
import timber.log.Timber

class WiFiCameraAddPopup(context: Context) : BottomPopupView(context) {
    lateinit var binding: PopupAddWifiCameraBinding

    /**
     * Assigned directly as the adapter's models, so additions through addDevice appear once the
     * adapter is notified.
     */
    val deviceList: MutableList<AddWiFiCameraModel> = mutableListOf()


    /**
     * The confirm button checks mac before devId, so whenever mac is set the Bluetooth route is
     * taken.
     */
    var mac: String? = null
    var productId: String? = null
    var devId: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_add_wifi_camera
    }

    override fun onCreate() {
        super.onCreate()

        binding = PopupAddWifiCameraBinding.bind(popupImplView)

        binding.recyclerWifiCamera.linear().setup {
            addType<AddWiFiCameraModel>(R.layout.item_wifi_camera_add)
            onBind {
                val addWiFiCameraModel = getModel<AddWiFiCameraModel>()
                val bindWiFiCameraBinding = getBinding<ItemWifiCameraAddBinding>()
                // The selected row gets the gray background and every other row gets the white
                // one.
                if (addWiFiCameraModel.isSelected) {
                    bindWiFiCameraBinding.ivWifiCameraItem.setBackgroundResource(R.drawable.shape_gray_6_bg)
                } else {
                    bindWiFiCameraBinding.ivWifiCameraItem.setBackgroundResource(R.drawable.shape_white_6_bg)
                }

            }

            // Select the tapped device and mark only matching entries as selected
            onClick(R.id.item) {
                val addWiFiCameraModel = getModel<AddWiFiCameraModel>()
                when {
                    // Every entry whose Bluetooth mac equals the tapped one is marked selected and
                    // the rest are cleared; entries without Bluetooth info compare null to mac and
                    // so end up unselected.
                    addWiFiCameraModel.xmBleInfo != null -> {
                        mac = addWiFiCameraModel.xmBleInfo!!.mac
                        productId = addWiFiCameraModel.xmBleInfo!!.productId
                        deviceList.forEach {
                            it.isSelected = it.xmBleInfo?.mac == mac
                        }
                    }
                    addWiFiCameraModel.xmDevInfo != null -> {
                        // Clearing mac makes the confirm button fall through to the devId branch.
                        mac = null
                        devId = addWiFiCameraModel.xmDevInfo!!.devId
                        deviceList.forEach {
                            it.isSelected = it.xmDevInfo?.devId == devId
                        }
                    }
                }


                // Rebinds every row so all background colors reflect the new selection flags.
                notifyDataSetChanged()
            }
        }.models = deviceList


        binding.tvCancel.setOnClickListener {
            dismiss()
        }



        binding.tvSure.setOnClickListener {
            // A Bluetooth choice goes to router setup with type 1, a device-id choice goes to the
            // result screen, and if neither is set the popup only closes.
            if (mac != null) {
                val intent = Intent(context, AddCameraRouterActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("mac", mac)
                intent.putExtra("productId", productId)
                context.startActivity(intent)
            } else if (devId != null) {
                val intent = Intent(context, AddWiFiCameraResultActivity::class.java)
                intent.putExtra("devId", devId)
                context.startActivity(intent)
            }


            dismiss()
        }
    }


    fun addDevice(xmBleInfo: XMBleInfo? = null, xmDevInfo: XMDevInfo? = null) {
        // The first device added is preselected and its ids become the current choice, so
        // confirming without a tap uses it; later devices start unselected.
        if (deviceList.size == 0) {
            deviceList.add(AddWiFiCameraModel(true, xmBleInfo, xmDevInfo))
            if (xmBleInfo != null) {
                mac = xmBleInfo.mac
                productId =  xmBleInfo.productId
            } else if (xmDevInfo != null) {
                devId = xmDevInfo.devId
            }
        } else {
            deviceList.add(AddWiFiCameraModel(false, xmBleInfo, xmDevInfo))
        }
        Timber.e("device size = " + deviceList.size)

        // The popup may not have been created yet
        if (::binding.isInitialized) {
            binding.tvDeviceNumber.text = deviceList.size.toString()
            binding.recyclerWifiCamera.adapter?.notifyDataSetChanged()
        }

    }
    interface OnSelected {
        fun onSelected(type: String)
    }
}
