package com.cytaza.xingfenqinxuan.camera

import android.content.Intent
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.start
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import com.cytaza.xingfenqinxuan.camera.activity.CameraSettingActivity
import com.cytaza.xingfenqinxuan.camera.activity.StorageActivity
import com.lib.XMSimCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 7: the storage and PTZ reversal settings are stored in the camera and show again on reopen; the card is formatted after the confirm. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    private fun storage() = start(StorageActivity::class.java, Intent(app, StorageActivity::class.java).putExtra("devId", "XM1701")).tBinding

    @Test
    fun storageModeStoredAndFormat() {
        home("13711001701", "XM1701")
        val sim = XMSimCamera.of("XM1701")
        var b = storage()
        waitFor("the storage config") { b.layConfig.visibility == View.VISIBLE && b.tvRecordCycle.isSelected }
        click(b.tvRecordStop)
        waitFor("the mode stored") { (sim.configs["General.General"] as? JSONObject)?.getString("OverWrite") == "StopRecord" }
        b = storage()
        waitFor("the mode shown again") { b.tvRecordStop.isSelected && !b.tvRecordCycle.isSelected }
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
        waitFor("the reversal stored") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.setting_success) }
        val again = open()
        waitFor("the reversal shown again") { again.imbPtzUpDown.isSelected && !again.imbPtzLeftRight.isSelected }
    }
}
