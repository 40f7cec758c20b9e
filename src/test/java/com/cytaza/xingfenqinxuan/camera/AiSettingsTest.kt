/*
 * Opens the AI settings screen from a bound camera's row and checks several things. The server's
 * entrances must show, and untouchable must report no view. The motion-detection switch must be
 * stored in XMSimCamera's configs, and an entrance must open a page address that carries the
 * camera's serial number.
 */
package com.cytaza.xingfenqinxuan.camera

import android.view.View
import com.alibaba.fastjson.JSON
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.next
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import com.cytaza.xingfenqinxuan.camera.activity.AIIntelligentActivity
import com.cytaza.xingfenqinxuan.untouchable
import com.lib.XMSimCamera
import com.lib.sdk.bean.HandleConfigData
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The AI screen from the camera row shows the server's AI entrances and stores motion detection in the camera. */
@RunWith(RobolectricTestRunner::class)
class AiSettingsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun entrancesAndMotionDetection() {
        tap(home("13711000901", "XM0901"), R.id.tv_ai)
        // peek leaves the intent queued for next to start.
        waitFor("the AI screen started") { shadowOf(app).peekNextStartedActivity() != null }
        val ai = next() as AIIntelligentActivity
        val b = ai.binding
        waitFor("the AI entrances") { b.layElderlyCare.visibility == View.VISIBLE && b.layOutdoorSecurity.visibility == View.VISIBLE }
        // untouchable is expected to return an empty list for the whole window.
        assertEquals(emptyList<String>(), untouchable(ai.window.decorView))
        click(b.imbScreenDetection)
        // The full config name under which the camera's motion-detection setting is stored and
        // read back below.
        val key = HandleConfigData.getFullName("Detect.MotionDetect", 0)
        // The config is read only after the switch shows selected.
        waitFor("motion detection stored") { b.imbScreenDetection.isSelected }
        // Round-tripping through JSON text reads the Enable field whatever object type the config
        // was stored as.
        assertEquals(true, JSON.parseObject(JSON.toJSONString(XMSimCamera.of("XM0901").configs[key])).getBoolean("Enable"))
        click(b.layElderlyCare)
        // The elderly-care entrance passes its page's address with deviceNo set to the camera's
        // serial.
        assertEquals("https://h5.example/ai/3?deviceNo=XM0901", shadowOf(app).nextStartedActivity.getStringExtra("url"))
    }
}
