/*
 * Opens the live view of an XM camera and works its tool box panels: presets, the cruise tour, the
 * sound-light alarm and motion tracking. State is prepared on XMSimCamera.of(serial) and checked
 * there, through its presets, tour, touring flag and configs. live opens the first camera of the
 * device list and waits for playback. tool swaps the fragment in the tools frame and returns it
 * once its view exists, and pick chooses an entry from a ListSelectItem's drop-down. Each test
 * uses its own serial, so the cameras' states stay apart.
 */
package com.cytaza.xingfenqinxuan.camera

import android.os.Looper
import android.view.View
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.next
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.cytaza.xingfenqinxuan.camera.activity.LocationEditActivity
import com.cytaza.xingfenqinxuan.camera.fragment.DetectTrackFragment
import com.cytaza.xingfenqinxuan.camera.fragment.LocationFragment
import com.cytaza.xingfenqinxuan.camera.fragment.SoundLightAlarmFragment
import com.cytaza.xingfenqinxuan.camera.view.ListSelectItem
import com.cytaza.xingfenqinxuan.untouchable
import com.lib.XMSimCamera
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Presets added, renamed, gone to and deleted, the cruise tour, the sound-light alarm and motion tracking reach the camera from the tool box. */
@RunWith(RobolectricTestRunner::class)
class ToolBoxTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    /**
     * Taps the first row of the device list opened for phone and sn and takes the
     * CameraMonitorActivity that this started. It returns the activity once the loading layer is
     * gone.
     */
    private fun live(phone: String, sn: String): CameraMonitorActivity {
        tap(home(phone, sn))
        val live = next(CameraMonitorActivity::class.java)
        waitFor("the playing state") { live.binding.layLoading.visibility == View.GONE }
        return live
    }

    /** Opens tool [type] of the live view and returns its new fragment. */
    private fun <T : Fragment> tool(live: CameraMonitorActivity, type: Int, cls: Class<T>): T {
        // The fragment already in lay_tools is remembered so the wait can tell the new one apart
        // by identity; opening the same type twice still waits for a fresh instance.
        val old = live.supportFragmentManager.findFragmentById(R.id.lay_tools)
        live.onToolBoxClick(type)
        var f: Fragment? = null
        // A fragment counts only once its view exists, since callers read its binding right away.
        waitFor(cls.simpleName) { live.supportFragmentManager.findFragmentById(R.id.lay_tools).also { f = it } !== old && f?.view != null }
        // cls.cast throws ClassCastException if the type opened a fragment of another class,
        // failing the test at this call.
        return cls.cast(f)
    }

    private fun pick(item: ListSelectItem, position: Int) {
        // Clicking the row's first child opens the extraSpinner's list of choices.
        click(item.getChildAt(0))
        // The list belongs to the SDK library's layout, so its id comes from that library's R;
        // laying it out at 1080×1920 binds the rows for lookup.
        val list = item.extraSpinner.findViewById<RecyclerView>(demo.xm.com.libxmfunsdk.R.id.rv_extraspinner).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        click(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ListSelectItem>(R.id.lsi_extra_spinner).getChildAt(0))
    }

    /**
     * Converts the camera's stored config under name into a JSONObject; a missing config gives
     * null, which is why callers end their checks with == true.
     */
    private fun stored(sn: String, name: String) = JSON.toJSON(XMSimCamera.of(sn).configs[name]) as JSONObject?

    @Test
    fun presetGoneToAndRenamed() {
        // Preset keys start at 1 while list positions start at 0, so tapping position 1 must move
        // the camera to preset 2.
        val sim = XMSimCamera.of("XM0602").apply { presets[1] = "门口"; presets[2] = "客厅" }
        val live = live("13711000602", "XM0602")
        val list = tool(live, 3, LocationFragment::class.java).binding.recyclerLocation
        waitFor("the presets") { list.adapter?.itemCount == 2 }
        tap(list, R.id.location, 1)
        waitFor("the camera at the preset") { sim.atPreset == 2 }
        // The edit link is looked up in the tools frame's current fragment, which is still the
        // LocationFragment opened above.
        click(live.supportFragmentManager.findFragmentById(R.id.lay_tools)!!.requireView().findViewById(R.id.tv_location_edit))
        val edit = next(LocationEditActivity::class.java)
        waitFor("the presets to edit") { edit.tBinding.recyclerLocation.adapter?.itemCount == 2 }
        tap(edit.tBinding.recyclerLocation)
        // The edit action may sit in the activity window or in a dialog, so the window is searched
        // first and the latest dialog is the fallback.
        click(edit.window.decorView.rootView.findViewById<View>(R.id.tv_edit) ?: ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit))
        val dialog = ShadowDialog.getLatestDialog() as LocationNameDialog
        dialog.binding.etLocationName.setText("大门")
        click(dialog.binding.tvSure)
        // Row 0 holds preset 1, so renaming it must change both the camera's stored name and the
        // text shown in the row.
        waitFor("the name stored and shown") {
            sim.presets[1] == "大门" && (edit.tBinding.recyclerLocation.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.TextView>(R.id.tv_name)?.text.toString() == "大门")
        }
    }

    @Test
    fun cruiseTourOfThreePoints() {
        val sim = XMSimCamera.of("XM0603").apply { (1..3).forEach { presets[it] = "P$it" } }
        val tour = tool(live("13711000603", "XM0603"), 4, LocationFragment::class.java).binding
        waitFor("the presets") { tour.recyclerLocation.adapter?.itemCount == 3 }
        // Each tap adds one tour point; the wait also requires the list to keep its three rows.
        for (i in 0..2) {
            tap(tour.recyclerLocation, R.id.tv_tour_point, i)
            waitFor("point ${i + 1} in the tour") { sim.tour.size == i + 1 && tour.recyclerLocation.adapter?.itemCount == 3 }
        }
        // The wait needs both the start text and a click listener on the button before it is
        // clicked.
        waitFor("the tour ready") { tour.tvTour.text.toString() == app.getString(R.string.start_cruise) && tour.tvTour.hasOnClickListeners() }
        // One button toggles the tour. The first click starts it and the second stops it, each
        // checked on the camera's touring flag and on the button text.
        click(tour.tvTour)
        waitFor("the tour running") { sim.touring && tour.tvTour.text.toString() == app.getString(R.string.stop_cruise) }
        click(tour.tvTour)
        waitFor("the tour stopped") { !sim.touring && tour.tvTour.text.toString() == app.getString(R.string.start_cruise) }
    }

    @Test
    fun soundLightAlarmAndMotionTrackingStoredAndShownAgain() {
        val live = live("13711000604", "XM0604")
        var light = tool(live, 2, SoundLightAlarmFragment::class.java).binding
        // The value read from the camera shows starlight full color; waiting for it ensures the
        // fragment has loaded the config before anything is changed.
        waitFor("the light config") { light.lsiControlMode.extraSpinner.selectedName == app.getString(R.string.starlight_full_color) }
        // Choice 2 of the control mode is stored as WorkMode "Intelligent", and choice 2 of the
        // lighting time is stored as MoveTrigLight.Duration 30.
        pick(light.lsiControlMode, 2)
        pick(light.lsiLightingTime, 2)
        waitFor("the intelligent light stored") { stored("XM0604", "Camera.WhiteLight")?.let { it.getString("WorkMode") == "Intelligent" && it.getJSONObject("MoveTrigLight").getIntValue("Duration") == 30 } == true }
        // Reopening the tool builds a new fragment, so what it shows comes from reading the stored
        // config back.
        light = tool(live, 2, SoundLightAlarmFragment::class.java).binding
        waitFor("shown again") { light.lsiControlMode.extraSpinner.selectedName == app.getString(R.string.double_light_alert) && light.lsiLightingTime.extraSpinner.selectedName == "30s" }
        var track = tool(live, 1, DetectTrackFragment::class.java).binding
        waitFor("the tracking config") { track.content.visibility == View.VISIBLE }
        click(track.lsiMoveTrack.getChildAt(0))
        click(track.tvWatchPosition)
        // Setting the watch point must add preset key 100 on the camera, next to Enable 1 in
        // Detect.DetectTrack.
        waitFor("tracking and its watch point stored") { stored("XM0604", "Detect.DetectTrack")?.getIntValue("Enable") == 1 && XMSimCamera.of("XM0604").presets.containsKey(100) }
        track = tool(live, 1, DetectTrackFragment::class.java).binding
        // The reopened fragment must show rightValue 1 on the move-track row, read back from the
        // stored config.
        waitFor("tracking shown again") { track.lsiMoveTrack.rightValue == 1 }
    }

    @Test
    fun addANamedPreset() {
        tap(home("13711000601", "XM0601"))
        // Waits for any started activity; next() then takes whatever the tap started and casts it.
        waitFor("live view started") { shadowOf(app).peekNextStartedActivity() != null }
        val live = next() as CameraMonitorActivity
        waitFor("the playing state") { live.binding.layLoading.visibility == View.GONE }
        click(live.binding.tvToolBox)
        // Once the tool box is shown, untouchable must report nothing for the window.
        assertEquals(emptyList<String>(), untouchable(live.window.decorView))
        // Type 3 opens the presets fragment, which is found here among all the manager's fragments
        // rather than by frame id.
        live.onToolBoxClick(3)
        var presets: LocationFragment? = null
        waitFor("the presets") { live.supportFragmentManager.fragments.filterIsInstance<LocationFragment>().firstOrNull().also { presets = it } != null }
        click(presets!!.binding.tvLocationAdd)
        val dialog = ShadowDialog.getLatestDialog() as LocationNameDialog
        dialog.binding.etLocationName.setText("门口")
        click(dialog.binding.tvSure)
        waitFor("the preset stored") { XMSimCamera.of("XM0601").presets[1] == "门口" }
        // Exactly one preset exists, under key 1, after a single add.
        assertEquals(1, XMSimCamera.of("XM0601").presets.size)
        val list = presets!!.binding.recyclerLocation
        waitFor("the preset listed") { list.adapter?.itemCount == 1 }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // A long press on the row opens the delete choice; idling the main looper lets that dialog
        // show before it is looked up.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.location).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete))
        // Deletion must empty both the camera's presets and the list's adapter.
        waitFor("the preset deleted") { XMSimCamera.of("XM0601").presets.isEmpty() && list.adapter?.itemCount == 0 }
    }
}
