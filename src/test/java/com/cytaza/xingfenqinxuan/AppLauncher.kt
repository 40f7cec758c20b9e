/*
 * Opens the app the way a launcher does and follows it for a set time. The backend and platform
 * are started in @BeforeClass and their addresses are printed. launch resolves the launcher
 * activity and then steps the main looper, building each activity the app starts so that front
 * always holds the newest. At the end it prints front and, under native graphics, draws it and any
 * showing dialog to a PNG.
 */
package com.cytaza.xingfenqinxuan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.platform.Platform
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric, its host (README: the start command; not part of `mvn -B test`).
 * The backend and platform stand-ins start first (before Robolectric creates the Application, whose Api and SDK start read their URLs).
 * Robolectric creates the Application from the manifest; this starts the MAIN/LAUNCHER activity,
 * keeps the main looper running for -Dlaunch.seconds (default 10), and with NATIVE graphics
 * (-Drobolectric.graphicsMode=NATIVE, x86 only) writes target/screen.png of the screen in front.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            println("backend stand-in at ${Backend.start()}")
            println("platform stand-in at ${Platform.start()}")
        }
    }

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws when nothing in the package answers MAIN/LAUNCHER, so a manifest without
        // a launcher fails here.
        val launcher = app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
        println("starting $launcher")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher) as Class<Activity>
        var front: Activity = Robolectric.buildActivity(type, main).setup().get()
        // launch.seconds is whole seconds; for example, -Dlaunch.seconds=30 ends the loop 30000 ms
        // from now, and a non-number fails in toLong before the loop starts.
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("launch.seconds") ?: "10").toLong()
        while (System.currentTimeMillis() < end) {
            // Looper time moves in 100 ms steps, and at most one started intent is taken per step,
            // so several starts within one step are picked up over the following rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity ?: continue
            println("starting ${next.component?.className}")
            @Suppress("UNCHECKED_CAST")
            front = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        println("in front: ${front.javaClass.name}")
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val view = front.window.decorView
            // A window that was never laid out has 0 width or height, which createBitmap refuses,
            // hence the minimum of 1.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            view.draw(canvas)
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            if (dialog?.isShowing == true) {
                val top = dialog.window!!.decorView
                // The page is dimmed and the dialog is drawn centred; for example, a 1080x1920
                // page and a 900x600 dialog put the dialog at (90, 660).
                canvas.drawColor(0x66000000)
                canvas.translate((view.width - top.width) / 2f, (view.height - top.height) / 2f)
                top.draw(canvas)
            }
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("wrote target/screen.png")
        }
    }
}
