/*
 * Shows live video from one camera device in one or two panes and lets the user steer it, zoom,
 * talk, record, snap pictures and open related screens. onCreate takes a DeviceModel from the
 * intent and setData builds the play views, with one MonitorManager per channel in
 * monitorManagers. onResume then logs in to the device, and a successful login wires the controls
 * in click() and starts playback in startMonitor. After that, SDK callbacks (onMediaPlayState,
 * onVideoBufferEnd, OnFunSDKResult, onReport) drive the overlays. Shared state such as screenType,
 * mediaManager, splitMonitorManager, currentPicturePTZ and playViews is rebuilt by
 * onConfigurationChanged when the screen turns. setData must run before login, because
 * startMonitor, the click handlers and loginDev's low-power branch read the managers, playViews
 * and devReportManager it creates.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.camera.dialog.CameraUpgradeDialog
import com.cytaza.xingfenqinxuan.camera.fragment.DetectTrackFragment
import com.cytaza.xingfenqinxuan.camera.fragment.LocationFragment
import com.cytaza.xingfenqinxuan.camera.fragment.OnToolBoxListener
import com.cytaza.xingfenqinxuan.camera.fragment.SoundLightAlarmFragment
import com.cytaza.xingfenqinxuan.camera.fragment.TYPE_LOCATION_COLLECTION
import com.cytaza.xingfenqinxuan.camera.fragment.TYPE_LOCATION_TOUR
import com.cytaza.xingfenqinxuan.camera.fragment.ToolBoxFragment
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraMonitorBinding
import com.cytaza.xingfenqinxuan.dialog.OfflineHelpDialog
import com.cytaza.xingfenqinxuan.dialog.TrafficExpirationDialog
import com.cytaza.xingfenqinxuan.model.AppointmentInfo
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.Api
import com.cytaza.xingfenqinxuan.net.HttpUtils
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.cytaza.xingfenqinxuan.util.CameraSavePathUtils
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.cytaza.xingfenqinxuan.util.SecondTimerUtil
import com.cytaza.xingfenqinxuan.util.TimeUtils
import com.cytaza.xingfenqinxuan.util.updateFileToDownloadDirectory
import com.lib.FunSDK
import com.lib.MsgContent
import com.lib.sdk.bean.Dev4GInfoBean
import com.lib.sdk.bean.ElectCapacityBean
import com.lib.sdk.bean.HandleConfigData
import com.lib.sdk.bean.PtzCtrlInfoBean
import com.lib.sdk.bean.StorageInfoBean
import com.lib.sdk.bean.StringUtils
import com.lib.sdk.bean.SystemFunctionBean
import com.lib.sdk.bean.UartPTZControlCmd
import com.manager.ScreenOrientationManager
import com.manager.XMFunSDKManager
import com.manager.db.DevDataCenter
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo
import com.manager.device.config.DevReportManager
import com.manager.device.media.MediaManager
import com.manager.device.media.attribute.PlayerAttribute
import com.manager.device.media.monitor.MonitorManager
import com.utils.FileUtils
import com.utils.PathUtils
import com.utils.XUtils
import com.video.opengl.OnPlayViewTouchListener
import com.xm.ui.media.MultiWinLayout
import com.xm.ui.widget.ptzview.PtzView

import java.io.File

import kotlin.math.min

import timber.log.Timber

/**
 * The activity passes itself as the listener to the PTZ pads, to every MonitorManager, to the
 * DevReportManager and to the tool box fragment, so its override methods below are the callbacks
 * of those components.
 */
class CameraMonitorActivity : BaseActivity<ActivityCameraMonitorBinding>(),
    View.OnClickListener, OnToolBoxListener,
    PtzView.OnPtzViewListener, MediaManager.OnMediaManagerListener,
    MediaManager.OnMediaManagerExListener, DevReportManager.OnDevReportListener {
    /**
     * Set to the manager for channel 0 in setData and null until then. Talk, sound, snapshots of
     * the thumbnail, zoom and the devId in every PTZ command go through it, so those actions do
     * nothing while it is null.
     */
    var mediaManager: MonitorManager? = null
    /**
     * Manager for the second pane when screenType is 2. With one channel it is created by
     * splitScreen and shares channel 0's play handle. With several channels it is
     * monitorManagers[1], set in onVideoBufferEnd.
     */
    private var splitMonitorManager: MonitorManager? = null
    /**
     * Keyed by channel id. initMonitor reuses an existing entry instead of creating a second
     * player for the same channel, and onDestroy destroys, releases and clears every entry.
     */
    private val monitorManagers: HashMap<Int, MonitorManager> = HashMap()

    /**
     * Windows returned by the MultiWinLayout. Its size caps every per-channel loop together with
     * channelCount, and it is replaced when the screen turns.
     */
    private var playViews: Array<ViewGroup> = arrayOf()

    /**
     * Taken from cameraType in setData: cameraType 1 or 4 gives 1 and any other value gives 2.
     */
    private var screenType = 1//1 单画面 2 分屏

    /**
     * Replaced from the intent in onCreate and by the matching list entry in getDevDate, which
     * keeps the earlier cameraInfo. Its cameraInfo.channelCount bounds the playback, recording,
     * snapshot and stream loops, and msgType 1 switches most actions to the expiration dialog.
     */
    var devInfo = DeviceModel()

    private var isHaveSDCard = false
    private var isOpenIntercom = false
    private var isOpenVoiceBySound = false
    private var isVideoRecording = false
    private var isFold = false//折叠播放窗口
    /**
     * Toggled only by swapPlayHandle and reset to false when the screen returns to portrait. The
     * zoom buttons and the landscape PTZ pad check it to decide which pane they act on.
     */
    private var currentPicturePTZ = false//当前画中画取控制

    private var picturePath: String? = null
    private var videoPath: String? = null

    private var channelPicturePath: String? = null
    private var channelVideoPath: String? = null

    private var toolBoxFragment: ToolBoxFragment? = null
    private var detectTrackFragment: DetectTrackFragment? = null
    private var soundLightAlarmFragment: SoundLightAlarmFragment? = null
    private var locationFragment: LocationFragment? = null

    private var systemFunctionBean: SystemFunctionBean? = null

    private var devReportManager: DevReportManager? = null

    /**
     * Size of the player captured just before it is stretched to full screen in landscape,
     * restored together with the guideline when portrait returns.
     */
    private var portraitWidth = 0
    private var portraitHeight = 0
    var uartPTZControlCmd: UartPTZControlCmd? = null

    /**
     * Anchor point of the current one-finger drag in dealWithTouch. It is set on touch-down and on
     * pointer-up, but not on move, so each move is measured from where the drag began.
     */
    var lastX = 0f
    var lastY = 0f

    /**
     * Stays at 1.0 unless changed from outside. While it is 1.0 and mediaManager exists, the zoom
     * buttons read the current scale from mediaManager instead of this value.
     */
    var videoScale = 1.0f
    /**
     * Same role as videoScale for the second pane: at 1.0 the zoom buttons read
     * splitMonitorManager.scale.
     */
    var pipVideoScale = 1.0f//画中画视屏缩放 默认为1.0f

    /**
     * Both flags are set in onPause and onStop and are not cleared anywhere in this class.
     * onResume and getDevDate read them to choose between a fresh load and a re-login.
     */
    private var isActivityStop = false
    private var isActivityPause = false

    /**
     * Counts whole seconds while recording; record() attaches the tick listener, and the stop
     * branch in onClick and onDestroy stop and reset it.
     */
    private var secondTimerUtil = SecondTimerUtil()
    /**
     * Filled by getAiPackage from the server entries and used by the matching click handlers,
     * which open nothing while a value stays empty.
     */
    private var elderlyCareUrl = ""
    private var outdoorSecurityUrl = ""

    /**
     * Only the return button is wired here; every other control gets its listener in click() after
     * a successful login, so taps before that do nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on for as long as this window is shown, so a long live view does not
        // dim the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
        // Without the extra, setData is skipped and devInfo stays a default DeviceModel. onResume
        // then decides from its iccid whether to log in or to reload the device list.
        if (intent.getSerializableExtra("devInfo") != null) {
            devInfo = intent.getSerializableExtra("devInfo") as DeviceModel
            Timber.e("SerializableExtra devInfo=${devInfo}")
            setData()
        }
        commonClick()
    }

    /**
     * Reloads the device record and keeps the cameraInfo already held, since the list entry is
     * used without it. Only the list item with the same device number is taken. A list without
     * it leaves the screen as it is.
     */
    private fun getDevDate(isRecharge: Boolean = false) {
        scopeNetLife {
            //获取设备信息
            val list = Post<List<DeviceModel>>(Api.DEVICE_LIST) {
                json("key" to "")
            }.await()
            // The first entry whose numbers equal the current one wins; duplicates further down
            // the list are ignored.
            val match = list.firstOrNull { it.numbers == devInfo.numbers }
            if (match != null) {
                // The list entry is used without cameraInfo, so the earlier one is saved and put
                // back. channelCount in it drives every channel loop.
                val cameraInfo = devInfo.cameraInfo
                devInfo = match
                devInfo.cameraInfo = cameraInfo
                Timber.e("refresh devInfo=${devInfo}")
            } else {
                return@scopeNetLife
            }
            // After onStop the views and managers from the first setData still exist, so only
            // login, the PTZ config and the AI entries are redone. Otherwise setData builds the
            // screen and starts the device queries, and no login is started on this path.
            if (isActivityStop) {
                loginDev()
                getPTZConfig()
                getAiPackage()
            } else {
                setData()
            }
        }
    }

    /**
     * Builds the player for devInfo. It sizes the player from the screen width, creates play
     * windows and managers per channel, and picks channel 0 as mediaManager. It then queries 4G
     * and storage info, checks for an upgrade, and creates the DevReportManager that loginDev's
     * low-power branch uses.
     */
    private fun setData() {
        binding.tvTitle.text = devInfo.nickName
        // Example: cameraType 4 gives a single pane, while cameraType 2, 3 or any other value
        // gives the split layout.
        screenType = if (devInfo.cameraType == 1 || devInfo.cameraType == 4) {
            1
        } else {
            2
        }
        val layoutParams = binding.mwPlay.layoutParams
        // Integer math on the width in pixels: a 1080 px wide screen gives 1080 * 9 / 16 = 607 for
        // one pane and 1080 * 18 / 16 = 1215 for two stacked panes.
        var height = XUtils.getScreenWidth(this@CameraMonitorActivity) * 9 / 16
        if (screenType == 2) {
            height = XUtils.getScreenWidth(this@CameraMonitorActivity) * 18 / 16
        }
        layoutParams.height = height
        binding.mwPlay.layoutParams = layoutParams

        // The guideline marks the bottom edge of the player, so the controls under it start right
        // below the video; folding and orientation changes later move this same guideline.
        binding.guideline.setGuidelineBegin(height)

        // cameraType values outside 1 to 4 reach neither branch: they get screenType 2 but no
        // views or managers, so mediaManager stays null.
        if (devInfo.cameraType == 1 || devInfo.cameraType == 4) {
            playViews = binding.mwPlay.setViewCount(1)
            initMonitor(0, playViews[0], false)
        } else if (devInfo.cameraType == 2 || devInfo.cameraType == 3) {
            playViews = binding.mwPlay.setViewCount(2, 1)
            if (devInfo.cameraInfo.channelCount > 1) {//双目
                for (i in 0 until devInfo.cameraInfo.channelCount) {
                    if (i >= playViews.size) {
                        break
                    }
                    // Channel 0 goes into window 1 and channel 1 into window 0. With channelCount
                    // 3 and two windows, i = 0 uses window 1, i = 1 uses window 0, and i = 2 stops
                    // the loop.
                    initMonitor(i, playViews[if (i == 0) 1 else 0], false)
                }
            } else {//一目
                // A one-lens camera in the split layout gets only channel 0 here; the second pane
                // is filled later by splitScreen in onVideoBufferEnd, once video is flowing.
                initMonitor(0, playViews[0], false)
            }
        }
        // Both branches above create key 0 whenever they create anything, so a non-empty map
        // always yields a manager here.
        if (monitorManagers.size > 0) {
            mediaManager = monitorManagers[0]
        }
        initMultiWin()
        get4GInfo()
        sdCardInfo()
        checkAppointment()
        //设备状态
        devReportManager = DevReportManager(null, 5, this)
    }

    override fun onStart() {
        super.onStart()
        Timber.e("push monitor onStart")
    }

    override fun onResume() {
        super.onResume()
        Timber.e("push monitor onResume")
        // Paused but not stopped (for example, a dialog or partly covering window) means playback
        // is still running, so nothing is reloaded.
        if (!isActivityStop && isActivityPause) {
            return
        }
        // First resume with a known device: log in directly. After onStop, or with no iccid yet,
        // getDevDate reloads the record first; because isActivityStop is then true, getDevDate
        // itself re-logs in.
        if (devInfo.iccid.isNotEmpty() && !isActivityStop) {
            loginDev()
            getPTZConfig()
            getAiPackage()
        } else {
            getDevDate()
        }
    }

    private fun getAiPackage() {
        // Both rows are hidden before the request, so a row stays hidden unless the new response
        // has an entry of its type.
        binding.layElderlyCare.visibility = View.GONE
        binding.layOutdoorSecurity.visibility = View.GONE
        scopeNetLife {
            val list = HttpUtils.getAIPackageEntrance(devInfo.numbers)
            // specType 3 shows layElderlyCare with its URL, 4 shows layOutdoorSecurity with its
            // URL, and 5 only sets the cloud storage text; other types are ignored. If two entries
            // share a type, the later one wins.
            if (list.isNotEmpty()) {
                for (entrance in list) {
                    if (entrance.specType == 3) {
                        binding.layElderlyCare.visibility = View.VISIBLE
                        elderlyCareUrl = entrance.url
                        binding.tvElderlyCareDesc.text = entrance.content
                    } else if (entrance.specType == 4) {
                        binding.layOutdoorSecurity.visibility = View.VISIBLE
                        outdoorSecurityUrl = entrance.url
                        binding.tvOutdoorSecurityDesc.text = entrance.content
                    } else if (entrance.specType == 5) {
                        binding.tvCloudStorageDesc.text = entrance.content
                    }
                }
            }
        }
    }

    private fun loginDev() {
        // Devices that DevDataCenter marks as low-power use their own login call. Only they start
        // the state report stream, which feeds onReport with battery data, and only they are
        // logged out in onDestroy.
        if (DevDataCenter.getInstance().isLowPowerDev(devInfo.iccid)) {//低功耗
            DeviceManager.getInstance().loginDevByLowPower(
                devInfo.iccid,
                object : DeviceManager.OnDevManagerListener<Any> {
                    override fun onSuccess(devId: String?, operationType: Int, o: Any?) {
                        click()
                        startMonitor()
                        // devReportManager is created in setData, so setData must have run before
                        // this login succeeds.
                        devReportManager!!.startReceive(devInfo.iccid)//启动低功耗设备状态
                    }

                    override fun onFailed(
                        devId: String?,
                        operationType: Int,
                        errorCode: String?,
                        errorId: Int,
                    ) {

                    }
                })
        } else {//普通设备
            // Failed logins in either branch are ignored: no listeners beyond the return button
            // are wired and playback does not start.
            DeviceManager.getInstance().loginDev(devInfo.iccid, object :
                DeviceManager.OnDevManagerListener<Any> {
                override fun onSuccess(devId: String?, operationType: Int, o: Any?) {
                    click()
                    startMonitor()
                }

                override fun onFailed(
                    devId: String?,
                    operationType: Int,
                    errorCode: String?,
                    errorId: Int,
                ) {

                }
            })
        }
    }

    private fun startMonitor() {
        // msgType 1 shows the recharge panel instead of starting video; every other value shows
        // the loading animation, which onMediaPlayState state 0 or onFailed hides again.
        if (devInfo.msgType==1){
            hideLoading()
            binding.layRecharge.visibility = View.VISIBLE
        }else{
            binding.layLoading.visibility = View.VISIBLE
            binding.aviLoading.smoothToShow()
            binding.layRecharge.visibility = View.GONE
            // The channel count is capped by the number of views. This cap is used for playback
            // over monitorManagers, so the indexes are 0 up to that bound.
            val minCountryPlay = min(devInfo.cameraInfo.channelCount, playViews.size)
            // In the one-channel split layout only key 0 is started; the second pane's manager
            // draws from channel 0's play handle and is not in this range.
            for (i in 0 until minCountryPlay) {
                monitorManagers[i]?.startMonitor()
            }
        }
    }

    /**
     * Uses the same bound as startMonitor, so it stops exactly the channels that startMonitor
     * started. It is called by onStop, by the idle timer and before a stream type change.
     */
    private fun stopMonitor() {
        val minCountryPlay = min(devInfo.cameraInfo.channelCount, playViews.size)
        for (i in 0 until minCountryPlay) {
            monitorManagers[i]?.stopPlay()
        }
    }

    private fun initMultiWin() {
        // Listener for the main player's windows: touches steer the camera and a tap toggles the
        // overlays; the other callbacks only log.
        binding.mwPlay.setOnMultiWndListener(object : MultiWinLayout.OnMultiWndListener {
            override fun isDisableToChangeWndSize(i: Int): Boolean {
                return false
            }

            override fun onFling(
                view: View?,
                motionEvent: MotionEvent,
                motionEvent1: MotionEvent,
                v: Float,
                v1: Float,
            ) {
                //左右滑动
                val f = motionEvent1.x - motionEvent.x
                val orientation = motionEvent1.y - motionEvent.y
                println("DevMonitor onFling: $f $orientation")
            }

            // Each touch in the player is handed to dealWithTouch for PTZ drags. Returning false
            // leaves the event to the layout's own handling.
            override fun onTouchEvent(wndId: Int, event: MotionEvent?): Boolean {
                dealWithTouch(event!!)
                return false
            }

            override fun onSingleWnd(
                id: Int,
                event: MotionEvent?,
                isSingleWnd: Boolean,
            ): Boolean {
                println("DevMonitor onSingleWnd")
                return false
            }

            override fun onSelectedWnd(
                id: Int,
                event: MotionEvent?,
                isSelected: Boolean,
            ): Boolean {
                println("DevMonitor onSelectedWnd")
                return false
            }

            override fun onSingleTapUp(id: Int, event: MotionEvent?, isSingleWnd: Boolean): Boolean {
                println("DevMonitor onSingleTapUp")
                // Expired devices (msgType 1) keep their overlays as they are; otherwise a tap
                // shows or hides the operation bar, the zoom buttons and the title bar together.
                if (devInfo.msgType != 1) {
                    if (binding.layVideoOperate.visibility == View.GONE) {
                        binding.layVideoOperate.visibility = View.VISIBLE
                        binding.layChangeFocus.visibility = View.VISIBLE
                        binding.layTitle.visibility = View.VISIBLE
                    } else {
                        binding.layVideoOperate.visibility = View.GONE
                        binding.layChangeFocus.visibility = View.GONE
                        binding.layTitle.visibility = View.GONE
                    }

                    // In landscape the PTZ pad follows the overlays. It is shown with them only if
                    // the main pane is the swapped one (currentPicturePTZ) or the camera is a
                    // single-pane type 1 or 4, and it is hidden whenever the overlays are hidden.
                    if (ScreenUtils.isLandscape()) {
                        if (binding.layVideoOperate.visibility == View.VISIBLE) {
                            if (!currentPicturePTZ && devInfo.cameraType != 1 && devInfo.cameraType != 4) {
                                binding.viewPtzLand.visibility = View.GONE
                            } else {
                                binding.viewPtzLand.visibility = View.VISIBLE
                            }
                        } else {
                            binding.viewPtzLand.visibility = View.GONE
                        }
                    }
                }
                return false
            }

            override fun onLongPress(view: View?, motionEvent: MotionEvent?) {}

            override fun onSingleTapConfirmed(
                id: Int,
                event: MotionEvent?,
                isSingleWnd: Boolean,
            ): Boolean {
                println("DevMonitor onSingleTapConfirmed")
                return false
            }

            override fun onDoubleTap(view: View?, motionEvent: MotionEvent?): Boolean {
                println("DevMonitor onDoubleTap")
                return false
            }
        })
    }

    private fun initMonitor(
        chnId: Int,
        viewGroup: ViewGroup,
        isNeedCorrectFishEye: Boolean,
    ) {
        val monitorManager: MonitorManager
        // A channel gets a player only once. On later calls the stored manager is bound again, and
        // the listener, stream type 1 and album saving below are applied again to it.
        if (!monitorManagers.containsKey(chnId)) {
            monitorManager = DeviceManager.getInstance().createMonitorPlayer(viewGroup, devInfo.iccid)
            monitorManager.setChnId(chnId)
            monitorManager.setVideoFullScreen(false)
            monitorManager.setNeedCorrectFishEye(isNeedCorrectFishEye)
            monitorManagers[chnId] = monitorManager
        } else {
            monitorManager = monitorManagers[chnId]!!
        }
        // Stream type 1 is the starting value; the definition button in onClick switches every
        // manager between 1 and 0 and restarts playback.
        monitorManager.setOnMediaManagerListener(this)
        monitorManager.setStreamType(1)
        monitorManager.saveImageToSysAlbum(true)
        monitorManager.setOnPlayViewTouchListener(object : OnPlayViewTouchListener {
            override fun onTouchEvent(p0: Int, p1: View?, p2: MotionEvent?): Boolean {
                println("OnHorizontalViewListener:init ")
                return false
            }

            override fun onTouchWndScaled(
                id: Int,
                event: MotionEvent?,
                wndCount: Int,
                curWndType: Int,
            ) {
                Timber.e("onTouchWndScaled = " + id)
            }
        })
    }

    /**
     * Turns a one-finger drag on the player into PTZ commands. Once the finger is more than 100 px
     * from the anchor, it sends a direction with isStop false on every further move event. When
     * the finger lifts it sends command 0 with isStop true. devId comes from mediaManager and
     * speed from AppConfig.devSpeed.
     */
    fun dealWithTouch(event: MotionEvent) {
        Timber.e("mediaManager?.scale = " + mediaManager?.scale)
        val x = event.x
        val y = event.y
        println("DevMonitor onTouchEvent: $x $y")
        val ptzCtrlInfoBean = PtzCtrlInfoBean()
        ptzCtrlInfoBean.devId = mediaManager?.devId
        ptzCtrlInfoBean.speed = AppConfig.devSpeed

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // When one of two fingers lifts, the anchor jumps to the finger that stays:
                // lifting pointer 0 keeps index 1, and lifting any other keeps index 0. This stops
                // the next move from seeing a large jump.
                val keep = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(keep)
                lastY = event.getY(keep)
            }

            // Moves with two or more fingers send nothing, so pinching does not steer the camera.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1) {
                val disX = x - lastX
                val disY = y - lastY
                // Below 100 px on both axes nothing is sent. For example, a move of 60 px right
                // and 80 px down from the anchor is still ignored.
                if (Math.abs(disX) > 100 || Math.abs(disY) > 100) {
                    var direction: Int
                    // The larger axis wins. Horizontal moves give 2 for left and 3 for right,
                    // vertical moves give 0 for up and 1 for down. Example: anchor (500,500) and
                    // finger at (350,520) give disX -150 and disY 20, so the direction is 2.
                    direction = if (Math.abs(disX) > Math.abs(disY)) {
                        if (disX < 0) {
                            2
                        } else {
                            3
                        }
                    } else {
                        if (disY < 0) {
                            0
                        } else {
                            1
                        }
                    }
                    // The two flags come from getPTZConfig. Mirror swaps 2 and 3, and flip swaps 0
                    // and 1, so the earlier example sends 3 when mirrorOperation is set.
                    if (AppConfig.mirrorOperation) {
                        if (direction == 2) {
                            direction = 3
                        } else if (direction == 3) {
                            direction = 2
                        }
                    }
                    if (AppConfig.flipOperation) {
                        if (direction == 0) {
                            direction = 1
                        } else if (direction == 1) {
                            direction = 0
                        }
                    }
                    ptzCtrlInfoBean.ptzCommandId = direction
                    ptzCtrlInfoBean.isStop = false
                    DeviceManager.getInstance().devPTZControl(ptzCtrlInfoBean, null)
                }
            }

            // Any final finger lift sends a stop, even after a drag too short to start a move.
            MotionEvent.ACTION_UP -> {
                ptzCtrlInfoBean.ptzCommandId = 0
                ptzCtrlInfoBean.isStop = true
                DeviceManager.getInstance().devPTZControl(ptzCtrlInfoBean, null)
            }
        }
    }

    private fun getDevInfo() {
        val devConfigInfo = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<Any> {
            override fun onSuccess(devId: String?, operationType: Int, jsonData: Any?) {
                val jsondata = jsonData as String?
                if (!StringUtils.isStringNULL(jsondata)) {
                    val hsd = HandleConfigData<Any>()
                    if (hsd.getDataObj(jsondata, SystemFunctionBean::class.java)) {
                        systemFunctionBean = hsd.obj as SystemFunctionBean
                    }
                }
            }

            override fun onFailed(
                devId: String?,
                operationType: Int,
                errorCode: String?,
                errorId: Int,
            ) {
            }
        })
        // Asks for the SystemFunction config. The parsed bean is cached in systemFunctionBean,
        // which the zoom buttons read to pick digital zoom or a PTZ zoom command. It is requested
        // from onVideoBufferEnd, so it stays null until video first buffers, and a null bean means
        // digital zoom.
        devConfigInfo.jsonName = "SystemFunction"
        devConfigInfo.chnId = -1
        DeviceManager.getInstance().getDevConfigManager(devInfo.iccid).getDevConfig(devConfigInfo)
    }

    private fun get4GInfo() {
        val devConfigInfo = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<String> {
            override fun onSuccess(devId: String?, operationType: Int, jsonData: String?) {
                val hsd = HandleConfigData<Any>()
                if (hsd.getDataObj(jsonData, Dev4GInfoBean::class.java)) {
                    val dev4GInfoBean = hsd.obj as Dev4GInfoBean
                    Timber.e("onSuccess: " + dev4GInfoBean.signalLevel)
                    binding.ivSignal.visibility = View.VISIBLE
                    // Signal levels 0 to 3 map to the one-to-four bar icons. Any other level makes
                    // the icon visible without changing its image.
                    when (dev4GInfoBean.signalLevel) {
                        0 -> binding.ivSignal.setImageResource(R.drawable.ic_signal_one)
                        1 -> binding.ivSignal.setImageResource(R.drawable.ic_signal_two)
                        2 -> binding.ivSignal.setImageResource(R.drawable.ic_signal_three)
                        3 -> binding.ivSignal.setImageResource(R.drawable.ic_signal_four)
                    }
                }
            }

            override fun onFailed(
                devId: String?,
                operationType: Int,
                errorCode: String?,
                errorId: Int,
            ) {
            }
        })
        devConfigInfo.cmdId = 1020
        devConfigInfo.jsonName = "4GInfo"
        devConfigInfo.chnId = -1
        DeviceManager.getInstance().getDevConfigManager(devInfo.iccid).setDevCmd(devConfigInfo)
    }

    private fun sdCardInfo() {
        val devConfigInfo = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<String> {
            override fun onSuccess(devId: String?, operationType: Int, jsonData: String?) {
                val hsd = HandleConfigData<Any>()
                if (hsd.getDataObj(jsonData, StorageInfoBean::class.java)) {
                    val sdCards = hsd.obj as List<StorageInfoBean>
                    // Only the first storage entry is read. Any partition in it with a TotalSpace
                    // other than "0x00000000" and Status 0 sets the flag, and nothing in this
                    // class sets it back to false.
                    for (partition in sdCards[0].Partition) {
                        if (partition.TotalSpace != "0x00000000" && partition.Status == 0L) {
                            isHaveSDCard = true
                        }
                    }
                }
            }

            override fun onFailed(
                devId: String?,
                operationType: Int,
                errorCode: String?,
                errorId: Int,
            ) {
            }
        })
        devConfigInfo.cmdId = 1020
        devConfigInfo.jsonName = "StorageInfo"
        devConfigInfo.chnId = -1
        DeviceManager.getInstance().getDevConfigManager(devInfo.iccid).setDevCmd(devConfigInfo)
    }

    private fun getPTZConfig() {
        val devConfigInfo = DevConfigInfo.create(object :
            DeviceManager.OnDevManagerListener<Any?> {
            override fun onSuccess(devId: String?, operationType: Int, ptzInfo: Any?) {
                if (ptzInfo is String) {
                    val jsondata = ptzInfo
                    val hsd = HandleConfigData<Any>()
                    if (hsd.getDataObj(jsondata, UartPTZControlCmd::class.java)) {
                        Timber.e("getPTZConfig onSuccess: $hsd")
                        // The device may answer with a list or a single object; for a list only
                        // the first element is kept.
                        uartPTZControlCmd = if (hsd.obj is ArrayList<*>) {
                            (hsd.obj as List<UartPTZControlCmd>)[0]
                        } else {
                            hsd.obj as UartPTZControlCmd
                        }
                        // The flags are written to the shared AppConfig, so they stay set after
                        // this screen closes and are read by both dealWithTouch and
                        // onPtzDirection.
                        AppConfig.flipOperation = uartPTZControlCmd != null && uartPTZControlCmd!!.isFlipOperation
                        AppConfig.mirrorOperation =
                            uartPTZControlCmd != null && uartPTZControlCmd!!.isMirrorOperation ||
                                    false
                    }
                }
            }

            override fun onFailed(
                devId: String?,
                operationType: Int,
                errorCode: String?,
                errorId: Int,
            ) {
            }
        })
        devConfigInfo.jsonName = "Uart.PTZControlCmd"
        devConfigInfo.chnId = -1
        DeviceManager.getInstance().getDevConfigManager(devInfo.iccid).getDevConfig(devConfigInfo)
    }

    private fun checkAppointment() {
        scopeNetLife {
            val deferred = Post<AppointmentInfo>("new/iot/opvInfo/${devInfo.numbers}").await()
            // The upgrade check runs only when the returned execTime is empty; a non-empty value
            // skips it for this visit.
            if (deferred.execTime.isEmpty()) {
                checkUpgrade()
            }
        }
    }

    private fun checkUpgrade() {
        XMFunSDKManager.getInstance().clearUpgradeFilesPath()//清除升级文件路径
        val devManager = DeviceManager.getInstance()
        devManager.checkDevUpgrade(devInfo.iccid, object : DeviceManager.OnDevUpgradeListener {
            override fun onUpgradeProgress(
                state: Int,
                progress: Int,
                error: Int,
                msg: String?,
            ) {
            }

            override fun onCheckUpgradeResult(type: Int, verInfo: String?, errorCode: Int) {
                // Result types 1, 2 and 3 open the upgrade dialog, and its callback closes this
                // screen; other types leave the screen as it is.
                if (type == 1 || type == 2 || type == 3) {
                    CameraUpgradeDialog(
                        this@CameraMonitorActivity,
                        devInfo.iccid,
                        type,
                        devInfo.numbers
                    ) {
                        finish()
                    }.show()
                }
            }
        })
    }

    override fun onMediaPlayState(playerAttribute: PlayerAttribute<*>, playState: Int) {
        Timber.e("playState = $playState")
        Timber.e("tempSaveVideoPath = " + playerAttribute.tempSaveVideoPath)
        // State 0 hides the pause and loading overlays and starts the three-minute idle timer.
        // State 2 only hides the loading. States 18 and 19 show the saved toast, and 18 also
        // copies the recorded file. Any other state cancels and drops the timer, so the next start
        // builds a new one.
        when (playState) {
            0 -> {
                binding.layPause.visibility = View.GONE
                startCountTimer()
                binding.layLoading.visibility = View.GONE
                binding.aviLoading.smoothToHide()
            }
            2 -> {
                hideLoading()
            }
            18 -> {
                Toaster.show(getString(R.string.saved))
                for (i in 0 until min(devInfo.cameraInfo.channelCount, playViews.size)) {
                    // tempSaveVideoPath is the path record() stored on the player attribute when
                    // recording began.
                    updateFileToDownloadDirectory(this, playerAttribute.tempSaveVideoPath)
                }
                startCountTimer()
            }
            19 -> {
                Toaster.show(getString(R.string.saved))
                startCountTimer()
            }
            else -> {
                countDownTimer?.cancel()
                countDownTimer = null
            }
        }
    }

    /**
     * Playback failures end the loading state. The one combination of msgId 5502 with errorId
     * 10000 is ignored and leaves the loading state unchanged.
     */
    override fun onFailed(playerAttribute: PlayerAttribute<*>?, msgId: Int, errorId: Int) {
        Timber.e("onFailed errorId = $errorId, msgId = $msgId")
        if (msgId == 5502 && errorId == 10000) {
            return
        }
        hideLoading()
        // The loading overlay is hidden a second time two seconds later on the main looper, so a
        // state change arriving right after the failure does not leave it on screen.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.layLoading.visibility = View.GONE
            binding.aviLoading.smoothToHide()
        }, 2000)
    }

    override fun onVideoBufferEnd(playerAttribute: PlayerAttribute<*>, msgContent: MsgContent) {
        val nres = 0
        // One thumbnail file per device iccid in the temp folder, taken from mediaManager's play
        // handle, so each new buffer end overwrites the previous picture of that device.
        val path =
            FileUtils.filePathFormat(App.PATH_DEVICE_TEMP + File.separator + devInfo.iccid + ".jpg")
        Timber.e("onVideoBufferEnd: $path")
        FunSDK.MediaGetThumbnail(mediaManager!!.playHandle, path, nres)
        // The second pane is set up only after video flows. A single-channel split cuts channel
        // 0's stream in two with splitScreen, while multi-channel cameras simply take the manager
        // for channel 1.
        if (screenType == 2 && devInfo.cameraInfo.channelCount == 1) {
            binding.mwPlay.showSingleWnd(0, false)
            splitScreen(playViews[1])
        } else if (screenType == 2 && devInfo.cameraInfo.channelCount > 1) {
            splitMonitorManager = monitorManagers[1]
        }
        // Clearing the flag first makes swapPlayHandle take its first branch. That branch sets the
        // flag back to true and applies the swapped view assignment again to the restarted stream.
        if (!ScreenUtils.isPortrait() && currentPicturePTZ) {
            currentPicturePTZ = false
            swapPlayHandle()
        }
        focusLayout()
        binding.layChangeFocus.visibility = View.VISIBLE
        binding.ivVolume.setImageResource(R.drawable.ic_volume_close)
        // The fold button only makes sense for the stacked portrait layout. isFold is set back to
        // false and its icon updated after each buffer end.
        if (screenType == 2 && ScreenUtils.isPortrait()) {
            binding.ivFold.visibility = View.VISIBLE
            if (isFold) {
                isFold = false
                binding.ivFold.setImageResource(R.drawable.ic_fold_rise)
            }
        } else {
            binding.ivFold.visibility = View.GONE
        }
        getDevInfo()
    }

    /**
     * Puts the lower half of channel 0's picture into a second pane for single-lens split cameras.
     * It creates a fish-eye corrected manager for key 1 on the given view, points both managers at
     * channel 0's play handle with complementary halves, and copies the video size and scale.
     * monitorManagers[0] must exist, which setData ensures.
     */
    fun splitScreen(playView: ViewGroup) {
        initMonitor(1, playView, true)
        splitMonitorManager = monitorManagers[1]
        splitMonitorManager?.devId = devInfo.iccid
        val mainMonitorPlayHandle = monitorManagers[0]!!
        val playHandle: Int = mainMonitorPlayHandle.playHandle

        // The split manager renders the region from top 1 to bottom 0.5 of the shared handle, and
        // the main manager below gets the region from 0.5 to 0.
        splitMonitorManager!!.splitScreen(
            playHandle,
            createSplitJson(0f, 1f, 1f, 0.5f),
            1
        )
        splitMonitorManager!!.playerAttribute.videoWidth =
            mainMonitorPlayHandle.playerAttribute.videoWidth
        splitMonitorManager!!.playerAttribute.videoHeight =
            mainMonitorPlayHandle.playerAttribute.videoHeight
        splitMonitorManager!!.playerAttribute.videoScale = mainMonitorPlayHandle.videoScale
        splitMonitorManager!!.setVideoFullScreen(false)
        // Both managers now draw the same play handle, which is why startMonitor and stopMonitor
        // only need to handle key 0 in this layout.
        mainMonitorPlayHandle.splitScreen(
            playHandle,
            createSplitJson(0f, 1f, 0.5f, 0f),
            1
        )
        mainMonitorPlayHandle.setVideoFullScreen(false)
    }

    private fun changePlayViewSize(screenType: Int) {
        val layoutParams = binding.mwPlay.layoutParams
        if (screenType == 2) {
            layoutParams.height = XUtils.getScreenWidth(this) * 18 / 16
        } else {
            layoutParams.height = XUtils.getScreenWidth(this) * 9 / 16
        }
        binding.mwPlay.layoutParams = layoutParams
    }

    /**
     * Swaps which stream appears in which pane and flips currentPicturePTZ. Both managers must
     * exist, or it returns at once. Any exception from the SDK calls is printed and swallowed, so
     * a failed swap can still leave the flag flipped.
     */
    fun swapPlayHandle() {
        if (splitMonitorManager == null) return
        if (mediaManager == null) return
        try {
            val mainMonitorPlayHandle: Int = splitMonitorManager!!.playHandle
            val splitPlayHandle = mediaManager!!.playHandle
            // For a single-channel camera the two handles are re-attached to each other's surfaces
            // with the half-regions reversed. Turning the flag on gives splitMonitorManager's
            // handle the 0.5 to 0 region and mediaManager's handle the 1 to 0.5 region, and
            // turning it off reverses that.
            if (!currentPicturePTZ) {
                currentPicturePTZ = true
                if (devInfo.cameraInfo.channelCount == 1) {
                    FunSDK.MediaAddPlayView(
                        mainMonitorPlayHandle,
                        splitMonitorManager!!.surfaceView,
                        createSplitJson(0f, 1f, 0.5f, 0f)
                    )
                    FunSDK.MediaAddPlayView(
                        splitPlayHandle,
                        mediaManager?.surfaceView,
                        createSplitJson(0f, 1f, 1f, 0.5f)
                    )
                } else {
                    // Multi-channel cameras let the SDK swap the two handles with a 500 argument
                    // in both directions, so calling this twice restores the original placement.
                    mediaManager?.swapPlayHandle(splitMonitorManager, 500)
                }
            } else {
                currentPicturePTZ = false
                if (devInfo.cameraInfo.channelCount == 1) {
                    FunSDK.MediaAddPlayView(
                        mainMonitorPlayHandle,
                        splitMonitorManager!!.surfaceView,
                        createSplitJson(0f, 1f, 1f, 0.5f)
                    )
                    FunSDK.MediaAddPlayView(
                        splitPlayHandle,
                        mediaManager?.surfaceView,
                        createSplitJson(0f, 1f, 0.5f, 0f)
                    )
                } else {
                    mediaManager?.swapPlayHandle(splitMonitorManager, 500)
                }
            }
            // The landscape PTZ pad appears only while the swapped stream is in the main pane and
            // the overlays are visible.
            if (currentPicturePTZ && this.binding.layVideoOperate.visibility == View.VISIBLE) {
                this.binding.viewPtzLand.visibility = View.VISIBLE
            } else {
                this.binding.viewPtzLand.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the play-view JSON that tells the SDK which part of the frame to render:
     * {"play_view":{"render_enable":true,"coord_vertices":{...}}}. For (0f, 1f, 0.5f, 0f) the
     * inner map holds left 0.0, right 1.0, top 0.5 and bottom 0.0. Key order can differ because
     * HashMap is used.
     */
    private fun createSplitJson(
        left: Float,
        right: Float,
        top: Float,
        bottom: Float,
    ): String? {
        val gson = Gson()
        val map = HashMap<String, Any>()
        map["left"] = left
        map["right"] = right
        map["top"] = top
        map["bottom"] = bottom
        val map2 = HashMap<String, Any>()
        map2["render_enable"] = true
        map2["coord_vertices"] = map
        val map3 = HashMap<String, Any>()
        map3.put("play_view", map2)
        return gson.toJson(map3)
    }

    private fun focusLayout() {
        // In the stacked portrait layout the zoom buttons are tied to both the top and bottom of
        // the player and placed 60% of the way down. Otherwise they hang from its top edge, and
        // the leftover bias has no effect once the bottom is unset.
        if (ScreenUtils.isPortrait() && screenType == 2) {
            val layoutParams =
                binding.layChangeFocus.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = R.id.mw_play
            layoutParams.bottomToBottom = R.id.mw_play
            layoutParams.verticalBias = 0.6f
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.layChangeFocus.layoutParams = layoutParams
        } else {
            val layoutParams =
                binding.layChangeFocus.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = R.id.mw_play
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.layChangeFocus.layoutParams = layoutParams
        }
    }

    override fun OnFunSDKResult(playerAttribute: PlayerAttribute<*>?, msg: Message?, msgContent: MsgContent?) {
        Timber.e("OnFunSDKResult = " + msg?.what)
        // Only result id 5513 is handled: it switches to the offline panel; every other result is
        // only logged.
        if (msg?.what == 5513) {
            offLine()
        }
    }

    /**
     * Shows the offline panel with the current time and stops the idle timer. Both click listeners
     * are set again on each call, replacing the previous ones.
     */
    private fun offLine() {
        binding.tvOfflineTime.text = TimeUtils.getCurTimeString()
        binding.layOffline.visibility = View.VISIBLE
        stopCountTimer()
        binding.tvOfflineHelp.setOnClickListener {
            OfflineHelpDialog(this@CameraMonitorActivity) {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("type", 13)
                intent.putExtra("id", devInfo.numbers)
                startActivity(intent)
            }.show()
        }
        // Refresh starts the streams again without a new login; the loading and play-state
        // callbacks then take over.
        binding.tvRefresh.setOnClickListener {
            binding.layOffline.visibility = View.GONE
            startMonitor()
        }
    }

    override fun onReport(devId: String?, stateType: String?, stateData: String?) {
        if (!StringUtils.isStringNULL(stateData)) {
            var jsonObj: JSONObject
            jsonObj = JSON.parseObject(stateData)
            // Only the battery part of a report is used. The charge icon shows when electable is
            // 1, and the fill bar is sized from percent: above 20 is green, 11 to 20 is yellow,
            // and 10 or less is red.
            if (jsonObj.containsKey("Dev.ElectCapacity")) {
                var object1 = jsonObj.getObject(
                    "Dev.ElectCapacity",
                    ElectCapacityBean::class.java
                )
                binding.ivBatteryCharge.visibility =
                    if (object1.electable == 1) View.VISIBLE else View.GONE
                val layoutParams =
                    binding.ivBattery.layoutParams as FrameLayout.LayoutParams
                // Example: at a density of 3, dp2px(18f) is 54 px, and percent 45 gives 54 * 45 /
                // 100 = 24 px after integer division.
                layoutParams.width = ConvertUtils.dp2px(18f) * object1.percent / 100
                layoutParams.height = ConvertUtils.dp2px(8f)
                layoutParams.setMargins(ConvertUtils.dp2px(2f), 0, 0, 0)
                if (object1.percent > 20) {
                    binding.ivBattery.background =
                        AppCompatResources.getDrawable(this, R.color.color_battery_green)
                } else if (object1.percent > 10) {
                    binding.ivBattery.background =
                        AppCompatResources.getDrawable(this, R.color.color_battery_yellow)
                } else {
                    binding.ivBattery.background =
                        AppCompatResources.getDrawable(this, R.color.color_battery_red)
                }
                binding.layBattery.visibility = View.VISIBLE
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Timber.e("onConfigurationChanged$newConfig")
        Timber.e("onConfigurationChanged" + resources.configuration.orientation)
        // This runs only when the activity handles orientation changes itself instead of being
        // recreated. Landscape hides the title, bottom panel and tool fragments, shows the
        // landscape PTZ pad, and stretches the player to fill the screen. For split cameras it
        // also moves the second stream into the picture-in-picture window.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // For split cameras pipPlayView rebinds the views first, and the swap then runs with
            // currentPicturePTZ false from portrait, so landscape starts with the flag set to
            // true.
            if (screenType == 1) {
                mediaManager?.setVideoFullScreen(false)
            } else if (screenType == 2) {
                //画中画 全屏显示
                pipPlayView()
                swapPlayHandle()
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init()

            binding.tvTitle.visibility = View.GONE
            binding.ivMore.visibility = View.GONE
            binding.ivFold.visibility = View.GONE
            binding.layBottom.visibility = View.GONE
            binding.viewHorizontal.visibility = View.VISIBLE
            binding.viewPtzLand.visibility = View.VISIBLE
            val layoutParams =
                binding.ivSignal.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = ConvertUtils.dp2px(70f)
            binding.ivSignal.layoutParams = layoutParams
            binding.ivToggleScreen.setImageResource(R.drawable.ic_small_screen)

            binding.guideline.setGuidelineBegin(XUtils.getScreenWidth(this))

            removeFragment()

            // The portrait size must be read before the params become MATCH_PARENT, because the
            // portrait branch restores exactly these two values.
            portraitWidth = binding.mwPlay.width
            portraitHeight = binding.mwPlay.height
            val fullScreenViewParams = binding.mwPlay.layoutParams
            fullScreenViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            fullScreenViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT //切换为横屏全屏显示
            binding.mwPlay.requestLayout()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Returning to portrait rebuilds the two stacked windows. A single lens puts the main
            // half in window 0 and the split half in window 1. Multi-lens cameras put channel 0 in
            // window 1 again, as setData did.
            currentPicturePTZ = false
            if (screenType == 1) {
                mediaManager?.setVideoFullScreen(false)
            } else if (screenType == 2) {
                //恢复分屏
                binding.layPipPlay.visibility = View.GONE
                playViews = binding.mwPlay.setViewCount(2, 1)
                if (devInfo.cameraInfo.channelCount == 1) {
                    changePlayView(playViews[0], playViews[1])
                } else {
                    changePlayView(playViews[1], playViews[0])
                }
            }

            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init()

            binding.tvTitle.visibility = View.VISIBLE
            binding.ivMore.visibility = View.VISIBLE
            binding.layBottom.visibility = View.VISIBLE
            if (screenType == 2) {
                binding.ivFold.visibility = View.VISIBLE
            }
            binding.viewHorizontal.visibility = View.GONE
            binding.viewPtzLand.visibility = View.GONE
            val layoutParams =
                binding.ivSignal.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = 0
            binding.ivSignal.layoutParams = layoutParams
            binding.ivToggleScreen.setImageResource(R.drawable.ic_full_screen)

            // If landscape was never entered here, portraitWidth and portraitHeight are still 0
            // and the player collapses; normally they hold the size saved when landscape began.
            binding.guideline.setGuidelineBegin(portraitHeight)

            val smallScreenViewParams = binding.mwPlay.layoutParams
            smallScreenViewParams.width = portraitWidth
            smallScreenViewParams.height = portraitHeight
            binding.mwPlay.requestLayout()
        }
        // Runs after either branch because the zoom button placement depends on the new
        // orientation and on screenType.
        focusLayout()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 画中画
     */
    private fun pipPlayView() {
        // Replaces playViews with two single windows, the full-screen player and the small
        // picture-in-picture player, so the per-channel loops still cover two panes after
        // rotation.
        binding.layPipPlay.visibility = View.VISIBLE
        playViews = arrayOf(
            binding.mwPlay.setViewCount(1)[0],
            binding.mwPipPlay.setViewCount(1)[0]
        )
        changePlayView(playViews[0], playViews[1])
        binding.mwPipPlay.setOnMultiWndListener(object : MultiWinLayout.OnMultiWndListener {
            override fun isDisableToChangeWndSize(i: Int): Boolean {
                return false
            }

            override fun onFling(
                view: View?,
                motionEvent: MotionEvent?,
                motionEvent1: MotionEvent?,
                v: Float,
                v1: Float,
            ) {
            }

            override fun onTouchEvent(i: Int, motionEvent: MotionEvent?): Boolean {
                return false
            }

            override fun onSingleWnd(
                i: Int,
                motionEvent: MotionEvent?,
                b: Boolean,
            ): Boolean {
                return false
            }

            override fun onSelectedWnd(
                i: Int,
                motionEvent: MotionEvent?,
                b: Boolean,
            ): Boolean {
                return false
            }

            override fun onSingleTapUp(
                i: Int,
                motionEvent: MotionEvent?,
                b: Boolean,
            ): Boolean {
                // Checks requestedOrientation, which the toggle button sets, rather than the
                // actual configuration. In any other case the tap is reported as handled and
                // nothing is swapped.
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    swapPlayHandle()
                } else {
                    return true
                }
                return false
            }

            override fun onLongPress(view: View?, motionEvent: MotionEvent?) {
            }

            override fun onSingleTapConfirmed(
                i: Int,
                motionEvent: MotionEvent?,
                b: Boolean,
            ): Boolean {
                return false
            }

            override fun onDoubleTap(view: View?, motionEvent: MotionEvent?): Boolean {
                return false
            }
        })
    }

    private fun changePlayView(playViewOne: ViewGroup, playViewTwo: ViewGroup) {
        if (mediaManager != null) {
            // A single lens shows the lower half of the shared stream in the main view and the
            // upper half in the second view. Multi-lens cameras render each stream's full frame
            // from top 1 to bottom 0. A null manager is skipped.
            if (devInfo.cameraInfo.channelCount == 1) {
                mediaManager!!.changePlayView(
                    playViewOne,
                    createSplitJson(0f, 1f, 0.5f, 0f)
                )
            } else {
                mediaManager!!.changePlayView(
                    playViewOne,
                    createSplitJson(0f, 1f, 1f, 0f)
                )
            }
        }
        if (splitMonitorManager != null) {
            if (devInfo.cameraInfo.channelCount == 1) {
                splitMonitorManager!!.changePlayView(
                    playViewTwo,
                    createSplitJson(0f, 1f, 1f, 0.5f)
                )
            } else {
                splitMonitorManager!!.changePlayView(
                    playViewTwo,
                    createSplitJson(0f, 1f, 1f, 0f)
                )
            }
        }
    }

    private fun commonClick() {
        binding.ivReturn.setOnClickListener(this)
    }

    /**
     * Called on every successful login; setting the same listeners again replaces the old ones, so
     * repeated logins do not stack handlers.
     */
    private fun click() {
        binding.ivMore.setOnClickListener(this)
        binding.viewPtz.setOnPtzViewListener(this)
        binding.viewPtzLand.setOnPtzViewListener(this)
        binding.ivIntercom.setOnClickListener(this)
        binding.ivVolume.setOnClickListener(this)
        binding.ivScreenshot.setOnClickListener(this)
        binding.ivVideoRecord.setOnClickListener(this)
        binding.ivDefinition.setOnClickListener(this)
        binding.ivToggleScreen.setOnClickListener(this)
        binding.ivFold.setOnClickListener(this)
        binding.layReplay.setOnClickListener(this)
        binding.tvRecharge.setOnClickListener(this)
        binding.ivFocusAdd.setOnClickListener(this)
        binding.ivFocusSub.setOnClickListener(this)
        binding.layDeviceInfo.setOnClickListener(this)
        binding.layCloudStorage.setOnClickListener(this)
        binding.layElderlyCare.setOnClickListener(this)
        binding.layOutdoorSecurity.setOnClickListener(this)
        binding.tvToolBox.setOnClickListener(this)
        binding.tvAi.setOnClickListener(this)
        binding.tvPlayback.setOnClickListener(this)
        binding.tvAlarmMessage.setOnClickListener(this)
        binding.tvCloudStorage.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.ivReturn) {
            onBackPressed()
        } else if (v == binding.ivMore) {
            // msgType 1 blocks the settings screen and shows the expiration dialog instead; the
            // same check guards the AI, elderly care, outdoor security and tool box entries.
            if (devInfo.msgType == 1) {//过期
                TrafficExpirationDialog(this, devInfo.numbers).show()
            } else {
                val intent = Intent(this@CameraMonitorActivity, SettingActivity::class.java)
                intent.putExtra("devId", mediaManager?.devId)
                intent.putExtra("devInfo", devInfo)
                startActivity(intent)
            }
        } else if (v == binding.ivIntercom) {
            // Talking needs the microphone permission. Starting a talk closes the speaker sound if
            // it was on, and ending it opens the sound again. isOpenVoiceBySound is not changed
            // during the talk, so it keeps the user's choice.
            PermissionUtils.checkPermission(this, object : PermissionUtils.OnRequestCallback {
                override fun requestSuccess() {
                    if (isOpenIntercom) {
                        mediaManager?.destroyTalk()
                        binding.ivIntercom.setImageResource(R.drawable.ic_monitor_intercom_nor)
                        if (isOpenVoiceBySound) {
                            mediaManager?.openVoiceBySound()
                            binding.ivVolume.setImageResource(R.drawable.ic_volume_open)
                        }
                        isOpenIntercom = false
                    } else {
                        mediaManager?.startTalkByDoubleDirection(
                            this@CameraMonitorActivity,
                            true
                        )
                        binding.ivIntercom.setImageResource(R.drawable.ic_monitor_voice_sel_land)
                        if (isOpenVoiceBySound) {
                            mediaManager?.closeVoiceBySound()
                            binding.ivVolume.setImageResource(R.drawable.ic_volume_close)
                        }
                        isOpenIntercom = true
                    }
                }
            }, listOf(Manifest.permission.RECORD_AUDIO))
        } else if (v == binding.ivVolume) {
            if (isOpenVoiceBySound) {
                mediaManager?.closeVoiceBySound()
                binding.ivVolume.setImageResource(R.drawable.ic_volume_close)
                isOpenVoiceBySound = false
            } else {
                mediaManager?.openVoiceBySound()
                binding.ivVolume.setImageResource(R.drawable.ic_volume_open)
                isOpenVoiceBySound = true
            }
        } else if (v == binding.ivVideoRecord) {
            // Stopping a recording ends it on every played channel. The saved toast and the file
            // copy come later through onMediaPlayState states 18 and 19.
            if (isVideoRecording) {
                secondTimerUtil.stop()
                secondTimerUtil.reset()
                val minCountryPlay = min(devInfo.cameraInfo.channelCount, playViews.size)
                for (i in 0 until minCountryPlay) {
                    val monitorManager: MonitorManager = monitorManagers[i]!!
                    FunSDK.MediaStopRecord(monitorManager.playHandle, 0)
                }
                binding.layRecord.visibility = View.GONE
                binding.ivVideoRecord.setImageResource(R.drawable.ic_monitor_video_record_nor)
                isVideoRecording = false
            } else {
                // Below Android 10 the storage write permission is requested first; from Android
                // 10 on, recording starts directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    PermissionUtils.checkPermission(
                        this,
                        object : PermissionUtils.OnRequestCallback {
                            override fun requestSuccess() {
                                record()
                            }
                        },
                        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
                } else {
                    record()
                }
            }
        } else if (v == binding.ivScreenshot) {
            Timber.e("getMediaPath = " + PathUtils.getMediaPath(this))
            Timber.e("PATH_PHOTO = " + App.PATH_PHOTO)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                PermissionUtils.checkPermission(
                    this,
                    object : PermissionUtils.OnRequestCallback {
                        override fun requestSuccess() {
                            // One snapshot per played channel, each saved under a path built from
                            // the iccid and the channel index, so a two-lens camera writes two
                            // files.
                            for (i in 0 until min(
                                devInfo.cameraInfo.channelCount,
                                playViews.size
                            )) {
                                val picturePath = CameraSavePathUtils.getImageSavePath(
                                    this@CameraMonitorActivity,
                                    devInfo.iccid,
                                    i
                                )
                                var monitorManager: MonitorManager = monitorManagers[i]!!
                                FunSDK.MediaSnapImage(
                                    monitorManager.playHandle,
                                    picturePath,
                                    0
                                )
                            }
                        }
                    },
                    listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            } else {
                for (i in 0 until min(devInfo.cameraInfo.channelCount, playViews.size)) {
                    val picturePath = CameraSavePathUtils.getImageSavePath(
                        this@CameraMonitorActivity,
                        devInfo.iccid,
                        i
                    )
                    var monitorManager: MonitorManager = monitorManagers[i]!!
                    FunSDK.MediaSnapImage(monitorManager.playHandle, picturePath, 0)
                }
            }
        } else if (v == binding.ivDefinition) {
            // Switching quality is refused during a talk or a recording, because both would be cut
            // by the restart below.
            if (isOpenIntercom) {
                Toaster.show(getString(R.string.in_intercom))
                return
            }
            if (isVideoRecording) {
                Toaster.show(getString(R.string.in_recording))
                return
            }
            // Based on mediaManager's current type, every played channel is switched between
            // stream types 1 and 0 and then restarted. The button icon follows the new type.
            if (mediaManager != null && mediaManager!!.streamType == 1) {
                val minCountryPlay = min(devInfo.cameraInfo.channelCount, playViews.size)
                for (i in 0 until minCountryPlay) {
                    val monitorManager = monitorManagers[i] ?: continue
                    monitorManager.setStreamType(0)
                }
                binding.ivDefinition.setImageResource(R.drawable.ic_definition_chaoqing)
                stopMonitor()
                startMonitor()
            } else if (mediaManager != null && mediaManager!!.streamType == 0) {
                val minCountryPlay = min(devInfo.cameraInfo.channelCount, playViews.size)
                for (i in 0 until minCountryPlay) {
                    val monitorManager = monitorManagers[i] ?: continue
                    monitorManager.setStreamType(1)
                }
                binding.ivDefinition.setImageResource(R.drawable.ic_definition_gaoqing)
                stopMonitor()
                startMonitor()
            }
        } else if (v == binding.ivToggleScreen) {
            if (ScreenUtils.isLandscape()) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                // Unfolds first by clicking the fold button, so the guideline is back at full
                // player height before the layout goes landscape.
                if (isFold) {
                    binding.ivFold.performClick()
                }
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        } else if (v == binding.layReplay) {
            binding.layPause.visibility = View.GONE
            startMonitor()
        } else if (v == binding.tvRecharge) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("type", 13)
            intent.putExtra("id", devInfo.numbers)
            startActivity(intent)
        } else if (v == binding.ivFold) {
            Timber.e("guideline = ${binding.guideline}")
            // Folding moves the guideline to half the player height so the controls slide up. For
            // example, a 1215 px player folds to 607. Unfolding moves it back to the full height.
            if (isFold) {
                isFold = false
                binding.ivFold.setImageResource(R.drawable.ic_fold_rise)
                binding.guideline.setGuidelineBegin(binding.mwPlay.height)
                binding.viewPtz.requestLayout()
            } else {
                isFold = true
                binding.ivFold.setImageResource(R.drawable.ic_fold_decline)
                binding.guideline.setGuidelineBegin(binding.mwPlay.height / 2)
                binding.viewPtz.requestLayout()
            }
        } else if (v == binding.ivFocusAdd) {
            Timber.e("mediaManager?.videoScale ${mediaManager?.videoScale}")
            if (screenType == 1) {
                // Digital zoom on the main stream, one step per tap, stopping at 5: scale 1
                // becomes 2, and so on until 4 becomes 5. After that, taps do nothing.
                val scale = if (videoScale == 1.0F && mediaManager != null) {
                    mediaManager?.scale
                } else {
                    videoScale
                }
                if (scale == null || scale >= 5) {
                    return
                }
                mediaManager?.setScale(scale + 1)
            } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && !currentPicturePTZ) {
                // Landscape entered with the button and without the swapped stream zooms
                // mediaManager the same way.
                val scale = if (videoScale == 1.0F && mediaManager != null) {
                    mediaManager?.scale
                } else {
                    videoScale
                }
                if (scale == null || scale >= 5) {
                    return
                }
                mediaManager?.setScale(scale + 1)
            } else {
                // Split portrait or swapped landscape: if the device config reports no multi-lens
                // zoom support (including when no config was received), digital zoom applies to
                // mediaManager while currentPicturePTZ is set and to splitMonitorManager
                // otherwise. Nothing happens if there is no split manager.
                val isSupportScaleTwoLens = (systemFunctionBean?.OtherFunction
                    ?: null)?.SupportScaleTwoLens != null && (systemFunctionBean?.OtherFunction
                    ?: null)?.SupportScaleTwoLens!!
                val isSupportScaleThreeLens = (systemFunctionBean?.OtherFunction
                    ?: null)?.SupportScaleThreeLens != null && (systemFunctionBean?.OtherFunction
                    ?: null)?.SupportScaleThreeLens!!
                if (!isSupportScaleTwoLens && !isSupportScaleThreeLens) {
                    if (splitMonitorManager != null) {
                        if (currentPicturePTZ) {
                            val scale = if (videoScale == 1.0F && mediaManager != null) {
                                mediaManager?.scale
                            } else {
                                videoScale
                            }
                            if (scale == null || scale >= 5) {
                                return
                            }
                            mediaManager?.setScale(scale + 1)
                        } else {
                            val scale = if (pipVideoScale == 1.0F) {
                                splitMonitorManager?.scale
                            } else {
                                pipVideoScale
                            }
                            if (scale == null || scale >= 5) {
                                return
                            }
                            splitMonitorManager?.setScale(scale + 1)
                        }
                    }
                    return
                }
                //支持多镜头缩放时通过云台指令变焦
                val ptzCtrlInfoBean = PtzCtrlInfoBean()
                ptzCtrlInfoBean.devId = mediaManager?.devId
                // Command 9 is sent only once, with no stop command and no speed, so the device
                // itself decides how long this zoom runs.
                ptzCtrlInfoBean.ptzCommandId = 9
                DeviceManager.getInstance().devPTZControl(ptzCtrlInfoBean, null)
            }
        } else if (v == binding.ivFocusSub) {
            if (screenType == 1) {
                val scale = if (videoScale == 1.0F && mediaManager != null) {
                    mediaManager?.scale
                } else {
                    videoScale
                }
                // Zooming out floors at 1.0: scale 3 becomes 2, scale 1.5 becomes 1.0 because 1.5
                // - 1 is below 1, and scale 1.0 or less changes nothing.
                if (scale == null || scale <= 1.0f) {
                    return
                }
                if (scale - 1.0f < 1) {
                    mediaManager?.setScale(1.0f)
                } else {
                    mediaManager?.setScale(scale - 1)
                }
            } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && !currentPicturePTZ) {
                val scale = if (videoScale == 1.0F && mediaManager != null) {
                    mediaManager?.scale
                } else {
                    videoScale
                }
                if (scale == null || scale <= 1.0f) {
                    return
                }
                if (scale - 1.0f < 1) {
                    mediaManager?.setScale(1.0f)
                } else {
                    mediaManager?.setScale(scale - 1)
                }
            } else {
                val isSupportScaleTwoLens = (systemFunctionBean?.OtherFunction
                    ?: null)?.SupportScaleTwoLens != null && (systemFunctionBean?.OtherFunction
                    ?: null)?.SupportScaleTwoLens!!
                val isSupportScaleThreeLens = (systemFunctionBean?.OtherFunction
                    ?: null)?.SupportScaleThreeLens != null && (systemFunctionBean?.OtherFunction
                    ?: null)?.SupportScaleThreeLens!!
                // Same choice of target as the zoom-in branch; multi-lens devices get PTZ command
                // 8 instead.
                if (!isSupportScaleTwoLens && !isSupportScaleThreeLens) {
                    if (splitMonitorManager != null) {
                        if (currentPicturePTZ) {
                            val scale = if (videoScale == 1.0F && mediaManager != null) {
                                mediaManager?.scale
                            } else {
                                videoScale
                            }
                            if (scale == null || scale <= 1.0f) {
                                return
                            }
                            if (scale - 1.0f < 1) {
                                mediaManager?.setScale(1.0f)
                            } else {
                                mediaManager?.setScale(scale - 1)
                            }
                        } else {
                            val scale = if (pipVideoScale == 1.0F) {
                                splitMonitorManager?.scale
                            } else {
                                pipVideoScale
                            }
                            if (scale == null || scale <= 1.0f) {
                                return
                            }
                            if (scale - 1.0f < 1) {
                                splitMonitorManager?.setScale(1.0f)
                            } else {
                                splitMonitorManager?.setScale(scale - 1)
                            }
                        }
                    }
                    return
                }
                //支持多镜头缩放时通过云台指令变焦
                val ptzCtrlInfoBean = PtzCtrlInfoBean()
                ptzCtrlInfoBean.devId = mediaManager?.devId
                ptzCtrlInfoBean.ptzCommandId = 8
                DeviceManager.getInstance().devPTZControl(ptzCtrlInfoBean, null)
            }
        } else if (v == binding.tvToolBox) {
            supportFragmentManager.beginTransaction()
            // A tool box that is already showing is left in place; otherwise a new one for the
            // current devInfo replaces the tool_box container.
            if (toolBoxFragment != null && toolBoxFragment!!.contentViewVisible()) {
                return
            }
            // The new instance is stored, so removeFragment later hides this one and not an
            // earlier copy.
            toolBoxFragment = ToolBoxFragment().newInstance(devInfo)
            replaceFragment(toolBoxFragment!!)
        } else if (v == binding.tvAi) {
            if (devInfo.msgType == 1) {//过期
                TrafficExpirationDialog(this, devInfo.numbers).show()
            } else {
                val intent = Intent(this@CameraMonitorActivity, AIIntelligentActivity::class.java)
                intent.putExtra("devId", devInfo.iccid)
                intent.putExtra("devInfo", devInfo)
                startActivity(intent)
            }
        } else if (v == binding.tvPlayback) {
            // recordType 1 is passed through unchanged; its handling lives in the playback screen.
            val intent = Intent(this@CameraMonitorActivity, CameraPlaybackActivity::class.java)
            intent.putExtra("devId", devInfo.iccid)
            intent.putExtra("devInfo", devInfo)
            intent.putExtra("recordType", 1)
            startActivity(intent)
        } else if (v == binding.tvAlarmMessage) {
            val intent = Intent(this@CameraMonitorActivity, AlarmActivity::class.java)
            intent.putExtra("devId", devInfo.iccid)
            intent.putExtra("deviceNo", devInfo.numbers)
            startActivity(intent)
        } else if (v == binding.tvCloudStorage || v == binding.layCloudStorage) {
            cloud(devInfo)
        } else if (v == binding.layElderlyCare) {
            if (devInfo.msgType == 1) {//过期
                TrafficExpirationDialog(this, devInfo.numbers).show()
            } else {
                if (elderlyCareUrl.isNotEmpty()) {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("url", elderlyCareUrl)
                    startActivity(intent)
                }
            }
        } else if (v == binding.layOutdoorSecurity) {
            if (devInfo.msgType == 1) {//过期
                TrafficExpirationDialog(this, devInfo.numbers).show()
            } else {
                if (outdoorSecurityUrl.isNotEmpty()) {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("url", outdoorSecurityUrl)
                    startActivity(intent)
                }
            }
        } else if (v == binding.layDeviceInfo) {
            val intent = Intent(this@CameraMonitorActivity, DeviceInfoActivity::class.java)
            intent.putExtra("deviceInfo", devInfo)
            startActivity(intent)
        }
    }

    /**
     * Acts only for expired devices (msgType 1) by showing the expiration dialog; any other
     * msgType does nothing here.
     */
    private fun cloud(model: DeviceModel) {
        scopeNetLife {
            if (model.msgType == 1) {//过期
                TrafficExpirationDialog(this@CameraMonitorActivity, model.numbers).show()
            }
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.tool_box, fragment)
        // Adds the replace to the back stack, while the tool panels opened from it in
        // toolBoxFragment are not added.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * Called on pause and when turning to landscape. The tool box is only hidden and keeps its
     * state, while the three tool panels are removed and must be created again.
     */
    fun removeFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (toolBoxFragment != null) {
            fragmentTransaction.hide(toolBoxFragment!!)
        }
        if (detectTrackFragment != null) {
            fragmentTransaction.remove(detectTrackFragment!!)
        }
        if (soundLightAlarmFragment != null) {
            fragmentTransaction.remove(soundLightAlarmFragment!!)
        }
        if (locationFragment != null) {
            fragmentTransaction.remove(locationFragment!!)
        }
        fragmentTransaction.commit()
    }

    override fun onToolBoxClick(type: Int) {
        if (devInfo.msgType == 1) {//过期
            TrafficExpirationDialog(this, devInfo.numbers).show()
            return
        }
        // Types 1 to 4 open detect-track, sound-light alarm and the location panel in two modes;
        // other types do nothing. Each opening replaces whatever panel lay_tools held.
        when (type) {
            1 -> {
                detectTrackFragment = DetectTrackFragment().newInstance(devInfo)
                toolBoxFragment(detectTrackFragment!!)
            }
            2 -> {
                soundLightAlarmFragment = SoundLightAlarmFragment().newInstance(devInfo)
                toolBoxFragment(soundLightAlarmFragment!!)
            }
            3 -> {
                locationFragment = LocationFragment().newInstance(
                    devInfo, TYPE_LOCATION_COLLECTION
                )
                toolBoxFragment(locationFragment!!)
            }
            4 -> {
                locationFragment = LocationFragment().newInstance(
                    devInfo, TYPE_LOCATION_TOUR
                )
                toolBoxFragment(locationFragment!!)
            }
        }
    }

    /**
     * Plain replace without a back stack entry, so the previous tool panel is discarded.
     */
    private fun toolBoxFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.lay_tools, fragment)
        fragmentTransaction.commit()
    }

    private fun record() {
        secondTimerUtil.start()
        secondTimerUtil.setOnTickListener { second ->
            Timber.e("SecondTimerUtil: second = $second")
            // The record dot blinks once per second, visible on even seconds and hidden on odd
            // ones. The time text is built from the seconds converted to milliseconds.
            if (second % 2 == 0L) {
                binding.ivRecord.visibility = View.VISIBLE
            } else {
                binding.ivRecord.visibility = View.INVISIBLE
            }
            binding.tvRecordTime.setText(TimeUtils.stringForTime(second * 1000))
        }
        //获取视频缓存地址
        for (i in 0 until min(devInfo.cameraInfo.channelCount, playViews.size)) {
            val filePath = CameraSavePathUtils.getRecordSavePath(
                this@CameraMonitorActivity,
                devInfo.iccid,
                i
            )
            // The path is kept on the player attribute so that onMediaPlayState state 18 can copy
            // this same file when the recording is saved.
            monitorManagers[i]?.playerAttribute?.tempSaveVideoPath = filePath
            val monitorManager = monitorManagers[i]!!
            FunSDK.MediaStartRecord(
                monitorManager.playHandle,
                filePath,
                0
            )
        }
        binding.layRecord.visibility = View.VISIBLE
        binding.ivVideoRecord.setImageResource(R.drawable.ic_monitor_video_sel_land)
        Toaster.show(getString(R.string.start_recording))
        isVideoRecording = true
    }

    override fun onPtzDirection(direction: Int, isStop: Boolean) {
        Timber.e("setOnPtzViewListener: direction = $direction stop =$isStop")
        var directionPtz = direction
        // When mirrorOperation is false the pad's 2 and 3 are swapped, and when it is true they
        // pass unchanged. For example, direction 2 with both flags off is sent as 3.
        if (!AppConfig.mirrorOperation) {
            directionPtz = when (direction) {
                2 -> 3
                3 -> 2
                else -> direction
            }
        }
        // Flip swaps 0 and 1 based on the pad's original direction, and leaves other values as the
        // mirror step set them.
        if (AppConfig.flipOperation) {
            directionPtz = when (direction) {
                0 -> 1
                1 -> 0
                else -> directionPtz
            }
        }
        val ptzCtrlInfoBean = PtzCtrlInfoBean()
        ptzCtrlInfoBean.devId = mediaManager?.devId
        ptzCtrlInfoBean.ptzCommandId = directionPtz
        ptzCtrlInfoBean.isStop = isStop
        ptzCtrlInfoBean.speed = AppConfig.devSpeed

        DeviceManager.getInstance().devPTZControl(ptzCtrlInfoBean, null)
    }

    private fun viewAnimator(view: View) {
        val mShowAnimator =
            ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0f)
        mShowAnimator.duration = 300
        mShowAnimator.start()
        view.visibility = View.VISIBLE
    }

    /**
     * 开始计时
     */
    private fun startCountTimer() {
        // Three minutes of live view with no touch stop all channels and show the pause panel,
        // whose replay button restarts them. One timer is reused, and calling start() again counts
        // the full three minutes from now.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(3 * 60 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Timber.e("onTick: $millisUntilFinished")
                }

                override fun onFinish() {
                    stopMonitor()
                    binding.layPause.visibility = View.VISIBLE
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Only cancels: the object is kept, so the next startCountTimer starts the same timer over
     * again.
     */
    private fun stopCountTimer() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }

    /**
     * Null until the first startCountTimer call, and set back to null by play states outside 0, 2,
     * 18 and 19.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_MOVE -> {}
            // Any final finger lift anywhere on the screen restarts the idle countdown, unless the
            // device is expired; down and move events change nothing.
            MotionEvent.ACTION_UP -> {
                if (devInfo.msgType != 1) {
                    stopCountTimer()
                    startCountTimer()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Other screens send actions here: delete and restart close this screen, recharge reloads the
     * device record through getDevDate, and a rename updates both devInfo and the title.
     */
    override fun eventBus(intent: Intent?) {
        super.eventBus(intent)
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.action)) {
                when (intent.action) {
                    "DEVICE_DELETE",
                    "DEVICE_RESTART",
                        -> {
                        finish()
                    }

                    "CAMERA_RECHARGE" -> {
                        getDevDate(true)
                    }

                    "CHANGE_CAMERA_NAME_SUCCESS" -> {
                        val devName = intent.getStringExtra("dev_name")
                        Timber.e("eventbus devName = $devName")
                        if (devName != null){
                            devInfo.nickName = devName
                            binding.tvTitle.text = devName
                        }
                    }

                }
            }
        }

    }

    override fun onBackPressed() {
        if (ScreenUtils.isLandscape()) {
            ScreenOrientationManager.getInstance().portraitScreen(this, true)
        } else {
            // Leaving from portrait opens the main screen first, unless the intent's type extra is
            // "message"; in landscape the back key only turns the screen to portrait.
            if(intent.getStringExtra("type") != "message"){
                startActivity(Intent(this@CameraMonitorActivity, MainActivity::class.java))
            }
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.e("push monitor onPause")
        isActivityPause = true
        // isActivityPause set here lets onResume skip reloading when no onStop followed, and the
        // tool panels are cleared in both cases.
        removeFragment()
    }

    override fun onStop() {
        super.onStop()
        Timber.e("push monitor onStop")
        isActivityStop = true
        // Playback and the idle timer stop here; onResume then takes the reload path because
        // isActivityStop is now true.
        stopMonitor()
        stopCountTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCountTimer()
        // A talk still open is ended before the players are destroyed.
        if (mediaManager != null && mediaManager!!.isTalking()) {
            mediaManager!!.destroyTalk()
        }
        // Each manager is destroyed and released, and the map is emptied, so later calls through
        // monitorManagers find no players.
        for (monitorManager in monitorManagers.values) {
            monitorManager.destroyPlay()
            monitorManager.release()
        }
        monitorManagers.clear()
        ScreenOrientationManager.getInstance().release(this)
        // Only low-power devices are logged out here; they were also the only ones that started
        // the state report stream.
        if (DevDataCenter.getInstance().isLowPowerDev(devInfo.iccid)) {
            Timber.e("onDestroy isLowPowerDev")
            DeviceManager.getInstance().logoutDev(devInfo.iccid)
        }
        devReportManager?.release()
        secondTimerUtil.stop()
        secondTimerUtil.reset()
    }

    /**
     * Required by the media listener interfaces; play button clicks and rate or time updates cause
     * no action on this screen.
     */
    override fun onPlayStateClick(btn: View?) {

    }

    override fun onShowRateAndTime(
        playerAttribute: PlayerAttribute<*>?,
        isShowRate: Boolean,
        date: String?,
        rate: Long,
    ) {
    }
}
