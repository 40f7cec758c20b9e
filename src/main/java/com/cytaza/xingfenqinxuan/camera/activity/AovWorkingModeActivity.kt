/*
 * Lets the user view and change a camera's AOV work mode: Balance, Performance or Custom. initData
 * starts getAovWorkMode, which fetches the "Dev.AovWorkMode" config, parses it into workbean,
 * refreshes the screen and then asks for the device's abilities to build the preset descriptions.
 * Mode buttons and values returned from AovCustomModeActivity change the shared workbean in place.
 * Each change then calls setAovWorkMode, which sends the whole bean back to the device and redraws
 * only after the device reports success.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.AgreementActivity
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.camera.AovWorkModeBean
import com.cytaza.xingfenqinxuan.databinding.ActivityWorkingModeBinding
import com.lib.sdk.bean.SystemFunctionBean
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo

class AovWorkingModeActivity : BaseTitleActivity(titleResId = R.string.working_mode) {
    /**
     * Inflated in initView and returned by getLayout; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tBinding: ActivityWorkingModeBinding
    lateinit var devId: String

    /**
     * Stays null until the first config read succeeds; every use goes through a safe call, so
     * edits before then change nothing in it.
     */
    private var workbean: AovWorkModeBean? = null

    /**
     * updateUI selects a button only when workbean.mode matches one of these strings exactly, so
     * they must equal the text the device puts in mode.
     */
    val BALANCE_MODE = "Balance"
    val PERFORMANCE_MODE = "Performance"
    val CUSTOM_MODE = "Custom"

    // Applies a value edited in AovCustomModeActivity to the custom mode and saves it
    private val mLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Results are applied only once the config has loaded and has a custom section;
            // otherwise the returned value is dropped.
            workbean?.let {
                when {
                    workbean?.custom != null -> {
                        // The editor sends back which field it edited under "mode", using the same
                        // key it was launched with, and puts the new value under that key.
                        val mode = result.data?.getStringExtra("mode")

                        when {
                            mode == MODE_FPS -> {
                                // Frame rate is held as a string; a returned "15" is shown as
                                // "15fps".
                                val value = result.data?.getStringExtra(MODE_FPS)

                                workbean?.custom?.fps = value
                                tBinding.tvFrameRate.text = value + "fps"
                                // Each edit is saved at once, and the full bean goes to the
                                // device, not just the changed field.
                                setAovWorkMode()
                            }

                            mode == MODE_ALARM_TIME_INTERVAL -> {
                                // getIntExtra yields 0 when the value is missing; here 0 shows as
                                // "0s", while updateUI shows the real-time text for 0.
                                val value = result.data?.getIntExtra(MODE_ALARM_TIME_INTERVAL, 0)

                                workbean?.custom?.alarmHoldTime = value
                                tBinding.tvAlarmInterval.text = value.toString() + "s"
                                setAovWorkMode()
                            }

                            mode == MODE_RECORD_LENGTH -> {
                                val value = result.data?.getIntExtra(MODE_RECORD_LENGTH, 0)

                                workbean?.custom?.recordLength = value
                                tBinding.tvMaxDuration.text = value.toString() + "s"
                                setAovWorkMode()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the binding built in initView, so the base class must call initView first.
     */
    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityWorkingModeBinding.inflate(layoutInflater)
        // If the extra is absent, toString turns null into the text "null", and that text becomes
        // the device id.
        devId = intent.getStringExtra("devId").toString()

        tBinding.imbPowerSave.setOnClickListener {
            // Skips the write when this mode is already active, so a repeated tap sends nothing to
            // the device.
            if (workbean?.mode != BALANCE_MODE) {
                workbean?.mode = BALANCE_MODE
                setAovWorkMode()
            }
        }

        tBinding.imbPerformance.setOnClickListener {
            if (workbean?.mode != PERFORMANCE_MODE) {
                workbean?.mode = PERFORMANCE_MODE
                setAovWorkMode()
            }
        }

        tBinding.imbCustom.setOnClickListener {
            if (workbean?.mode != CUSTOM_MODE) {
                workbean?.mode = CUSTOM_MODE
                setAovWorkMode()
            }
        }

        // Passes the current custom value so the editor can start from it; the edited value
        // returns through mLauncher.
        tBinding.layFrameRate.setOnClickListener {
            val intent = Intent(this, AovCustomModeActivity::class.java)

            intent.putExtra("devId", devId)
            intent.putExtra("mode", MODE_FPS)
            intent.putExtra(MODE_FPS, workbean?.custom?.fps)

            mLauncher.launch(intent)
        }

        tBinding.layAlarmInterval.setOnClickListener {
            val intent = Intent(this, AovCustomModeActivity::class.java)

            intent.putExtra("devId", devId)
            intent.putExtra("mode", MODE_ALARM_TIME_INTERVAL)
            intent.putExtra(MODE_ALARM_TIME_INTERVAL, workbean?.custom?.alarmHoldTime)

            mLauncher.launch(intent)
        }

        tBinding.layMaxDuration.setOnClickListener {
            val intent = Intent(this, AovCustomModeActivity::class.java)

            intent.putExtra("devId", devId)
            intent.putExtra("mode", MODE_RECORD_LENGTH)
            intent.putExtra(MODE_RECORD_LENGTH, workbean?.custom?.recordLength)

            mLauncher.launch(intent)
        }

        tBinding.tvHelp.setOnClickListener {
            val intent = Intent(this, AgreementActivity::class.java)

            intent.putExtra("agreement_type", 4)
            startActivity(intent)
        }
    }

    override fun initData() {
        getAovWorkMode()
    }

    /**
     * Reads the config by name for channel -1. The reply holds the settings under the
     * "Dev.AovWorkMode" key; that object is serialized again and handed to the bean's own parser.
     * A failed read is ignored. A parse exception is only printed, and then workbean keeps its
     * previous value and the ability query is not made.
     */
    private fun getAovWorkMode() {
        val info = DevConfigInfo.create(object :DeviceManager.OnDevManagerListener<String> {
            override fun onSuccess(devId: String, msgId: Int, result: String?) {
                try {
                    val jsonObject = Gson().fromJson(result, JsonObject::class.java)
                    val aovWorkObj = jsonObject.getAsJsonObject("Dev.AovWorkMode")

                    workbean = AovWorkModeBean.ParseAvoWorkModeByJson(Gson().toJson(aovWorkObj))
                    updateUI()

                    // Runs only after workbean is set, because the descriptions it builds read the
                    // balance and performance values.
                    getSystemFunction()
                }catch (e:Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(devId: String, msgId: Int, s1: String, errorId: Int) {}

        })

        info.jsonName = "Dev.AovWorkMode"
        info.chnId = -1
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(info)
    }

    /**
     * Turns the current bean into JSON and wraps it in a request envelope with Name, SessionID and
     * the same "Dev.AovWorkMode" key. The bean has already changed before this runs. On failure it
     * keeps the new value, but the screen is not redrawn, so the shown mode and the bean can
     * differ until the next read.
     */
    private fun setAovWorkMode() {
        showLoading()

        val valObject = Gson().fromJson(Gson().toJson(workbean), JsonObject::class.java)

        val wObject = JsonObject()
        wObject.addProperty("Name", "Dev.AovWorkMode")
        wObject.addProperty("SessionID", "0x02")
        wObject.add("Dev.AovWorkMode", valObject)

        // The listener pairs every showLoading above with a hideLoading on both outcomes.
        val info = DevConfigInfo.create(object :DeviceManager.OnDevManagerListener<Any> {
            override fun onSuccess(devId: String, msgId: Int, result: Any?) {
                hideLoading()
                updateUI()
            }

            override fun onFailed(devId: String, msgId: Int, s1: String, errorId: Int) {
                hideLoading()
                Toaster.show(getString(R.string.failed))
            }

        })

        info.jsonName = "Dev.AovWorkMode"
        info.chnId = -1
        info.setJsonData(wObject.toString())
        DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(info)
    }

    /**
     * Builds HTML descriptions of the Balance and Performance presets from workbean. Each
     * description has three labelled values, each wrapped in a blue font tag. For example, a
     * balance fps of "10" gives the frame-rate label, then "<font color=\"#2478FB\">10fps</font>",
     * then the alarm and record clauses. Nothing is shown if the ability query fails or returns
     * null.
     */
    private fun getSystemFunction() {
        DeviceManager.getInstance().getDevAllAbility(
            devId, object : DeviceManager.OnDevManagerListener<SystemFunctionBean> {
                override fun onSuccess(devId: String?, msgId: Int, result: SystemFunctionBean?) {
                    if (result != null) {
                        // The label strings are the same for both presets; only the values differ.
                        val str1 = getString(R.string.aov_fps)
                        val str2 = workbean?.balance?.fps + "fps"
                        val str3 = workbean?.performance?.fps + "fps"

                        // Each later clause starts with ", " so the parts join into one sentence.
                        val s1 = ", " + getString(R.string.aov_alarm_interval)
                        val s2 = "${workbean?.balance?.alarmHoldTime}s"
                        val s3 = "${workbean?.performance?.alarmHoldTime}s"

                        val s4 = ", " + getString(R.string.aov_record_length)
                        val s5 = "${workbean?.balance?.recordLength}s"
                        val s6 = "${workbean?.performance?.recordLength}s"

                        val s7 = ", " + getString(R.string.aov_infrared_illumination)

                        val sb1 = StringBuilder()
                        val sb2 = StringBuilder()

                        // The two branches differ only in the trailing infrared-illumination
                        // clause, which is added when the device reports support for a
                        // double-light camera.
                        if (result.OtherFunction?.SupportDoubleLightBoxCamera == true) {
                            sb1.append(str1)
                                .append("<font color=\"#2478FB\">")
                                .append(str2)
                                .append("</font>")
                                .append(s1)
                                .append("<font color=\"#2478FB\">")
                                .append(s2)
                                .append("</font>")
                                .append(s4)
                                .append("<font color=\"#2478FB\">")
                                .append(s5)
                                .append("</font>")
                                .append(s7)

                            sb2.append(str1)
                                .append("<font color=\"#2478FB\">")
                                .append(str3)
                                .append("</font>")
                                .append(s1)
                                .append("<font color=\"#2478FB\">")
                                .append(s3)
                                .append("</font>")
                                .append(s4)
                                .append("<font color=\"#2478FB\">")
                                .append(s6)
                                .append("</font>")
                                .append(s7)


                            // Html.fromHtml turns the font tags into coloured spans, so only the
                            // values appear in blue.
                            tBinding.tvPowerSaveDesc.text = Html.fromHtml(sb1.toString())
                            tBinding.tvPerformanceDesc.text = Html.fromHtml(sb2.toString())
                        }else {
                            sb1.append(str1)
                                .append("<font color=\"#2478FB\">")
                                .append(str2)
                                .append("</font>")
                                .append(s1)
                                .append("<font color=\"#2478FB\">")
                                .append(s2)
                                .append("</font>")
                                .append(s4)
                                .append("<font color=\"#2478FB\">")
                                .append(s5)
                                .append("</font>")

                            sb2.append(str1)
                                .append("<font color=\"#2478FB\">")
                                .append(str3)
                                .append("</font>")
                                .append(s1)
                                .append("<font color=\"#2478FB\">")
                                .append(s3)
                                .append("</font>")
                                .append(s4)
                                .append("<font color=\"#2478FB\">")
                                .append(s6)
                                .append("</font>")


                            // Same output targets as the other branch, without the infrared
                            // clause.
                            tBinding.tvPowerSaveDesc.text = Html.fromHtml(sb1.toString())
                            tBinding.tvPerformanceDesc.text = Html.fromHtml(sb2.toString())
                        }
                    }
                }

                override fun onFailed(devId: String?, msgId: Int, s1: String?, errorId: Int) {}

            }
        )
    }

    /**
     * Called after the first load and after each successful save.
     */
    @SuppressLint("SetTextI18n")
    private fun updateUI() {
        // At most one of the three buttons ends up selected. A mode string matching none of the
        // three leaves every view as it was.
        val mode = workbean?.mode
        when {
            mode == BALANCE_MODE -> {
                tBinding.imbPowerSave.isSelected = true
                tBinding.imbPerformance.isSelected = false
                tBinding.imbCustom.isSelected = false

                // The custom value rows are hidden for both presets.
                tBinding.layCustom.visibility = View.GONE
            }
            mode == PERFORMANCE_MODE -> {
                tBinding.imbPowerSave.isSelected = false
                tBinding.imbPerformance.isSelected = true
                tBinding.imbCustom.isSelected = false

                tBinding.layCustom.visibility = View.GONE
            }
            mode == CUSTOM_MODE -> {
                tBinding.imbPowerSave.isSelected = false
                tBinding.imbPerformance.isSelected = false
                tBinding.imbCustom.isSelected = true

                // The custom rows are shown only when the bean has a custom section; if it has
                // none, the panel keeps its previous visibility.
                workbean?.custom?.let {
                    tBinding.layCustom.visibility = View.VISIBLE

                    tBinding.tvFrameRate.text = "${workbean?.custom?.fps}fps"
                    tBinding.tvMaxDuration.text = "${workbean?.custom?.recordLength}s"

                    // An alarm interval of 0 shows the real-time text instead of a number; 30
                    // shows as "30s".
                    if (workbean?.custom?.alarmHoldTime == 0) {
                        tBinding.tvAlarmInterval.text = getString(R.string.real_time)
                    }else {
                        tBinding.tvAlarmInterval.text = "${workbean?.custom?.alarmHoldTime}s"
                    }
                }
            }
        }
    }
}
