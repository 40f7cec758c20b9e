/*
 * Plays back camera recordings stored on the device's SD card for one chosen day, with a draggable
 * timeline. On resume it asks the SDK for the card status. When the card is usable it searches the
 * day's records, sorts them, turns each file name into a timeline segment and plays the first one.
 * A background loop then polls the playback timestamp every second to move the timeline and chain
 * to the next record. Dragging the timeline seeks inside the current record or starts another, and
 * the date dialog restarts the search for a new day. Pause, mute, speed, snapshot and rotation all
 * act through the SDK's device control manager for cameraModel, and the playing, paused and
 * loading flags shared between callbacks decide what each later step does.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvatix.library_core.ZtAppSdk
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback
import com.pelvatix.library_core.callback.IIntCallback
import com.pelvatix.library_core.callback.IResultCallback
import com.pelvatix.library_core.callback.IVodRecordListCallback
import com.pelvatix.library_core.logger.ZtLog
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel
import com.pelvatix.library_core.manager.deviceControl.model.Record
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes.CameraModel
import com.pelvatix.library_core.utils.CameraModelHelp
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.camerashiyun.timershaft.TimeAxisUtil
import com.cytaza.xingfenqinxuan.camerashiyun.timershaft.TimerShaftBar
import com.cytaza.xingfenqinxuan.camerashiyun.timershaft.TimerShaftRegionItem
import com.cytaza.xingfenqinxuan.databinding.ActivityShiyunPlayBackBinding
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.manager.ScreenOrientationManager
import com.utils.MediaUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import timber.log.Timber

@Suppress("DEPRECATION")
class PlayBackActivity : BaseActivity<ActivityShiyunPlayBackBinding>() {
    /**
     * True for two-lens models; decides whether the layouts stack a second player view under the
     * first and double the portrait height.
     */
    private var isDoubleScreen = false
    /**
     * Guards videoSearch so that only one search runs at a time; it is cleared in both the success
     * and the error callback.
     */
    private var isLoadingFile: Boolean = false
    /**
     * Screen size is captured once in onCreate, and the layout methods reuse these values on every
     * rotation instead of measuring again.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * Pending seek position as a percent of the current record. It is applied after the next
     * successful play and then reset to 0.0; 0.0 means no seek is pending.
     */
    private var percent = 0.0
    private var cameraModel: CameraModel? = null
    /**
     * Whether sound is on; it only flips in the SDK success callbacks of switchMute, and play()
     * uses it to restore a muted state.
     */
    private var isAudio = true
    /**
     * Path of the record last started. onCardActionStop compares it with the record under the
     * timeline to choose between seeking and starting a new file.
     */
    private var videoPath: String = ""
    /**
     * Records of the chosen day, sorted in vodSearchSuccess; their indexes line up with the
     * timeline segments built from the same list.
     */
    private val recordList = ArrayList<Record>()
    /**
     * Day being browsed. videoSearch overwrites its time fields, so after a search it holds
     * 23:59:59 of that day.
     */
    private var dateTime: Calendar = Calendar.getInstance()
    private var localEndTime: Long = 0
    private var localStartTime: Long = 0
    /**
     * Index in recordList of the record being played, or -1 when the timeline points outside every
     * record.
     */
    private var currentPosition: Int = 0

    /**
     * Playback rates offered by the speed button, stepped through by index.
     */
    val speedList = listOf<Any>(0.5, 1, 2, 4)
    /**
     * Index in speedList of the current rate; it starts at 1, the normal rate.
     */
    var speedPosition = 1
    /**
     * Time last put on the timeline, either from a drag or from the progress loop.
     */
    private var currCalendar: Calendar? = null
    /**
     * Keeps the progress thread looping; onPause clears it.
     */
    private var check = false
    /**
     * True while a record is playing and not paused; the progress loop, switchMute and onPause all
     * check it.
     */
    var isPlay = false
    /**
     * Set only by a successful pause; initSdStatus reads it to resume through getDeviceIsOnline
     * instead of searching again.
     */
    private var isPausePlay = false // 是否暂停视频，在视频切换到后台的时候

    /**
     * Created lazily on the first switchDate call and reused afterwards; onDestroy dismisses it
     * and drops the reference.
     */
    var datePickerDialog: DatePickerDialog? = null


    /**
     * Places the title bar under the status bar, records the screen size, reads the camera from
     * the intent and sizes the players; the SD check and the search start later, in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .init()
        (binding.layTitle.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )
        screenWidth = ScreenUtils.getScreenWidth()
        screenHeight = ScreenUtils.getScreenHeight()
        binding.layOperate.layoutParams.width = screenWidth
        // Close and the date picker work before anything plays; the player controls are
        // attached by click() once a record plays.
        binding.ivClose.setOnClickListener { onBackPressed() }
        binding.videoDateText.setOnClickListener { switchDate() }
        // The camera arrives as a serialized extra. Without it no player is sized here, and later
        // SDK calls are passed a null cameraModel.
        cameraModel = intent.getSerializableExtra("INTENT_KEY_CAMERA_MODE") as CameraModel?
        cameraModel?.let {
            // The flow check is tried before the plain two-lens check; either one makes the layout
            // two-lens, and anything else gives a single player.
            isDoubleScreen = when {
                CameraModelHelp.isDoubleScreenWithFlow(it) -> {
                    Timber.e("CameraModelHelp isDoubleScreenWithFlow")
                    true
                }
                CameraModelHelp.isDoubleScreen(cameraModel!!) -> {
                    Timber.e("CameraModelHelp isDoubleScreen")
                    true
                }
                else -> {
                    Timber.e("CameraModelHelp 单目")
                    false
                }
            }
            cameraContainerPort()
        }

    }

    /**
     * 竖屏下播放器布局
     */
    private fun cameraContainerPort() {
        // Each player box is 16:9 at full width. For a 1080 px width that is 1080 / 16 * 9 =
        // 607.5, truncated to 607.
        binding.rlPlayContainer.layoutParams.width = screenWidth
        binding.rlPlayContainer.layoutParams.height = (screenWidth / 16f * 9f).toInt()
        binding.rlPlay.layoutParams.width = screenWidth
        binding.rlPlay.layoutParams.height = (screenWidth / 16f * 9f).toInt()
        // Two-lens models stack the second player under the first, so the outer frames and the
        // guideline get twice the truncated height: 1214 px for the width above.
        if (isDoubleScreen) {
            binding.rlPlaySmallContainer.layoutParams.width = screenWidth
            binding.rlPlaySmallContainer.layoutParams.height = (screenWidth / 16f * 9f).toInt()
            binding.rlPlaySmall.layoutParams.width = screenWidth
            binding.rlPlaySmall.layoutParams.height = (screenWidth / 16f * 9f).toInt()

            binding.layPlay.layoutParams.width = screenWidth
            binding.layPlay.layoutParams.height = (screenWidth / 16f * 9f).toInt() * 2
            binding.layMulti.layoutParams.width = screenWidth
            binding.layMulti.layoutParams.height = (screenWidth / 16f * 9f).toInt() * 2

            // The mask and the guideline are optional bindings, so they are set through safe
            // calls.
            binding.layMultiMask?.layoutParams?.width = screenWidth
            binding.layMultiMask?.layoutParams?.height = (screenWidth / 16f * 9f).toInt() * 2
            binding.guideline?.setGuidelineBegin((screenWidth / 16f * 9f).toInt() * 2)
        } else {
            binding.layPlay.layoutParams.width = screenWidth
            binding.layPlay.layoutParams.height = (screenWidth / 16f * 9f).toInt()
            binding.layMulti.layoutParams.width = screenWidth
            binding.layMulti.layoutParams.height = (screenWidth / 16f * 9f).toInt()

            binding.layMultiMask?.layoutParams?.width = screenWidth
            binding.layMultiMask?.layoutParams?.height = (screenWidth / 16f * 9f).toInt()
            binding.guideline?.setGuidelineBegin((screenWidth / 16f * 9f).toInt())
        }
    }

    /**
     * 横屏下播放器布局
     */
    private fun cameraContainerLand() {

        // In landscape a two-lens model shows both players side by side, each half of screenHeight
        // wide with a 16:9 height. A captured height of 2340 gives 1170 by 658.
        if (isDoubleScreen) {
            binding.rlPlayContainer.layoutParams.width = screenHeight / 2
            binding.rlPlayContainer.layoutParams.height = (screenHeight / 2 / 16f * 9f).toInt()
            binding.rlPlay.layoutParams.width = screenHeight / 2
            binding.rlPlay.layoutParams.height = (screenHeight / 2 / 16f * 9f).toInt()

            binding.rlPlaySmallContainer.layoutParams.width = screenHeight / 2
            binding.rlPlaySmallContainer.layoutParams.height = (screenHeight / 2 / 16f * 9f).toInt()
            binding.rlPlaySmall.layoutParams.width = screenHeight / 2
            binding.rlPlaySmall.layoutParams.height = (screenHeight / 2 / 16f * 9f).toInt()
            binding.guideline?.setGuidelineBegin(screenWidth)
        } else {
            // A single player fills the whole screen in landscape.
            binding.rlPlayContainer.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            binding.rlPlayContainer.layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            binding.rlPlay.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            binding.rlPlay.layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            binding.guideline?.setGuidelineBegin(screenWidth)
        }

        // The outer frames fill the screen for both model kinds; only the inner players differ.
        binding.layPlay.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        binding.layPlay.layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        binding.layMulti.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        binding.layMulti.layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT

        binding.layMultiMask?.layoutParams?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        binding.layMultiMask?.layoutParams?.height = ConstraintLayout.LayoutParams.MATCH_PARENT
    }

    /**
     * Attaches all player controls. playSuccess calls it after every successful play, and setting
     * a listener again replaces the earlier one, so each view keeps one handler.
     */
    private fun click() {
        binding.ivClose.setOnClickListener {
            this.onBackPressed()
        }
        binding.layMulti.setOnClickListener {
            operaButton()
        }
        // isPausePlay picks the direction: a paused record resumes with 0, otherwise the record is
        // paused with 1.
        binding.ivPause.setOnClickListener {
            //暂停视频
            if (isPausePlay) {
                pauseOrPlay(0)
            } else {
                pauseOrPlay(1)
            }
        }
        binding.ivScreenshot.setOnClickListener {
            //截图
            videoPhoto()
        }
        binding.ivVolume.setOnClickListener {
            //静音
            switchMute()
        }
        binding.ivVideoSpeed.setOnClickListener {
            //变速
            speed()
        }
        // Only requests the rotation; the layout switch itself is done in onConfigurationChanged.
        binding.ivFullScreen.setOnClickListener {
            if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                ScreenUtils.setPortrait(this)
            } else {
                ScreenUtils.setLandscape(this)
            }
        }
        binding.videoDateText.setOnClickListener {
            //切换日期
            switchDate()
        }
        // The return button is shown only in landscape and goes back to portrait.
        binding.ivReturn.setOnClickListener {
            ScreenUtils.setPortrait(this)
        }
    }

    /**
     * Runs on every return to the foreground. It keeps the screen on and restarts the SD check,
     * which in turn restarts the search or resumes playback, and restarts the progress loop.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initSdStatus()
    }

    /**
     * Switches between portrait and landscape by swapping RelativeLayout rules on the two player
     * containers, then resizing through the matching layout method.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == ORIENTATION_LANDSCAPE) {
            // 横屏
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) // 隐藏系统状态栏
            binding.layTitle?.visibility = View.GONE
            binding.ivReturn?.visibility = View.VISIBLE
            binding.llContentCollection.visibility = View.GONE
            binding.ivFullScreen.setImageResource(R.drawable.ic_small_screen)

            // Centering the main container vertically only applies in landscape; the portrait
            // branch removes the rule again.
            val rlPlayLayoutParams =
                binding.rlPlayContainer.layoutParams as RelativeLayout.LayoutParams
            rlPlayLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            binding.rlPlayContainer.layoutParams = rlPlayLayoutParams

            val rlPlaySmallContainerLayoutParams =
                binding.rlPlaySmallContainer.layoutParams as RelativeLayout.LayoutParams
            // The second player leaves its place below the first and sits vertically centered at
            // the end edge, beside the main player.
            rlPlaySmallContainerLayoutParams.removeRule(RelativeLayout.BELOW)
            //设置相对于parent垂直居中
            rlPlaySmallContainerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            //设置相对于parent居右
            rlPlaySmallContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            binding.rlPlaySmallContainer.layoutParams = rlPlaySmallContainerLayoutParams
            cameraContainerLand()
        } else {
            // 竖屏
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) // 显示系统状态栏
            binding.layTitle.visibility = View.VISIBLE
            binding.ivReturn.visibility = View.GONE
            binding.llContentCollection.visibility = View.VISIBLE
            binding.ivFullScreen.setImageResource(R.drawable.ic_full_screen)

            val rlPlayLayoutParams =
                binding.rlPlayContainer.layoutParams as RelativeLayout.LayoutParams
            rlPlayLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
            binding.rlPlayContainer.layoutParams = rlPlayLayoutParams

            val rlPlaySmallContainerLayoutParams =
                binding.rlPlaySmallContainer.layoutParams as RelativeLayout.LayoutParams
            // Portrait restores the stacked order with the second player below rl_play_container,
            // and removes the landscape rules so they don't conflict with it.
            rlPlaySmallContainerLayoutParams.addRule(
                RelativeLayout.BELOW,
                R.id.rl_play_container
            )
            rlPlaySmallContainerLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
            rlPlaySmallContainerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
            binding.rlPlaySmallContainer.layoutParams = rlPlaySmallContainerLayoutParams

            cameraContainerPort()
        }
    }

    /**
     * 操作按钮点击事件
     */
    private fun operaButton() {
        // Shows or hides the control bar and the pause button together, keyed on the bar's current
        // visibility.
        if (binding.layVideoOperate.visibility == View.GONE) {
            binding.layVideoOperate.visibility = View.VISIBLE
            binding.ivPause.visibility = View.VISIBLE
        } else {
            binding.layVideoOperate.visibility = View.GONE
            binding.ivPause.visibility = View.GONE
        }
    }

    /**
     * 点击日期按钮，弹出日期选择框
     */
    private fun switchDate() {
        // The dialog is built only once; later calls show it again with the day picked last time.
        if (null == datePickerDialog) {
            val c = Calendar.getInstance()
            datePickerDialog = DatePickerDialog(
                this,
                R.style.dialog_date,
                null,
                c[Calendar.YEAR],
                c[Calendar.MONTH],
                c[Calendar.DAY_OF_MONTH]
            )


            val datePicker = datePickerDialog?.datePicker
            if (null != datePicker) {
                // Days after today cannot be picked.
                datePicker.maxDate = System.currentTimeMillis()
            }
            //取消
            val cancel = datePickerDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
            cancel?.setTextColor(Color.GRAY)
            //确定
            val ok = datePickerDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
            ok?.setTextColor(Color.BLACK)
        }

        datePickerDialog?.show()

        // The positive listener is set after show() because AlertDialog creates its buttons when
        // first shown. Replacing the button's listener also stops the dialog from closing by
        // itself, so dismiss is called at the end.
        datePickerDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
            showLoading(getString(R.string.please_wait))
            val year: Int? = datePickerDialog?.datePicker?.year
            // DatePicker months are zero-based, so one is added. Month index 2 and day 5 give the
            // text 03-05.
            val month: Int? =
                datePickerDialog?.datePicker?.month?.plus(1)
            val day: Int? = datePickerDialog?.datePicker?.dayOfMonth
            Timber.e("onClick: year =  $year  month = $month  day =$day")
            Timber.e(
                "onClick: year =  " + year.toString() + "-" + String.format(
                    Locale.getDefault(),
                    "%02d-%02d",
                    month,
                    day
                )
            )
            val datas: String =
                year.toString() + "-" + String.format(Locale.getDefault(), "%02d-%02d", month, day)

            binding.videoDateText.text = datas
            try {
                // The text is parsed back into a fresh Calendar at local midnight of the picked
                // day, and videoSearch then widens it to the whole day.
                val format = SimpleDateFormat("yyyy-MM-dd")
                dateTime = Calendar.getInstance()
                dateTime.time = format.parse(datas)!!
                videoSearch()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            datePickerDialog?.dismiss()
        }

    }

    /**
     * 视频快照
     */
    private fun videoPhoto() {

        // Below API 29 the shot goes to App.PATH_PHOTO and first needs the write-storage
        // permission; from API 29 on it goes to the external pictures path without asking.
        if (Build.VERSION.SDK_INT < 29) {
            PermissionUtils.checkPermission(this, object : PermissionUtils.OnRequestCallback {
                override fun requestSuccess() {
                    val parentPath: String = App.PATH_PHOTO
                    videoPhoto(parentPath)
                }

            }, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        } else {
            val parentPath: String = PathUtils.getExternalPicturesPath()
            videoPhoto(parentPath)
        }
    }

    private fun videoPhoto(path: String) {
        // The snapshot request is made off the UI thread, and both callbacks hop back with
        // runOnUiThread.
        Thread {
            // The name is the second-resolution timestamp followed by the millisecond clock, so
            // two shots within one second still get different names.
            val fileName = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + System.currentTimeMillis()
            val filePath = path + File.separator + "$fileName.jpg"
            ZtAppSdk.getInstance()
                .getDeviceControlManager(cameraModel)
                .snap(true, filePath, object : IResultCallback {
                    override fun onSuccess() {
                        runOnUiThread {
                            Toaster.show("截图成功")
                            MediaUtils.getInstance(this@PlayBackActivity).saveImage(path)
                        }
                    }

                    override fun onError(code: Int, error: String) {
                        runOnUiThread { Timber.e("截图失败 code = $code, error = $error") }
                    }
                })
        }.start()
    }

    /***静音***/
    private fun switchMute() {
        // Ignored unless a record is playing.
        if (!isPlay) return


        // isAudio and the icon only change in the success callbacks, so a failed call leaves both
        // as they were.
        if (isAudio) {
            // 关闭音频
            ZtLog.getInstance().e(
                TAG,
                "关闭声音"
            )
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
                .endAudio(object : IResultCallback {
                    override fun onSuccess() {
                        isAudio = false
                        binding.ivVolume.setImageResource(R.drawable.ic_volume_close)
                        ZtLog.getInstance().e(
                            TAG,
                            "关闭声音 成功"
                        )
                    }

                    override fun onError(code: Int, error: String) {
                        ZtLog.getInstance().e(
                            TAG,
                            "关闭声音 失败"
                        )
                    }
                })
        } else {
            // 打开音频
            ZtLog.getInstance().e(
                TAG,
                "开启声音"
            )
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
                .startAudio(object : IResultCallback {
                    override fun onSuccess() {
                        isAudio = true
                        binding.ivVolume.setImageResource(R.drawable.ic_volume_open)
                        ZtLog.getInstance().e(
                            TAG,
                            "开启声音 成功"
                        )
                    }

                    override fun onError(code: Int, error: String) {
                        ZtLog.getInstance().e(
                            TAG,
                            "开启声音 失败"
                        )
                    }
                })
        }
    }

    /***倍速***/
    private fun speed() {

        // Steps to the next rate and wraps around. From index 1 (rate 1) it moves to index 2 (rate
        // 2); from index 3 (rate 4) it returns to index 0 (rate 0.5).
        var position = 0
        if (speedPosition < 3) {
            position = speedPosition + 1
        }

        // The rate is sent as text such as 0.5 or 2; speedPosition and the label change only after
        // the device confirms.
        ZtAppSdk.getInstance()
            .getDeviceControlManager(cameraModel)
            .setRecordePlaybackSpeed(
                cameraModel?.ddnsHost,
                cameraModel?.uid,
                speedList[position].toString(),
                object : IResultCallback {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess() {
                        speedPosition = position
                        binding.ivVideoSpeed.text = speedList[position].toString() + "X"
                    }

                    override fun onError(code: Int, error: String?) {
                        Toaster.show(getString(R.string.failed))
                    }
                })
    }


    /**
     * 查询SD卡状态
     */
    private fun initSdStatus() {
        // The result decides the whole resume path. A usable card restarts the timeline, the
        // search or the resume, and the progress loop; any other status only shows a tip.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
            .getCameraSdStatusAndSdStorageMode(
                cameraModel?.uid,
                object : ICameraSDStatusAndSdStorageModelCallback {
                    override fun onError(code: Int, error: String) {

                    }

                    override fun onSuccess(model: CameraSDStatusAndSdStorageModel?) {

                        // Statuses 1 and 4 give no message, and 0, 2 and 3 map to a tip. Any other
                        // value, including a null model, falls through to an empty string.
                        val message = when (model?.sdCardStatus) {
                            0 -> "您的设备还没有插入储存卡" //卡不存在
                            1 -> null//卡正常
                            2 -> "储存卡异常" //异常插卡
                            3 -> "储存卡正在格式化中"//卡在格式化
                            4 -> null//卡可能被拔出或者摄像机正在升级
                            else -> ""
                        }

                        // Only 1 and 4 continue. With a null model both comparisons hold, so the
                        // empty tip is shown.
                        if (model?.sdCardStatus != 1 && model?.sdCardStatus != 4) {
                            binding.tvErrorTips.visibility = View.VISIBLE
                            binding.tvErrorTips.text = message
                            Toaster.show(message)
                        } else {
                            // The date label is refreshed from dateTime, which still holds the day
                            // chosen earlier.
                            val str = SimpleDateFormat("yyyy-MM-dd").format(dateTime.time)
                            binding.videoDateText.text = str
                            initTimeAxisView()
                            //如果暂停播放过，则需要获取设备是否在线
                            if (isPausePlay) {
                                getDeviceIsOnline()
                            } else {
                                videoSearch()
                            }
                            //检查视频播放进度
                            checkProgress()
                        }
                    }
                })
    }


    /**
     * 如果暂停播放过，则需要判断当前是否离线
     * 在线-继续播放
     */
    fun getDeviceIsOnline() {
        ZtLog.getInstance().e(TAG, "getDeviceIsOnline " + "" + "time --> " + System.currentTimeMillis())
        // The emitted value itself is ignored; the chain only delivers onNext on the main thread,
        // where the SDK online query is issued.
        Observable.just("123")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(s: String) {
                    // Needs a non-null cameraModel. The reply is stored in ddnsStatus, and only 1
                    // resumes playback; any other value leaves the record paused.
                    ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getDeviceIsOnline(cameraModel!!.ddnsHost, cameraModel!!.uid, object : IIntCallback {
                        override fun onSuccess(model: Int) {
                            cameraModel!!.ddnsStatus = model
                            ZtLog.getInstance().e(TAG, "getDeviceIsOnline() onSuccess --> model=$model")
                            if (model == 1) {
                                ZtLog.getInstance().e(TAG,"getDeviceIsOnline " + "在线")
                                pauseOrPlay(0) // 在线-继续播放
                            }
                        }

                        override fun onError(code: Int, error: String) {
                            ZtLog.getInstance().e(TAG, "getDeviceIsOnline() onError code=" + code + "error=" + error)
                        }
                    })
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * 查询回放视频
     */
    private fun videoSearch() {
        // A second search while one is running is refused with a toast, not queued.
        if (isLoadingFile) {
            Toaster.show("录像查询中,请稍后重试")
            return
        }
        isLoadingFile = true
        // The same Calendar is moved to 00:00:00 and then to 23:59:59 of the chosen day, giving
        // the local start and end millis of that day.
        dateTime.set(Calendar.HOUR_OF_DAY, 0) // 0点
        dateTime.set(Calendar.MINUTE, 0) // 0分
        dateTime.set(Calendar.SECOND, 0) // 0秒
        localStartTime = dateTime.timeInMillis // 开始时间
        dateTime.set(Calendar.HOUR_OF_DAY, 23) // 23点
        dateTime.set(Calendar.MINUTE, 59) // 59分
        dateTime.set(Calendar.SECOND, 59) // 59秒
        localEndTime = dateTime.timeInMillis // 结束时间
        // Both bounds are sent as yyyyMMddHHmmss text, so their time parts read 000000 and 235959.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
            .vodSearch(
                TimeUtils.millis2String(localStartTime, "yyyyMMddHHmmss"),
                TimeUtils.millis2String(localEndTime, "yyyyMMddHHmmss"),
                object : IVodRecordListCallback {
                    override fun onSuccess(list: java.util.ArrayList<Record>) {
                        // The list is replaced, not merged, so the records of the previous day
                        // disappear.
                        recordList.clear()
                        recordList.addAll(list)
                        isLoadingFile = false
                        vodSearchSuccess()
                    }

                    // On failure the old recordList and timeline stay as they were.
                    override fun onError(code: Int, error: String) {
                        isLoadingFile = false
                        runOnUiThread { hideLoading() }
                        Toaster.show("查询录像失败 code = $code, error = $error")
                        ZtLog.getInstance().e(TAG, "查询录像失败 code = $code, error = $error")
                    }

                    override fun onProcess(progress: Int, filed: String) {
                        ZtLog.getInstance().e(TAG, "查询录像中 code = $progress, error = $filed")
                    }
                })
    }


    /**
     * 录像搜索成功
     */
    private fun vodSearchSuccess() {
        // Low-power models get a keep-alive from the SDK while playback is in use; stopRecord ends
        // it.
        if (CameraModelHelp.isLowPowerConsumption(cameraModel!!)) {
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).startKeepAlive(3)
        }
        ZtLog.getInstance().e(TAG, "录像查询成功")

        //将接口返回的录像数据进行排序
        val compareUtil = CompareUtil()
        // Sorting before building the timeline keeps recordList indexes equal to timeline segment
        // indexes, which onCardActionStop and notifyCardProgress rely on.
        java.util.Collections.sort(recordList, compareUtil)
        binding.timeAxisView.setTimeShaftItems(recordList2AxisList(recordList))

        // 时间轴定位到第一段录像的开始时间
        val list = recordList2AxisList(recordList)
        // With records present, the timeline jumps to the start of the first segment.
        if (null != list && list.size > 0) {
            currentPosition = 0
            val currentTimeObj = list[0]
            val startCalendar = currentTimeObj.startCalendar
            val curCalendar = startCalendar.clone() as Calendar
            curCalendar[Calendar.SECOND] =
                curCalendar[Calendar.SECOND]
            setCurrCalendar(curCalendar)
        }

        currentPosition = 0
        // Playback always starts with the first sorted record; an empty day shows a toast and
        // hides the loading indicator.
        if (recordList.size > 0 && currentPosition <= recordList.size) {
            val filePath: String = recordList[currentPosition].path
            play(filePath)
        } else {
            runOnUiThread {
                Toaster.show("当前日期无录像")
                hideLoading()
            }

        }
    }

    /**
     * Builds one timeline segment per record from its file name. It returns null, not an empty
     * list, when the input is null or empty, so callers have to check.
     */
    private fun recordList2AxisList(recordList: java.util.ArrayList<Record>?): java.util.ArrayList<TimerShaftRegionItem>? {
        if (recordList != null && recordList.size != 0) {
            val recordDTOS: java.util.ArrayList<TimerShaftRegionItem> = ArrayList()
            for (i in recordList.indices) {
                val path = recordList[i].path
                // 文件名格式：前缀_开始毫秒_结束毫秒.扩展名
                val split = path.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val playstart: String =
                    split[1]
                val playend: String =
                    split[2]
                // Drops the extension: 61000.mp4 becomes 61000.
                val pathEndTime = playend.substring(0, playend.indexOf("."))
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // The millis are formatted and parsed back through TimeUtils' default
                // second-precision pattern, so a start of 1500 ms becomes 1000 ms.
                val strStartTime = TimeUtils.millis2String(playstart.toLong())
                val strEndTime = TimeUtils.millis2String(pathEndTime.toLong())
                val startDate = TimeUtils.string2Date(strStartTime)
                val endDate = TimeUtils.string2Date(strEndTime)
                val recordDTO = TimerShaftRegionItem(
                    startDate.time,
                    endDate.time,
                    10
                )
                recordDTOS.add(recordDTO)
            }
            return recordDTOS
        }
        return null
    }

    /**
     * 播放
     */
    fun play(path: String) {
        // Starts the record in rlPlay and passes the two smaller views for the extra lenses; on
        // success the mute state and any pending seek are applied again.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
            .vodStartPlayRecord(path,
                binding.rlPlay,
                binding.rlPlaySmall,
                binding.rlPlaySmall2,
                object : IResultCallback {
                    override fun onSuccess() {
                        ZtLog.getInstance().e(TAG, "录像播放成功")
                        isPlay = true
                        videoPath = path

                        // A new record starts with sound. If the user had muted, isAudio is set
                        // back to true so that switchMute sends endAudio and mutes again; isPlay
                        // must already be true, or switchMute returns early.
                        if (!isAudio) {
                            isAudio = true
                            runOnUiThread { switchMute() }
                        }
                        playSuccess()
                    }

                    override fun onError(code: Int, error: String) {
                        isPlay = false
                        hideLoading()
                        runOnUiThread {
                            // Code -8 shows the tip saying that SD card playback is busy; other
                            // codes are only logged.
                            if (-8 == code) {
                                binding.tvErrorTips.visibility = View.VISIBLE
                                binding.tvErrorTips.text = "SD卡回看占用中"
                            }
                        }
                        ZtLog.getInstance().e(TAG, "录像播放失败 code = " + code + ", error = " + error)
                    }
                })
    }

    /**
     * 视频播放成功
     */
    private fun playSuccess() {
        // The player controls are attached after each successful play; close and the date
        // picker are attached in onCreate.
        runOnUiThread {
            click()
        }
        // A seek requested from the timeline waits in percent until the record has started. It is
        // sent once and cleared on either outcome, so the next play doesn't repeat it.
        hideLoading()
        if (percent != 0.0) {
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodSeekPlayRecord(percent, object : IResultCallback {
                override fun onSuccess() {
                    percent = 0.0
                    ZtLog.getInstance().e(TAG, "playSuccess percent = $percent")
                }

                override fun onError(code: Int, error: String) {
                    percent = 0.0
                    ZtLog.getInstance().e(TAG, "playSuccess onError code = $code,error = $error")
                }
            })
        }
    }

    private fun initTimeAxisView() {
        // Only the drag-stop event is acted on. The axis time is cloned so that later changes to
        // the axis Calendar don't alter currCalendar.
        binding.timeAxisView.setTimerShaftLayoutListener(object : TimerShaftBar.TimerShaftBarListener {
            override fun onTimerShaftBarStop(playCalendar: Calendar) {
                currCalendar = playCalendar.clone() as Calendar
                ZtLog.getInstance().e(TAG, "onTimerShaftBarStop()当前时间=" + currCalendar!!.time)
                //视频单独处理用到了currCalendar
                selectTimeVideo()
            }

            override fun onTimerShaftBarDown() {}
            override fun onTimerShaftBarUp() {}
            override fun onTimerShaftBarPosChanged(playCalendar: Calendar) {}
        })
    }

    /***************************************视频区单独处理*************************************************/
    /**
     * 移动时间轴停止后的动作
     */
    private fun selectTimeVideo() {

        // With no records the index is cleared, so the progress loop stops moving the timeline.
        if (recordList.size > 0) {
            onCardActionStop()
        } else {
            currentPosition = -1
            Toaster.show("该时间点没有录像")
        }
    }

    private fun onCardActionStop() {
        // The segments come from the timeline view, which was built from the sorted recordList, so
        // an index here also picks the file in recordList.
        val list = binding.timeAxisView.getmTimeShaftItems()
        if (list != null && list.size > 0) {
            if (TimeAxisUtil.isInVideoArea(list, currCalendar)) { // 判断该时间是否在录像时间轴中
                // 处理当前点中视频播放
                currentPosition = TimeAxisUtil.getBeforeNearPosition(
                    list,
                    currCalendar
                ) // 查找时间轴数组中，当前时间在那一条录像段中
                // Seek position example: for a segment from 10:00:00 to 10:10:00 and a stop at
                // 10:02:30, currentTime is 150000 ms of 600000 ms, giving percent 25.0.
                val startCalendar = list[currentPosition].startCalendar
                val endCalendar = list[currentPosition].endCalendar
                val totalTime: Long =
                    endCalendar.timeInMillis - startCalendar.timeInMillis
                val currentTime: Long =
                    currCalendar!!.timeInMillis - startCalendar.timeInMillis
                val filePath: String = recordList[currentPosition].path
                ZtLog.getInstance().e(TAG, "currentTime:$currentTime  totalTime:$totalTime   endTime:${endCalendar.timeInMillis} startTime:${startCalendar.timeInMillis}")
                ZtLog.getInstance().e(TAG, "currentTime:" + currCalendar!!.timeInMillis + "   startTime:" + startCalendar.timeInMillis)
                percent = currentTime * 100.0 / totalTime
                ZtLog.getInstance().e(TAG, "currentTime:$currentTime   totalTime:$totalTime, percent:$percent")
                // Within the file already playing, the player seeks directly. percent is reset
                // right after the call so playSuccess doesn't seek again later, and a stop exactly
                // at the segment start gives 0.0 and sends nothing.
                if (videoPath == filePath) { // 在同一段视频内进行切换
                    if (percent != 0.0) {
                        hideLoading()
                        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
                            .vodSeekPlayRecord(percent, object : IResultCallback {
                                override fun onSuccess() {
                                    ZtLog.getInstance().e(TAG, "onCardActionStop vodSeekPlayRecord percent = $percent")
                                }

                                override fun onError(code: Int, error: String) {
                                    ZtLog.getInstance().e(TAG, "onCardActionStop vodSeekPlayRecord onError " + "code = " + code + " error = " + error)
                                }
                            })
                        percent = 0.0
                    }
                } else { // 切换播放下一段视频
                    // A different file is started, and playSuccess applies the pending percent
                    // once it plays.
                    play(filePath)
                }
                videoPath = filePath
            } else {
                // Outside every segment, playback stops and videoPath is cleared, so any later
                // pick counts as a new file.
                videoPath = ""
                // 停止视频播放
                ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodStopPlayRecord(object : IResultCallback {
                    override fun onSuccess() {
                        isPlay = false
                        ZtLog.getInstance().e(TAG, "onCardActionStop vodStopPlayRecord")
                    }

                    override fun onError(code: Int, error: String) {
                        ZtLog.getInstance().e(TAG, "onCardActionStop vodStopPlayRecord onError code = $code error = $error")
                    }
                })
                // 处理该时间轴之外的时间点，找到前一个录像段
                currentPosition = -1
                // The timeline stays at the dropped time while the index is looked up.
                setCurrCalendar(currCalendar!!)
                var beforeNearPosition: Int = TimeAxisUtil.getBeforeNearPosition_new(
                    list,
                    currCalendar
                ) // 查找时间轴数组中，当前时间在那一条录像段中
                ZtLog.getInstance().e(TAG, "msg_beforeNearPosition-->$beforeNearPosition")
                // A non-negative index starts that record from its beginning; a negative one
                // leaves playback stopped and shows a toast.
                if (beforeNearPosition >= 0) {
                    currentPosition = beforeNearPosition
                    val filePath = recordList[beforeNearPosition].path
                    percent = 0.0
                    play(filePath)
                    videoPath = filePath
                } else { // 当前时间轴后无录像
                    runOnUiThread {
                        Toaster.show("该时间点以后没有录像")
                    }
                }
            }
        }
    }

    /**
     * 暂停/播放
     *
     * @param flag
     * 1 暂停
     * 非1 继续
     */
    fun pauseOrPlay(flag: Int) {
        // Flag 1 pauses and any other value resumes. The flags and the icon change only on
        // success, and the loading indicator is hidden either way.
        ZtLog.getInstance().e(TAG, "pauseOrPlay flag = $flag")
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodPauseResumePlayRecord(flag, object : IResultCallback {
            override fun onSuccess() {
                ZtLog.getInstance().e(TAG, "pauseOrPlay onSuccess")
                if (flag == 1) {
                    runOnUiThread {
                        binding.ivPause.setImageResource(R.drawable.ic_camera_play)
                        hideLoading()
                    }
                    // isPausePlay stays true until a resume succeeds, so onResume knows to resume
                    // instead of searching again.
                    isPausePlay = true
                    isPlay = false
                } else {
                    runOnUiThread {
                        binding.ivPause.setImageResource(R.drawable.ic_camera_pause)
                        hideLoading()
                    }
                    isPlay = true
                    isPausePlay = false
                }
            }

            override fun onError(code: Int, error: String) {
                ZtLog.getInstance().e(TAG, "pauseOrPlay onError code = $code,error = $error")
                runOnUiThread { hideLoading() }
            }
        })
    }

    /**
     * 观察进度
     */
    private fun checkProgress() {
        // Each call starts a thread that wakes every second and, while a record plays, updates the
        // timeline on the UI thread. It ends within about a second after check is cleared.
        check = true
        Thread {
            while (check) {
                try {
                    Thread.sleep(1000)
                    if (isPlay) {
                        runOnUiThread { notifyCardProgress() }
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    private fun notifyCardProgress() {

        // 先获取总时长，如果总时长出现错误，走不到下面的流程
        val totalTime = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodGetRecordTotalTime()
        // 获取当前播放时间戳
        val currentTimestamp = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodGetCurrentTimestamp()
        // A reported total above zero that the timestamp has reached means the record has ended,
        // so the next one is started.
        if (totalTime > 0 && currentTimestamp >= totalTime) { // 本视频播放完成
            ZtLog.getInstance().e(TAG, "播放完成，播放下一个视频")
            playNext()
        } else { // 还没有播放完，进行时间推动
            if (recordList.size == 0) {
                return
            }
            // The segments are rebuilt from recordList on each tick to map currentPosition to its
            // start time.
            val list = recordList2AxisList(recordList)
            if (currentPosition < 0) { // 播放的视频还没获取到
                return
            }
            if (currentPosition >= list!!.size) { // 获取的播放视频超过视频列表长度，不太可能会出现
                return
            }
            if (currentTimestamp < 0) // 当前播放到的时间，-1或者0000
            {
                return
            }
            // 根据当前播放到的时间，来按照当前播放的视频index，重新计算出当前时间点
            val currentTimeObj = list[currentPosition]
            val startCalendar = currentTimeObj.startCalendar
            val curCalendar = startCalendar.clone() as Calendar
            // currentTimestamp is added as seconds to the segment start, and Calendar rolls over:
            // a start of 10:00:00 plus 75 gives 10:01:15.
            curCalendar[Calendar.SECOND] =
                curCalendar[Calendar.SECOND] + currentTimestamp
            setCurrCalendar(curCalendar)
        }
    }

    /**
     * Moves the timeline to the given time and keeps it as currCalendar, the time that later drags
     * and progress updates work from.
     */
    private fun setCurrCalendar(playCalendar: Calendar) {
        binding.timeAxisView.setPlayCalendarDirect(playCalendar)
        currCalendar = playCalendar
    }


    /** 播放下一个视频  */
    fun playNext() {
        // isPlay is cleared at once, so the progress loop stops calling notifyCardProgress, and
        // through it playNext, until the next play succeeds.
        isPlay = false
        runOnUiThread {
            // Stops at the last record, or when no record is selected.
            if (currentPosition < 0 || currentPosition >= recordList.size - 1) {
                ZtLog.getInstance().e(TAG, "已播放到最后一条")
                return@runOnUiThread
            }
            currentPosition++
            val filePath = recordList[currentPosition].path
            percent = 0.0
            play(filePath)
        }
    }

    /**
     * In landscape, Back only rotates to portrait. In portrait it stops the search, playback and
     * keep-alive before closing.
     */
    override fun onBackPressed() {
        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            val manager = ScreenOrientationManager.getInstance() // 设置竖屏
            manager.portraitScreen(this, true)
        } else {
            stopRecord()
            finish()
        }
    }

    /**
     * Stops the progress loop and pauses a playing record, which sets isPausePlay for the next
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        check = false
        ZtLog.getInstance().e(TAG, "onPause")
        if (isPlay) {
            pauseOrPlay(1)
        }
    }

    /**
     * Drops the dialog reference; playback itself is stopped in onBackPressed, not here.
     */
    override fun onDestroy() {
        super.onDestroy()
        ZtLog.getInstance().e(TAG, "onDestroy")
        datePickerDialog?.dismiss()
        datePickerDialog = null
    }

    /**
     * 停止查询，视频播放，保活
     */
    private fun stopRecord() {
        // All three stop requests are sent without waiting for each other; the play flags reset
        // only when the playback stop succeeds.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).stopVodSearch() //停止录像查询
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodStopPlayRecord(object : IResultCallback {
            override fun onSuccess() {
                isPlay = false
                isPausePlay = false
                ZtLog.getInstance().e(TAG, "onDestroy VODStopPlayRecord")
            }

            override fun onError(code: Int, error: String) {
                ZtLog.getInstance().e(TAG, "onDestroy VODStopPlayRecord code = $code, error = $error")
            }
        }) //停止播放
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).endKeepAlive() //结束保活
    }
}
