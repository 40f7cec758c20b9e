/*
 * Checks record playback opened from live view. The list must show exactly the camera's records
 * that start today, and playback must start with the last of them. Tapping a row plays that
 * record, and the speed control changes the camera's play speed. Picking yesterday must list and
 * play that day's records. Each expectation is computed from the simulated camera's records
 * filtered by day windows in seconds.
 */
package com.cytaza.xingfenqinxuan.camera

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.next
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import com.cytaza.xingfenqinxuan.camera.activity.CameraPlaybackActivity
import com.drake.brv.utils.models
import com.lib.XMSimCamera
import com.lib.sdk.struct.H264_DVR_FILE_DATA
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Playback from live view lists the day's SD-card records of the camera and plays the chosen one, faster, and another day's. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun theDaysRecordsChosenRecordSpeedAndDay() {
        tap(home("13711000401", "XM0401"))
        waitFor("live view started") { shadowOf(app).peekNextStartedActivity() != null }
        val live = next() as CameraMonitorActivity
        waitFor("the playing state") { live.binding.layLoading.visibility == View.GONE }
        click(live.binding.tvPlayback)
        val playback = next() as CameraPlaybackActivity
        val sim = XMSimCamera.of("XM0401")
        // This is midnight today in the local time zone.
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        // Record starts are in seconds, so midnight in milliseconds is divided by 1000 before the
        // comparison.
        val today = sim.records.filter { it[0] >= day.timeInMillis / 1000 }
        val list = playback.tBinding.recycleRecord
        // Only H264_DVR_FILE_DATA models that differ from a default-constructed one are counted,
        // so other row kinds and blank entries in the list are left out.
        fun shown() = list.models?.filterIsInstance<H264_DVR_FILE_DATA>()?.filter { it != H264_DVR_FILE_DATA() }
        waitFor("the day's records") { shown()?.size == today.size }
        // Once the day's records are listed, the camera is expected to be playing from the last
        // record's start.
        waitFor("the last record playing") { sim.playingFrom == today.last()[0] }
        // The tap needs a position in the full model list, which holds more than record rows, so
        // the row is found by identity.
        val first = list.models!!.indexOfFirst { it === shown()!![0] }
        tap(list, position = first)
        assertEquals(today[0][0], sim.playingFrom)
        click(playback.tBinding.ivVideoRecordSpeed)
        // One press of the speed control sets the camera's playSpeed to 1 and shows "2X".
        assertEquals(1, sim.playSpeed)
        assertEquals("2X", playback.tBinding.ivVideoRecordSpeed.text)
        click(playback.tBinding.tvRecordDate)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Going back one day gives midnight yesterday; the picker takes the month as zero-based,
        // the same as Calendar.
        day.add(Calendar.DATE, -1)
        picker.datePicker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DATE])
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        // The window is [midnight, midnight + 86400) in seconds, the whole previous day.
        val yesterday = sim.records.filter { it[0] >= day.timeInMillis / 1000 && it[0] < day.timeInMillis / 1000 + 86400 }
        // Each row's absTime must equal a record's start, in the same order.
        waitFor("the previous day's records") { shown()?.map { it.absTime.toLong() } == yesterday.map { it[0] } }
        waitFor("its first record playing") { sim.playingFrom == yesterday[0][0] }
        // The date label must show yesterday in yyyy-MM-dd form.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(day.time), playback.tBinding.tvRecordDate.text)
    }
}
