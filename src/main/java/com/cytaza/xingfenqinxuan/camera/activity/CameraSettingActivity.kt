/*
 * Settings screen for one camera device, whose id comes from the "devId" intent extra. initData
 * starts separate asynchronous reads through DeviceManager for abilities, voice tips, PTZ flip and
 * mirror, image parameters, language and volume. Each read's callback stores the returned bean in
 * a field and sets the matching toggle, seek bar or spinner. User actions change a bean or a
 * button's selected state and send it back with setDevConfig or setDevCmd, and failure handlers
 * restore the UI or reload from the device. The beans stay unset until their reads return, which
 * is why several handlers first check isInitialized or null.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.viewbinding.ViewBinding
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.camera.view.ExtraSpinner
import com.cytaza.xingfenqinxuan.camera.view.ExtraSpinnerAdapter
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraSettingBinding
import com.cytaza.xingfenqinxuan.dialog.CustomPopup
import com.cytaza.xingfenqinxuan.dialog.CustomPopup.OnRightClickListener
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.lib.FunSDK
import com.lib.sdk.bean.CameraParamBean
import com.lib.sdk.bean.DevVolumeBean
import com.lib.sdk.bean.FbExtraStateCtrlBean
import com.lib.sdk.bean.HandleConfigData
import com.lib.sdk.bean.SystemFunctionBean
import com.lib.sdk.bean.UartPTZControlCmd
import com.lxj.xpopup.XPopup
import com.manager.db.DevDataCenter
import com.manager.device.DeviceManager
import com.manager.device.DeviceManager.OnDevManagerListener
import com.manager.device.config.DevConfigInfo
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * 设备设置
 */
class CameraSettingActivity :
    BaseTitleActivity(titleResId = R.string.camera_setting) {

    /**
     * Created in initView; reading it before that assignment throws, and getLayout returns it.
     */
    lateinit var tBinding: ActivityCameraSettingBinding
    /**
     * Speed spinner whose labels slow, normal and fast map by index to the values 2, 4 and 8.
     */
    lateinit var mSpSpeed: ExtraSpinner<Any>
    /**
     * Nullable because languageSet rebuilds it later, and getLocalLanguage's callback reaches it
     * through a safe call.
     */
    var mSpLanguage: ExtraSpinner<Any>? = null
    /**
     * Taken from the intent in initView; a missing extra becomes the text "null" through toString.
     * Several methods read the extra from the intent again instead of using this field.
     */
    lateinit var devId: String

    /**
     * 设备的语言类型列表，由设备获取
     */
    private var languageList: List<String> = emptyList()

    /**
     * 客户端需要设置的语言类型，从 languageList 中取
     */
    private var localLanguage = ""

    /**
     * Set only when getConfig succeeds; the voice button click returns early while it is unset.
     */
    lateinit var fbExtraStateCtrlBean: FbExtraStateCtrlBean
    /**
     * Stays null until getPTZConfig parses a reply. savePTZConfig copies button states into it on
     * success and restores buttons from it on failure.
     */
    var uartPTZControlCmd: UartPTZControlCmd? = null
    /**
     * Holds PictureFlip and PictureMirror as hex strings and the day/night threshold DncThr. It is
     * assigned only in getCameraParam and sent whole by saveCameraParam.
     */
    lateinit var cameraParamBean: CameraParamBean
    /**
     * Flip and mirror as last read from the device. saveCameraParam uses them to put the buttons
     * back when the bean never loaded.
     */
    var isPictureFlip = false
    var isPictureMirror = false
    /**
     * Null until getVolume succeeds. The slider's stop handler and saveVolume check for null
     * before they use it.
     */
    private var volumeBean: DevVolumeBean? = null

    /**
     * The binding exists only after initView runs, so it must be called before this.
     */
    override fun getLayout(): ViewBinding = tBinding

    override fun initView() {
        // Inflating the binding comes first because every later step reads views through tBinding.
        tBinding = ActivityCameraSettingBinding.inflate(layoutInflater)

        devId = intent.getStringExtra("devId").toString()

        // Written again in the speed listener, together with devSpeed.
        AppConfig.devId = devId

        // Read before the spinner is built and applied afterwards with setValue.
        var speed =    AppConfig.devSpeed

        val mSpinnerSpeedName = arrayOf(getString(R.string.slow),getString(R.string.normal),getString(R.string.fast))
        // Kept in the same order as the names, so index 1 is "normal" with value 4.
        val mSpinnerValues = arrayOf( 2,4,8)
        mSpSpeed = tBinding.lsiSpeed.extraSpinner
        mSpSpeed.initData(mSpinnerSpeedName, mSpinnerValues, R.layout.xm_ui_item_extraspinner_no_margin)
        // Shows "normal" as the default; the stored speed then replaces it with setValue.
        mSpSpeed.setSelectedShow(1)
        mSpSpeed.setPadding(0, 0, 0, 0)

        tBinding.lsiSpeed.setOnClickListener {
            tBinding.lsiSpeed.toggleExtraView()
        }
        // Picking an item closes the panel, shows its label and stores its value in AppConfig; for
        // example, "fast" stores 8. Speed is saved only locally and never sent to the device.
        mSpSpeed.setOnExtraSpinnerItemListener { position, viewLabel, value ->
            Timber.e("position $position value $value")
            tBinding.lsiSpeed.setRightText(viewLabel)
            tBinding.lsiSpeed.toggleExtraView(true)

            AppConfig.devId = devId
            AppConfig.devSpeed = value as Int

        }

        mSpSpeed.setValue(speed)

        // Reads selectedName after setValue, so the row shows the stored speed rather than the
        // default.
        tBinding.lsiSpeed.setRightText(mSpSpeed.selectedName)

        // Assigned early so getLocalLanguage's callback can reach the spinner before the language
        // list arrives.
        mSpLanguage = tBinding.lsiLanguage.extraSpinner

        setClick()

    }

    private fun setClick() {
        tBinding.imbPlayVoice.setOnClickListener {
            if (!::fbExtraStateCtrlBean.isInitialized) return@setOnClickListener
            // Flips the bean between 1 and 0 before sending. setConfig then flips the button on
            // success, or flips the bean back on failure, so the bean and the button stay in step.
            fbExtraStateCtrlBean.playVoiceTip = if (fbExtraStateCtrlBean.playVoiceTip == 1) 0 else 1
            setConfig()
        }

        tBinding.imbPtzUpDown.setOnClickListener {
            // The button's new selected state is the value to send; savePTZConfig reads both PTZ
            // buttons directly.
            tBinding.imbPtzUpDown.isSelected = !tBinding.imbPtzUpDown.isSelected
            savePTZConfig()
        }

        tBinding.imbPtzLeftRight.setOnClickListener {
            tBinding.imbPtzLeftRight.isSelected = !tBinding.imbPtzLeftRight.isSelected
            savePTZConfig()
        }

        tBinding.imbUpDown.setOnClickListener {
            tBinding.imbUpDown.isSelected = !tBinding.imbUpDown.isSelected
            // Builds the value by appending a digit, for example "0x0000000" + 1 gives
            // "0x00000001". getCameraParam reads it back by parsing the text after "0x" as hex. If
            // the bean has not loaded, saveCameraParam undoes the toggle.
            if (::cameraParamBean.isInitialized) cameraParamBean.PictureFlip = "0x0000000" + if (tBinding.imbUpDown.isSelected) 1 else 0
            saveCameraParam()
        }

        tBinding.imbLeftRight.setOnClickListener {
            tBinding.imbLeftRight.isSelected = !tBinding.imbLeftRight.isSelected
            if (::cameraParamBean.isInitialized) cameraParamBean.PictureMirror =
                "0x0000000" + if (tBinding.imbLeftRight.isSelected) 1 else 0
            saveCameraParam()
        }

        tBinding.seekbarSensitivity.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only the label follows the drag; the device is written once, when the touch
                // ends.
                tBinding.tvSensitivity.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Timber.e("onStopTrackingTouch seekbarVolume " + seekBar.progress)
                // Turns progress into a threshold: progress 5 gives 50 - 20 = 30, and progress 0
                // gives 50. getCameraParam applies the inverse, and nothing is sent when the value
                // is unchanged.
                val i: Int = 50 - seekBar.progress * 4
                if (::cameraParamBean.isInitialized && cameraParamBean.DncThr != i) {
                    cameraParamBean.DncThr = i
                    saveCameraParam()
                }
            }
        })

        tBinding.seekbarVolume.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tBinding.tvVolume.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Timber.e("onStopTrackingTouch seekbarVolume " + seekBar.progress)
                // Skips the save only when the bean is loaded and the left volume already matches.
                // Left and right are both set to the slider value. With no bean, the safe calls do
                // nothing and saveVolume reports failure.
                if (!(volumeBean != null && volumeBean!!.leftVolume == seekBar.progress)) {
                    volumeBean?.leftVolume = seekBar.progress
                    volumeBean?.rightVolume = seekBar.progress
                    saveVolume()
                }
            }
        })

        tBinding.tvRestart.setOnClickListener {
            // Asks for confirmation first; only the popup's right button calls rebootDev.
            val popup = CustomPopup(this,
                content = getString(R.string.sure_restart),
                rightClick = object : OnRightClickListener {
                    override fun clickRight() {
                        rebootDev()
                    }
                })

            XPopup.Builder(this)
                .asCustom(popup)
                .show()
        }
    }

    /**
     * Each call starts its own asynchronous request and none waits for another. languageSet and
     * getLocalLanguage each handle the case where the other's reply came first.
     */
    override fun initData() {
        getSystemFunction()
        getPTZConfig()
        getCameraParam()
        getLocalLanguage()
        getDevSupportedLanguages()
        getVolume()
    }

    /**
     * The voice row is shown, and its config loaded, only when the device reports
     * SupportAlarmVoiceTips and is not a low-power device. Otherwise the row is hidden. A null
     * reply leaves visibility as it was.
     */
    private fun getSystemFunction() {
        DeviceManager.getInstance()
            .getDevAllAbility(intent.getStringExtra("devId"), object : OnDevManagerListener<SystemFunctionBean?> {
                override fun onSuccess(devId: String?, msgId: Int, data: SystemFunctionBean?) {
                    if (data != null) {
                        if (data.OtherFunction.SupportAlarmVoiceTips && !DevDataCenter.getInstance().isLowPowerDev(this@CameraSettingActivity.devId)) {
                            tBinding.layVoice.visibility = View.VISIBLE
                            getConfig()
                        } else {
                            tBinding.layVoice.visibility = View.GONE
                        }
                    }
                }

                override fun onFailed(devId: String?, msgId: Int, jsonName: String?, code: Int) {

                }
            })
    }

    /**
     * Asks for the single ability OtherFunction/SupportAlarmVoiceTips and loads the voice config
     * when the reply is true.
     */
    private fun checkSupport() {
        DeviceManager.getInstance().getDevAbility(intent.getStringExtra("devId"), object : OnDevManagerListener<Any> {
            override fun onSuccess(devId: String, msgId: Int, data: Any?) {
                val isSupport = data as Boolean
                if (isSupport) {
                    if (isSupport) {
                        getConfig()
                    } else {
                        tBinding.layVoice.visibility = View.GONE
                    }
                }
            }

            override fun onFailed(devId: String, msgId: Int, errJson: String, errId: Int) {}
        }, "OtherFunction", "SupportAlarmVoiceTips")
    }

    /***************************************************声音配置*/
    private fun getConfig() {
        // Reads FbExtraStateCtrl without a channel (chnId -1). When parsing succeeds, the bean is
        // stored and the voice button is selected only when playVoiceTip is 1.
        val devConfigInfo =
            DevConfigInfo.create(object : OnDevManagerListener<String?> {
                override fun onSuccess(devId: String?, msgId: Int, jsonData: String?) {
                    Timber.e("getConfig onSuccess: $jsonData")
                    val config = HandleConfigData<Any>()
                    if (config.getDataObj(jsonData, FbExtraStateCtrlBean::class.java)) {
                        fbExtraStateCtrlBean = config.getObj() as FbExtraStateCtrlBean
                        tBinding.imbPlayVoice.isSelected = fbExtraStateCtrlBean.playVoiceTip == 1
                    }
                }

                override fun onFailed(devId: String?, msgId: Int, jsonName: String?, code: Int) {}
            })

        devConfigInfo.setJsonName("FbExtraStateCtrl")
        devConfigInfo.chnId = -1 //通道号不用使用他
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId")).getDevConfig(devConfigInfo)

    }

    /**
     * Sends the whole bean as already toggled by the click handler. The button changes only after
     * the device accepts the write.
     */
    private fun setConfig() {
        val devConfigInfo =
            DevConfigInfo.create(object : OnDevManagerListener<String?> {
                override fun onSuccess(devId: String?, msgId: Int, jsonData: String?) {
                    Timber.e("setConfig onSuccess: $jsonData")
                    tBinding.imbPlayVoice.isSelected = !tBinding.imbPlayVoice.isSelected
                }

                override fun onFailed(devId: String?, msgId: Int, jsonName: String?, code: Int) {
                    fbExtraStateCtrlBean.playVoiceTip = if (fbExtraStateCtrlBean.playVoiceTip == 1) 0 else 1
                }
            })

        devConfigInfo.setJsonName("FbExtraStateCtrl")
        devConfigInfo.chnId = -1 //通道号不用使用他
        // getFullName with channel -1 builds the config name that the bean is wrapped under in the
        // sent JSON.
        devConfigInfo.jsonData =
            HandleConfigData.getSendData(HandleConfigData.getFullName("FbExtraStateCtrl", -1), "0x08", fbExtraStateCtrlBean)
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId")).setDevConfig(devConfigInfo)
    }

    /***************************************************云台配置*/
    // 获取云台配置
    private fun getPTZConfig() {
        // The parsed object may be a list or a single command; for a list, only the first element
        // is used. Both PTZ buttons then mirror its flip and mirror flags.
        val devConfigInfo =
            DevConfigInfo.create(object : OnDevManagerListener<Any> {
                override fun onSuccess(msgId: String?, msgseq: Int, result: Any) { //关注返回数据转换方式
                    if (result is String) {
                        val config = HandleConfigData<Any>() //数据源为json
                        if (config.getDataObj(result, UartPTZControlCmd::class.java)) {
                            Timber.e("getPTZConfig onSuccess: $config")
                            uartPTZControlCmd = if (config.obj is ArrayList<*>) {
                                (config.obj as java.util.ArrayList<*>)[0] as UartPTZControlCmd
                            } else {
                                config.obj as UartPTZControlCmd
                            }
                            tBinding.imbPtzUpDown.isSelected = uartPTZControlCmd?.isFlipOperation ?: false
                            tBinding.imbPtzLeftRight.isSelected = uartPTZControlCmd?.isMirrorOperation ?: false
                        }
                    }
                }

                override fun onFailed(devId: String?, msgId: Int, jsonName: String?, code: Int) {}
            })

        devConfigInfo.setJsonName("Uart.PTZControlCmd")
        devConfigInfo.chnId = -1
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devConfigInfo)
    }

    //重启设备
    private fun rebootDev() {
        // Shows loading until the command answers. On success it posts a sticky Intent with action
        // DEVICE_RESTART through EventBus, so subscribers that register later still receive it,
        // and then closes this screen.
        showLoading()
        val devConfigInfo =
            DevConfigInfo.create(object : OnDevManagerListener<Any> {
                override fun onSuccess(devId: String, msgId: Int, jsonData: Any?) {
                    hideLoading()
                    val intent = Intent()
                    intent.action = "DEVICE_RESTART"
                    EventBus.getDefault().postSticky(intent)
                    finish()
                }

                override fun onFailed(devId: String, msgId: Int, jsonName: String, code: Int) {
                    hideLoading()
                    Toaster.show(resources.getText(R.string.failed))
                }
            })
        // A fastjson object {"Action":"Reboot"}, wrapped by getSendData under the name OPMachine.
        val json = com.alibaba.fastjson.JSONObject()
        json["Action"] = "Reboot"
        devConfigInfo.jsonName = "OPMachine"
        devConfigInfo.jsonData = HandleConfigData.getSendData("OPMachine", "0x01", json)
        devConfigInfo.cmdId = 1450
        devConfigInfo.chnId = -1
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId")).setDevCmd(devConfigInfo)
    }

    /**
     * Builds the request by hand as
     * {"Name":"Uart.PTZControlCmd","Uart.PTZControlCmd":[{FlipOperation, MirrorOperation,
     * ModifyCfg}]}, with both flags taken from the buttons and ModifyCfg taken from the loaded
     * command.
     */
    private fun savePTZConfig() {
        val devConfigInfo =
            DevConfigInfo.create(object : OnDevManagerListener<Any> {
                override fun onSuccess(devId: String, msgId: Int, jsonData: Any?) {
                    // The bean and AppConfig change only after the device accepts the write, so
                    // they always hold the last confirmed state.
                    uartPTZControlCmd?.isFlipOperation = tBinding.imbPtzUpDown.isSelected
                    uartPTZControlCmd?.isMirrorOperation = tBinding.imbPtzLeftRight.isSelected

                    AppConfig.flipOperation=uartPTZControlCmd?.isFlipOperation == true
                    AppConfig.mirrorOperation=uartPTZControlCmd?.isMirrorOperation == true
                    Toaster.show(getString(R.string.setting_success))
                }

                override fun onFailed(devId: String, msgId: Int, jsonName: String, code: Int) {
                    // Puts the buttons back to the last confirmed values; with no loaded command,
                    // both become unselected.
                    tBinding.imbPtzUpDown.isSelected = uartPTZControlCmd?.isFlipOperation == true
                    tBinding.imbPtzLeftRight.isSelected = uartPTZControlCmd?.isMirrorOperation == true

                    Toaster.show(getString(R.string.setting_fail))
                }
            })

        devConfigInfo.cmdId = 1040
        devConfigInfo.jsonName = "Uart.PTZControlCmd"
        devConfigInfo.chnId = -1

        val param = JSONObject()
        param.put("Name", "Uart.PTZControlCmd")
        val jsonArray = JSONArray()
        val data = JSONObject()
        data.put("FlipOperation", tBinding.imbPtzUpDown.isSelected)
        data.put("MirrorOperation", tBinding.imbPtzLeftRight.isSelected)
        data.put("ModifyCfg", uartPTZControlCmd?.isModifyCfg)
        jsonArray.put(data)
        param.put("Uart.PTZControlCmd", jsonArray)
        devConfigInfo.jsonData = param.toString()
        Timber.e("savePTZConfig onSuccess: $param")
        DeviceManager.getInstance().getDevConfigManager(devId).setDevCmd(devConfigInfo)
    }

    /***************************************************镜像翻转等*/
    // 获取图像参数配置
    private fun getCameraParam() {
        // Accepts either JSON text to parse or a ready CameraParamBean. It then decodes flip and
        // mirror from hex and shows the sensitivity for devices that are not low-power.
        val devConfigInfo =
            DevConfigInfo.create(object : OnDevManagerListener<Any> {
                override fun onSuccess(msgId: String?, msgseq: Int, result: Any) { //关注返回数据转换方式
                    Timber.e("getCameraParam onSuccess: $result")
                    if (result is String) {
                        val config = HandleConfigData<Any>() //数据源为json
                        if (config.getDataObj(result, CameraParamBean::class.java)) {
                            cameraParamBean = config.obj as CameraParamBean
                        }
                    } else {
                        cameraParamBean = result as CameraParamBean
                    }
                    // Covers a first load whose parse failed: the bean is still unset and reading
                    // it would throw.
                    if (!this@CameraSettingActivity::cameraParamBean.isInitialized) return
                    // substring(2) drops "0x"; for example, "0x00000001" parses as hex 1 and means
                    // on. Any other value means off.
                    isPictureFlip = cameraParamBean.PictureFlip.substring(2).toInt(16) == 1
                    isPictureMirror = cameraParamBean.PictureMirror.substring(2).toInt(16) == 1
                    tBinding.imbUpDown.isSelected = isPictureFlip
                    tBinding.imbLeftRight.isSelected = isPictureMirror

                    // isLowPowerDev receives the callback's first String argument, named msgId
                    // here, whereas getSystemFunction passes the devId field.
                    if (DevDataCenter.getInstance().isLowPowerDev(msgId)) {
                        tBinding.laySensitivity.visibility = View.GONE
                    } else {
                        tBinding.laySensitivity.visibility = View.VISIBLE
                        // Inverse of the seek bar mapping, using integer division. DncThr 30 gives
                        // (50 - 30) / 4 = 5, while DncThr 31 gives 19 / 4 = 4, so thresholds that
                        // are not of the form 50 - 4k do not round-trip exactly.
                        val i = (50 - cameraParamBean.DncThr) / 4
                        tBinding.seekbarSensitivity.progress = i
                        tBinding.tvSensitivity.text = i.toString()
                    }

                }

                override fun onFailed(devId: String?, msgId: Int, jsonName: String?, code: Int) {}
            })

        devConfigInfo.setJsonName("Camera.Param")
        // Camera parameters and volume use channel 0, while the other configs here use -1.
        devConfigInfo.chnId = 0
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId")).getDevConfig(devConfigInfo)
    }

    // 根据当前信息保存
    private fun saveCameraParam() {
        // A lateinit property is never null once read, and reading it before getCameraParam
        // succeeds throws instead. So this guard checks whether the camera parameters have
        // loaded, and puts the buttons back if they have not.
        if (!::cameraParamBean.isInitialized) {
            tBinding.imbUpDown.isSelected = isPictureFlip
            tBinding.imbLeftRight.isSelected = isPictureMirror
            Toaster.show(getString(R.string.setting_fail))
            return
        }

        // Success only shows a toast. Failure re-reads the parameters, so the bean and the buttons
        // return to what the device holds.
        val devConfigInfo = DevConfigInfo.create(object : OnDevManagerListener<Any> {
            override fun onSuccess(devId: String?, msgId: Int, result: Any?) {
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onFailed(devId: String?, msgId: Int, jsonName: String?, code: Int) {
                getCameraParam()
                Toaster.show(getString(R.string.setting_fail))
            }
        })

        devConfigInfo.setJsonName("Camera.Param")
        devConfigInfo.chnId = 0
        devConfigInfo.jsonData = HandleConfigData.getSendData(
            HandleConfigData.getFullName("Camera.Param", 0), "0x08", cameraParamBean
        )
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId")).setDevConfig(devConfigInfo)
    }

    /***************************************************语言设置*/
    private fun getDevSupportedLanguages() {
        //获得设备支持的配音语言
        val devConfigInfo =
            DevConfigInfo.create(object : OnDevManagerListener<List<String>> {
                // Replaces the whole list and rebuilds the spinner from it.
                override fun onSuccess(devId: String, msgId: Int, jsonData: List<String>) {
                    Timber.e("getDevSupportedLanguages$jsonData")
                    languageList = jsonData
                    languageSet()
                }

                override fun onFailed(devId: String, msgId: Int, jsonName: String, code: Int) {}
            })

        devConfigInfo.jsonName = "MultiLanguage"
        devConfigInfo.cmdId = 1360
        devConfigInfo.chnId = -1
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId")).setDevCmd(devConfigInfo)
    }

    /**
     * 根据 languageList 进行 Spinner 的设置
     */
    private fun languageSet() {
        // Labels come from dealWithLanguage, and the values are the indices 0 to n-1, so the
        // listener's position indexes languageList directly.
        val list = ArrayList<String>()
        for (s in languageList) {
            list.add(dealWithLanguage(s))
        }
        val mSpinnerSpeedName = list.toTypedArray<String>()
        val speedList: MutableList<Int> = ArrayList()
        for (i in languageList.indices) {
            speedList.add(i)
        }
        mSpLanguage = tBinding.lsiLanguage.extraSpinner
        mSpLanguage?.initData(mSpinnerSpeedName, speedList.toTypedArray<Int>(), R.layout.xm_ui_item_extraspinner_no_margin)
        mSpLanguage?.setSelectedShow(1)
        mSpLanguage?.setPadding(0, 0, 0, 0)
        tBinding.lsiLanguage.setOnClickListener(View.OnClickListener { tBinding.lsiLanguage.toggleExtraView() })
        mSpLanguage?.setOnExtraSpinnerItemListener(ExtraSpinnerAdapter.OnExtraSpinnerItemListener<Any> { position, viewLabel, value ->
            Timber.e("position $position value $value")
            tBinding.lsiLanguage.setRightText(viewLabel)
            tBinding.lsiLanguage.toggleExtraView(true)
            // Writes only when a different language is picked. On failure, localLanguage keeps the
            // chosen value, so picking the same item again does not resend.
            if (localLanguage != languageList[position]) {
                localLanguage = languageList[position]
                saveLocalLanguage()
            }
        })
        // Handles a local language that arrived before the list by selecting its index. An empty
        // value leaves the default selection.
        if (localLanguage.isNotEmpty()) {
            for (i in languageList.indices) {
                if (localLanguage == languageList[i]) {
                    mSpLanguage?.setValue(i)
                    break
                }
            }
        }
    }

    /**
     * Maps device language names to Chinese labels. Both "Portuguese" and "Portugal" share one
     * label, and any unknown name, such as "Italian", is returned unchanged.
     */
    private fun dealWithLanguage(language: String): String {
        var language = language
        when (language) {
            "Korean" -> language = "韩语"
            "Vietnamese" -> language = "越南语"
            "SimpChinese" -> language = "中文"
            "Portuguese", "Portugal" -> language = "葡萄牙语"
            "Russian" -> language = "俄语"
            "Japanese" -> language = "日语"
            "Spanish" -> language = "西班牙语"
            "Thai" -> language = "泰语"
            "English" -> language = "英文"
            "ChineseEnglish" -> language = "中英文"
            "French" -> language = "法语"
            "German" -> language = "德语"
        }
        return language
    }

    /**
     * Reads the current voice language without a channel. It stores the raw name for languageSet
     * to match and shows its translated label.
     */
    private fun getLocalLanguage() {
        val devConfigInfo =
            DevConfigInfo.create(object : OnDevManagerListener<String> {
                override fun onSuccess(devId: String?, msgId: Int, jsonData: String) {
                    Timber.e("getConfig onSuccess: $jsonData")
                    Timber.e("getConfig onSuccess: FunSDK " + FunSDK.TS(jsonData))
                    localLanguage = jsonData
                    mSpLanguage?.setValue(jsonData)
                    tBinding.lsiLanguage.setRightText(dealWithLanguage(localLanguage))
                }

                override fun onFailed(devId: String?, msgId: Int, jsonName: String?, code: Int) {}
            })

        //通道号不用使用他
        devConfigInfo.jsonName = "General.Location.Language"
        devConfigInfo.chnId = -1
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId")).getDevConfig(devConfigInfo)
    }

    /**
     * 保存本地语言数据
     */
    private fun saveLocalLanguage() {
        // Sends localLanguage as set by the spinner listener. The loading indicator is hidden on
        // both outcomes.
        showLoading()
        val devConfigInfo =
            DevConfigInfo.create(object : OnDevManagerListener<String?> {
                override fun onSuccess(devId: String?, msgId: Int, jsonData: String?) {
                    hideLoading()
                }

                override fun onFailed(devId: String?, msgId: Int, jsonName: String?, code: Int) {
                    hideLoading()
                    Toaster.show(getString(R.string.setting_fail))
                }
            })
        devConfigInfo.setJsonName("General.Location.Language")
        devConfigInfo.chnId = -1 //通道号不用使用他
        devConfigInfo.jsonData = HandleConfigData.getSendData(
            HandleConfigData.getFullName("General.Location.Language", -1),
            "0x08",
            localLanguage
        )
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId")).setDevConfig(devConfigInfo)
    }

    /***************************************************音量*/
    // 获取音量配置
    private fun getVolume() {
        // Accepts JSON text or a ready DevVolumeBean. The slider and label show only the left
        // channel's volume.
        val devConfigInfo =
            DevConfigInfo.create(object : OnDevManagerListener<Any> {
                override fun onSuccess(msgId: String?, msgseq: Int, result: Any) { //关注返回数据转换方式
                    Timber.e("getVolume onSuccess: $result")
                    if (result is String) {
                        val config = HandleConfigData<Any>() //数据源为json
                        if (config.getDataObj(result, DevVolumeBean::class.java)) {
                            volumeBean = config.obj as DevVolumeBean
                        }
                    } else {
                        volumeBean = result as DevVolumeBean
                    }
                    tBinding.seekbarVolume.progress = volumeBean!!.leftVolume
                    tBinding.tvVolume.text = volumeBean!!.leftVolume.toString()
                }

                override fun onFailed(devId: String?, msgId: Int, jsonName: String?, code: Int) {}
            })

        devConfigInfo.setJsonName("fVideo.Volume")
        devConfigInfo.chnId = 0
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId")).getDevConfig(devConfigInfo)
    }

    // 根据当前信息保存
    private fun saveVolume() {
        // Without a loaded bean there is nothing to send, so the save is reported as failed.
        if (volumeBean == null) {
            Toaster.show(getString(R.string.setting_fail))
            return
        }

        val devConfigInfo = DevConfigInfo.create(object : OnDevManagerListener<Any> {
            override fun onSuccess(devId: String?, msgId: Int, result: Any?) {
                Toaster.show(getString(R.string.setting_success))
            }

            override fun onFailed(devId: String?, msgId: Int, jsonName: String?, code: Int) {
                Toaster.show(getString(R.string.setting_fail))
            }
        })

        devConfigInfo.setJsonName("fVideo.Volume")
        devConfigInfo.chnId = 0
        // Sends the whole bean, with both channels already set to the slider value by the stop
        // handler.
        devConfigInfo.jsonData = HandleConfigData.getSendData(HandleConfigData.getFullName("fVideo.Volume", 0), "0x08", volumeBean)
        DeviceManager.getInstance().getDevConfigManager(intent.getStringExtra("devId")).setDevConfig(devConfigInfo)
    }
}
