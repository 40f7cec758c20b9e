package com.cytaza.xingfenqinxuan.camerashiyun

import android.Manifest
import android.view.View
import android.widget.TextView
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.backend.Devices
import com.cytaza.standin.platform.Platform
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.UserSteps.click
import com.cytaza.xingfenqinxuan.UserSteps.devicesTab
import com.cytaza.xingfenqinxuan.UserSteps.login
import com.cytaza.xingfenqinxuan.UserSteps.next
import com.cytaza.xingfenqinxuan.UserSteps.nextIntent
import com.cytaza.xingfenqinxuan.UserSteps.start
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.fragment.HomeFragment
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.drake.brv.utils.models
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Cloud cameras from the device list, over the backend, platform and P2P stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CloudCameraTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Backend.start()
            Platform.start()
        }
    }

    /** Logs [phone] in with camera [uid] bound, the SDK started as after consent; the list once the platform answered. */
    private fun list(phone: String, uid: String, latest: String = "V1.0.0"): HomeFragment {
        login(phone)
        Devices.register(uid, 3, "shi_yun", 1, owner = phone)
        Platform.register(uid, latest = latest)
        AppConfig.isAgreeAi = true
        (RuntimeEnvironment.getApplication() as App).initSdk()
        val home = devicesTab().supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        waitFor("the camera online") { (home.binding.recyclerDevice.models?.firstOrNull() as? DeviceModel)?.cameraInfo?.devState == 1 }
        return home
    }

    private fun HomeFragment.row(id: Int): View = binding.recyclerDevice.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)

    @Test
    fun listAndOpen() {
        val home = list("13900000601", "SY0601")
        click(home.row(R.id.item))
        val live = nextIntent()
        assertEquals(ShiYunCameraMonitorActivity::class.java.name, live.component!!.className)
        val camera = live.getSerializableExtra("INTENT_KEY_CAMERA_MODE") as GetDeviceListRes.CameraModel
        assertEquals("SY0601" to Platform.start(), camera.uid to camera.ddnsHost)
        click(home.row(R.id.tv_playback))
        assertEquals(PlayBackActivity::class.java.name, nextIntent().component!!.className)
    }

    @Test
    fun liveView() {
        val home = list("13900000602", "SY0602")
        Platform.camera("SY0602")!!.params["change_resolution"] = JsonPrimitive(2)
        click(home.row(R.id.item))
        val monitor = next() as ShiYunCameraMonitorActivity
        waitFor("live view") { monitor.isPlay && monitor.binding.tvDefinition.text == "超高清" }
        click(monitor.binding.tvDefinition)
        waitFor("the quality set on the camera") { monitor.isPlay && monitor.binding.tvDefinition.text == "高清" }
        assertEquals(JsonPrimitive(1), Platform.camera("SY0602")!!.params["change_resolution"])
        shadowOf(monitor.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click(monitor.binding.ivIntercom!!)
        waitFor("talking") { monitor.isTalking }
        click(monitor.binding.tvDefinition)
        assertEquals("请先结束对讲", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsUpgradeAndReadBack() {
        val home = list("13900000603", "SY0603", latest = "V1.1.0")
        click(home.row(R.id.tv_more))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting))
        val settings = next() as ShiYunSettingActivity
        val version = settings.findViewById<TextView>(R.id.tv_version)
        waitFor("the update offered") { version.text == settings.getString(R.string.updates_available) }
        click(version)
        waitFor("the upgrade done") { version.text == "升级成功" }
        assertEquals("V1.1.0", Platform.camera("SY0603")!!.version)
        click(settings.findViewById(R.id.tv_setting))
        var basic = next() as BasicSettingActivity
        val flip = { basic.findViewById<View>(R.id.imb_video_flip) }
        waitFor("the settings read") { basic.findViewById<View>(R.id.imb_time_watermark).isSelected && !flip().isSelected }
        click(flip())
        waitFor("flipped") { Platform.camera("SY0603")!!.params["video_flip"]?.toString() == "180" }
        basic = start(BasicSettingActivity::class.java, basic.intent)
        waitFor("the flip read back") { flip().isSelected }
    }
}
