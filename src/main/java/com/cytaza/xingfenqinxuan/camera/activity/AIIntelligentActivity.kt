/*
 * Lets the user switch a camera's motion detection, human detection and alarm actions on and off,
 * and opens AI service web pages. onCreate reads the DeviceModel from the intent and fetches the
 * AI entrance list from the server. Each onResume then reads the motion config from the device
 * and, once that succeeds, the human detection config. Cameras of type 3 also read the intelligent
 * alert config. The device configs are cached in mMotion, mHuman and mIntelliAlertAlarmBean. A tap
 * flips a field on the cached bean and writes the whole bean back. A successful write redraws the
 * toggles from the bean, and a failed write either re-reads the config or flips the field back.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.camera.AIEntranceModle
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraAiBinding
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.HttpUtils
import com.lib.sdk.bean.AlarmInfoBean
import com.lib.sdk.bean.DetectTrackBean
import com.lib.sdk.bean.HandleConfigData
import com.lib.sdk.bean.HumanDetectionBean
import com.lib.sdk.bean.IntelliAlertAlarmBean
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo

var SETTING_RESULT="SETTING_RESULT"

/**
 * Needs two intent extras, read separately: "devInfo", a serializable DeviceModel, and "devId",
 * the string each SDK config manager lookup uses.
 */
class AIIntelligentActivity : BaseActivity<ActivityCameraAiBinding>() {

    /**
     * Set in onCreate before onResume reads cameraType. A missing or wrong-typed extra fails the
     * cast at that point.
     */
    lateinit var devInfo: DeviceModel
    var aiPackage = 0
    /**
     * Assigned inside the coroutine in getAIPackage and read only there.
     */
    lateinit var entranceList: List<AIEntranceModle>
    /**
     * The cached device configs stay null until their first successful read. The matching click
     * handlers return early while they are null.
     */
    var mMotion: AlarmInfoBean? = null
    var mHuman: HumanDetectionBean? = null
    var mTrack: DetectTrackBean? = null
    /**
     * Fetched only for cameraType 3, so for other cameras the low-power siren tap does nothing.
     */
    private var mIntelliAlertAlarmBean: IntelliAlertAlarmBean? = null
    /**
     * Both URLs stay empty until the entrance list loads. A card tapped earlier opens the web view
     * with that empty value.
     */
    private var elderlyCareUrl: String = ""
    private var outdoorSecurityUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar height becomes the title bar's top margin. The cast requires the title's
        // parent to be a LinearLayout, or it throws ClassCastException.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        (binding.layTitle.layoutParams as LinearLayout.LayoutParams).setMargins(
            0,
            statusBarHeight,
            0,
            0
        )
        initListener()
        // Nothing in getAIPackage hides this spinner. The callbacks of the getMotionDetect call
        // made in onResume hide it.
        showLoading()

        devInfo = intent.getSerializableExtra("devInfo") as DeviceModel
        getAIPackage()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so settings changed on another screen show up when the user
        // returns.
        getMotionDetect()
        // Type 3 cameras swap the screen-detection and other rows for the low-power siren row.
        // screenDetectData also treats them as always enabled.
        if (devInfo.cameraType == 3) {
            getIntelliAlertAlarmBean()
            binding.layScreenDetection.visibility = View.GONE
            binding.layOther.visibility = View.GONE
            binding.layLowPower.visibility = View.VISIBLE
        }
    }

    private fun getAIPackage() {
        // Everything starts hidden, so the section appears only if the server returns a matching
        // entry.
        binding.layAiService.visibility = View.GONE
        binding.layOutdoorSecurity.visibility=View.GONE
        binding.layElderlyCare.visibility=View.GONE
        var isElderlyCare = false
        var isOutdoorSecurity = false
        // scopeNetLife runs the request in a coroutine bound to this activity's lifecycle.
        scopeNetLife {
            val deviceID = devInfo.numbers
            entranceList = HttpUtils.getAIPackageEntrance(deviceID)
            if (entranceList.isNotEmpty()) {
                // specType 3 marks elderly care and 4 marks outdoor security; other values are
                // ignored. When two entries share a type, the later URL wins.
                for (aiElderlyCare in entranceList) {
                    if (aiElderlyCare.specType==3) {
                        isElderlyCare = true
                        elderlyCareUrl = aiElderlyCare.url
                    }else if (aiElderlyCare.specType==4){
                        isOutdoorSecurity=true
                        outdoorSecurityUrl=aiElderlyCare.url
                    }
                }
                // Example: the types [3, 7] show layAiService and layElderlyCare, and outdoor
                // security stays hidden.
                if (isElderlyCare || isOutdoorSecurity) {
                    binding.layAiService.visibility = View.VISIBLE
                    if (isElderlyCare) {
                        binding.layElderlyCare.visibility = View.VISIBLE
                    }
                    if (isOutdoorSecurity){
                        binding.layOutdoorSecurity.visibility = View.VISIBLE
                    }
                }else{
                    binding.layAiService.visibility = View.GONE
                }
            }else{
                binding.layAiService.visibility = View.GONE
            }
        }

    }

    private fun initListener() {
        binding.ivClose.setOnClickListener { finish() }
        binding.layElderlyCare.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", elderlyCareUrl)
            startActivity(intent)
        }
        binding.layOutdoorSecurity.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", outdoorSecurityUrl)
            startActivity(intent)
        }

        // Every toggle below follows the same steps: flip a field on the cached bean, then send
        // the whole bean.
        binding.imbScreenDetection.setOnClickListener { view: View? ->
            if (mMotion == null) {
                return@setOnClickListener
            }
            showLoading()
            if (null != mMotion) {
                // The bean holds the new value before the device confirms it. On failure,
                // saveMotionDetect re-reads the device config to drop the local change.
                mMotion!!.Enable = !mMotion!!.Enable
            }
            saveMotionDetect()
        }

        binding.imbHumanDetection.setOnClickListener { view: View? ->
            if (mHuman == null) {
                return@setOnClickListener
            }
            showLoading()
            if (null != mHuman) {
                // On failure, saveHumanDetect flips isEnable back locally.
                mHuman!!.isEnable = !mHuman!!.isEnable
            }
            if (null != mHuman) {
                // Every human detection save forces isShowTrack to true, whichever way isEnable
                // goes.
                mHuman!!.isShowTrack = true
            }
            saveHumanDetect()
        }

        binding.imbSnapshot.setOnClickListener { view: View? ->
            if (mMotion == null) {
                return@setOnClickListener
            }
            showLoading()
            // If EventHandler is null, nothing is toggled but the unchanged bean is still sent.
            if (null != mMotion && null != mMotion!!.EventHandler) {
                mMotion!!.EventHandler.SnapEnable = !mMotion!!.EventHandler.SnapEnable
            }
            saveMotionDetect()
        }

        binding.imbVideoCapture.setOnClickListener { view: View? ->
            if (mMotion == null) {
                return@setOnClickListener
            }
            showLoading()
            if (null != mMotion && null != mMotion!!.EventHandler) {
                mMotion!!.EventHandler.RecordEnable = !mMotion!!.EventHandler.RecordEnable
            }
            saveMotionDetect()
        }

        binding.imbDeviceSiren.setOnClickListener { view: View? ->
            if (mMotion == null) {
                return@setOnClickListener
            }
            showLoading()
            if (null != mMotion && null != mMotion!!.EventHandler) {
                mMotion!!.EventHandler.VoiceEnable = !mMotion!!.EventHandler.VoiceEnable
            }
            if (null != mMotion && null != mMotion!!.EventHandler) {
                // The tip interval is reset to 5 on every siren toggle, whether it turns on or
                // off.
                mMotion!!.EventHandler.VoiceTipInterval = 5
            }
            saveMotionDetect()
        }

        // This handler shows no spinner itself; saveSmartAlarm shows it.
        binding.imbLowPowerSiren.setOnClickListener { view: View? ->
            if (mIntelliAlertAlarmBean == null) {
                return@setOnClickListener
            }
            // The siren counts as on only when Enable and EventHandler.VoiceEnable are both true.
            // Both are then cleared. Any other mix turns both on with interval 5. For example,
            // Enable true with VoiceEnable false counts as off and becomes both true.
            if (mIntelliAlertAlarmBean != null && mIntelliAlertAlarmBean!!.Enable
                && mIntelliAlertAlarmBean!!.EventHandler != null && mIntelliAlertAlarmBean!!.EventHandler.VoiceEnable
            ) {
                mIntelliAlertAlarmBean!!.Enable = false
                if (mIntelliAlertAlarmBean?.EventHandler == null) {
                    saveSmartAlarm()
                    return@setOnClickListener
                }
                mIntelliAlertAlarmBean!!.EventHandler.VoiceEnable = false
                saveSmartAlarm()
                return@setOnClickListener
            }
            mIntelliAlertAlarmBean?.Enable = true
            mIntelliAlertAlarmBean?.EventHandler?.VoiceEnable = true
            mIntelliAlertAlarmBean?.EventHandler?.VoiceTipInterval = 5
            saveSmartAlarm()
        }
    }

    /**
     * Reads "Detect.MotionDetect" for channel 0. The result can arrive as a JSON string to parse
     * or as an already built AlarmInfoBean, and both are handled.
     */
    private fun getMotionDetect() {
        val devConfigInfo: DevConfigInfo =
            DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any> {
                override fun onSuccess(devId: String?, operationType: Int, result: Any) {
                    hideLoading()
                    if (result is String) {
                        val handConfig = HandleConfigData<Any>()
                        if (handConfig.getDataObj(
                                result, AlarmInfoBean::class.java
                            )
                        ) {
                            mMotion = handConfig.getObj() as AlarmInfoBean
                        }
                    } else {
                        mMotion = result as AlarmInfoBean
                    }
                    screenDetectData(mMotion!!)
                    // The human detection read runs only after a successful motion read. If the
                    // motion read fails, the human toggle stays unloaded and inert.
                    getHumanDetect()
                }

                override fun onFailed(devId: String?, msgId: Int, s: String?, errorId: Int) {
                    hideLoading()
                }
            })
        devConfigInfo.setJsonName("Detect.MotionDetect")
        devConfigInfo.setChnId(0)
        // The config manager is looked up by the "devId" extra on every call, and the !! throws if
        // the lookup returns null.
        val xmDevConfigManager = DeviceManager.getInstance()
            .getDevConfigManager(intent.getStringExtra("devId"))
        xmDevConfigManager!!.getDevConfig(devConfigInfo)
    }

    /**
     * Sends the whole mMotion bean as channel 0 of "Detect.MotionDetect". getFullName builds the
     * channel-qualified config name.
     */
    fun saveMotionDetect() {
        val configInfo: DevConfigInfo =
            DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any?> {
                override fun onSuccess(devId: String, msgId: Int, result: Any?) {
                    hideLoading()
                    // mMotion already holds the flipped value, so redrawing from it shows the new
                    // state.
                    screenDetectData(mMotion!!)
                    Toaster.show(getString(R.string.setting_success))
                }

                override fun onFailed(devId: String, msgId: Int, s: String, errorId: Int) {
                    hideLoading()
                    // Re-reading discards the local flip. It also re-reads human detection through
                    // the chain in getMotionDetect.
                    getMotionDetect()
                    Toaster.show(getString(R.string.setting_fail))
                }
            })
        configInfo.setJsonName("Detect.MotionDetect")
        configInfo.setChnId(0)
        configInfo.setJsonData(
            HandleConfigData.getSendData(
                HandleConfigData.getFullName("Detect.MotionDetect", 0),
                "0x08", mMotion
            )
        )
        val xmDevConfigManager = DeviceManager.getInstance()
            .getDevConfigManager(intent.getStringExtra("devId"))
        xmDevConfigManager!!.setDevConfig(configInfo)
    }

    /**
     * Reads "Alarm.IntellAlertAlarm" with channel -1, unlike the channel-0 detection configs. A
     * failed read is ignored, so the bean stays null.
     */
    private fun getIntelliAlertAlarmBean() {
        val devConfigInfo: DevConfigInfo =
            DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<String?> {
                override fun onSuccess(devId: String, msgId: Int, json: String?) {
                    val handConfig = HandleConfigData<Any>()
                    if (handConfig.getDataObj<Any?>(
                            json, IntelliAlertAlarmBean::class.java
                        )
                    ) {
                        // The siren shows as selected only when Enable and
                        // EventHandler.VoiceEnable are both true, the same test the click handler
                        // uses.
                        mIntelliAlertAlarmBean = handConfig.obj as IntelliAlertAlarmBean?
                        binding.imbLowPowerSiren.isSelected =
                            mIntelliAlertAlarmBean != null && mIntelliAlertAlarmBean!!.Enable
                                    && (mIntelliAlertAlarmBean?.EventHandler != null && (mIntelliAlertAlarmBean?.EventHandler
                            ?.VoiceEnable == true))
                    }
                }

                override fun onFailed(devId: String, msgId: Int, s: String, errorId: Int) {}

            })
        devConfigInfo.setJsonName("Alarm.IntellAlertAlarm")
        devConfigInfo.setChnId(-1)
        val xmDevConfigManager = DeviceManager.getInstance()
            .getDevConfigManager(intent.getStringExtra("devId"))
        xmDevConfigManager!!.getDevConfig(devConfigInfo)
    }

    /**
     * The null guard covers callers that reach this before the alert config has loaded.
     */
    private fun saveSmartAlarm() {
        if (mIntelliAlertAlarmBean == null) {
            return
        }
        showLoading()
        val devConfigInfo: DevConfigInfo =
            DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any?> {
                override fun onSuccess(devId: String, msgId: Int, result: Any?) {
                    hideLoading()
                    binding.imbLowPowerSiren.isSelected =
                        mIntelliAlertAlarmBean != null && mIntelliAlertAlarmBean!!.Enable
                                && (mIntelliAlertAlarmBean?.EventHandler != null && (mIntelliAlertAlarmBean?.EventHandler
                        ?.VoiceEnable == true))
                    Toaster.show(getString(R.string.setting_success))
                }

                override fun onFailed(devId: String, msgId: Int, s: String, errorId: Int) {
                    hideLoading()
                    // A failed write re-reads the config, so the bean and the toggle match the
                    // device again.
                    getIntelliAlertAlarmBean()
                    Toaster.show(getString(R.string.setting_fail))
                }
            })
        devConfigInfo.setJsonName("Alarm.IntellAlertAlarm")
        devConfigInfo.setChnId(-1)
        // Sent under the plain name "Alarm.IntellAlertAlarm" with "0x01", not the getFullName form
        // the detection saves use.
        devConfigInfo.setJsonData(
            HandleConfigData.getSendData(
                "Alarm.IntellAlertAlarm",
                "0x01",
                mIntelliAlertAlarmBean
            )
        )
        val xmDevConfigManager = DeviceManager.getInstance()
            .getDevConfigManager(intent.getStringExtra("devId"))
        xmDevConfigManager!!.setDevConfig(devConfigInfo)
    }

    /**
     * The action buttons are enabled when motion detection is on or the camera is type 3.
     * Otherwise they are disabled and the open tips are shown.
     */
    private fun screenDetectData(detect: AlarmInfoBean) {
        if (detect.Enable || devInfo.cameraType == 3) {
            binding.imbScreenDetection.isSelected = true
            binding.tvHumanOpenTip.visibility = View.GONE
            binding.tvAlarmOpenTip.visibility = View.GONE
            binding.imbHumanDetection.isEnabled = true
            binding.imbSnapshot.isEnabled = true
            binding.imbVideoCapture.isEnabled = true
            binding.imbDeviceSiren.isEnabled = true
            binding.imbLowPowerSiren.isEnabled = true
        } else {
            binding.imbScreenDetection.isSelected = false
            binding.tvHumanOpenTip.visibility = View.VISIBLE
            binding.tvAlarmOpenTip.visibility = View.VISIBLE
            binding.imbHumanDetection.isEnabled = false
            binding.imbSnapshot.isEnabled = false
            binding.imbVideoCapture.isEnabled = false
            binding.imbDeviceSiren.isEnabled = false
            binding.imbLowPowerSiren.isEnabled = false
        }
        // The selected states mirror the stored flags even while the buttons are disabled. For
        // example, Enable false on a type 1 camera greys everything out but still shows which
        // actions are set.
        binding.imbSnapshot.isSelected = detect.EventHandler.SnapEnable
        binding.imbVideoCapture.isSelected = detect.EventHandler.RecordEnable
        binding.imbDeviceSiren.isSelected = detect.EventHandler.VoiceEnable
    }

    /**
     * Reads "Detect.HumanDetection" for channel 0. It does not hide the spinner, because
     * getMotionDetect already did. A failed read leaves mHuman null, and the human toggle then
     * does nothing.
     */
    private fun getHumanDetect() {
        val devConfigInfo: DevConfigInfo =
            DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any> {
                override fun onSuccess(devId: String?, msgId: Int, result: Any) {
                    if (result is String) {
                        val handConfig = HandleConfigData<Any>()
                        if (handConfig.getDataObj(
                                result,
                                HumanDetectionBean::class.java
                            )
                        ) {
                            mHuman = handConfig.getObj() as HumanDetectionBean
                        }
                    } else {
                        mHuman = result as HumanDetectionBean
                    }
                    binding.imbHumanDetection.isSelected = mHuman!!.isEnable
                }

                override fun onFailed(devId: String?, msgId: Int, s: String?, errorId: Int) {}
            })
        devConfigInfo.setJsonName("Detect.HumanDetection")
        devConfigInfo.setChnId(0)
        val xmDevConfigManager = DeviceManager.getInstance()
            .getDevConfigManager(intent.getStringExtra("devId"))
        xmDevConfigManager!!.getDevConfig(devConfigInfo)
    }

    /**
     * Sends mHuman under the channel-0 full name of "Detect.HumanDetection". On success the button
     * is redrawn from mHuman.
     */
    fun saveHumanDetect() {
        val configInfo: DevConfigInfo =
            DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any?> {
                override fun onSuccess(devId: String, msgId: Int, result: Any?) {
                    hideLoading()
                    binding.imbHumanDetection.isSelected = mHuman!!.isEnable
                    Toaster.show(getString(R.string.setting_success))
                }

                override fun onFailed(devId: String, msgId: Int, s: String, errorId: Int) {
                    hideLoading()
                    // A failure restores isEnable locally without re-reading, and the forced
                    // isShowTrack = true stays in the bean.
                    if (null != mHuman) {
                        mHuman!!.isEnable = !mHuman!!.isEnable
                    }
                    Toaster.show(getString(R.string.setting_fail))
                }
            })
        configInfo.setJsonName("Detect.HumanDetection")
        configInfo.setChnId(0)
        configInfo.setJsonData(
            HandleConfigData.getSendData(
                HandleConfigData.getFullName("Detect.HumanDetection", 0),
                "0x08",
                mHuman
            )
        )
        val xmDevConfigManager = DeviceManager.getInstance()
            .getDevConfigManager(intent.getStringExtra("devId"))
        xmDevConfigManager!!.setDevConfig(configInfo)
    }
}
