package com.cytaza.xingfenqinxuan.camera

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.alibaba.fastjson.JSON
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.next
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import com.lib.XMSimCamera
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3: the PTZ pad steers with the mirror and flip swaps the camera reports; zoom is optical on a two-lens camera, digital on a single-lens one. */
@RunWith(RobolectricTestRunner::class)
class PtzTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    private fun touch(v: View, action: Int, x: Float, y: Float) =
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))

    private fun pad(pad: View) = pad.apply {
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 300)
    }

    @Test
    fun padDirectionsAndOpticalZoom() {
        val sim = XMSimCamera.of("XM1301")
        (sim.configs["SystemFunction"] as com.alibaba.fastjson.JSONObject).getJSONObject("OtherFunction")["SupportScaleTwoLens"] = true
        sim.configs["Uart.PTZControlCmd"] = JSON.parse("[{\"FlipOperation\":true,\"MirrorOperation\":false,\"ModifyCfg\":true}]")
        tap(home("13711001301", "XM1301", 2))
        waitFor("live view started") { shadowOf(app).peekNextStartedActivity() != null }
        val b = (next() as CameraMonitorActivity).binding
        waitFor("the playing state") { b.layLoading.visibility == View.GONE }
        val pad = pad(b.viewPtz)
        touch(pad, MotionEvent.ACTION_DOWN, 390f, 150f)
        assertEquals(3, sim.ptzCommand)
        assertEquals(true, sim.ptzMoving)
        touch(pad, MotionEvent.ACTION_UP, 390f, 150f)
        assertEquals(false, sim.ptzMoving)
        touch(pad, MotionEvent.ACTION_DOWN, 200f, 10f)
        assertEquals(1, sim.ptzCommand)
        touch(pad, MotionEvent.ACTION_UP, 200f, 10f)
        click(b.ivFocusAdd)
        assertEquals(9, sim.ptzCommand)
        click(b.ivFocusSub)
        assertEquals(8, sim.ptzCommand)
    }

    @Test
    fun mirroredPadAndDigitalZoom() {
        val sim = XMSimCamera.of("XM1302")
        sim.configs["Uart.PTZControlCmd"] = JSON.parse("[{\"FlipOperation\":false,\"MirrorOperation\":true,\"ModifyCfg\":true}]")
        tap(home("13711001302", "XM1302"))
        waitFor("live view started") { shadowOf(app).peekNextStartedActivity() != null }
        val live = next() as CameraMonitorActivity
        val b = live.binding
        waitFor("the playing state") { b.layLoading.visibility == View.GONE }
        val pad = pad(b.viewPtz)
        touch(pad, MotionEvent.ACTION_DOWN, 390f, 150f)
        assertEquals(2, sim.ptzCommand)
        touch(pad, MotionEvent.ACTION_UP, 390f, 150f)
        touch(pad, MotionEvent.ACTION_DOWN, 200f, 10f)
        assertEquals(0, sim.ptzCommand)
        touch(pad, MotionEvent.ACTION_UP, 200f, 10f)
        click(b.ivFocusAdd)
        click(b.ivFocusAdd)
        assertEquals(3f, live.mediaManager!!.scale)
        click(b.ivFocusSub)
        assertEquals(2f, live.mediaManager!!.scale)
        assertEquals(0, sim.ptzCommand)
    }
}
