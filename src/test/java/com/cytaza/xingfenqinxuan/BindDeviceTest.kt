/*
 * Binds devices by scanning codes from the devices tab's "+" menu. scan opens the menu, checks
 * that the scanner was started and answers its request with the code as if the camera had read it.
 * opened waits for the web page the app starts next. The backend is seeded with a card, a Wi-Fi
 * code, a global card, a code owned by another phone, and no entry for an unknown code. Each of
 * these should end in a page, a dialog or a toast, and the list should end with only the three
 * bindable devices.
 */
package com.cytaza.xingfenqinxuan

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.backend.Devices
import com.cytaza.xingfenqinxuan.UserSteps.click
import com.cytaza.xingfenqinxuan.UserSteps.devicesTab
import com.cytaza.xingfenqinxuan.UserSteps.home
import com.cytaza.xingfenqinxuan.UserSteps.listed
import com.cytaza.xingfenqinxuan.UserSteps.login
import com.cytaza.xingfenqinxuan.UserSteps.settled
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.activity.QRCodeScanningActivity
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.dialog.DeviceBoundDialog
import com.cytaza.xingfenqinxuan.dialog.GlobalCardCheckDialog
import com.king.camera.scan.CameraScan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Scan a code from "+" on the devices tab and bind what it names. */
@RunWith(RobolectricTestRunner::class)
class BindDeviceTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    /**
     * Assigned at the start of the test, before scan or opened read it.
     */
    private lateinit var main: MainActivity

    private fun scan(code: String) {
        click(home(main).ivAddDevice)
        click(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tv_scan))
        val scanner = shadowOf(main).nextStartedActivityForResult
        assertEquals(QRCodeScanningActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The code comes back with RESULT_OK under CameraScan.SCAN_RESULT, the extra key of the
        // scanning library's result.
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra(CameraScan.SCAN_RESULT, code))
    }

    private fun opened(): Intent {
        lateinit var intent: Intent
        // The page opens only after a backend answer, so the started queue is polled, and the
        // intent is kept for the checks below.
        waitFor("a page") { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        // The intent's text stands in for a missing component so that the failure message names
        // what was started.
        assertEquals(WebViewActivity::class.java.name, intent.component?.className ?: intent.toString())
        return intent
    }

    @Test
    fun scanBindsCardsWiFiAndGlobalCards() {
        val phone = "13900000201"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Devices.register("89860000000000000201", 1)
        Devices.register("WIFI0201", 2)
        Devices.register("GC0201", 12)
        Devices.register("WIFI0202", 2, owner = "13900000299")
        login(phone)
        main = devicesTab()

        scan("89860000000000000201")
        assertEquals(7, opened().getIntExtra("type", 0))
        scan("WIFI0201")
        val wifi = opened()
        // For a Wi-Fi code, the id extra is the code with an initPackageType suffix.
        assertEquals(2 to "WIFI0201&initPackageType=1", wifi.getIntExtra("type", 0) to wifi.getStringExtra("id"))
        scan("GC0201")
        // A global card asks for an activation date first; the bind happens only after its confirm
        // button is tapped.
        waitFor("the activation date dialog") { ShadowDialog.getLatestDialog() is GlobalCardCheckDialog }
        settled(main)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        waitFor("three devices listed") { listed(main).size == 3 }
        assertTrue(Devices.device("GC0201")!!.activeTime.isNotEmpty())
        // The devices are listed in the order they were bound.
        assertEquals(listOf("89860000000000000201", "WIFI0201", "GC0201"), listed(main))

        scan("WIFI0202")
        // This code belongs to another phone, so the bound dialog shows and nothing is added.
        waitFor("the bound dialog") { ShadowDialog.getLatestDialog() is DeviceBoundDialog }
        // the stand-in refuses an unknown code and the app shows its message
        scan("NOSUCH0201")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "设备不存在，请检查设备号" }
        // Neither the owned code nor the unknown one reached the list.
        assertEquals(3, listed(main).size)
    }
}
