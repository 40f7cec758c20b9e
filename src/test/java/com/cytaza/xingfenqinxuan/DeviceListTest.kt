package com.cytaza.xingfenqinxuan

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.backend.Devices
import com.cytaza.xingfenqinxuan.UserSteps.click
import com.cytaza.xingfenqinxuan.UserSteps.devicesTab
import com.cytaza.xingfenqinxuan.UserSteps.login
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.cytaza.xingfenqinxuan.fragment.HomeFragment
import com.cytaza.xingfenqinxuan.fragment.SMALL_IMAGE_MODE
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.drake.brv.utils.models
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: the device list of the devices tab, logged out and logged in. */
@RunWith(RobolectricTestRunner::class)
class DeviceListTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    private fun home() = devicesTab().supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment

    @Test
    fun loggedOutShowsTheLoginPrompt() {
        AppConfig.isLogin = false
        val home = home().binding
        assertEquals(View.VISIBLE, home.ivNotLogged.visibility)
        assertEquals("共0个设备", home.tvDeviceNum.text.toString())
    }

    @Test
    fun camerasFirstCountStyleAndRefresh() {
        val phone = "13900000101"
        login(phone)
        var home = home().binding
        waitFor("the empty list") { home.layCenterAddDevice.visibility == View.VISIBLE && home.pageRefresh.state == RefreshState.None }
        Devices.register("89860000000000000101", 1, owner = phone)
        Devices.register("XM0101", 3, "xiong_mai", 1, owner = phone)
        Devices.register("SY0101", 3, "shi_yun", 2, owner = phone)
        home.pageRefresh.autoRefresh()
        waitFor("three devices") { home.recyclerDevice.models?.size == 3 }
        assertEquals(listOf("SY0101", "XM0101", "89860000000000000101"), home.recyclerDevice.models!!.map { (it as DeviceModel).numbers })
        assertEquals("共3个设备", home.tvDeviceNum.text.toString())
        click(home.tvSwitchStyle)
        assertEquals(SMALL_IMAGE_MODE, AppConfig.imageMode)
        assertEquals(true, home.recyclerDevice.layoutManager is GridLayoutManager)
        assertEquals(3, home.recyclerDevice.adapter!!.itemCount)
        home = home().binding
        waitFor("the list in small style") { home.recyclerDevice.models?.size == 3 }
        assertEquals(true, home.recyclerDevice.layoutManager is GridLayoutManager)
    }
}
