/*
 * Exercises the shi_yun cloud cameras from the device list through live view, settings, alarms,
 * web pages, playback, tools and presets. list registers the camera with Devices and Platform,
 * logs in, starts the SDK and waits for the list. Each test then acts through the screens and
 * reads Platform.camera(uid).params, its presets and version, or MediaFetchRayCommP2P.head, to see
 * what reached the camera. The helpers tools, tool, pick and drag measure and lay out views at
 * fixed sizes before touching them, because a RecyclerView binds rows and a view gets a size only
 * after layout. Each test uses its own phone and uid.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import android.Manifest
import android.content.DialogInterface
import android.view.MotionEvent
import android.widget.EditText
import android.widget.SeekBar
import com.cytaza.xingfenqinxuan.UserSteps.clickRow
import com.cytaza.xingfenqinxuan.camera.view.ListSelectItem
import com.cytaza.xingfenqinxuan.databinding.FragmentToolsBinding
import org.junit.Assert.assertTrue
import java.util.Calendar
import java.io.File
import androidx.lifecycle.ViewModelProvider
import android.content.pm.ActivityInfo
import android.os.Environment
import org.robolectric.shadows.ShadowEnvironment
import com.blankj.utilcode.util.PathUtils
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.backend.CloudCameras
import com.cytaza.standin.backend.Devices
import com.cytaza.standin.backend.Orders
import com.cytaza.xingfenqinxuan.camera.ToolsModel
import com.cytaza.xingfenqinxuan.camera.view.PtzView
import com.selvenex.ipcam.p2p.MediaFetchRayCommP2P
import com.cytaza.standin.platform.Platform
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.UserSteps.click
import com.cytaza.xingfenqinxuan.ai.row
import com.cytaza.xingfenqinxuan.UserSteps.devicesTab
import com.cytaza.xingfenqinxuan.UserSteps.login
import com.cytaza.xingfenqinxuan.UserSteps.next
import com.cytaza.xingfenqinxuan.UserSteps.nextIntent
import com.cytaza.xingfenqinxuan.UserSteps.start
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.camerashiyun.fragment.PtzFragment
import com.cytaza.xingfenqinxuan.camerashiyun.fragment.ToolsFragment
import com.cytaza.xingfenqinxuan.camera.LocationNameDialog
import com.cytaza.xingfenqinxuan.camerashiyun.message.AlarmActivity
import com.cytaza.xingfenqinxuan.camerashiyun.message.AlarmMsgActivity
import com.cytaza.xingfenqinxuan.camerashiyun.message.ShiYunAlarmModel
import com.cytaza.xingfenqinxuan.fragment.HomeFragment
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.cytaza.xingfenqinxuan.untouchable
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
import org.robolectric.annotation.Config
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
            // Platform.start also returns a value, which listAndOpen compares with the opened
            // camera's ddnsHost.
            Platform.start()
        }
    }

    /** Logs [phone] in with camera [uid] bound, the SDK started as after consent; the list once the platform answered. */
    private fun list(phone: String, uid: String, latest: String = "V1.0.0", status: Int = 1, model: String = "C101", lenses: Int = 1, lowPower: Boolean = false): HomeFragment {
        login(phone)
        // Binds uid to phone on the Backend and describes it to Platform with model, lens count,
        // low-power flag and latest firmware. status is then set on Platform's record, and the
        // list must reflect it as devState.
        Devices.register(uid, 3, "shi_yun", 1, owner = phone)
        Platform.register(uid, model, lenses, lowPower, latest = latest)
        Platform.camera(uid)!!.status = status
        // isAgreeAi must be true before initSdk is called.
        AppConfig.isAgreeAi = true
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // a phone's shared storage, with its Pictures folder
        // Snapshots go to the Pictures path, so the folder must exist before tests look for files
        // in it.
        File(PathUtils.getExternalPicturesPath()).mkdirs()
        (RuntimeEnvironment.getApplication() as App).initSdk()
        val home = devicesTab().supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        // The wait ends when the first row's devState equals status, so the caller's status is
        // visible before any tap.
        waitFor("the camera's state") { (home.binding.recyclerDevice.models?.firstOrNull() as? DeviceModel)?.cameraInfo?.devState == status }
        // Activities started while the list loaded are cleared, so next and nextIntent see only
        // what later taps start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return home
    }

    /**
     * Always returns row 0, since these tests bind one camera each; the !! fails if the list has
     * not bound that row.
     */
    private fun HomeFragment.row(id: Int): View = binding.recyclerDevice.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)

    @Test
    fun listAndOpen() {
        // A camera with status 2 and the low-power flag must be woken on opening: once it plays,
        // Platform's status reads 1.
        val home = list("13900000601", "SY0601", status = 2, lowPower = true)
        click(home.row(R.id.item))
        val live = nextIntent()
        assertEquals(ShiYunCameraMonitorActivity::class.java.name, live.component!!.className)
        val camera = live.getSerializableExtra("INTENT_KEY_CAMERA_MODE") as GetDeviceListRes.CameraModel
        // The camera model handed to live view must carry the uid and, as ddnsHost, the value
        // Platform.start returns.
        assertEquals("SY0601" to Platform.start(), camera.uid to camera.ddnsHost)
        val monitor = start(ShiYunCameraMonitorActivity::class.java, live)
        waitFor("the sleeping camera woken and playing") { monitor.isPlay }
        assertEquals(1, Platform.camera("SY0601")!!.status)
        click(home.row(R.id.tv_playback))
        assertEquals(PlayBackActivity::class.java.name, nextIntent().component!!.className)
    }

    @Test
    fun aCameraTheCloudDoesNotKnowLeavesTheNextOneItsOwn() {
        val phone = "13900000619"
        login(phone)
        Devices.register("SY0619", 3, "shi_yun", 1, owner = phone)
        Devices.register("SY0620", 3, "shi_yun", 1, owner = phone)
        // Only SY0620 is known to Platform. SY0619 must sit in row 0 with devState -1, while row 1
        // still gets its own state and opens with SY0620's camera model.
        Platform.register("SY0620", "C101", 1, false)
        AppConfig.isAgreeAi = true
        (RuntimeEnvironment.getApplication() as App).initSdk()
        val home = devicesTab().supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        fun camera(i: Int) = home.binding.recyclerDevice.models?.getOrNull(i) as? DeviceModel
        waitFor("the known camera's state") { camera(1)?.cameraInfo?.devState == 1 }
        assertEquals("SY0619" to -1, camera(0)!!.numbers to camera(0)!!.cameraInfo.devState)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        click(home.binding.recyclerDevice.row(1).findViewById(R.id.item))
        assertEquals("SY0620", (nextIntent().getSerializableExtra("INTENT_KEY_CAMERA_MODE") as GetDeviceListRes.CameraModel).uid)
    }

    @Test
    fun liveView() {
        val home = list("13900000602", "SY0602")
        val params = Platform.camera("SY0602")!!.params
        // With change_resolution 2 and dev_dormancy 1 set before opening, the monitor starts
        // behind the privacy panel without playing, and later shows the definition label that
        // belongs to 2.
        params["change_resolution"] = JsonPrimitive(2)
        params["dev_dormancy"] = JsonPrimitive(1)
        click(home.row(R.id.item))
        val monitor = next() as ShiYunCameraMonitorActivity
        val dormancy = ViewModelProvider(monitor)[ShiYunCameraViewModel::class.java].devDormancy
        waitFor("the privacy panel") { dormancy.value == 1 && monitor.binding.laySleep.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), untouchable(monitor.window.decorView))
        assertTrue(!monitor.isPlay)
        // Waking must both start playback and write dev_dormancy 0 back to Platform.
        click(monitor.binding.tvWakeUp)
        waitFor("live view") { monitor.isPlay && monitor.binding.tvDefinition.text == "超高清" }
        assertEquals(JsonPrimitive(0), params["dev_dormancy"])
        click(monitor.binding.ivVolume!!)
        // The icon is checked by the drawable resource it was created from, which must be
        // ic_volume_open after one click.
        waitFor("sound on") { shadowOf(monitor.binding.ivVolume!!.drawable).createdFromResId == R.drawable.ic_volume_open }
        click(monitor.binding.ivScreenshot!!)
        // A screenshot shows up as a .jpg file in the Pictures folder that list created.
        waitFor("the snapshot saved") { File(PathUtils.getExternalPicturesPath()).list()?.any { it.endsWith(".jpg") } == true }
        click(monitor.binding.tvDefinition)
        // One click on the definition label moves change_resolution from 2 to 1, and playback
        // resumes with the new label.
        waitFor("the quality set on the camera") { monitor.isPlay && monitor.binding.tvDefinition.text == "高清" }
        assertEquals(JsonPrimitive(1), Platform.camera("SY0602")!!.params["change_resolution"])
        // RECORD_AUDIO is granted first, so the intercom click can start talking.
        shadowOf(monitor.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click(monitor.binding.ivIntercom!!)
        waitFor("talking") { monitor.isTalking }
        // While talking, changing the definition is refused with a toast; the same refusal, with
        // its own message, comes while recording further down.
        click(monitor.binding.tvDefinition)
        assertEquals("请先结束对讲", ShadowToast.getTextOfLatestToast())
        click(monitor.binding.ivIntercom!!)
        waitFor("talk ended") { !monitor.isTalking }
        click(monitor.binding.ivVideoRecord!!)
        // The regex accepts 00:01 to 00:09, so the timer has ticked at least once but has not
        // reached ten seconds.
        waitFor("the record timer running") { monitor.binding.layRecord.visibility == View.VISIBLE && monitor.binding.tvRecordTime.text.matches(Regex("00:0[1-9]")) }
        assertEquals(emptyList<String>(), untouchable(monitor.window.decorView))
        click(monitor.binding.tvDefinition)
        assertEquals("请先关闭录像", ShadowToast.getTextOfLatestToast())
        click(monitor.binding.ivVideoRecord!!)
        waitFor("the recording saved") { ShadowToast.getTextOfLatestToast() == "录像已保存" }
        // Exactly one file must exist in App.PATH_VIDEO, named with fourteen digits and .mp4.
        assertTrue(File(App.PATH_VIDEO).list()!!.single().matches(Regex("\\d{14}\\.mp4")))
        click(monitor.binding.ivFocusAdd)
        // One zoom-in click scales the small player to 2.
        assertEquals(2f, monitor.binding.rlPlaySmall.scaleX)
        click(monitor.binding.ivFullScreen!!)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, monitor.requestedOrientation)
        // Recharge opens a WebViewActivity with the camera uid as its id extra.
        click(monitor.binding.tvRecharge)
        val recharge = nextIntent()
        assertEquals(WebViewActivity::class.java.name to "SY0602", recharge.component!!.className to recharge.getStringExtra("id"))
    }

    /** Logs in with camera [uid] bound and opens its settings from the row's more menu. */
    private fun settings(phone: String, uid: String, latest: String = "V1.0.0"): ShiYunSettingActivity {
        val home = list(phone, uid, latest)
        // The more button opens a dialog, and tv_setting in the latest dialog starts the settings
        // screen.
        click(home.row(R.id.tv_more))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting))
        return next() as ShiYunSettingActivity
    }

    /** Opens a settings row's choices and taps the one at [position]. */
    private fun pick(row: ListSelectItem, position: Int) {
        click(row.getChildAt(0))
        // These choices live in rv_ai_model, not in the library spinner list that the camera
        // package's tests use.
        val choices = row.extraSpinner.findViewById<RecyclerView>(R.id.rv_ai_model)
        waitFor("choice $position") {
            // Measure and layout run on every poll because the choices may arrive after the first
            // pass, and only a laid-out RecyclerView binds the row at position; exact 1080×2000
            // gives the rows room to bind.
            choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            choices.layout(0, 0, 1080, 2000)
            choices.findViewHolderForAdapterPosition(position) != null
        }
        click(choices.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ListSelectItem>(R.id.lsi_extra_spinner).getChildAt(0))
    }

    @Test
    fun settingsUpgradeAndReadBack() {
        // Registering latest as V1.1.0 is what makes the version row offer an update; the upgrade
        // must then leave Platform's version at V1.1.0.
        val settings = settings("13900000603", "SY0603", latest = "V1.1.0")
        val version = settings.findViewById<TextView>(R.id.tv_version)
        waitFor("the update offered") { version.text == settings.getString(R.string.updates_available) }
        click(version)
        // A LinkedHashSet keeps each text once, in the order first seen. Repeated polls of one
        // state therefore collapse, and the assert gets the sequence of states.
        val shown = LinkedHashSet<String>()
        waitFor("the upgrade done") { shown += version.text.toString(); version.text == "升级成功" }
        assertEquals(listOf(settings.getString(R.string.updates_available), "下载完成", "升级中", "升级成功"), shown.toList())
        assertEquals("V1.1.0", Platform.camera("SY0603")!!.version)
        click(settings.findViewById(R.id.tv_setting))
        var basic = next() as BasicSettingActivity
        // These lambdas find their views again on each call, because basic is reassigned to a
        // restarted activity below.
        val flip = { basic.findViewById<View>(R.id.imb_video_flip) }
        val flicker = { basic.findViewById<ListSelectItem>(R.id.lsi_anti_flicker) }
        val volume = { basic.findViewById<SeekBar>(R.id.seekbar_volume) }
        val sleep = { basic.findViewById<View>(R.id.imb_sleep) }
        // Values read at first: time watermark on, flip off, volume 60.
        waitFor("the settings read") { basic.findViewById<View>(R.id.imb_time_watermark).isSelected && !flip().isSelected && volume().progress == 60 }
        click(flip())
        click(sleep())
        // Choice 2 of anti-flicker is stored as 60. The volume is sent on stop of tracking, so
        // after setting progress the listener's onStopTrackingTouch is called directly.
        pick(flicker(), 2)
        volume().progress = 35
        shadowOf(volume()).onSeekBarChangeListener.onStopTrackingTouch(volume())
        val params = Platform.camera("SY0603")!!.params
        // Expected Platform params are video_flip 180, dev_dormancy 1, anti_flicker 60 and
        // dev_volume 35, compared as JSON text.
        waitFor("flip, dormancy, anti-flicker and volume set") { listOf("video_flip", "dev_dormancy", "anti_flicker", "dev_volume").map { params[it].toString() } == listOf("180", "1", "60", "35") }
        // Restarting with the same intent makes the screen read every value back before the final
        // check.
        basic = start(BasicSettingActivity::class.java, basic.intent)
        waitFor("the settings read back") { flip().isSelected && sleep().isSelected && flicker().extraSpinner.selectedValue == 60 && volume().progress == 35 }
    }

    @Test
    fun detectionAndStorageReadBackRenameAndDelete() {
        val settings = settings("13900000609", "SY0609")
        val params = Platform.camera("SY0609")!!.params
        click(settings.findViewById(R.id.tv_intelligent_detection))
        var detect = next() as IntelligentDetectActivity
        val person = { detect.findViewById<View>(R.id.imb_person_detect) }
        val sensitivity = { detect.findViewById<ListSelectItem>(R.id.lsi_person_detect_sensitivity) }
        val interval = { detect.findViewById<ListSelectItem>(R.id.lsi_alerts_interval) }
        // Destructuring the list of three lambdas gives motion, track and alerts, each finding its
        // view in whatever detect currently is.
        val (motion, track, alerts) = listOf(R.id.imb_motion_detect, R.id.imb_motion_track, R.id.imb_sound_light_alerts).map { id -> { detect.findViewById<View>(id) } }
        val alertMode = { detect.findViewById<ListSelectItem>(R.id.lsi_sound_light_alerts_mode) }
        // Values read at first: person off with its sensitivity row hidden, motion on.
        waitFor("the detection read") { person().hasOnClickListeners() && !person().isSelected && sensitivity().visibility == View.GONE && motion().isSelected }
        // One click each turns person, tracking and alerts on and motion off; the sensitivity and
        // alert mode rows then become shown.
        listOf(person(), motion(), track(), alerts()).forEach(::click)
        waitFor("person, tracking and alerts on, motion off") { sensitivity().isShown && alertMode().isShown && track().isSelected && !motion().isSelected }
        pick(sensitivity(), 2)
        pick(interval(), 1)
        pick(alertMode(), 2)
        val keys = listOf("person_detect", "person_detect_sensitivity", "alerts_interval", "motion_detect", "motion_track", "sound_light_alerts_enable", "sound_light_alerts_mode")
        // Worked mapping: sensitivity choice 2 is stored as 5, interval choice 1 as 3 and alert
        // mode choice 2 as 2, with the switches stored as 1 or 0.
        waitFor("the detection set") { keys.map { params[it].toString() } == listOf("1", "5", "3", "0", "1", "1", "2") }
        detect = start(IntelligentDetectActivity::class.java, detect.intent)
        waitFor("the detection read back") {
            person().isSelected && sensitivity().extraSpinner.selectedValue == 5 && interval().extraSpinner.selectedValue == 3 &&
                !motion().isSelected && track().isSelected && alerts().isSelected && alertMode().extraSpinner.selectedValue == 2
        }

        click(settings.findViewById(R.id.tv_storage))
        var storage = next() as StorageSettingActivity
        val card = { storage.findViewById<TextView>(R.id.tv_sdcard_status).text }
        val mode = { storage.findViewById<ListSelectItem>(R.id.lsi_sdcard_storage_mode) }
        // Values read at first: card normal and storage mode 1.
        waitFor("the card read") { card() == "卡正常" && mode().extraSpinner.selectedValue == 1 }
        // Choice 2 of the mode is stored as sd_storage_mode 3.
        pick(mode(), 2)
        waitFor("all-day recording set") { params["sd_storage_mode"].toString() == "3" }
        storage = start(StorageSettingActivity::class.java, storage.intent)
        waitFor("the mode read back") { mode().extraSpinner.selectedValue == 3 }
        click(storage.findViewById(R.id.tv_formatting))
        // sd_status is still 1 until the dialog's popup_right confirms the formatting.
        assertEquals("1", params["sd_status"].toString())
        click(ShadowDialog.getLatestDialog().findViewById(R.id.popup_right))
        waitFor("the card read again while formatting") { card() == "卡格式化中" }
        // After formatting, the free size must equal the total size.
        assertEquals(params["sd_total_size_mb"], params["sd_free_size_mb"])

        // Rename and delete act on the settings screen opened first, which is still alive under
        // the storage screens.
        click(settings.findViewById(R.id.tv_name))
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.et_camera_name).setText("客厅")
        click(rename.findViewById(R.id.tv_sure))
        waitFor("renamed") { settings.findViewById<TextView>(R.id.tv_name).text == "客厅" }
        assertEquals("客厅", Devices.device("SY0609")!!.nickName)
        click(settings.findViewById(R.id.tv_delete))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        // Deleting finishes the settings screen and must leave the camera's owner empty on the
        // Backend.
        waitFor("deleted") { settings.isFinishing }
        assertEquals("", Devices.device("SY0609")!!.owner)
    }

    @Test
    fun alarmsByDayAndFiltered() {
        val home = list("13900000604", "SY0604")
        // An 8×8 bitmap compressed to JPEG gives the uploaded alarm pictures real image bytes.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        CloudCameras.alarm("SY0604", 1, Platform.upload("a1.jpg", jpeg))
        CloudCameras.alarm("SY0604", 2, Platform.upload("a2.jpg", jpeg))
        // The third alarm is two days old (2 × 86_400_000 ms) and has no picture, so it must not
        // appear among today's two.
        CloudCameras.alarm("SY0604", 2, "", System.currentTimeMillis() - 2 * 86_400_000L)
        click(home.row(R.id.tv_alarm))
        val alarms = next() as AlarmActivity
        // Advances the main looper clock by one second before the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = alarms.findViewById<RecyclerView>(R.id.recycler_alarm)
        val types = { list.models?.map { (it as ShiYunAlarmModel.Record).type } }
        waitFor("today's alarms") { types()?.sorted() == listOf(1, 2) }
        click(alarms.findViewById(R.id.iv_filter))
        val popup = ShadowDialog.getLatestDialog()
        // Filter entry 1, once confirmed, keeps only the type 1 alarms.
        click(popup.findViewById<RecyclerView>(R.id.recycler_filter).findViewHolderForAdapterPosition(1)!!.itemView)
        click(popup.findViewById(R.id.tv_sure))
        waitFor("persons only") { types() == listOf(1) }
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_pic))
        val record = (list.models!!.single() as ShiYunAlarmModel.Record)
        val picture = next() as AlarmMsgActivity
        // The picture screen is titled with the record's createTime.
        assertEquals(record.createTime, picture.binding.tvTitle.text)
        click(picture.binding.tvRight)
        waitFor("the picture saved") { ShadowToast.getTextOfLatestToast() == "已保存" }
    }

    @Test
    fun webPages() {
        val home = list("13900000605", "SY0605", status = 0)
        click(home.row(R.id.tv_cloud_storage))
        waitFor("the cloud page") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val cloud = nextIntent()
        // The cloud page is a WebViewActivity whose url ends with deviceNo= and the uid.
        assertEquals(WebViewActivity::class.java.name to true, cloud.component!!.className to cloud.getStringExtra("url")?.endsWith("deviceNo=SY0605"))
        // With status 0, tapping the row shows a dialog instead of opening live view, and its
        // confirm opens WebViewActivity with type 13.
        click(home.row(R.id.item))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        val help = nextIntent()
        assertEquals(WebViewActivity::class.java.name to 13, help.component!!.className to help.getIntExtra("type", 0))
    }

    @Test
    fun playbackOfTheDay() {
        val home = list("13900000606", "SY0606")
        click(home.row(R.id.tv_playback))
        val intent = nextIntent()
        var playback = start(PlayBackActivity::class.java, intent)
        // Playback is ready once the date label is clickable and the time axis has items.
        waitFor("the day's records playing") { playback.binding.videoDateText.hasOnClickListeners() && playback.binding.timeAxisView.getmTimeShaftItems()?.isNotEmpty() == true }
        // Yesterday at 00:00:00.000 local time; its millis begin the record names expected below.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        click(playback.binding.videoDateText)
        // updateDate followed by the positive button picks that day as a user would; Calendar and
        // DatePicker both count months from 0.
        playback.datePickerDialog!!.datePicker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        click(playback.datePickerDialog!!.getButton(DialogInterface.BUTTON_POSITIVE))
        val axis = playback.binding.timeAxisView
        val playing = { playback.field("videoPath") as String }
        // A full day gives 48 axis items, and the playing path must begin with rec_ and the day's
        // start millis.
        waitFor("the day before playing") { axis.getmTimeShaftItems()!!.size == 48 && playing().startsWith("rec_${day.timeInMillis}_") }
        // dx is 1_950_000/7_200_000 of the axis width; for a 1080 px axis that is 292.5 px. The
        // finger goes down at the middle and moves left by dx before lifting.
        val dx = 1_950_000f * axis.width / 7_200_000f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -dx, MotionEvent.ACTION_UP to -dx)) {
            axis.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, axis.width / 2f + x, 10f, 0))
        }
        val dragged = (axis.field("playCalendar") as Calendar).timeInMillis
        // After the drag, playCalendar must move on by 1 to 60 seconds from the dragged time, so
        // playback went on from there.
        waitFor("played on from the dragged time") { (axis.field("playCalendar") as Calendar).timeInMillis - dragged in 1_000..60_000 }
        // The drag must land in the record that starts 1_800_000 ms after the day's start.
        assertTrue(playing().startsWith("rec_${day.timeInMillis + 1_800_000}_"))
        click(playback.binding.ivScreenshot)
        waitFor("the playback snapshot") { ShadowToast.getTextOfLatestToast() == "截图成功" }
        click(playback.binding.ivVolume)
        waitFor("muted") { shadowOf(playback.binding.ivVolume.drawable).createdFromResId == R.drawable.ic_volume_close }
        // With sd_status 0, a reopened playback must show the no-card message.
        Platform.camera("SY0606")!!.params["sd_status"] = JsonPrimitive(0)
        playback = start(PlayBackActivity::class.java, intent)
        waitFor("no card") { playback.binding.tvErrorTips.text == "您的设备还没有插入储存卡" }
    }

    @Test
    fun toolsLightAndPreset() {
        val home = list("13900000607", "SY0607")
        // A paid package order for the camera changes the tools grid's entries and their order,
        // which is why tool looks entries up by type.
        Orders.markPaid(Orders.place("13900000607", "摄像机流量套餐", 3, "29.90", "SY0607").orderNumber)
        click(home.row(R.id.item))
        val monitor = next() as ShiYunCameraMonitorActivity
        waitFor("live view") { monitor.isPlay }
        val tools = monitor.tools()
        // Types used here are 8 for light and siren, 6 for night vision, 7 for presets and 10 for
        // the packages page, as the panels waited for show.
        monitor.tool(8)
        waitFor("the light read") { tools.lightSiren.imbLight.hasOnClickListeners() }
        click(tools.lightSiren.imbLight)
        waitFor("the light on") { tools.lightSiren.imbLight.isSelected }
        val params = Platform.camera("SY0607")!!.params
        assertEquals(JsonPrimitive(1), params["white_light"])
        click(tools.lightSiren.imbSiren)
        waitFor("the siren on") { params["siren"].toString() == "1" }
        monitor.tool(6)
        waitFor("the night vision read") { tools.acoustoOptic.lsiControlMode.extraSpinner.selectedName == "黑白模式" }
        // Choice 2 of the control mode is stored as nightvision_mode 2.
        pick(tools.acoustoOptic.lsiControlMode, 2)
        waitFor("smart night vision set") { params["nightvision_mode"].toString() == "2" }
        // A preset put straight on Platform under key 2 must be listed by the presets panel with
        // its name.
        Platform.camera("SY0607")!!.presets[2] = Platform.Preset(70, "门口")
        monitor.tool(7)
        waitFor("the preset listed") { (tools.favoriteLocation.recyclerLocation.models?.singleOrNull() as? PresetSelectModel)?.preset?.name == "门口" }
        monitor.tool(10)
        val packages = nextIntent()
        assertEquals(WebViewActivity::class.java.name to "https://h5.example/packages?deviceNo=SY0607", packages.component!!.className to packages.getStringExtra("url"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: two lenses' pictures above the tabs
    fun presetsAddRenameDeleteSort() {
        val home = list("13900000608", "SY0608", model = "C601", lenses = 2)
        click(home.row(R.id.item))
        val monitor = next() as ShiYunCameraMonitorActivity
        waitFor("live view") { monitor.isPlay }
        assertEquals(emptyList<String>(), untouchable(monitor.window.decorView))
        // Tab 0 holds the PtzFragment, and idling lets the tab switch take effect before the fold
        // button is clicked.
        monitor.binding.tabLayout.getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        click(monitor.binding.ivFold)
        assertTrue(monitor.binding.layMulti.height > 0)
        // Unfolding shows the multi-lens area, with its mask at exactly half of that area's
        // height.
        assertEquals(monitor.binding.layMulti.height / 2, monitor.binding.layMultiMask.layoutParams.height)
        val ptz = monitor.supportFragmentManager.fragments.filterIsInstance<PtzFragment>().single().binding
        val presets = Platform.camera("SY0608")!!.presets
        // head holds the pan, tilt and last command that the P2P layer recorded for the camera.
        val head = MediaFetchRayCommP2P.head("SY0608")
        for ((name, move) in listOf("门口" to (1f to 0f), "窗边" to (0f to -1f))) {
            // Each preset is saved after moving the head: right for the first, up for the second.
            ptz.viewPtz.drag(move.first, move.second)
            click(ptz.tvLocationAdd)
            waitFor("the name asked") { (ShadowDialog.getLatestDialog() as? LocationNameDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as LocationNameDialog
            dialog.binding.etLocationName.setText(name)
            click(dialog.binding.tvSure)
            waitFor("$name stored") { presets.values.any { it.name == name } }
        }
        // Keys 1 and 2 must exist in order; after both drags, pan and tilt are 1 and 1 and the
        // last command is 6.
        assertEquals(listOf(1, 2) to listOf(1, 1, 6), presets.keys.toList() to listOf(head.pan, head.tilt, head.lastCommand))
        val tools = monitor.tools()
        monitor.tool(7)
        val names = { tools.favoriteLocation.recyclerLocation.models?.map { (it as PresetSelectModel).preset.name } }
        waitFor("the presets listed") { names() == listOf("门口", "窗边") }
        clickRow(tools.favoriteLocation.recyclerLocation, 0, R.id.location)
        // Going to the first preset must return the head to pan 1 and tilt 0, where that preset
        // was saved.
        assertEquals(1 to 0, head.pan to head.tilt)
        click(tools.favoriteLocation.tvLocationSort)
        // Sort reverses the listed order.
        assertEquals(listOf("窗边", "门口"), names())
        click(tools.favoriteLocation.tvLocationEdit)
        val rows = (next() as LocationEditActivity).tBinding.recyclerLocation
        waitFor("the presets to edit") { rows.models?.size == 2 }
        // Row 0 of the edit list is preset 1, so its rename dialog opens with the old name filled
        // in.
        clickRow(rows, 0, R.id.item)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit))
        val rename = ShadowDialog.getLatestDialog() as LocationNameDialog
        assertEquals("门口", rename.binding.etLocationName.text.toString())
        rename.binding.etLocationName.setText("大门")
        click(rename.binding.tvSure)
        waitFor("renamed") { presets[1]?.name == "大门" }
        clickRow(rows, 1, R.id.item)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete))
        // Deleting row 1 must leave only key 1 in Platform's presets and one row on screen.
        waitFor("deleted") { presets.keys == setOf(1) && rows.models?.size == 1 }
    }

    private fun ShiYunCameraMonitorActivity.tools(): FragmentToolsBinding {
        // Tab 1 holds the ToolsFragment; idling the main looper attaches it before single() looks
        // for it.
        binding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<ToolsFragment>().single().binding.apply {
            // 1 shl 30 is MeasureSpec.EXACTLY, so the grid is measured at exactly 1080×1920 and
            // lays out enough rows for the entries to be found.
            recyclerTools.measure(1080 or (1 shl 30), 1920 or (1 shl 30))
            recyclerTools.layout(0, 0, 1080, 1920)
        }
    }

    /** Taps the tools entry of [type] (the grid's order changes with the package entry). */
    private fun ShiYunCameraMonitorActivity.tool(type: Int) {
        val grid = tools().recyclerTools
        // indexOfFirst gives -1 for a type missing from the grid; findViewHolderForAdapterPosition
        // then returns null and the !! fails the test.
        click(grid.findViewHolderForAdapterPosition(grid.models!!.indexOfFirst { (it as ToolsModel).type == type })!!.itemView.findViewById(R.id.lay_content))
    }

    /** Pushes the pad's knob from its middle by ([dx], [dy]) of its reach and lets go (laid out as on a phone: 600 wide). */
    private fun PtzView.drag(dx: Float, dy: Float) {
        // Laid out at exactly 600×640, the pad's middle is (300, 320) and each unit of dx or dy is
        // 200 px, so drag(1f, 0f) presses at (500, 320); down and up come at the same point.
        measure(600 or (1 shl 30), 640 or (1 shl 30))
        layout(0, 0, 600, 640)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 300 + dx * 200, 320 + dy * 200, 0))
    }

    /**
     * Reads a field by reflection. getDeclaredField looks only at the object's own runtime class,
     * not its superclasses, and throws NoSuchFieldException for an unknown name.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
}
