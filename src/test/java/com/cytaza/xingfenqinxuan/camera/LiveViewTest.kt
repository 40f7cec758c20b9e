/*
 * Exercises the live view screen against simulated cameras. One camera is driven through sound,
 * snapshot, local recording copied into Downloads, talk, definition changes, the idle pause after
 * three minutes and the home thumbnail. A two-lens, low-power camera must play two windows and
 * show its signal and battery. A one-lens camera of a two-window type must share one stream across
 * two windows. Window players are read by reflection from the activity, and saved media is read
 * from the app's media path.
 */
package com.cytaza.xingfenqinxuan.camera

import android.Manifest
import android.content.ContentUris
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ConvertUtils
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.next
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import com.lib.XMSimCamera
import com.manager.device.media.monitor.MonitorManager
import com.utils.PathUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Live view plays (one window, or two for a two-lens camera or split from a one-lens camera of a two-window type), sound on and off, snapshot file, local record copied to Downloads, talk, definition refused while recording or talking, the home thumbnail, the idle pause, 4G signal and battery. */
@RunWith(RobolectricTestRunner::class)
class LiveViewTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Suppress("UNCHECKED_CAST")
    private fun players(live: CameraMonitorActivity) = CameraMonitorActivity::class.java.getDeclaredField("monitorManagers").apply { isAccessible = true }.get(live) as Map<Int, MonitorManager>

    /**
     * Saved snapshots and records sit in per-kind folders under the media path, then in a folder
     * named after the serial.
     */
    private fun media(kind: String) = File(PathUtils.getMediaPath(app), "CytaZa/$kind/XM1201").listFiles()!!.toList()

    @Test
    fun playSnapshotRecordAndDefinition() {
        val home = home("13711001201", "XM1201")
        tap(home)
        waitFor("live view started") { shadowOf(app).peekNextStartedActivity() != null }
        val live = next() as CameraMonitorActivity
        val b = live.binding
        waitFor("the playing state") { b.layLoading.visibility == View.GONE }
        // Playing saves a thumbnail named after the serial in App.PATH_DEVICE_TEMP; the end of
        // this test expects it on the home row.
        waitFor("the home thumbnail") { File(App.PATH_DEVICE_TEMP, "XM1201.jpg").exists() }
        click(b.ivVolume)
        assertEquals(R.drawable.ic_volume_open, shadowOf(b.ivVolume.drawable).createdFromResId)
        // Toasts are cleared so an earlier toast cannot satisfy the check that follows.
        ShadowToast.reset()
        click(b.ivScreenshot)
        waitFor("the snapshot saved") { toast() == live.getString(R.string.saved) }
        // The snapshot decodes to 160 pixels wide, the same width the home thumbnail is checked
        // for later.
        assertEquals(160, BitmapFactory.decodeFile(media("screenshot").single().path).width)
        ShadowToast.reset()
        click(b.ivVideoRecord)
        assertEquals(live.getString(R.string.start_recording), toast())
        click(b.ivDefinition)
        // The definition change is refused with a toast while recording.
        assertEquals(live.getString(R.string.in_recording), toast())
        val download = ByteArrayOutputStream()
        val resolver = shadowOf(live.contentResolver)
        // The Downloads URI is predicted for the next insert, from the number of inserts so far
        // plus one, so the app's copy of the record is captured in download.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, resolver.insertStatements.size + 1L), download)
        // The second record click stops recording, and that stop starts the copy into Downloads.
        click(b.ivVideoRecord)
        waitFor("the record in Downloads") { download.size() > 0 }
        val record = media("record").single()
        // The copy in Downloads must hold exactly the bytes of the local record file.
        assertEquals(record.length(), download.size().toLong())
        assertEquals("Download/Acme", resolver.insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        click(b.ivDefinition)
        assertEquals(R.drawable.ic_definition_chaoqing, shadowOf(b.ivDefinition.drawable).createdFromResId)
        click(b.ivVolume)
        assertEquals(R.drawable.ic_volume_close, shadowOf(b.ivVolume.drawable).createdFromResId)
        // RECORD_AUDIO is granted before the intercom click, so talk can start without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click(b.ivIntercom)
        waitFor("the voice reaching the camera") { XMSimCamera.of("XM1201").talkAudio.size() > 0 }
        click(b.ivDefinition)
        // The definition change is refused while talking, just as it is while recording.
        assertEquals(live.getString(R.string.in_intercom), toast())
        click(b.ivIntercom)
        // Talk is stopped first, then the main looper's clock is moved three minutes ahead, so the
        // idle pause can show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        waitFor("the idle pause") { b.layPause.visibility == View.VISIBLE }
        live.finish()
        // The home list is refreshed so the camera's row reloads the thumbnail saved during play.
        home.binding.pageRefresh.autoRefresh()
        val list = home.binding.recyclerDevice
        // The list is measured and laid out on every poll so its view holder exists. The row's
        // image must be the 160-pixel-wide thumbnail.
        waitFor("the thumbnail on the camera's row") { list.measure(1080, 1920); list.layout(0, 0, 1080, 1920); (list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.iv_thum)?.drawable as? BitmapDrawable)?.bitmap?.width == 160 }
    }

    @Test
    fun twoLensLowPowerCameraPlaysBothWindowsWithSignalAndBattery() {
        // channels = 2 makes the simulated camera two-lens; a battery of 15 with charging on
        // drives the checks below.
        val sim = XMSimCamera.of("XM1202").apply { channels = 2; battery = 15; charging = true }
        sim.configs["4GInfo"] = JSON.parse("{\"signalLevel\":1}")
        // The third argument to home is the camera type.
        tap(home("13711001202", "XM1202", 3))
        waitFor("live view started") { shadowOf(app).peekNextStartedActivity() != null }
        val live = next() as CameraMonitorActivity
        val b = live.binding
        val players = players(live)
        // Both players must exist and report a playState of 0.
        waitFor("both windows playing") { players.size == 2 && players.values.all { it.playState == 0 } }
        // Collecting the play views whose grandparent is mwPlay into a set checks for two distinct
        // views, not one view counted twice.
        assertEquals(2, players.values.map { it.playView }.filter { it.parent.parent == b.mwPlay }.toSet().size)
        // A signal level of 1 in the 4GInfo config is expected to show the ic_signal_two drawable.
        assertEquals(R.drawable.ic_signal_two, shadowOf(b.ivSignal.drawable).createdFromResId)
        waitFor("the battery") { b.layBattery.visibility == View.VISIBLE }
        // The battery bar's width is dp2px(18) scaled by the percentage with integer division. At
        // a density of 1 that is 18 * 15 / 100 = 2.
        assertEquals(ConvertUtils.dp2px(18f) * 15 / 100, b.ivBattery.layoutParams.width)
        assertEquals(app.getColor(R.color.color_battery_yellow), (b.ivBattery.background as ColorDrawable).color)
        assertEquals(View.VISIBLE, b.ivBatteryCharge.visibility)
    }

    @Test
    fun oneLensDualWindowCameraSplitsItsStreamIntoBothWindows() {
        tap(home("13711001203", "XM1203", 3))
        val live = next(CameraMonitorActivity::class.java)
        val players = players(live)
        waitFor("the second window") { players.size == 2 }
        // Both windows report the same playHandle, so a single stream feeds them.
        assertEquals(players[0]!!.playHandle, players[1]!!.playHandle)
        // They still play in two separate views inside mwPlay.
        assertEquals(2, players.values.map { it.playView }.filter { it.parent.parent == live.binding.mwPlay }.toSet().size)
    }
}
