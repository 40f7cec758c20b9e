/*
 * Shows and changes a camera's basic settings (video flip, time watermark, sleep mode, volume,
 * anti-flicker frequency) and can reboot it. initView inflates the binding, wires the anti-flicker
 * spinner and click handlers, and reads the camera model from the intent. initData then fetches
 * the device status and showData paints it. Each setter sends one change through the SDK's device
 * control manager. On success it updates both the view and the cached basicFunctionModel, so the
 * next toggle sends the opposite value.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import android.content.Intent
import android.widget.SeekBar

import androidx.viewbinding.ViewBinding

import com.pelvatix.library_core.ZtAppSdk
import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback
import com.pelvatix.library_core.callback.IResultCallback
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityShiyunBasicSettingBinding
import com.cytaza.xingfenqinxuan.dialog.CustomPopup
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class BasicSettingActivity : BaseTitleActivity(titleResId = R.string.basic_setting) {

    /**
     * Assigned in initView; getLayout and every listener read it, so it must be set before them or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityShiyunBasicSettingBinding
    private var cameraModel: GetDeviceListRes.CameraModel? = null
    /**
     * Last known device status, null until initData succeeds; click handlers derive the value to
     * send from it.
     */
    private var basicFunctionModel:BasicFunctionsStatusModel? =null

    override fun getLayout(): ViewBinding {
        return mBinding
    }

    override fun initView() {
        mBinding = ActivityShiyunBasicSettingBinding.inflate(layoutInflater)
        // Can be null if the extra is missing; every SDK call then gets a null uid and ddnsHost.
        cameraModel = intent.getSerializableExtra("INTENT_KEY_CAMERA_MODE") as GetDeviceListRes.CameraModel?
        antiFlicker()
        click()
    }

    override fun initData() {
        // Only a non-null status is cached and shown, so a failed or empty reply leaves the
        // controls at their layout defaults.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getBasicFunctionsStatus(cameraModel?.uid,object : IBaseicFunctonsStatusCallback {
            override fun onSuccess(basicFunctionsStatusModel: BasicFunctionsStatusModel?) {
                basicFunctionsStatusModel?.let {
                    basicFunctionModel = basicFunctionsStatusModel
                    showData()
                }
            }

            override fun onError(code: Int, error: String?) {
            }

        })
    }

    private fun showData(){
        basicFunctionModel?.let {
            // Any non-zero flip value counts as on, matching setVideoFlip, which stores 180 for on
            // and 0 for off.
            mBinding.imbVideoFlip.isSelected = basicFunctionModel?.videoFlip != 0
            mBinding.imbTimeWatermark.isSelected = basicFunctionModel?.videoWatermark == 1
            mBinding.imbSleep.isSelected = basicFunctionModel?.devDormancy == 1
            // The surrounding let guarantees the model is non-null here. Setting progress fires
            // onProgressChanged, which updates tvVolume, but no device call, because volume is
            // only sent on stop-tracking.
            mBinding.seekbarVolume.progress = basicFunctionModel!!.devVolume
            mBinding.lsiAntiFlicker.extraSpinner.setValue(basicFunctionModel?.antiFlicker?:0)
            // Zero shows the "close" string; any other value is shown with a suffix, e.g. 50
            // becomes "50hz".
            mBinding.lsiAntiFlicker.setRightText(if (basicFunctionModel?.antiFlicker == 0) getString(R.string.close) else "${basicFunctionModel?.antiFlicker}hz")
        }
    }

    private fun antiFlicker(){
        // Labels and ids are parallel arrays: position 0 pairs with id 0, position 1 with 50,
        // position 2 with 60.
        val values = Array(3) { index ->
            when(index){
                0-> "关闭"
                1-> "50hz"
                else-> "60hz"
            }
        }
        val ids = Array(3) { index ->
            when(index){
                0-> 0
                1-> 50
                else-> 60
            }
        }

        mBinding.lsiAntiFlicker.extraSpinner?.run {
            initData(values, ids, R.layout.xm_ui_item_extraspinner_no_margin)
            setSelectedShow(1)
            setPadding(0,0,0,0)
        }

        mBinding.lsiAntiFlicker.setOnClickListener {
            mBinding.lsiAntiFlicker.toggleExtraView()
        }
        // obj is the id at the chosen position, e.g. position 2 gives value "60hz" and obj 60. The
        // label is shown before the device confirms.
        mBinding.lsiAntiFlicker.extraSpinner?.setOnExtraSpinnerItemListener { position, value, obj ->
           Timber.e("position $position value $obj")
            mBinding.lsiAntiFlicker.setRightText(value)
            mBinding.lsiAntiFlicker.toggleExtraView(true)
            setAntiFlicker(obj as Int)
        }
    }


    private fun click(){
        mBinding.imbVideoFlip.setOnClickListener {
            // Sends on only when the cached flip is 0. Before the status loads, the comparison is
            // false, so the click sends off.
            setVideoFlip(basicFunctionModel?.videoFlip == 0)
        }
        mBinding.imbTimeWatermark.setOnClickListener {
            // Same toggle rule as flip: a cached 0 sends on, anything else (including no status
            // yet) sends off.
            setWatermark(basicFunctionModel?.videoWatermark == 0)
        }

        mBinding.imbSleep.setOnClickListener {
            // Sleep follows the same rule as the watermark, using devDormancy.
            setCameraPrivacyModel(basicFunctionModel?.devDormancy == 0)
        }

        mBinding.seekbarVolume.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mBinding.tvVolume.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Only the release of a drag sends a command, so one drag produces at most one call
            // rather than one per progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Timber.e("onStopTrackingTouch seekbarVolume ${seekBar.progress}")
                // Only send the volume when it differs from the device's current value
                if (basicFunctionModel?.devVolume != seekBar.progress){
                    setVolume(seekBar.progress)
                }
            }

        })

        mBinding.tvRestart.setOnClickListener {
            XPopup.Builder(this@BasicSettingActivity).asCustom(
                CustomPopup(this@BasicSettingActivity,getString(R.string.sure_restart),CustomPopup.OnRightClickListener {
                    // Rebooting runs only after the user confirms in the popup's right button.
                    rebootDev()
                })
            ).show()
        }
    }

    private fun setVideoFlip(isOpen : Boolean){
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchCameraDirection(cameraModel?.ddnsHost,cameraModel?.uid,isOpen,object :IResultCallback{
            override fun onSuccess() {
                mBinding.imbVideoFlip.isSelected = isOpen
                basicFunctionModel?.let {
                    // Keeps the cache in step with showData's rule that non-zero means flipped.
                    it.videoFlip = if(isOpen) 180 else 0
                }
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onError(code: Int, error: String?) {
               Toaster.show(getString(R.string.setting_fail))
            }

        })
    }

    private fun setWatermark(isOpen : Boolean){
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchCameraTimeWaterMarking(cameraModel?.ddnsHost,cameraModel?.uid,isOpen,object :IResultCallback{
            override fun onSuccess() {
                mBinding.imbTimeWatermark.isSelected = isOpen
                basicFunctionModel?.let {
                    it.videoWatermark = if(isOpen) 1 else 0
                }
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onError(code: Int, error: String?) {
                Toaster.show(getString(R.string.setting_fail))
            }
        })
    }

    private fun setCameraPrivacyModel(isOpen : Boolean){
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchCameraPrivacyModel(cameraModel?.ddnsHost,cameraModel?.uid,isOpen,object :IResultCallback{
            override fun onSuccess() {
                mBinding.imbSleep.isSelected = isOpen
                basicFunctionModel?.let {
                    it.devDormancy = if(isOpen) 1 else 0
                }
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onError(code: Int, error: String?) {
                Toaster.show(getString(R.string.setting_fail))
            }

        })
    }

    private fun setAntiFlicker(value: Int){
        // Skips the call when the choice equals the cached value. With no status loaded, any
        // selection is sent.
        if (basicFunctionModel != null && value == basicFunctionModel!!.antiFlicker) return
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).setCameraAntiFlicker(cameraModel?.ddnsHost,cameraModel?.uid,value,object :IResultCallback{
            override fun onSuccess() {
                basicFunctionModel?.let {
                    // Updating the cache makes reselecting the same frequency a no-op afterwards.
                    it.antiFlicker = value
                }
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onError(code: Int, error: String?) {
                Toaster.show(getString(R.string.setting_fail))
            }
        })
    }

    private fun setVolume(volume : Int){
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).setCameraVolume(cameraModel?.ddnsHost,cameraModel?.uid,volume,object :IResultCallback{
            override fun onSuccess() {
                basicFunctionModel?.let {
                    // After a successful send, this makes the next release at the same position
                    // skip the call.
                    it.devVolume = volume
                }
                Toaster.show(getString(R.string.setting_success))
            }
            override fun onError(code: Int, error: String?) {
                Toaster.show(getString(R.string.setting_fail))
            }

        })
    }

    private fun rebootDev(){
        // The loading indicator is hidden on both success and error.
        showLoading()
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).rebootDevice(cameraModel?.ddnsHost,cameraModel?.uid,object : IResultCallback {
            override fun onSuccess() {
              hideLoading()
              val intent = Intent()
                intent.action = "DEVICE_RESTART"
                // A sticky post keeps the last DEVICE_RESTART intent in EventBus, so subscribers
                // that register after this activity finishes still receive it.
                EventBus.getDefault().postSticky(intent)
                finish()
            }

            override fun onError(code: Int, error: String?) {
              hideLoading()
              Toaster.show(resources.getText(R.string.failed))
            }
         })
    }
}
