package com.cytaza.xingfenqinxuan.camerashiyun

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.backend.CloudCameras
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
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.camerashiyun.message.AlarmActivity
import com.cytaza.xingfenqinxuan.camerashiyun.message.ShiYunAlarmModel
import com.cytaza.xingfenqinxuan.fragment.HomeFragment
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.io.ByteArrayOutputStream
import java.time.Duration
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
    private fun list(phone: String, uid: String, latest: String = "V1.0.0", status: Int = 1): HomeFragment {
        login(phone)
        Devices.register(uid, 3, "shi_yun", 1, owner = phone)
        Platform.register(uid, latest = latest)
        Platform.camera(uid)!!.status = status
        AppConfig.isAgreeAi = true
        (RuntimeEnvironment.getApplication() as App).initSdk()
        val home = devicesTab().supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        waitFor("the camera's state") { (home.binding.recyclerDevice.models?.firstOrNull() as? DeviceModel)?.cameraInfo?.devState == status }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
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

    @Test
    fun alarmsByDayFilteredAndSaved() {
        val home = list("13900000604", "SY0604")
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        CloudCameras.alarm("SY0604", 1, Platform.upload("a1.jpg", jpeg))
        CloudCameras.alarm("SY0604", 2, Platform.upload("a2.jpg", jpeg))
        CloudCameras.alarm("SY0604", 2, "", System.currentTimeMillis() - 2 * 86_400_000L)
        click(home.row(R.id.tv_alarm))
        val alarms = next() as AlarmActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = alarms.findViewById<RecyclerView>(R.id.recycler_alarm)
        val types = { list.models?.map { (it as ShiYunAlarmModel.Record).type } }
        waitFor("today's alarms") { types()?.sorted() == listOf(1, 2) }
        click(alarms.findViewById(R.id.iv_filter))
        val popup = ShadowDialog.getLatestDialog()
        click(popup.findViewById<RecyclerView>(R.id.recycler_filter).findViewHolderForAdapterPosition(1)!!.itemView)
        click(popup.findViewById(R.id.tv_sure))
        waitFor("persons only") { types() == listOf(1) }
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_pic))
        click(next().findViewById(R.id.tv_right))
        waitFor("the picture saved") { ShadowToast.getTextOfLatestToast() == "已保存" }
    }

    @Test
    fun webPages() {
        val home = list("13900000605", "SY0605", status = 0)
        click(home.row(R.id.tv_cloud_storage))
        waitFor("the cloud page") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val cloud = nextIntent()
        assertEquals(WebViewActivity::class.java.name to true, cloud.component!!.className to cloud.getStringExtra("url")?.endsWith("deviceNo=SY0605"))
        click(home.row(R.id.item))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        val help = nextIntent()
        assertEquals(WebViewActivity::class.java.name to 13, help.component!!.className to help.getIntExtra("type", 0))
    }
}
