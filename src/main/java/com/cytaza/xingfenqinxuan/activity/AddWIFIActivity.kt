/*
 * Binds a device to the account: the device number either arrives in the launching intent's
 * "deviceNo" extra or is filled in after a QR scan, whose content is posted to "new/iot/getDevice"
 * for lookup. The returned QRCodeDeviceInfoModel decides the next step and is kept in
 * deviceNoModel, whose cardType the add button later sends to "new/iot/bindIot". After binding, a
 * sticky "BIND_SUCCESS" intent goes out over EventBus and WebViewActivity opens for the device.
 */
package com.cytaza.xingfenqinxuan.activity

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAddWifiBinding
import com.cytaza.xingfenqinxuan.dialog.DeviceBoundDialog
import com.cytaza.xingfenqinxuan.model.DeviceBindModel
import com.cytaza.xingfenqinxuan.model.QRCodeDeviceInfoModel
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.king.camera.scan.CameraScan
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class AddWIFIActivity : BaseTitleActivity(titleResId = R.string.add_device){
    /**
     * Assigned only in initView, so getLayout, which returns it, has to run after initView or the
     * lateinit access throws.
     */
    lateinit var tBinding: ActivityAddWifiBinding

    override fun getLayout(): ViewBinding {
        return tBinding
    }
    /**
     * Registered as a field initializer so registration happens before the activity starts. Only
     * RESULT_OK results are handled, so a cancelled scan does nothing.
     */
    private val mLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.getData()
                val scanContent: String? = data?.getStringExtra(CameraScan.SCAN_RESULT)
                // Covers both a missing extra and an empty string; no lookup request is sent in
                // either case.
                if (scanContent.isNullOrEmpty()) {
                    Toaster.show("扫描结果为空，请重新扫描")
                }else{

                    scopeNetLife {
                        deviceNoModel = Post<QRCodeDeviceInfoModel>("new/iot/getDevice") {
                            json("content" to scanContent)
                        }.await()
                        // Only card types 2, 4 and 5 pass; a scanned code with cardType 3 shows
                        // the wrong-type toast and stops here.
                        if (deviceNoModel.cardType != 2 && deviceNoModel.cardType != 4 && deviceNoModel.cardType != 5){
                            Toaster.show("二维码类型错误，请更换二维码重试")
                        }else if (deviceNoModel.status == 2){
                            val intent = Intent(this@AddWIFIActivity, WebViewActivity::class.java)
                            intent.putExtra("type", deviceNoModel.cardType)
                            intent.putExtra("id", deviceNoModel.deviceNo)
                            startActivity(intent)
                        }else if(deviceNoModel.status == 3){
                            DeviceBoundDialog(this@AddWIFIActivity).show()
                        } else if(deviceNoModel.deviceNo.  isNotEmpty()){
                            tBinding.etDeviceCode.setText(deviceNoModel.deviceNo)
                        }

                    }
                }

            }
        }
    lateinit var deviceNoModel: QRCodeDeviceInfoModel
    override fun initView() {
        tBinding = ActivityAddWifiBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
        // The "type" extra defaults to 1 and only picks the header icon; 6 maps to ic_wifi_m7 and
        // any unknown value falls back to ic_wifi_1.
        var type = intent.getIntExtra("type", 1)
        var iocID = when (type) {
            1 -> R.drawable.ic_wifi_1
            2 -> R.drawable.ic_wifi_2
            3 -> R.drawable.ic_wifi_3
            4 -> R.drawable.ic_wifi_4
            5 -> R.drawable.ic_wifi_5
            6 -> R.drawable.ic_wifi_m7
            else -> R.drawable.ic_wifi_1
        }
        tBinding.ivWifiType.setImageResource(iocID)
        val deviceNo = intent.getStringExtra("deviceNo")
        tBinding.etDeviceCode.setText(deviceNo)
        tBinding.ivScanQrcode.setOnClickListener { view: View? -> qrScan() }
        tBinding.tvAddDevice.setOnClickListener {
            Timber.e("initView: =" + tBinding.etDeviceCode.text)
            val deviceNo: String = tBinding.etDeviceCode.text.toString()
            val deviceName = tBinding.etDeviceName.text.toString()
            // Only the device number is required; an empty name is sent as an empty nickName.
            if(deviceNo.isEmpty()){
                Toaster.show("请扫码获取设备号")
                return@setOnClickListener
            }
            scopeNetLife {

                val result = Post<DeviceBindModel>("new/iot/bindIot") {
                    json(
                        "type" to deviceNoModel.cardType,
                        "deviceNo" to deviceNo,
                        "nickName" to deviceName)
                }.await()

                Toaster.show("添加成功")

                val intent = Intent()
                intent.action = "BIND_SUCCESS"
                // Posted sticky so that a subscriber registering after this point still receives
                // the bind event.
                EventBus.getDefault().postSticky(intent)
                // With initPackageType 1 the id carries an extra query suffix, e.g. device "A1"
                // becomes "A1&initPackageType=1"; otherwise the plain device number is passed.
                if (result.initPackageType == 1) {
                    val intent2 = Intent(this@AddWIFIActivity, WebViewActivity::class.java)
                    intent2.putExtra("type", deviceNoModel.cardType)
                    intent2.putExtra("id", deviceNo + "&initPackageType=1")
                    startActivity(intent2)
                } else {
                    val intent2 = Intent(this@AddWIFIActivity, WebViewActivity::class.java)
                    intent2.putExtra("type", deviceNoModel.cardType)
                    intent2.putExtra("id", deviceNo)
                    startActivity(intent2)
                }
            }


        }
    }

    /**
     * The scanner is launched only from requestSuccess, after PermissionUtils reports the camera
     * permission as granted; the scan result then arrives in mLauncher's callback.
     */
    private fun qrScan() {
        PermissionUtils.checkPermission(this, object : PermissionUtils.OnRequestCallback{
            override fun requestSuccess() {
                /**
                 * 跳转到扫描页面
                 */
                val intent = Intent(this@AddWIFIActivity, QRCodeScanningActivity::class.java)
                mLauncher.launch(intent)
            }
        }, listOf(
            Manifest.permission.CAMERA
        ))
    }

    override fun initData() {
    }
}
