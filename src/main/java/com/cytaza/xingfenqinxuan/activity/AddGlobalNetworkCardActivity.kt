/*
 * Lets the user register a card by typing or scanning its number, choose an activation time and
 * bind it. The number reaches etDeviceCode from the deviceNo extra or from a scan. Tapping
 * tvAddDevice looks the number up through new/iot/getDevice and stores the reply in deviceNoModel.
 * Only when its cardType is 12 does it call bindCard, which posts deviceNoModel.deviceNo, the
 * nickname and selectDate, then sends a sticky BIND_SUCCESS intent on EventBus and finishes.
 * selectDate starts at creation time and only the date picker changes it.
 */
package com.cytaza.xingfenqinxuan.activity

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.TimeUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAddGlobalNetworkCardBinding
import com.cytaza.xingfenqinxuan.model.CameraBindModel
import com.cytaza.xingfenqinxuan.model.QRCodeDeviceInfoModel
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.king.camera.scan.CameraScan
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * @describe 添加全球上网卡
 */
class AddGlobalNetworkCardActivity :
    BaseTitleActivity("添加全球上网卡") {
    private lateinit var tBinding: ActivityAddGlobalNetworkCardBinding
    /**
     * Epoch millis sent as activeTime and used as the picker's default; holds creation time until
     * the user picks another.
     */
    var selectDate: Long = System.currentTimeMillis()
    private var datePickerDialog: DatePickerDialog?=null
    /**
     * A lookup from the button or from a scan assigns this before bindCard reads deviceNo; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var deviceNoModel: QRCodeDeviceInfoModel
    /**
     * tBinding is only created in initView, so initView has to run before this is called.
     */
    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityAddGlobalNetworkCardBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .transparentBar() // 系统栏透明
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true) // 深色导航栏图标
            .init()
        // This is null when the activity starts without the extra, and the field then starts
        // empty.
        val deviceNo = intent.getStringExtra("deviceNo")
        tBinding.etDeviceCode.setText(deviceNo)
        tBinding.etDeviceName.setText("全球上网卡")
        tBinding.tvActivationDate.setText(
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm"))
        )
        tBinding.tvActivationDate.setOnClickListener {
            showDatePicker()
        }
        tBinding.ivScanQrcode.setOnClickListener {
            qrScan()
        }

        tBinding.tvAddDevice.setOnClickListener {
            // Reads the field again here so that a number typed after a scan is used; an empty
            // field stops before any request is sent.
            val deviceNo = tBinding.etDeviceCode.text.toString()
            if (deviceNo.isEmpty()) {
                Toaster.show("请输入或扫码获取卡号")
                return@setOnClickListener
            }
            getCardBindStatus(deviceNo)
        }

    }

    /**
     * The lookup decides whether binding goes ahead: any cardType other than 12 shows a toast and
     * returns, so bindCard runs only after deviceNoModel holds a matching device.
     */
    private fun getCardBindStatus(cardNo: String) {
        scopeNetLife {
            //获取设备信息
            deviceNoModel = Post<QRCodeDeviceInfoModel>("new/iot/getDevice") {
                json(
                    "content" to cardNo
                )
            }.await()
            if (deviceNoModel.cardType != 12) {
                Toaster.show("设备类型错误，请使用全球上网卡重试")
                return@scopeNetLife
            }
            bindCard()
        }
    }

    private fun bindCard() {
        // 提交绑卡信息
        Timber.e("initView: =" + tBinding.etDeviceCode.text)
        // The request sends deviceNoModel.deviceNo, not this text, which only feeds the empty
        // check.
        val cardNum = tBinding.etDeviceCode.text.toString()
        val cardName = tBinding.etDeviceName.text.toString()
        if (cardNum.isEmpty()) {
            Toaster.show("请扫码获取卡号")
            return
        }
        // Both the success path and the catch path hide the loading indicator.
        showLoading()
        scopeNetLife {
            //绑定上网卡
            val bindModel = Post<CameraBindModel>("overseas/iot/bindIotOverseas") {
                json(
                    "type" to 7,
                    "deviceNo" to deviceNoModel.deviceNo,
                    "nickName" to cardName,
                    "activeTime" to TimeUtils.millis2String(selectDate)
                )
            }.await()
            hideLoading()
            Toaster.show("添加成功")
            val intent = Intent()
            intent.action = "BIND_SUCCESS"
            // Sticky, so a subscriber that registers after this screen finishes still gets the
            // BIND_SUCCESS intent.
            EventBus.getDefault().postSticky(intent)
            finish()
        }.catch {
            hideLoading()
            handleError(it)
        }

    }



    private fun qrScan() {
        // The scanner opens only from requestSuccess, so nothing launches if CAMERA is refused.
        PermissionUtils.checkPermission(this, object : PermissionUtils.OnRequestCallback {
            override fun requestSuccess() {
                val intent = Intent(
                    this@AddGlobalNetworkCardActivity,
                    QRCodeScanningActivity::class.java
                )
                mLauncher.launch(intent)
            }
        }, listOf(Manifest.permission.CAMERA))
    }

    override fun initData() {

    }
    /**
     * 启动打开相机页面的ActivityResultLauncher
     */
    private val mLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            //获取扫描结果
            val code = data?.getStringExtra(CameraScan.SCAN_RESULT)
            // A null result (no data or no extra) and an empty string both end up here.
            if (code.isNullOrEmpty()) {
                Toaster.show("扫描结果为空，请重新扫描")
                return@registerForActivityResult
            }
            // 查询设备信息
            scopeNetLife {
                    //获取设备信息
                    deviceNoModel = Post<QRCodeDeviceInfoModel>("new/iot/getDevice") {
                        json(
                            "content" to code
                        )
                    }.await()
                    // Unlike the button path, a matching scan only fills etDeviceCode; binding
                    // still waits for tvAddDevice, which looks the number up again.
                    if (deviceNoModel.cardType != 12) {
                        Toaster.show("条形码类型错误，请更换后重试")
                        return@scopeNetLife
                    }
                    tBinding.etDeviceCode.setText(code)
            }
        }
    }

    private fun showDatePicker() {
        // The range runs from the current moment to the bound from the app's own getDateAfterTime,
        // and the five display types are paired with five labels running from year to minute.
        CardDatePickerDialog.builder(this@AddGlobalNetworkCardActivity)
            .setTitle("选择时间")
            .showBackNow(false)
            .setDefaultTime(selectDate)
            .setDisplayType(mutableListOf(0, 1, 2, 3, 4))
            .setWrapSelectorWheel(false)
            .setMinTime(System.currentTimeMillis())
            .setMaxTime(
                com.cytaza.xingfenqinxuan.util.TimeUtils.getDateAfterTime(TimeUtils.getNowString(), 6, 2).time
            )
            .setLabelText("年", "月", "日", "时", "分")
            .setBackGroundModel(2)
            .setOnChoose {
                // Keeps the chosen millis for the bind request and as the next default in the
                // picker.
                selectDate = it
                tBinding.tvActivationDate.setText(
                    TimeUtils.millis2String(
                        it,
                        TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm")
                    )
                )

            }
            .build()
            .show()
    }


}
