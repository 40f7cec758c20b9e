/*
 * Drives camera binding through the add screens with the test backend and XMSimCamera cameras.
 * Each test registers a camera on the server, logs a user in, and reaches an add screen either
 * directly or through the device list. It then hands that screen a scan result or Wi-Fi details
 * and reads the outcome both on screen and from the server's device record. The scanned text
 * carries the serial number in its cameraSn query parameter, which the add screen must show before
 * binding. The Wi-Fi tests go through the router screen, then a QR-code or network screen, and end
 * on the result screen, which bound checks.
 */
package com.cytaza.xingfenqinxuan.camera

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.backend.Devices
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.AddCameraActivity
import com.cytaza.xingfenqinxuan.activity.AddCameraRouterActivity
import com.cytaza.xingfenqinxuan.activity.AddDeviceActivity
import com.cytaza.xingfenqinxuan.activity.AddWiFiCameraNetworkActivity
import com.cytaza.xingfenqinxuan.activity.AddWiFiCameraQrcodeActivity
import com.cytaza.xingfenqinxuan.activity.AddWiFiCameraResultActivity
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.devices
import com.cytaza.xingfenqinxuan.camera.CamSteps.login
import com.cytaza.xingfenqinxuan.camera.CamSteps.next
import com.cytaza.xingfenqinxuan.camera.CamSteps.start
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import com.cytaza.xingfenqinxuan.dialog.DeviceBoundDialog
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.drake.brv.utils.models
import com.inuker.bluetooth.library.BluetoothClient
import com.king.camera.scan.CameraScan
import com.lib.XMSimCamera
import com.manager.db.DevDataCenter
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A camera added by its QR code (an AOV one by its token), by the phone's QR code and over Bluetooth ends bound to the user; an unknown, bound or offline one shows the code's message. */
@RunWith(RobolectricTestRunner::class)
class AddCameraTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    /** A factory-new camera [sn] of [cameraType] in the server's catalogue, waiting for Wi-Fi; [phone] logged in. */
    private fun newCamera(phone: String, sn: String, cameraType: Int): XMSimCamera {
        // Camera, location and Bluetooth permissions are granted up front so no flow stops at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        login(phone)
        // Unlike the call that also passes an owner phone, this leaves the camera unbound.
        Devices.register(sn, 3, "xiong_mai", cameraType)
        return XMSimCamera.of(sn)
    }

    /**
     * Waits for the progress layout to hide, then checks the success layout and the server's owner
     * as one pair, so a failure shows both.
     */
    private fun bound(result: AddWiFiCameraResultActivity, phone: String) {
        waitFor("the bind") { result.findViewById<View>(R.id.lay_ing).visibility == View.GONE }
        // devId on the result screen names the device record looked up on the server.
        assertEquals(View.VISIBLE to phone, result.findViewById<View>(R.id.lay_bind_success).visibility to Devices.device(result.devId)!!.owner)
    }

    private fun giveWiFi(router: AddCameraRouterActivity) {
        router.findViewById<EditText>(R.id.et_wifi_name).setText("home")
        router.findViewById<EditText>(R.id.et_wifi_password).setText("password1")
        click(router.findViewById(R.id.tv_sure))
    }

    @Test
    fun fourGCameraByItsQrCodeLogsInBindsAndTakesTheServersPassword() {
        val camera = newCamera("13711012001", "XM12001", 1)
        val add = start(AddCameraActivity::class.java)
        click(add.findViewById(R.id.iv_scan_qrcode))
        // The scan screen was started for a result, and its intent is answered with the scanned
        // text as a scanner's reply would be.
        val scan = shadowOf(add).nextStartedActivityForResult.intent
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(CameraScan.SCAN_RESULT, "http://www.a.com?cameraSn=XM12001"))
        waitFor("the device number") { add.findViewById<TextView>(R.id.tv_camera_code).text.toString() == "XM12001" }
        add.findViewById<EditText>(R.id.et_camera_name).setText("门口")
        click(add.findViewById(R.id.tv_add_camera))
        // The add screen finishes once the bind completes.
        waitFor("the bind") { add.isFinishing }
        val device = Devices.device("XM12001")!!
        // The camera's password must equal the server record's, so the app has written the
        // server's password into the camera.
        assertEquals(listOf("13711012001", "门口", device.password), listOf(device.owner, device.nickName, camera.pwd))
        // The device list's row carries the serial number in iccid and the same password.
        val row = devices().binding.recyclerDevice.models!![0] as DeviceModel
        assertEquals("XM12001" to camera.pwd, row.iccid to row.passWord)
    }

    @Test
    fun aovCameraByItsQrCodeIsAddedAndOpenedWithItsTokenKeepingItsPassword() {
        // Camera type 3, with a password set before binding that the test expects to stay
        // unchanged.
        val camera = newCamera("13711012004", "XM12004", 3).apply { pwd = "factory" }
        val add = start(AddCameraActivity::class.java)
        click(add.findViewById(R.id.iv_scan_qrcode))
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(CameraScan.SCAN_RESULT, "http://www.a.com?cameraSn=XM12004"))
        waitFor("the device number") { add.findViewById<TextView>(R.id.tv_camera_code).text.toString() == "XM12004" }
        click(add.findViewById(R.id.tv_add_camera))
        waitFor("the bind") { add.isFinishing }
        assertEquals(listOf("13711012004", "factory"), listOf(Devices.device("XM12004")!!.owner, camera.pwd))
        // After adding, the camera is known as low-power and is not yet logged in.
        assertTrue(DevDataCenter.getInstance().isLowPowerDev("XM12004") && !camera.loggedIn)
        // Opening its row starts the monitor screen, and only then does the camera log in.
        tap(devices())
        next(CameraMonitorActivity::class.java)
        assertTrue(camera.loggedIn)
    }

    @Test
    fun unknownBoundOrOfflineCameraShowsTheCodesMessage() {
        // Offline but still bindable.
        newCamera("13711012005", "XM12005", 1).online = false
        // Registered with a different owner, so it is already bound.
        Devices.register("XM12006", 3, "xiong_mai", 1, "13711012099")
        val add = start(AddCameraActivity::class.java)
        val code = add.findViewById<TextView>(R.id.tv_camera_code)
        fun scan(sn: String) {
            click(add.findViewById(R.id.iv_scan_qrcode))
            shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra(CameraScan.SCAN_RESULT, "http://www.a.com?cameraSn=$sn"))
        }
        // A serial number the server does not know.
        scan("XM12999")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "设备不存在，请检查设备号" }
        scan("XM12006")
        waitFor("the bound dialog") { ShadowDialog.getLatestDialog() is DeviceBoundDialog }
        // A bound camera's number is not filled in.
        assertEquals("", code.text.toString())
        // Dismisses the dialog so the next scan can go ahead.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        scan("XM12005")
        waitFor("the device number") { code.text.toString() == "XM12005" }
        click(add.findViewById(R.id.tv_add_camera))
        waitFor("the bind") { add.isFinishing }
        // An offline camera still binds, and shows the offline success message.
        assertEquals(app.getString(R.string.add_success_offline) to "13711012005", ShadowToast.getTextOfLatestToast() to Devices.device("XM12005")!!.owner)
    }

    @Test
    fun aCloudCameraBoundMeanwhileIsRefusedAndTheScreenStaysUsable() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        login("13711012007")
        Devices.register("SY12007", 3, "shi_yun", 1)
        val add = start(AddCameraActivity::class.java)
        click(add.findViewById(R.id.iv_scan_qrcode))
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(CameraScan.SCAN_RESULT, "http://www.a.com?cameraSn=SY12007"))
        waitFor("the device number") { add.findViewById<TextView>(R.id.tv_camera_code).text.toString() == "SY12007" }
        // The owner changes after the number is shown but before the add click, so the refusal
        // must come from the bind itself, not from the scan check.
        Devices.device("SY12007")!!.owner = "13711012099"
        click(add.findViewById(R.id.tv_add_camera))
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "设备已被其他账号绑定" }
        // After the refusal the latest dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun wifiCameraReadsThePhonesQrCode() {
        // Offline and queued in AWAITING_WIFI. The ssid check at the end shows that the Wi-Fi
        // entered on the router screen reached it.
        val camera = newCamera("13711012002", "XM12002", 4).apply { online = false }
        XMSimCamera.AWAITING_WIFI += camera
        giveWiFi(start(AddCameraRouterActivity::class.java))
        next(AddWiFiCameraQrcodeActivity::class.java)
        bound(next(AddWiFiCameraResultActivity::class.java), "13711012002")
        assertEquals("home", camera.ssid)
    }

    @Test
    fun bluetoothCameraIsGivenTheWiFi() {
        val camera = newCamera("13711012003", "XM12003", 4).apply { online = false }
        camera.advertise("02:00:00:00:12:03")
        // The adapter is enabled so the add screen's Bluetooth scan can find the advertising
        // camera.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val list = start(AddDeviceActivity::class.java).findViewById<RecyclerView>(R.id.recycler_wifi_camera)
        waitFor("the camera found") { list.adapter?.itemCount == 1 }
        tap(list)
        giveWiFi(next(AddCameraRouterActivity::class.java))
        next(AddWiFiCameraNetworkActivity::class.java)
        bound(next(AddWiFiCameraResultActivity::class.java), "13711012003")
        assertEquals("home", camera.ssid)
        // The shared list of advertisers lives for the whole process, and removing this entry
        // keeps later tests from finding this camera.
        BluetoothClient.SIMULATED.removeIf { it.address == "02:00:00:00:12:03" }
    }
}
