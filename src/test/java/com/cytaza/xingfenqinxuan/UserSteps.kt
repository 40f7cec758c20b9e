package com.cytaza.xingfenqinxuan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.cytaza.standin.backend.Accounts
import com.cytaza.xingfenqinxuan.activity.LoginActivity
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What a user does in the tests of devices, orders and addresses: log in by SMS code, start screens, wait for answers. */
object UserSteps {
    fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            assertTrue("timed out waiting for $what (toast: ${ShadowToast.getTextOfLatestToast()})", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    /** The next screen the app started, started as Android would. */
    fun next(): Activity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    fun nextIntent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!

    fun click(view: View) {
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun login(phone: String) {
        val login = start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        click(login.findViewById(R.id.tv_get_captcha))
        waitFor("the SMS code") { Accounts.smsCode(phone) != null }
        login.findViewById<EditText>(R.id.et_captcha).setText(Accounts.smsCode(phone))
        click(login.findViewById(R.id.iv_select))
        click(login.findViewById(R.id.tv_login))
        waitFor("login") { AppConfig.isLogin }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /** MainActivity on the devices tab (what it started on its own, the notification permission request, is passed by). */
    fun devicesTab(): MainActivity = start(MainActivity::class.java).also {
        click(it.findViewById(R.id.lay_asset))
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }
}
