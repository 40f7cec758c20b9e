/*
 * Drives the add-device chooser from the home fragment's centre add tile and checks which screen
 * each tile opens and with which type extra. Permissions, an enabled Bluetooth adapter and an
 * empty Wi-Fi scan are set up first. A global-card code registered on the backend is typed in, and
 * the bind is confirmed through the backend's owner field. Finally looper time is advanced until
 * the nearby search gives up, and every clickable view of the chooser must answer a tap.
 */
package com.cytaza.xingfenqinxuan

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.backend.Devices
import com.cytaza.xingfenqinxuan.UserSteps.click
import com.cytaza.xingfenqinxuan.UserSteps.devicesTab
import com.cytaza.xingfenqinxuan.UserSteps.login
import com.cytaza.xingfenqinxuan.UserSteps.next
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.cytaza.xingfenqinxuan.activity.AddCameraActivity
import com.cytaza.xingfenqinxuan.activity.AddCameraRouterActivity
import com.cytaza.xingfenqinxuan.activity.AddCardActivity
import com.cytaza.xingfenqinxuan.activity.AddDeviceActivity
import com.cytaza.xingfenqinxuan.activity.AddGlobalNetworkCardActivity
import com.cytaza.xingfenqinxuan.activity.AddWIFIActivity
import com.cytaza.xingfenqinxuan.camera.activity.AddCameraTipsActivity
import com.cytaza.xingfenqinxuan.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The add-device chooser, its add screens, a typed card number and the nearby search. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Runs once before any test of the class, so the backend answers the login and bind
            // requests below.
            Backend.start()
        }
    }

    @Test
    fun tilesOpenTheirScreensTypedNumbersBindAndSearchEnds() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Bluetooth reports on and the Wi-Fi scan returns nothing, so the nearby search can run
        // but finds no device, which the last checks rely on.
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(emptyList())
        // The code typed on the global-card screen below must already exist on the backend; it is
        // registered with no owner argument.
        Devices.register("GC0301", 12)
        login("13900000301")
        val main = devicesTab()
        click((main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment).binding.ivCenterAddDevice)
        val chooser = next() as AddDeviceActivity
        // Taps a chooser tile and builds the activity it started; the chooser itself stays alive,
        // so tiles are tapped one after another without going back.
        fun opens(id: Int) = click(chooser.findViewById(id)).let { next() }
        assertEquals(1, (opens(R.id.lay_camera) as AddCameraTipsActivity).intent.getIntExtra("type", 0))
        assertEquals(2, (opens(R.id.lay_wifi_one) as AddWIFIActivity).intent.getIntExtra("type", 0))
        assertEquals(AddCardActivity::class.java, opens(R.id.lay_flow).javaClass)
        val tips = opens(R.id.lay_camera_wifi) as AddCameraTipsActivity
        // The same tips screen leads on to different screens depending on the tile that opened it:
        // the router screen here, the camera screen below.
        assertEquals(AddCameraRouterActivity::class.java, click(tips.findViewById(R.id.tv_next)).let { next() }.javaClass)
        val tips4g = opens(R.id.lay_camera_two) as AddCameraTipsActivity
        assertEquals(AddCameraActivity::class.java, click(tips4g.findViewById(R.id.tv_next)).let { next() }.javaClass)

        val global = opens(R.id.lay_global_network_card) as AddGlobalNetworkCardActivity
        global.findViewById<EditText>(R.id.et_device_code).setText("GC0301")
        click(global.findViewById(R.id.tv_add_device))
        // The bind is answered asynchronously, so the owner is read only after the screen has
        // finished.
        waitFor("the card bound") { global.isFinishing }
        assertEquals("13900000301", Devices.device("GC0301")!!.owner)

        val noDevice = chooser.findViewById<View>(R.id.lay_search_no_device)
        // 31 seconds of looper time pass in one step, enough for the chooser's search to end and
        // show its no-device panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(View.VISIBLE, noDevice.visibility)
        assertEquals(emptyList<String>(), untouchable(chooser.window.decorView))
    }

    @Test
    fun leavingTheChooserBeforeItsAnswerCloses() {
        // Setting up and destroying the chooser at once must not throw while its requests are
        // still unanswered.
        Robolectric.buildActivity(AddDeviceActivity::class.java).setup().destroy()
    }
}
