/*
 * Shows and toggles a camera device's human-detection setting. initData parses a
 * HumanDetectionBean from the JSON "bean" extra and renders the button. initView inflates the
 * binding, and a click flips isEnable and sends the whole bean as the "Detect.HumanDetection"
 * config to the device named by the "devId" extra. On success the button is re-rendered and the
 * new flag is set as the result; on failure the flip is undone. getLayout returns the lateinit
 * tBinding, so it must not be called before initView.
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
import com.cytaza.xingfenqinxuan.databinding.ActivityAiHumanDetectBinding
import com.lib.sdk.bean.HandleConfigData
import com.lib.sdk.bean.HumanDetectionBean
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo

import java.io.Serializable

class HumanDetectActivity : BaseTitleActivity(titleResId = R.string.human_detect) {
    /**
     * Null until initData runs, and also null if the "bean" extra is absent. In that case the
     * button shows the not-enabled state and a click sends null data.
     */
    var mHuman: HumanDetectionBean? = null
    private lateinit var tBinding: ActivityAiHumanDetectBinding
    override fun getLayout(): ViewBinding? {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityAiHumanDetectBinding.inflate(
            layoutInflater
        )
        tBinding.tvPeople.setOnClickListener {
            showLoading()
            // Toggles the local flag before sending; on failure the toggle is undone.
            if(mHuman!=null){
                mHuman!!.isEnable = !mHuman!!.isEnable
            }
            // isShowTrack is forced true on every save and is not reverted on failure.
            mHuman?.isShowTrack=true
            saveHumanDetect()
        }
    }

    override fun initData() {
        val data = intent.getStringExtra("bean")
        mHuman = Gson().fromJson(data,HumanDetectionBean::class.java)
        textSet()
    }

    /**
     * "opened" in color_b3 when enabled; otherwise, including a null bean, "use now" in color_666.
     */
    private fun textSet() {
        if(mHuman!=null && mHuman!!.isEnable){
            tBinding.tvPeople.text = getString(R.string.opened)
            tBinding.tvPeople.setTextColor(ContextCompat.getColor(this@HumanDetectActivity, R.color.color_b3))
        }else{
            tBinding.tvPeople.text = getString(R.string.use_now)
            tBinding.tvPeople.setTextColor(ContextCompat.getColor(this@HumanDetectActivity, R.color.color_666))
        }
    }


    /**
     * Sends the current mHuman for channel 0 through the device's config manager. The listener's
     * callbacks close the loading indicator that the click opened.
     */
    fun saveHumanDetect() {
        val configMgrJson: DevConfigInfo = DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any> {
            override fun onSuccess(devId: String, msgId: Int, result: Any?) {
                hideLoading()
                textSet()
                Toaster.show(getString(R.string.setting_success))
                val intent = Intent()
                // The result carries the new enabled flag. The activity stays open, so the caller
                // receives it when the user leaves.
                intent.putExtra(SETTING_RESULT, mHuman?.isEnable as Serializable?)
                setResult(Activity.RESULT_OK, intent)
            }

            override fun onFailed(devId: String, msgId: Int, jsonName: String, errorId: Int) {
                hideLoading()
                // Undoes the pre-send toggle so local state matches the device. The button was not
                // redrawn before sending, so no re-render is needed.
                mHuman?.let { it.isEnable = !it.isEnable }
                Toaster.show(getString(R.string.setting_fail))
            }
        })
        configMgrJson.jsonName = "Detect.HumanDetection"
        configMgrJson.chnId = 0
        configMgrJson.jsonData = HandleConfigData.getSendData(
            HandleConfigData.getFullName("Detect.HumanDetection", 0),
            "0x08",
            mHuman
        )
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId"))
            .setDevConfig(configMgrJson)
    }
}
