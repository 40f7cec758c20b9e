/*
 * Shows and drives a list of recording downloads that a bound DownloadService runs. The launching
 * intent carries either recording entries to queue or a flag to fetch a whole day. onCreate starts
 * and binds the service, and once it connects the activity builds the list, registers for status
 * callbacks and queues new entries. In whole-day mode a RecordManager searches the device or
 * cloud, and searchResult queues each recording whose local file is missing. The rows are the
 * service's own downloadList, so onDownload only tells the adapter which row to redraw.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.camera.model.DownloadModel
import com.cytaza.xingfenqinxuan.camera.service.DownloadService
import com.cytaza.xingfenqinxuan.databinding.ActivityDownloadVideoBinding
import com.cytaza.xingfenqinxuan.databinding.ItemDownloadVideoBinding
import com.cytaza.xingfenqinxuan.util.extractDateTimeRangeWithRegex
import com.lib.MsgContent
import com.lib.sdk.struct.H264_DVR_FILE_DATA
import com.manager.db.DownloadInfo
import com.manager.device.media.MediaManager
import com.manager.device.media.attribute.PlayerAttribute
import com.manager.device.media.attribute.RecordPlayerAttribute
import com.manager.device.media.playback.CloudRecordManager
import com.manager.device.media.playback.DevRecordManager
import com.manager.device.media.playback.RecordManager
import com.utils.TimeUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

import timber.log.Timber

class MyDownloadActivity : BaseActivity<ActivityDownloadVideoBinding>(), MediaManager.OnRecordManagerListener, DownloadService.OnDownloadRefreshListener {

    /**
     * When true, the recordings of downloadDate's day are searched and queued, and videoList is
     * not used.
     */
    private var downloadAll = false
    private var downloadService: DownloadService? = null
    /**
     * Becomes true only at the end of onServiceConnected, and onDestroy unbinds only when it is
     * set.
     */
    private var isBound = false
    var recordManager: RecordManager? = null
    private var devId = ""
    private var channelCount = 1
    /**
     * Parsed as yyyy-MM-dd by searchAll; an empty value means today.
     */
    private var downloadDate = ""
    /**
     * A value of 2 selects cloud recordings in initRecordPlayer and downloadType 1 in download;
     * any other value selects device recordings.
     */
    private var videoType = 1
    private var videoList:List< H264_DVR_FILE_DATA> = mutableListOf( )
    /**
     * Filled only in searchResult, with the service's entries placed at the front; onDownload
     * marks failures in it by index.
     */
    private var downloadList:MutableList<DownloadModel> = mutableListOf()
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var downloadIndex = -1

        /**
         * Packs the launch arguments as extras whose keys must match the ones onCreate reads;
         * videoList travels as a serializable ArrayList.
         */
        fun start(context: Context, devId:String, channelCount:Int,downLoadDate:String = "", videoType:Int = 1 ,downloadAll:Boolean = false,videoList: ArrayList<H264_DVR_FILE_DATA> = ArrayList()){
            val intent = Intent(context, MyDownloadActivity::class.java)
            intent.putExtra("videoList",videoList)
            intent.putExtra("devId",devId)
            intent.putExtra("channelCount",channelCount)
            intent.putExtra("downLoadDate",downLoadDate)
            intent.putExtra("videoType",videoType)
            intent.putExtra("downloadAll",downloadAll)
            context.startActivity(intent)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true) // 使用该属性,必须指定状态栏颜色 使用沉浸式
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)//状态栏(电池那块)的text颜色
            .navigationBarDarkIcon(true)//底部栏的icon颜色
            .init()
        devId = intent.getStringExtra("devId")?:""
        channelCount = intent.getIntExtra("channelCount",1)
        downloadDate = intent.getStringExtra("downLoadDate")?:""
         videoType = intent.getIntExtra("videoType",1)
        downloadAll =intent.getBooleanExtra("downloadAll",false)
        videoList = intent.getSerializableExtra("videoList") as  MutableList<H264_DVR_FILE_DATA>
        binding.ivClose.setOnClickListener {
            finish()
        }
        // The service is started as well as bound, so the unbindService in onDestroy alone does
        // not end it.
        val intent = Intent(this, DownloadService::class.java)
        startService(intent)
        bindService(intent,connection, BIND_AUTO_CREATE)
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
        // The listener is removed before unbinding, and only when onServiceConnected has
        // completed.
        if(isBound){
            downloadService?.unregisterListener(this)
            unbindService(connection)
            isBound = false
        }
    }

    private fun checkVideoFileExist(){
        // getExternalFilesDir returns null when shared storage is unavailable; then only a toast
        // is shown and nothing is queued.
        val videoDir = this@MyDownloadActivity.getExternalFilesDir("") ?: run {
            Toaster.show("无法保存")
            return
        }
        var isAddDownload = false
        if(downloadAll){
            // The loading view stays up until searchResult or onFailed hides it.
            showLoading()
            initRecordPlayer(binding.layPlayer, videoType)
            searchAll()
        }else{
            videoList.forEach {videoInfo ->
                val fileName = "${devId}_0_${videoInfo.startTimeOfYear}_${videoInfo.endTimeOfYear}.mp4"
                val file = File(videoDir, "/CytaZa/videodownload/${fileName}")
                // Entries are skipped when the service queue already holds the same file name,
                // built as devId_0_start_end.mp4 exactly as download builds it, so reopening the
                // screen with the same list does not queue a recording twice.
                if(!downloadService?.downloadList.orEmpty().any { it.fileName == fileName }){
                    download(videoInfo)
                    isAddDownload = true
                }
            }

            // startDownload is called once after the whole batch, and only if at least one entry
            // was added.
            if(isAddDownload){
                Timber.e("startDownload")
                downloadService?.startDownload()
                downloadIndex = 0
            }

        }
    }

    private fun initAdapter(){
                Timber.e("initAdapter")
        // The date and time labels are split out of the file name by
        // extractDateTimeRangeWithRegex, so queued names must keep the devId_channel_start_end
        // pattern.
        binding.recyclerView.linear().setup {
            addType<DownloadModel> (R.layout.item_download_video)
            onBind {
                val binding = getBinding<ItemDownloadVideoBinding>()
                val downloadInfo = getModel<DownloadModel>()
               val (videoDataTime,videoTime) =  extractDateTimeRangeWithRegex(downloadInfo.fileName)
                binding.tvVideoDate.text = videoDataTime.first
                binding.tvVideoTime.text = videoDataTime.second+" - "+videoTime.second
                // Sizes under 1 MB show in KB, e.g. 524288 bytes gives 0 MB and shows 512KB, while
                // 3145728 bytes shows 3MB.
                val videoSize = if((downloadInfo.fileSize /1024 / 1024).toInt() == 0){
                        "${downloadInfo.fileSize / 1024 }KB"
                    }else{
                        "${downloadInfo.fileSize / 1024 / 1024 }MB"
                    }
                binding.tvVideoSize.text = videoSize
                // Only rows with status 3 get a Glide thumbnail from the downloaded file; every
                // other row shows the placeholder.
                if(downloadInfo.downLoadStatus == 3){
                    Glide.with(this@MyDownloadActivity)
                        .load(File(downloadInfo.filePath))
                        .placeholder(R.drawable.ic_default_playback)
                        .into(binding.ivVideo)
                }else{
                    binding.ivVideo.setImageResource(R.drawable.ic_default_playback)
                }
                // Statuses 1 and 2 show the downloading label, 3 shows the play icon, and any
                // other status, 5 included, shows the waiting label.
                when(downloadInfo.downLoadStatus){
                    1, 2 -> {
                        binding.layProgress.visibility = View.VISIBLE
                        binding.ivPlay.visibility = View.GONE
                        binding.tvProgress.text = "正在下载"
                    }
                    3 -> {
                        binding.layProgress.visibility = View.GONE
                        binding.ivPlay.visibility = View.VISIBLE
                    }else ->{
                        binding.layProgress.visibility = View.VISIBLE
                        binding.ivPlay.visibility = View.GONE
                        binding.tvProgress.text = "等待下载"
                    }
                }
            }
            // Runs for notifyItemChanged calls that carry a payload, as onDownload sends for
            // status 2, and updates only the progress bar without a full rebind.
            onPayload {
                val binding = getBinding<ItemDownloadVideoBinding>()
                val downloadInfo:DownloadModel = getModel()
                binding.progressBar.setProgress(downloadInfo.progress.toFloat())
                Timber.e("onPayload ${downloadInfo.progress}")
            }

            onClick(R.id.item) {
                val downloadInfo = getModel<DownloadModel>()
                // Rows open the local player only when their status is 3, passing the saved path
                // and name.
                if(downloadInfo.downLoadStatus != 3) return@onClick
                //播放本地视频
                DownloadVideoPlayActivity().start(this@MyDownloadActivity,downloadInfo.filePath,downloadInfo.fileName)
            }
        }
        // This empty layout is what showEmpty displays in onServiceConnected.
        binding.stateLayout.setEmptyLayout(R.layout.layout_download_empty)
    }

    /**
     * Queues channel 0 of one recording into the app's external files directory under
     * CytaZa/videodownload. When channelCount is above 1, a second task for channel 1 over the
     * same time range is also queued, e.g. two channels give the files X_0_s_e.mp4 and
     * X_1_s_e.mp4.
     */
    private fun download(videoInfo: H264_DVR_FILE_DATA){
        Timber.e("videoInfo = $videoInfo")
        val fileName = "${devId}_0_${videoInfo.startTimeOfYear}_${videoInfo.endTimeOfYear}.mp4"
        val downloadInfo = DownloadInfo().apply {
            startTime = TimeUtils.getNormalFormatCalender(videoInfo.startTimeOfYear)
            endTime = TimeUtils.getNormalFormatCalender(videoInfo.endTimeOfYear)
            this.devId = this@MyDownloadActivity.devId
            obj = videoInfo
            fileType = 5
            // Maps videoType 2 to downloadType 1 and everything else to 0; downloadVideoByTime
            // uses 2.
            downloadType = if (videoType == 2) 1 else 0
            saveFileName = "${this@MyDownloadActivity.getExternalFilesDir("")}/CytaZa/videodownload/${fileName}"
        }
        Timber.e("addDownload")
        Timber.e("downloadInfo $downloadInfo")
        downloadService?.addDownload(fileName, downloadInfo)

        if(channelCount > 1){
            downloadVideoByTime(videoInfo.startTimeOfYear,videoInfo.endTimeOfYear)
        }
    }
    /**
     * Queues channel 1 by time range only: no file data object is attached, and the file name is
     * set explicitly.
     */
    fun downloadVideoByTime(startTime:String,endTime:String) {
            val fileName = "${devId}_1_${startTime}_${endTime}.mp4"
            val downloadInfo = DownloadInfo().apply {
                this.startTime = TimeUtils.getNormalFormatCalender(startTime)
                this.endTime = TimeUtils.getNormalFormatCalender(endTime)
                this.devId = this@MyDownloadActivity.devId
                chnId = 1
                this.fileName = fileName
                downloadType = 2
                saveFileName = "${this@MyDownloadActivity.getExternalFilesDir("")}/CytaZa/videodownload/${fileName}"
            }
            downloadService?.addDownload(fileName, downloadInfo)

    }
    /**
     * Callbacks run in order: initAdapter sets up the list first, the listener is registered
     * before checkVideoFileExist can call startDownload, and the rows are assigned last.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Timber.e("onServiceConnected")
            val downloadBinder = service as DownloadService.DownloadBinder
            downloadService = downloadBinder.getService()
            initAdapter()
            downloadService?.registerListener(this@MyDownloadActivity)
            if(videoList.isNotEmpty() || downloadAll){
                checkVideoFileExist()
            }
            Timber.e("adapter")
            // In whole-day mode the search has only just been sent, and its rows are assigned
            // later in searchResult.
            if(downloadService?.downloadList?.size == 0){
                binding.stateLayout.showEmpty()
            }else{
                // models is given the service's list itself, so status indexes from the service
                // match adapter positions.
                binding.recyclerView.models = downloadService?.downloadList
                binding.stateLayout.showContent()
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            isBound = true
        }

        // Android calls this only when the connection is lost unexpectedly, not after
        // unbindService.
        override fun onServiceDisconnected(name: ComponentName?) {
            Timber.e("onServiceDisconnected")
            downloadService = null
            isBound = false
        }
    }


    /**
     * 下载状态变化
     */
    override fun onDownload(index: Int, status: Int) {
        // Status 6 redraws every row, and statuses 1 and 3 redraw the row at index.
        Timber.e("onDownload $index $status")
        when(status){
            1 -> {
                binding.recyclerView.adapter?.notifyItemChanged(index)
            }
            2 -> {
                Timber.e("downloadProgress = $index ${downloadService?.downloadList?.get(index)?.progress}")
                val model = binding.recyclerView.models?.get(index) as DownloadModel
                Timber.e("downloadProgress = $index ${model.progress}")
                Timber.e("adapter = ${binding.recyclerView.adapter}")
                // The payload makes onPayload run, so only the progress bar of that row changes.
                binding.recyclerView.adapter?.notifyItemChanged(index,"UPDATE_PROGRESS")
            }
            3 -> {
                Timber.e("download complete $index")
                binding.recyclerView.adapter?.notifyItemChanged(index)

            }
            6 -> {
                Timber.e("download complete all")
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            5 -> {
                Timber.e("download failed $index")
                // The index is checked against downloadList because that list is filled only in
                // searchResult.
                if(index < downloadList.size){
                    downloadList[index].downLoadStatus = 5
                }
                binding.recyclerView.adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Searches one whole day: startCal is set to 23:59:59 of the day and endCal, a clone, to
     * 00:00:00. searchFileByTime receives midnight first and end of day second. recordManager must
     * already be built by initRecordPlayer, as checkVideoFileExist does before calling this.
     */
    private fun searchAll(){
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        var startCal: Calendar = Calendar.getInstance()

        if (downloadDate.isNotEmpty()) {
            // SimpleDateFormat.parse throws ParseException when the text is not yyyy-MM-dd.
            val dateTime = simpleDateFormat.parse(downloadDate)
            startCal = Calendar.getInstance()
            startCal.time = dateTime
        }

        startCal[Calendar.HOUR_OF_DAY] = 23
        startCal[Calendar.MINUTE] = 59
        startCal[Calendar.SECOND] = 59
        // The clone keeps the same date, while setting its time leaves startCal unchanged.
        val endCal = startCal.clone() as Calendar
        endCal[Calendar.HOUR_OF_DAY] = 0
        endCal[Calendar.MINUTE] = 0
        endCal[Calendar.SECOND] = 0
        recordManager?.searchFileByTime(endCal, startCal)

    }


    /**
     * 初始化播放组件
     *
     * @param playView   播放显示界面
     * @param recordType 视频类型、分为本地录像、云录像
     */
    private fun initRecordPlayer(playView: ViewGroup, recordType: Int) {
        val attribute = RecordPlayerAttribute(devId)
        if (recordType == 2) {
            recordManager = CloudRecordManager(playView, attribute)
        } else {
            recordManager = DevRecordManager(playView, attribute)
            (recordManager as DevRecordManager).setRecordFileType(
                1,
                0
            )
        }
        recordManager?.setChnId(0)
        recordManager?.setOnMediaManagerListener(this)
    }




    /**
     * A failure only hides the loading view; no message is shown.
     */
    override fun onFailed(
        attribute: PlayerAttribute<*>?,
        errorType: Int,
        errorCode: Int
    ) {
         hideLoading()
    }

    /**
     * Device results are read from fileDataList and reversed in place, and cloud results are
     * converted to the same file data type. Non-null data that matches neither branch leaves
     * resultList empty and falls into the not-found case below.
     */
    override fun searchResult(attribute: PlayerAttribute<*>?, data: Any?) {
        if (data == null) {
            Toaster.show("未找到录像")
            hideLoading()
            return
        }
        var resultList: MutableList<H264_DVR_FILE_DATA> = mutableListOf()

            if (data is Array<*> && data.isArrayOf<H264_DVR_FILE_DATA>()) {
                val dataList = (recordManager as DevRecordManager).fileDataList
                if (dataList == null) {
                    hideLoading()
                    return
                }
                resultList = dataList
                resultList.reverse()
            } else if (recordManager is CloudRecordManager) {
                val dataList = (recordManager as CloudRecordManager).cloudMediaFiles.cloudMediaInfoToH264FileData()
                if (dataList == null) {
                    hideLoading()
                    return
                }
                resultList = dataList
            }

        // An empty result hides the loading view and returns without queueing anything.
        if (resultList.isEmpty()) {
            Toaster.show("未找到录像")
            hideLoading()
            return
        }
        var isAddDownload = false
        resultList.forEach { videoInfo ->
            val fileName = "${devId}_0_${videoInfo.startTimeOfYear}_${videoInfo.endTimeOfYear}.mp4"
            val file = File(getExternalFilesDir(""), "/CytaZa/videodownload/${fileName}")
            // Unlike checkVideoFileExist, which compares names with the service queue, this path
            // skips recordings whose file already exists on disk.
            if(!file.exists()){
                download(videoInfo)
                isAddDownload = true
            }
        }

        if(downloadService?.downloadList != null){
            // The service's entries are inserted at the front of this activity's own list.
            downloadList.addAll(0,downloadService?.downloadList.orEmpty())
        }


        // The rows are the service's list, as on connect, which showed it empty before the search.
        binding.recyclerView.models = downloadService?.downloadList
        binding.stateLayout.showContent()
        // As in checkVideoFileExist, the queue is started once, and only when something new was
        // added.
        if(isAddDownload){
            downloadService?.startDownload()
            downloadIndex = 0
        }


        hideLoading()
    }

    /**
     * This and the following listener callbacks have empty bodies, because this screen only runs
     * searches and does no playback.
     */
    override fun deleteVideoResult(
        fileName: String?,
        success: Boolean,
        result: Int
    ) {
    }

    override fun onShowRateAndTime(
        p0: PlayerAttribute<*>?,
        p1: Boolean,
        p2: String?,
        p3: Long
    ) {
    }

    override fun onPlayStateClick(view: View?) {
    }

    override fun onMediaPlayState(attribute: PlayerAttribute<*>?, playState: Int) {
       }

    override fun onVideoBufferEnd(p0: PlayerAttribute<*>?, msgContent: MsgContent?) {
    }
}
