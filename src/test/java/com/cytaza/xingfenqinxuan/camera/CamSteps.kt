/*
 * Helpers the camera tests share, built on Robolectric. Screens are started with
 * buildActivity().setup(), and started intents are taken from the application's shadow. Every
 * click idles the main looper so posted work runs before the next step. home chains login, server
 * registration and the devices tab, and tap lays a list out by hand so its row views exist before
 * a click.
 */
package com.cytaza.xingfenqinxuan.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.standin.backend.Cameras
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.UserSteps
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.fragment.HomeFragment
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.drake.brv.utils.models
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user's steps with XM cameras: log in, bind a camera, open it from the device list, wait for the app. */
object CamSteps {
    /**
     * Read on each access, so it always gives the application Robolectric set up for the current
     * test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    fun waitFor(what: String, check: () -> Boolean) = UserSteps.waitFor(what, check)

    /**
     * setup runs create, start and resume, and makes the window visible.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The screen the app started last, started as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun next(): Activity = shadowOf(app).nextStartedActivity!!.let { start(Class.forName(it.component!!.className) as Class<Activity>, it) }

    /** Waits for the app to start [type] and starts it as Android would. */
    fun <T : Activity> next(type: Class<T>): T {
        // Peeks so the intent stays queued for next() to take.
        waitFor(type.simpleName) { shadowOf(app).peekNextStartedActivity()?.component?.className == type.name }
        return type.cast(next())
    }

    fun click(view: View) {
        // performClick returns false when the view has no click listener, so a click that does
        // nothing fails the test.
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs [phone] in by SMS code, binds the camera [sn] to it and shows the devices tab with the camera's state known. */
    fun home(phone: String, sn: String, cameraType: Int = 1): HomeFragment {
        login(phone)
        Cameras.register(sn, cameraType, phone)
        return devices()
    }

    fun login(phone: String) {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Cleared before UserSteps.login, so each call starts logged out.
        AppConfig.isLogin = false
        UserSteps.login(phone)
    }

    /** The devices tab with the first camera's state known. */
    fun devices(): HomeFragment {
        // The asset tab click brings up the devices fragment, which is then found by its tag.
        val main = start(MainActivity::class.java).also { click(it.findViewById(R.id.lay_asset)) }
        val home = main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        // Refreshes so the list includes cameras registered just before.
        home.binding.pageRefresh.autoRefresh()
        // A negative devState counts as not yet known.
        waitFor("the camera's state") { (home.binding.recyclerDevice.models?.firstOrNull() as? DeviceModel)?.cameraInfo?.devState?.let { it >= 0 } == true }
        return home
    }

    /** Taps the first row's [id] and lets the login run. */
    fun tap(home: HomeFragment, id: Int = R.id.item) = tap(home.binding.recyclerDevice, id)

    /** Scrolls [list] to the row at [position], as a finger would, and taps its [id]. */
    fun tap(list: RecyclerView, id: Int = R.id.item, position: Int = 0) {
        list.scrollToPosition(position)
        // A list that is not attached to a sized window has no row views. It is measured and laid
        // out at 1080 by 1920 first; without this the holder is null and the cast fails.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        click((list.findViewHolderForAdapterPosition(position) as RecyclerView.ViewHolder).itemView.findViewById(id))
    }
}
