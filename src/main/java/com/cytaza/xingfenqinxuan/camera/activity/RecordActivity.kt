/*
 * Plays back one day of camera recordings, taken either from the device's memory card or from
 * cloud storage. It keeps two reversed vertical lists in step with the player: a time axis whose
 * rows each span timeUnit minutes, and a file list whose rows are treated as 65dp tall. initView
 * picks the source, and sdCardInfo or toCloudStorage rebuilds the RecordManager through initData
 * and then calls init. init's searches answer in searchResult, which fills recordList and
 * recordTimeList and binds both adapters. Dragging either list moves the other, and when the drag
 * settles a handler posted to the main looper seeks the player, while playback ticks in
 * onShowRateAndTime move both lists back only while isCanScroll is true.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.google.android.material.card.MaterialCardView
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.camera.CameraCloudOpenDialog
import com.cytaza.xingfenqinxuan.camera.adapter.RecordTimeAxisAdapter
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraRecordBinding
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.HttpUtils
import com.cytaza.xingfenqinxuan.util.ImageUtil
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.cytaza.xingfenqinxuan.util.TimeUtils
import com.lib.FunSDK
import com.lib.MsgContent
import com.lib.sdk.bean.HandleConfigData
import com.lib.sdk.bean.StorageInfoBean
import com.lib.sdk.bean.StringUtils
import com.lib.sdk.bean.SystemFunctionBean
import com.lib.sdk.struct.H264_DVR_FILE_DATA
import com.manager.ScreenOrientationManager
import com.manager.db.DevDataCenter
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo
import com.manager.device.media.MediaManager
import com.manager.device.media.attribute.PlayerAttribute
import com.manager.device.media.attribute.RecordPlayerAttribute
import com.manager.device.media.playback.CloudRecordManager
import com.manager.device.media.playback.DevRecordManager
import com.manager.device.media.playback.RecordManager
import com.manager.image.BaseImageManager
import com.manager.path.PathManager
import com.utils.PathUtils
import com.video.opengl.OnPlayViewTouchListener
import com.xm.ui.widget.XMRecyclerView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap
import timber.log.Timber

/**
 * Receives player state, search results and errors as the RecordManager's listener, and thumbnail
 * download results as the image manager listener that initRecordPlayer passes to initVideoThumb.
 */
open class RecordActivity : BaseTitleActivity(titleResId = R.string.playback), MediaManager.OnRecordManagerListener,
    BaseImageManager.OnImageManagerListener {
    /**
     * Default minutes per time-axis row; the zoom buttons move timeUnit through 10, 30, 60, 120
     * and 360.
     */
    val TIME_UNIT = 60
    /**
     * Number of axis rows that fill the time line: each row is layTimeLine.height / timeCount
     * pixels, so an 800px time line gives 100px rows.
     */
    val MN_COUNT = 8

    /**
     * Assigned in initView and returned by getLayout; every handler reaches its views through it.
     */
    lateinit var tBinding: ActivityCameraRecordBinding

    private var timeLineHeight = 0

    /**
     * A CloudRecordManager when recordType is 2, else a DevRecordManager. Switching source
     * destroys it, sets it to null and builds a new one through initData.
     */
    var recordManager: RecordManager? = null

    /**
     * Size of layMulti saved when turning to landscape and written back when returning to
     * portrait.
     */
    private var portraitWidth = 0
    private var portraitHeight = 0

    private var picturePath: String? = null

    /**
     * Path returned by stopRecord; the playState 18 branch of onMediaPlayState passes it to the
     * media refresh.
     */
    private var videoPath: String? = null

    private var devInfo: DeviceModel? = null

    /**
     * Day being shown. searchRecordByFile sets its time fields to 00:00:00 in place, and every
     * seek builds its absolute time from this day's year, month and date.
     */
    internal var searchTime = Calendar.getInstance()

    /**
     * Index into the speeds and indexs lists of the speed button; the starting value 2 matches
     * indexs 0 and the label 1X.
     */
    private var playSpeed = 2

    private var recordType = 1 // 1:sd 2 云

    /**
     * Label written to tvRecordDate when a search answers: the today string at first, then
     * yyyy-MM-dd after a date is picked.
     */
    lateinit var selectDate: String


    private var isVideoRecording = false
    private var isOpenVoice = false

    lateinit var rvRecordTimeAxis: XMRecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * selectedIndex is the file row a drag landed on; currentIndex and currentRecord are the row
     * shown checked. dealWithFileSlideStop moves the check when the two indices differ.
     */
    private var selectedIndex = 0
    private var currentIndex = 0
    private var selectedRecord: H264_DVR_FILE_DATA? = null
    private var currentRecord: H264_DVR_FILE_DATA? = null

    /**
     * Bounds of the record being followed. Playback ticks compare the current time against them,
     * and videoProgressChange divides their difference by 1000 for the seek bar.
     */
    private var startTime = 0L
    private var endTime = 0L

    /**
     * Pending play position, as a minute of the day plus a second within that minute; the
     * slide-stop handlers seek to minute * 60 + second.
     */
    private var playTimeByMinute = 0
    private var playTimeBySecond = 0


    private var recordTimeAxisAdapter: RecordTimeAxisAdapter? = null

    /**
     * Holds the day's files plus spacer rows, which are fresh H264_DVR_FILE_DATA() instances. The
     * loops and the row binder skip them by comparing each row against a new instance. The file
     * adapter holds this same list as its models.
     */
    private val recordList: MutableList<H264_DVR_FILE_DATA> = mutableListOf()
    /**
     * Axis rows built by dealWithRecordTimeList: empty maps at both ends, and between them one map
     * per row with "time" and "data" keys.
     */
    private val recordTimeList: MutableList<Map<String, Any?>> = mutableListOf()

    private var recordTimeMap: MutableMap<String, Any> = mutableMapOf()

    private val chnId = -1
    private var recordPlayType = 0
    private var timeUnit = TIME_UNIT // 60分钟
    private var timeCount = MN_COUNT
    /**
     * True while neither list is being dragged. While it is false, onShowRateAndTime leaves the
     * lists alone and onClickRecordItem only records the tapped row. While it is true, the
     * scroll-end handlers return at once, so scrolls made by code do not turn into a new seek.
     */
    private var isCanScroll = true
    /**
     * Monitor for the reads and writes of isCanScroll made through setCanScroll and isCanScroll().
     */
    private val lock = ByteArray(1)
    /**
     * Result of the time search. dealWithRecordTimeList reads 144 entries from it, partitionCount
     * of them per axis row.
     */
    private var timeData: Array<CharArray>? = null
    /**
     * Cleared when a date is picked. While it is true, dealWithRecordData starts from the last row
     * of recordList; afterwards it starts from the first.
     */
    private var isFirst = true
    private var haveRecordMap: TreeMap<Any, Boolean>? = null

    /**
     * Axis position in seconds from the previous follow step; 0 means there is none yet, and
     * dealWithSlideStop resets it.
     */
    var lastSeconds = 0

    /**
     * Built on the first date tap and reused after that; onDestroy dismisses it and drops the
     * reference.
     */
    var datePickerDialog: DatePickerDialog? = null

    /**
     * Builds the screen, sizes the player area by camera type and hooks both lists' scroll
     * listeners. It then starts the source check that leads to the first search.
     */
    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        tBinding = ActivityCameraRecordBinding.inflate(layoutInflater)

        selectDate = getString(R.string.today)
        // A missing devInfo extra makes this cast throw, since the target type is not nullable.
        devInfo = intent.getSerializableExtra("devInfo") as DeviceModel

        // Camera types 1 and 4 get height = width * 448 / 800, which is 604px on a 1080px-wide
        // screen. Types 2 and 3 get width * 720 / 640, which is 1215px on the same screen. Other
        // types keep the layout's height.
        if (devInfo?.cameraType == 1 || devInfo?.cameraType == 4) {
            val context: Context = this
            val layoutParams = tBinding.layMulti.layoutParams
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams.height =
                ScreenUtils.getScreenWidth(context) * 448 / 800
            tBinding.layMulti.layoutParams = layoutParams
            tBinding.layMulti.requestLayout()
            Timber.e(
                "height = " + tBinding.layTimeLine.height + "  "
                        + tBinding.layMulti.height + " " + tBinding.recycleRecord.height
            )
        } else if (devInfo?.cameraType == 2 || devInfo?.cameraType == 3) {
            val layoutParams = tBinding.layMulti.layoutParams
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = ScreenUtils.getScreenWidth(this) * 720 / 640
            tBinding.layMulti.layoutParams = layoutParams
            tBinding.layMulti.requestLayout()
            Timber.e(
                "height = " + tBinding.layTimeLine.height + "  "
                        + tBinding.layMulti.height + " " + tBinding.recycleRecord.height
            )
        }

        // Defaults to 1, the card. The value 2 styles the cloud tab as selected before the cloud
        // check runs.
        recordType = intent.getIntExtra("recordType", 1)
        if (recordType == 2) {
            tBinding.tvCloudRecord.background =
                AppCompatResources.getDrawable(this, R.drawable.shape_white_4_bg)
            tBinding.tvMemoryCard.background = null
            tBinding.tvCloudRecord.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.main_color
                )
            )
            tBinding.tvMemoryCard.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_333
                )
            )
        }

        // The axis list is made in code and added to bannerRl; clipping is turned off so rows can
        // draw past its padding and bounds.
        rvRecordTimeAxis = XMRecyclerView(this, null)
        rvRecordTimeAxis.clipChildren = false
        rvRecordTimeAxis.clipToPadding = false
        tBinding.bannerRl.addView(rvRecordTimeAxis)

        // reverseLayout puts position 0 at the bottom, so later rows, and with them later times,
        // sit higher up.
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        rvRecordTimeAxis.layoutManager = linearLayoutManager
        // Returning false consumes nothing, so the RecyclerView still handles the drag.
        rvRecordTimeAxis.setOnTouchListener { _: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                }
            }
            false
        }
        rvRecordTimeAxis.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                Timber.e("newState : $newState")
                // State 0 is RecyclerView.SCROLL_STATE_IDLE: the label and pending time are
                // computed from the final position, then dealWithSlideStop posts the seek. Any
                // other state marks a user drag, so playback ticks stop moving the lists.
                if (newState == 0) {
                    dealWithTimeScrollEnd()
                    dealWithSlideStop()
                } else {
                    setCanScroll(false)
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                Timber.e("onScrolled")
                // Runs on every scroll step to keep the time label and the file list following the
                // axis; it returns at once while isCanScroll is true.
                dealWithTimeScrollEnd()
            }
        })


        tBinding.recycleRecord.setOnTouchListener { _: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                }
            }
            false
        }
        // Same pattern as the axis. While dragging, the axis follows the file list; at idle,
        // dealWithFileSlideStop moves the check and seeks.
        tBinding.recycleRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                Timber.e("recycleRecord newState : $newState")
                // 0 表示滑动结束
                if (newState == 0) {
                    dealWithFileScrollEnd()
                    dealWithFileSlideStop()
                } else {
                    setCanScroll(false)
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                Timber.e("recycleRecord onScrolled")
                dealWithFileScrollEnd()
            }
        })

        // Either path ends in init once a usable source is found. The loading view stays until
        // searchResult or a failure path hides it.
        if (recordType == 2) {
            toCloudStorage()
        } else {
            sdCardInfo()
        }
        showLoading(getString(R.string.please_wait))
        tBinding.tvMemoryCard.setOnClickListener(this)
        tBinding.tvCloudRecord.setOnClickListener(this)
        tBinding.layRecordType.visibility = View.VISIBLE
        binding.tvRight.visibility = View.VISIBLE
        binding.tvRight.text = getString(R.string.start_download)
        binding.tvRight.setOnClickListener {
            // Formats the day held in searchTime, so that only records of that day are handed to
            // the download screen.
            val date = SimpleDateFormat("yyyy-MM-dd").format(searchTime.time)
            // The day's records are recordList's rows of the day chosen: its spacer rows, and the
            // rows a search that found nothing leaves from the day chosen before, are of other dates.
            MyDownloadActivity().start(
                this, devInfo!!.iccid, devInfo!!.cameraInfo.channelCount, date, recordType,
                videoList = ArrayList(recordList.filter { it.recordDate == date })
            )
        }
    }

    override fun getLayout(): ViewBinding? {
        return tBinding
    }

    /**
     * Builds the player for the current recordType. haveSDCard and toCloudStorage set recordType
     * first and then call this again.
     */
    override fun initData() {
        initRecordPlayer(tBinding.layoutPlayWnd, recordType)
    }

    /**
     * The search by file only acts on a DevRecordManager, while the search by time runs for either
     * manager. Both answer through searchResult.
     */
    private fun init() {
        Timber.e("init")
        searchRecordByFile()
        searchRecordByTime()
    }

    /**
     * Resizes the player area from the device's abilities. Two-sensor multi-lens devices get width
     * * 720 / 640 and others get width * 448 / 800; a failed query leaves the size unchanged.
     */
    private fun getSystemFunction(devId: String?) {
        DeviceManager.getInstance().getDevAllAbility(
            devId,
            object : DeviceManager.OnDevManagerListener<SystemFunctionBean?> {
                override fun onSuccess(
                    devId: String?,
                    msgId: Int,
                    systemFunctionBean: SystemFunctionBean?
                ) {
                    systemFunctionBean?.let {
                        if (it.OtherFunction.MultiLensTwoSensor) {
                            val context: Context = this@RecordActivity
                            val layoutParams = tBinding.layMulti.layoutParams
                            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                            layoutParams.height =
                                ScreenUtils.getScreenWidth(context) * 720 / 640
                            tBinding.layMulti.layoutParams = layoutParams
                            tBinding.layMulti.requestLayout()
                        } else {
                            val context: Context = this@RecordActivity
                            val layoutParams = tBinding.layMulti.layoutParams
                            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                            layoutParams.height =
                                ScreenUtils.getScreenWidth(context) * 448 / 800
                            tBinding.layMulti.layoutParams = layoutParams
                            tBinding.layMulti.requestLayout()
                        }
                    }
                }

                override fun onFailed(
                    devId: String?,
                    msgId: Int,
                    jsonName: String?,
                    errorId: Int
                ) {
                }
            }
        )
    }

    /**
     * Wires the player controls. Only onVideoBufferEnd calls it, so these buttons respond once the
     * first buffer has ended, and each later call sets the same listeners again.
     */
    private fun onClick() {
        tBinding.ivVolume.setOnClickListener(this)
        tBinding.ivVolumeLand.setOnClickListener(this)
        tBinding.ivScreenshot.setOnClickListener(this)
        tBinding.ivScreenshotLand.setOnClickListener(this)
        tBinding.ivVideoRecord.setOnClickListener(this)
        tBinding.ivVideoRecordSpeed.setOnClickListener(this)
        tBinding.ivVideoRecordSpeedLand.setOnClickListener(this)
        tBinding.ivFullScreen.setOnClickListener(this)
        tBinding.ivFullScreenLand.setOnClickListener(this)
        tBinding.ivPause.setOnClickListener(this)
        tBinding.ivPauseCenter.setOnClickListener(this)
        tBinding.ivAddScale.setOnClickListener(this)
        tBinding.ivSubtractScale.setOnClickListener(this)
        // In portrait, a tap shows or hides the control bar together with the centre pause button.
        // In landscape, it only toggles the landscape bar and keeps the centre button hidden. The
        // check reads requestedOrientation, which ScreenOrientationManager sets.
        tBinding.layoutPlayWnd.setOnClickListener {
            requestedOrientation.let {
                if (it != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (tBinding.layVideoOperate.visibility == View.GONE) {
                        tBinding.layVideoOperate.visibility = View.VISIBLE
                        tBinding.ivPauseCenter.visibility = View.VISIBLE
                    } else {
                        tBinding.layVideoOperate.visibility = View.GONE
                        tBinding.ivPauseCenter.visibility = View.GONE
                    }
                } else {
                    tBinding.ivPauseCenter.visibility = View.GONE
                    if (tBinding.layVideoOperateLand.visibility == View.GONE) {
                        tBinding.layVideoOperateLand.visibility = View.VISIBLE
                    } else {
                        tBinding.layVideoOperateLand.visibility = View.GONE
                    }
                }
            }
        }
        // Touches on the player surface arrive here rather than as clicks, so a finished touch
        // (ACTION_UP) toggles the overlays exactly as a tap on layoutPlayWnd does.
        recordManager?.setOnPlayViewTouchListener(object : OnPlayViewTouchListener {
            override fun onBoundary(p0: Boolean, p1: Boolean) {
                Timber.e("onBoundary: ")

            }

            override fun onScale(x: Float, y: Float, view: View?, event: MotionEvent) {
                Timber.e("onScale: $x  $y  $view  ${event.action}")
                if (event.action == MotionEvent.ACTION_UP) {
                    requestedOrientation.let { screenOrientation ->
                        if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            if (tBinding.layVideoOperate.visibility == View.GONE) {
                                tBinding.layVideoOperate.visibility = View.VISIBLE
                                tBinding.ivPauseCenter.visibility = View.VISIBLE
                            } else {
                                tBinding.layVideoOperate.visibility = View.GONE
                                tBinding.ivPauseCenter.visibility = View.GONE
                            }
                        } else {
                            tBinding.ivPauseCenter.visibility = View.GONE
                            if (tBinding.layVideoOperateLand.visibility == View.GONE) {
                                tBinding.layVideoOperateLand.visibility = View.VISIBLE
                            } else {
                                tBinding.layVideoOperateLand.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            override fun onTrans(x: Float, y: Float) {
                Timber.e("onTrans: ")
            }

        })
    }

    /**
     * Central click dispatch for the tabs, the date label and the player buttons; each branch
     * compares the view against a binding field.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == tBinding.tvMemoryCard) {
            // Only acts when the card is not already the source. sdCardInfo(2) restyles the tabs
            // and rebuilds the player if a usable partition is found.
            if (recordType != 1) {
                sdCardInfo(2)
            }
        } else if (v == tBinding.tvCloudRecord) {
            if (recordType != 2) {
                if (devInfo != null) {
                    showLoading()
                    toCloudStorage()
                }
            }
        } else if (v == tBinding.tvRecordDate) {
            // The first open creates the dialog at today's date with no date-set listener. It also
            // caps the picker at the current time, so later days cannot be chosen.
            if (datePickerDialog == null) {
                val ca = Calendar.getInstance()
                datePickerDialog =
                    DatePickerDialog(
                        this@RecordActivity,
                        R.style.dialog_date,
                        null,
                        ca[Calendar.YEAR],
                        ca[Calendar.MONTH],
                        ca[Calendar.DAY_OF_MONTH]
                    )
                val datePicker = datePickerDialog?.datePicker
                datePicker?.maxDate = System.currentTimeMillis()
                val negativeButton = datePickerDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
                negativeButton?.setTextColor(Color.GRAY)
                val positiveButton = datePickerDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                positiveButton?.setTextColor(Color.BLACK)
            }
            datePickerDialog?.show()
            val confirm = datePickerDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
            // Replacing the positive button's listener after show stops the dialog from handling
            // the click itself. The date is therefore read straight from the DatePicker, and the
            // dialog is dismissed by hand. DatePicker months start at 0, hence the + 1: month 2
            // and day 5 format as "03-05".
            confirm?.setOnClickListener {
                showLoading(getString(R.string.please_wait))
                val year = datePickerDialog?.datePicker?.year
                val month = datePickerDialog?.datePicker?.let { it.month + 1 }
                val day = datePickerDialog?.datePicker?.dayOfMonth
                Timber.e("onClick: year =  $year  month = $month  day =$day")
                Timber.e(
                    "onClick: year =  " + year.toString() + "-" + String.format(
                        Locale.getDefault(),
                        "%02d-%02d",
                        month,
                        day
                    )
                )
                selectDate = year.toString() + "-" + String.format(
                    Locale.getDefault(), "%02d-%02d", month, day
                )
                try {
                    // From here on, dealWithRecordData starts from the first row instead of the
                    // last.
                    isFirst = false
                    val df = SimpleDateFormat("yyyy-MM-dd")
                    // A fresh Calendar parsed from yyyy-MM-dd holds midnight of that day, and both
                    // searches then run for it.
                    searchTime = Calendar.getInstance()
                    searchTime.time = df.parse(selectDate)
                    searchRecordByFile()
                    searchRecordByTime()
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                datePickerDialog?.dismiss()
            }
        } else if (v == tBinding.ivVolume || v == tBinding.ivVolumeLand) {
            // Toggles sound and swaps the icon in both the portrait and landscape bars so they
            // stay alike.
            if (isOpenVoice) {
                recordManager?.closeVoiceBySound()
                tBinding.ivVolume.setImageResource(R.drawable.ic_volume_close)
                tBinding.ivVolumeLand.setImageResource(R.drawable.ic_volume_close)
                isOpenVoice = false
            } else {
                recordManager?.openVoiceBySound()
                tBinding.ivVolume.setImageResource(R.drawable.ic_volume_open)
                tBinding.ivVolumeLand.setImageResource(R.drawable.ic_volume_open)
                isOpenVoice = true
            }
        } else if (v == tBinding.ivScreenshot || v == tBinding.ivScreenshotLand) {
            // Below Build.VERSION_CODES.R, the shot needs WRITE_EXTERNAL_STORAGE and goes to
            // App.PATH_PHOTO. From R on, it goes to PathUtils.getMediaPath with no permission
            // request.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                PermissionUtils.checkPermission(this@RecordActivity,
                    object : PermissionUtils.OnRequestCallback {
                        override fun requestSuccess() {
                            picturePath = recordManager?.capture(App.PATH_PHOTO)
                        }
                    }, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            } else {
                picturePath = recordManager?.capture(PathUtils.getMediaPath(this))
            }
        } else if (v == tBinding.ivVideoRecord) {
            // Stopping keeps the returned path for the media refresh in onMediaPlayState. Starting
            // asks for the storage permission below Build.VERSION_CODES.R before calling record().
            if (isVideoRecording) {
                videoPath = recordManager?.stopRecord()
                tBinding.layRecord.visibility = View.GONE
                tBinding.ivVideoRecord.setImageResource(R.drawable.ic_monitor_video_record_nor)
                Toaster.show(getString(R.string.saved))
                isVideoRecording = false
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    PermissionUtils.checkPermission(this@RecordActivity,
                        object : PermissionUtils.OnRequestCallback {
                            override fun requestSuccess() {
                                record()
                            }
                        }, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                } else {
                    record()
                }
            }
        } else if (v == tBinding.ivVideoRecordSpeed || v == tBinding.ivVideoRecordSpeedLand) {
            // playSpeed steps 2, 3, 4, 0, 1 and round again, and the same index picks both the SDK
            // value and the label. From 2, one tap gives setPlaySpeed(1) and "2X". From 4 it wraps
            // to 0, giving setPlaySpeed(-2) and "-4X".
            val speeds = listOf(-4, -2, 1, 2, 4)
            val indexs = listOf(-2, -1, 0, 1, 2)
            playSpeed = if (playSpeed < 4) playSpeed + 1 else 0
            Timber.e("onClick: playSpeed = $playSpeed")
            recordManager?.setPlaySpeed(indexs[playSpeed])
            tBinding.ivVideoRecordSpeed.text = speeds[playSpeed].toString() + "X"
            tBinding.ivVideoRecordSpeedLand.text = speeds[playSpeed].toString() + "X"
        } else if (v == tBinding.ivFullScreen) {
            ScreenOrientationManager.getInstance().landscapeScreen(this, true)
        } else if (v == tBinding.ivFullScreenLand) {
            ScreenOrientationManager.getInstance().portraitScreen(this, true)
        } else if (v == tBinding.ivPause) {
            // playState 0 is treated as playing, so this branch pauses; any other state replays.
            if (recordManager?.playState == 0) {
                recordManager?.pausePlay()
                tBinding.ivPause.setImageResource(R.drawable.ic_play_32)
            } else {
                recordManager?.rePlay()
                tBinding.ivPause.setImageResource(R.drawable.ic_suspend_32)
            }
        } else if (v == tBinding.ivPauseCenter) {
            // The centre button only pauses; resuming goes through ivPause or onPlayStateClick.
            if (recordManager?.playState == 0) {
                recordManager?.pausePlay()
                tBinding.ivPauseCenter.visibility = View.GONE
                tBinding.ivPause.setImageResource(R.drawable.ic_play_32)
            }
        } else if (v == tBinding.ivAddScale) {
            // Zooms in one step, 360 → 120 → 60 → 30 → 10; at 10 the else branch returns from
            // onClick. The axis rows are then rebuilt for the new unit: at 30 there are 1440 / 30
            // = 48 rows of three 10-minute slots each.
            timeUnit = when (timeUnit) {
                30 -> 10
                60 -> 30
                120 -> 60
                360 -> 120
                else -> return
            }
            if (timeUnit == 10) {
                tBinding.ivAddScale.setImageResource(R.drawable.ic_enlarge_ban)
            }
            tBinding.ivSubtractScale.setImageResource(R.drawable.ic_narrow_nor)
            dealWithRecordTimeList()
            recordTimeAxisAdapter?.setData(recordTimeList, timeCount, timeUnit)
        } else if (v == tBinding.ivSubtractScale) {
            // Zooms out one step, 10 → 30 → 60 → 120 → 360; at 360 the else branch returns. The
            // opposite button's icon is set back to enabled, so the pair stays consistent.
            timeUnit = when (timeUnit) {
                10 -> 30
                30 -> 60
                60 -> 120
                120 -> 360
                else -> return
            }
            if (timeUnit == 360) {
                tBinding.ivSubtractScale.setImageResource(R.drawable.ic_narrow_ban)
            }
            tBinding.ivAddScale.setImageResource(R.drawable.ic_enlarge_nor)
            dealWithRecordTimeList()
            recordTimeAxisAdapter?.setData(recordTimeList, timeCount, timeUnit)
        }
    }

    /**
     * Asks the device for its StorageInfo config and looks through the first entry's partitions.
     * type 1 is the start-up check and type 2 is the tab switch; the value is passed through to
     * haveSDCard.
     */
    private fun sdCardInfo(type: Int = 1) {
        showLoading()
        val sdConfig: DevConfigInfo = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<String?> {
            override fun onSuccess(devId: String?, operationType: Int, result: String?) {
                val data = HandleConfigData<Any?>()
                if (data.getDataObj(result, StorageInfoBean::class.java)) {
                    val list = data.obj as List<StorageInfoBean>
                    // The first partition whose TotalSpace differs from "0x00000000" and whose
                    // Status is 0 counts as a usable card. The search starts at once and the
                    // remaining partitions are not checked.
                    for (i in 0 until list[0].Partition.size) {
                        if (list[0].Partition[i].TotalSpace != "0x00000000") {
                            val status = list[0].Partition[i].Status
                            if (status == 0L) {
                                haveSDCard(type)
                                return
                            }
                        }
                    }
                    // When no partition qualified, a toast is shown, and if the card was the
                    // source the cloud check is tried instead.
                    hideLoading()
                    Toaster.show(getString(R.string.no_memory_card_))
                    if (recordType == 1) {
                        if ("cn" == "cn") {
                            toCloudStorage()
                        }
                    }
                }
            }

            override fun onFailed(
                devId: String?,
                msgId: Int,
                jsonName: String?,
                errorId: Int
            ) {
                hideLoading()
            }
        })
        sdConfig.cmdId = 1020
        sdConfig.jsonName = "StorageInfo"
        sdConfig.chnId = -1
        DeviceManager.getInstance().getDevConfigManager(devInfo?.iccid).setDevCmd(sdConfig)
    }

    /**
     * type 1 searches with the player that initData already built. type 2 is a switch from cloud,
     * so the tabs are restyled and the player is replaced. recordType must be set before initData,
     * which reads it.
     */
    private fun haveSDCard(type: Int = 1) {
        when (type) {
            1 -> {
                init()
            }

            2 -> {
                tBinding.tvMemoryCard.background =
                    AppCompatResources.getDrawable(this, R.drawable.shape_white_4_bg)
                tBinding.tvCloudRecord.background = null
                tBinding.tvMemoryCard.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color
                    )
                )
                tBinding.tvCloudRecord.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333
                    )
                )
                recordManager?.destroyPlay()
                recordManager = null
                recordType = 1
                initData()
                init()
            }
        }
    }

    /**
     * Looks up the device's package entries on a network scope tied to the activity's lifecycle,
     * and takes the first entry with specType 5. effectType 1 switches to cloud playback. Any
     * other value shows a dialog whose action opens the entry's url in WebViewActivity, and no
     * entry at all shows a toast.
     */
    private fun toCloudStorage() {
        scopeNetLife {
            val list = HttpUtils.getAIPackageEntrance(devInfo!!.numbers)
            val modle = list.find { it.specType == 5 }
            if (modle != null) {
                val tvCloudRecordHidden = modle.effectType
                if (tvCloudRecordHidden == 1) {
                    tBinding.tvCloudRecord.background =
                        AppCompatResources.getDrawable(
                            this@RecordActivity,
                            R.drawable.shape_white_4_bg
                        )
                    tBinding.tvMemoryCard.background = null
                    tBinding.tvCloudRecord.setTextColor(
                        ContextCompat.getColor(
                            this@RecordActivity,
                            R.color.main_color
                        )
                    )
                    tBinding.tvMemoryCard.setTextColor(
                        ContextCompat.getColor(
                            this@RecordActivity,
                            R.color.color_333
                        )
                    )
                    // The old player is destroyed before recordType changes, so initData builds a
                    // CloudRecordManager and init searches through it.
                    recordManager?.destroyPlay()
                    recordManager = null
                    recordType = 2
                    initData()
                    init()
                } else {
                    hideLoading()
                    val cloudDialog = CameraCloudOpenDialog(
                        this@RecordActivity,
                        CameraCloudOpenDialog.OnOperationListener {
                            val intent =
                                Intent(this@RecordActivity, WebViewActivity::class.java)
                            intent.putExtra("url", modle.url)
                            startActivity(intent)
                        })
                    cloudDialog.show()
                }
            } else {
                hideLoading()
                Toaster.show("云存储不可用")
            }
        }
    }

    /**
     * The timing callback shows ivRecord on even seconds and hides it on odd ones, so it blinks
     * once a second. The counter shows the seconds converted to milliseconds for stringForTime.
     */
    private fun record() {
        recordManager?.setOnRecordClipTimingListener {
            Timber.e("setOnRecordClipTimingListener: second = $it")
            if (it.rem(2) == 0) {
                tBinding.ivRecord.visibility = View.VISIBLE
            } else {
                tBinding.ivRecord.visibility = View.INVISIBLE
            }
            tBinding.tvRecordTime.text = TimeUtils.stringForTime(it * 1000L)
        }
        recordManager?.startRecord(App.PATH_VIDEO)
        tBinding.layRecord.visibility = View.VISIBLE
        tBinding.ivVideoRecord.setImageResource(R.drawable.ic_monitor_video_sel_land)
        Toaster.show(getString(R.string.start_recording))
        isVideoRecording = true
    }


    /**
     * 初始化录像图像控件
     *
     * @param playView
     * @param recordType 1 本地 2 云端
     */
    fun initRecordPlayer(playView: ViewGroup, recordType: Int) {
        // Both managers take the devId extra. The thumbnail manager saves into the temp image
        // folder and reports to onDownloadResult.
        val attr: RecordPlayerAttribute = RecordPlayerAttribute(intent.getStringExtra("devId"))
        if (recordType == 2) {
            recordManager = CloudRecordManager(playView, attr)
        } else {
            recordManager = DevRecordManager(playView, attr)
            (recordManager as DevRecordManager).setRecordFileType(1, 0)
        }
        recordManager?.setChnId(0)
        recordManager?.setVideoFullScreen(true)
        recordManager?.setOnMediaManagerListener(this@RecordActivity)
        recordManager?.initVideoThumb(
            PathManager.getInstance(this@RecordActivity).getTempImages(),
            intent.getStringExtra("devId"),
            this@RecordActivity
        )
        recordManager?.setTouchable(false) // 设置不可操作时间轴
        recordManager?.saveImageToSysAlbum(true) // 设置保存图片到系统相册
    }

    private fun setCanScroll(isCanScroll: Boolean) {
        synchronized(lock) { this.isCanScroll = isCanScroll }
    }

    private fun isCanScroll(): Boolean {
        var result: Boolean
        synchronized(lock) { result = isCanScroll }
        return result
    }


    /**
     * 搜索录像，指定时间
     */
    private fun searchRecordByFile() {
        if (recordManager is DevRecordManager) {
            searchTime[Calendar.HOUR_OF_DAY] = 0
            searchTime[Calendar.MINUTE] = 0
            searchTime[Calendar.SECOND] = 0
            val endT: Calendar = searchTime.clone() as Calendar
            endT[Calendar.HOUR_OF_DAY] = 23 // 设置一天的结束时间
            endT[Calendar.MINUTE] = 59
            endT[Calendar.SECOND] = 59
            (recordManager as DevRecordManager).searchFileByTime(searchTime, endT)
        }
    }

    /**
     * 按时间搜索录像
     */
    private fun searchRecordByTime() {
        val year = searchTime[Calendar.YEAR]
        val month = searchTime[Calendar.MONTH]
        val day = searchTime[Calendar.DAY_OF_MONTH]
        recordManager?.searchFileByTime(searchTime)
    }

    // 处理时间轴滑动
    private fun dealWithTimeScrollEnd() {
        if (isCanScroll()) {
            return
        }
        // 获取第一个可见view的位置
        val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val offset = (rvRecordTimeAxis.getChildAt(0).bottom - tBinding.layTimeLine.height) * timeCount * timeUnit * 60 / tBinding.layTimeLine.height
        // Passes the minute, 630 in that example, to the manager. A non-negative answer becomes
        // the pending minute, while a negative one keeps the previous minute. The second is taken
        // from the offset either way.
        val times = recordManager!!.dealWithRecordEffectiveByMinute(firstItemPosition * timeUnit + offset / 60)
        if (times >= 0) {
            playTimeByMinute = times
            playTimeBySecond = 0
        }
        playTimeBySecond = offset % 60
        val seconds = firstItemPosition * timeUnit * 60 + offset
        val hour = seconds / 60 / 60
        val minute = (seconds - hour * 3600) / 60
        tBinding.tvTime.text = String.format(
            "%02d:%02d:%02d",
            hour,
            minute,
            (seconds - hour * 3600 - minute * 60) % 3600
        )
        // 根据时间轴的滑动获取时间，然后根据时间计算录像文件的位置
        dealWithFileFollowScroll(seconds)
    }


    // 处理录像片段的滚动，跟随时间轴
    private fun dealWithFileFollowScroll(seconds: Int) {
        if (lastSeconds == 0) {
            lastSeconds = seconds
        }
        val offsetS = lastSeconds - seconds
        var i = 0
        val size = recordList.size
        while (i < size) {
            val data = recordList[i]
            if (data == H264_DVR_FILE_DATA()) {
                ++i
                continue
            }
            if (data.longStartTime <= seconds && seconds <= data.longEndTime) {
                val ds = offsetS * ScreenUtils.dip2px(65) / (data.longEndTime - data.longStartTime)
                val s = (seconds - data.longStartTime) * ScreenUtils.dip2px(65) / (data.longEndTime - data.longStartTime)
                val llm = tBinding.recycleRecord.layoutManager as LinearLayoutManager
                llm.scrollToPositionWithOffset(
                    i - tBinding.layTimeLine.height / ScreenUtils.dip2px(65) + 1,
                    -s.toInt() + tBinding.layTimeLine.height % ScreenUtils.dip2px(65)
                )
                break
            }
            ++i
        }
        lastSeconds = seconds
    }


    /**
     * 时间轴滑动停止
     */
    private fun dealWithSlideStop() {
        lastSeconds = 0
        val handler = Handler(
            Looper.getMainLooper()
        )
        handler.post {
            val seconds: Int = playTimeByMinute * 60 + playTimeBySecond
            playTimeBySecond = seconds % 60
            // 获取分
            val minute = seconds / 60
            // 获取item的pos
            val firstPosition = minute / timeUnit
            // 获取item内的偏移
            val secondsOffset =
                (((minute % timeUnit) + (playTimeBySecond / 60f)) * (tBinding.layTimeLine.height / timeCount) / timeUnit).toInt()
            linearLayoutManager.scrollToPositionWithOffset(
                firstPosition + 1, tBinding.layTimeLine.height / timeCount - secondsOffset
            )
            setCanScroll(true)
            val times = seconds
            // ToTimeType turns midnight of searchTime into the SDK's time value; Calendar months
            // start at 0, hence the + 1. Adding the seconds of the day gives the absolute time,
            // which seekToTime takes along with the relative one.
            val absTime =
                FunSDK.ToTimeType(
                    intArrayOf(
                        searchTime[Calendar.YEAR],
                        searchTime[Calendar.MONTH] + 1,
                        searchTime[Calendar.DATE], 0, 0, 0
                    )
                ) + seconds
            Timber.e("dealWithSlideStop: times = $times")
            Timber.e("dealWithSlideStop: absTime = $absTime")
            recordManager?.seekToTime(times, absTime)
        }
    }

    // 处理滑动停止
    private fun dealWithFileScrollEnd() {
        if (isCanScroll()) {
            return
        }
        val llm = tBinding.recycleRecord.layoutManager as LinearLayoutManager
        val firstItemPosition = llm.findFirstVisibleItemPosition()
        val offset = tBinding.recycleRecord.getChildAt(0).bottom
        var index = firstItemPosition + tBinding.layTimeLine.height / ScreenUtils.dip2px(65)
        var data = recordList[index]
        if (data == H264_DVR_FILE_DATA()) {
            index--
            data = recordList[index]
        }
        val seconds =
            ((offset - tBinding.layTimeLine.height) * (data.longEndTime - data.longStartTime) / ScreenUtils.dip2px(65)).toInt()
        // Only a non-negative minute from the manager commits the record's bounds and
        // selectedIndex. The label and the axis follow the dragged point either way.
        val times =
            recordManager!!.dealWithRecordEffectiveByMinute(((data.longStartTime + seconds) / 60).toInt())
        if (times >= 0) {
            playTimeByMinute = times
            playTimeBySecond = 0
            startTime = data.longStartTime
            endTime = data.longEndTime
            selectedIndex = index
        }
        playTimeBySecond = seconds % 60
        val hour = (data.longStartTime + seconds) / 60 / 60
        val minute = (data.longStartTime + seconds - hour * 3600) / 60
        tBinding.tvTime.text = String.format(
            "%02d:%02d:%02d",
            hour,
            minute,
            (data.longStartTime + seconds - hour * 3600 - 60 * minute) % 3600
        )
        dealWithTimeFollowScroll(data.longStartTime + seconds)
    }

    // 处理时间轴跟随滑动
    private fun dealWithTimeFollowScroll(seconds: Long) {
        val mn = seconds / 60
        val firstItemPosition = mn / timeUnit
        val mSeconds = seconds - (firstItemPosition * timeUnit) * 60
        val secondsOffset = (mSeconds / 60) * (tBinding.layTimeLine.height) / timeCount / timeUnit
        linearLayoutManager.scrollToPositionWithOffset(firstItemPosition.toInt(), -secondsOffset.toInt())
    }


    // 处理滑动停止
    private fun dealWithFileSlideStop() {
        if (currentIndex != selectedIndex) {
            if (currentRecord != null) {
                currentRecord!!.isChecked = false
            }
            recordList[selectedIndex].isChecked = true
            tBinding.recycleRecord.adapter?.notifyItemChanged(currentIndex)
            tBinding.recycleRecord.adapter?.notifyItemChanged(selectedIndex)
            currentIndex = selectedIndex
            currentRecord = recordList[currentIndex]
        }
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            val seconds = playTimeByMinute * 60 + playTimeBySecond
            playTimeBySecond = seconds % 60
            val minute = seconds / 60
            val size = (seconds - startTime) * ScreenUtils.dip2px(65) / (endTime - startTime)
            val llm = tBinding.recycleRecord.layoutManager as LinearLayoutManager
            llm.scrollToPositionWithOffset(
                selectedIndex - tBinding.layTimeLine.height / ScreenUtils.dip2px(65) + 1,
                -size.toInt() + tBinding.layTimeLine.height % ScreenUtils.dip2px(65)
            )
            val times = seconds
            val absTime = FunSDK.ToTimeType(
                intArrayOf(
                    searchTime[Calendar.YEAR],
                    searchTime[Calendar.MONTH] + 1,
                    searchTime[Calendar.DATE], 0, 0, 0
                )
            ) + seconds
            Timber.e("dealWithFileSlideStop: times = $times")
            Timber.e("dealWithFileSlideStop: absTime = $absTime")
            recordManager?.seekToTime(times, absTime)
            setCanScroll(true)
        }
    }

    /**
     * playState 0 gives the centre button its pause image. States 18 and 19 toast that the file
     * was saved, and 18 also adds the recorded video to the media store, using a different
     * ImageUtil call below Build.VERSION_CODES.Q. Any other state clears the centre image.
     */
    override fun onMediaPlayState(
        attribute: PlayerAttribute<*>?,
        playState: Int
    ) {
        Timber.e("playState = $playState")
        when (playState) {
            0 -> {
                tBinding.ivPauseCenter.setImageResource(R.drawable.ic_camera_suspend)
                Timber.e("play height:" + tBinding.layTimeLine.height)
            }
            19 -> Toaster.show(getString(R.string.saved))
            18 -> {
                Toaster.show(getString(R.string.saved))
                if (!videoPath.isNullOrEmpty()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        ImageUtil.refreshMinApi29(this@RecordActivity, videoPath!!, "video")
                    } else {
                        ImageUtil.refreshApi29(this@RecordActivity, videoPath!!)
                    }
                }
            }
            else -> tBinding.ivPauseCenter.setImageResource(0)
        }
    }

    /**
     * Only the two listed errors hide the loading view and show a toast, and the first also stops
     * playback. Other errors are only logged.
     */
    override fun onFailed(
        attribute: PlayerAttribute<*>?,
        msgId: Int,
        errorId: Int
    ) {
        Timber.e("onFailed: errorId = $errorId")
        when (errorId) {
            -99988 -> {
                hideLoading()
                Toaster.show(getString(R.string.play_failed))
                recordManager?.stopPlay()
            }
            -400010 -> {
                hideLoading()
                Toaster.show(getString(R.string.no_playback_data))
            }
        }
    }

    /**
     * Called with each playback time. It is ignored when the time string is empty or a drag is in
     * progress, so the user's scroll is not overridden.
     */
    override fun onShowRateAndTime(
        attribute: PlayerAttribute<*>?,
        isShowTime: Boolean,
        time: String?,
        rate: Long
    ) {
        Timber.e(
            "onShowRateAndTime: time = $time rate = $rate height = "
                    + tBinding.layTimeLine.height + "   " + tBinding.layMulti.height
        )
        if (StringUtils.isStringNULL(time)) return
        if (!isCanScroll()) return
        val calender: Calendar? = com.utils.TimeUtils.getNormalFormatCalender(time)
        calender?.let {
            val hour = it[Calendar.HOUR_OF_DAY]
            val minute = it[Calendar.MINUTE]
            val seconds = it[Calendar.SECOND]
            playTimeBySecond = seconds
            // Same placement as dealWithSlideStop. At 10:30:30 with timeUnit 60 and 100px rows,
            // the row is 10 and the offset is (30 + 0.5) * 100 / 60 = 50px, so row 11 lands at
            // offset 50.
            val firstPosition = (hour * 60 + minute) / timeUnit
            val offSet = (hour * 60 + minute) % timeUnit
            val secondsOffset =
                ((offSet) + (seconds / 60f)) * (tBinding.layTimeLine.height / timeCount) / timeUnit
            linearLayoutManager.scrollToPositionWithOffset(
                firstPosition + 1, tBinding.layTimeLine.height / timeCount - secondsOffset.toInt()
            )
            tBinding.tvTime.text = com.utils.TimeUtils.formatTimes(hour, minute, seconds)
        }

        // 当前时间毫秒数
        val compareTime = TimeUtils.getStringToDate(time!!)
        // While the time is still inside the followed record, only the seek bar moves, in whole
        // seconds from the record's start.
        if ((compareTime <= endTime) && (startTime <= compareTime)) {
            tBinding.recordSeekBar.progress = ((compareTime - startTime) / 1000).toInt()
            tBinding.tvStartTime.text = TimeUtils.stringForTime(compareTime - startTime)
        } else {
            // Otherwise, the first record containing the time becomes the checked one and the seek
            // bar is reset for it. Each examined row rewrites startTime and endTime, so when no
            // row matches they keep the last row's bounds.
            var i = 0
            val size = recordList.size
            while (i < size) {
                val data = recordList[i]
                if (data == H264_DVR_FILE_DATA()) {
                    ++i
                    continue
                }
                startTime = TimeUtils.getStringToDate(data.getStartTimeOfYear())
                endTime = TimeUtils.getStringToDate(data.getEndTimeOfYear())
                if ((startTime <= compareTime) && (compareTime <= endTime)) {
                    currentRecord?.isChecked = false
                    data.isChecked = true
                    // 滑动停止，更改被选录像
                    tBinding.recycleRecord.adapter?.notifyItemChanged(selectedIndex)
                    tBinding.recycleRecord.adapter?.notifyItemChanged(currentIndex)
                    tBinding.recycleRecord.adapter?.notifyItemChanged(i)
                    selectedIndex = i
                    currentRecord = data
                    currentIndex = i
                    tBinding.recordSeekBar.progress =
                        ((compareTime - startTime) / 1000).toInt()
                    tBinding.tvStartTime.text =
                        TimeUtils.stringForTime(compareTime - startTime)
                    videoProgressChange()
                    break
                }
                ++i
            }
        }
        // Skipped when the bounds are equal, which would otherwise divide by zero. Otherwise the
        // file list is lined up with the playing point, the same way as in
        // dealWithFileFollowScroll.
        if ((endTime - startTime).toInt() != 0) {
            currentRecord?.isChecked = true
            val size = (compareTime - startTime) * ScreenUtils.dip2px(65) / (endTime - startTime)
            val llm = tBinding.recycleRecord.layoutManager as LinearLayoutManager
            llm.scrollToPositionWithOffset(
                currentIndex - tBinding.layTimeLine.height / ScreenUtils.dip2px(65) + 1,
                -size.toInt() + tBinding.layTimeLine.height % ScreenUtils.dip2px(65)
            )
        }
    }

    /**
     * Resets the seek bar for the followed record. Its max is the record's length in seconds, for
     * example 1800 for a 30-minute record, and the listener is replaced on each call.
     */
    private fun videoProgressChange() {
        tBinding.tvEndTime.text = TimeUtils.stringForTime(endTime - startTime)
        tBinding.recordSeekBar.max = ((endTime - startTime) / 1000).toInt()
        tBinding.recordSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) Timber.e("onProgressChanged: progress = $progress")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seek bar progress is in seconds, so it is converted to milliseconds. Subtracting
                // the millis of midnight on searchTime's day gives seconds of the day for
                // seekToTime.
                val dem = seekBar.progress * 1000
                val startT = intArrayOf(
                    searchTime[Calendar.YEAR],
                    searchTime[Calendar.MONTH] + 1,
                    searchTime[Calendar.DATE], 0, 0, 0
                )

                val midnight = searchTime.clone() as Calendar
                midnight[Calendar.HOUR_OF_DAY] = 0
                midnight[Calendar.MINUTE] = 0
                midnight[Calendar.SECOND] = 0
                midnight[Calendar.MILLISECOND] = 0
                // If startTime is 3,600,000 ms after midnight and progress is 90, dem is 90,000
                // and times is 3690 seconds of the day.
                val times = ((startTime + dem - midnight.timeInMillis) / 1000).toInt()
                val absTime = FunSDK.ToTimeType(startT) + times
                Timber.e("onStopTrackingTouch: times = $times")
                Timber.e("onStopTrackingTouch: absTime = $absTime")
                recordManager?.seekToTime(times, absTime)
            }
        })
    }

    /**
     * Runs when a buffer ends. Playback resumes, the player buttons are wired, and the axis
     * adapter is created if searchResult has not built one yet.
     */
    override fun onVideoBufferEnd(attribute: PlayerAttribute<*>, ex: MsgContent?) {
        run {
            recordManager?.rePlay()
            this.onClick()
            val context: Context = this
            timeLineHeight = ScreenUtils.getScreenHeight(context)
            Timber.e(
                "height:" + ScreenUtils.getScreenHeight(
                    context
                ) + "  status :" + ScreenUtils.getStatusBarHeight(
                    context
                ) + "bottom :" + ScreenUtils.getNavigationBarHeight(
                    context
                ) + "title :" + binding.layTitle.height + "multi :" + tBinding.layMulti.height + "time :" + tBinding.layTime.height + "param height :" + (
                        ScreenUtils.getScreenWidth(
                            context
                        ) / attribute.videoScale).toInt()
            )
            if (recordTimeAxisAdapter == null) {
                recordTimeAxisAdapter = RecordTimeAxisAdapter(
                    context,
                    recordTimeList,
                    tBinding.layTimeLine.height,
                    timeCount,
                    timeUnit
                )
                rvRecordTimeAxis.adapter = recordTimeAxisAdapter
            }
            Timber.e("height:" + tBinding.layTimeLine.height + "  " + tBinding.layMulti.height)
            recordTimeAxisAdapter?.setOnItemClickListener { _, _, position, _ ->
                Timber.e("position = $position")
            }
        }
    }

    /**
     * Tapping the play-state overlay resumes playback and sets the pause icon.
     */
    override fun onPlayStateClick(view: View?) {
        recordManager?.rePlay()
        tBinding.ivPause.setImageResource(R.drawable.ic_suspend_32)
    }

    /**
     * Null data is only logged, and both lists stay as they were. A file-search answer, checked by
     * its element type, replaces recordList from the DevRecordManager. Any other answer is the
     * time result: the cloud manager's files are converted and reversed into recordList, and the
     * axis rows and adapter are rebuilt.
     */
    override fun searchResult(
        attribute: PlayerAttribute<*>?,
        data: Any?
    ) {
        Timber.e("searchResult $attribute")
        hideLoading()
        // The date label only becomes clickable after the first answer arrives.
        tBinding.tvRecordDate.setOnClickListener(this)
        if (null != data) {
            tBinding.tvRecordDate.text = selectDate
            if (data is Array<*> && data.isArrayOf<H264_DVR_FILE_DATA>()) {
                Timber.e("searchResult 按文件查询成功")
                Timber.e("fileDataList " + (recordManager as DevRecordManager).fileDataList.size)
                // Clearing first drops the spacers from the previous build, since
                // dealWithRecordData adds new ones.
                recordList.clear()
                val fileList: List<H264_DVR_FILE_DATA> =
                    (recordManager as DevRecordManager).fileDataList
                recordList.addAll(fileList)
                dealWithRecordData()
            } else {
                Timber.e("searchResult 按时间查询成功")
                if (recordManager is CloudRecordManager) {
                    Timber.e(
                        "time list size " + (recordManager as CloudRecordManager).cloudMediaFiles.cloudMediaInfoToH264FileData().size
                    )
                    recordList.clear()
                    val fileList: List<H264_DVR_FILE_DATA> =
                        (recordManager as CloudRecordManager).cloudMediaFiles.cloudMediaInfoToH264FileData()
                    recordList.addAll(fileList)
                    recordList.reverse()
                    dealWithRecordData()
                }
                timeData = data as Array<CharArray>
                dealWithRecordTimeList()
                initTimeListAdapter()
            }
            Timber.e("searchResult")
            haveRecordMap = DevDataCenter.getInstance().hasRecordFile as TreeMap<Any, Boolean>
        } else {
            // 回放数据为空
            Timber.e("searchResult: 回放数据为空")
        }
    }

    /**
     * Picks the starting record, sets the pending time to its start and, through
     * dealWithSlideStop, posts a seek that also sets isCanScroll to true. It then pads and binds
     * the file list and shows the playback views. recordList must not be empty here, since a row
     * is read by index.
     */
    private fun dealWithRecordData() {
        val startT = intArrayOf(
            searchTime[Calendar.YEAR],
            searchTime[Calendar.MONTH] + 1,
            searchTime[Calendar.DATE], 0, 0, 0
        )
        // Starts from the last row before a date is picked, and from the first row after.
        val selectedPosition = if (isFirst) recordList.size - 1 else 0
        val data = recordList[selectedPosition]
        // A longStartTime of 3725 gives minute 62 and second 5.
        val seconds = data.longStartTime.toInt()
        val start = FunSDK.ToTimeType(startT)
        // 计算分
        playTimeByMinute = seconds / 60
        // 获取秒
        playTimeBySecond = seconds % 60
        endTime = data.longEndTime
        startTime = data.longStartTime
        dealWithSlideStop()
        dealWithRecordFileList()
        Timber.e("position = " + (selectedPosition + tBinding.layTimeLine.height / ScreenUtils.dip2px(65)))
        val llm = tBinding.recycleRecord.layoutManager as LinearLayoutManager
        // The chosen row has moved up by the leading spacers that dealWithRecordFileList just
        // inserted, so it is scrolled to at selectedPosition plus that count.
        llm.scrollToPositionWithOffset(
            selectedPosition + tBinding.layTimeLine.height / ScreenUtils.dip2px(65),
            tBinding.layTimeLine.height % ScreenUtils.dip2px(65)
        )
        // tvTime sits 10dp above the bottom of the first axis row.
        val params = tBinding.tvTime.layoutParams as FrameLayout.LayoutParams
        params.setMargins(
            0,
            tBinding.layTimeLine.height / timeCount - ScreenUtils.dip2px(10),
            0,
            0
        )
        tBinding.tvTime.visibility = View.VISIBLE
        tBinding.tvTime.text = data.getStartTimeOfDay()
        tBinding.layEmpty.visibility = View.GONE
        tBinding.bannerRl.visibility = View.VISIBLE
        tBinding.layVideoOperate.visibility = View.GONE
        tBinding.recycleRecord.visibility = View.VISIBLE
        tBinding.layChangeScale.visibility = View.VISIBLE
    }


    /**
     * A new adapter is made for every time answer, so it gets the time line's height as measured
     * at that moment.
     */
    private fun initTimeListAdapter() {
        recordTimeAxisAdapter = RecordTimeAxisAdapter(
            this,
            recordTimeList,
            tBinding.layTimeLine.height,
            timeCount,
            timeUnit
        )
        rvRecordTimeAxis.adapter = recordTimeAxisAdapter
        Timber.e("height:" + tBinding.layTimeLine.height + "  " + tBinding.layMulti.height)
        recordTimeAxisAdapter?.setOnItemClickListener { _, _, position, _ ->
            Timber.e("position = $position")
        }
    }

    /**
     * Builds the axis rows: timeCount − 1 empty rows, then 1440 / timeUnit rows that each hold
     * their start time and timeUnit / 10 slots of timeData, then one empty row. timeUnit 60 gives
     * 24 rows of 6 slots. Every unit reads the same 144 entries, and a null timeData fills the
     * slots with null.
     */
    private fun dealWithRecordTimeList() {
        recordTimeList.clear()
        val pathCount = 1440 / timeUnit
        val partitionCount = timeUnit / 10
        for (i in 0 until timeCount - 1) {
            recordTimeMap = HashMap()
            recordTimeList.add(recordTimeMap)
        }
        for (i in 0 until pathCount) {
            val time = com.utils.TimeUtils.formatTimes(i * timeUnit)
            Timber.e("time:$time")
            val c = arrayOfNulls<CharArray>(partitionCount)
            recordTimeMap = HashMap()
            for (index in 0 until partitionCount) {
                c[index] = if (timeData != null) timeData!![i * partitionCount + index] else null
            }
            val data = Arrays.toString(c)
            Timber.e("data:$data")
            recordTimeMap["data"] = c
            recordTimeMap["time"] = time
            recordTimeList.add(recordTimeMap)
        }
        repeat(1) {
            recordTimeMap = HashMap()
            recordTimeList.add(recordTimeMap)
        }
    }

    private fun dealWithRecordFileList() {
        // One spacer goes after the last record. Before the first record go as many spacers as fit
        // in the time line, height / 65dp, which is 4 for 800px and 195px rows, so the rows at
        // either end can scroll up to the time line.
        recordList.add(H264_DVR_FILE_DATA())
        val position = tBinding.layTimeLine.height / ScreenUtils.dip2px(65)
        repeat(position) {
            recordList.add(0, H264_DVR_FILE_DATA())
        }
        // The adapter takes recordList itself, so isChecked changes made elsewhere show up after
        // notifyItemChanged.
        tBinding.recycleRecord.linear(reverseLayout = true).setup {
            addType<H264_DVR_FILE_DATA>(R.layout.item_camera_record)
            onBind { onBindRecordItem() }
            onClick(R.id.item) { onClickRecordItem() }
        }.models = recordList
    }

    /**
     * Spacer rows keep their view unbound. Other rows load the thumbnail from filePath with a
     * placeholder, reflect isChecked as the selected state, and show the duration and start time.
     */
    private fun BindingAdapter.BindingViewHolder.onBindRecordItem() {
        val index = modelPosition
        val item = getModelOrNull<H264_DVR_FILE_DATA>()
        Timber.e("onBindRecordItem: $index $item")
        if (item != null) {
            if (item == H264_DVR_FILE_DATA()) {
                return
            }
            val ivThumb = findView<ImageView>(R.id.iv_thumb)
            Glide.with(context)
                .load(item.filePath)
                .placeholder(R.drawable.ic_default_playback)
                .into(ivThumb)
            if (item.isChecked) {
                findView<View>(R.id.item).isSelected = true
            } else {
                findView<View>(R.id.item).isSelected = false
            }
            findView<TextView>(R.id.tv_time_long).text =
                TimeUtils.stringForTime(item.getDurationOfVideo())
            findView<TextView>(R.id.tv_start_time).text = item.getRecordDate()
            findView<TextView>(R.id.tv_start_time).text = item.getStartTimeOfHour()
        }
    }

    /**
     * The tapped row becomes current even during a drag. Only when no drag is in progress is it
     * checked, refreshed and sought to, with the axis moved to its start.
     */
    private fun BindingAdapter.BindingViewHolder.onClickRecordItem() {
        if (currentRecord != null) {
            currentRecord!!.isChecked = false
        }
        currentIndex = modelPosition
        currentRecord = getModel<H264_DVR_FILE_DATA>()
        Timber.e("onClickRecordItem: 当前的index $currentIndex")
        if (!isCanScroll) return
        currentRecord!!.isChecked = true
        recordList[modelPosition].isChecked = true
        tBinding.recycleRecord.adapter?.notifyItemChanged(modelPosition)
        recordManager?.seekToTime(
            currentRecord!!.recordInfo.vhead.time.toInt(), currentRecord!!.absTime
        )
        // 计算分
        playTimeByMinute = currentRecord!!.longStartTime.toString().toInt() / 60
        // 获取秒
        playTimeBySecond = currentRecord!!.longStartTime.toString().toInt() % 60
        // The axis row is the minute divided by timeUnit, as in the other handlers.
        val position =
            (playTimeByMinute * 60 + playTimeBySecond) / 60 / timeUnit
        // With a longStartTime of 3725, timeUnit 60 and 100px rows, this gives row 1 and two
        // minutes in, so size1 = 2 * 100 / 60 = 3px and row 2 lands at offset 97.
        val offset =
            (playTimeByMinute * 60 + playTimeBySecond) / 60 % timeUnit
        val size1 =
            (offset) * (tBinding.layTimeLine.height / timeCount) / timeUnit
        linearLayoutManager.scrollToPositionWithOffset(
            position + 1,
            tBinding.layTimeLine.height / timeCount - size1
        )
    }

    /**
     * A finished thumbnail refreshes row seq only while the file list is idle and not computing
     * layout, because RecyclerView rejects adapter updates during layout. A skipped row shows its
     * image the next time it is bound.
     */
    override fun onDownloadResult(
        isSuccess: Boolean,
        imagePath: String?,
        bitmap: Bitmap?,
        mediaType: Int,
        seq: Int
    ) {
        if (tBinding.recycleRecord.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // 如果列表当前不是滑动状态
            if (!tBinding.recycleRecord.isComputingLayout) {
                // 如果列表没在计算item的位置或其他信息
                tBinding.recycleRecord.adapter
                    ?.notifyItemChanged(seq)
            }
        }
    }

    override fun onDeleteResult(isSuccess: Boolean, seq: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Landscape hides everything except the player, saves layMulti's portrait size and stretches
     * it to fill the screen. Portrait restores the saved size and the bars.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        Timber.e("onConfigurationChanged$newConfig")
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.layTitle.visibility = View.GONE
            tBinding.ivPauseCenter.visibility = View.GONE
            tBinding.layTime.visibility = View.GONE
            tBinding.bannerRl.visibility = View.GONE
            tBinding.layVideoOperate.visibility = View.GONE
            tBinding.layVideoOperateLand.visibility = View.VISIBLE
            portraitWidth = tBinding.layMulti.width
            portraitHeight = tBinding.layMulti.height
            val layoutParams = tBinding.layMulti.layoutParams
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            tBinding.layMulti.requestLayout()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.layTitle.visibility = View.VISIBLE
            tBinding.layTime.visibility = View.VISIBLE
            tBinding.bannerRl.visibility = View.VISIBLE
            tBinding.layVideoOperate.visibility = View.VISIBLE
            tBinding.layVideoOperateLand.visibility = View.GONE
            val layoutParams = tBinding.layMulti.layoutParams
            layoutParams.width = portraitWidth
            layoutParams.height = portraitHeight
            tBinding.layMulti.requestLayout()
            Timber.e("onConfigurationChanged: layMulti port = " + tBinding.layMulti.width)
            Timber.e("onConfigurationChanged: port= " + tBinding.layoutPlayWnd.width)
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onPause() {
        super.onPause()
        recordManager?.pausePlay()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Releases the player and dismisses the date dialog so its window does not outlive the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        recordManager?.destroyPlay()

        datePickerDialog?.dismiss()
        datePickerDialog = null
    }

    /**
     * In landscape, back returns to portrait first; only a back press in portrait closes the
     * screen.
     */
    override fun onBackPressed() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ScreenOrientationManager.getInstance().portraitScreen(this, true)
        } else {
            finish()
        }
    }

    override fun deleteVideoResult(fileName: String?, isSuccess: Boolean, seq: Int) {

    }
}
