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
import com.cytaza.xingfenqinxuan.camera.fragment.LocationFragment
import com.lib.XMSimCamera
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 6: a preset added from the tool box with its name is stored in the camera; deleted from its card it leaves camera and list. */
@RunWith(RobolectricTestRunner::class)
class ToolBoxTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun addANamedPreset() {
        tap(home("13711000601", "XM0601"))
        waitFor("live view started") { shadowOf(app).peekNextStartedActivity() != null }
        val live = next() as CameraMonitorActivity
        waitFor("the playing state") { live.binding.layLoading.visibility == View.GONE }
        live.onToolBoxClick(3)
        var presets: LocationFragment? = null
        waitFor("the presets") { live.supportFragmentManager.fragments.filterIsInstance<LocationFragment>().firstOrNull().also { presets = it } != null }
        click(presets!!.binding.tvLocationAdd)
        val dialog = ShadowDialog.getLatestDialog() as LocationNameDialog
        dialog.binding.etLocationName.setText("门口")
        click(dialog.binding.tvSure)
        waitFor("the preset stored") { XMSimCamera.of("XM0601").presets[1] == "门口" }
        assertEquals(1, XMSimCamera.of("XM0601").presets.size)
        val list = presets!!.binding.recyclerLocation
        waitFor("the preset listed") { list.adapter?.itemCount == 1 }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.location).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete))
        waitFor("the preset deleted") { XMSimCamera.of("XM0601").presets.isEmpty() && list.adapter?.itemCount == 0 }
    }
}
