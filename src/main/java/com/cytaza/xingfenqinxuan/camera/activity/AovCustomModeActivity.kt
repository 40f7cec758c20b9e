/*
 * Lets the user pick one value for a custom AOV setting (frame rate, record length or alarm
 * interval) and returns it to the caller as an activity result. The "mode" extra picks which of
 * the three settings is shown, and the current value comes in under the extra named by the same
 * key. initView reads the extras and builds the list UI through updateUI. initData then asks the
 * device for its AOV ability and fills the option lists, after which the adapter is told to
 * refresh. Tapping an option stores it, puts "mode" and the value in the result intent, and
 * finishes.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityWorkingModeCustomBinding
import com.cytaza.xingfenqinxuan.databinding.BaseTitleActivityBinding
import com.cytaza.xingfenqinxuan.databinding.ItemWorkModeCustomSelectBinding
import com.lib.sdk.bean.StringUtils
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo
import okhttp3.internal.format

/**
 * These three strings are used both as the possible "mode" values and as the extra keys for each
 * setting's value, in the incoming and the result intent alike.
 */
val MODE_FPS = "fps"
val MODE_RECORD_LENGTH = "recordLength"
val MODE_ALARM_TIME_INTERVAL = "alarmTimeInterval"

class AovCustomModeActivity : BaseTitleActivity() {

    lateinit var tBinding: ActivityWorkingModeCustomBinding

    lateinit var devId: String
    private var mode: String? = null
    private var fps: String? = null
    /**
     * Filled with getIntExtra and a default of 0, so a missing extra reads as 0 and never as null.
     */
    private var recordLength: Int? = null
    private var alarmTimeInterval: Int? = null
    /**
     * These three lists stay empty until getAovAbility succeeds; each one is the model source for
     * only one mode.
     */
    private val fpsList = mutableListOf<String>()
    private val recordLengthList = mutableListOf<Int>()
    private val aovAlarmTimeIntervalList = mutableListOf<Int>()

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityWorkingModeCustomBinding.inflate(layoutInflater)
        devId = intent.getStringExtra("devId").toString()
        mode = intent.getStringExtra("mode")
        fps = intent.getStringExtra(MODE_FPS)
        recordLength = intent.getIntExtra(MODE_RECORD_LENGTH, 0)
        alarmTimeInterval = intent.getIntExtra(MODE_ALARM_TIME_INTERVAL, 0)
        updateUI()
    }

    override fun initData() {
        getAovAbility()
    }

    /**
     * Requests the "Ability.AovAbility" config from the device and fills the option lists from the
     * callback. On failure only the loading indicator is hidden, so the lists stay empty and no
     * options are shown.
     */
    private fun getAovAbility() {
        showLoading()
        val info = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<String> {
            override fun onSuccess(devId: String, msgId: Int, json: String?) {
                hideLoading()
                val result = JSON.parseObject(json)
                // The response is keyed by the full config name, so this lookup uses the same
                // string that setJsonName sends.
                val aovAbility: JSONObject = result.getJSONObject("Ability.AovAbility")
                val videoFps: JSONArray = aovAbility.getJSONArray("VideoFps")
                val videoFpsLen = videoFps.size
                // Frame rates are kept as strings, which lets fractional forms such as "1/5" pass
                // through unchanged.
                for (i in (0 until videoFpsLen)) {
                    fpsList.add(videoFps.get(i).toString())
                }
                // RecordLength and AlarmHoldTime are optional in the response; when a key is
                // missing, its list stays empty.
                if (aovAbility.containsKey("RecordLength")) {
                    val listOfRecordLength: JSONArray = aovAbility.getJSONObject("RecordLength").getJSONArray("RecordLengthList")
                    val listOfRecordLengthLen = listOfRecordLength.size
                    for (i in (0 until listOfRecordLengthLen)) {
                        // Each element goes through toString and parseInt, so a JSON number and a
                        // numeric string give the same Int.
                        recordLengthList.add(Integer.parseInt(listOfRecordLength.get(i).toString()))
                    }
                }
                if (aovAbility.containsKey("AlarmHoldTime")) {
                    val arrayOfAlarmTimeInterval: JSONArray = aovAbility.getJSONObject("AlarmHoldTime").getJSONArray("HoldTimeList")
                    val arrayOfAlarmTimeIntervalLen = arrayOfAlarmTimeInterval.size
                    for (i in (0 until arrayOfAlarmTimeIntervalLen)) {
                        aovAlarmTimeIntervalList.add(Integer.parseInt(arrayOfAlarmTimeInterval.get(i).toString()))
                    }
                }
                // All three lists are filled no matter the mode, and only the adapter of the
                // current mode is refreshed.
                tBinding.recyclerModeCustom.adapter?.notifyDataSetChanged()
            }

            override fun onFailed(devId: String, msgId: Int, s1: String, errorId: Int) {
                hideLoading()
            }
        })
        info.setJsonName("Ability.AovAbility")
        info.chnId = -1
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(info)
    }

    /**
     * Builds the title, list type, row binding and click handling for the current mode. If mode
     * matches none of the three keys, no branch runs and the list is never set up.
     */
    private fun updateUI() {
        if (mode == MODE_FPS) {
            getBinding<BaseTitleActivityBinding>().tvTitle.text = getString(R.string.aov_fps)
            tBinding.recyclerModeCustom.linear().setup {
                addType<String> { R.layout.item_work_mode_custom_select }
                onBind {
                    val data = getModel<String>()
                    getBinding<ItemWorkModeCustomSelectBinding>().tvCustomOptions.text = "${data}fps"
                    // A row gets the selected check drawable when StringUtils.contrast returns
                    // true for the current fps and the row value; every other row gets the normal
                    // drawable.
                    if (StringUtils.contrast(fps, data)) {
                        getBinding<ItemWorkModeCustomSelectBinding>().tvCustomOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.ic_check_sel, 0
                        )
                    } else {
                        getBinding<ItemWorkModeCustomSelectBinding>().tvCustomOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.ic_check_nor, 0
                        )
                    }
                }
                // A tap sends back a single choice and closes the screen, so the
                // notifyDataSetChanged here only updates the rows briefly before finish.
                R.id.tv_custom_options.onClick {
                    fps = getModel()
                    notifyDataSetChanged()
                    val intent = Intent().apply {
                        putExtra("mode", mode)
                        putExtra(MODE_FPS, fps)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }.models = fpsList
            // The tip is shown only when an incoming fps exists. For fps "1/5", the split gives
            // ["1","5"] and the template is filled with ("1/5", "5", "1"). For a plain "10", it is
            // filled with ("10", 1, "10").
            if (fps != null) {
                if (fps!!.contains("/")) {
                    val split = fps!!.split("/")
                    // An input with a slash but empty parts, such as "/", splits into two empty
                    // strings and still passes this check. Only the list form with fewer than two
                    // parts skips the tip.
                    if (split.size >= 2) {
                        tBinding.tvAovFps.text = format(
                            getString(R.string.fps_tips),
                            fps!!,
                            split[1],
                            split[0]
                        )
                        tBinding.tvAovFps.visibility = View.VISIBLE
                    }
                } else {
                    tBinding.tvAovFps.text = format(
                        getString(R.string.fps_tips),
                        fps!!,
                        1,
                        fps!!
                    )
                    tBinding.tvAovFps.visibility = View.VISIBLE
                }
            }
        } else if (mode == MODE_RECORD_LENGTH) {
            getBinding<BaseTitleActivityBinding>().tvTitle.text = getString(R.string.aov_record_length)
            tBinding.recyclerModeCustom.linear().setup {
                addType<Int> { R.layout.item_work_mode_custom_select }
                onBind {
                    val data = getModel<Int>()
                    getBinding<ItemWorkModeCustomSelectBinding>().tvCustomOptions.text = "${data}s"
                    // Matching is by Int equality with the incoming value, which defaults to 0
                    // when the extra is absent.
                    if (recordLength != data) {
                        getBinding<ItemWorkModeCustomSelectBinding>().tvCustomOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_check_nor,
                            0
                        )
                    } else {
                        getBinding<ItemWorkModeCustomSelectBinding>().tvCustomOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_check_sel,
                            0
                        )
                    }
                }
                R.id.tv_custom_options.onClick {
                    recordLength = getModel()
                    notifyDataSetChanged()
                    val intent = Intent().apply {
                        putExtra("mode", mode)
                        putExtra(MODE_RECORD_LENGTH, recordLength)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }.models = recordLengthList

            // The fps tip is only relevant in fps mode, so the other modes hide it.
            tBinding.tvAovFps.visibility = View.GONE
        } else if (mode == MODE_ALARM_TIME_INTERVAL) {
            getBinding<BaseTitleActivityBinding>().tvTitle.text = getString(R.string.aov_alarm_interval)
            tBinding.recyclerModeCustom.linear().setup {
                addType<Int> { R.layout.item_work_mode_custom_select }
                onBind {
                    val data = getModel<Int>()
                    // A hold time of 0 is shown as the "real time" label. Because the missing
                    // extra also gives 0, that row starts checked whenever the device lists 0.
                    if (data == 0) {
                        getBinding<ItemWorkModeCustomSelectBinding>().tvCustomOptions.text = getString(R.string.real_time)
                    } else {
                        getBinding<ItemWorkModeCustomSelectBinding>().tvCustomOptions.text = "${data}s"
                    }
                    if (alarmTimeInterval != data) {
                        getBinding<ItemWorkModeCustomSelectBinding>().tvCustomOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_check_nor,
                            0
                        )
                    } else {
                        getBinding<ItemWorkModeCustomSelectBinding>().tvCustomOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_check_sel,
                            0
                        )
                    }
                }
                R.id.tv_custom_options.onClick {
                    // getModel infers Int from the Int? property, which matches the Int type
                    // registered for this list.
                    alarmTimeInterval = getModel()
                    notifyDataSetChanged()
                    val intent = Intent().apply {
                        putExtra("mode", mode)
                        putExtra(MODE_ALARM_TIME_INTERVAL, alarmTimeInterval)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }.models = aovAlarmTimeIntervalList
            tBinding.tvAovFps.visibility = View.GONE
        }
    }
}
