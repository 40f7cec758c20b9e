package com.cytaza.xingfenqinxuan.camera

import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.next
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import com.cytaza.xingfenqinxuan.camera.activity.AlarmActivity
import com.drake.brv.utils.models
import com.lib.XMSimCamera
import com.lib.sdk.bean.alarm.AlarmInfo
import com.alibaba.fastjson.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 5: the camera row's alarm entry lists the camera's alarms of the day, newest first, and filters them by type. */
@RunWith(RobolectricTestRunner::class)
class AlarmTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun theDaysAlarms() {
        val human = JSONObject().fluentPut("startTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())).fluentPut("event", "HumanDetect")
        XMSimCamera.of("XM0501").alarms.add(0, human)
        tap(home("13711000501", "XM0501"), R.id.tv_alarm)
        waitFor("the alarm screen started") { shadowOf(app).peekNextStartedActivity() != null }
        val alarms = next() as AlarmActivity
        waitFor("the alarms") { !alarms.tBinding.recyclerAlarm.models.isNullOrEmpty() }
        assertEquals(human.getString("startTime"), (alarms.tBinding.recyclerAlarm.models!![0] as AlarmInfo).startTime)
        click(alarms.tBinding.ivFilter)
        val filter = ShadowDialog.getLatestDialog()
        tap(filter.findViewById(R.id.recycler_filter), R.id.lay_type, 2)
        click(filter.findViewById(R.id.tv_sure))
        waitFor("the human alarms only") { alarms.tBinding.recyclerAlarm.models?.map { (it as AlarmInfo).event } == listOf("HumanDetect") }
    }
}
