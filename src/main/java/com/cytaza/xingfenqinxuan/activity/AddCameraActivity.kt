/*
 * Lets the user add a camera by scanning a device QR code and sending the scanned text to the
 * server, which returns the device record. The scan runs only after camera permission is granted.
 * The lookup result sets the device number on screen and chooses how the device is bound. The scan
 * callback writes deviceNoModel and devId, and the add button's handler reads them. For xiong_mai
 * devices the add button passes the iccid-based id to AddCameraHelper; for shi_yun devices it
 * binds through bindDevice. A BIND_CAMERA event closes the screen.
 */
package com.cytaza.xingfenqinxuan.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAddCameraBinding
import com.cytaza.xingfenqinxuan.dialog.DeviceBoundDialog
import com.cytaza.xingfenqinxuan.model.CameraBindModel
import com.cytaza.xingfenqinxuan.model.CameraBindStateModel
import com.cytaza.xingfenqinxuan.model.DeviceBindModel
import com.cytaza.xingfenqinxuan.model.QRCodeDeviceInfoModel
import com.cytaza.xingfenqinxuan.util.AddCameraHelper
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.king.camera.scan.CameraScan
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class AddCameraActivity : BaseTitleActivity("添加设备") {
    /**
     * Registered as a field so the launcher exists before the activity starts. Only a RESULT_OK
     * scan is handled, so a cancelled scan leaves all state unchanged.
     */
    private val mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val qr = result.data?.getStringExtra(CameraScan.SCAN_RESULT)
            if (qr.isNullOrEmpty()) {
                Toaster.show("扫描结果为空，请重新扫描")
            } else {
                Timber.e("QR = $qr")
                scopeNetLife {
                    val qrCode = Post<QRCodeDeviceInfoModel>("new/iot/getDevice") {
                        json("content" to qr)
                    }.await()
                    // Cleared on every lookup so an id from an earlier scan never carries over to
                    // a device with an empty iccid or another supplier.
                    deviceNoModel = qrCode
                    devId = null
                    // Status 2 or 3 shows the already-bound dialog instead of filling
                    // tvCameraCode. The supplier checks below still run in both cases.
                    if (qrCode.status == 2 || qrCode.status == 3) {
                        //该设备已绑定
                        DeviceBoundDialog(this@AddCameraActivity).show()
                    } else {
                        tBinding.tvCameraCode.text= qrCode.deviceNo
                    }
                    // Only xiong_mai takes a device id, from iccid. shi_yun needs none. Any other
                    // supplier is reported as an invalid code, even though its device number may
                    // already be shown.
                    if (qrCode.supplierApiType == "xiong_mai") {
                        val no = qrCode.iccid
                        Timber.e("no===$no")
                        if (no.isNullOrEmpty()) {
                            Toaster.show("无效二维码，请更换二维码重新扫描")
                        } else {
                            devId = qrCode.iccid
                        }
                    } else if (qrCode.supplierApiType != "shi_yun") {
                        Toaster.show("无效二维码，请更换二维码重新扫描")
                    }
                }
            }
        }
    }
    private lateinit var tBinding: ActivityAddCameraBinding
    private var devId: String? = null
    private var cameraBindModel: CameraBindModel? = null
    private var cameraBindStateModel: CameraBindStateModel? = null
    /**
     * Holds the latest lookup result. It is lateinit, so it can only be read after a lookup has
     * completed.
     */
    private lateinit var deviceNoModel: QRCodeDeviceInfoModel

    /**
     * tBinding is assigned in initView, so this works only when called after initView.
     */
    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityAddCameraBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .transparentBar() // 透明状态栏
            .statusBarDarkFont(true) // 状态栏字体深色
            .navigationBarDarkIcon(true) // 导航栏图标深色
            .init()
        // Chooses the illustration. Types 2 and 3 have their own images. Any other value,
        // including the default 1 used when the extra is missing, shows the first image.
        val type = intent.getIntExtra("type", 1)
        when (type) {
            2 -> {
                tBinding.ivCameraType.setImageResource(R.drawable.ic_add_camera_two)
            }

            3 -> {
                tBinding.ivCameraType.setImageResource(R.drawable.ic_add_camera_three)
            }

            else -> {
                tBinding.ivCameraType.setImageResource(R.drawable.ic_add_camera_one)
            }
        }
        tBinding.ivScanQrcode.setOnClickListener {
            qrScan()
        }
        tBinding.tvAddCamera.setOnClickListener {
            Timber.e("initView: = %s", tBinding.tvCameraCode.text.toString())
            val cameraCode = tBinding.tvCameraCode.text.toString()
            val code = tBinding.etCameraName.text.toString()
            // This check runs before deviceNoModel is read, so a screen with no device number
            // shown stops here.
            if (cameraCode.isEmpty()) {
                Toaster.show("请扫码获取摄像头设备号")
                return@setOnClickListener
            }
            if (deviceNoModel.supplierApiType == "xiong_mai") {
                // devId is set only when a xiong_mai lookup returned a non-empty iccid; an empty
                // iccid still fills tvCameraCode, so a missing devId is reported here instead.
                val id = devId
                if (id == null) {
                    Toaster.show("无效二维码，请更换二维码重新扫描")
                    return@setOnClickListener
                }
                // Passes the device id, the scanned device number, the name typed into
                // etCameraName, and the camera type from the lookup.
                AddCameraHelper.addCamera(this,id,cameraCode ,code,deviceNoModel.cameraType)
            } else if (deviceNoModel.supplierApiType == "shi_yun") {
                bindDevice()
            }
        }
    }

    override fun initData() {

    }

    /**
     * Only BIND_CAMERA closes the screen. Other actions go to the base handler alone.
     */
    override fun eventBus(action: String?) {
        super.eventBus(action)
        when (action) {
            "BIND_CAMERA" -> {
                finish()
            }

            else -> {}
        }
    }

    //打开相机扫描
    private fun qrScan() {
        // The scanner opens only from requestSuccess, so nothing is launched here when camera
        // permission is refused.
        PermissionUtils.checkPermission(this, object : PermissionUtils.OnRequestCallback {
            override fun requestSuccess() {
                val intent = Intent(this@AddCameraActivity, QRCodeScanningActivity::class.java)
                mLauncher.launch(intent)
            }
        }, listOf(Manifest.permission.CAMERA))
    }

    private fun bindDevice() {
        showLoading()
        scopeNetLife {
            val bindModel = Post<DeviceBindModel>("new/iot/bindIot") {
                // Binds by the card type and device number from the last lookup. On success it
                // shows a toast and posts a sticky BIND_SUCCESS intent, which subscribers that
                // register later still receive.
                json("type" to deviceNoModel.cardType, "deviceNo" to deviceNoModel.deviceNo)
            }.await()
            Toaster.show(getText(R.string.bind_success))
            val intent = Intent()
            intent.action = "BIND_SUCCESS"
            EventBus.getDefault().postSticky(intent)
        }.finally {
            // Runs on success and on failure, so the loading view is always hidden.
            hideLoading()
        }
    }


}
