/*
 * Runs the app's start path under Robolectric: the consent dialog, the splash countdown, the guide
 * pages, the main tabs with the drawer, and the agreement pages that load a URL into a WebView.
 * Backend starts once for the class and freshProcess runs before each test. The tests set
 * AppConfig flags first, since those flags choose between the consent dialog, the guide and going
 * straight to MainActivity. Screens are opened and advanced with helpers such as open, idle, next
 * and started, and results are read from views, shadows and AppConfig.
 */
package com.cytaza.xingfenqinxuan

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.viewpager2.widget.ViewPager2
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.activity.AboutUsActivity
import com.cytaza.xingfenqinxuan.activity.AgreementActivity
import com.cytaza.xingfenqinxuan.activity.GuideActivity
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.activity.WelcomeActivity
import com.cytaza.xingfenqinxuan.dialog.AgreementDialog
import com.cytaza.xingfenqinxuan.fragment.AiFragment
import com.cytaza.xingfenqinxuan.fragment.ShopFragment
import com.cytaza.xingfenqinxuan.push.MyPushReceiver
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.manager.XMFunSDKManager
import com.push.core.MixPushClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Permission

/** Jobs 1-3: the first and a second start, the main tabs and drawer, the agreement pages. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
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
     * The consent dialog is whatever dialog was shown last; the cast throws if something else was
     * shown last.
     */
    private fun consent() = ShadowDialog.getLatestDialog() as AgreementDialog

    @Suppress("DEPRECATION")
    @Test
    fun firstStartConsentSplashGuideThenSecondStartGoesToMain() {
        // Clearing consent and setting first-open makes WelcomeActivity show the consent dialog
        // and later route to the guide; clearing the push receiver lets the check after agreeing
        // show that agreeing installs MyPushReceiver.
        AppConfig.isAgreeAi = false
        AppConfig.isAgree = false
        AppConfig.isFirstOpen = true
        MixPushClient.getInstance().setPushReceiver(null)
        val exits = ArrayList<Int>()
        // Rejecting consent calls System.exit; this security manager records the status and throws
        // instead, so the JVM running the tests stays up, and its empty checkPermission lets every
        // other permission check pass.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit")
            }
        })
        // The SecurityException thrown by checkExit unwinds out of the click and is swallowed;
        // finally removes the manager whether or not exit was reached.
        try {
            open<WelcomeActivity>()
            consent().binding.tvReject.performClick()
        } catch (_: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        // Exactly one exit, with status 1, and the consent flag stays false.
        assertEquals(listOf(1), exits)
        assertFalse(AppConfig.isAgreeAi)

        val welcome = open<WelcomeActivity>()
        // Agreeing sets the consent flag, installs MyPushReceiver and sets the camera SDK's app
        // uuid before the splash starts counting.
        consent().binding.tvAgree.performClick()
        assertTrue(AppConfig.isAgreeAi)
        assertTrue(MixPushClient.getInstance().handler.pushReceiver is MyPushReceiver)
        assertEquals("YOUR_XM_UUID", XMFunSDKManager.getInstance().appUuid)
        idle()
        assertEquals("跳过 3", welcome.binding.tvTime.text.toString())
        // After the first idle the countdown reads 3; 3100 ms later the splash has started
        // GuideActivity, since isFirstOpen is still true.
        idle(3100)
        val toGuide = started()!!
        assertEquals(GuideActivity::class.java.name, toGuide.component!!.className)
        // The guide is built from the intent the splash started, moved to its third page, then
        // recreated before the start button is found and tapped.
        val guides = Robolectric.buildActivity(GuideActivity::class.java, toGuide).setup()
        guides.get().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(2, false)
        idle(100)
        val guide = guides.recreate().get()
        idle(100)
        guide.findViewById<View>(R.id.tv_start).performClick()
        // Tapping start clears isFirstOpen and opens MainActivity, which shows AiFragment and no
        // toast.
        assertFalse(AppConfig.isFirstOpen)
        val main = next() as MainActivity
        idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("AiFragment")!!.isVisible)
        assertEquals(null, toast())

        // On the second start consent is already given, so no dialog is showing, and with
        // isFirstOpen false the splash goes to MainActivity after the same countdown.
        open<WelcomeActivity>()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        idle(3100)
        assertEquals(MainActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun mainTabsSwitchAndTheDrawerOpensFromAi() {
        AppConfig.isAgree = false
        // The activity login returns is finished at once, so MainActivity is opened fresh with
        // isAgree cleared.
        login("13800000101").finish()
        val main = open<MainActivity>()
        val b = main.binding
        // The phone-number tab shows ShopFragment and marks itself selected: its text in
        // main_color, the AI tab's text in color_1a, and the selected drawable.
        b.layPhoneNumber.performClick()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("ShopFragment")!!.let { it is ShopFragment && it.isVisible })
        assertEquals(main.getColor(R.color.main_color), b.tvPhoneNumber.currentTextColor)
        assertEquals(main.getColor(R.color.color_1a), b.tvAi.currentTextColor)
        assertEquals(R.drawable.ic_main_shop_selected, shadowOf(b.ivPhoneNumber.drawable).createdFromResId)
        b.layMine.performClick()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("MineFragment")!!.isVisible)
        assertFalse(main.supportFragmentManager.findFragmentByTag("ShopFragment")!!.isVisible)
        b.layAi.performClick()
        idle()
        (main.supportFragmentManager.findFragmentByTag("AiFragment") as AiFragment).binding.ivDrawer.performClick()
        // The drawer opens by animation, so until keeps calling computeScroll to step it forward
        // until it reports open.
        until {
            b.drawerLayout.computeScroll()
            b.drawerLayout.isDrawerOpen(GravityCompat.START)
        }
    }

    @Test
    fun agreementPagesOpenTheDocumentOfEachType() {
        val about = open<AboutUsActivity>()
        val pages = listOf(R.id.tv_user to R.string.url_user, R.id.tv_privacy to R.string.url_privacy)
        // Each link opens AgreementActivity, whose WebView must have loaded the URL string paired
        // with that link.
        for ((link, url) in pages) {
            about.findViewById<View>(link).performClick()
            val page = next() as AgreementActivity
            assertEquals(page.getString(url), shadowOf(web(page.findViewById(R.id.webview))).lastLoadedUrl)
        }
        // The AI community link and agreement_type 8 each load a page whose URL ends in the given
        // fragment.
        about.findViewById<View>(R.id.tv_ai_community).performClick()
        val page = next()
        assertTrue(shadowOf(web(page.findViewById(R.id.webview))).lastLoadedUrl.endsWith("#/kd/kdaicommunity"))
        val dialog = open(Intent(about, AgreementActivity::class.java).putExtra("agreement_type", 8))
        assertTrue(shadowOf(web(dialog.findViewById(R.id.webview))).lastLoadedUrl.endsWith("#/kd/kdaipay"))
    }
}
