/*
 * Checks that tapping a camera row's cloud storage entry starts WebViewActivity with a URL for
 * that device. The backend is started once for the class. The test then taps, polls until the next
 * started activity is the web view, and reads its "url" extra.
 */
package com.cytaza.xingfenqinxuan.camera

import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.camera.CamSteps.app
import com.cytaza.xingfenqinxuan.camera.CamSteps.home
import com.cytaza.xingfenqinxuan.camera.CamSteps.tap
import com.cytaza.xingfenqinxuan.camera.CamSteps.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cloud storage entrance of the camera row opens the server's page. */
@RunWith(RobolectricTestRunner::class)
class CloudStorageTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun cloudEntranceOpensTheServersUrl() {
        tap(home("13711002101", "XM2101"), R.id.tv_cloud_storage)
        // peekNextStartedActivity leaves the intent queued, so the assertion below can still take
        // it with nextStartedActivity.
        waitFor("the web page") { shadowOf(app).peekNextStartedActivity()?.component?.className == WebViewActivity::class.java.name }
        // The expected URL carries the camera's serial as a query parameter.
        assertEquals("https://h5.example/cloud?deviceNo=XM2101", shadowOf(app).nextStartedActivity.getStringExtra("url"))
    }
}
