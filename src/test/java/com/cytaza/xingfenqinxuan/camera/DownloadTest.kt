/*
 * Drives downloads end to end: live view, then playback, then a picked day, then the download
 * screen, which fetches that day's records through a DownloadService the test binds by hand. A day
 * two days back must give the empty state. The next day's records must all be saved as non-empty
 * files named after the camera and date, must not be fetched again on a second visit, and must
 * play in DownloadVideoPlayActivity. The pick and downloads helpers must run in that order,
 * because the download action uses the date the playback screen currently shows.
 */
package com.cytaza.xingfenqinxuan.camera

import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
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
import com.cytaza.xingfenqinxuan.camera.activity.CameraPlaybackActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Downloads: the playback screen's download action (live view → playback → download) opens MyDownloadActivity with
 * the shown day's records, which it fetches from the camera through DownloadService, lists done, and
 * DownloadVideoPlayActivity plays one; a day without records opens it empty.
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

    /** Picks [day] on the playback screen; its searches answer at once. */
    private fun pick(playback: CameraPlaybackActivity, day: Calendar) {
        click(playback.tBinding.tvRecordDate)
        // The date field opens a DatePickerDialog; the screen reacts only when that dialog's
        // positive button is pressed.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MONTH and DatePicker both count months from 0, so the month passes through
        // without an offset.
        picker.datePicker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DATE])
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** Taps the playback screen's download action; the download screen binds a new DownloadService (the one before queued nothing, or stopped when its downloads were done). */
    private fun downloads(playback: CameraPlaybackActivity): MyDownloadActivity {
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        // Robolectric does not start real services on bind. Registering this binder under the
        // service's component makes the download screen's bindService connect to the instance
        // built just above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), service.onBind(null))
        click(playback.binding.tvRight)
        return next(MyDownloadActivity::class.java)
    }

    @Test
    fun theDaysRecordsDownloadedListedAndPlayed() {
        tap(home("13711000403", "XM0403"))
        val live = next(CameraMonitorActivity::class.java)
        // Playback is opened only after the loading overlay is gone, that is, once live view is
        // playing.
        waitFor("the playing state") { live.binding.layLoading.visibility == View.GONE }
        click(live.binding.tvPlayback)
        val playback = next(CameraPlaybackActivity::class.java)
        // Clicking the date field before it has a listener would open no picker, so the test waits
        // for the listener.
        waitFor("the date to choose") { playback.tBinding.tvRecordDate.hasOnClickListeners() }
        // This is midnight two days ago. The empty state expected below shows that the simulated
        // camera holds no records for that day.
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -2); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        pick(playback, day)
        var screen = downloads(playback)
        // findViewById can return null before the empty view exists, hence the safe call and the
        // == true.
        waitFor("the empty state") { screen.findViewById<View>(R.id.msg)?.isShown == true }
        screen.finish()

        // This moves to midnight yesterday, a day whose records are downloaded.
        day.add(Calendar.DATE, 1)
        pick(playback, day)
        // Each record's first element is its start in seconds. The filter keeps starts in
        // [midnight, midnight + 86400): for a midnight of 1_700_000_000 s, it keeps starts from
        // 1_700_000_000 through 1_700_086_399.
        val records = XMSimCamera.of("XM0403").records.filter { it[0] >= day.timeInMillis / 1000 && it[0] < day.timeInMillis / 1000 + 86400 }
        // The same yyyy-MM-dd text is expected both on the date label and inside the downloaded
        // file names.
        val date = SimpleDateFormat("yyyy-MM-dd").format(day.time)
        assertEquals(date, playback.tBinding.tvRecordDate.text)
        screen = downloads(playback)
        // rows() rereads the adapter's models on every call because the list changes while
        // downloads run; orEmpty covers a list with no models yet.
        fun rows() = screen.binding.recyclerView.models.orEmpty().map { it as DownloadModel }
        // Done means one row per record, with every row at status 3.
        waitFor("the day's records downloaded") { rows().size == records.size && rows().all { it.downLoadStatus == 3 } }
        val dir = File(app.getExternalFilesDir(""), "CytaZa/videodownload")
        // Only files that start with the serial, "_0_" and the date, and that are non-empty, are
        // counted, so the count proves one saved file per record.
        assertEquals(records.size, dir.listFiles()!!.count { it.name.startsWith("XM0403_0_$date") && it.length() > 0 })

        // The day again: its records, on disk and so in the service's list, are not fetched twice.
        dir.listFiles()!!.forEach { it.setLastModified(0) }
        screen.finish()
        screen = downloads(playback)
        // Nothing should be downloaded on this visit, so idling the main looper once is enough to
        // fill the list, with no polling.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(records.size, rows().size)
        // Every file's modification time was set to 0 before this visit, so a file rewritten now
        // would carry a newer time and fail this check.
        assertTrue(rows().all { it.downLoadStatus == 3 } && dir.listFiles()!!.all { it.lastModified() == 0L })

        // A file-data struct is built from the first record's begin and end, so that
        // startTimeOfYear gives the same formatted start that appears in that record's file name.
        val first = H264_DVR_FILE_DATA().apply { st_3_beginTime = records[0][0]; st_4_endTime = records[0][1] }
        val row = rows().indexOfFirst { it.fileName.contains(first.startTimeOfYear) }
        tap(screen.binding.recyclerView, position = row)
        // This is set before the player screen starts, so ShadowMediaPlayer reports a 600_000 ms
        // duration for any source, and the seek bar's max should mirror it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        val player = next(DownloadVideoPlayActivity::class.java)
        // The title is the date followed by the part of startTimeOfYear after its first space.
        assertEquals("$date ${first.startTimeOfYear.substringAfter(' ')}", player.binding.tvTitle.text)
        waitFor("the video's length") { player.binding.recordSeekBar.max == 600_000 }
        click(player.binding.ivSuspend)
        // Pressing the pause control while playing swaps its icon to the play drawable.
        assertEquals(R.drawable.ic_play_32, shadowOf(player.binding.ivSuspend.drawable).createdFromResId)
    }
}
