/*
 * Shares a device by phone number: initView reads the DeviceModel extra, and a tap posts the
 * entered number and the device's numbers to the server, then shows a success toast.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import androidx.viewbinding.ViewBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraSharePhoneBinding
import com.cytaza.xingfenqinxuan.model.DeviceModel

class SharePhoneActivity : BaseTitleActivity(titleResId = R.string.device_share) {

    lateinit var tBinding: ActivityCameraSharePhoneBinding

    lateinit var devInfo: DeviceModel

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityCameraSharePhoneBinding.inflate(layoutInflater)
        // The cast throws if the extra is missing or is not a DeviceModel.
        devInfo = intent.getSerializableExtra("devInfo") as DeviceModel
        tBinding.tvShare.setOnClickListener {
            val phone = tBinding.etSharePhone.text.toString()
            // Only emptiness is checked; any other text is sent as entered.
            if (phone.isEmpty()) {
                Toaster.show(getString(R.string.input_share_phone))
            } else {
                // Bound to this activity's lifecycle; the success toast runs only if await returns
                // without throwing.
                scopeNetLife {
                    Post<String>("new/iot/shareByPhone"){
                        json(
                            "deviceNo" to devInfo.numbers,
                            "sharePermission" to 1,
                            "mobile" to phone
                        )
                    }.await()
                    Toaster.show(getString(R.string.sharing_success))
                }
            }
        }
    }

    override fun initData() {
    }
}
