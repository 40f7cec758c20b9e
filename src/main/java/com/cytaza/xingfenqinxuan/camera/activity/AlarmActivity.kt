/*
 * Shows one device's alarm messages for a single chosen day as a paged, pull-to-refresh list, with
 * a date picker and an event-type filter popup. Each refresh (the first automatic one, a new date
 * or a new filter) calls getAlarmList with the page index. getAlarmList builds a query covering
 * all of startTime's day and hands it to DevAlarmInfoManager, whose onSearchResult callback
 * flattens the groups into the list. startTime and filterType are shared state that is read only
 * when a query is built, so changing either has no effect until the next refresh. getLayout
 * returns the binding inflated in initView, so it can only be read after initView has run.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Message
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.google.gson.Gson
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.camera.AlarmFilterPopup
import com.cytaza.xingfenqinxuan.camera.AlarmModel
import com.cytaza.xingfenqinxuan.camera.AlarmType
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraAlarmBinding
import com.cytaza.xingfenqinxuan.databinding.ItemCameraAlarmBinding
import com.cytaza.xingfenqinxuan.databinding.ItemCameraAlarmLabelBinding
import com.cytaza.xingfenqinxuan.net.HttpUtils
import com.cytaza.xingfenqinxuan.util.ProgressDialogUtils
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.lib.MsgContent
import com.lib.sdk.bean.AlarmQueryBean
import com.lib.sdk.bean.alarm.AlarmGroup
import com.lib.sdk.bean.alarm.AlarmInfo
import com.lxj.xpopup.XPopup
import com.manager.db.DevDataCenter
import com.manager.device.alarm.DevAlarmInfoManager
import com.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class AlarmActivity : BaseTitleActivity(titleResId = R.string.smart_housekeeping) {
    lateinit var tBinding: ActivityCameraAlarmBinding

    var devId: String? = null
    private var devAlarmInfoManager: DevAlarmInfoManager? = null
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * The selected day. getAlarmList overwrites its hour, minute and second, so after a query it
     * holds 23:59:59 of that day.
     */
    private var startTime = Calendar.getInstance()
    var date: String? = null
    /**
     * Stays 0 unless initView sets 1 for a low-power device or getAIPackage later sets 3 or 4. It
     * is only passed to AlarmFilterPopup.
     */
    var aiType = 0
    /**
     * Empty unless the "messageType" extra or the filter popup sets it. It is sent as the query's
     * event.
     */
    var filterType = ""
    var deviceNo: String? = null

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    /**
     * Rebuilt for every search result, so it holds only the latest page, not the whole list.
     */
    private var alarmMsgList: MutableList<AlarmInfo>? = null
    override fun initView() {
        // Inflated first because tBinding is lateinit and every line below reads it.
        tBinding = ActivityCameraAlarmBinding.inflate(layoutInflater)
        devId = intent.getStringExtra("devId")
        deviceNo = intent.getStringExtra("deviceNo")
        date = intent.getStringExtra("date")
        intent.getStringExtra("messageType")?.let { filterType = it }
        // With a date extra, startTime is parsed from it. Otherwise startTime keeps the current
        // moment and the label shows today as yyyy-MM-dd.
        if (date != null) {
            tBinding.tvAlarmDate.text = date
            startTime = TimeUtils.getNormalFormatCalenderByDate(date)
        } else {
            val instance = Calendar.getInstance()
            String.format(Locale.getDefault(), "%02d%02d", instance[Calendar.MONTH] + 1, instance[Calendar.DATE])
            @SuppressLint("SimpleDateFormat")
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            tBinding.tvAlarmDate.text = sdf.format(instance.time)
        }
        //初始化设备报警信息管理器
        devAlarmInfoManager = DevAlarmInfoManager(object : DevAlarmInfoManager.OnAlarmInfoListener {
            // Hides the progress dialog opened by a date choice, passes the page on, then ends the
            // pull-down indicator.
            override fun onSearchResult(list: List<AlarmGroup>) {
                ProgressDialogUtils.hideProgressDialog()
                dealWithAlarmInfo(list)
                tBinding.pageRefresh.finishRefresh()
            }

            override fun onDeleteResult(isSuccess: Boolean, msg: Message?, ex: MsgContent?, deleteAlarmInfos: List<AlarmInfo>) {}
        })
        tBinding.tvAlarmDate.setOnClickListener {
            //时间组件
            if (datePickerDialog == null) {
                // Built only once and reused, so reopening it shows the date picked last time. No
                // date-set listener is given because the positive button handler below reads the
                // picker directly.
                datePickerDialog =
                    DatePickerDialog(this, R.style.dialog_date, null, startTime[Calendar.YEAR], startTime[Calendar.MONTH], startTime[Calendar.DATE])
                // Blocks future days, since alarms can only exist up to now.
                datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()
                datePickerDialog?.getButton(DatePickerDialog.BUTTON_NEGATIVE)?.setTextColor(Color.GRAY)
                datePickerDialog?.getButton(DatePickerDialog.BUTTON_POSITIVE)?.setTextColor(Color.BLACK)
            }
            datePickerDialog?.show()
            // The positive button is fetched after show(), because the dialog's buttons exist only
            // once it is shown. This listener replaces the default one, which is why the code
            // dismisses the dialog itself at the end.
            datePickerDialog?.getButton(DatePickerDialog.BUTTON_POSITIVE)?.setOnClickListener {
                ProgressDialogUtils.showProgressDialog(this, getString(R.string.please_wait), true)
                val year = datePickerDialog?.datePicker?.year
                val month = datePickerDialog?.datePicker?.month
                val day = datePickerDialog?.datePicker?.dayOfMonth
                // The picker month is zero-based, so month 0 and day 5 in year Y display as
                // Y-01-05.
                tBinding.tvAlarmDate.text = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month?.plus(1), day)
                val instance = Calendar.getInstance()
                instance[Calendar.YEAR] = year!!
                instance[Calendar.MONTH] = month!!
                instance[Calendar.DATE] = day!!
                // Only the date fields matter here, because getAlarmList resets the time of day
                // before querying.
                startTime.time = instance.time
                // Restarts paging at page 1 for the new day.
                tBinding.pageRefresh.refresh()
                datePickerDialog?.dismiss()
            }
        }


        tBinding.ivFilter.setOnClickListener {
            // Caps the popup at 500dp, converted to pixels.
            XPopup.Builder(this).maxHeight(ScreenUtils.dip2px(500)).asCustom(
                AlarmFilterPopup(
                    this@AlarmActivity, aiType, filterType
                ) { s: String ->
                    filterType = s
                    // A new event filter re-queries from the first page.
                    tBinding.pageRefresh.refresh()
                }).show()
        }
        //处理低功耗逻辑
        if (!DevDataCenter.getInstance().isLowPowerDev(devId)) {
            getAIPackage()
        } else {
            aiType = 1
        }
        initAlarmList()
    }

    override fun initData() {
        Timber.e("startTime=$startTime")
        // Handles both pull-down and load-more, with it.index as the page number. Load-more is
        // re-enabled here because a short page turns it off. autoRefresh triggers the first load.
        tBinding.pageRefresh.onRefresh {
            //下拉刷新代码块...
            tBinding.pageRefresh.setEnableLoadMore(true)
            getAlarmList(it.index)
        }.autoRefresh()
    }

    private fun getAIPackage() {
        // Runs in a coroutine tied to the activity's lifetime. deviceNo!! throws if the "deviceNo"
        // extra was missing.
        scopeNetLife {
            val list = HttpUtils.getAIPackageEntrance(deviceNo!!)
            if (list.isNotEmpty()) {
                // Later matches override earlier ones, so if entrances for both 3 and 4 qualify,
                // the one later in the list wins.
                for (aiEntranceModle in list) {
                    if (aiEntranceModle.specType == 3 && aiEntranceModle.effectType == 1) {
                        aiType = 3
                    } else if (aiEntranceModle.specType == 4 && aiEntranceModle.effectType == 1) {
                        aiType = 4
                    }
                }
            }
        }
    }

    /**
     * 按天分页查询报警消息
     *
     * @param page 页数
     */
    private fun getAlarmList(page: Int = 1) {
        val alarmQueryBean = AlarmQueryBean()
        alarmQueryBean.devId = devId
        alarmQueryBean.chnId = 0
        // The 10 here must match the short-page check in dealWithAlarmInfo.
        alarmQueryBean.pageSize = 10 // 每页的消息个数

        // 页数，从 1 开始
        alarmQueryBean.pageNum = page
        alarmQueryBean.event = filterType

        //是否查询全部图片
        alarmQueryBean.isSearchMorePic = true

        // 开始时间, 精确到秒
        startTime[Calendar.HOUR_OF_DAY] = 0
        startTime[Calendar.MINUTE] = 0
        startTime[Calendar.SECOND] = 0
        alarmQueryBean.startSearchTime = startTime.clone() as Calendar
        // 结束时间, 精确到秒
        startTime[Calendar.HOUR_OF_DAY] = 23
        startTime[Calendar.MINUTE] = 59
        startTime[Calendar.SECOND] = 59
        alarmQueryBean.endSearchTime = startTime.clone() as Calendar
        devAlarmInfoManager!!.searchAlarmInfoByPage(alarmQueryBean, true)
    }

    private fun dealWithAlarmInfo(alarmGroupList: List<AlarmGroup>?) {
        // A null result adds nothing, although the refresh indicator has already been finished.
        if (alarmGroupList != null) {
            this.alarmMsgList = ArrayList()
            for (alarmGroup in alarmGroupList) {
                // A group with fewer than 10 entries is treated as the last page. For example, 7
                // entries end load-more and disable it until the next refresh.
                if (alarmGroup.infoList.size < 10) {
                    tBinding.pageRefresh.finishLoadMore()
                    tBinding.pageRefresh.setEnableLoadMore(false)
                }
                for (alarmInfo in alarmGroup.infoList) {
                    alarmMsgList!!.add(alarmInfo)
                }
            }
            Timber.e("alarmList size = " + alarmMsgList!!.size)
            // Hands the flattened page to the refresh layout, which owns the adapter's models.
            tBinding.pageRefresh.addData(alarmMsgList!!)
        }

    }

    private fun initAlarmList() {
        tBinding.recyclerAlarm.linear().setup {
            addType<AlarmInfo>(R.layout.item_camera_alarm)
            onBind {
                val model = getModel<AlarmInfo>()
                val tBinding = getBinding<ItemCameraAlarmBinding>()
                // Binds one alarm row, reusing the row's views, so every branch below sets each
                // view it touches.
                tBinding.tvAlarmTime.text = model.startTime
                // Without a picture the image view is reset to the default image, so a recycled row
                // does not keep an image loaded for an earlier item.
                if (model.isHavePic) {
                    Glide.with(this@AlarmActivity).load(model.pic).placeholder(R.drawable.ic_alarm_default)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(15))).into(tBinding.ivPic)
                } else {
                    Glide.with(this@AlarmActivity).clear(tBinding.ivPic)
                    tBinding.ivPic.setImageResource(R.drawable.ic_alarm_default)
                }
                if (model.isVideoInfo) {
                    tBinding.ivVideoAlarm.visibility = View.VISIBLE
                } else {
                    tBinding.ivVideoAlarm.visibility = View.GONE
                }
                // Parsed again on every bind, and only its labels are used.
                val alarmModel = Gson().fromJson(model.originJson, AlarmModel::class.java)

                // Zero or one label shows a single type. Each non-matching AlarmType writes the
                // raw event and the generic icon. So an unknown event ends showing its raw string,
                // while a match overwrites that and stops the loop.
                if (alarmModel.labels.isNullOrEmpty() || alarmModel.labels.size <= 1) {
                    for (value in AlarmType.values()) {
                        if (value.type.equals(model.event)) {
                            tBinding.tvAlarmType.text = getString(value.typeName)
                            tBinding.ivAlarmType.setImageResource(value.pic)
                            break
                        } else {
                            tBinding.tvAlarmType.text = model.event
                            tBinding.ivAlarmType.setImageResource(R.drawable.ic_filter_all)
                        }
                    }
                    tBinding.recyclerLabels.visibility = View.GONE
                } else {
                    // Several labels show the generic "all" entry plus a nested horizontal-free
                    // list with one row per label.
                    tBinding.ivAlarmType.setImageResource(R.drawable.ic_filter_all)
                    tBinding.tvAlarmType.text = getString(R.string.all_info)
                    tBinding.recyclerLabels.visibility = View.VISIBLE
                    tBinding.recyclerLabels.linear().setup {
                        addType<String> { R.layout.item_camera_alarm_label }
                        onBind {
                            val model = getModel<String>()
                            val tBinding = getBinding<ItemCameraAlarmLabelBinding>()
                            for (value in AlarmType.values()) {
                                if (value.type.equals(model)) {
                                    tBinding.tvLabel.text = getString(value.typeName)
                                    tBinding.ivLabel.setImageResource(value.pic)
                                    break
                                }
                            }
                        }
                    }.models = alarmModel.labels
                }
            }
            // Only taps on the picture navigate. devId is read again from the intent rather than
            // from the field.
            onClick(R.id.iv_pic) {
                val model = getModel<AlarmInfo>()
                val devId = intent.getStringExtra("devId")
                // Video alarms open playback at the alarm's start time. Others pass the whole
                // AlarmInfo, serialized with Gson, to the message screen.
                if (model.isVideoInfo) {
                    //video
                    Intent(this@AlarmActivity, AlarmVideoActivity::class.java).apply {
                        putExtra("devId", devId)
                        putExtra("time", model.startTime)
                        this@AlarmActivity.startActivity(this)
                    }
                } else {
                    Intent(this@AlarmActivity, AlarmMsgActivity::class.java).apply {
                        putExtra("devId", devId)
                        putExtra("alarmInfo", Gson().toJson(model))
                        this@AlarmActivity.startActivity(this)
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        //注销AlarmInfoManger
        if (devAlarmInfoManager != null) {
            // The manager is released and nulled, so a getAlarmList call after this would throw on
            // its !!.
            devAlarmInfoManager!!.unInit()
            devAlarmInfoManager = null
        }
    }
}
