/*
 * Runs as a bound Android service that keeps one shared list of downloaded and queued videos, fed
 * by a device download manager. On creation it loads finished mp4 files from the app folder, and
 * queued downloads are then inserted ahead of them in the order they were added. Manager callbacks
 * move a cursor through the queued entries, update status, progress and path, and tell every
 * registered listener. When all downloads finish, the list is rebuilt from disk and the service
 * stops itself.
 */
package com.cytaza.xingfenqinxuan.camera.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.cytaza.xingfenqinxuan.camera.model.DownloadModel
import com.lib.sdk.struct.H264_DVR_FILE_DATA
import com.manager.db.DownloadInfo
import com.manager.device.media.download.DownloadManager
import java.io.File
import java.util.Arrays
import timber.log.Timber

class DownloadService : Service() {

    /**
     * Index in downloadList of the entry the manager is reporting on. It advances on each success
     * or failure, so it assumes the manager works in the order addDownload queued items.
     */
    private var downloadIndex: Int = 0

    /**
     * Next insertion slot for queued downloads. It starts at 0, so queued items stay ahead of the
     * files found on disk and keep their add order.
     */
    private var addIndex: Int = 0

    /**
     * Bound clients read this list by the index their listener receives. Status 3 marks a finished
     * file with a local path.
     */
    val downloadList: MutableList<DownloadModel> = mutableListOf()

    private var downloadManager: DownloadManager? = null

    interface OnDownloadRefreshListener {
        fun onDownload(index: Int, status: Int)
    }

    private val binder = DownloadBinder()

    private val listeners = mutableListOf<OnDownloadRefreshListener>()

    /**
     * Hands clients a direct reference to the service, which works only for clients in the same
     * process.
     */
    inner class DownloadBinder : Binder() {
        fun getService(): DownloadService {
            return this@DownloadService
        }
    }

    /**
     * Duplicates are not filtered, so a listener registered twice receives each event twice.
     */
    fun registerListener(listener: OnDownloadRefreshListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: OnDownloadRefreshListener) {
        listeners.remove(listener)
    }

    /**
     * Queues the download with the manager and inserts an entry with status 0 at addIndex. If the
     * info carries a file record, st_1_size times 1024 becomes fileSize: 500 gives 512000.
     * Otherwise the size is 0.
     */
    fun addDownload(fileName: String, downloadInfo: DownloadInfo) {
        Timber.e("addDownload $downloadInfo")
        downloadManager?.addDownload(downloadInfo)
        if (downloadInfo.obj != null && downloadInfo.obj is H264_DVR_FILE_DATA) {
            val f = downloadInfo.obj as H264_DVR_FILE_DATA
            downloadList.add(addIndex, DownloadModel(fileName, "", 0, 0, 1024L * f.st_1_size, null))
        } else {
            downloadList.add(addIndex, DownloadModel(fileName, "", 0, 0, 0, null))
        }
        addIndex++
    }

    fun startDownload() {
        Timber.e("startDownload")
        downloadManager?.startDownload()
    }

    fun stopDownload() {
        downloadManager?.stopDownload()
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Files on disk are listed first, so they fill the list before any queued entry is inserted at
     * the top.
     */
    override fun onCreate() {
        super.onCreate()
        listMp4FilesInExternalFolder()
        initDownloadManager()
    }

    /**
     * 获取APP本地 videodownload 路径下所有下载的mp4
     * */
    private fun listMp4FilesInExternalFolder() {
        val externalStorageDir = getExternalFilesDir("")
        if (externalStorageDir != null) {
            val targetDir = File(externalStorageDir, "/CytaZa/videodownload")
            if (!targetDir.exists()) {
                val isCreated = targetDir.mkdirs()
                if (isCreated) {
                    Timber.e("目标文件夹创建成功")
                } else {
                    Timber.e("目标文件夹创建失败")
                    return
                }
            }
            // Keeps names ending in .mp4 in any letter case. The result is null if the folder
            // can't be read.
            val files = targetDir.listFiles { _, name ->
                name.endsWith(".mp4", true)
            }
            if (files != null) {
                Arrays.sort(files, object : Comparator<File> {
                    override fun compare(f1: File?, f2: File?): Int {
                        var ret = 0
                        if (f1 != null && f2 != null) {
                            val diff: Long = f1.lastModified() - f2.lastModified()
                            if (diff > 0) ret = 1 else if (diff == 0L) ret = 0 else ret = -1
                        }
                        return ret
                    }

                    override fun equals(obj: Any?): Boolean {
                        return true
                    }
                })
                // Each file goes to index 0, which reverses the oldest-first sort: files modified
                // at times 1, 2, 3 end up as 3, 2, 1, with status 3 and their real path and
                // length.
                files.forEach { file ->
                    val filePath = file.path
                    Timber.e("listMp4FilesInExternalFolder filePath = $filePath")
                    downloadList.add(0, DownloadModel(file.name, filePath, 3, 0, file.length(),null))
                    Timber.e("找到 mp4 文件: ${file.name}")
                }
            } else {
                Timber.e("未找到任何 mp4 文件")
            }
        } else {
            Timber.e("无法获取外部存储目录")
        }
    }

    private fun initDownloadManager() {
        // State codes not handled below are ignored.
        downloadManager = DownloadManager.getInstance(object : DownloadManager.OnDownloadListener {
            override fun onDownload(downloadInfo: DownloadInfo?) {
                if (downloadInfo == null) return
                Timber.e("onDownload $downloadInfo")

                when (downloadInfo.downloadState) {
                    /** 下载开始 */
                    1 -> {
                        Timber.e("download start $downloadIndex")
                        // This guard stops a late callback from indexing past the list, for
                        // example after it was cleared, but listeners are still told.
                        if (downloadIndex < downloadList.size) {
                            downloadList[downloadIndex].downLoadStatus = 1
                        }
                        updateDownloadInfo(downloadIndex, downloadInfo.downloadState)
                    }

                    /** 下载进度 */
                    2 -> {
                        // Adds seq times 100 to the per-part progress, so progress 40 with seq 2
                        // stores 240.
                        val progress = downloadInfo.downloadProgress + downloadInfo.seq * 100
                        Timber.e("downloadProgress = $downloadIndex")
                        Timber.e("downloadProgress = $progress")
                        if (downloadIndex < downloadList.size) {
                            downloadList[downloadIndex].downLoadStatus = 2
                            downloadList[downloadIndex].progress = progress
                        }
                        updateDownloadInfo(downloadIndex, downloadInfo.downloadState)
                    }

                    /** 下载失败 */
                    5 -> {
                        // Failure leaves the entry's status unchanged. It only notifies and moves
                        // the cursor on, so the next event updates the next entry.
                        Timber.e("download failed $downloadIndex ${downloadInfo.saveFileName}")
                        updateDownloadInfo(downloadIndex, downloadInfo.downloadState)
                        downloadIndex++
                    }

                    /** 下载成功 */
                    3 -> {
                        Timber.e("download complete $downloadIndex")
                        Timber.e("download complete path ${downloadInfo.saveFileName}")
                        if (downloadIndex < downloadList.size) {
                            downloadList[downloadIndex].downLoadStatus = 3
                            // The saved file name becomes the path, so the entry matches the disk
                            // entries loaded at start.
                            downloadList[downloadIndex].filePath = downloadInfo.saveFileName
                        }
                        updateDownloadInfo(downloadIndex, downloadInfo.downloadState)
                        downloadIndex++
                    }

                    /** 下载全部成功 */
                    6 -> {
                        Timber.e("download complete all $downloadIndex")
                        // Both cursors are reset and the list is rebuilt from disk before
                        // notifying, so listeners receive index 0 with state 6 and read the fresh
                        // list. Then the service stops itself.
                        downloadIndex = 0
                        downloadList.clear()
                        downloadManager?.stopDownload()
                        listMp4FilesInExternalFolder()//最后从本地文件夹获取数据
                        updateDownloadInfo(downloadIndex, downloadInfo.downloadState)
                        addIndex = 0
                        stopSelf()
                    }
                }
            }
        })
    }

    private fun updateDownloadInfo(index: Int, status: Int) {
        Timber.e("index = $index status = $status")
        listeners.forEach {
            it.onDownload(index, status)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.e("onDestroy")
    }

}
