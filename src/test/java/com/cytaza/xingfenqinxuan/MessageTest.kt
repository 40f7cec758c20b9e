/*
 * Covers push registration, the routing of push payloads, the message centre and its settings, and
 * the help page. Every test resets EventBus and the login-click state first, and most log in with
 * Kit's login and then finish the login screen. Payloads reach the app in two ways: as an extra on
 * the launch intent, read after 3.1 s of idling, and as the payload query of a URI given to
 * PushMessageReceiveActivity. In both cases the screen started is read from Robolectric's started
 * queue.
 */
package com.cytaza.xingfenqinxuan

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.standin.backend.Accounts
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.backend.Cameras
import com.cytaza.standin.backend.Messages
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.activity.MessageActivity
import com.cytaza.xingfenqinxuan.activity.MessageSettingActivity
import com.cytaza.xingfenqinxuan.activity.MessageTypeActivity
import com.cytaza.xingfenqinxuan.activity.OrderDetailActivity
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import com.cytaza.xingfenqinxuan.fragment.HomeFragment
import com.cytaza.xingfenqinxuan.push.PushMessageReceiveActivity
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.drake.brv.PageRefreshLayout
import com.push.core.MixPushClient
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 9-11: push registration and payloads, the message centre and its settings, customer service. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    // EventBus's main-thread poster stays busy for good when a test ends with a delivery still queued
    @Before
    fun fresh() = freshProcess()

    /**
     * Read when the test instance is built, after Robolectric has created the Application.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun pushRegistrationIsKeptUntilLoginThenReachesTheBackend() {
        // Consent is given first so that the SDKs waiting for it, the push client among them, are
        // started.
        consented()
        AppConfig.isLogin = false
        // The id is cleared so that any value read after register comes from this test.
        AppConfig.pushRegId = ""
        MixPushClient.getInstance().register(app)
        idle()
        val regId = AppConfig.pushRegId
        // While logged out, registration only keeps the id in AppConfig.
        assertNotEquals("", regId)
        open<MainActivity>()
        val phone = "13800000301"
        login(phone).finish()
        // The id reaches the backend once a user logs in, and the backend also stores the
        // manufacturer sent with it.
        until { Accounts.user(phone)!!.regId == regId }
        assertEquals("local", Accounts.user(phone)!!.manufacturer)
    }

    @Test
    fun pushPayloadOpensTheScreenOfItsType() {
        consented()
        AppConfig.isFirstOpen = false
        login("13800000302").finish()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launch intent carries the payload; after 3.1 s of idling the launcher has started
        // the main screen, which then starts the page for the url.
        open(launch.putExtra("payload", """{"noti_type":"1","url":"https://push.example/a"}"""))
        idle(3100)
        assertEquals(MainActivity::class.java.name, (next()).javaClass.name)
        assertEquals("https://push.example/a", started()!!.getStringExtra("url"))
        // Type 2 passes its order number on as orderId; type 4 opens the main screen.
        val screens = listOf("""{"noti_type":"2","order_number":"N1"}""" to OrderDetailActivity::class.java, """{"noti_type":"4"}""" to MainActivity::class.java)
        for ((payload, screen) in screens) {
            // The payload JSON sits unencoded in the URI query, as the receiver reads it.
            open(Intent(app, PushMessageReceiveActivity::class.java).setData(Uri.parse("xfqx://push?payload=$payload")))
            val intent = started()!!
            assertEquals(screen.name, intent.component!!.className)
            if (screen == OrderDetailActivity::class.java) assertEquals("N1", intent.getStringExtra("orderId"))
        }
    }

    @Test
    fun cameraPushOpensTheCamerasLiveView() {
        consented()
        val phone = "13800000306"
        login(phone).finish()
        // Registered after login so that the camera belongs to this phone when the push arrives.
        Cameras.register("XM0306", 1, phone)
        open(Intent(app, PushMessageReceiveActivity::class.java).setData(Uri.parse("xfqx://push?payload={\"noti_type\":\"3\",\"device_no\":\"XM0306\"}")))
        // The live view starts after a backend answer, so peek polls before the intent is taken.
        until { shadowOf(app).peekNextStartedActivity() != null }
        val intent = started()!!
        assertEquals(CameraMonitorActivity::class.java.name, intent.component!!.className)
        assertEquals("XM0306", intent.getStringExtra("deviceNo"))
    }

    @Test
    fun messageCentreShowsUnreadPerTypeAndReadsThem() {
        val phone = "13800000303"
        login(phone).finish()
        Messages.push(phone, 1, "充值", "c1")
        // Twelve system messages and one of another type give three previews; the system preview
        // is third, with count 12 and the newest text s11.
        repeat(12) { Messages.push(phone, 2, "系统$it", "s$it") }
        val centre = open<MessageActivity>()
        val previews = centre.findViewById<RecyclerView>(R.id.recycler_message)
        until { previews.adapter!!.itemCount == 3 }
        assertEquals("12", row(previews, 2).text(R.id.tv_num))
        assertEquals("系统消息", row(previews, 2).text(R.id.tv_message_type))
        assertEquals("s11", row(previews, 2).text(R.id.tv_content))
        row(previews, 2).performClick()
        val type = next() as MessageTypeActivity
        val list = type.findViewById<RecyclerView>(R.id.recycler_message_type)
        // The first page holds ten messages, newest first; autoLoadMore brings the other two, so
        // row 11 is the oldest.
        until { list.adapter!!.itemCount == 10 }
        assertEquals(emptyList<String>(), untouchable(type.window.decorView))
        assertEquals("系统11", row(list, 0).text(R.id.tv_title))
        val paging = type.findViewById<PageRefreshLayout>(R.id.page_refresh)
        until { paging.state == RefreshState.None }
        assertTrue(paging.autoLoadMore())
        until { list.adapter!!.itemCount == 12 }
        assertEquals("系统0", row(list, 11).text(R.id.tv_title))
        row(list, 0).findViewById<View>(R.id.lay_content).performClick()
        // Opening a message clears its unread mark.
        until { row(list, 0).findViewById<View>(R.id.iv_unread).visibility == View.GONE }
        // each read re-requests the previews: the last answer to land wins, so one refresh is awaited before the next starts
        until { row(previews, 2).text(R.id.tv_num) == "11" }
        // The right action marks every message of this type read, which hides the system count
        // while the other type keeps its 1.
        type.findViewById<View>(R.id.tv_right).performClick()
        until { toast() == "操作成功" }
        until { row(previews, 2).findViewById<View>(R.id.tv_num).visibility == View.GONE }
        assertEquals("1", row(previews, 1).text(R.id.tv_num))
        // Read-all in the centre clears the remaining count.
        centre.findViewById<View>(R.id.tv_message_read_all).performClick()
        until { row(previews, 1).findViewById<View>(R.id.tv_num).visibility == View.GONE }
    }

    @Test
    fun messageSettingsAreStoredAndComeBack() {
        login("13800000304").finish()
        var settings = open<MessageSettingActivity>()
        var list = settings.findViewById<RecyclerView>(R.id.recycler_push)
        // Six push types; the master switch and each type's switch are saved and then read back by
        // a fresh screen.
        until { list.adapter?.itemCount == 6 }
        assertFalse(settings.findViewById<View>(R.id.imb_push).isSelected)
        settings.findViewById<View>(R.id.imb_push).performClick()
        until { settings.findViewById<View>(R.id.imb_push).isSelected }
        row(list, 1).findViewById<View>(R.id.imb_push_type).performClick()
        until { row(list, 1).findViewById<View>(R.id.imb_push_type).isSelected }
        // A new screen has no state of its own, so the selections it shows must come from what was
        // stored.
        settings = open<MessageSettingActivity>()
        list = settings.findViewById(R.id.recycler_push)
        until { list.adapter?.itemCount == 6 }
        assertTrue(settings.findViewById<View>(R.id.imb_push).isSelected)
        assertTrue(row(list, 1).findViewById<View>(R.id.imb_push_type).isSelected)
        assertFalse(row(list, 0).findViewById<View>(R.id.imb_push_type).isSelected)
    }

    @Test
    fun customerServiceNeedsWeChatAndHelpOpensPageType11() {
        login("13800000305").finish()
        val centre = open<MessageActivity>()
        val previews = centre.findViewById<RecyclerView>(R.id.recycler_message)
        // The first preview opens customer service; the app it needs is not installed under
        // Robolectric, so only a toast appears.
        row(previews, 0).performClick()
        idle()
        assertEquals("请先安装微信", toast())
        val main = open<MainActivity>()
        main.binding.layAsset.performClick()
        idle()
        (main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment).binding.ivService.performClick()
        val page = next() as WebViewActivity
        // The help page's URL ends with type 11, an empty id and the user's openId as secret;
        // web() finds the platform WebView whose last loaded URL Robolectric records.
        assertTrue(shadowOf(web(page.binding.webview)).lastLoadedUrl.endsWith("?type=11&id=&secret=${AppConfig.openId}"))
    }
}
