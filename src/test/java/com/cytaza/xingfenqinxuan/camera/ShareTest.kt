package com.cytaza.xingfenqinxuan.camera

import android.content.Intent
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.xingfenqinxuan.camera.CamSteps.click
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.start
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import com.cytaza.xingfenqinxuan.camera.activity.SharePhoneActivity
import com.cytaza.xingfenqinxuan.camera.activity.ShareRecordActivity
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.model.ShareRecordModel
import com.drake.brv.utils.models
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 10: share the camera with a phone number; the share records list it as pending. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun shareByPhoneShowsInTheRecords() {
        val model = home("13711001001", "XM1001").binding.recyclerDevice.models!![0] as DeviceModel
        val intent = Intent().putExtra("devInfo", model)
        val phone = start(SharePhoneActivity::class.java, Intent(intent).setClass(app, SharePhoneActivity::class.java))
        click(phone.tBinding.tvShare)
        assertEquals(phone.getString(R.string.input_share_phone), ShadowToast.getTextOfLatestToast())
        phone.tBinding.etSharePhone.setText("13711001002")
        click(phone.tBinding.tvShare)
        waitFor("the share") { ShadowToast.getTextOfLatestToast() == phone.getString(R.string.sharing_success) }
        val records = start(ShareRecordActivity::class.java, Intent(intent).setClass(app, ShareRecordActivity::class.java))
        waitFor("the record") { records.tBinding.recyclerShareRecord.models?.size == 1 }
        val record = records.tBinding.recyclerShareRecord.models!![0] as ShareRecordModel
        assertEquals("13711001002" to 1, record.mobile to record.status)
    }
}
