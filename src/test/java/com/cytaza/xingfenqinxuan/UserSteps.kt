/*
 * Drives the app the way a user would under Robolectric. Screens are built and resumed with
 * Robolectric, and taps run the main looper until idle. waitFor polls a condition while moving the
 * looper forward, so replies and posted work get delivered. login goes through the SMS-code screen
 * with the code the backend's Accounts recorded for the phone, then clears the started-activity
 * queue so later next() calls see only what the test caused. home, listed and settled read the
 * home fragment's device list through MainActivity, and clickRow lays a list out before tapping it
 * so its rows exist.
 */
package com.cytaza.xingfenqinxuan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.xingfenqinxuan.fragment.HomeFragment
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.drake.brv.utils.models
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.cytaza.standin.backend.Accounts
import com.cytaza.xingfenqinxuan.activity.LoginActivity
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What a user does in the tests of devices, orders and addresses: log in by SMS code, start screens, wait for answers. */
object UserSteps {
    /**
     * Polls for up to 60 seconds of wall time. Each round moves the main looper's clock 50 ms
     * forward so delayed posts fire, then checks the condition. On timeout the assertion fails
     * with the latest toast in its message, which shows what the app last reported. The 20 ms
     * sleep gives work on other threads real time to finish.
     */
    fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            assertTrue("timed out waiting for $what (toast: ${ShadowToast.getTextOfLatestToast()})", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the returned screen
     * is showing. Without an intent it gets an explicit one to its own class.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    /** The next screen the app started, started as Android would. */
    fun next(): Activity {
        // Takes the next queued start intent off the queue and fails with a null pointer if the
        // app started nothing. The class is loaded from the intent's component, so the intent must
        // be explicit.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /**
     * Unlike next(), this only consumes the intent and does not start its activity, for checks on
     * extras or the target class.
     */
    fun nextIntent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!

    fun click(view: View) {
        // performClick returns false when the view has no click listener, so a tap on a view that
        // does nothing fails here. The idle then runs what the listener posted.
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view [id] of the row at [position] ([id] may be the row itself). */
    fun clickRow(list: RecyclerView, position: Int, id: Int) {
        waitFor("row $position") {
            // a page inside a ViewPager2 may not be laid out on this host: lay the list out tall enough for its rows
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(position) != null
        }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // When the id is the row's own, the row is tapped; otherwise the child with that id, which
        // must exist in the row.
        click(if (row.id == id) row else row.findViewById(id))
    }

    /**
     * Finds the fragment by the tag "HomeFragment"; the cast fails if MainActivity added no
     * fragment under that tag.
     */
    fun home(main: MainActivity) = (main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment).binding

    /**
     * Returns the numbers of the bound device rows in list order; an unset model list reads as
     * empty.
     */
    fun listed(main: MainActivity) = home(main).recyclerDevice.models.orEmpty().map { (it as DeviceModel).numbers }

    /** The list's refresh at rest, as a user sees it before acting: the list's autoRefresh is dropped while one still runs or closes. */
    fun settled(main: MainActivity) = waitFor("the list at rest") { home(main).pageRefresh.state == RefreshState.None }

    fun login(phone: String) {
        val login = start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        click(login.findViewById(R.id.tv_get_captcha))
        // The code exists only once the app's request has reached the backend, so it is polled
        // for.
        waitFor("the SMS code") { Accounts.smsCode(phone) != null }
        login.findViewById<EditText>(R.id.et_captcha).setText(Accounts.smsCode(phone))
        click(login.findViewById(R.id.iv_select))
        click(login.findViewById(R.id.tv_login))
        // Login counts as done when AppConfig.isLogin turns true, not when a screen opens. The
        // screens started along the way are then dropped from the queue.
        waitFor("login") { AppConfig.isLogin }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /** MainActivity on the devices tab (what it started on its own, the notification permission request, is passed by). */
    fun devicesTab(): MainActivity = start(MainActivity::class.java).also {
        // The tap on layAsset switches to the devices tab. Intents from setup and from the tap are
        // cleared, so next() sees only later ones.
        click(it.binding.layAsset)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }
}
