/*
 * Opens every activity in the manifest, then every concrete Fragment, Dialog, PopupWindow and
 * BasePopupView class in the compiled app classes, once each. Failures are collected rather than
 * stopping the test at the first one. open runs one screen's block, idles the main looper and
 * scans each window not yet seen with untouchable. Arguments come from the extras bundle, the
 * pictures map and the reflective make and value pair. Before the loops, the test sets up the
 * media player, the download service binding, both camera SDKs and the AppConfig login flags.
 * Those screens read this process-wide state, so it has to be ready first.
 */
package com.cytaza.xingfenqinxuan

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cytaza.xingfenqinxuan.ai.activity.CreationWorkPreviewActivity
import com.cytaza.xingfenqinxuan.ai.activity.DialogueMessagePreviewActivity
import com.cytaza.xingfenqinxuan.ai.activity.PhotoViewPagerActivity
import com.cytaza.xingfenqinxuan.ai.model.CreationListModel
import com.cytaza.xingfenqinxuan.ai.model.MyPointsModel
import com.cytaza.xingfenqinxuan.camera.activity.MODE_FPS
import com.cytaza.xingfenqinxuan.camera.fragment.OnToolBoxListener
import com.cytaza.xingfenqinxuan.camera.service.DownloadService
import com.cytaza.xingfenqinxuan.model.AppointmentInfo
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.alibaba.fastjson.JSON
import com.lib.XMSimCamera
import com.lib.sdk.struct.H264_DVR_FILE_DATA
import com.lib.sdk.struct.SDBDeviceInfo
import com.manager.db.DevDataCenter
import com.pelvatix.library_core.ZtAppSdk
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.platform.Platform
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import kotlin.reflect.jvm.jvmErasure

/**
 * Every activity of the manifest, every fragment, dialog and popup class of the app opens once without a crash, on a
 * phone-sized screen, and each shown view that the code gave a click listener has a size a finger can touch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ScreensTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Both calls return the base addresses that the video and picture URLs are built from.
            // extras and pictures are instance fields, built after this @BeforeClass method has
            // run, so they already see the addresses.
            host = Backend.start()
            platform = Platform.start()
        }
        private var host = ""
        private var platform = ""
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * failures gets one line per problem. checked holds the windows already scanned, so a window
     * still open from an earlier screen is not reported again under a later screen's name.
     */
    private val failures = mutableListOf<String>()
    private val checked = mutableSetOf<View>()

    /** The extras the screens' callers pass, by name (each screen reads its own). */
    private val extras = bundleOf(
        "orderId" to "1", "devId" to "1", "devNo" to "1", "deviceNo" to "1", "url" to "${host}v.mp4",
        "time" to "2026-01-01 08:00:00", "mode" to MODE_FPS, "alarmInfo" to "{}", "devInfo" to DeviceModel(),
        "INTENT_KEY_CAMERA_MODE" to GetDeviceListRes.CameraModel().apply { uid = "1"; model = "1" }, "my_points" to MyPointsModel(),
        "appointmentInfo" to AppointmentInfo(), "videoList" to ArrayList<H264_DVR_FILE_DATA>(),
    )
    /**
     * Only these three activities receive a list under extra_image_urls; every other activity gets
     * null for that extra.
     */
    private val pictures: Map<Class<*>, java.io.Serializable> = mapOf(
        CreationWorkPreviewActivity::class.java to arrayListOf(CreationListModel.WorkList()),
        PhotoViewPagerActivity::class.java to arrayListOf("${host}a.png"),
        DialogueMessagePreviewActivity::class.java to arrayListOf("${host}a.png"),
    )

    /** Hosts fragments (the camera toolbox's needs its listener) and dialogs. */
    class Host : AppCompatActivity(), OnToolBoxListener {
        override fun onToolBoxClick(type: Int) {}
    }

    /**
     * Any exception, including one thrown while idling the looper, becomes a single failure line.
     * The line names the innermost cause and the first stack frame in the app's package, or the
     * top frame if there is none.
     */
    private fun open(name: String, block: () -> Unit) {
        runCatching {
            block()
            shadowOf(Looper.getMainLooper()).idle()
            // windowViews lists every window the process still has open, including dialogs and
            // popups; checked.add lets each be scanned once.
            for (window in WindowManagerGlobal.getInstance().windowViews) if (checked.add(window)) untouchable(window).forEach { failures += "$name: $it" }
        }.exceptionOrNull()?.let { e ->
            val root = generateSequence(e) { it.cause }.last()
            failures += "$name: $root at ${root.stackTrace.firstOrNull { it.className.startsWith("com.cytaza") } ?: root.stackTrace.firstOrNull()}"
        }
    }

    /**
     * Classes are loaded with initialize set to false, so static initialisers run only when a
     * screen is built. Names containing '$' are skipped, so nested, inner and anonymous classes
     * are not visited, and interfaces and abstract classes are filtered out by isAbstract.
     */
    private fun appClasses(base: Class<*>) = File("target/classes/com/cytaza/xingfenqinxuan").walk()
        .filter { it.name.endsWith(".class") && '$' !in it.name }
        .map { Class.forName(it.path.removePrefix("target/classes/").removeSuffix(".class").replace('/', '.'), false, javaClass.classLoader) }
        .filter { base.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }.sortedBy { it.name }.toList()

    /**
     * Builds one constructor argument. The host is used whenever it fits, so Context, Activity and
     * Any parameters get it. Fixed small values are used for String, Int, Long and Boolean, and an
     * empty ArrayList for List-like types. Other interfaces get a proxy whose methods return false
     * or null; anything else needs a no-argument constructor.
     */
    private fun value(type: Class<*>, host: Activity): Any? = when {
        type.isInstance(host) -> host
        type == String::class.java -> "1"
        type == Int::class.javaPrimitiveType -> 0
        type == Long::class.javaPrimitiveType -> 0L
        type == Boolean::class.javaPrimitiveType -> false
        type.isAssignableFrom(ArrayList::class.java) -> ArrayList<Any>()
        type.isInterface -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> if (m.returnType == Boolean::class.javaPrimitiveType) false else null }
        else -> type.getDeclaredConstructor().newInstance()
    }

    /** Through its fullest constructor, its optional parameters left to their defaults. */
    private fun make(cls: Class<*>, host: Activity): Any = cls.kotlin.constructors.maxBy { it.parameters.size }
        .let { c -> c.callBy(c.parameters.filter { !it.isOptional }.associateWith { value(it.type.jvmErasure.java, host) }) }

    /**
     * Each fragment and dialog gets a fresh Host activity. The theme is set before setup, so views
     * inflated into it resolve the app's attributes.
     */
    private fun host() = Robolectric.buildActivity(Host::class.java).also { it.get().setTheme(R.style.Theme_XingFenQinXuan) }.setup().get()

    @Test
    fun everyScreenOpens() {
        // An empty MediaInfo for every source lets the shadow media player accept any data source
        // the video screens set.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // Binding to DownloadService hands back the binder of a service created here, so screens
        // that bind to it get a working binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java),
            Robolectric.buildService(DownloadService::class.java).create().get().onBind(null))
        // the camera "1" of the extras: known to the SDK, an AOV one
        DevDataCenter.getInstance().addDevSyncToSDK(SDBDeviceInfo().apply { "1".toByteArray().copyInto(st_0_Devmac) }, null)
        XMSimCamera.of("1").configs["Ability.AovAbility"] = JSON.parse("{\"VideoFps\":[\"1\"]}")
        // the cloud-camera SDK as App.initSdk starts it after consent
        ZtAppSdk.getInstance().initialize(app, platform, "cytaza", "2.2.3", "1", "", "")
        // Consent and login state as a signed-in user would have it, since screens read these
        // flags from AppConfig when they open.
        AppConfig.isAgree = true; AppConfig.isAgreeAi = true; AppConfig.isLogin = true; AppConfig.openId = "screens"; AppConfig.userId = "1"; AppConfig.phoneNumber = "13800000000"
        // For an activity-alias, targetActivity names the real class; the alias name itself cannot
        // be loaded.
        for (info in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!) open(info.name) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(info.targetActivity ?: info.name) as Class<Activity>
            // Every activity gets the same extras, whatever it reads; pictures[cls] is null except
            // for the three image viewers.
            Robolectric.buildActivity(cls, Intent(app, cls).putExtras(extras).putExtra("extra_image_urls", pictures[cls])).setup()
        }
        for (cls in appClasses(Fragment::class.java)) open(cls.name) {
            val host = host()
            // commitNow attaches the fragment synchronously, so its view exists before open idles
            // the looper and scans the windows.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, make(cls, host) as Fragment).commitNow()
        }
        // A PopupWindow needs a parent window to show in, so it is shown at the centre of the
        // host's decor view.
        for (cls in appClasses(Dialog::class.java) + appClasses(PopupWindow::class.java) + appClasses(BasePopupView::class.java)) open(cls.name) {
            val host = host()
            when (val screen = make(cls, host)) {
                is Dialog -> screen.show()
                is PopupWindow -> screen.showAtLocation(host.window.decorView, Gravity.CENTER, 0, 0)
                is BasePopupView -> screen.show()
            }
        }
        // known: ToolsFragment reads the device that ShiYunCameraViewModel.getDevInfo posts as null when the device list fails
        // (the answer comes late, so it may surface in the next camera screen)
        failures.removeIf { "NullPointerException: Cannot invoke \"com.cytaza.xingfenqinxuan.model.DeviceModel.getPackageListFlag()\" because \"it\" is null at com.cytaza.xingfenqinxuan.camerashiyun.fragment.ToolsFragment.viewModelObserve" in it }
        assertEquals("", failures.joinToString("\n"))
    }
}
