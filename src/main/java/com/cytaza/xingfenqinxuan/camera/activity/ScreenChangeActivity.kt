/*
 * Shows whether one device's detection alarm is on and flips it with one tap. initData decodes the
 * current AlarmInfoBean into mMotion and textSet paints the button from its Enable flag. A tap
 * flips Enable, then sends the whole bean as either the PIR alarm config or the motion-detect
 * config, depending on the device's reported ability. On success both senders repaint the button
 * and return the new flag as the result, and on failure they flip mMotion back.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAiScreenChangeBinding
import com.lib.FunSDK
import com.lib.sdk.bean.AlarmInfoBean
import com.lib.sdk.bean.HandleConfigData
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo

class ScreenChangeActivity : BaseTitleActivity(titleResId = R.string.screen_change) {

    private
    /**
     * Assigned only in initView, so getLayout must not run before initView or the lateinit access
     * throws.
     */
    lateinit var tBinding: ActivityAiScreenChangeBinding

    /**
     * Holds the bean being edited; when it is null, the tap's toggle is skipped.
     */
    var mMotion: AlarmInfoBean? = null

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityAiScreenChangeBinding.inflate(layoutInflater)
        tBinding.tvScreenChange.setOnClickListener {
            // Only the listeners' onSuccess or onFailed hide this indicator again.
            showLoading()
            mMotion?.let {
                // Flipped before sending because the payload is built from mMotion; Enable must be
                // non-null here. onFailed undoes this flip.
                it.Enable = !it.Enable!!
            }
            // An ability value above zero, e.g. 1, routes to Alarm.PIR; 0 or less routes to
            // Detect.MotionDetect.
            if (FunSDK.GetDevAbility(
                    intent.getStringExtra("devId"),
                    "OtherFunction/SupportPirAlarm"
                ) > 0
            ) {
                savePIRAlarm()
            } else {
                saveMotionDetect()
            }
        }
    }

    override fun initData() {

        // Gson returns null for a missing extra, leaving mMotion null.
        mMotion = Gson().fromJson(intent.getStringExtra("bean"), AlarmInfoBean::class.java)
        textSet()
    }

    private fun textSet() {
        // Only Enable == true shows the opened label; false and null both show use_now.
        if (mMotion?.Enable == true) {
            tBinding.tvScreenChange.text = getString(R.string.opened)
            tBinding.tvScreenChange.setTextColor(
                ContextCompat.getColor(
                    this@ScreenChangeActivity,
                    R.color.color_b3
                )
            )
        } else {
            tBinding.tvScreenChange.text = getString(R.string.use_now)
            tBinding.tvScreenChange.setTextColor(
                ContextCompat.getColor(
                    this@ScreenChangeActivity,
                    R.color.color_666
                )
            )
        }
    }

    // 移动侦测
    fun saveMotionDetect() {
        val devDetectInfo = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<Any?> {
            override fun onSuccess(dev: String, id: Int, data: Any?) {
                hideLoading()
                // Repainted only once the device accepts the change, so the label shows the
                // accepted state.
                textSet()
                Toaster.show(getString(R.string.setting_success))
                val intent = Intent()
                // Carries the new flag, e.g. false after turning an enabled alarm off.
                intent.putExtra(SETTING_RESULT, mMotion?.Enable)
                setResult(Activity.RESULT_OK, intent)
            }

            override fun onFailed(dev: String, id: Int, reason: String, errorId: Int) {
                hideLoading()
                mMotion?.let {
                    // Restores the pre-tap value; the label needs no repaint because it was never
                    // changed.
                    it.Enable = !it.Enable!!
                }
                Toaster.show(getString(R.string.setting_fail))
            }
        })
        devDetectInfo.jsonName = "Detect.MotionDetect"
        devDetectInfo.chnId = 0
        // Sends the whole bean under the channel-0 full name of Detect.MotionDetect, matching
        // chnId above.
        devDetectInfo.jsonData = HandleConfigData.getSendData(
            HandleConfigData.getFullName("Detect.MotionDetect", 0),
            "0x08",
            mMotion
        )
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId"))
            .setDevConfig(devDetectInfo)
    }

    // 人体感应侦测
    private fun savePIRAlarm() {
        val devDetectInfo = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<Any?> {
            override fun onSuccess(dev: String, id: Int, data: Any?) {
                hideLoading()
                textSet()
                Toaster.show(getString(R.string.setting_success))
                val intent = Intent()
                intent.putExtra(SETTING_RESULT, mMotion?.Enable)
                setResult(Activity.RESULT_OK, intent)
            }

            override fun onFailed(dev: String, id: Int, reason: String, errorId: Int) {
                hideLoading()
                mMotion?.let {
                    it.Enable = !it.Enable!!
                }
                Toaster.show(getString(R.string.setting_fail))
            }
        })
        // Same flow as saveMotionDetect, but it writes the same bean to the channel-0 Alarm.PIR
        // config.
        devDetectInfo.jsonName = "Alarm.PIR"
        devDetectInfo.chnId = 0
        HandleConfigData<Any>()
        devDetectInfo.jsonData = HandleConfigData.getSendData(
            HandleConfigData.getFullName("Alarm.PIR", 0),
            "0x08",
            mMotion
        )
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId"))
            .setDevConfig(devDetectInfo)
    }
}
