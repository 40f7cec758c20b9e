/*
 * Exercises the alarm screens reached from a camera row. Alarms and cloud records are put straight
 * into XMSimCamera before the screen opens. Alarms are stamped with the current time so they fall
 * on the listed day, and inserted at index 0 so they are the newest. newestAlarm builds that
 * state, opens the list and taps the top alarm's picture; the recorded flag decides whether the
 * next screen is the picture or the video.
 */
package com.cytaza.xingfenqinxuan.camera

import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.next
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.activity.AlarmActivity
import com.cytaza.xingfenqinxuan.camera.activity.AlarmMsgActivity
import com.cytaza.xingfenqinxuan.camera.activity.AlarmVideoActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import com.drake.brv.utils.models
import com.lib.XMSimCamera
import com.lib.sdk.bean.alarm.AlarmInfo
import com.alibaba.fastjson.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The camera row's alarm entry lists the camera's alarms of the day, newest first, filters them by type and opens an alarm's picture or its cloud video, seeking in it. */
@RunWith(RobolectricTestRunner::class)
class AlarmTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun theDaysAlarms() {
        // Stamped now, in the same text form the list item's startTime is compared with, so it
        // counts among today's alarms.
        val human = JSONObject().fluentPut("startTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())).fluentPut("event", "HumanDetect")
        XMSimCamera.of("XM0501").alarms.add(0, human)
        tap(home("13711000501", "XM0501"), R.id.tv_alarm)
        waitFor("the alarm screen started") { shadowOf(app).peekNextStartedActivity() != null }
        val alarms = next() as AlarmActivity
        waitFor("the alarms") { !alarms.tBinding.recyclerAlarm.models.isNullOrEmpty() }
        assertEquals(human.getString("startTime"), (alarms.tBinding.recyclerAlarm.models!![0] as AlarmInfo).startTime)
        click(alarms.tBinding.ivFilter)
        val filter = ShadowDialog.getLatestDialog()
        // Picks the third filter row's type, which the wait below expects to leave only
        // HumanDetect alarms.
        tap(filter.findViewById(R.id.recycler_filter), R.id.lay_type, 2)
        click(filter.findViewById(R.id.tv_sure))
        waitFor("the human alarms only") { alarms.tBinding.recyclerAlarm.models?.map { (it as AlarmInfo).event } == listOf("HumanDetect") }
    }

    /** The alarm list of [sn] with an alarm just now at the top, recorded in the cloud when [recorded]. */
    private fun newestAlarm(phone: String, sn: String, recorded: Boolean): AlarmActivity {
        // Seconds since the epoch, the unit of the record bounds.
        val now = System.currentTimeMillis() / 1000
        XMSimCamera.of(sn).apply {
            // A record from 60 s before to 540 s after the alarm, a 600 s span around it.
            if (recorded) records.add(longArrayOf(now - 60, now + 540))
            alarms.add(0, JSONObject().fluentPut("startTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(now * 1000))).fluentPut("event", "VideoMotion"))
        }
        tap(home(phone, sn), R.id.tv_alarm)
        waitFor("the alarm screen started") { shadowOf(app).peekNextStartedActivity() != null }
        val alarms = next() as AlarmActivity
        waitFor("the alarms") { !alarms.tBinding.recyclerAlarm.models.isNullOrEmpty() }
        tap(alarms.tBinding.recyclerAlarm, R.id.iv_pic)
        return alarms
    }

    @Test
    fun anAlarmPictureSaved() {
        newestAlarm("13711000502", "XM0502", false)
        val picture = next() as AlarmMsgActivity
        waitFor("the alarm's picture shown") { picture.tBinding.ivAlarmMsg.drawable != null }
        click(picture.findViewById(R.id.tv_right))
        waitFor("the picture saved") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.save_successful) }
        // The saved picture's file name starts with the serial and an underscore.
        assertTrue(File(App.PATH_PHOTO).listFiles()!!.any { it.name.startsWith("XM0502_") && it.length() > 0 })
    }

    @Test
    fun anAlarmVideoPlaysAndDownloads() {
        newestAlarm("13711000503", "XM0503", true)
        val video = next() as AlarmVideoActivity
        // The test treats play state 0 as playing.
        waitFor("the alarm's clip playing") { video.recordManager.playState == 0 }
        waitFor("its play time") { video.tBinding.tvStartTime.text == "00:00" }
        // Where the camera began playing, the base for the seek check below.
        val from = XMSimCamera.of("XM0503").playingFrom
        // Progress counts seconds, so 120 shows as 02:00 and moves the start by 120.
        video.tBinding.recordSeekBar.progress = 120
        // Setting progress in code does not call onStopTrackingTouch, where the seek is expected,
        // so it is called directly.
        shadowOf(video.tBinding.recordSeekBar).onSeekBarChangeListener.onStopTrackingTouch(video.tBinding.recordSeekBar)
        waitFor("the clip played from 2 minutes in") { video.tBinding.tvStartTime.text == "02:00" }
        assertEquals(from + 120, XMSimCamera.of("XM0503").playingFrom)
        click(video.tBinding.ivDownload)
        waitFor("the clip downloaded") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.download_complete) }
        // Any non-empty file in the video folder counts as the download.
        assertTrue(File(App.PATH_VIDEO).listFiles()!!.any { it.length() > 0 })
    }
}
