/*
 * Shows and edits a camera's light-alarm settings, picking between two device configs by what the
 * device reports it can do. Once the view exists, getSystemFunction reads the device abilities. A
 * low-power white-light camera then reads LPDev.WorkMode (only when SupportLPWorkModeSwitchV2 is
 * reported) and then Dev.LP4GLedParameter, which build a single control-mode spinner. Any other
 * camera reads Camera.WhiteLight, which builds control-mode, duration and sensitivity spinners and
 * syncs them to the bean. Each spinner pick changes the bean held in this fragment and at once
 * writes the whole bean back to the device, with a loading indicator and a result toast.
 */
package com.cytaza.xingfenqinxuan.camera.fragment

import android.os.Bundle
import android.view.View
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.base.LOW_POWER_WHITE_LIGHT_CAMERA
import com.cytaza.xingfenqinxuan.base.getSupportLightType
import com.cytaza.xingfenqinxuan.base.viewAnimator
import com.cytaza.xingfenqinxuan.camera.view.ExtraSpinner
import com.cytaza.xingfenqinxuan.databinding.IncludeToolsAcoustoOpticBinding
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.lib.FunSDK
import com.lib.sdk.bean.HandleConfigData
import com.lib.sdk.bean.LP4GLedParameterBean
import com.lib.sdk.bean.SystemFunctionBean
import com.lib.sdk.bean.WhiteLightBean
import com.lib.sdk.bean.idr.WorkModeBean
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo
import com.utils.XUtils
import timber.log.Timber

/**
 * The binding supplies a content container plus three setting rows (lsiControlMode,
 * lsiLightingTime, lsiSensitivity), each holding an extra spinner that is toggled open and closed.
 */
class SoundLightAlarmFragment : BaseFragment<IncludeToolsAcoustoOpticBinding>() {
    /**
     * Camera.WhiteLight config as read from the device; spinner listeners change it in place and
     * saveAlarmByVoiceLightConfig sends the whole object, and while it is null those listeners
     * save nothing.
     */
    private var mWhiteLight: WhiteLightBean? = null
    /**
     * Ability set from getDevAllAbility; getSupportLightType on it decides which config path is
     * loaded.
     */
    private var systemFunctionBean: SystemFunctionBean? = null
    /**
     * Starts as an empty model until onCreate swaps in the one from the arguments; its iccid is
     * the device id passed to every SDK request here.
     */
    private var deviceModel: DeviceModel = DeviceModel()
    /**
     * Only fetched when the device reports SupportLPWorkModeSwitchV2; a mode type of 0 removes the
     * double-light entry from the control-mode list.
     */
    private var workModeBean: WorkModeBean? = null
    /**
     * Filled by initDuration; each label is a number followed by one unit character, and the
     * number is parsed by dropping that last character.
     */
    private var mDurationArray: Array<String>? = null
    /**
     * LP4G LED config read from the device; its type is shown in and changed by the control-mode
     * spinner and sent back by saveLowPowerLight.
     */
    private var mLp4GLedParameterBean: LP4GLedParameterBean? = null
    /**
     * These strings are both compared with WhiteLightBean.workMode when reading and written into
     * it when saving, so they must match the device's values exactly.
     */
    val WORK_MODE_AUTO = "Auto"
    val WORK_MODE_CLOSE = "Close"
    val WORK_MODE_INTELLIGENT = "Intelligent"


    /**
     * Shared by both paths: whichever init method runs last owns it; the duration and sensitivity
     * spinners are only set up on the white-light path.
     */
    private var mSpControlMode: ExtraSpinner<Any>? = null
    private var mSpIntelligentDuration: ExtraSpinner<Any>? = null
    private var mSpIntelligentSensitivity: ExtraSpinner<Any>? = null


    /**
     * Stores the model under the "deviceModel" key that onCreate reads back, so both must use the
     * same key.
     */
    fun newInstance(deviceModel: DeviceModel): SoundLightAlarmFragment {
        val fragment = SoundLightAlarmFragment()
        val bundle = Bundle()
        bundle.run {
            putSerializable("deviceModel", deviceModel)
        }
        fragment.arguments = bundle
        return fragment

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Replaces the default model with the one newInstance stored; without arguments the
            // empty default stays.
            deviceModel = arguments?.getSerializable("deviceModel") as DeviceModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the read chain only here because every callback in the chain writes to the
        // binding's views.
        getSystemFunction()
    }


    /**
     * Shows loading and branches on the abilities; the loading indicator is hidden by whichever
     * request ends the chain, or by onFailed here.
     */
    private fun getSystemFunction() {
        showLoading()
        DeviceManager.getInstance().getDevAllAbility(deviceModel.iccid, object : DeviceManager.OnDevManagerListener<SystemFunctionBean?> {
            override fun onSuccess(devId: String?, msgId: Int, bean: SystemFunctionBean?) {
                if (bean != null) {
                    systemFunctionBean = bean
                    if (getSupportLightType(systemFunctionBean) == LOW_POWER_WHITE_LIGHT_CAMERA) {
                        // GetDevAbility returns a count or flag, and any value above zero is
                        // treated as supported.
                        if (FunSDK.GetDevAbility(deviceModel.iccid, "OtherFunction/SupportLPWorkModeSwitchV2") > 0) {
                            getWorkModeBean()
                        } else {
                            getLP4GLedParameterBean()
                        }
                    } else {
                        getAlarmByVoiceLightConfig()
                    }
                }
            }

            override fun onFailed(devId: String?, msgId: Int, s1: String?, errorId: Int) {
                hideLoading()
            }
        })
    }


    /**
     * Reads LPDev.WorkMode; whether parsing succeeds or not it continues to the LP4G read, leaving
     * workModeBean null on a parse failure, and on request failure the chain stops with loading
     * hidden.
     */
    private fun getWorkModeBean() {
        val devConfigInfo = DevConfigInfo.create<String>(object : DeviceManager.OnDevManagerListener<String> {
            override fun onSuccess(devId: String, msgId: Int, result: String?) {
                val configData = HandleConfigData<Any>()
                if (configData.getDataObj(result, WorkModeBean::class.java)) {
                    workModeBean = configData.getObj() as WorkModeBean?
                }
                getLP4GLedParameterBean()
            }

            override fun onFailed(devId: String, msgId: Int, s1: String, errorId: Int) {
                hideLoading()
            }

        })
        devConfigInfo.setJsonName("LPDev.WorkMode")
        devConfigInfo.setChnId(-1)
        val manager = DeviceManager.getInstance().getDevConfigManager(deviceModel.iccid)
        manager.getDevConfig(devConfigInfo)
    }

    /**
     * Last step of the low-power path: parses Dev.LP4GLedParameter, picks the option list, and
     * builds the control-mode spinner.
     */
    private fun getLP4GLedParameterBean() {
        val info = DevConfigInfo.create<String>(object : DeviceManager.OnDevManagerListener<String> {
            override fun onSuccess(devId: String, msgId: Int, result: String?) {
                hideLoading()
                // The fragment may have been removed while the request ran.
                if (view == null) return
                val configData = HandleConfigData<Any>()
                if (configData.getDataObj(result, LP4GLedParameterBean::class.java)) {
                    mLp4GLedParameterBean = configData.getObj() as LP4GLedParameterBean?
                    var is4GSupIntellLp = false
                    if (systemFunctionBean != null && systemFunctionBean?.OtherFunction != null) is4GSupIntellLp = systemFunctionBean?.OtherFunction?.LP4GSupportDoubleLightSwitch == true
                    // SupportLPDoubleLightAlert decides whether the double-light option can be
                    // offered at all.
                    val is4GSupDoubleLight = FunSDK.GetDevAbility(deviceModel.iccid, "OtherFunction/SupportLPDoubleLightAlert") > 0
                    Timber.e("getLP4GLedParameterBean $is4GSupDoubleLight")
                    var displayentries: Array<String?>
                    var enyrytyes: Array<Int>
                    if (is4GSupDoubleLight) {//需要双光灯
                        // A null workModeBean (not fetched or not parsed) counts as allowing the
                        // double-light option; only a known mode type of 0 drops it. Example:
                        // ability present, type 0 gives labels full colour and infrared with
                        // values [2, 1].
                        if (workModeBean != null && workModeBean?.getModeType() == 0) {//没有智能警戒
                            displayentries = arrayOf(getString(R.string.night_vision_full_color), getString(R.string.night_vision_infrared))
                            enyrytyes = arrayOf(2, 1)
                        } else {
                            displayentries = arrayOf(getString(R.string.night_vision_full_color), getString(R.string.night_vision_infrared), getString(R.string.double_light_alert))
                            enyrytyes = arrayOf(2, 1, 3)
                        }
                    } else {
                        displayentries = arrayOf(getString(R.string.night_vision_full_color), getString(R.string.night_vision_infrared))
                        enyrytyes = arrayOf(2, 1)
                    }
                    viewAnimator(binding.content)
                    initLowPowerWhiteLightSwitch(displayentries, enyrytyes)
                }
            }

            override fun onFailed(devId: String, msgId: Int, s1: String, errorId: Int) {
                hideLoading()
                // Only the white-light field is cleared here; the LP4G bean keeps its previous
                // value, which is null on a first load.
                mWhiteLight = null
            }
        })
        info.setJsonName("Dev.LP4GLedParameter")
        info.setChnId(-1)
        val manager = DeviceManager.getInstance().getDevConfigManager(deviceModel.iccid)
        manager.getDevConfig(info)
    }

    //控制模式
    private fun initLowPowerWhiteLightSwitch(
        keys: Array<String?> = arrayOf(getString(R.string.night_vision_full_color), getString(R.string.night_vision_infrared), getString(R.string.double_light_alert)),
        values: Array<Int> = arrayOf(2, 1, 3)
    ) {
        // Builds the control-mode spinner from parallel label and value arrays; the value at each
        // index is the LP4G type sent to the device for that label.
        binding.lsiControlMode.toggleExtraView(true)
        mSpControlMode = binding.lsiControlMode.getExtraSpinner()
        binding.lsiControlMode.setTip(XUtils.getLightViewTips(keys))
        mSpControlMode?.initData(keys, values)
        // Selects the entry whose value equals the device's current type, then shows that entry's
        // label as the row text.
        mSpControlMode?.setValue(mLp4GLedParameterBean?.getType())
        binding.lsiControlMode.setRightText(mSpControlMode?.selectedName)

        binding.lsiControlMode.setOnClickListener { view: View? -> binding.lsiControlMode.toggleExtraView() }
        // Maps the picked position to a type by fixed order (0→2, 1→1, 2→3), matching the value
        // arrays built above; the two-entry lists keep the same first two entries, so positions
        // still line up.
        mSpControlMode?.setOnExtraSpinnerItemListener { position, item: String?, value: Any? ->
            binding.lsiControlMode.setRightText(item)
            binding.lsiControlMode.toggleExtraView(true)
            if (mLp4GLedParameterBean != null) {
                when (position) {
                    0 -> {
                        if (mLp4GLedParameterBean != null) mLp4GLedParameterBean?.setType(2)
                        saveLowPowerLight()
                    }

                    1 -> {
                        if (mLp4GLedParameterBean != null) mLp4GLedParameterBean?.setType(1)
                        saveLowPowerLight()
                    }

                    2 -> {
                        if (mLp4GLedParameterBean != null) mLp4GLedParameterBean?.setType(3)
                        saveLowPowerLight()
                    }
                }
            }
        }
    }

    /**
     * Writes the whole LP4G bean back under the same config name it was read from, then toasts the
     * result; the local bean is already changed before the reply arrives.
     */
    private fun saveLowPowerLight() {
        showLoading()
        val devConfigInfo = DevConfigInfo.create<Any>(object : DeviceManager.OnDevManagerListener<Any> {
            override fun onSuccess(devId: String?, msgId: Int, result: Any?) {
                hideLoading()
                Toaster.show(R.string.changed_successfully)
            }

            override fun onFailed(devId: String?, msgId: Int, s1: String?, errorId: Int) {
                hideLoading()
                Toaster.show(R.string.changed_failed)
            }
        })
        devConfigInfo.setJsonName("Dev.LP4GLedParameter")
        devConfigInfo.setJsonData(HandleConfigData.getSendData("Dev.LP4GLedParameter", "0x01", mLp4GLedParameterBean))
        val manager = DeviceManager.getInstance().getDevConfigManager(deviceModel.iccid)
        manager.setDevConfig(devConfigInfo)
    }

    /**
     * Reads Camera.WhiteLight; on success the three init calls must run before
     * updateVoiceLightConfigView, because it relies on the spinners and mDurationArray they set
     * up.
     */
    private fun getAlarmByVoiceLightConfig() {
        val devConfigInfo = DevConfigInfo.create<WhiteLightBean>(object : DeviceManager.OnDevManagerListener<WhiteLightBean?> {
            override fun onSuccess(devId: String, msgId: Int, result: WhiteLightBean?) {
                hideLoading()
                // The fragment may have been removed while the request ran.
                if (view == null) return
                println("result:$result")
                if (result != null) {
                    mWhiteLight = result
                    viewAnimator(binding.content)
                    initWhiteLightSwitch()
                    initDuration()
                    initSensitivity()
                    updateVoiceLightConfigView()
                } else {
                    mWhiteLight = null
                }
            }

            override fun onFailed(devId: String, msgId: Int, s1: String, errorId: Int) {
                hideLoading()
                mWhiteLight = null
                // With mWhiteLight null this call changes no view; it only keeps the failure path
                // going through the same sync method.
                updateVoiceLightConfigView()
            }
        })
        devConfigInfo.setJsonName("Camera.WhiteLight")
        devConfigInfo.setChnId(-1)
        val manager = DeviceManager.getInstance().getDevConfigManager(deviceModel.iccid)
        manager.getDevConfig(devConfigInfo)
    }

    /**
     * Sends the whole mWhiteLight object, including any mode, duration and level changed just
     * before, under Camera.WhiteLight.
     */
    private fun saveAlarmByVoiceLightConfig() {
        showLoading()
        val devConfigInfo = DevConfigInfo.create<Any>(object : DeviceManager.OnDevManagerListener<Any> {
            override fun onSuccess(devId: String, msgId: Int, result: Any?) {
                hideLoading()
                Toaster.show(R.string.changed_successfully)
            }

            override fun onFailed(devId: String, msgId: Int, s1: String, errorId: Int) {
                hideLoading()
                Toaster.show(R.string.changed_failed)
            }
        })
        devConfigInfo.setJsonName("Camera.WhiteLight")
        devConfigInfo.setChnId(-1)
        devConfigInfo.setJsonData(HandleConfigData.getSendData("Camera.WhiteLight", "0x01", mWhiteLight))
        val manager = DeviceManager.getInstance().getDevConfigManager(deviceModel.iccid)
        manager.setDevConfig(devConfigInfo)
    }

    private fun initWhiteLightSwitch(
        keys: Array<String?> = arrayOf(getString(R.string.starlight_full_color), getString(R.string.infrared_night_vision), getString(R.string.double_light_alert)),
        values: Array<Int> = arrayOf(0, 1, 2)
    ) {
        // Spinner values 0, 1, 2 are list positions; updateVoiceLightConfigView selects Auto,
        // Close and Intelligent by those same positions.
        binding.lsiControlMode.toggleExtraView(true)
        mSpControlMode = binding.lsiControlMode.getExtraSpinner()
        mSpControlMode?.initData(keys, values)

        binding.lsiControlMode.setOnClickListener { view: View? -> binding.lsiControlMode.toggleExtraView() }
        mSpControlMode?.setOnExtraSpinnerItemListener { position, item: String?, value: Any? ->
            binding.lsiControlMode.setRightText(item)
            binding.lsiControlMode.toggleExtraView(true)
            if (mWhiteLight != null) {
                when (position) {
                    0 -> {
                        // Auto and Close hide the duration and sensitivity rows; INVISIBLE keeps
                        // their space in the layout.
                        binding.lsiLightingTime.visibility = View.INVISIBLE
                        binding.lsiSensitivity.visibility = View.INVISIBLE
                        mWhiteLight?.setWorkMode(WORK_MODE_AUTO)
                        saveAlarmByVoiceLightConfig()
                    }

                    1 -> {
                        binding.lsiLightingTime.visibility = View.INVISIBLE
                        binding.lsiSensitivity.visibility = View.INVISIBLE
                        mWhiteLight?.setWorkMode(WORK_MODE_CLOSE)
                        saveAlarmByVoiceLightConfig()
                    }

                    2 -> {
                        // Intelligent mode needs moveTrigLight; without it nothing is saved,
                        // though the row text already shows the picked label.
                        if (mWhiteLight?.getMoveTrigLight() != null) {
                            binding.lsiLightingTime.visibility = View.VISIBLE
                            binding.lsiSensitivity.visibility = View.VISIBLE
                            mWhiteLight?.setWorkMode(WORK_MODE_INTELLIGENT)
                            val level = mWhiteLight!!.moveTrigLight.level
                            val duration = mWhiteLight!!.moveTrigLight.duration
                            // Device levels 1, 3, 5 map to positions 0, 1, 2 by (level - 1) / 2;
                            // for example level 3 gives 1, and level 4 also gives 1 through
                            // integer division.
                            mSpIntelligentSensitivity!!.setValue((level - 1) / 2)
                            binding.lsiSensitivity.setRightText(mSpIntelligentSensitivity!!.selectedName)
                            // Finds the label whose number equals the device duration; for example
                            // duration 30 matches "30s" at index 2, and if no label matches the
                            // spinner keeps its old selection.
                            for (i in mDurationArray!!.indices) {
                                if (mDurationArray!![i].substring(
                                        0,
                                        mDurationArray!![i].length - 1
                                    ).toInt() == duration
                                ) {
                                    mSpIntelligentDuration!!.setValue(i)
                                    binding.lsiLightingTime.setRightText(mSpIntelligentDuration!!.selectedName)
                                }
                            }
                            saveAlarmByVoiceLightConfig()
                        }
                    }


                }
            }
        }

    }

    /**
     * Sets up the duration spinner; its values 0..5 are only indices, and the seconds written to
     * the device come from the label text. Example: picking "90s" at position 4 stores duration
     * 90.
     */
    fun initDuration() {
        binding.lsiLightingTime.toggleExtraView(true)
        mDurationArray = arrayOf("5s", "10s", "30s", "60s", "90s", "120s")

        mSpIntelligentDuration = binding.lsiLightingTime.getExtraSpinner()
        if (mSpIntelligentDuration != null) mSpIntelligentDuration?.initData(mDurationArray!!, arrayOf(0, 1, 2, 3, 4, 5))

        binding.lsiLightingTime.setOnClickListener { view: View? -> binding.lsiLightingTime.toggleExtraView() }
        mSpIntelligentDuration?.setOnExtraSpinnerItemListener { position, item: String?, value: Any? ->
            binding.lsiLightingTime.setRightText(item)
            binding.lsiLightingTime.toggleExtraView(true)
            // Without moveTrigLight the pick is not saved and a not-supported toast is shown, but
            // the row keeps the picked label.
            if (mWhiteLight != null && mWhiteLight?.getMoveTrigLight() != null) {
                val moveTrigLight = mWhiteLight?.getMoveTrigLight()
                moveTrigLight?.setDuration(mDurationArray!![position].substring(0, mDurationArray!![position].length - 1).toInt())
                saveAlarmByVoiceLightConfig()
            } else {
                Toaster.show(getString(R.string.config_not_support))
            }
        }
    }

    /**
     * Sets up the sensitivity spinner with three labels whose positions map to device levels.
     */
    private fun initSensitivity() {
        binding.lsiSensitivity.toggleExtraView(true)

        //灵敏度
        val data = arrayOf(getString(R.string.level_low), getString(R.string.level_middle), getString(R.string.level_height))
        mSpIntelligentSensitivity = binding.lsiSensitivity.getExtraSpinner()
        mSpIntelligentSensitivity?.initData(data, arrayOf(0, 1, 2))

        binding.lsiSensitivity.setOnClickListener { view: View? -> binding.lsiSensitivity.toggleExtraView() }
        mSpIntelligentSensitivity!!.setOnExtraSpinnerItemListener { position, item: String?, value: Any? ->
            binding.lsiSensitivity.setRightText(item)
            binding.lsiSensitivity.toggleExtraView(true)
            if (mWhiteLight != null && mWhiteLight?.getMoveTrigLight() != null) {
                val moveTrigLight = mWhiteLight?.getMoveTrigLight()
                // Turns position into an odd level: 0→1, 1→3, 2→5, the inverse of (level - 1) / 2
                // used when reading.
                moveTrigLight?.setLevel(position * 2 + 1)
                saveAlarmByVoiceLightConfig()
            } else {
                Toaster.show(getString(R.string.config_not_support))
            }
        }
    }

    /**
     * Syncs all three rows from mWhiteLight: the workMode string chooses the control-mode
     * position, and only Intelligent with a moveTrigLight shows and fills the duration and
     * sensitivity rows. Does nothing while the bean is null.
     */
    fun updateVoiceLightConfigView() {
        if (mWhiteLight != null) {
            if (mWhiteLight!!.workMode == WORK_MODE_AUTO) {
                binding.lsiLightingTime.visibility = View.INVISIBLE
                binding.lsiSensitivity.visibility = View.INVISIBLE
                mSpControlMode?.setValue(0)
                binding.lsiControlMode.setRightText(mSpControlMode?.selectedName)
            } else if (mWhiteLight!!.workMode == WORK_MODE_CLOSE) {
                binding.lsiLightingTime.visibility = View.INVISIBLE
                binding.lsiSensitivity.visibility = View.INVISIBLE
                mSpControlMode?.setValue(1)

                binding.lsiControlMode.setRightText(mSpControlMode?.selectedName)
            } else if (mWhiteLight!!.workMode == WORK_MODE_INTELLIGENT) {
                if (mWhiteLight?.getMoveTrigLight() != null) {
                    binding.lsiLightingTime.visibility = View.VISIBLE
                    binding.lsiSensitivity.visibility = View.VISIBLE
                    mSpControlMode?.setValue(2)
                    binding.lsiControlMode.setRightText(mSpControlMode?.selectedName)
                    val level = mWhiteLight!!.moveTrigLight.level
                    val duration = mWhiteLight!!.moveTrigLight.duration
                    // Same level-to-position and duration-to-index matching as the Intelligent
                    // pick in initWhiteLightSwitch, so the two must change together.
                    mSpIntelligentSensitivity?.setValue((level - 1) / 2)
                    binding.lsiSensitivity.setRightText(mSpIntelligentSensitivity!!.selectedName)
                    for (i in mDurationArray!!.indices) {
                        if (mDurationArray!![i].substring(
                                0,
                                mDurationArray!![i].length - 1
                            ).toInt() == duration
                        ) {
                            mSpIntelligentDuration?.setValue(i)
                            binding.lsiLightingTime.setRightText(mSpIntelligentDuration!!.selectedName)
                        }
                    }
                } else {
                    // Intelligent mode without moveTrigLight leaves the rows as they are and only
                    // shows a not-supported toast.
                    Toaster.show(getString(R.string.config_not_support))
                }
            } else {
                // Any workMode other than the three constants is reported as not supported, and no
                // row is updated.
                Toaster.show(getString(R.string.config_not_support))
            }
        }
    }
}
