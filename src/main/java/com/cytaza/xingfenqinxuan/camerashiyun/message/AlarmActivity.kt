/*
 * Shows a camera's alarm records for one chosen day as a paged list that can be filtered by alarm
 * type. initView inflates the binding, shows today's date and wires up the list and the click
 * handlers; initData registers the refresh callback and starts the first load. The date picker and
 * the filter popup only change the shared fields dateTime and type and then call refresh, so every
 * request is built from those fields inside the refresh callback. That callback turns dateTime
 * into a start and end of day in epoch milliseconds, and getMessageList posts them with the page
 * number and appends the results to the list, whose rows open a detail screen.
 */
package com.cytaza.xingfenqinxuan.camerashiyun.message

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.google.gson.Gson
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.camerashiyun.AlarmFilterPopup
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraAlarmBinding
import com.cytaza.xingfenqinxuan.databinding.ItemCameraAlarmBinding
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.lxj.xpopup.XPopup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AlarmActivity : BaseTitleActivity(titleResId = R.string.smart_housekeeping) {

    lateinit var mBinding: ActivityCameraAlarmBinding
    private var cameraModel: GetDeviceListRes.CameraModel? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var messageList: MutableList<ShiYunAlarmModel.Record> = mutableListOf()
    /**
     * The day being viewed, which starts as now. The refresh callback overwrites its time of day,
     * so between refreshes only its date matters.
     */
    private var dateTime = Calendar.getInstance()
    /**
     * Epoch millisecond strings for the start and end of dateTime's day, refilled on every refresh
     * before each request.
     */
    var localStartTime = ""
    var localEndTime = ""

    // 告警类型
    var type = 0

    // 分页大小，默认 10 条
    val localPageSize = 10

    // 记录当前筛选条件
    var filterType = "all"  // 默认显示全部

    /**
     * mBinding is lateinit and is only assigned in initView, so reading it here before initView
     * has run throws.
     */
    override fun getLayout() = mBinding


    override fun initView() {
        mBinding = ActivityCameraAlarmBinding.inflate(layoutInflater)
        cameraModel =
            intent.getSerializableExtra("INTENT_KEY_CAMERA_MODE") as GetDeviceListRes.CameraModel?
        // 设置日历显示时间
        val timeFormat = SimpleDateFormat("yyyy-MM-dd")
        val date: String = timeFormat.format(dateTime.time)
        mBinding.tvAlarmDate.text = date

        initAlarmList()
        click()
    }

    private fun click() {
        //选择日期
        mBinding.tvAlarmDate.setOnClickListener {
            // The dialog is built once and reused, so later opens show the day last picked in the
            // picker rather than reading dateTime again.
            if (datePickerDialog == null) {
                datePickerDialog =
                    DatePickerDialog(
                        //该实例当前的上下文
                        this@AlarmActivity,
                        R.style.dialog_date,
                        //监听类接口
                        null,
                        //显示的年,月,日
                        dateTime[Calendar.YEAR],
                        dateTime[Calendar.MONTH],
                        dateTime[Calendar.DAY_OF_MONTH]
                    )
                // 不能选择未来的日期
                datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()
                val btnCannelDdp = datePickerDialog?.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                val btnOkDdp = datePickerDialog?.getButton(DatePickerDialog.BUTTON_POSITIVE)
                btnCannelDdp?.setTextColor(Color.GRAY)
                btnOkDdp?.setTextColor(Color.BLACK)
            }
            datePickerDialog?.show()
            // 确定按钮
            val mBtnPositiveButton = datePickerDialog?.getButton(DatePickerDialog.BUTTON_POSITIVE)
            // This listener replaces the positive button's default handling after every show,
            // which is why the handler dismisses the dialog itself.
            mBtnPositiveButton?.setOnClickListener {
                // 获取选中的年月日
                val year = datePickerDialog?.datePicker?.year
                // DatePicker months are zero-based, so the text adds 1: month 2 is shown as 03.
                val month = datePickerDialog?.datePicker?.month
                val day = datePickerDialog?.datePicker?.dayOfMonth
                // 设置 textView 显示的时间
                val date = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month?.plus(1), day)
                mBinding.tvAlarmDate.text = date

                // 设置 DateTime 的年月日
                val newDate = Calendar.getInstance()
                // set(year, month, day) keeps the current hour, minute and second, and the refresh
                // callback then moves them to the day bounds.
                newDate[year!!, month!!] = day!!
                dateTime.time = newDate.time
                // Refreshing runs the onRefresh block in initData, which derives the new day's
                // range and reloads the list.
                mBinding.pageRefresh.refresh()
                datePickerDialog?.dismiss()
            }
        }

        // 筛选按钮点击
        mBinding.ivFilter.setOnClickListener {
            // The popup receives the current filterType so it can show the active choice, and its
            // callback stores the new choice and maps it to the type code sent to the server.
            XPopup.Builder(this)
                .maxHeight(ScreenUtils.dip2px(500))
                .asCustom(
                    AlarmFilterPopup(
                        this,
                        filterType,
                        { type ->
                            filterType = type
                            // 根据筛选条件重新加载数据
                            if (type == "motionDetect") {
                                // motionDetect maps to 2 and personsDetection to 1. Any other
                                // value, such as all, becomes 0, which the request sends as an
                                // empty type.
                                this.type = 2
                            } else if (type == "personsDetection") {
                                this.type = 1
                            } else {
                                this.type = 0
                            }
                            mBinding.pageRefresh.refresh()
                        }
                    )
                )
                .show()
        }
    }

     override fun initData() {
        // Builds the day range from dateTime. For example, a picked day gives its 00:00:00 in
        // milliseconds as the start and its 23:59:59 as the end, and dateTime is left at 23:59:59.
        mBinding.pageRefresh.onRefresh {
            dateTime.set(
                Calendar.HOUR_OF_DAY,
                0
            )
            dateTime.set(
                Calendar.MINUTE,
                0
            )
            dateTime.set(
                Calendar.SECOND,
                0
            )
            localStartTime =
                dateTime.timeInMillis.toString()
            dateTime.set(
                Calendar.HOUR_OF_DAY,
                23
            )
            dateTime.set(
                Calendar.MINUTE,
                59
            )
            dateTime.set(
                Calendar.SECOND,
                59
            )
            localEndTime =
                dateTime.timeInMillis.toString()
            //刚开始加载数据
            mBinding.pageRefresh.setEnableLoadMore(true)
            // index is the refresh layout's page counter. Passing index - 1 gives getMessageList a
            // zero-based page, and the request adds 1 back.
            getMessageList(index - 1)
        }.autoRefresh()
    }

    /**
     * 获取消息列表
     */
    private fun getMessageList(page: Int) {
        // scopeNetLife ties the request to the activity's lifecycle, so the request does not
        // outlive the screen.
        scopeNetLife {
            Post<ShiYunAlarmModel>("iot/camera/shiYun/identify/list") {
                // deviceNo comes straight from the intent extra, page is sent one-based, and limit
                // fixes the page size at localPageSize.
                json(
                    "deviceNo" to intent.getStringExtra("deviceNo"),
                    "page" to page + 1,
                    "limit" to localPageSize,
                    "startDate" to localStartTime,
                    "endDate" to localEndTime,
                    "type" to if(type == 0) "" else type // 0 表示全部类型
                )
            }.await().let {
                //初始化
                mBinding.pageRefresh.finishRefresh()
                // Each response starts a fresh list, so only this page's records are handed to
                // addData.
                messageList = mutableListOf()
                if (it.records.isNotEmpty()) {
                    // A short page ends paging: 7 records against a page size of 10 disables
                    // load-more. A full page of 10 leaves it on, and if the next page is empty,
                    // the last branch below ends it.
                    if (it.records.size < localPageSize) {
                        //加载完成,标记没有更多数据了
                        mBinding.pageRefresh.finishLoadMore()
                        mBinding.pageRefresh.setEnableLoadMore(false)
                    }
                    messageList.addAll(it.records)
                    mBinding.pageRefresh.addData(messageList)
                } else if (page == 0) {
                    // An empty first page shows the empty state.
                    mBinding.pageRefresh.showEmpty()
                } else {
                    // An empty later page keeps the loaded records and marks that there is no more data.
                    mBinding.pageRefresh.finishLoadMore()
                    mBinding.pageRefresh.setEnableLoadMore(false)
                }
            }
        }
    }

    /**
     * 告警列表
     */
    private fun initAlarmList() {
        mBinding.recyclerAlarm.linear().setup {
            addType<ShiYunAlarmModel.Record>(R.layout.item_camera_alarm)
            ///绑定数据前
            onBind {
                val binding = getBinding<ItemCameraAlarmBinding>()
                // 右上角：告警类型标签
                var type = ""
                var drawable = R.drawable.ic_filter_all

                // Record type 2 gets the motion icon and label and type 1 the person icon and
                // label. Any other code keeps the generic icon with an empty label.
                if (getModel<ShiYunAlarmModel.Record>().type == 2) {
                    drawable = R.drawable.ic_move  
                    type = "移动侦测"
                } else if (getModel<ShiYunAlarmModel.Record>().type == 1) {
                    drawable = R.drawable.ic_people 
                    type = "人形侦测"
                }

                binding.ivAlarmType.setImageResource(drawable)
                binding.tvAlarmType.text = type

                // 时间显示
                binding.tvAlarmTime.text = getModel<ShiYunAlarmModel.Record>().createTime

                // Images show the placeholder while loading and have their corners rounded by 15
                // pixels.
                Glide.with(this@AlarmActivity)
                    .load(getModel<ShiYunAlarmModel.Record>().img)
                    .placeholder(R.drawable.ic_alarm_default)  // 使用资源ID而不是String
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                    .into(binding.ivPic)
                // Both views are hidden for every row, whatever the record holds.
                binding.ivVideoAlarm.visibility = View.GONE
                binding.recyclerLabels.visibility = View.GONE
            }
            //item点击
            onClick(R.id.iv_pic)
            {
                // Only a tap on the picture opens AlarmMsgActivity, which gets the whole Record as
                // a Gson JSON string under alarmInfo.
                startActivity(
                    Intent(
                        this@AlarmActivity,
                        AlarmMsgActivity::class.java
                    ).apply {
                        putExtra(
                            "alarmInfo",
                            Gson().toJson(getModel<ShiYunAlarmModel.Record>())
                        )
                    })
            }
        }
    }
}
