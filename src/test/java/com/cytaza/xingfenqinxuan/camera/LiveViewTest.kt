package com.cytaza.xingfenqinxuan.camera

import android.Manifest
import android.os.Looper
import android.view.View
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
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 2: live view plays, sound on and off, snapshot, local record, talk, definition refused while recording or talking, the home thumbnail, the idle pause. */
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

    @Test
    fun playSnapshotRecordAndDefinition() {
        tap(home("13711001201", "XM1201"))
        waitFor("live view started") { shadowOf(app).peekNextStartedActivity() != null }
        val live = next() as CameraMonitorActivity
        val b = live.binding
        waitFor("the playing state") { b.layLoading.visibility == View.GONE }
        waitFor("the home thumbnail") { File(App.PATH_DEVICE_TEMP, "XM1201.jpg").exists() }
        click(b.ivVolume)
        assertEquals(R.drawable.ic_volume_open, shadowOf(b.ivVolume.drawable).createdFromResId)
        click(b.ivScreenshot)
        waitFor("the snapshot saved") { toast() == live.getString(R.string.saved) }
        ShadowToast.reset()
        click(b.ivVideoRecord)
        assertEquals(live.getString(R.string.start_recording), toast())
        click(b.ivDefinition)
        assertEquals(live.getString(R.string.in_recording), toast())
        click(b.ivVideoRecord)
        waitFor("the record saved") { toast() == live.getString(R.string.saved) }
        click(b.ivDefinition)
        assertEquals(R.drawable.ic_definition_chaoqing, shadowOf(b.ivDefinition.drawable).createdFromResId)
        click(b.ivVolume)
        assertEquals(R.drawable.ic_volume_close, shadowOf(b.ivVolume.drawable).createdFromResId)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click(b.ivIntercom)
        waitFor("the voice reaching the camera") { XMSimCamera.of("XM1201").talkAudio.size() > 0 }
        click(b.ivDefinition)
        assertEquals(live.getString(R.string.in_intercom), toast())
        click(b.ivIntercom)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        waitFor("the idle pause") { b.layPause.visibility == View.VISIBLE }
    }
}
