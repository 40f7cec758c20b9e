/*
 * Shows live video from one camera through ZtAppSdk's device control manager, with talk, audio,
 * recording, snapshots, resolution switching, zoom and pan-tilt controls. Each onResume starts a
 * chain: the view model loads device info, the observers check msgType and the dormancy flag, and
 * startPlay runs only when msgType is not 1 and the device is not asleep. A successful start
 * unmutes and then toggles audio, takes a cover snapshot, starts a 3-minute idle timer and
 * attaches the player control listeners. The flags isPlay, isTalking, isRecording and isAudio gate
 * each other: mute, talk and record refuse while not playing, and quality switching refuses during
 * talk or recording. Rotation re-sizes the one or two video views, and onPause ends talk and stops
 * the stream.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.pelvatix.library_core.ZtAppSdk
import com.pelvatix.library_core.callback.IIntCallback
import com.pelvatix.library_core.callback.IResultCallback
import com.pelvatix.library_core.logger.ZtLog
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes
import com.pelvatix.library_core.utils.CameraModelHelp
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.camera.adapter.MonitorPagerAdapter
import com.cytaza.xingfenqinxuan.camerashiyun.fragment.PtzFragment
import com.cytaza.xingfenqinxuan.camerashiyun.fragment.ToolsFragment
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraMonitorShiyunBinding
import com.cytaza.xingfenqinxuan.dialog.OfflineHelpDialog
import com.cytaza.xingfenqinxuan.dialog.TrafficExpirationDialog
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.cytaza.xingfenqinxuan.util.TimeUtils
import com.manager.ScreenOrientationManager

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import timber.log.Timber

/**
 * Acts as its own click listener, so onClick tells views apart by comparing them with binding
 * fields.
 */
class ShiYunCameraMonitorActivity : BaseActivity<ActivityCameraMonitorShiyunBinding>(),
    View.OnClickListener {
    /**
     * Screen size in pixels, read once in onCreate and reused on every rotation; portrait sizes
     * come from the width, landscape dual-channel sizes from the height.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * Device passed in by the launching Intent; the same reference is handed to the view model,
     * and zoomVideo and switchStreamQuality dereference it with !!.
     */
    internal var cameraModel: GetDeviceListRes.CameraModel? = null

    /**
     * True when either the flow-based or the plain double-screen check in CameraModelHelp passes;
     * it chooses between the stacked two-view sizes and the single-view sizes.
     */
    private var isDoubleScreen: Boolean = false

    // 是否正在播放
    var isPlay = false

    // 是否开启声音
    internal var isAudio = false

    // 是否正在对讲
    var isTalking = false

    // 是否录像
    private var isRecording = false

    // 是否收起控制杆
    private var isFold = false

    private var deviceNo = ""

    // 是否高清
    internal var isHighQuality = true

    /**
     * Current resolution value, set by the device report observer or by ResolutionChangeCallback;
     * the label shows 2, 1 and any other value as three tiers, and switchStreamQuality picks the
     * next value from it.
     */
    internal var change_resolution = 1

    /**
     * Zoom factor applied to rlPlaySmall, kept within 1 to 5 by zoomVideo.
     */
    private var videoScale = 1f

    // 是否开启警笛
    private var isDriveOpen = false

    private lateinit var viewModel: ShiYunCameraViewModel

    //是否正在录像
    private var isRunning = false
    //是否请求修改分辨率
    private var isProgress = false
    /**
     * startTime is the wall-clock start of the current recording and elapsedTime is now minus
     * startTime, recomputed on each tick.
     */
    private var startTime = 0L
    private var elapsedTime = 0L
    /**
     * Main-looper handler, so the timer Runnable can update the record-time view directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 1000 ms, so once posted it keeps running until removeCallbacks runs in
     * stopRecord or onDestroy.
     */
    private val updateTimeTask: Runnable = object : Runnable {
        override fun run() {
            val currentTime = System.currentTimeMillis()
            elapsedTime = currentTime - startTime
            updateTimerText(elapsedTime)
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Order matters here: cameraModel must be on the view model before viewModel() asks for the
     * capability set. Container sizing only runs when a camera model was passed; without one,
     * isDoubleScreen stays false and no sizes are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.white).init()
        val layoutParams = binding.layTitle.layoutParams as ConstraintLayout.LayoutParams
        // Offsets the title bar by the status bar height so it sits below the bar.
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        viewModel = ViewModelProvider(this)[ShiYunCameraViewModel::class.java]
        // 获取屏幕的宽度
        screenWidth = ScreenUtils.getScreenWidth()
        screenHeight = ScreenUtils.getScreenHeight()
        binding.layOperate.layoutParams.width = screenWidth
        // The same extra key carries the model on to the settings screen in onClick.
        cameraModel =
            intent.getSerializableExtra("INTENT_KEY_CAMERA_MODE") as GetDeviceListRes.CameraModel?
        viewModel.cameraModel = cameraModel
        cameraModel?.let {
            isDoubleScreen =
                if (CameraModelHelp.isDoubleScreenWithFlow(it)) {
                    Timber.e("CameraModelHelp isDoubleScreenWithFlow")
                    true
                } else {
                    if (CameraModelHelp.isDoubleScreen(cameraModel!!)) {
                        Timber.e("CameraModelHelp isDoubleScreen")
                        true
                    } else {
                        Timber.e("CameraModelHelp 单目")
                        false
                    }
                }
            cameraContainerPort()
        }
        tabLayout()
        viewModel()
        // Only the title-bar and panel buttons get listeners here; the player controls wait for
        // setClick after playback starts.
        binding.ivClose.setOnClickListener(this)
        binding.ivRight.setOnClickListener(this)
        binding.tvRecharge.setOnClickListener(this)
        binding.tvFlow.setOnClickListener(this)
        binding.tvWakeUp.setOnClickListener(this)
    }

    /**
     * Registers the observers that drive startup. Device info chooses between the recharge panel
     * (msgType 1) and a dormancy query, and the dormancy answer either shows the sleep panel or
     * calls startPlay. The loading overlay stays until one of these branches or startPlay's
     * callback hides it.
     */
    private fun viewModel() {
        viewModel.getDeviceCapabilitySet()
        viewModel.deviceModelLiveData.observe(this) {
            // A null device model ends the chain, so no playback starts for this resume.
            if (it == null) {
                hideLoading()
                Toaster.show("设备消息获取失败")
                return@observe
            }
            binding.tvTitle.text = it.nickName
            // Any msgType other than 1 goes on to ask for dev_dormancy; the answer arrives through
            // devDormancy below.
            if (it.msgType != 1) {
                binding.layRecharge.visibility = View.GONE
                viewModel.getUploadParam(arrayOf("dev_dormancy"))
            } else {
                hideLoading()
                binding.layRecharge.visibility = View.VISIBLE
            }
        }
        viewModel.isPopupShow.observe(this) {
            // Stops page swiping while a child page reports a popup as showing.
            binding.viewPager.isUserInputEnabled = !it
        }
        viewModel.switchToPTZ.observe(this) {
            // A value of 1 selects the first tab, the PTZ page.
            if (it != null && it == 1) {
                binding.tabLayout.getTabAt(0)?.select()
            }
        }
        viewModel.signalStrength.observe(this) {
            // The icon becomes visible for any value, but only 1 to 4 change the image; other
            // values keep the previous image.
            binding.ivSignal.visibility = View.VISIBLE
            when (it) {
                1 -> {
                    binding.ivSignal.setImageResource(R.drawable.ic_signal_one)
                }

                2 -> {
                    binding.ivSignal.setImageResource(R.drawable.ic_signal_two)
                }

                3 -> {
                    binding.ivSignal.setImageResource(R.drawable.ic_signal_three)
                }

                4 -> {
                    binding.ivSignal.setImageResource(R.drawable.ic_signal_four)
                }
            }
        }
        viewModel.changeResolution.observe(this) {
            // The stored value drives switchStreamQuality's next choice; the label maps 2 to the
            // top tier, 1 to the middle and 0 or anything else to the lowest.
            change_resolution = it
            if (it == 2) {
                binding.tvDefinition.text = "超高清"
            } else if (it == 1) {
                binding.tvDefinition.text = "高清"
            } else {
                binding.tvDefinition.text = "标清"
            }
        }
        viewModel.devDormancy.observe(this) {
            // 1 shows the sleep panel and leaves playback to wakeUp; any other value, null
            // included, hides it and starts playback unless msgType is 1.
            if (it != null && it == 1) {
                hideLoading()
                binding.laySleep.visibility = View.VISIBLE
            } else {
                binding.laySleep.visibility = View.GONE
                val isRecharge = viewModel.deviceModel != null && viewModel.deviceModel!!.msgType == 1
                if (!isRecharge) {
                    startPlay()
                }
            }
        }
    }

    /**
     * Sizes every video view to the full screen width at 16:9. Example: width 1080 gives 1080/16*9
     * = 607.5, truncated to 607; for dual channel the outer views get 607*2 = 1214 so the two
     * views stack, and the guideline moves to the bottom of that area.
     */
    private fun cameraContainerPort() {
        // 设置SurfaceView的大小为屏幕宽度的16:9
        binding.rlPlayContainer.layoutParams.width = screenWidth
        binding.rlPlayContainer.layoutParams.height = (screenWidth / 16f * 9f).toInt()
        binding.rlPlay.layoutParams.width = screenWidth
        binding.rlPlay.layoutParams.height = (screenWidth / 16f * 9f).toInt()
        if (isDoubleScreen) {
            binding.rlPlaySmallContainer.layoutParams.width = screenWidth
            binding.rlPlaySmallContainer.layoutParams.height = (screenWidth / 16f * 9f).toInt()
            binding.rlPlaySmall.layoutParams.width = screenWidth
            binding.rlPlaySmall.layoutParams.height = (screenWidth / 16f * 9f).toInt()
            binding.layPlay.layoutParams.width = screenWidth
            binding.layPlay.layoutParams.height = (screenWidth / 16f * 9f).toInt() * 2
            binding.layMulti.layoutParams.width = screenWidth
            binding.layMulti.layoutParams.height = (screenWidth / 16f * 9f).toInt() * 2
            binding.layMultiMask?.layoutParams?.width = screenWidth
            binding.layMultiMask?.layoutParams?.height = (screenWidth / 16f * 9f).toInt() * 2
            // Truncation happens before doubling, so the stacked height is exactly two single
            // heights.
            binding.guideline?.setGuidelineBegin((screenWidth / 16f * 9f).toInt() * 2)
            binding.ivFold.visibility = View.VISIBLE
            binding.layChangeFocus.visibility = View.VISIBLE
        } else {
            binding.layPlay.layoutParams.width = screenWidth
            binding.layPlay.layoutParams.height = (screenWidth / 16f * 9f).toInt()
            binding.layMulti.layoutParams.width = screenWidth
            binding.layMulti.layoutParams.height = (screenWidth / 16f * 9f).toInt()
            binding.layMultiMask?.layoutParams?.width = screenWidth
            binding.layMultiMask?.layoutParams?.height = (screenWidth / 16f * 9f).toInt()
            binding.guideline?.setGuidelineBegin((screenWidth / 16f * 9f).toInt())
            binding.ivFold.visibility = View.GONE
            binding.layChangeFocus.visibility = View.GONE
        }
    }

    /**
     * Dual-channel devices get two views, each half of screenHeight wide, e.g. 2340/2 = 1170 wide
     * and 1170/16*9 = 658 high, placed side by side by the rules set in onConfigurationChanged.
     * Single-channel views fill the parent. The fold and focus controls are hidden either way.
     */
    private fun cameraContainerLand() {
        binding.ivFold.visibility = View.GONE
        binding.layChangeFocus.visibility = View.GONE
        if (isDoubleScreen) {
            binding.rlPlayContainer.layoutParams.width = (screenHeight / 2)
            binding.rlPlayContainer.layoutParams.height = ((screenHeight / 2) / 16f * 9f).toInt()
            binding.rlPlay.layoutParams.width = (screenHeight / 2)
            binding.rlPlay.layoutParams.height = ((screenHeight / 2) / 16f * 9f).toInt()
            binding.rlPlaySmallContainer.layoutParams.width = (screenHeight / 2)
            binding.rlPlaySmallContainer.layoutParams.height = ((screenHeight / 2) / 16f * 9f).toInt()
            binding.rlPlaySmall.layoutParams.width = (screenHeight / 2)
            binding.rlPlaySmall.layoutParams.height = ((screenHeight / 2) / 16f * 9f).toInt()
            binding.guideline?.setGuidelineBegin(screenWidth)
        } else {
            binding.rlPlayContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.rlPlayContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.rlPlay.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.rlPlay.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.guideline?.setGuidelineBegin(screenWidth)
        }
        binding.layPlay.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.layPlay.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.layMulti.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.layMulti.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.layMultiMask?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.layMultiMask?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Builds the two-page pager, PTZ then tools, and titles tabs by position, so the title list
     * must keep the same order as the fragments.
     */
    private fun tabLayout() {
        val pagerAdapter = MonitorPagerAdapter(this)
        pagerAdapter.addFragment(PtzFragment())
        pagerAdapter.addFragment(ToolsFragment())
        binding.viewPager.adapter = pagerAdapter
        // 定义每个标签页的标题
        val tabTitles =
            listOf(getString(R.string.console), getString(R.string.toolbox))

        // Link the TabLayout and the ViewPager2 with each other
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // Selects the tools tab before the listener is attached, so this first selection does not
        // set isPtz; only later selections do.
        binding.tabLayout.getTabAt(1)?.select()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are told apart by title text, so this string must match the title set
                // above. Leaving the PTZ page also hides the unfold button and control panel.
                if (tab?.text != null && tab.text == getString(R.string.console)) {
                    viewModel.isPtz.value = true
                } else {
                    binding.ivUnfold.visibility = View.GONE
                    binding.layControl.visibility = View.GONE
                    viewModel.isPtz.value = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Called from startPlay's success, so player controls only react after a stream is up; each
     * later successful start sets the same listeners again with a fresh lastDir.
     */
    private fun setClick() {
        binding.layMulti.setOnClickListener(this)
        binding.ivIntercom?.setOnClickListener(this)
        binding.ivVolume?.setOnClickListener(this)
        binding.ivVideoRecord?.setOnClickListener(this)
        binding.ivScreenshot?.setOnClickListener(this)
        binding.tvDefinition.setOnClickListener(this)
        binding.ivFullScreen?.setOnClickListener(this)
        binding.ivFold.setOnClickListener(this)
        binding.ivReturn.setOnClickListener(this)
        binding.ivFocusAdd.setOnClickListener(this)
        binding.ivFocusSub.setOnClickListener(this)
        binding.layReplay.setOnClickListener(this)
        // Last direction sent, or -1 when idle; repeated move events in one direction send only
        // one ptzGo.
        var lastDir = -1
        // 横屏云台点击监听
        binding.viewPtzLand.setOnPtzViewListener { direction, stop ->
            Timber.e("setOnPtzViewListener: direction = $direction stop =$stop")
            // 横屏时左右方向互换
            val dir = when (direction) {
                2 -> 3
                3 -> 2
                else -> direction
            }
            if (stop) {
                // Example: pressing direction 2 sends 3; further events with 2 are skipped because
                // lastDir is 3; release sends 6 and resets lastDir to -1.
                ptzControl(6)
                lastDir = -1
            } else {
                if (lastDir != dir) {
                    ptzControl(dir)
                }
                // lastDir is reset on stop, so pressing the same direction again after a stop
                // sends a new command.
                lastDir = dir
            }
        }
    }

    /**
     * Sends a pan-tilt command for the view model's camera model; PtzControlCallback only logs
     * errors.
     */
    private fun ptzControl(direction: Int) {
        ZtAppSdk.getInstance().getDeviceControlManager(viewModel.cameraModel)
            .ptzGo(direction, PtzControlCallback())
    }

    /**
     * layMulti and the player controls reach this method only after setClick has run; the title
     * and panel buttons reach it from onCreate on.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.ivClose -> {
                onBackPressed()
            }

            binding.ivRight -> {
                // With msgType 1 the settings screen is replaced by the traffic-expiration dialog,
                // which shows the device's numbers.
                val isNoRecharge = viewModel.deviceModel != null && viewModel.deviceModel!!.msgType == 1
                if (isNoRecharge) {
                    TrafficExpirationDialog(this, viewModel.deviceModel!!.numbers).show()
                    return
                }
                startActivity(
                    Intent(this, ShiYunSettingActivity::class.java)
                        .putExtra("INTENT_KEY_CAMERA_MODE", cameraModel)
                        .putExtra("devInfo", viewModel.deviceModel)
                )
            }

            binding.layMulti -> {
                operaButton()
            }

            binding.ivVolume -> {
                // 静音
                switchMute()
            }

            binding.ivIntercom -> {
                // 点击通话事件
                videoTalk()
            }

            binding.ivVideoRecord -> {
                videoRecord()
            }

            binding.ivScreenshot -> {
                videoPhoto()
            }

            binding.tvDefinition -> {
                switchStreamQuality()
            }

            binding.ivFullScreen -> {
                // 当前是横屏
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 强制竖屏
                    ScreenUtils.setPortrait(this)
                } else { // 当前是竖屏
                    // 强制横屏
                    ScreenUtils.setLandscape(this)
                }
            }

            // 收起控制杆
            binding.ivFold -> {
                fold()
            }

            binding.ivReturn -> {
                // 返回按钮
                ScreenUtils.setPortrait(this)
            }

            // 放大视频
            binding.ivFocusAdd -> {
                zoomVideo(true)
            }

            // 缩小视频
            binding.ivFocusSub -> {
                zoomVideo(false)
            }

            // Replays after the idle timer stopped the stream; startPlay returns at once if isPlay
            // is still true.
            binding.layReplay -> {
                binding.layPause.visibility = View.GONE
                startPlay()
            }
            binding.tvWakeUp -> {
                wakeUp()
            }

            // Both views open the same web page (type 13) for the device's numbers, which are null
            // until device info has loaded.
            binding.tvRecharge, binding.tvFlow -> {
                startActivity(
                    Intent(this@ShiYunCameraMonitorActivity, WebViewActivity::class.java)
                        .putExtra("type", 13)
                        .putExtra("id", viewModel.deviceModel?.numbers)
                )
            }
        }
    }

    /**
     * Swaps the portrait layout for the landscape one: the title, port area and signal icon are
     * hidden, the landscape PTZ view is shown, and the small container moves from below the main
     * one to the right end, with both centred vertically. The size methods then set the matching
     * widths and heights.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
            // The fullscreen flag hides the status bar in landscape and is cleared again in
            // portrait.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.layTitle?.visibility = View.GONE
            binding.layPort?.visibility = View.GONE
            binding.viewPtzLand.visibility = View.VISIBLE
            binding.ivReturn?.visibility = View.VISIBLE
            binding.ivSignal?.visibility = View.GONE
            binding.layChangeFocus.visibility = View.GONE
            binding.ivFullScreen.setImageResource(R.drawable.ic_small_screen)
            val layoutParams = binding.rlPlayContainer.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            binding.rlPlayContainer.layoutParams = layoutParams
            val layoutParams1 =
                binding.rlPlaySmallContainer.layoutParams as RelativeLayout.LayoutParams
            layoutParams1.removeRule(RelativeLayout.BELOW)
            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL)
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_END)
            binding.rlPlaySmallContainer.layoutParams = layoutParams1
            cameraContainerLand()
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.layTitle.visibility = View.VISIBLE
            binding.layPort.visibility = View.VISIBLE
            binding.viewPtzLand.visibility = View.GONE
            binding.ivReturn.visibility = View.GONE
            binding.ivSignal.visibility = View.VISIBLE
            binding.ivFullScreen.setImageResource(R.drawable.ic_full_screen)
            val layoutParams = binding.rlPlayContainer.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
            binding.rlPlayContainer.layoutParams = layoutParams
            val layoutParams1 =
                binding.rlPlaySmallContainer.layoutParams as RelativeLayout.LayoutParams
            layoutParams1.addRule(RelativeLayout.BELOW, R.id.rl_play_container)
            layoutParams1.removeRule(RelativeLayout.CENTER_VERTICAL)
            layoutParams1.removeRule(RelativeLayout.ALIGN_PARENT_END)
            binding.rlPlaySmallContainer.layoutParams = layoutParams1
            cameraContainerPort()
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Each resume restarts the startup chain from device info, with a loading overlay and the
     * screen kept on. The Intent must carry a deviceNo string; without one, deviceNo!! throws.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        showLoading()
        val deviceNo = intent.getStringExtra("deviceNo")
        viewModel.getDevInfo(deviceNo!!)
        binding.layPause.visibility = View.GONE
    }

    /**
     * Ends any active talk, cancels the idle timer and stops the stream; isTalking only clears if
     * endTalk reports success.
     */
    override fun onPause() {
        super.onPause()
        ZtLog.getInstance().e(TAG, "onPause")
        if (isTalking) {
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
                .endTalk(object : IResultCallback {
                    override fun onSuccess() {
                        isTalking = false
                    }

                    override fun onError(code: Int, error: String) {
                    }
                })
        }
        // Cancelling the timer here keeps its onFinish from running while the screen is paused.
        stopCountTimer()
        stopPlay()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Clears the audio flag while hidden; startPlay sets it to true again just before its mute
     * toggle.
     */
    override fun onStop() {
        super.onStop()
        isAudio = false
    }

    /**
     * Removes the recording timer Runnable so the handler stops reposting it once the activity is
     * gone.
     */
    override fun onDestroy() {
        handler.removeCallbacks(updateTimeTask)
        super.onDestroy()
    }

    /**
     * 开始直播
     */
    private fun startPlay() {
        // Skips a new start while a stream is marked as playing.
        if (isPlay){
            return
        }
        // In this call rlPlaySmall is passed before rlPlay, as in the quality switch for
        // dual-channel devices; the order decides which view receives which
        // channel.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).startRealPlay(isHighQuality,
            binding.rlPlaySmall, binding.rlPlay, binding.rlPlaySmall2, object : IIntCallback {
                // isPlay is set before switchMute, because switchMute refuses when not playing;
                // isAudio is set true first, so the toggle ends audio and the stream starts muted.
                // The cover snapshot, status query, idle timer and control listeners follow.
                override fun onSuccess(channels: Int) {
                    Timber.e("getDeviceControlManager onSuccess")
                    runOnUiThread {
                    hideLoading()
                    isPlay = true
                    isAudio = true
                    switchMute()
                    takeCover()
                    binding.layOffline.visibility = View.GONE
                    }
                    // Asks the device for its current resolution and signal level, which update
                    // the label and icon through the observers in viewModel().
                    viewModel.getUploadParam(
                        arrayOf(
                            "change_resolution",
                            "signal_strength",
                        )
                    )
                    // Runs on the UI thread, where the timer is created and the listeners are
                    // attached.
                    runOnUiThread {
                        startCountTimer()
                        setClick()
                    }
                }

                override fun onError(code: Int, error: String) {
                    ZtLog.getInstance()
                        .e(
                            "com.pelvatix.jshydemo.main.play.DevicePlayActivity.TAG",
                            "startRealPlay onError code = $code, error = $error"
                        )
                    // Codes -5, -2 and -1 hide the loading overlay; only -5 and -2 also show the
                    // offline panel. Every error leaves isPlay false, so a retry is allowed.
                    if (code == -5 || code == -2 || code == -1) { // 直播异常
                        hideLoading()
                        if (code == -5 || code == -2) {
                            runOnUiThread {
                                offLine()
                            }

                        }
                    }
                    isPlay = false
                }
            })
    }

    /**
     * Shows the offline panel with the current time and stops the idle timer. Refresh retries
     * startPlay; the help dialog's action opens the same web page as the recharge link and
     * dereferences device info with !!.
     */
    private fun offLine() {
        binding.tvOfflineTime.text = TimeUtils.getCurTimeString()
        binding.layOffline.visibility = View.VISIBLE
        stopCountTimer()
        binding.tvOfflineHelp.setOnClickListener {
            OfflineHelpDialog(this) {
                startActivity(
                    Intent(this, WebViewActivity::class.java)
                        .putExtra("type", 13)
                        .putExtra("id", viewModel.deviceModel!!.numbers)
                )
            }.show()
        }
        binding.tvRefresh.setOnClickListener {
            startPlay()
        }
    }

    /**
     * 停止直播
     */
    private fun stopPlay() {
        // isPlay becomes false only when the SDK confirms the stop; an error leaves it unchanged.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).stopRealPlay(object : IResultCallback {
            override fun onSuccess() {
                isPlay = false
                ZtLog.getInstance().e(TAG, "stopRealPlay onSuccess")
            }

            override fun onError(code: Int, error: String) {
                ZtLog.getInstance().e(TAG, "stopRealPlay onError code = $code, error = $error")
            }
        })
    }

    /**
     * Calls switchCameraPrivacyModel with false for this device's host and uid; success hides the
     * sleep panel and starts playback, and failure shows a toast.
     */
    private fun wakeUp() {
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
            .switchCameraPrivacyModel(cameraModel?.ddnsHost, cameraModel?.uid, false, object : IResultCallback {
                override fun onSuccess() {
                    binding.laySleep.visibility = View.GONE
                    startPlay()
                }

                override fun onError(code: Int, error: String?) {
                    Toaster.show(getString(R.string.failed))
                }
            })
    }

    /**
     * 截图封面
     */
    private fun takeCover() {
        // Runs on a new thread and waits 2 seconds after playback starts before taking the cover
        // snapshot. The file is the uid plus .jpg under the device temp path, so every cover for
        // one device uses the same name. An interrupt during the wait skips the snapshot.
        Thread {
            try {
                Thread.sleep(2000)
                val filepath = App.PATH_DEVICE_TEMP + File.separator + cameraModel?.uid + ".jpg"
                ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).snap(isHighQuality, filepath, object : IResultCallback {
                    override fun onSuccess() {
                        ZtLog.getInstance().e("com.pelvatix.jshydemo.main.play.DevicePlayActivity.TAG", "封面截图成功 --> 封面路径=$filepath")
                    }

                    override fun onError(code: Int, error: String) {
                        ZtLog.getInstance().e("com.pelvatix.jshydemo.main.play.DevicePlayActivity.TAG", "封面截图失败 code = $code, error = $error")
                    }
                })
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * 显示或隐藏操作按钮区域
     */
    private fun operaButton() {
        // Ignored for msgType 1. Otherwise it toggles the operate bar; the landscape PTZ view is
        // shown with the bar only when the requested orientation is landscape, and is hidden
        // whenever the bar is hidden.
        if (viewModel.deviceModel != null && viewModel.deviceModel!!.msgType == 1) {
            return
        }
        // 显示操作按钮
        if (binding.layVideoOperate.visibility == View.GONE) {
            binding.layVideoOperate.visibility = View.VISIBLE
            // 显示云台按钮
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                binding.viewPtzLand.visibility = View.VISIBLE
            }
        } else {
            binding.layVideoOperate.visibility = View.GONE
            binding.viewPtzLand.visibility = View.GONE
        }
    }

    /**
     * 缩放视频
     * @param isAdd true: 放大 false: 缩小
     */
    fun zoomVideo(isAdd: Boolean) {
        // Needs a non-null camera model with operation rights. Zoom steps by 1 and is clamped to
        // 1..5; e.g. at 5, another add gives 6, which is clamped back to 5. Only rlPlaySmall is
        // scaled.
        if (!CameraModelHelp.isEnableOperation(cameraModel!!)) {
            Toaster.show("无操作权限")
            return
        }
        if (isAdd) {
            videoScale += 1.0f
        } else {
            videoScale -= 1.0f
        }
        if (videoScale > 5) {
            videoScale = 5f
        }
        if (videoScale < 1.0f) {
            videoScale = 1.0f
        }
        binding.rlPlaySmall.setScaleOuter(videoScale)
    }

    /**
     * 对讲
     */
    private fun videoTalk() {
        // Needs RECORD_AUDIO and then a playing stream. isTalking is not changed here: the start
        // or end callback sets it on success, so the button toggles by the last confirmed state,
        // and both callbacks hide the loading overlay.
        PermissionUtils.checkPermission(this, object : PermissionUtils.OnRequestCallback {
            override fun requestSuccess() {
                // 摄像头有异常，不能对讲
                if (isCameraErrorWithoutTalking()) return

                // 先关闭报警
                if (isDriveOpen) {
                    Toaster.show("请先关闭警笛")
                    return
                }
                showLoading()
                if (isTalking) {
                    ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
                        .endTalk(EndTalkCallback(this@ShiYunCameraMonitorActivity))
                } else {
                    ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
                        .startTalk(false, StartTalkCallback(this@ShiYunCameraMonitorActivity))
                }
            }
        }, listOf(Manifest.permission.RECORD_AUDIO))
    }

    /**
     * 静音切换
     */
    internal fun switchMute() {
        // 摄像头有异常，不能切换静音
        if (isCameraErrorWithoutTalking()) return
        // The flag flips before the SDK call, while the icon changes only when the call succeeds.
        showLoading()
        if (isAudio) { // 关闭声音
            isAudio = false
            ZtLog.getInstance().e(TAG, "关闭声音")
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).endAudio(object :
                IResultCallback {
                override fun onSuccess() {
                    hideLoading()
                    binding.ivVolume.setImageResource(R.drawable.ic_volume_close)
                    ZtLog.getInstance().e(TAG, "关闭声音 成功")
                }

                override fun onError(code: Int, error: String) {
                    hideLoading()
                    ZtLog.getInstance().e(TAG, "关闭声音 失败")
                }
            })
        } else {
            isAudio = true
            ZtLog.getInstance().e(TAG, "开启声音")
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).startAudio(object :
                IResultCallback {
                override fun onSuccess() {
                    hideLoading()
                    binding.ivVolume.setImageResource(R.drawable.ic_volume_open)
                    ZtLog.getInstance().e(TAG, "开启声音 成功")
                }

                override fun onError(code: Int, error: String) {
                    hideLoading()
                    ZtLog.getInstance().e(TAG, "开启声音 失败")
                }
            })
        }
    }

    /**
     * 抓拍
     */
    private fun videoPhoto() {
        // 判断系统版本
        if (Build.VERSION.SDK_INT < 29) {
            // android 9或之前
            PermissionUtils.checkPermission(this, object : PermissionUtils.OnRequestCallback {
                // Below API 29 the storage permission must be granted before the shot is saved
                // under App.PATH_PHOTO.
                override fun requestSuccess() {
                    videoPhoto(App.PATH_PHOTO)
                }
            }, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        } else { // android 10或之后
            // From API 29 the shot goes to the external pictures path with no storage permission
            // request.
            val photoPath = PathUtils.getExternalPicturesPath()
            videoPhoto(photoPath)
        }
    }

    /**
     * Builds the name on a new thread: the 14-digit date-time followed by the current epoch
     * milliseconds, so two shots in the same second still get different names. The SDK writes the
     * JPEG, and PhotoSnapCallback only logs the result.
     */
    private fun videoPhoto(path: String) {
        Thread {
            // 文件名称
            val fileName = StringBuilder().apply {
                // 添加日期部分
                append(SimpleDateFormat("yyyyMMddHHmmss").format(Date()))
                // 添加系统时间的毫秒数
                append(System.currentTimeMillis())
            }.toString()
            // 照片存放路径
            val filepath = "$path${File.separator}$fileName.jpg"
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
                .snap(isHighQuality, filepath, PhotoSnapCallback(this, path))
        }.start()
    }

    /**
     * 录像
     */
    private fun videoRecord() {
        // 摄像头有异常，不能录像
        if (isCameraErrorWithoutTalking()) return
        // 录像中
        if (isRecording) {
            stopRecord()
        } else {
            // Starting follows the same API 29 split as snapshots, but the file always goes under
            // App.PATH_VIDEO.
            if (Build.VERSION.SDK_INT < 29) {
                // android 9或之前
                PermissionUtils.checkPermission(this,
                    object : PermissionUtils.OnRequestCallback {
                        override fun requestSuccess() {
                            startRecord()
                        }
                    }, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            } else { // android 10或之后
                startRecord()
            }
        }
    }

    private fun startRecord() {
        // The name is the date-time to the second with an .mp4 ending.
        val fileName = SimpleDateFormat("yyyyMMddHHmmss").format(Date()).toString()
        val filepath = "${App.PATH_VIDEO}${File.separator}$fileName.mp4"
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
            .startRecord(isHighQuality, filepath, object : IResultCallback {
                override fun onSuccess() {
                    // Recording state and the indicator change only after the SDK confirms the
                    // start.
                    isRecording = true
                    binding.layRecord.visibility = View.VISIBLE
                    binding.ivVideoRecord.setImageResource(R.drawable.ic_monitor_video_sel_land)
                    Toaster.show(getString(R.string.start_recording))
                    // 开始计时
                    if (!isRunning) {
                        elapsedTime = 0L
                        startTime = System.currentTimeMillis() - elapsedTime
                        handler.postDelayed(updateTimeTask, 0)
                        isRunning = true
                    }
                }

                override fun onError(code: Int, error: String) {
                    Timber.e("开始录像失败 code = $code, error = $error")
                }
            })
    }

    /**
     * Formats mm:ss; e.g. 125000 ms gives 125 % 60 = 5 seconds and 2 minutes, shown as 02:05.
     * Minutes wrap at 60.
     */
    private fun updateTimerText(elapsedMillis: Long) {
        val seconds = (elapsedMillis / 1000).toInt() % 60
        val minutes = (elapsedMillis / 60000).toInt() % 60
        binding.tvRecordTime.text = String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * The timer is removed and isRunning cleared only on success, so after a failed stop the clock
     * keeps running and isRecording stays true.
     */
    private fun stopRecord() {
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
            .stopRecord(object : IResultCallback {
                override fun onSuccess() {
                    isRecording = false
                    binding.layRecord.visibility = View.GONE
                    binding.ivVideoRecord.setImageResource(R.drawable.ic_monitor_video_record_nor)
                    Toaster.show("录像已保存")
                    if (isRunning) {
                        // 暂停计时
                        handler.removeCallbacks(updateTimeTask)
                        elapsedTime = System.currentTimeMillis() - startTime
                        isRunning = false
                    }
                }

                override fun onError(code: Int, error: String) {
                    Timber.e("停止录像失败 code = $code, error = $error")
                }
            })
    }

    /**
     * 切换分辨率
     */
    private fun switchStreamQuality() {
        // Switching is refused during talk or recording, and while isProgress is set.
        if (isTalking) { // 通话中
            Toaster.show("请先结束对讲")
            return
        }
        if (isRecording) { // 录像中
            Toaster.show("请先关闭录像")
            return
        }
        if (isProgress){
            return
        }
        // Dual-channel devices switch by restarting the stream with isHighQuality inverted; this
        // branch leaves the label and change_resolution untouched.
        if (CameraModelHelp.isDoubleChannelNum(cameraModel!!)) {
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
                .stopRealPlay(object : IResultCallback {
                    override fun onSuccess() {
                        ZtLog.getInstance().e(TAG, "切换分辨率 stopRealPlay 成功")
                        isPlay = false
                        isHighQuality = !isHighQuality
                        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
                            .startRealPlay(isHighQuality, binding.rlPlaySmall, binding.rlPlay, binding.rlPlaySmall2, StreamQualitySwitchCallback(this@ShiYunCameraMonitorActivity))
                    }

                    override fun onError(code: Int, error: String) {
                        ZtLog.getInstance().e(TAG, "切换分辨率 stopRealPlay 失败")
                    }
                })
        } else {
            // Other devices need at least two supported qualities. The stream is stopped, a new
            // resolution is set on the device, and ResolutionChangeCallback restarts the stream.
            val quality = CameraModelHelp.supportQuality(cameraModel!!)
            if (quality.size <= 1) {
                Toaster.show("不支持切换分辨率")
                return
            }
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
                .stopRealPlay(object : IResultCallback {
                    override fun onSuccess() {
                        ZtLog.getInstance().e(TAG, "切换分辨率 stopRealPlay 成功")
                        isPlay = false
                        // With three supported qualities, 0 gives 2, 1 gives 2 and 2 gives 1.
                        // Otherwise the next list entry is taken with wrap-around: for [0, 1] and
                        // current 1, index 1 gives (1+1)%2 = 0, so 0. A current value missing from
                        // the list gives index -1 and picks the first entry.
                        val newQuality = when {
                            quality.size == 3 -> {
                                if (change_resolution == 0) 2 else 3 - change_resolution
                            }

                            else -> {
                                val index = quality.indexOf(change_resolution)
                                quality[(index + 1) % quality.size]
                            }
                        }
                        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
                            .setCameraResolution(
                                cameraModel!!.ddnsHost,
                                cameraModel!!.uid,
                                newQuality,
                                ResolutionChangeCallback(this@ShiYunCameraMonitorActivity, newQuality)
                            )
                    }

                    override fun onError(code: Int, error: String) {
                        ZtLog.getInstance().e(TAG, "切换分辨率 stopRealPlay 失败")
                    }
                })
        }
    }

    /**
     * 收起控制杆
     */
    private fun fold() {
        // Toggles the mask between the full measured layMulti height and half of it, e.g. 1214 and
        // 607, and moves the guideline to match; it reads the measured height, so it only works
        // after layout.
        if (isFold) {
            isFold = false
            val layoutParams = binding.layMultiMask.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = binding.layMulti.height
            binding.layMultiMask.requestLayout()
            binding.ivFold.setImageResource(R.drawable.ic_fold_rise)
            binding.guideline.setGuidelineBegin(binding.layMulti.height)
        } else {
            isFold = true
            val layoutParams = binding.layMultiMask.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = binding.layMulti.height / 2
            binding.layMultiMask.requestLayout()
            binding.ivFold.setImageResource(R.drawable.ic_fold_decline)
            binding.guideline.setGuidelineBegin(binding.layMulti.height / 2)
        }
    }

    /**
     * 摄像头有异常的情况下
     */
    private fun isCameraErrorWithoutTalking() = !isPlay // 不在播放

    /**
     * Idle timer, created on first use and then cancelled and restarted by startCountTimer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Every finger-up restarts the 3-minute idle countdown unless msgType is 1. This also happens
     * before device info arrives, since a null msgType is not 1.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
            }

            MotionEvent.ACTION_UP -> {
                if (viewModel.deviceModel?.msgType != 1){
                    stopCountTimer()
                    startCountTimer()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun startCountTimer() {
        if (countDownTimer == null) {
            // Runs 180000 ms with 1 s ticks that only log; on finish the stream stops and the
            // pause panel offers replay.
            countDownTimer = object : CountDownTimer(3 * 60 * 1000L, 1 * 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    Timber.e("onTick: $millisUntilFinished")
                }

                override fun onFinish() {
                    stopPlay()
                    binding.layPause.visibility = View.VISIBLE
                }
            }
        }
        // Cancelling before start makes each call restart the full 3 minutes.
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    private fun stopCountTimer() {
        // Only cancels; the timer object is kept for the next start.
        countDownTimer?.cancel()
    }

    override fun onBackPressed() {
        // In landscape, back rotates to portrait instead of leaving the screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 仅旋转屏幕，隐藏后退键
            ScreenOrientationManager.getInstance().portraitScreen(this, true)
        } else {
            finish()
        }
    }

    /**
     * Deleting or restarting the device closes this screen; CAMERA_RECHARGE is matched but does
     * nothing.
     */
    override fun eventBus(action: String?) {
        super.eventBus(action)
        when (action) {
            "DEVICE_DELETE", "DEVICE_RESTART" -> {
                finish()
            }
            "CAMERA_RECHARGE" -> {
            }
        }
    }

    /**
     * Logs pan-tilt failures; success needs no action.
     */
    private class PtzControlCallback : IResultCallback {
        override fun onSuccess() {
        }

        override fun onError(code: Int, error: String) {
            Timber.e("ptzGo onError code = $code, error = $error")
        }
    }

    /**
     * Hides loading in both outcomes and clears isTalking only on success; StartTalkCallback below
     * mirrors this and sets the flag.
     */
    private class EndTalkCallback(private val activity: ShiYunCameraMonitorActivity) : IResultCallback {
        override fun onSuccess() {
            activity.hideLoading()
            activity.isTalking = false
        }

        override fun onError(code: Int, error: String) {
            activity.hideLoading()
        }
    }

    private class StartTalkCallback(private val activity: ShiYunCameraMonitorActivity) : IResultCallback {
        override fun onSuccess() {
            activity.hideLoading()
            activity.isTalking = true
        }

        override fun onError(code: Int, error: String) {
            activity.hideLoading()
        }
    }

    /**
     * Keeps the path only to log it on success.
     */
    private class PhotoSnapCallback(
        private val activity: ShiYunCameraMonitorActivity,
        private val path: String
    ) : IResultCallback {
        override fun onSuccess() {
            Timber.e("snap onSuccess path = $path")
        }

        override fun onError(code: Int, error: String) {
            Timber.e("snap onError code = $code, error = $error")
        }
    }

    /**
     * Result of the dual-channel restart in switchStreamQuality; isPlay follows the outcome.
     */
    private class StreamQualitySwitchCallback(private val activity: ShiYunCameraMonitorActivity) : IIntCallback {
        override fun onSuccess(value: Int) {
            activity.isPlay = true
        }

        override fun onError(code: Int, error: String) {
            activity.isPlay = false
        }
    }

    /**
     * Stores the new value only on success, then restarts the stream on the UI thread in both
     * outcomes, so playback resumes even when the change fails.
     */
    private class ResolutionChangeCallback(
        private val activity: ShiYunCameraMonitorActivity,
        private val quality: Int
    ) : IResultCallback {
        override fun onSuccess() {
            activity.change_resolution = quality
            activity.runOnUiThread {
                activity.startPlay()
            }
        }

        override fun onError(code: Int, error: String) {
            activity.runOnUiThread {
                activity.startPlay()
            }
        }
    }
}
