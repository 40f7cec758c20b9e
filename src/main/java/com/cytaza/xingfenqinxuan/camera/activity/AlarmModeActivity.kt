/*
 * Lets the user toggle snapshot, video recording and ring alarm actions for the device named by
 * the "devId" extra. initData checks the SDK ability "OtherFunction/SupportPirAlarm". If it is
 * above 0, only the video toggle is shown, and it drives the "NetWork.SetEnableVideo" config.
 * Otherwise all three toggles drive the EventHandler flags of "Detect.MotionDetect". A tap flips
 * the field on the cached bean and writes the whole bean. On success the button's selected state
 * is inverted, and on failure the field is flipped back.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBinding
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAiMonitorAlarmBinding
import com.lib.FunSDK
import com.lib.sdk.bean.AlarmInfoBean
import com.lib.sdk.bean.HandleConfigData
import com.lib.sdk.bean.NetWorkSetEnableVideo
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo
import timber.log.Timber

class AlarmModeActivity : BaseTitleActivity("", R.string.monitor_alarm) {
    /**
     * Loaded only in the PIR branch, and stays null if the read or parse fails. Video taps are
     * ignored while it is null.
     */
    private var mNetWorkSetEnableVideo: NetWorkSetEnableVideo? = null
    lateinit var tBinding: ActivityAiMonitorAlarmBinding
    /**
     * lateinit, so every tap and callback checks isInitialized first.
     */
    lateinit var mMotion: AlarmInfoBean
    override fun getLayout(): ViewBinding? {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityAiMonitorAlarmBinding.inflate(layoutInflater)
        tBinding.imbPhoto.setOnClickListener {
            if (!::mMotion.isInitialized) return@setOnClickListener
            mMotion.EventHandler.SnapEnable = !mMotion.EventHandler.SnapEnable
            saveMotionDetect(1)
        }
        tBinding.imbVideo.setOnClickListener {
            // The ability is queried again on each tap, so the tap takes the same branch that
            // initData used to load data.
            val supportPirAlarm = FunSDK.GetDevAbility(
                intent.getStringExtra("devId"),
                "OtherFunction/SupportPirAlarm"
            )
            if (supportPirAlarm > 0) {
                if (mNetWorkSetEnableVideo != null) {
                    mNetWorkSetEnableVideo!!.Enable = !mNetWorkSetEnableVideo!!.Enable
                    saveLowPowerVideo()
                }
            } else {
                // Taps are ignored until the motion detect config has loaded.
                if (!::mMotion.isInitialized) return@setOnClickListener
                mMotion!!.EventHandler.RecordEnable = !mMotion!!.EventHandler.RecordEnable
                saveMotionDetect(2)
            }
        }
        tBinding.imbRing.setOnClickListener {
            if (!::mMotion.isInitialized) return@setOnClickListener
            mMotion!!.EventHandler.VoiceEnable = !mMotion!!.EventHandler.VoiceEnable
            saveMotionDetect(3)
        }
    }

    override fun initData() {
        val supportPirAlarm = FunSDK.GetDevAbility(
            intent.getStringExtra("devId"),
            "OtherFunction/SupportPirAlarm"
        )
        // PIR devices hide the photo and ring rows and read only the video enable config.
        if (supportPirAlarm > 0) {
            tBinding.layPhoto.visibility = View.GONE
            tBinding.layRing.visibility = View.GONE
            getLowPowerVideo()
        } else {
            getMotionDetect()
        }
    }

    private fun getMotionDetect() {
        showLoading()
        val devConfigInfo: DevConfigInfo = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<Any> {
            // The result can be a JSON string to parse or an already built AlarmInfoBean.
            override fun onSuccess(s: String?, i: Int, o: Any) {
                hideLoading()
                if (o is String) {
                    val data = HandleConfigData<Any>()
                    // If parsing fails mMotion stays unset and the buttons are left as they are.
                    if (data.getDataObj(o, AlarmInfoBean::class.java)) {
                        mMotion = data.obj as AlarmInfoBean
                    }
                } else {
                    mMotion = o as AlarmInfoBean
                }
                // The property reference is qualified because, inside the listener object, this
                // refers to the listener.
                if (!this@AlarmModeActivity::mMotion.isInitialized) return
                tBinding.imbPhoto.isSelected = mMotion!!.EventHandler.SnapEnable
                tBinding.imbVideo.isSelected = mMotion!!.EventHandler.RecordEnable
                tBinding.imbRing.isSelected = mMotion!!.EventHandler.VoiceEnable
            }

            override fun onFailed(s: String?, i: Int, s1: String?, i1: Int) {
                hideLoading()
            }
        })
        devConfigInfo.setJsonName("Detect.MotionDetect")
        devConfigInfo.setChnId(0)
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId"))
            .getDevConfig(devConfigInfo)
    }

    /**
     * 1-3 抓拍，录像，铃声(抓拍其实就是图片)
     */
    fun saveMotionDetect(type: Int) {
        // On success the button's own selected state is inverted rather than re-read, which
        // assumes the button matched the bean before the tap. For example, a photo tap with
        // SnapEnable false sets it true and sends. Success then selects imbPhoto, while failure
        // resets SnapEnable to false and leaves the button as it was.
        showLoading()
        val devConfigInfo: DevConfigInfo = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<Any?> {
            override fun onSuccess(s: String, i: Int, o: Any?) {
                hideLoading()
                if (type == 1) {
                    tBinding.imbPhoto.isSelected = !tBinding.imbPhoto.isSelected()
                } else if (type == 2) {
                    tBinding.imbVideo.isSelected = !tBinding.imbVideo.isSelected()
                } else if (type == 3) {
                    tBinding.imbRing.isSelected = !tBinding.imbRing.isSelected()
                }
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onFailed(s: String, i: Int, s1: String, i1: Int) {
                hideLoading()
                if (type == 1) {
                    mMotion.EventHandler.SnapEnable = !mMotion.EventHandler.SnapEnable
                } else if (type == 2) {
                    mMotion.EventHandler.RecordEnable = !mMotion.EventHandler.RecordEnable
                } else if (type == 3) {
                    mMotion.EventHandler.VoiceEnable = !mMotion.EventHandler.VoiceEnable
                }
                Toaster.show(getString(R.string.setting_fail))
            }
        })
        devConfigInfo.setJsonName("Detect.MotionDetect")
        devConfigInfo.setChnId(0)
        // The whole bean is sent under the channel-0 full name, carrying the other two flags
        // unchanged.
        devConfigInfo.jsonData =
            HandleConfigData.getSendData(
                HandleConfigData.getFullName(
                    "Detect.MotionDetect",
                    0
                ), "0x08", mMotion
            )
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId"))
            .setDevConfig(devConfigInfo)
    }

    /**
     * Reads "Consumer.DevRingControl" with channel -1 and only logs the result. It changes no
     * state or views.
     */
    private fun getRing() {
        val devConfigInfo: DevConfigInfo = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<Any> {
            override fun onSuccess(s: String?, i: Int, o: Any) {
                Log.e(TAG, "getRing onSuccess: $o")
            }

            override fun onFailed(s: String?, i: Int, s1: String?, i1: Int) {}
        })
        devConfigInfo.setJsonName("Consumer.DevRingControl")
        devConfigInfo.setChnId(-1)
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId"))
            .getDevConfig(devConfigInfo)
    }

    /**
     * Reads the video enable config with channel -1. The button shows Enable only when the JSON
     * parses into a NetWorkSetEnableVideo.
     */
    private fun getLowPowerVideo() {
        showLoading()
        val devConfigInfo: DevConfigInfo = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<String?> {
            override fun onSuccess(s: String, i: Int, jsonData: String?) {
                Timber.e("LowPowerVideo $jsonData")
                hideLoading()
                val data = HandleConfigData<Any>()
                if (data.getDataObj(jsonData, NetWorkSetEnableVideo::class.java)) {
                    mNetWorkSetEnableVideo = data.obj as NetWorkSetEnableVideo
                    tBinding.imbVideo.isSelected = mNetWorkSetEnableVideo!!.Enable
                }
            }

            override fun onFailed(s: String, i: Int, s1: String, errorId: Int) {
                Timber.e("LowPowerVideo errorId $errorId")
                hideLoading()
            }
        })
        devConfigInfo.setJsonName("NetWork.SetEnableVideo")
        devConfigInfo.setChnId(-1)
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId"))
            .getDevConfig(devConfigInfo)
    }

    /**
     * Sends the whole mNetWorkSetEnableVideo bean. Success inverts the button's selected state,
     * and failure flips Enable back so the bean matches the button.
     */
    private fun saveLowPowerVideo() {
        showLoading()
        val devConfigInfo: DevConfigInfo = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<String?> {
            override fun onSuccess(s: String, i: Int, jsonData: String?) {
                Timber.e("saveLowPowerVideo $jsonData")
                hideLoading()
                tBinding.imbVideo.isSelected = !tBinding.imbVideo.isSelected()
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onFailed(s: String, i: Int, s1: String, errorId: Int) {
                Timber.e("saveLowPowerVideo errorId $errorId")
                hideLoading()
                if (mNetWorkSetEnableVideo != null) {
                    mNetWorkSetEnableVideo!!.Enable = !mNetWorkSetEnableVideo!!.Enable
                }
                Toaster.show(getString(R.string.setting_fail))
            }
        })
        devConfigInfo.setJsonName("NetWork.SetEnableVideo")
        devConfigInfo.setChnId(-1)
        // The full name is built for channel -1, the same channel the read used.
        val jsonData: String = HandleConfigData.getSendData(
            HandleConfigData.getFullName(
                "NetWork.SetEnableVideo",
                -1
            ), "0x08", mNetWorkSetEnableVideo
        )
        Timber.e("jsonData $jsonData")
        devConfigInfo.setJsonData(jsonData)
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId"))
            .setDevConfig(devConfigInfo)
    }
}
