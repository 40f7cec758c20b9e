/*
 * Opens each camera setting screen against a simulated camera and checks two things: the change
 * lands in the camera's config map, and a fresh activity built from the same intent shows it
 * again. Screens are either started directly with a devId extra or reached through the home row's
 * more menu and SettingActivity. Stored values are read through config(), which turns a config
 * name and channel into the camera's map key. An offline camera must leave switches unselected and
 * store nothing. Restart, reset and delete are checked on the camera and, for delete, on the
 * server and in local device data.
 */
package com.cytaza.xingfenqinxuan.camera

import android.content.Intent
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.basic.G
import com.alibaba.fastjson.JSONObject
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.start
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import android.app.Activity
import android.widget.TextView
import com.cytaza.standin.backend.Devices
import com.cytaza.xingfenqinxuan.camera.CamSteps.next
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.activity.AlarmModeActivity
import com.cytaza.xingfenqinxuan.camera.activity.AovCustomModeActivity
import com.cytaza.xingfenqinxuan.camera.activity.AovWorkingModeActivity
import com.cytaza.xingfenqinxuan.camera.activity.BatteryActivity
import com.cytaza.xingfenqinxuan.camera.activity.CameraSettingActivity
import com.cytaza.xingfenqinxuan.camera.activity.DeviceInfoActivity
import com.cytaza.xingfenqinxuan.camera.activity.HumanDetectActivity
import com.cytaza.xingfenqinxuan.camera.activity.RecordConfigActivity
import com.cytaza.xingfenqinxuan.camera.activity.ScreenChangeActivity
import com.cytaza.xingfenqinxuan.camera.activity.SettingActivity
import com.cytaza.xingfenqinxuan.camera.activity.StorageActivity
import com.cytaza.xingfenqinxuan.untouchable
import com.lib.sdk.bean.HandleConfigData
import com.manager.db.DevDataCenter
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.lib.XMSimCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Each setting opened from the camera's settings is stored in the camera and shows again on reopen; restart, reset and delete reach camera and server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    /** The settings screen of [sn], opened from the row's "more" menu. */
    private fun settings(phone: String, sn: String, cameraType: Int = 1): SettingActivity {
        // The more button on the camera's home row opens a dialog; its settings entry leads to
        // SettingActivity.
        tap(home(phone, sn, cameraType), R.id.tv_more)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting))
        return next(SettingActivity::class.java)
    }

    /**
     * A new instance of the same activity class is started with a copy of the old intent, so it
     * must load its state from the camera again rather than reuse views.
     */
    private fun <T : Activity> reopen(a: T): T = start(a.javaClass, Intent(a.intent))

    /**
     * The confirm button can sit in the activity's own window or in a separate dialog, so the
     * activity's window is searched first and the latest dialog second.
     */
    private fun confirm(v: View) = click(v.rootView.findViewById<View>(R.id.popup_right) ?: ShadowDialog.getLatestDialog().findViewById(R.id.popup_right))

    /**
     * HandleConfigData.getFullName builds the key the simulated camera stores the config under,
     * with a channel of -1 by default. The function returns null when the camera holds no such
     * config.
     */
    private fun config(sn: String, name: String, chn: Int = -1) = JSON.toJSON(XMSimCamera.of(sn).configs[HandleConfigData.getFullName(name, chn)]) as JSONObject?

    private fun storage() = start(StorageActivity::class.java, Intent(app, StorageActivity::class.java).putExtra("devId", "XM1701")).tBinding

    @Test
    fun storageModeStoredAndFormat() {
        home("13711001701", "XM1701")
        val sim = XMSimCamera.of("XM1701")
        var b = storage()
        // The screen must first show the loaded config with cyclic recording selected.
        waitFor("the storage config") { b.layConfig.visibility == View.VISIBLE && b.tvRecordCycle.isSelected }
        click(b.tvRecordStop)
        // Choosing stop-recording stores OverWrite as StopRecord in General.General.
        waitFor("the mode stored") { (sim.configs["General.General"] as? JSONObject)?.getString("OverWrite") == "StopRecord" }
        b = storage()
        waitFor("the mode shown again") { b.tvRecordStop.isSelected && !b.tvRecordCycle.isSelected }
        // Records must exist before formatting, so the empty list afterwards shows the format had
        // an effect.
        assertTrue(sim.records.isNotEmpty())
        click(b.tvFormatting)
        click(b.root.rootView.findViewById<View>(R.id.popup_right) ?: org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.popup_right))
        waitFor("the card formatted") { sim.records.isEmpty() }
        assertEquals(0, sim.records.size)
    }

    @Test
    fun ptzReversalStoredAndShownAgain() {
        home("13711001702", "XM1702")
        fun open() = start(CameraSettingActivity::class.java, Intent(app, CameraSettingActivity::class.java).putExtra("devId", "XM1702")).tBinding
        val b = open()
        click(b.imbPtzUpDown)
        // The success toast is the sign that the reversal reached the camera.
        waitFor("the reversal stored") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.setting_success) }
        val again = open()
        // Only the up-down reversal was changed, so the left-right one must stay unselected.
        waitFor("the reversal shown again") { again.imbPtzUpDown.isSelected && !again.imbPtzLeftRight.isSelected }
    }

    @Test
    fun alarmModeHumanDetectionAndScreenChangeStored() {
        home("13711001703", "XM1703")
        val intent = Intent(app, AlarmModeActivity::class.java).putExtra("devId", "XM1703")
        var alarm = start(AlarmModeActivity::class.java, intent)
        // Reading mMotion throws until the screen has set it, so runCatching lets the poll wait
        // for the loaded motion config.
        waitFor("the motion config") { runCatching { alarm.mMotion }.isSuccess }
        click(alarm.tBinding.imbPhoto)
        // The motion config is read on channel 0; the snapshot switch sets
        // EventHandler.SnapEnable.
        waitFor("the snapshot stored") { config("XM1703", "Detect.MotionDetect", 0)?.getJSONObject("EventHandler")?.getBoolean("SnapEnable") == true }
        alarm = reopen(alarm)
        waitFor("the snapshot shown again") { alarm.tBinding.imbPhoto.isSelected && !alarm.tBinding.imbVideo.isSelected }
        // HumanDetectActivity is given an empty JSON object as its bean.
        val human = start(HumanDetectActivity::class.java, Intent(app, HumanDetectActivity::class.java).putExtra("devId", "XM1703").putExtra("bean", "{}"))
        click(human.findViewById(R.id.tv_people))
        waitFor("human detection stored") { config("XM1703", "Detect.HumanDetection", 0)?.getBoolean("Enable") == true }
        assertEquals(app.getString(R.string.opened), human.findViewById<TextView>(R.id.tv_people).text.toString())
        val bean = JSON.toJSONString(config("XM1703", "Detect.MotionDetect", 0))
        val change = start(ScreenChangeActivity::class.java, Intent(app, ScreenChangeActivity::class.java).putExtra("devId", "XM1703").putExtra("bean", bean))
        click(change.findViewById(R.id.tv_screen_change))
        waitFor("screen change stored, the snapshot kept") { config("XM1703", "Detect.MotionDetect", 0)!!.let { it.getBoolean("Enable") && it.getJSONObject("EventHandler").getBoolean("SnapEnable") } }
    }

    @Test
    fun anOfflineCamerasSwitchesSendNothingAndStayAsTheyWere() {
        home("13711001707", "XM1707")
        val sim = XMSimCamera.of("XM1707")
        // The camera goes offline before any screen opens.
        sim.online = false
        val alarm = start(AlarmModeActivity::class.java, Intent(app, AlarmModeActivity::class.java).putExtra("devId", "XM1707"))
        click(alarm.tBinding.imbPhoto)
        assertFalse(alarm.tBinding.imbPhoto.isSelected)
        val camera = start(CameraSettingActivity::class.java, Intent(app, CameraSettingActivity::class.java).putExtra("devId", "XM1707")).tBinding
        click(camera.imbUpDown)
        assertFalse(camera.imbUpDown.isSelected)
        // No motion config reaches the camera from the offline clicks.
        assertEquals(null, config("XM1707", "Detect.MotionDetect", 0))
    }

    @Test
    fun recordConfigStoredAndShownAgain() {
        click(settings("13711001704", "XM1704").tBinding.tvRecord)
        var b = next(RecordConfigActivity::class.java)
        // The record type and audio sections must both be visible before the test clicks.
        waitFor("the record config") { b.tBinding.layRecordType.visibility == View.VISIBLE && b.tBinding.layAudio.visibility == View.VISIBLE }
        click(b.tBinding.layAlarm)
        click(b.tBinding.imbRecordAudio)
        waitFor("alarm recording without sound stored") {
            // The first entry of the Record config's Mask is a hex string; G.getIntFromHex parses
            // it, and the test expects 6 after choosing alarm recording and turning audio off.
            6 == G.getIntFromHex((JSON.toJSON(XMSimCamera.of("XM1704").configs["Record"]) as JSONArray).getJSONObject(0).getJSONArray("Mask").getJSONArray(0).getString(0))
        }
        b = reopen(b)
        // On reopen, the alarm choice is shown and the audio switch is off.
        waitFor("shown again") { b.tBinding.ivAlarm.visibility == View.VISIBLE && b.tBinding.layAudio.visibility == View.VISIBLE && !b.tBinding.imbRecordAudio.isSelected }
    }

    @Test
    fun batteryThresholdAndAovCustomModeStored() {
        // The camera is opened with type 3 here, and that type is also expected to bring up the
        // working mode row.
        val settings = settings("13711001705", "XM1705", cameraType = 3)
        click(settings.tBinding.layBattery)
        val battery = next(BatteryActivity::class.java)
        val bar = battery.tBinding.seekbarLowPower
        // The bar starts with a max of 40 and a progress of 10, next to the wake time text shown.
        waitFor("the threshold and today's wake time") { bar.max == 40 && bar.progress == 10 && battery.tBinding.tvWakeNum.text.toString() == "1.5小时" }
        bar.progress = 25
        // Setting progress in code does not call onStopTrackingTouch, which is the step that
        // stores the threshold, so the test calls it through the shadow's listener.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // A progress of 25 is stored as a PowerThreshold of 35, so the threshold is the progress
        // plus 10.
        waitFor("the threshold stored") { config("XM1705", "Dev.LowElectrMode")?.getIntValue("PowerThreshold") == 35 }
        // reopen runs inside the poll, so each try builds a new activity.
        waitFor("shown again") { reopen(battery).tBinding.let { it.seekbarLowPower.progress == 25 && it.tvLowPowerMode.text.contains("35%") } }
        waitFor("the working mode row") { settings.tBinding.tvWorkingMode.visibility == View.VISIBLE }
        click(settings.tBinding.tvWorkingMode)
        var mode = next(AovWorkingModeActivity::class.java)
        waitFor("the working mode") { mode.tBinding.imbPowerSave.isSelected }
        click(mode.tBinding.imbCustom)
        waitFor("the custom mode") { mode.tBinding.layCustom.visibility == View.VISIBLE }
        // Once custom mode is on, untouchable must report nothing in the screen's view tree.
        assertEquals(emptyList<String>(), untouchable(mode.window.decorView))
        click(mode.tBinding.layFrameRate)
        // The frame rate row starts an activity for result. The test starts that activity itself
        // from the request intent and later hands its result back with receiveResult.
        val request = shadowOf(mode).nextStartedActivityForResult
        val custom = start(AovCustomModeActivity::class.java, request.intent)
        waitFor("the frame rates") { custom.tBinding.recyclerModeCustom.adapter?.itemCount == 3 }
        // The option at index 1 is the one expected to store an Fps of "5".
        tap(custom.tBinding.recyclerModeCustom, R.id.tv_custom_options, 1)
        shadowOf(mode).receiveResult(request.intent, shadowOf(custom).resultCode, shadowOf(custom).resultIntent)
        // The camera must store Mode as Custom with Fps "5" under Custom.
        waitFor("the custom mode stored") { config("XM1705", "Dev.AovWorkMode")?.let { it.getString("Mode") == "Custom" && it.getJSONObject("Custom").getString("Fps") == "5" } == true }
        mode = reopen(mode)
        waitFor("shown again") { mode.tBinding.imbCustom.isSelected && mode.tBinding.tvFrameRate.text.toString() == "5fps" }
    }

    @Test
    fun restartResetAndDelete() {
        val settings = settings("13711001706", "XM1706")
        // OverWrite is seeded as StopRecord, so the factory reset's effect on General.General can
        // be seen.
        val sim = XMSimCamera.of("XM1706").apply { configs["General.General"] = JSONObject().fluentPut("OverWrite", "StopRecord") }
        click(settings.tBinding.tvDeviceInfo)
        val info = next(DeviceInfoActivity::class.java)
        // The device info screen must show both AI entrances before its actions are used.
        waitFor("the AI entrances") { info.tBinding.layElderlyCare.visibility == View.VISIBLE && info.tBinding.layOutdoorSecurity.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), untouchable(info.window.decorView))
        click(info.tBinding.tvRestart)
        confirm(info.tBinding.root)
        // A confirmed restart finishes both the info screen and the settings screen, and the
        // camera is logged out.
        waitFor("the restart closes the camera's screens") { info.isFinishing && settings.isFinishing }
        assertFalse(sim.loggedIn)
        // Reset runs from a new info screen, because the first one finished.
        val again = reopen(info)
        click(again.tBinding.tvRestoreFactory)
        confirm(again.tBinding.root)
        waitFor("the reset") { again.isFinishing }
        // After the reset, OverWrite no longer holds the seeded StopRecord; the test expects the
        // text "OverWrite".
        assertEquals("OverWrite", config("XM1706", "General.General")!!.getString("OverWrite"))
        val last = reopen(settings)
        click(last.tBinding.tvDelete)
        // Delete is confirmed through the dialog's tv_sure button, not through the popup used for
        // restart and reset.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        waitFor("the delete") { last.isFinishing }
        // After deletion, the server's device record has an empty owner string and DevDataCenter
        // returns null for the camera.
        assertEquals("" to null, Devices.device("XM1706")!!.owner to DevDataCenter.getInstance().getDevInfo("XM1706"))
    }
}
