package com.cytaza.xingfenqinxuan.camera

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.view.View
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.next
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import com.cytaza.xingfenqinxuan.camera.activity.DownloadVideoPlayActivity
import com.cytaza.xingfenqinxuan.camera.activity.MyDownloadActivity
import com.cytaza.xingfenqinxuan.camera.model.DownloadModel
import com.cytaza.xingfenqinxuan.camera.service.DownloadService
import com.drake.brv.utils.models
import com.lib.XMSimCamera
import com.lib.sdk.struct.H264_DVR_FILE_DATA
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Job 4's downloads: MyDownloadActivity, started by its own start() as the playback screen's download bar would, fetches
 * a day's records from the camera through DownloadService, lists them done, and DownloadVideoPlayActivity plays one.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    /** Starts the download screen as Android would, with a DownloadService created for it (Android creates one per start once the last stopped). */
    private fun downloads(from: Activity, devId: String, date: String, all: Boolean, videos: List<H264_DVR_FILE_DATA> = listOf()): MyDownloadActivity {
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), service.onBind(null))
        MyDownloadActivity().start(from, devId, 1, date, 1, all, ArrayList(videos))
        return next(MyDownloadActivity::class.java)
    }

    @Test
    fun theDaysRecordsDownloadedListedAndPlayed() {
        tap(home("13711000403", "XM0403"))
        val live = next(CameraMonitorActivity::class.java)
        waitFor("the playing state") { live.binding.layLoading.visibility == View.GONE }
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val records = XMSimCamera.of("XM0403").records.filter { it[0] >= day.timeInMillis / 1000 && it[0] < day.timeInMillis / 1000 + 86400 }
        val date = SimpleDateFormat("yyyy-MM-dd").format(day.time)

        var screen = downloads(live, "XM0403", date, all = true)
        fun rows() = screen.binding.recyclerView.models.orEmpty().map { it as DownloadModel }
        waitFor("the day's records downloaded") { rows().size == records.size && rows().all { it.downLoadStatus == 3 } }
        val dir = File(app.getExternalFilesDir(""), "CytaZa/videodownload")
        assertEquals(records.size, dir.listFiles()!!.count { it.name.startsWith("XM0403_0_$date") && it.length() > 0 })

        // A record already on disk (the day again) or in the service's list (one record chosen again) is not fetched twice.
        dir.listFiles()!!.forEach { it.setLastModified(0) }
        screen.finish()
        screen = downloads(live, "XM0403", date, all = true)
        shadowOf(Looper.getMainLooper()).idle()
        screen.finish()
        val first = H264_DVR_FILE_DATA().apply { st_3_beginTime = records[0][0]; st_4_endTime = records[0][1] }
        screen = downloads(live, "XM0403", date, all = false, videos = listOf(first))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(records.size, rows().size)
        assertTrue(rows().all { it.downLoadStatus == 3 } && dir.listFiles()!!.all { it.lastModified() == 0L })

        val row = rows().indexOfFirst { it.fileName.contains(first.startTimeOfYear) }
        tap(screen.binding.recyclerView, position = row)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        val player = next(DownloadVideoPlayActivity::class.java)
        assertEquals("$date ${first.startTimeOfYear.substringAfter(' ')}", player.binding.tvTitle.text)
        waitFor("the video's length") { player.binding.recordSeekBar.max == 600_000 }
        click(player.binding.ivSuspend)
        assertEquals(R.drawable.ic_play_32, shadowOf(player.binding.ivSuspend.drawable).createdFromResId)
    }
}
