/*
 * Checks the AI tab of MainActivity against the Backend in two phases. Logged out, a tap on the
 * picture action must start LoginActivity. Then, after AiRun logs a new phone in and buys package
 * 1, a new MainActivity must show 100 points. It must also pass an example's text, the points and
 * the creation type to AiCreationActivity.
 */
package com.cytaza.xingfenqinxuan.ai

import android.widget.TextView
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.LoginActivity
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.ai.activity.AiCreationActivity
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The AI tab: logged out its actions go to login; logged in it shows the points and opens creation with an example's text. */
@RunWith(RobolectricTestRunner::class)
class AiTabTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun pointsExamplesAndCreation() {
        AppConfig.isLogin = false
        val main = AiRun.start(MainActivity::class.java)
        val app = shadowOf(main.application)
        main.findViewById<android.view.View>(R.id.lay_ai_picture).performClick()
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)

        AiRun.login()
        // Package 1 brings the account to the 100 points waited for below.
        AiRun.buy(1)
        val tab = AiRun.start(MainActivity::class.java)
        val points = tab.findViewById<TextView>(R.id.tv_points)
        // The points load from the backend after the screen starts, so the text is polled rather
        // than read once.
        AiRun.until("points") { points.text == "100" }
        tab.findViewById<android.view.View>(R.id.lay_example_1).performClick()
        val example = shadowOf(tab.application).nextStartedActivity
        assertEquals(AiCreationActivity::class.java.name, example.component!!.className)
        assertEquals(tab.findViewById<TextView>(R.id.tv_example_1).text.toString(), example.getStringExtra("photo_content"))
        // The points are passed as an int extra; the default of 0 for a missing extra would fail
        // this check.
        assertEquals(100, example.getIntExtra("points_num", 0))
        tab.findViewById<android.view.View>(R.id.lay_ai_video).performClick()
        assertEquals("video", shadowOf(tab.application).nextStartedActivity.getStringExtra("creation_type"))
    }
}
