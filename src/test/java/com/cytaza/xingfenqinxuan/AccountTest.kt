package com.cytaza.xingfenqinxuan

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.cytaza.standin.backend.Accounts
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.activity.AboutUsActivity
import com.cytaza.xingfenqinxuan.activity.AccountSettingActivity
import com.cytaza.xingfenqinxuan.activity.LoginActivity
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.dialog.CacheClearDialog
import com.cytaza.xingfenqinxuan.dialog.ExitDialog
import com.cytaza.xingfenqinxuan.dialog.LogoutDialog
import com.cytaza.xingfenqinxuan.fragment.HomeFragment
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.cytaza.xingfenqinxuan.util.LoginHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Jobs 4-8 and 13: SMS and one-click login, logout and cancel, cache, about us, a 401 sends the user to login. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun smsLoginChecksInputThenLogsInWithTheCodeSent() {
        AppConfig.isLogin = false
        val phone = "13800000201"
        val settings = open<AccountSettingActivity>()
        assertEquals("未登录", text(settings, R.id.tv_phone))
        val login = open<LoginActivity>()
        val b = login.binding
        b.etPhone.setText("1380000020")
        b.tvGetCaptcha.performClick()
        idle()
        assertEquals("请输入正确的手机号码", toast())
        b.etPhone.setText(phone)
        b.tvLogin.performClick()
        idle()
        assertEquals("请输入验证码", toast())
        b.tvGetCaptcha.performClick()
        until { Accounts.smsCode(phone) != null }
        val code = Accounts.smsCode(phone)!!
        b.etCaptcha.setText(((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        b.tvLogin.performClick()
        idle()
        assertEquals("请阅读并同意《用户协议》与《隐私政策》", toast())
        b.ivSelect.performClick()
        b.tvLogin.performClick()
        until { Accounts.user(phone) != null }
        Thread.sleep(500)
        idle()
        assertFalse(AppConfig.isLogin)
        assertFalse(login.isFinishing)
        b.etCaptcha.setText(code)
        b.tvLogin.performClick()
        until { login.isFinishing }
        assertTrue(AppConfig.isLogin)
        assertEquals(phone, AppConfig.phoneNumber)
        assertEquals(Accounts.user(phone)!!.openId, AppConfig.openId)
        assertEquals(phone, Accounts.caller(AppConfig.openId))
        idle()
        assertEquals(phone, text(settings, R.id.tv_phone))
    }

    @Test
    fun oneClickLoginFallsBackToSmsLogin() {
        AppConfig.finishPrelogin = true
        val main = open<MainActivity>()
        idle(2100)
        started()
        LoginHelper.login(main)
        assertEquals(LoginActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun logoutAndCancelEndTheSessionAndClearTheDevices() {
        val main = open<MainActivity>()
        main.binding.layAsset.performClick()
        idle()
        val home = main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        for ((button, confirm) in listOf<Pair<Int, () -> Unit>>(
            R.id.tv_exit to { (ShadowDialog.getLatestDialog() as ExitDialog).binding.tvSure.performClick() },
            R.id.layout_logout to { (ShadowDialog.getLatestDialog() as LogoutDialog).binding.tvAgree.performClick() },
        )) {
            login("13800000202").finish()
            val openId = AppConfig.openId
            val settings = open<AccountSettingActivity>()
            settings.findViewById<View>(button).performClick()
            confirm()
            until { settings.isFinishing }
            assertFalse(AppConfig.isLogin)
            assertEquals("", AppConfig.openId)
            assertNull(Accounts.caller(openId))
            idle()
            assertEquals("共0个设备", home.binding.tvDeviceNum.text.toString())
        }
    }

    @Test
    fun clearCacheShowsTheSizeAndEmptiesTheFolders() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        File(app.cacheDir, "a/b").apply { mkdirs() }.resolve("c").writeBytes(ByteArray(3 * 1024))
        val settings = open<AccountSettingActivity>()
        assertEquals("3.00KB", text(settings, R.id.tv_cache))
        settings.findViewById<View>(R.id.lay_cache).performClick()
        (ShadowDialog.getLatestDialog() as CacheClearDialog).binding.tvSure.performClick()
        assertEquals("0B", text(settings, R.id.tv_cache))
        assertEquals(0, app.cacheDir.list()!!.size)
    }

    @Test
    fun aboutUsShowsTheVersionAndLongPressCopiesTheIcp() {
        val about = open<AboutUsActivity>()
        assertEquals("v2.2.3", text(about, R.id.tv_version))
        assertTrue(about.findViewById<View>(R.id.tv_icp).performLongClick())
        val clip = (about.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("浙ICP备13018300号-13A", clip.getItemAt(0).text.toString())
    }

    @Test
    fun anUnknownSessionSendsTheUserToLogin() {
        AppConfig.isLogin = true
        AppConfig.openId = "stale"
        val settings = open<AccountSettingActivity>()
        idle(2100)
        started()
        settings.findViewById<View>(R.id.tv_exit).performClick()
        (ShadowDialog.getLatestDialog() as ExitDialog).binding.tvSure.performClick()
        until { started()?.component?.className == LoginActivity::class.java.name }
        assertTrue(AppConfig.isLogin)
        assertNotEquals(true, settings.isFinishing)
    }
}
