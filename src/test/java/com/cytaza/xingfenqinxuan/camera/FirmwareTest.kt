/*
 * Covers the firmware upgrade dialog that live view shows when the simulated camera offers a newer
 * version than it runs. The first test takes the camera offline before the first attempt and
 * checks the failure toast, the status text and the dialog's touchability. It then brings the
 * camera back and retries until the camera's version equals the offered one. The second test books
 * an upgrade in BookingUpdateActivity, moves the time by one step on a wheel, saves the change and
 * cancels the booking. Every check polls, because the dialog and the server replies arrive
 * asynchronously.
 */
package com.cytaza.xingfenqinxuan.camera

import android.content.DialogInterface
import android.view.View
import android.widget.NumberPicker
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.next
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import com.cytaza.xingfenqinxuan.camera.activity.BookingUpdateActivity
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import com.cytaza.xingfenqinxuan.camera.dialog.CameraUpgradeDialog
import com.cytaza.xingfenqinxuan.untouchable
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import com.lib.XMSimCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Live view finds a new firmware, the dialog shows the server's version and the upgrade, refused by an offline camera, runs to the end on retry; or it is booked, its time changed and the booking cancelled. */
@RunWith(RobolectricTestRunner::class)
class FirmwareTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun versionCheckAndUpgrade() {
        val version = "V5.00.R02.000529B7.10010.140500.0000000"
        // newVersion is set before the home screen opens, so the version check during live view
        // finds an upgrade.
        val sim = XMSimCamera.of("XM1801").apply { newVersion = version }
        tap(home("13711001801", "XM1801"))
        waitFor("live view started") { shadowOf(app).peekNextStartedActivity() != null }
        // Calling next() without a class takes whatever activity started; the poll above ensures
        // there is one.
        next()
        var dialog: CameraUpgradeDialog? = null
        // The dialog is shown asynchronously; also {} keeps the instance found by the poll for the
        // steps that follow.
        waitFor("the upgrade dialog") { ShadowDialog.getShownDialogs().filterIsInstance<CameraUpgradeDialog>().firstOrNull().also { dialog = it } != null }
        val b = dialog!!.binding
        waitFor("the version") { b.tvVersionCode.text.toString() == "版本号：$version" }
        // The camera goes offline only after the dialog is up, so only the upgrade request itself
        // fails.
        sim.online = false
        click(b.tvUpdate)
        // Failure is detected by the update button's label changing to the retry text.
        waitFor("the upgrade refused") { b.tvUpdate.text.toString() == "重新升级" }
        // After the failure, untouchable must report nothing in the dialog's view tree.
        assertEquals(emptyList<String>(), untouchable(dialog!!.window!!.decorView))
        assertEquals(listOf(app.getString(R.string.upgrade_failed), "升级失败"), listOf(ShadowToast.getTextOfLatestToast(), b.tvUpgradeStatus.text.toString()))
        sim.online = true
        click(b.tvUpdate)
        waitFor("the upgrade done") { b.tvUpgradeSuccess.visibility == View.VISIBLE }
        // The simulated camera now reports the offered version, which shows the upgrade reached it
        // rather than only the UI.
        assertEquals(version, sim.version)
    }

    @Test
    fun bookedUpgradeStoredAndCancelledOnTheServer() {
        XMSimCamera.of("XM1802").newVersion = "V5.00.R02.000529B7.10010.140500.0000000"
        tap(home("13711001802", "XM1802"))
        next(CameraMonitorActivity::class.java)
        var dialog: CameraUpgradeDialog? = null
        // The poll waits until the dialog also holds appointmentInfo, not merely until it is
        // shown.
        waitFor("the upgrade dialog") { ShadowDialog.getShownDialogs().filterIsInstance<CameraUpgradeDialog>().firstOrNull().also { dialog = it }?.appointmentInfo != null }
        click(dialog!!.binding.tvAppointment)
        val b = next(BookingUpdateActivity::class.java).binding
        click(b.layAppointmentTime)
        // The first booking accepts the picker's default time.
        click((ShadowDialog.getLatestDialog() as DatimePicker).getButton(DialogInterface.BUTTON_POSITIVE))
        click(b.tvAppointment)
        waitFor("the booking stored") { b.tvAppointment.text.toString() == "预约成功" }
        // The booked time text is kept so it can be compared with the changed one.
        val booked = b.tvTime.text.toString()
        click(b.layAppointmentTime)
        val picker = ShadowDialog.getLatestDialog() as DatimePicker
        (picker.wheelLayout.getChildAt(3) as NumberPicker).apply { value = (value + 1) % 24 }
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        val changed = b.tvTime.text.toString()
        // After a change, the booking button shows its save text instead of the success text,
        // until the change is submitted.
        assertEquals("保存", b.tvAppointment.text.toString())
        click(b.tvAppointment)
        waitFor("the change stored") { b.tvAppointment.text.toString() == "预约成功" }
        assertEquals(changed, b.tvTime.text.toString())
        assertNotEquals(booked, changed)
        click(b.tvCancelAppointment)
        // The confirm popup can sit in the activity's own window or in a separate dialog, so the
        // activity's window is searched first and the latest dialog second.
        click(b.root.rootView.findViewById<View>(R.id.popup_right) ?: ShadowDialog.getLatestDialog().findViewById(R.id.popup_right))
        // Cancelling restores the booking button's original text and hides the cancel button.
        waitFor("the booking cancelled") { b.tvAppointment.text.toString() == "立即预约" && b.tvCancelAppointment.visibility == View.GONE }
    }
}
