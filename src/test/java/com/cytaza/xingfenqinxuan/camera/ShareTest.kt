/*
 * Drives the camera sharing screens under Robolectric against the Backend, which is started once
 * for the class. Each test uses its own owner phone and camera serial, so the records of one test
 * never meet another's. Every test opens the device list with home, takes the first DeviceModel
 * and hands it to a share screen as the "devInfo" extra. The other user's side is played by
 * answering the Devices "new/iot/addShare" route directly, or, for the QR code, by a second login
 * that scans it. Results are read both from the screens' lists and from Devices' own state.
 */
package com.cytaza.xingfenqinxuan.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.backend.Devices
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.login
import com.cytaza.xingfenqinxuan.camera.CamSteps.start
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import android.provider.MediaStore
import com.cytaza.standin.backend.Call
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.activity.ShareActivity
import com.cytaza.xingfenqinxuan.camera.activity.SharePhoneActivity
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.robolectric.shadows.ShadowDialog
import com.cytaza.xingfenqinxuan.camera.activity.ShareQRCodeActivity
import com.cytaza.xingfenqinxuan.camera.activity.ShareRecordActivity
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.model.ShareRecordModel
import com.drake.brv.utils.models
import com.king.camera.scan.CameraScan
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A share by phone number stands pending in the records, then refused; the QR code is saved and, scanned by another user, gives him the camera; sharing users are listed and removed. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    /**
     * Backend.start runs once before any test in the class, and its devices and shares persist
     * across the tests, which is why each test picks distinct numbers.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun shareByPhoneShowsInTheRecords() {
        val model = home("13711001001", "XM1001").binding.recyclerDevice.models!![0] as DeviceModel
        // One Intent carries the device, and each start copies it with Intent(intent) before
        // setClass, so this base never gains a target class and can be reused for the records
        // screen twice.
        val intent = Intent().putExtra("devInfo", model)
        val phone = start(SharePhoneActivity::class.java, Intent(intent).setClass(app, SharePhoneActivity::class.java))
        // Tapping share with the phone field still empty must stop at the prompt toast.
        click(phone.tBinding.tvShare)
        assertEquals(phone.getString(R.string.input_share_phone), ShadowToast.getTextOfLatestToast())
        phone.tBinding.etSharePhone.setText("13711001002")
        click(phone.tBinding.tvShare)
        waitFor("the share") { ShadowToast.getTextOfLatestToast() == phone.getString(R.string.sharing_success) }
        val records = start(ShareRecordActivity::class.java, Intent(intent).setClass(app, ShareRecordActivity::class.java))
        // The records list loads asynchronously, so the test waits for exactly one row before
        // reading it.
        waitFor("the record") { records.tBinding.recyclerShareRecord.models?.size == 1 }
        val record = records.tBinding.recyclerShareRecord.models!![0] as ShareRecordModel
        // Status 1 is what the record shows right after sending, before the receiver answers.
        assertEquals("13711001002" to 1, record.mobile to record.status)
        // Answers the share as the receiving phone with result 2; the reopened records screen must
        // then show status 3, displayed with the rejected text.
        Devices.routes["new/iot/addShare"]!!.answer(Call("13711001002", buildJsonObject { put("shareId", record.id); put("result", 2) }))
        // A fresh screen is started instead of reusing records, so the status comes from a new
        // load.
        val again = start(ShareRecordActivity::class.java, Intent(intent).setClass(app, ShareRecordActivity::class.java)).tBinding.recyclerShareRecord
        waitFor("the refusal shown") { (again.models?.get(0) as? ShareRecordModel)?.status == 3 }
        // Measuring and laying out at 1080×1920 makes the RecyclerView bind its rows; without it
        // findViewHolderForAdapterPosition returns null and the !! fails.
        again.measure(1080, 1920)
        again.layout(0, 0, 1080, 1920)
        assertEquals(app.getString(R.string.rejected), again.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_share_status).text)
    }

    @Test
    fun qrCodeShareScannedByAnotherUser() {
        val model = home("13711001003", "XM1003").binding.recyclerDevice.models!![0] as DeviceModel
        val qr = start(ShareQRCodeActivity::class.java, Intent(app, ShareQRCodeActivity::class.java).putExtra("devInfo", model))
        var share: Devices.Share? = null
        // Opening the code screen creates a share entry for the camera; the predicate both finds
        // it and keeps it in share for the scan further down.
        waitFor("the share code") { Devices.shares.find { it.device.number == "XM1003" }.also { share = it } != null }
        click(qr.findViewById(R.id.tv_share_save))
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        // Saving the code writes an image through the content resolver, and the last insert must
        // carry the JPEG MIME type.
        assertEquals("image/jpeg", shadowOf(app.contentResolver).insertStatements.last().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        login("13711001004")
        // The scanner needs the camera permission, so it is granted before the add-device menu is
        // used.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = start(MainActivity::class.java).also { click(it.findViewById(R.id.lay_asset)) }
        click(main.findViewById(R.id.iv_add_device))
        click(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.tv_scan))
        // The scan screen is started for a result, and the test answers that same intent with
        // RESULT_OK and a scan text whose code parameter is the share's id.
        val scan = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(CameraScan.SCAN_RESULT, "https://share.example/#/kd/share?code=${share!!.id}"))
        waitFor("the share taken") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.shared_device_added) }
        // Only the scanning user must end up in the camera's sharedWith.
        assertEquals(setOf("13711001004"), Devices.device("XM1003")!!.sharedWith)
    }

    @Test
    fun sharedUsersListedAndRemoved() {
        val model = home("13711001005", "XM1005").binding.recyclerDevice.models!![0] as DeviceModel
        for (to in listOf("13711001006", "13711001007")) {
            // Two shares are accepted with result 1 and a third is left unanswered, so the list
            // must show only the two accepted phones.
            val id = Devices.share("13711001005", "XM1005", to)
            Devices.routes["new/iot/addShare"]!!.answer(Call(to, buildJsonObject { put("shareId", id); put("result", 1) }))
        }
        Devices.share("13711001005", "XM1005", "13711001008")
        val list = start(ShareActivity::class.java, Intent(app, ShareActivity::class.java).putExtra("devInfo", model)).tBinding.recyclerFriend
        // Reads the list's current models on every call so each wait sees fresh data; it is null
        // until the list has loaded.
        fun users() = list.models?.map { (it as ShareRecordModel).mobile }?.toSet()
        waitFor("the users sharing the camera") { users() == setOf("13711001006", "13711001007") }
        val removed = (list.models!![0] as ShareRecordModel).mobile
        // Presses the delete icon through tap; removed was read from row 0 just before, and the
        // confirm button of the dialog that follows carries it out.
        tap(list, R.id.iv_delete)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        waitFor("the user removed") { users()?.size == 1 }
        // Together with the next assert, this checks that the removed phone left sharedWith and
        // that the list and sharedWith hold the same phones.
        assertEquals(users(), Devices.device("XM1005")!!.sharedWith - removed)
        assertEquals(users(), Devices.device("XM1005")!!.sharedWith.toSet())
    }
}
