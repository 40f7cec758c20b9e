/*
 * Shows a camera's SD card status and lets the user choose its recording mode or format the card,
 * all through the device control manager that ZtAppSdk returns for the camera model passed in the
 * intent. initView has to run before initData, since it inflates the binding and reads the camera
 * model that every later call uses. initData reads status and storage mode, and its success
 * callback fills the status text and builds the mode spinner via storageMode. Picking a mode calls
 * setStorageMode, and confirming the format popup calls cameraSdFormat, which reruns initData on
 * success.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import android.view.View
import androidx.viewbinding.ViewBinding
import com.pelvatix.library_core.ZtAppSdk
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback
import com.pelvatix.library_core.callback.IResultCallback
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes
import com.pelvatix.library_core.utils.CameraModelHelp
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityShiyunStorageSettingBinding
import com.cytaza.xingfenqinxuan.dialog.CustomPopup
import com.lxj.xpopup.XPopup
import timber.log.Timber

class StorageSettingActivity : BaseTitleActivity(titleResId = R.string.storage_setting) {

    /**
     * Filled from the intent extra in initView; isLowPowerConsumption receives it with !!, so a
     * missing extra throws there.
     */
    private var cameraModel: GetDeviceListRes.CameraModel? = null

    private lateinit var mBinding : ActivityShiyunStorageSettingBinding

    /**
     * mBinding is lateinit, so this only works after initView has assigned it.
     */
    override fun getLayout(): ViewBinding = mBinding

    override fun initView() {
        mBinding = ActivityShiyunStorageSettingBinding.inflate(layoutInflater)

        cameraModel = intent.getSerializableExtra("INTENT_KEY_CAMERA_MODE") as GetDeviceListRes.CameraModel?
        val lowPowerConsumption = CameraModelHelp.isLowPowerConsumption(cameraModel!!)
        if (!lowPowerConsumption) {//实芸低功耗不支持录像
            mBinding.lsiSdcardStorageMode.visibility = View.VISIBLE
        } else {
            mBinding.lsiSdcardStorageMode.visibility = View.GONE
        }

        // Formatting only starts after the user confirms with the popup's right button.
        mBinding.tvFormatting.setOnClickListener {
            XPopup.Builder(
                this
            ).asCustom(CustomPopup(this , getString(R.string.format_tip) , object :
                CustomPopup.OnRightClickListener {
                override fun clickRight() {
                    cameraSdFormat()
                }
            })).show()
        }
    }

    override fun initData() {
        val deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
        deviceControlManager.getCameraSdStatusAndSdStorageMode(
            cameraModel?.uid,
            object : ICameraSDStatusAndSdStorageModelCallback {
                override fun onSuccess(cameraSDStatusAndSdStorageModel: CameraSDStatusAndSdStorageModel?) {
                    val sdCardStatus = cameraSDStatusAndSdStorageModel?.sdCardStatus
                    // Codes 0 to 4 each map to a status label; any other value, including null
                    // when the model or its field is null, shows empty text.
                    val s = when (sdCardStatus) {
                        0 -> {
                            val str = "无卡"
                            str
                        }
                        1 -> {
                            val str = "卡正常"
                            str
                        }
                        2 -> {
                            val str = "卡异常"
                            str
                        }
                        3 -> {
                            val str = "卡格式化中"
                            str
                        }
                        4 -> {
                            val str = "卡已满"
                            str
                        }
                        else -> {
                            ""
                        }
                    }
                    mBinding.tvSdcardStatus.text = s
                    storageMode(cameraSDStatusAndSdStorageModel?.sdCardStorageMode)
                }

                // Errors are ignored, so the status text keeps its old value and the mode spinner
                // is never built.
                override fun onError(code: Int, error: String?) {
                }
            })
    }

    private fun storageMode(mode:Int?) {
        // Labels and values are matched by index: position 0 carries value 1, position 2 carries
        // value 3.
        var strings = arrayOf<String>("不录像", "事件录像", "全天录像")
        var integers = arrayOf<Int>(1, 2, 3)
        val spinner =
            mBinding.lsiSdcardStorageMode.getExtraSpinner()
        spinner?.initData(strings , integers , R.layout.xm_ui_item_extraspinner_no_margin);
        spinner?.setSelectedShow(1);
        spinner?.setPadding(0, 0, 0, 0);
        mBinding.lsiSdcardStorageMode.setOnClickListener {
            mBinding.lsiSdcardStorageMode.toggleExtraView()
        }

        // A pick shows the chosen name, toggles the extra view with true and sends the value to
        // the device; picking the third entry sends 3.
        spinner?.setOnExtraSpinnerItemListener { position, name, vaule ->
            Timber.e("position $position value ${vaule}")
            mBinding.lsiSdcardStorageMode.setRightText(name)
            mBinding.lsiSdcardStorageMode.toggleExtraView(true)
            setStorageMode(vaule as Int)
        }
        // Preselects the entry whose value matches the device's mode, then copies that entry's
        // name into the row text.
        mBinding.lsiSdcardStorageMode.extraSpinner.setValue(mode)
        mBinding.lsiSdcardStorageMode.setRightText(mBinding.lsiSdcardStorageMode.extraSpinner.selectedName)

    }

    /**
     * The row already shows the new name when this runs, and a failure is reported only by a
     * toast.
     */
    private fun setStorageMode(mode: Int) {
        showLoading()
        var deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
        // The write takes ddnsHost and uid, while the status read in initData takes only uid.
        deviceControlManager.setCameraSdStorageMode(
            cameraModel?.ddnsHost,
            cameraModel?.uid,
            mode ,  object : IResultCallback {
                override fun onSuccess() {
                    hideLoading()
                }

                override fun onError(code: Int, error: String?) {
                    hideLoading()
                    Toaster.show(getString(R.string.failed))
                }
            })
    }

    private fun cameraSdFormat() {
        showLoading()
        val deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
        deviceControlManager.setCameraSdFormat(
            cameraModel?.ddnsHost,
            cameraModel?.uid,
            object : IResultCallback {
                override fun onSuccess() {
                    hideLoading()
                    // Reloading refreshes the status text and rebuilds the spinner from the
                    // device's current mode.
                    initData()
                    Toaster.show(getString(R.string.successful))
                }

                // The loading indicator is hidden on both paths before the toast.
                override fun onError(code: Int, error: String?) {
                    hideLoading()
                    Toaster.show("格式化失败")
                }
            })
    }
}
