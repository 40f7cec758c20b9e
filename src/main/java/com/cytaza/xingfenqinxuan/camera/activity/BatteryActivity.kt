/*
 * Shows a camera's battery page: the current battery level, a slider for the low-power threshold,
 * alarm counts, preview and wake durations, and line charts of battery level and 4G signal for
 * today or the last seven days. initData registers an SDK user and sends every request. Config
 * reads report to their own listeners, while log and alarm-count replies arrive in OnFunSDKResult.
 * The log query runs twice in order: the reply for today fills todayBatteryList and then sends the
 * week query. Each record becomes a chart entry whose x is milliseconds since the range start. The
 * Today/Week tabs only choose which cached list and start calendar feed the same two charts.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.graphics.Color
import android.os.Message
import android.util.Log
import android.widget.SeekBar
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityBatteryBinding
import com.lib.AS.AlarmService
import com.lib.FunSDK
import com.lib.IFunSDKResult
import com.lib.MsgContent
import com.lib.sdk.bean.StringUtils
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo
import com.manager.device.config.DevReportManager
import com.manager.device.idr.IDRDevBatteryManager
import com.manager.device.idr.IDRManager
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.TimeZone
import timber.log.Timber

/**
 * Implements IFunSDKResult so that FunSDK replies for the userId registered in initData are
 * delivered to OnFunSDKResult.
 */
class BatteryActivity : BaseTitleActivity(titleResId = R.string.battery_setting),
    IFunSDKResult {
    lateinit var devId: String
    lateinit var tBinding: ActivityBatteryBinding
    /**
     * Starts at 1 and is replaced in initData by the handle from FunSDK.RegUser. Every
     * AlarmService/FunSDK request and the UnRegUser call in onDestroy use it.
     */
    private var userId = 1
    /**
     * False until the first log reply is parsed. Both log queries use the same message, so this
     * flag alone tells the today reply from the week reply.
     */
    private var isFirstGetLog = false  // 是否已获取过当天的电池日志
    /**
     * Set true by initBatteryList when lastList holds a battery record, and not cleared in this
     * class. While it is true, initChartData pins the first record of a list at x = 0.
     */
    private var haveLastListData = false  // 标记本天有没有lastList数据，有得话画图时要额外加一个坐标点
    /**
     * Rebuilt by initChartData. x is milliseconds from the range start and y is the battery
     * percentage from "bl".
     */
    private val batteryEntry = ArrayList<Entry>()   // 电池电量百分比
    /**
     * Same x as batteryEntry. y is "ss4g" scaled to a percentage.
     */
    private val signalEntry = ArrayList<Entry>()   //  信号强度百分比
    private val todayBatteryList = ArrayList<JSONObject>()  // 当天实际的电池记录
    private val oneWeekBatteryList = ArrayList<JSONObject>()  // 一周实际的电池记录
    private var startCalendar = Calendar.getInstance()  // 首页初次进入时，当天的起始时间
    private var endCalendar = Calendar.getInstance()   //  当天的结束时间
    private val toDayStCalendar = Calendar.getInstance()  // 当天的起始时间
    private val onWeekStCalendar = Calendar.getInstance()  // 起始时间往前推6天的起始时间
    /**
     * Chooses the x-axis range and labels in setX and the unit text. It also decides whether a
     * late week reply redraws the charts.
     */
    private var isSearchToday = true   // 是否查询当天的数据，否为查询1周数据
    private var lineDataSet: LineDataSet? = null
    private var signalDataSet: LineDataSet? = null
    private var todayAlarmTime = 0 //当天告警计数
    private var oneWeekAlarmTime = 0 // 一周告警计数
    /**
     * The threshold percentage read from Dev.LowElectrMode. The slider shows it as an offset from
     * minElectr.
     */
    private var curElectr = 0 //当前的低电量阈值 默认0
    /**
     * The device's whole Dev.LowElectrMode object, kept so that a save sends back its other fields
     * with only PowerThreshold changed. While it is null (read not yet done or failed),
     * saveLowElectrMode does nothing.
     */
    private var electrModeJson: JSONObject? = null
    /**
     * minElectr and maxElectr stay 0 until getAovAbility's reply sets the slider bounds.
     */
    private var minElectr = 0
    private var maxElectr = 0
    /**
     * Per-period durations in seconds. The last element is shown as today and the sum of all
     * elements as the week.
     */
    private var realViewTimeArray = JSONArray()
    private var wakeUpTimeArray = JSONArray()

    /**
     * Ignores the axis value and returns the labels in call order, wrapping around. For example,
     * with 7 labels the 8th call returns labels[0] again. setX creates a new instance each time,
     * so the count restarts at 0.
     */
    private class MyXAxisValueFormatter(private val labels: List<String>) : ValueFormatter() {
        private var index = 0
        private var mFormat: SimpleDateFormat? = null

        override fun getFormattedValue(value: Float): String {
            //  index小于0或没有标签时，直接返回空字符串
            return if (index < 0 || labels.isEmpty()) {
                ""
            } else labels[index++ % labels.size]
            // 对数组长度取余 因为index不断自增可能会大于数组长度
        }
    }

    /**
     * tBinding is lateinit, so this throws if it is called before initView assigns the binding.
     */
    override fun getLayout(): ViewBinding {
        return tBinding
    }

    private var model: IDRManager? = null
    /**
     * Releases the IDRManager listener and unregisters the SDK user so that no further results
     * reach this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        model?.clear()
        FunSDK.UnRegUser(userId)
    }

    override fun initView() {
        tBinding = ActivityBatteryBinding.inflate(layoutInflater)
        // getStringExtra gives null when the extra is absent, and toString then yields the text
        // "null", which becomes the device id.
        devId = intent.getStringExtra("devId").toString()
        setClick()
    }

    private fun setClick(){
        tBinding.tvToday.setOnClickListener {
            tBinding.tvToday.setBackgroundResource(R.drawable.shape_white_4_bg)
            tBinding.tvWeek.background = null
            isSearchToday = true
            // Redraws from the cached today list. No new request is sent, and the alarm count
            // shown is the one already received.
            initChartData(todayBatteryList, toDayStCalendar)
            tBinding.tvAlarmNum.text = todayAlarmTime.toString()
            getTodayWakePreViewTime()
        }
        tBinding.tvWeek.setOnClickListener {
            tBinding.tvWeek.setBackgroundResource(R.drawable.shape_white_4_bg)
            tBinding.tvToday.background = null
            isSearchToday = false
            // The week list may still be empty here. OnFunSDKResult redraws once the week reply
            // arrives, as long as this tab is still selected.
            initChartData(oneWeekBatteryList, onWeekStCalendar)
            tBinding.tvAlarmNum.text = oneWeekAlarmTime.toString()
            getOneWeekWakePreViewTime()
        }
        tBinding.seekbarLowPower.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            // Saving only when the finger lifts means one drag sends one config request. progress
            // is the offset above minElectr.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Timber.e("onStopTrackingTouch seekbarLowPower " + seekBar.progress)
                saveLowElectrMode(seekBar.progress)
            }
        })

    }

    private var devReportManager: DevReportManager? = null

    /**
     * The order matters. userId must come from RegUser before any SDK request, and the calendars
     * must be set before the first initChartData and initDevLog.
     */
    override fun initData() {
        userId = FunSDK.RegUser(this)
        Timber.e("userId = $userId")
        model = IDRManager(this, devId)
        model?.reReceiveBatteryInfo(mOnBatteryLevelListener)

        // Reads Dev.LowElectrMode. getAovAbility is requested only after this succeeds with
        // non-empty JSON, so curElectr is already known when the slider progress is set.
        val info: DevConfigInfo = DevConfigInfo.create<String>(object :
            DeviceManager.OnDevManagerListener<String> {
            override fun onSuccess(sessionId: String, msgId: Int, json: String?) {

                if (!StringUtils.isStringNULL(json)) {
                    var parseObject = Gson().fromJson(json, JSONObject::class.java)
                    electrModeJson = parseObject.getJSONObject("Dev.LowElectrMode")
                    if (electrModeJson != null) {
                        curElectr = electrModeJson!!.getIntValue("PowerThreshold")
                        tBinding.tvLowPowerMode.text = "低电量模式($curElectr%)"
                    }
                    getAovAbility()
                }
            }

            override fun onFailed(sessionId: String, msgId: Int, msg: String, code: Int) {
                Toast.makeText(this@BatteryActivity, FunSDK.TS("no_data"), Toast.LENGTH_SHORT).show()
            }
        })
        info.setJsonName("Dev.LowElectrMode")
        // Channel -1 is passed for every config request on this page.
        info.setChnId(-1)
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(info)
        // 初次进入 默认当天的数据
        endCalendar = Calendar.getInstance()
        endCalendar[Calendar.HOUR_OF_DAY] = 23
        endCalendar[Calendar.MINUTE] = 59
        endCalendar[Calendar.SECOND] = 59
        endCalendar[Calendar.MILLISECOND] = 59
        // 当天 0点
        startCalendar = Calendar.getInstance()
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0
        startCalendar[Calendar.MILLISECOND] = 0

        toDayStCalendar[Calendar.HOUR_OF_DAY] = 0
        toDayStCalendar[Calendar.MINUTE] = 0
        toDayStCalendar[Calendar.SECOND] = 0
        toDayStCalendar[Calendar.MILLISECOND] = 0
        // 一周的起始时间 6 天前的 0点
        onWeekStCalendar[Calendar.HOUR_OF_DAY] = 0
        onWeekStCalendar[Calendar.MINUTE] = 0
        onWeekStCalendar[Calendar.SECOND] = 0
        onWeekStCalendar[Calendar.MILLISECOND] = 0
        // Six days before today's midnight, so the week covers 7 calendar days including today.
        onWeekStCalendar.add(Calendar.DAY_OF_YEAR, -6)
        // Draws empty charts with today's axis before any data arrives.
        initChartData(todayBatteryList, toDayStCalendar)
        // Sends only today's log query. The week query is sent from OnFunSDKResult after today's
        // reply has been parsed.
        initDevLog(startCalendar)
        getStorageInfoCountString()
        getPreViewTimeAndWakeTime()
    }

    /**
     * Sets the slider range from the reported bounds. For example, min 10, max 50 and curElectr 20
     * give seekbar max 40 and progress 10. A missing Ability.AovAbility object throws and is only
     * printed, which leaves the slider unchanged.
     */
    private fun getAovAbility() {
        val info =
            DevConfigInfo.create<String>(object: DeviceManager.OnDevManagerListener<String> {
                override fun onSuccess(devId: String, msgId: Int, jsonResult: String?) {

                    try {
                        val jsonObject = JSON.parseObject(jsonResult)
                        val jsonAbility = jsonObject.getJSONObject("Ability.AovAbility")
                        minElectr = jsonAbility.getIntValue("LowElectrMin")
                        maxElectr = jsonAbility.getIntValue("LowElectrMax")
                        tBinding.tvLowPowerMin.text = "$minElectr%"
                        tBinding.tvLowPowerMax.text = "$maxElectr%"
                        tBinding.seekbarLowPower.max = maxElectr - minElectr
                        tBinding.seekbarLowPower.progress = curElectr - minElectr
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(devId: String, msgId: Int, msg: String, code: Int) {
                    Toast.makeText(this@BatteryActivity, FunSDK.TS("no_data"), Toast.LENGTH_SHORT)
                        .show()
                }

            })
        info.setJsonName("Ability.AovAbility")
        info.setChnId(-1)
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(info)
    }

    /**
     * Changes electrModeJson before sending, so that on success curElectr can be read back from
     * it. For example, progress 10 with minElectr 10 sends PowerThreshold 20.
     */
    fun saveLowElectrMode(process: Int) {
        if (electrModeJson != null) {
            showLoading()
            electrModeJson!!["PowerThreshold"] = process + minElectr
            val devJson: JSONObject = JSONObject()
            devJson["Name"] = "Dev.LowElectrMode"
            devJson["Dev.LowElectrMode"] = electrModeJson
            devJson["SessionID"] = "0x01"
            Log.e("dzc", devJson.toJSONString())

            // The reply body is not read. Success only updates the label from the value already
            // written into electrModeJson.
            val info: DevConfigInfo = DevConfigInfo.create<Any>(object :
                DeviceManager.OnDevManagerListener<Any> {
                override fun onSuccess(sessionId: String, msgId: Int, json: Any?) {
                    hideLoading()
                    Toaster.show(getText(R.string.successful))
                    curElectr = electrModeJson!!.getIntValue("PowerThreshold")
                    tBinding.tvLowPowerMode.text = "低电量模式($curElectr%)"
                }

                override fun onFailed(sessionId: String, msgId: Int, msg: String, code: Int) {
                    hideLoading()
                    Toast.makeText(this@BatteryActivity, FunSDK.TS("Save_Failed"), Toast.LENGTH_SHORT)
                        .show()
                }
            })
            info.setJsonName("Dev.LowElectrMode")
            info.setChnId(-1)
            info.setJsonData(devJson.toJSONString())
            DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(info)
        }
    }

    /**
     * Reads the RealViewTime and WakeupTime arrays, then shows the today figures because Today is
     * the default tab.
     */
    fun getPreViewTimeAndWakeTime() {
        val info =
            DevConfigInfo.create<String>(object: DeviceManager.OnDevManagerListener<String> {
                // Any parse error, including a missing System.LowPowerWorkTime object, is only
                // printed and leaves both arrays as they were.
                override fun onSuccess(devId: String, msgId: Int, jsonResult: String?) {

                    try {
                        var jsonObject = JSON.parseObject(jsonResult)
                        var wakeUpTimeObjeck =
                            jsonObject.getJSONObject("System.LowPowerWorkTime")
                        realViewTimeArray = wakeUpTimeObjeck.getJSONArray("RealViewTime")
                        wakeUpTimeArray = wakeUpTimeObjeck.getJSONArray("WakeupTime")
                        getTodayWakePreViewTime()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(devId: String, msgId: Int, msg: String, code: Int) {
                    Toast.makeText(this@BatteryActivity, FunSDK.TS("no_data"), Toast.LENGTH_SHORT)
                        .show()
                }

            })
        info.setJsonName("System.LowPowerWorkTime")
        info.setChnId(-1)
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(info)
    }

    /**
     * Sends two alarm-count queries with the same body except "st". The last argument, 0 or 1,
     * comes back as msgContent.seq, which OnFunSDKResult uses to tell today's count from the
     * week's. This also reassigns the startCalendar field.
     */
    fun getStorageInfoCountString() {
        startCalendar = Calendar.getInstance()
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0
        startCalendar[Calendar.MILLISECOND] = 0
        val endCalendar = Calendar.getInstance()
        endCalendar[Calendar.HOUR_OF_DAY] = 23
        endCalendar[Calendar.MINUTE] = 59
        endCalendar[Calendar.SECOND] = 59
        val requestJson = JSONObject()
        requestJson["msg"] = "get_storage_count"
        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        requestJson["st"] = sf.format(startCalendar.time)
        requestJson["et"] = sf.format(endCalendar.time)
        requestJson["type"] = "MSG"
        val chnListArray = JSONArray()
        val chnListObject = JSONObject()
        chnListObject["sn"] = devId
        chnListObject["ch"] = -1
        chnListArray.add(chnListObject)
        requestJson["snlist"] = chnListArray
        Timber.e("getStorageInfoCountString userId = $userId")
        // The first request covers today from 0:00 to 23:59:59.
        AlarmService.GetStorageInfoCount(userId, requestJson.toJSONString(), 0)

        // 0:获取当天数据  1：一周数据
        startCalendar = Calendar.getInstance()
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0
        startCalendar[Calendar.MILLISECOND] = 0
        // The second request reuses requestJson with only "st" moved back 6 days, so it spans the
        // same 7 days as the chart.
        startCalendar.add(Calendar.DAY_OF_YEAR, -6)
        requestJson["st"] = sf.format(startCalendar.time)
        Timber.e("getStorageInfoCountString userId 2 = $userId")
        AlarmService.GetStorageInfoCount(userId, requestJson.toJSONString(), 1)
    }

    /**
     * The parameter shadows the startCalendar field, and the end is always today at 23:59:59. One
     * page of up to 10000 records is requested, so a longer log is cut off at that size.
     */
    fun initDevLog(startCalendar: Calendar) {
        val devJson = JSONObject()
        devJson["Url"] = "/api/pub/v1/data" //固定的接口地址
        val reqJson = JSONObject()

        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        val endCalendar = Calendar.getInstance()
        endCalendar[Calendar.HOUR_OF_DAY] = 23
        endCalendar[Calendar.MINUTE] = 59
        endCalendar[Calendar.SECOND] = 59
        reqJson["endTime"] = sf.format(endCalendar.time)  //结束时间
        reqJson["id"] = devId  //设备SN
        reqJson["page"] = 1
        reqJson["size"] = 10000
        reqJson["startTime"] = sf.format(startCalendar.time) //开始时间
        reqJson["subtype"] = null
        reqJson["timezoneMin"] = 480
        reqJson["type"] = "devicelog"
        // Asks for lastList in the reply, which initBatteryList reads as the record before the
        // range.
        reqJson["isAddLastList"] = 1
        devJson["ReqJson"] = reqJson
        Timber.e("initDevLog userId = $userId")
        FunSDK.SysGetLogs(
            userId,
            devJson.toJSONString(),
            40000,
            0
        )
    }

    /**
     * @param batteryList 电池电量数据
     * @param startCalendar 开始时间
     */
    fun initChartData(batteryList: List<JSONObject>, startCalendar: Calendar) {
        // Each record's logInfo is a JSON string parsed here. Its x is the record time minus the
        // range start. For example, a record at 06:00 today gives x = 21,600,000. The widest week
        // span, about 604,799,059 ms, fits in an Int, although as a Float it is stored in steps of
        // 64 ms. Any exception skips the sort and redraw, so the charts keep their previous
        // contents.
        batteryEntry.clear()
        signalEntry.clear()
        try {
            for (i in batteryList.indices) {
                val batteryObject = batteryList[i]
                val time = batteryObject.getString("utcTime")
                val logInfo = JSONObject.parseObject(batteryObject.getString("logInfo"))
                if (logInfo.containsKey("bl")) {
                    // The first record comes from lastList and lies before the range, so it is
                    // placed at x = 0 to start the line at the left edge.
                    if (i == 0 && haveLastListData) {
                        batteryEntry.add(Entry(0.0f, logInfo.getIntValue("bl").toFloat()))
                    } else {
                        val date: Long = parseTimestamp(time)
                        val num =
                            date - startCalendar.timeInMillis
                        batteryEntry.add(Entry(num.toInt().toFloat(), logInfo.getIntValue("bl").toFloat()))
                    }
                }
                if (logInfo.containsKey("ss4g")) {
                    if (i == 0 && haveLastListData) {
                        // For a pinned first record, the signal gets both this point at x = 0 and
                        // the point at its own time below.
                        signalEntry.add(Entry(0.0f, logInfo.getIntValue("ss4g") * (100 / 3f)))
                    }
                    val date: Long = parseTimestamp(time)
                    val num =
                        date - startCalendar.timeInMillis
                    // "ss4g" is scaled by 100/3, so level 2 becomes about 66.67 and level 3
                    // becomes 100.
                    signalEntry.add(Entry(num.toInt().toFloat(), logInfo.getIntValue("ss4g") * (100 / 3f)))
                }
            }
            // lastList records are added ahead of the range records, and MPAndroidChart expects
            // entries in ascending x order, so both lists are sorted.
            Collections.sort(batteryEntry, EntryComparator())
            Collections.sort(signalEntry,  EntryComparator())
            showChartData(isSearchToday)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Orders entries by ascending x. A null entry throws.
     */
    class EntryComparator  : Comparator<Entry> {
        override fun compare(lhs: Entry?, rhs: Entry?): Int {
            return lhs!!.x.compareTo(rhs!!.x)
        }
    }

    /**
     * Returns the epoch milliseconds of a UTC ISO timestamp. The pattern writes and reads the zone
     * offset X, so the round trip through local time keeps the same instant. A parse failure
     * leaves null and the !! throws, which initChartData's catch absorbs.
     */
    private fun parseTimestamp(timestamp: String): Long {
        Log.e("dzc", "timestamp:$timestamp")
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX")
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val date = try {
            formatter.parse(timestamp)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        formatter.timeZone = TimeZone.getDefault()
        val localTime = formatter.format(date!!.time)
        Log.e("dzc", "localTime:$localTime")
        val date1 = try {
            formatter.parse(localTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        return date1!!.time
    }

    /**
     * Both charts share one unit text, "小时" for today and "天" for the week.
     */
    fun showChartData(isSearchToday: Boolean) {
        initPowerChart()
        initSignalChart()
        tBinding.tvBatteryChartTip.text = if (isSearchToday) "小时" else "天"
        tBinding.tvSignalChartTip.text = if (isSearchToday) "小时" else "天"
    }

    /**
     * Touch, drag and zoom are turned off, so the chart is view-only. A new data set is built on
     * every call from the current batteryEntry.
     */
    private fun initPowerChart() {

        tBinding.PowerChart.setDragEnabled(false) //是否可以拖拽
        tBinding.PowerChart.setScaleEnabled(false) //是否可以缩放
        tBinding.PowerChart.setTouchEnabled(false) //是否可以触摸
        tBinding.PowerChart.setHighlightPerTapEnabled(false)
        tBinding.PowerChart.description.isEnabled = false //描述文字
        val xAxis = tBinding.PowerChart.xAxis
        setX(xAxis)

        val rightAxis = tBinding.PowerChart.axisRight
        rightAxis.isEnabled = false

        val mAxisLeft = tBinding.PowerChart.axisLeft
        setSetLeft(mAxisLeft)
        val l = tBinding.PowerChart.getLegend()
        //因为默认把线条str也当做图例
        // 隐藏图例所有图例
        l.setEnabled(false)
        // Replaces lineDataSet before LineData below reads it.
        setLineData(batteryEntry)
        val data = LineData(lineDataSet)
        data.setDrawValues(false)
        tBinding.PowerChart.setData(data)
        //重新绘制
        tBinding.PowerChart.invalidate()
    }

    private fun setLineData(data: List<Entry>) {
        lineDataSet = LineDataSet(data, "")  //电池百分比
        lineDataSet?.setFillColor(Color.parseColor("#FFA2A2")) //填充颜色
        lineDataSet?.setDrawCircles(false)
        val drawable = getDrawable(R.drawable.battery_linechart_shape)!!
        // 255 * 80 / 100 gives 204 in integer arithmetic, about 80% opacity.
        drawable.alpha = 255 * 80 / 100  //alpha：为透明度0~255
        lineDataSet?.setFillDrawable(drawable)
        lineDataSet?.setDrawFilled(true)
        lineDataSet?.color = resources.getColor(R.color.battery_line_chart)
    }


    /**
     * Matches initPowerChart but uses signalEntry and its own left-axis and data-set settings.
     */
    private fun initSignalChart() {
        tBinding.signalChart.setDragEnabled(false) //是否可以拖拽
        tBinding.signalChart.setScaleEnabled(false) //是否可以缩放
        tBinding.signalChart.setTouchEnabled(false) //是否可以触摸
        tBinding.signalChart.setHighlightPerTapEnabled(false)
        tBinding.signalChart.description.isEnabled = false
        val xAxis = tBinding.signalChart.xAxis
        setX(xAxis)
        val rightAxis = tBinding.signalChart.axisRight
        rightAxis.isEnabled = false

        val mAxisLeft = tBinding.signalChart.axisLeft
        setSignalLeft(mAxisLeft)
        setSignalDataset(signalEntry)
        val data = LineData(signalDataSet)
        data.setDrawValues(false)
        val l = tBinding.signalChart.getLegend()
        //因为默认把线条str也当做图例
        // 隐藏图例所有图例
        l.setEnabled(false)
        tBinding.signalChart.setData(data)
        //重新绘制
        tBinding.signalChart.invalidate()
    }
    private fun setSignalDataset(data: List<Entry>) {
        signalDataSet = LineDataSet(data, "")
        signalDataSet?.setFillColor(Color.parseColor("#FFA2A2")) //填充颜色
        signalDataSet?.setDrawCircles(false)
        // The fill drawable is looked up again on each call, and the !! throws if the resource
        // cannot be loaded.
        val drawable = getDrawable(R.drawable.signal_linechart_shape)!!
        drawable.alpha = 255 * 80 / 100  //alpha：为透明度0~255
        signalDataSet?.setFillDrawable(drawable)
        signalDataSet?.setDrawFilled(true)
        signalDataSet?.color = Color.parseColor("#FF3478F6")
    }

    //设置X轴
    private fun setX(xAxis: XAxis) {
        xAxis.position = XAxis.XAxisPosition.BOTTOM //设置x轴在最下方
        xAxis.setEnabled(true)
        xAxis.granularity = 1F // 颗粒度 防止折线点重叠
        //x轴最小坐标值
        xAxis.axisMinimum = 0F
        if(isSearchToday){
            xAxis.axisMaximum = (endCalendar.timeInMillis - toDayStCalendar.timeInMillis).toFloat()
        }else{
            xAxis.axisMaximum = ( endCalendar.timeInMillis - onWeekStCalendar.timeInMillis).toFloat()
        }

        // 设置可以显示多少个
        xAxis.setLabelCount(7, true)

        val grc = java.util.ArrayList<String>()
        if (isSearchToday) {
            for (i in 0..6) {
                grc.add((0 + i * 4).toString() + "")
            }
        } else {
            val format = SimpleDateFormat("MM-dd")
            for (i in 0..6) {
                // Clones the calendar so that adding days never moves onWeekStCalendar itself. The
                // labels read as month.day, for example "3.5".
                val day = onWeekStCalendar.clone() as Calendar // 一周中的第i天
                day.add(Calendar.DAY_OF_YEAR, i)
                grc.add((day[Calendar.MONTH] + 1).toString() + "." + day[Calendar.DAY_OF_MONTH])
            }
        }
        xAxis.valueFormatter = MyXAxisValueFormatter(grc)
        xAxis.setAvoidFirstLastClipping(true) // 设置避免在第一和最后一个标签切丢失
        xAxis.setDrawGridLines(false) //去除表格中竖线
    }

    /**
     * Battery is drawn on a fixed 0–100% scale with no extra headroom above or below.
     */
    private fun setSetLeft(mAxis: YAxis) {
        //设置纵轴的最大值
        mAxis.axisMaximum = 100f
        //设置纵轴的最小值
        mAxis.axisMinimum = 0f
        mAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${value.toInt()}%"
            }
        }
        mAxis.spaceMax = 0f
        mAxis.spaceMin = 0f
        //设置Y轴的刻度数量，第一个参数是刻度数量，第二个参数表示是不是平均分布刻度，这里我们不需要
        mAxis.setLabelCount(6, false);
        /*设置Y轴的位置*/mAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        /*启用刻度粒度*/ mAxis.setGranularityEnabled(true);
        //设置网格线为虚线效果  lineLength(实线的长度)   spaceLength(虚线的间隔长度)   phase(起始偏移)
        mAxis.enableGridDashedLine(10f, 10f, 20f);
    }

    /**
     * The signal percentage uses the same fixed 0–100% layout as the battery axis.
     */
    private fun setSignalLeft(mAxis: YAxis) {
        //设置纵轴的最大值
        mAxis.axisMaximum = 100f
        //设置纵轴的最小值
        mAxis.axisMinimum = 0f
        mAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${value.toInt()}%"
            }
        }
        mAxis.spaceMax = 0f
        mAxis.spaceMin = 0f
        //设置Y轴的刻度数量，第一个参数是刻度数量，第二个参数表示是不是平均分布刻度，这里我们不需要
        mAxis.setLabelCount(6, false);
        /*设置Y轴的位置*/mAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        /*启用刻度粒度*/ mAxis.setGranularityEnabled(true);
        //设置网格线为虚线效果  lineLength(实线的长度)   spaceLength(虚线的间隔长度)   phase(起始偏移)
        mAxis.enableGridDashedLine(10f, 10f, 20f);
    }

    /**
     * Takes the last array element as today's value. An empty array leaves the previous text in
     * place.
     */
    fun getTodayWakePreViewTime() {
        if (realViewTimeArray != null && realViewTimeArray.size > 0) {
            tBinding.tvPreViewNum.text =  secToHour(realViewTimeArray.getInteger(realViewTimeArray.size - 1))
        }
        if (wakeUpTimeArray != null && wakeUpTimeArray.size > 0) {
            tBinding.tvWakeNum.text =  secToHour(wakeUpTimeArray.getInteger(wakeUpTimeArray.size - 1))
        }
    }

    /**
     * Sums every element as the week's total. For example, [3600, 1800] gives 5400 s, which is
     * shown as "1.5小时".
     */
    fun getOneWeekWakePreViewTime() {
        if (realViewTimeArray != null) {
            var previewSecond = 0
            for (i in 0 until realViewTimeArray.size) {
                previewSecond += realViewTimeArray.getInteger(i)
            }
            tBinding.tvPreViewNum.text =  secToHour(previewSecond)
        }
        if (wakeUpTimeArray != null) {
            var wakeSecond = 0
            for (i in 0 until wakeUpTimeArray.size) {
                wakeSecond += wakeUpTimeArray.getInteger(i)
            }
            tBinding.tvWakeNum.text =  secToHour(wakeSecond)
        }
    }

    /**
     * The input is in seconds. Under 60 it shows whole seconds, then minutes, hours or days with
     * up to two decimals. For example, 90 → "1.5分钟" and 86400 → "1天".
     */
    private fun secToHour(min: Int): String {
        var timeStr: String
        timeStr = if (min < 60) {
            min.toString() + "秒"
        } else if(min<3600 && min>=60){
            val temp = min / 60.0
            DecimalFormat("#.##").format(temp.toFloat()).toString() +"分钟"
        }else if(min>=3600 && min<86400){
            val temp = min / 3600.0
            DecimalFormat("#.##").format(temp.toFloat()).toString() +"小时"
        }else{
            val temp = min / 86400.0
            DecimalFormat("#.##").format(temp.toFloat()).toString() + "天"
        }
        return timeStr
    }

    /**
     * Replies are told apart by msg.what: the 8934 branch parses the device log and the 6417
     * branch parses alarm counts. A parse failure in either shows a toast and closes the page. The
     * return value is always 0.
     */
    override fun OnFunSDKResult(msg: Message, msgContent: MsgContent): Int {
        when (msg.what) {
            8934 -> {
                try {
                    if ( !StringUtils.isStringNULL(msgContent.str)) {
                        // The first reply is today's. It is drawn at once, and only then is the
                        // week query sent, which keeps the two replies in a known order.
                        if (!isFirstGetLog) {  // 第一次获取数据  解析当天的  然后获取一周的
                            val data = msgContent.str
                            initBatteryList(todayBatteryList, data)
                            initChartData(todayBatteryList, toDayStCalendar)
                            isFirstGetLog=true
                            initDevLog(onWeekStCalendar)
                        } else { // 第二次获取数据  解析一周的
                            val data = msgContent.str
                            initBatteryList(oneWeekBatteryList, data)
                            // The week data is parsed now but drawn only if the week tab is
                            // showing. Otherwise the tab click draws it later.
                            if(!isSearchToday){  // 当前显示一周时才刷新图表，否则切换到一周时再显示
                                initChartData(oneWeekBatteryList, onWeekStCalendar)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, FunSDK.TS("TR_Data_Parsing_Failed"), Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
            6417 -> {
                try {
                    if ( !StringUtils.isStringNULL(msgContent.str)) {
                        // seq echoes the last argument of GetStorageInfoCount: 0 for today,
                        // anything else for the week.
                        if (msgContent.seq == 0) {  // 当天的告警次数
                            val data = msgContent.str
                            todayAlarmTime = initAlarmTime(data)
                            tBinding.tvAlarmNum.text=todayAlarmTime.toString()
                        } else { // 一周的告警次数
                            val data = msgContent.str
                            // The week count is only stored here and appears when the Week tab is
                            // clicked.
                            oneWeekAlarmTime = initAlarmTime(data)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, FunSDK.TS("TR_Data_Parsing_Failed"), Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
        return 0
    }

    /**
     * Clears the list, then adds the lastList records first and the in-range records after them.
     * Only items whose raw logInfo text contains "bl" are kept. A missing "data" or "list" throws,
     * and the caller then finishes the activity.
     */
    private fun initBatteryList(batteryList: MutableList<JSONObject>, str: String) {
        batteryList.clear()
        val json = JSONObject.parse(str) as JSONObject
        val data =  json.getJSONObject("data")

        val list = data.getJSONArray("list" ) // 实际的电池  信号记录
        var lastList: JSONArray? = null // 上传的最后一条电池记录

        if (data.containsKey("lastList")) {
            lastList = data.getJSONArray("lastList")!!
            val logCount = lastList.size
            for (i in 0 until logCount) { // 遍历lastList中的日志
                val logItem = lastList[i] as JSONObject
                val logInfo = logItem.getString("logInfo")
                if (logInfo.contains("bl")) {
                    batteryList.add(logItem)
                    haveLastListData=true
                }
            }
        }

        val logCount = list.size
        for (i in 0 until logCount) { // 遍历当前时间段的日志
            val logItem = list[i] as JSONObject
            val logInfo = logItem.getString("logInfo")
            if (logInfo.contains("bl")) {
                batteryList.add(logItem)
            }
        }
    }
    /**
     * Sums the "count" fields of every numlist entry under the device whose sn matches devId. For
     * example, counts "2" and "3" give 5. The sum is reset at each match, so a repeated sn keeps
     * only its last entry. Any error is caught here and returns 0.
     */
    private fun initAlarmTime(str: String):Int{
        var alarmTime = 0
        try {
            val json = JSONObject.parseObject(str)
            val dtJsonlist = json.getJSONArray("dt")
            for (k in 0 until dtJsonlist.size) {
                val eachDevice = dtJsonlist[k] as JSONObject
                val sn = eachDevice.getString("sn")
                if (StringUtils.contrast(sn, devId)) {
                    alarmTime = 0
                    val numlistJsonList = eachDevice.getJSONArray("numlist")
                    for (j in 0 until numlistJsonList.size) {
                        val oneTypeJson = numlistJsonList[j] as JSONObject
                        val alarmTime1 = oneTypeJson.getString("count")
                        alarmTime += Integer.valueOf(alarmTime1)
                    }
                }
            }
        }catch (e:java.lang.Exception){
            e.printStackTrace()
            alarmTime = 0
        }
        return alarmTime
    }
    /**
     * isCharge == 1 adds the charging text after the level. For example, 80 while charging shows
     * "80% " followed by that text.
     */
    private val mOnBatteryLevelListener =
        IDRDevBatteryManager.OnBatteryLevelListener { sn, isCharge, desc, batteryLevel ->
            val charging = isCharge == 1
            Timber.e("battery = $batteryLevel")
            val charge =
                if (charging) getString(R.string.charging) else ""
            tBinding.tvBatteryPower.text = "$batteryLevel% $charge"
        }
}
