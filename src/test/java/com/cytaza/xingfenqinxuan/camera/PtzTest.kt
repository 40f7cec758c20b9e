/*
 * Checks that touches on the live view's PTZ pad reach the simulated camera as PTZ commands. Taps
 * on the same two spots, the right edge and the top centre, send different command numbers
 * depending on whether the camera's PTZControlCmd config reports flip or mirror. The focus buttons
 * send commands 9 and 8 on a camera configured to support two-lens scaling. On the other camera
 * they change the media manager's digital scale and send no command. The screen size is fixed
 * through @Config so the pad has a known layout.
 */
package com.cytaza.xingfenqinxuan.camera

import android.graphics.Rect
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The PTZ pad steers with the mirror and flip swaps the camera reports; zoom is optical on a two-lens camera, digital on a single-lens one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PtzTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    /** A finger on the pad: [action] at ([x], [y]) of the pad's image (0 to 1 of its width and height), sent to the window. */
    private fun touch(pad: View, action: Int, x: Float, y: Float) {
        // The pad's offset in its window turns the 0 to 1 fractions into window coordinates.
        val at = IntArray(2).also { pad.getLocationInWindow(it) }
        // The event is dispatched from the root view, so normal hit testing routes it to the pad.
        // Both the down time and the event time are the current uptime.
        pad.rootView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at[0] + x * pad.width, at[1] + y * pad.height, 0))
    }

    /** The pad as the live view shows it, scrolled into sight. */
    private fun pad(pad: View) = pad.apply { assertTrue(width > 0 && height > 0); requestRectangleOnScreen(Rect(0, 0, width, height), true) }

    @Test
    fun padDirectionsAndOpticalZoom() {
        val sim = XMSimCamera.of("XM1301")
        (sim.configs["SystemFunction"] as com.alibaba.fastjson.JSONObject).getJSONObject("OtherFunction")["SupportScaleTwoLens"] = true
        // This camera reports flip on and mirror off.
        sim.configs["Uart.PTZControlCmd"] = JSON.parse("[{\"FlipOperation\":true,\"MirrorOperation\":false,\"ModifyCfg\":true}]")
        // The camera is opened with type 2 on the home screen.
        tap(home("13711001301", "XM1301", 2))
        waitFor("live view started") { shadowOf(app).peekNextStartedActivity() != null }
        val b = (next() as CameraMonitorActivity).binding
        waitFor("the playing state") { b.layLoading.visibility == View.GONE }
        val pad = pad(b.viewPtz)
        // A press at the middle of the right edge sends command 3 and starts movement, which lasts
        // until the finger lifts.
        touch(pad, MotionEvent.ACTION_DOWN, 0.95f, 0.5f)
        assertEquals(3, sim.ptzCommand)
        assertEquals(true, sim.ptzMoving)
        touch(pad, MotionEvent.ACTION_UP, 0.95f, 0.5f)
        assertEquals(false, sim.ptzMoving)
        // With the same config, a press at the top centre sends command 1.
        touch(pad, MotionEvent.ACTION_DOWN, 0.5f, 0.05f)
        assertEquals(1, sim.ptzCommand)
        touch(pad, MotionEvent.ACTION_UP, 0.5f, 0.05f)
        click(b.ivFocusAdd)
        // On this camera the zoom-in and zoom-out buttons send commands 9 and 8.
        assertEquals(9, sim.ptzCommand)
        click(b.ivFocusSub)
        assertEquals(8, sim.ptzCommand)
    }

    @Test
    fun mirroredPadAndDigitalZoom() {
        val sim = XMSimCamera.of("XM1302")
        // The swap is reversed here: mirror on and flip off.
        sim.configs["Uart.PTZControlCmd"] = JSON.parse("[{\"FlipOperation\":false,\"MirrorOperation\":true,\"ModifyCfg\":true}]")
        tap(home("13711001302", "XM1302"))
        waitFor("live view started") { shadowOf(app).peekNextStartedActivity() != null }
        val live = next() as CameraMonitorActivity
        val b = live.binding
        waitFor("the playing state") { b.layLoading.visibility == View.GONE }
        val pad = pad(b.viewPtz)
        touch(pad, MotionEvent.ACTION_DOWN, 0.95f, 0.5f)
        // The same right-edge touch that sent 3 on the flip camera sends 2 here.
        assertEquals(2, sim.ptzCommand)
        touch(pad, MotionEvent.ACTION_UP, 0.95f, 0.5f)
        touch(pad, MotionEvent.ACTION_DOWN, 0.5f, 0.05f)
        // The top-centre touch sends 0 here, where it sent 1 on the flip camera.
        assertEquals(0, sim.ptzCommand)
        touch(pad, MotionEvent.ACTION_UP, 0.5f, 0.05f)
        click(b.ivFocusAdd)
        click(b.ivFocusAdd)
        // Two zoom-ins give a scale of 3 and one zoom-out gives 2, which is consistent with steps
        // of 1 from a scale of 1.
        assertEquals(3f, live.mediaManager!!.scale)
        click(b.ivFocusSub)
        assertEquals(2f, live.mediaManager!!.scale)
        // ptzCommand still holds the 0 from the last pad touch, so the zoom buttons sent no PTZ
        // command.
        assertEquals(0, sim.ptzCommand)
    }
}
