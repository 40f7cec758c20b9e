/*
 * Holds one download-list entry: its name, local path, status code, progress, byte size and an
 * optional source record.
 */
package com.cytaza.xingfenqinxuan.camera.model

import com.lib.sdk.struct.H264_DVR_FILE_DATA

data class DownloadModel(
    /**名称*/
    var fileName: String = "",

    /**路径*/
    var filePath: String = "",

    /**下载状态*/
    var downLoadStatus: Int = 0,

    /** 进度 */
    var progress: Int = 0,

    /**总大小*/
    var fileSize: Long = 0,

    var videoData: H264_DVR_FILE_DATA? = null
)
