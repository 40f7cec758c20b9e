package com.cytaza.xingfenqinxuan.camera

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
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 4: playback from live view lists the day's SD-card records of the camera. */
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
    fun theDaysRecords() {
        tap(home("13711000401", "XM0401"))
        waitFor("live view started") { shadowOf(app).peekNextStartedActivity() != null }
        val live = next() as CameraMonitorActivity
        waitFor("the playing state") { live.binding.layLoading.visibility == View.GONE }
        click(live.binding.tvPlayback)
        val playback = next() as CameraPlaybackActivity
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }.timeInMillis / 1000
        val today = XMSimCamera.of("XM0401").records.count { it[0] >= day }
        waitFor("the day's records") { playback.tBinding.recycleRecord.models?.filterIsInstance<H264_DVR_FILE_DATA>()?.count { it != H264_DVR_FILE_DATA() } == today }
        assertEquals(today, playback.tBinding.recycleRecord.models!!.filterIsInstance<H264_DVR_FILE_DATA>().count { it != H264_DVR_FILE_DATA() })
    }
}
