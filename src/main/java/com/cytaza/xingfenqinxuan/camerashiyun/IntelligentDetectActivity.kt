/*
 * Shows and edits a camera's detection and alert settings: motion detection, person detection,
 * motion tracking, the alert interval and sound-light alerts. initView inflates the binding, reads
 * the camera model from the launching intent and fills the four spinner rows with their option
 * lists. initData then fetches the current status from the SDK's device control manager. On
 * success it stores the result in statusModel, renders it and only then wires the toggle buttons.
 * Every toggle or spinner change sends one command to the device and, on success, mirrors the new
 * value into statusModel, so later redraws show what the device accepted.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import android.view.View
import androidx.viewbinding.ViewBinding
import com.pelvatix.library_core.ZtAppSdk
import com.pelvatix.library_core.callback.IMotionAndPersonDetectStatusCallback
import com.pelvatix.library_core.callback.IResultCallback
import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityShiyunIntelligentDetectionBinding
import timber.log.Timber

/**
 * Screen title comes from the string resource passed to BaseTitleActivity; the base class drives
 * the getLayout, initView and initData hooks overridden here.
 */
class IntelligentDetectActivity : BaseTitleActivity(titleResId = R.string.intelligent_detection) {

    /**
     * Assigned in initView; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityShiyunIntelligentDetectionBinding
    /**
     * Null when the intent carries no camera extra; every SDK call reads uid and ddnsHost through
     * ?. so a null model passes null arguments rather than failing here.
     */
    private var cameraModel: GetDeviceListRes.CameraModel? =null
    /**
     * Local mirror of the device's settings, using 1 and 0 flags for on and off. It stays null
     * until initData succeeds, and showData renders only from it.
     */
    private var statusModel: MotionAndPersonDetectStatusModel? = null

    /**
     * Returns the binding inflated in initView, so that method must have run before this one is
     * called.
     */
    override fun getLayout(): ViewBinding {
        return mBinding
    }

    override fun initView() {
        mBinding = ActivityShiyunIntelligentDetectionBinding.inflate(layoutInflater)
        // The nullable cast yields null for a missing extra, but an extra of another type throws
        // ClassCastException.
        cameraModel = intent.getSerializableExtra("INTENT_KEY_CAMERA_MODE") as GetDeviceListRes.CameraModel?
        motionDetectSensitivity()
        personDetectSensitivity()
        alertsInterval()
        soundLightAlertsMode()
    }

    override fun initData() {
        val deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
        // Loads all detection and alert flags in one request keyed by the camera uid.
        deviceControlManager.getMotionAndPersonDetectStatus(
            cameraModel?.uid,
            object : IMotionAndPersonDetectStatusCallback {
                override fun onSuccess(model: MotionAndPersonDetectStatusModel?) {
                    // A null model on success renders nothing and never wires the toggles, leaving
                    // the screen open but inert.
                    model?.let { m ->
                        statusModel = m
                        showData()
                        // Click listeners are attached only after statusModel is set, so the
                        // toggle handlers never compute isOpen from a null model.
                        click()
                    }
                }

                override fun onError(code: Int, error: String?) {
                    Toaster.show("设备配置获取失败")
                    // Any failure to load the configuration closes the screen after the toast, so
                    // no half-filled settings page is left showing.
                    finish()
                }

            })
    }

    private fun showData() {
        // Guard that makes the !! reads below safe for this call; each setter calls showData only
        // after writing into a non-null model.
        statusModel?: return
        mBinding.imbMotionDetect.isSelected = statusModel!!.motionDetect == 1
        // Only a flag of exactly 1 shows the sensitivity row; 0 or any other value hides it.
        if (statusModel!!.motionDetect == 1)
            mBinding.lsiMotionDetectSensitivity.visibility = View.VISIBLE
        else
            mBinding.lsiMotionDetectSensitivity.visibility = View.GONE
        // Selects the spinner entry whose value equals the stored sensitivity, then copies that
        // entry's label into the row's right-hand text.
        mBinding.lsiMotionDetectSensitivity.extraSpinner.setValue(statusModel!!.motionSensitivity)
        mBinding.lsiMotionDetectSensitivity.setRightText(mBinding.lsiMotionDetectSensitivity.extraSpinner.selectedName)
        mBinding.imbPersonDetect.isSelected = statusModel!!.personDetect == 1
        if (statusModel!!.personDetect == 1)
            mBinding.lsiPersonDetectSensitivity.visibility = View.VISIBLE
        else
            mBinding.lsiPersonDetectSensitivity.visibility = View.GONE
        mBinding.lsiPersonDetectSensitivity.extraSpinner.setValue(statusModel!!.personDetectSensitivity)
        mBinding.lsiPersonDetectSensitivity.setRightText(mBinding.lsiPersonDetectSensitivity.extraSpinner.selectedName)
        // Motion tracking has no dependent row, so only the button state is set.
        mBinding.imbMotionTrack.isSelected = statusModel!!.motionTrack == 1
        mBinding.lsiAlertsInterval.extraSpinner.setValue(statusModel!!.alertsInterval)
        mBinding.lsiAlertsInterval.setRightText(mBinding.lsiAlertsInterval.extraSpinner.selectedName)
        mBinding.imbSoundLightAlerts.isSelected = statusModel!!.soundLightAlertsEnable == 1
        if (statusModel!!.soundLightAlertsEnable == 1)
            mBinding.lsiSoundLightAlertsMode.visibility = View.VISIBLE
        else
            mBinding.lsiSoundLightAlertsMode.visibility = View.GONE
        // Mode values 0 to 2 come from the list built in soundLightAlertsMode.
        mBinding.lsiSoundLightAlertsMode.extraSpinner.setValue(statusModel!!.soundLightAlertsMode)
        mBinding.lsiSoundLightAlertsMode.setRightText(mBinding.lsiSoundLightAlertsMode.extraSpinner.selectedName)

   }

    /**
     * Only the four on/off buttons are wired here; the spinner rows get their listeners in
     * initView.
     */
    private fun click() {
        mBinding.imbMotionDetect.setOnClickListener { setMotionDetect() }
        mBinding.imbPersonDetect.setOnClickListener { setPersonDetect() }
        mBinding.imbMotionTrack.setOnClickListener { setMotionTrack() }
        mBinding.imbSoundLightAlerts.setOnClickListener { setSoundLightAlerts() }

    }

    private fun setMotionDetect() {
        // The new state is the opposite of the stored flag. For example, motionDetect 0 gives
        // isOpen true and a switch-on request, while 1 gives false.
        val isOpen = statusModel?.motionDetect == 0
        val deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
        deviceControlManager.switchCameraMotionDetect(cameraModel?.ddnsHost,cameraModel?.uid,isOpen,object : IResultCallback {
            override fun onSuccess() {
                // The model and UI change only after the device confirms; on error both keep the
                // old state.
                statusModel?.motionDetect = if (isOpen) 1 else 0
                // Redraw so the sensitivity row appears or disappears with the new flag.
                showData()
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onError(code: Int, error: String?) {
                Toaster.show(getString(R.string.setting_fail))
            }

        })
    }

    /**
     * No showData call here, because the spinner listener has already updated the row text before
     * the request is sent.
     */
    private fun setMotionDetectSensitivity(motionDetectSensitivity: Int) {
        val deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
        deviceControlManager.setCameraMotionSensitivity(cameraModel?.ddnsHost,cameraModel?.uid,motionDetectSensitivity,object : IResultCallback {
            override fun onSuccess() {
                // Stored so a later showData, triggered by any toggle, re-selects this value
                // instead of the loaded one.
                statusModel?.motionSensitivity = motionDetectSensitivity
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onError(code: Int, error: String?) {
                Toaster.show(getString(R.string.setting_fail))
            }

        })
    }

    private fun setPersonDetect() {
        // Same flip rule as motion detection, applied to the personDetect flag.
        val isOpen = statusModel?.personDetect == 0
        val deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
        deviceControlManager.switchPersonDetect(cameraModel?.ddnsHost,cameraModel?.uid,isOpen,object : IResultCallback {
            override fun onSuccess() {
                statusModel?.personDetect = if (isOpen) 1 else 0
                showData()
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onError(code: Int, error: String?) {
                Toaster.show(getString(R.string.setting_fail))
            }

        })
    }

    private fun setPersonDetectSensitivity(sensitivity: Int) {
        val deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
        deviceControlManager.setCameraPersonDetectSensitivity(cameraModel?.ddnsHost,cameraModel?.uid,sensitivity,object : IResultCallback {
            override fun onSuccess() {
                statusModel?.personDetectSensitivity = sensitivity
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onError(code: Int, error: String?) {
                Toaster.show(getString(R.string.setting_fail))
            }

        })
    }

    private fun setMotionTrack() {
        // Flips motionTrack the same way; the redraw only changes this button's selected state.
        val isOpen = statusModel?.motionTrack == 0
        val deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
        deviceControlManager.switchCameraMotionTrack(cameraModel?.ddnsHost,cameraModel?.uid,isOpen,object : IResultCallback {
            override fun onSuccess() {
                statusModel?.motionTrack = if (isOpen) 1 else 0
                showData()
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onError(code: Int, error: String?) {
                Toaster.show(getString(R.string.setting_fail))
            }

        })
    }

    /**
     * Like the sensitivity setters, the row text was already set by the spinner listener, so only
     * the model is updated here.
     */
    private fun setAlertsInterval(alertsInterval: Int) {
        val deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
        deviceControlManager.setCameraAlertsInterval(cameraModel?.ddnsHost,cameraModel?.uid,alertsInterval,object : IResultCallback {
            override fun onSuccess() {
                statusModel?.alertsInterval = alertsInterval
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onError(code: Int, error: String?) {
                Toaster.show(getString(R.string.setting_fail))
            }

        })
    }

    private fun setSoundLightAlerts() {
        // Flips the enable flag; on success showData shows or hides the mode row.
        val isOpen = statusModel?.soundLightAlertsEnable == 0
        val deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
        deviceControlManager.switchCameraSoundLightAlertsEnable(cameraModel?.ddnsHost,cameraModel?.uid,isOpen,object : IResultCallback {
            override fun onSuccess() {
                statusModel?.soundLightAlertsEnable = if (isOpen) 1 else 0
                showData()
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onError(code: Int, error: String?) {
                Toaster.show(getString(R.string.setting_fail))
            }

        })
    }

    /**
     * Receives 0, 1 or 2 from the mode spinner and stores it after the device accepts it.
     */
    private fun setSoundLightAlertsMode(alertsMode: Int){
        val deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
        deviceControlManager.setCameraSoundLightAlertsMode(cameraModel?.ddnsHost,cameraModel?.uid,alertsMode,object : IResultCallback {
            override fun onSuccess() {
                statusModel?.soundLightAlertsMode = alertsMode
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onError(code: Int, error: String?) {
                Toaster.show(getString(R.string.setting_fail))
            }

        })
    }

    /**
     * Builds the option list for the motion sensitivity row. The three labels map by position to
     * the values 1, 3 and 5.
     */
    private fun motionDetectSensitivity() {
        val ss = arrayOf("低", "中", "高")
        // These values, not list positions, are what the device receives: picking the second label
        // sends 3.
        val integers = arrayOf(1, 3, 5)
        val extraSpinner = mBinding.lsiMotionDetectSensitivity.extraSpinner
        extraSpinner?.initData(
            ss,
            integers,
            R.layout.xm_ui_item_extraspinner_no_margin
        )
        extraSpinner?.setSelectedShow(1)
        extraSpinner?.setPadding(0, 0, 0, 0)
        // Tapping the row header opens or closes the option list.
        mBinding.lsiMotionDetectSensitivity.setOnClickListener { v -> mBinding.lsiMotionDetectSensitivity.toggleExtraView() }
        extraSpinner
            ?.setOnExtraSpinnerItemListener { position: Int, selectedName: String?, item: Any? -> // 选中项回调
                Timber.e("position $position value $item")
                mBinding.lsiMotionDetectSensitivity.setRightText(selectedName)
                mBinding.lsiMotionDetectSensitivity.toggleExtraView(true)
                // Safe cast, because the items are the Ints given to initData above. If the
                // request fails, the row keeps the new label although the model keeps the old
                // value.
                setMotionDetectSensitivity(item as Int)
            }
    }

    private fun personDetectSensitivity() {
        val ss = arrayOf("低", "中", "高")
        // Same 1, 3 and 5 scale as motion sensitivity, sent through setPersonDetectSensitivity.
        val integers = arrayOf(1, 3, 5)
        val extraSpinner = mBinding.lsiPersonDetectSensitivity.extraSpinner
        extraSpinner?.initData(
            ss,
            integers,
            R.layout.xm_ui_item_extraspinner_no_margin
        )
        extraSpinner?.setSelectedShow(1)
        extraSpinner?.setPadding(0, 0, 0, 0)
        mBinding.lsiPersonDetectSensitivity.setOnClickListener { v -> mBinding.lsiPersonDetectSensitivity.toggleExtraView() }
        extraSpinner
            ?.setOnExtraSpinnerItemListener { position: Int, selectedName: String?, item: Any? ->
                Timber.e("position $position value $item")
                mBinding.lsiPersonDetectSensitivity.setRightText(selectedName)
                mBinding.lsiPersonDetectSensitivity.toggleExtraView(true)
                setPersonDetectSensitivity(item as Int)
            }
    }

    private fun alertsInterval() {
        val ss = arrayOf("1分钟", "3分钟", "5分钟")
        // The interval values also use 1, 3 and 5, each paired with the label at the same
        // position.
        val integers = arrayOf(1, 3, 5)
        val extraSpinner = mBinding.lsiAlertsInterval.extraSpinner
        extraSpinner?.initData(
            ss,
            integers,
            R.layout.xm_ui_item_extraspinner_no_margin
        )
        extraSpinner?.setSelectedShow(1)
        extraSpinner?.setPadding(0, 0, 0, 0)
        mBinding.lsiAlertsInterval.setOnClickListener { v -> mBinding.lsiAlertsInterval.toggleExtraView() }
        extraSpinner
            ?.setOnExtraSpinnerItemListener { position: Int, selectedName: String?, item: Any? ->
                Timber.e("position $position value $item")
                mBinding.lsiAlertsInterval.setRightText(selectedName)
                mBinding.lsiAlertsInterval.toggleExtraView(true)
                // Sends the picked value, not the position, to the device.
                setAlertsInterval(item as Int)
            }
    }

    private fun soundLightAlertsMode() {
        val ss = arrayOf("声光告警", "灯光告警", "声音告警")
        // This list starts at 0, unlike the other three spinners, so the first label sends 0.
        val integers = arrayOf(0, 1, 2)
        val extraSpinner = mBinding.lsiSoundLightAlertsMode.extraSpinner
        extraSpinner?.initData(
            ss,
            integers,
            R.layout.xm_ui_item_extraspinner_no_margin
        )
        extraSpinner?.setSelectedShow(1)
        extraSpinner?.setPadding(0, 0, 0, 0)
        mBinding.lsiSoundLightAlertsMode.setOnClickListener { v -> mBinding.lsiSoundLightAlertsMode.toggleExtraView() }
        extraSpinner
            ?.setOnExtraSpinnerItemListener { position: Int, selectedName: String?, item: Any? ->
                Timber.e("position $position value $item")
                mBinding.lsiSoundLightAlertsMode.setRightText(selectedName)
                mBinding.lsiSoundLightAlertsMode.toggleExtraView(true)
                setSoundLightAlertsMode(item as Int)
            }
    }
}
