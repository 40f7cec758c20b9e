/*
 * Plays a device's cloud recordings for one day, chosen by the "devId" and "time" intent extras.
 * initData turns the time into searchTime, builds a CloudRecordManager on the play window and
 * searches from that moment to 23:59:59 the same day. searchResult fills recordList and plays
 * entry 0; playback reports then drive the seek bar and time labels for that same entry. Clicks
 * toggle sound, capture, speed, pause, orientation and download, and download progress comes back
 * through onDownload. Orientation changes swap the portrait and landscape control bars and resize
 * layMulti, saving its portrait size so it can be restored.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.viewbinding.ViewBinding

import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraAlarmVideoBinding
import com.cytaza.xingfenqinxuan.databinding.BaseTitleActivityBinding
import com.cytaza.xingfenqinxuan.util.ImageUtil
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.cytaza.xingfenqinxuan.util.ProgressDialogUtils
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.lib.FunSDK
import com.lib.MsgContent
import com.lib.sdk.struct.H264_DVR_FILE_DATA
import com.manager.ScreenOrientationManager
import com.manager.db.DownloadInfo
import com.manager.device.media.MediaManager
import com.manager.device.media.attribute.PlayerAttribute
import com.manager.device.media.attribute.RecordPlayerAttribute
import com.manager.device.media.download.DownloadManager
import com.manager.device.media.playback.CloudRecordManager
import com.manager.device.media.playback.RecordManager
import com.manager.image.BaseImageManager
import com.manager.path.PathManager
import com.utils.PathUtils
import com.utils.TimeUtils
import com.video.opengl.OnPlayViewTouchListener

import java.io.File
import java.util.Calendar

import timber.log.Timber

/**
 * 摄像机云录像播放界面
 */
class AlarmVideoActivity : BaseTitleActivity(), MediaManager.OnRecordManagerListener,
    BaseImageManager.OnImageManagerListener, DownloadManager.OnDownloadListener {

    /**
     * Inflated in initView and returned by getLayout; as a lateinit, reading it before initView
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var tBinding: ActivityCameraAlarmVideoBinding
    lateinit var devId: String
    /**
     * Always built as a CloudRecordManager in initRecordPlayer, which is why later code can cast
     * it back to reach startPlay and cloudMediaFiles.
     */
    lateinit var recordManager: RecordManager
    /**
     * Filled only by searchResult; index 0 is the file that is played, tracked on the seek bar and
     * downloaded, and the progress callbacks read index 0 without a check, so they rely on
     * searchResult having filled it first.
     */
    private val recordList: MutableList<H264_DVR_FILE_DATA> = mutableListOf()

    /**
     * 下载录像管理类
     */
    lateinit var downloadManager: DownloadManager

    /**
     * Starts false, so sound is off until the first volume click; both volume icons are switched
     * together so they always match this flag.
     */
    private var isOpenVoice = false

    /**
     * 本地地址路径
     */
    private var picturePath: String? = null
    /**
     * Set only in onConfigurationChanged; onVideoBufferEnd uses it to size the video area and
     * onBackPressed uses it to rotate back instead of closing.
     */
    private var isLand = false
    /**
     * Start of the record search and the source of the calendar date used to build seek targets in
     * videoProgressChange.
     */
    private var searchTime: Calendar = Calendar.getInstance()

    /**
     * Captured when the screen turns landscape and written back on return to portrait; both stay 0
     * until the first landscape switch.
     */
    private var portraitWidth: Int = 0
    private var portraitHeight: Int = 0
    override fun getLayout(): ViewBinding = tBinding

    override fun initView() {
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        tBinding = ActivityCameraAlarmVideoBinding.inflate(layoutInflater)

        (binding as BaseTitleActivityBinding).tvTitle.text = intent.getStringExtra("time")
    }

    override fun initData() {
        // Kotlin's toString on a missing extra gives the text "null" here, not a null value.
        devId = intent.getStringExtra("devId").toString()

        // The same "time" string is shown as the title in initView; here it is parsed to
        // milliseconds and copied into searchTime, which the search below reads.
        val time: Long = TimeUtils.getNormalFormatCalender(intent.getStringExtra("time")).time.time
        searchTime.timeInMillis = time

        // The player must exist before the search, because search results come back through this
        // activity as the manager's listener and start playback on it.
        initRecordPlayer(tBinding.layoutPlayWnd)
        searchRecordByFile()

        downloadManager = DownloadManager.getInstance(this)

        onClick()
    }

    /**
     * Registers this activity as the click handler for each portrait and landscape button pair, so
     * one onClick branch serves both copies of a control.
     */
    fun onClick() {
        tBinding.ivVolume.setOnClickListener(this)
        tBinding.ivVolumeLand.setOnClickListener(this)

        tBinding.ivScreenshot.setOnClickListener(this)
        tBinding.ivScreenshotLand.setOnClickListener(this)

        tBinding.ivVideoRecordSpeed.setOnClickListener(this)
        tBinding.ivVideoRecordSpeedLand.setOnClickListener(this)

        tBinding.ivFullScreen.setOnClickListener(this)
        tBinding.ivFullScreenLand.setOnClickListener(this)

        tBinding.ivPause.setOnClickListener(this)
        tBinding.ivPauseCenter.setOnClickListener(this)

        tBinding.ivDownload.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === tBinding.ivVolume || v === tBinding.ivVolumeLand) {
            // 打开音频
            isOpenVoice = if (isOpenVoice) {
                recordManager.closeVoiceBySound()
                tBinding.ivVolume.setImageResource(R.drawable.ic_volume_close)
                tBinding.ivVolumeLand.setImageResource(R.drawable.ic_volume_close)
                false
            } else {
                recordManager.openVoiceBySound()
                tBinding.ivVolume.setImageResource(R.drawable.ic_volume_open)
                tBinding.ivVolumeLand.setImageResource(R.drawable.ic_volume_open)
                true
            }
        } else if (v === tBinding.ivScreenshot || v === tBinding.ivScreenshotLand) {
            // Below Android 11 the capture goes to App.PATH_PHOTO and only runs after
            // write-storage permission is granted, so picturePath is set later from the callback;
            // from Android 11 on it goes to the app's media path straight away.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // 本地图片路径
                PermissionUtils.checkPermission(this,
                    object : PermissionUtils.OnRequestCallback {
                        override fun requestSuccess() {
                            picturePath = recordManager.capture(App.PATH_PHOTO)
                        }
                    },
                    listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            } else {
                picturePath = recordManager.capture(PathUtils.getMediaPath(this))
            }
        } else if (v === tBinding.ivVideoRecordSpeed
            || v === tBinding.ivVideoRecordSpeedLand
        ) {
            // strSpeed and speed are parallel lists indexed by playSpeed: labels for the buttons
            // and values for setPlaySpeed. Starting at 2 gives "1X" and 0; clicks then step
            // through 2X (1), 4X (2), then wrap to -4X (-2), -2X (-1) and back to 1X.
            val strSpeed: List<Int> =
                listOf(-4, -2, 1, 2, 4)
            val speed: List<Int> = listOf(-2, -1, 0, 1, 2)
            // Index cycles 0 to 4; after 4 it wraps to 0.
            playSpeed = if (playSpeed < 4) {
                playSpeed + 1
            } else {
                0
            }
            Timber.e("onClick: playSpeed = $playSpeed")
            recordManager.setPlaySpeed(speed[playSpeed])
            tBinding.ivVideoRecordSpeed.text = strSpeed[playSpeed].toString() + "X"
            tBinding.ivVideoRecordSpeedLand.text = strSpeed[playSpeed].toString() + "X"
        } else if (v === tBinding.ivFullScreen) {
            // 全屏
            ScreenOrientationManager.getInstance().landscapeScreen(this, true)
        } else if (v === tBinding.ivFullScreenLand) {
            // 竖屏
            ScreenOrientationManager.getInstance().portraitScreen(this, true)
        } else if (v === tBinding.ivPause) {
            // 0: 正在播放
            if (recordManager.playState == 0) {
                // Playing (state 0) pauses and shows the play icon; any other state calls rePlay
                // and shows the pause icon.
                recordManager.pausePlay()
                tBinding.ivPause.setImageResource(R.drawable.ic_play_32)
            } else {
                recordManager.rePlay()
                tBinding.ivPause.setImageResource(R.drawable.ic_suspend_32)
            }
        } else if (v === tBinding.ivPauseCenter) {
            // The centre button can only pause; once it has, it hides itself and the bottom bar's
            // button is used to resume.
            if (recordManager.playState == 0) {
                recordManager.pausePlay()
                tBinding.ivPauseCenter.visibility = View.GONE
                tBinding.ivPause.setImageResource(R.drawable.ic_play_32)
            }
        } else if (v === tBinding.ivDownload) {
            downloadVideoByFile()
        }
    }

    /**
     * Index into the speed lists in onClick; 2 is the "1X" entry.
     */
    private var playSpeed = 2

    /**
     * 初始化音视频播放
     */
    fun initRecordPlayer(playView: ViewGroup) {
        val attribute = RecordPlayerAttribute(devId)
        recordManager = CloudRecordManager(playView, attribute)
        // Cloud playback here always uses channel 0.
        recordManager.setChnId(0)
        recordManager.setVideoFullScreen(true)
        recordManager.setOnMediaManagerListener(this)
        // Thumbnails go to the temp images folder from PathManager, with this activity as the
        // image listener.
        recordManager.initVideoThumb(
            PathManager.getInstance(this).tempImages,
            intent.getStringExtra("devId"),
            this
        )
        recordManager.setTouchable(false)
        recordManager.saveImageToSysAlbum(true)
        // A tap toggles the overlay. While the requested orientation is not landscape, the
        // portrait bar and the centre pause button are shown or hidden together; in landscape the
        // centre button is hidden and only the landscape bar toggles.
        tBinding.layoutPlayWnd.setOnClickListener { v: View? ->
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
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
        // The manager takes touches on the play view, so the same overlay toggle is repeated here,
        // run only when the finger lifts (ACTION_UP).
        recordManager.setOnPlayViewTouchListener(object : OnPlayViewTouchListener {
            override fun onScale(x: Float, y: Float, view: View?, event: MotionEvent) {
                Timber.e("onScale: " + x + "  " + y + "  " + view + "  " + event.action)
                if (event.action == MotionEvent.ACTION_UP) {
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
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

            override fun onTrans(x: Float, y: Float) {
                Timber.e("onTrans: ")
            }

            override fun onBoundary(horizontal: Boolean, vertical: Boolean) {
                Timber.e("onBoundary: ")
            }
        })
    }

    /**
     * 根据回放时间按文件类型查录像
     */
    private fun searchRecordByFile() {
        // Cloned so searchTime keeps its own time; e.g. a start of 14:30:00 gives a window up to
        // 23:59:59 that same day. Milliseconds are copied from searchTime unchanged.
        val endTime = searchTime.clone() as Calendar
        endTime[Calendar.HOUR_OF_DAY] = 23
        endTime[Calendar.MINUTE] = 59
        endTime[Calendar.SECOND] = 59
        recordManager.searchFileByTime(searchTime, endTime)
    }

    /**
     * 0 hides the progress dialog and sets the centre icon; 4 starts recordList[0] again if the
     * list is not empty; 19 shows the save toast; any other state clears the centre icon.
     */
    override fun onMediaPlayState(iPlayerAttribute: PlayerAttribute<*>?, playState: Int) {
        Timber.e("playState = $playState")
        when (playState) {
            0 -> {
                ProgressDialogUtils.hideProgressDialog()
                tBinding.ivPauseCenter.setImageResource(R.drawable.ic_camera_suspend)
            }
            4 -> if (recordList.isNotEmpty()) {
                val model: H264_DVR_FILE_DATA = recordList[0]
                (recordManager as CloudRecordManager).startPlay(
                    TimeUtils.getNormalFormatCalender(model.startTimeOfYear),
                    TimeUtils.getNormalFormatCalender(model.endTimeOfYear)
                )
            }
            19 ->
                Toaster.show(getString(R.string.save_successful))
            else -> {
                tBinding.ivPauseCenter.setImageResource(0)
            }
        }
    }

    override fun onFailed(iPlayerAttribute: PlayerAttribute<*>?, errorId: Int, state: Int) {}

    override fun onShowRateAndTime(
        iPlayerAttribute: PlayerAttribute<*>?,
        isStep: Boolean,
        time: String?,
        frameRate: Long
    ) {
        // The reported time and the file start are both turned into milliseconds; their difference
        // in whole seconds is the bar position. E.g. a start of 10:00:00 and a report of 10:02:05
        // give progress 125 and an elapsed label for 125000 ms.
        val times: Long = com.cytaza.xingfenqinxuan.util.TimeUtils.getStringToDate(time)
        val recordModel: H264_DVR_FILE_DATA = recordList[0]
        Timber.e("time = $time")
        Timber.e("recordModel = " + recordModel.startTimeOfYear + " , " + recordModel.endTimeOfYear)

        val start: Long = com.cytaza.xingfenqinxuan.util.TimeUtils.getStringToDate(recordModel.startTimeOfYear)
        tBinding.recordSeekBar.progress = ((times - start) / 1000).toInt()

        tBinding.tvStartTime.text =
            com.cytaza.xingfenqinxuan.util.TimeUtils.stringForTime(times - start)

        // Runs on every report, so the bar's max, end label and listener are set again each time.
        videoProgressChange()
    }

    override fun onVideoBufferEnd(iPlayerAttribute: PlayerAttribute<*>, content: MsgContent?) {
        // In landscape the container fills the screen. In portrait its height follows the video's
        // ratio: a screen width of 1080 and videoScale 1.5 give a height of 720.
        if (isLand) {
            val layoutParams: ViewGroup.LayoutParams = tBinding.layMulti.getLayoutParams()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            tBinding.layMulti.setLayoutParams(layoutParams)
            tBinding.layMulti.requestLayout()
        } else {
            val layoutParams: ViewGroup.LayoutParams = tBinding.layMulti.getLayoutParams()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = (ScreenUtils.getScreenWidth(this) / iPlayerAttribute.videoScale).toInt()
            tBinding.layMulti.setLayoutParams(layoutParams)
            tBinding.layMulti.requestLayout()
        }
    }

    /**
     * Resumes playback and shows the pause icon so the bottom button matches the new state.
     */
    override fun onPlayStateClick(v: View?) {
        recordManager.rePlay()
        tBinding.ivPause.setImageResource(R.drawable.ic_suspend_32)
    }

    override fun searchResult(iPlayerAttribute: PlayerAttribute<*>?, data: Any?) {
        Timber.e("searchResult data = $data")
        // A null result closes the screen. Otherwise the cloud file list is turned into
        // H264_DVR_FILE_DATA, reversed, and entry 0 is played from its start to its end time.
        if (data != null) {
            recordList.clear()
            recordList.addAll((recordManager as CloudRecordManager).cloudMediaFiles.cloudMediaInfoToH264FileData())
            // 最早的录像排在前面
            recordList.reverse()
            val model: H264_DVR_FILE_DATA = recordList[0]
            (recordManager as CloudRecordManager).startPlay(
                TimeUtils.getNormalFormatCalender(model.startTimeOfYear),
                TimeUtils.getNormalFormatCalender(model.endTimeOfYear)
            )
        } else {
            finish()
        }
    }

    /**
     * 更新录像进度条
     */
    private fun videoProgressChange() {
        // The bar's max is the file's length in seconds: 10:00:00 to 10:05:00 gives 300, and the
        // end label shows 300000 ms.
        val recordModel: H264_DVR_FILE_DATA = recordList[0]


        val startTime: Long = com.cytaza.xingfenqinxuan.util.TimeUtils.getStringToDate(recordModel.startTimeOfYear)
        val endTime: Long = com.cytaza.xingfenqinxuan.util.TimeUtils.getStringToDate(recordModel.endTimeOfYear)

        tBinding.tvEndTime.text =
            com.cytaza.xingfenqinxuan.util.TimeUtils.stringForTime(endTime - startTime)
        tBinding.recordSeekBar.max = ((endTime - startTime) / 1000).toInt()
        tBinding.recordSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    Timber.e("onProgressChanged: progress = $progress")
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Seeks only when the drag ends; onProgressChanged just logs user moves.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress: Int = seekBar.progress

                val times: IntArray?

                times = intArrayOf(
                    searchTime.get(Calendar.YEAR),
                    searchTime.get(Calendar.MONTH) + 1,
                    searchTime.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0
                )
                // Local midnight of the same day, used to turn the seek target into seconds since
                // that midnight.
                val calendar: Calendar = searchTime.clone() as Calendar
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                // Seconds from local midnight of searchTime's day to the seek target.
                // Example: startTime at 10:00:00 and progress 90 give 10:01:30, so
                // times1 is 36090.
                val times1: Int =
                    ((startTime + progress * 1000 - calendar.timeInMillis) / 1000).toInt()
                // Adds the seconds since midnight to the value FunSDK.ToTimeType returns for the
                // midnight array built above.
                val absTime: Int = FunSDK.ToTimeType(times) + times1
                Timber.e("onStopTrackingTouch: times = $times1")
                Timber.e("onStopTrackingTouch: absTime = $absTime")
                // Both the seconds-of-day offset and the combined value are passed to the manager.
                recordManager.seekToTime(times1, absTime)
            }
        })
    }

    /**
     * 根据录像数据下载录像
     */
    fun downloadVideoByFile() {
        // Only the file at index 0 is downloaded; with an empty list the click does nothing.
        val recordModel: H264_DVR_FILE_DATA? = recordList.getOrNull(0)

        if (recordModel != null) {
            // Named from the file's long start and end times and saved under App.PATH_VIDEO, so
            // the same file always maps to the same name.
            val filePath: String =
                recordModel.longStartTime.toString() + "_" + recordModel.longEndTime + ".mp4"
            val info = DownloadInfo()
            info.startTime = TimeUtils.getNormalFormatCalender(recordModel.startTimeOfYear)
            info.endTime = TimeUtils.getNormalFormatCalender(recordModel.endTimeOfYear)
            info.devId = devId
            info.obj = recordModel
            info.fileType = 5
            info.downloadType = 1
            info.saveFileName = App.PATH_VIDEO + File.separator + filePath
            // The task is queued first, then the queue is started; progress comes back through
            // onDownload.
            downloadManager.addDownload(info)
            downloadManager.startDownload()
        }
    }

    /**
     * Only states 1 (started) and 3 (complete) are shown; other states are ignored.
     */
    override fun onDownload(downloadInfo: DownloadInfo) {
        // 下载开始
        if (downloadInfo.downloadState == 1) {
            Toaster.show(getString(R.string.start_download))
        }
        // 下载完成
        else if (downloadInfo.downloadState == 3) {
            Toaster.show(getString(R.string.download_complete))
            // After a finished download the saved file is passed to ImageUtil so the system can
            // list it: below Android 10 through refreshMinApi29 with the "video" type, otherwise
            // through refreshApi29. saveFileName is always set for downloads added in
            // downloadVideoByFile.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val picPath = downloadInfo.saveFileName
                ImageUtil.refreshMinApi29(this, picPath!!, "video")
            } else {
                val picPath = downloadInfo.saveFileName
                ImageUtil.refreshApi29(this, picPath!!)
            }
        }
    }

    /**
     * Rotation is handled here in place: landscape hides the title, goes full screen and shows the
     * landscape bar; portrait undoes each of these.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        Timber.e("onConfigurationChanged$newConfig")
        //当横竖屏切换后做的事，不会走onCreate了
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            isLand = true
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            (binding as BaseTitleActivityBinding).layTitle.visibility = View.GONE

            tBinding.ivPauseCenter.visibility = View.GONE

            tBinding.layVideoOperate.visibility = View.GONE
            tBinding.layVideoOperateLand.visibility = View.VISIBLE

            // The portrait size must be read before the layout params are changed below, or the
            // values restored in portrait would already be full-screen.
            portraitWidth = tBinding.layMulti.width
            portraitHeight = tBinding.layMulti.height


            val layoutParams: ViewGroup.LayoutParams = tBinding.layMulti.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The params object is changed in place, so requestLayout is enough to apply it.
            tBinding.layMulti.requestLayout()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            isLand = false
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            (binding as BaseTitleActivityBinding).layTitle.visibility = View.VISIBLE
            tBinding.layVideoOperate.visibility = View.VISIBLE
            tBinding.layVideoOperateLand.visibility = View.GONE

            val layoutParams: ViewGroup.LayoutParams = tBinding.layMulti.layoutParams
            layoutParams.width = portraitWidth
            layoutParams.height = portraitHeight
            tBinding.layMulti.requestLayout()
            Timber.e("onConfigurationChanged: layMulti port = " + tBinding.layMulti.width)
            Timber.e("onConfigurationChanged: port= " + tBinding.layoutPlayWnd.width)
        }
        // The base handler runs only after this view state has been updated.
        super.onConfigurationChanged(newConfig)
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused whenever the screen leaves the foreground.
        recordManager.pausePlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped and the player released before downloads are stopped.
        recordManager.destroyPlay()
        recordManager.release()
        downloadManager.stopDownload()
    }

    override fun onBackPressed() {
        Timber.e("back ${resources.configuration.orientation}")
        // In landscape, back rotates to portrait instead of closing; a second back then finishes.
        if (isLand) {
            ScreenOrientationManager.getInstance().portraitScreen(this, true)
        } else {
            finish()
        }
    }

    /**
     * Required by the download and image listener interfaces; these results are not used here.
     */
    override fun deleteVideoResult(filePath: String?, isSuccess: Boolean, msgId: Int) {}

    override fun onDeleteResult(isSuccess: Boolean, msgId: Int) {}

    override fun onDownloadResult(
        isSuccess: Boolean,
        filePath: String?,
        bitmap: Bitmap?,
        fileSize: Int,
        currentSize: Int
    ) {}
}
