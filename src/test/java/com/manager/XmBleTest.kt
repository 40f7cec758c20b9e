/*
 * Walks one simulated camera through scan, connect and two Wi-Fi attempts, and turns every
 * listener callback into a string in a queue that the test reads in order. The rejected password
 * and the accepted one each produce a write report, followed by the camera's answer. onResponse
 * parses that answer into either a device record or an error id.
 */
package com.manager

import com.cytaza.standin.backend.Backend
import com.inuker.bluetooth.library.BluetoothClient
import com.lib.XMSimCamera
import com.lib.sdk.bean.bluetooth.XMBleData
import com.lib.sdk.bean.bluetooth.XMBleInfo
import com.manager.bluetooth.IXMBleManagerListener
import com.manager.bluetooth.XMBleManager
import com.manager.db.XMDevInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** XMBleManager's scan, connect and Wi-Fi set-up with a simulated camera over the BluetoothKit stand-in. */
@RunWith(RobolectricTestRunner::class)
class XmBleTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    private val events = LinkedBlockingQueue<String>()

    private fun event() = await { events.poll(10, TimeUnit.MILLISECONDS) }

    private val listener = object : IXMBleManagerListener() {
        override fun onBleScanResult(result: XMBleInfo) {
            events.add("found ${result.devSn} ${result.productId}")
        }

        override fun onConnectBleResult(mac: String, status: Int) {
            events.add("connected $status")
        }

        override fun onConnectWiFiResult(mac: String, failReason: Int) {
            events.add("written $failReason")
        }

        override fun onResponse(mac: String, bleData: XMBleData?, errorCode: Int) {
            // The parsed map holds devInfo on success and errorId on refusal, and the test relies
            // on one of them being present.
            val result = XMBleManager.parseBleWiFiConfigResult(mac, bleData!!.contentHex)
            val dev = result["devInfo"] as XMDevInfo?
            events.add(if (dev != null) "joined ${dev.devId} ${dev.devUserName} ${dev.devToken}" else "refused ${result["errorId"]}")
        }
    }

    @Test
    fun scanConnectAndGiveTheCameraWiFi() {
        val app = RuntimeEnvironment.getApplication()
        val mac = "02:00:00:00:00:01"
        // Starting offline lets the final check show that the Wi-Fi set-up brought the camera
        // online.
        val camera = XMSimCamera.of("sn-ble-1").apply { online = false }
        camera.advertise(mac)
        val ble = XMBleManager.getInstance()
        ble.setTimeOut(10_000).startScan(app, listener)
        assertEquals("found sn-ble-1 xmcam01", event())
        ble.stopScan()
        ble.connect(app, mac, listener)
        assertEquals("connected 0", event())
        // Subscribing to notifications before sending credentials is what lets the camera's answer
        // reach onResponse.
        ble.notify(mac, listener)
        // A too-short password is written without error but refused by the camera with error id 1.
        ble.connectWiFi(mac, "home", "short", "WPA2", listener)
        assertEquals(listOf("written 0", "refused 1"), List(2) { event() })
        ble.connectWiFi(mac, "home", "password1", "WPA2", listener)
        assertEquals(listOf("written 0", "joined sn-ble-1 admin ${camera.token}"), List(2) { event() })
        assertTrue(camera.online)
        assertEquals("home", camera.ssid)
        ble.release()
        // The simulated device is removed so that a later scan in the same process does not find
        // it.
        BluetoothClient.SIMULATED.removeIf { it.address == mac }
    }
}
