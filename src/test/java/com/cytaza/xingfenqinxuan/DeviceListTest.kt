/*
 * Checks the home fragment's device list on the devices tab. Devices are registered straight on
 * the backend, with the logged-in phone as owner where they should appear, and the tests read the
 * list's models, row bindings and header texts. The cases are the logged-out prompt, a login begun
 * from the mine tab, card rows built from carrier fields, camera ordering with the large/small
 * style switch, and a camera renamed in its settings and then removed.
 */
package com.cytaza.xingfenqinxuan

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.backend.Cameras
import com.cytaza.standin.backend.Devices
import com.cytaza.xingfenqinxuan.UserSteps.click
import com.cytaza.xingfenqinxuan.UserSteps.clickRow
import com.cytaza.xingfenqinxuan.UserSteps.devicesTab
import com.cytaza.xingfenqinxuan.UserSteps.home
import com.cytaza.xingfenqinxuan.UserSteps.listed
import com.cytaza.xingfenqinxuan.UserSteps.login
import com.cytaza.xingfenqinxuan.UserSteps.next
import com.cytaza.xingfenqinxuan.UserSteps.settled
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.cytaza.xingfenqinxuan.ai.row
import com.cytaza.xingfenqinxuan.databinding.ItemDeviceBinding
import com.cytaza.xingfenqinxuan.fragment.HomeFragment
import com.cytaza.xingfenqinxuan.fragment.LARGE_IMAGE_MODE
import com.cytaza.xingfenqinxuan.fragment.SMALL_IMAGE_MODE
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 1 and 5: the device list of the devices tab, logged out and logged in; a camera renamed and deleted from it. */
@RunWith(RobolectricTestRunner::class)
class DeviceListTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Started once per class; every test below logs in or lists against it.
            Backend.start()
        }
    }

    /**
     * Goes through devicesTab() on every call and finds the fragment by its tag.
     */
    private fun home() = devicesTab().supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment

    @Test
    fun loggedOutShowsTheLoginPrompt() {
        // Setting the flag directly means nothing is fetched, so the header counts zero devices.
        AppConfig.isLogin = false
        val home = home().binding
        assertEquals(View.VISIBLE, home.ivNotLogged.visibility)
        assertEquals("共0个设备", home.tvDeviceNum.text.toString())
    }

    @Test
    fun loginOnTheMineTabAfterTheDevicesTabLoggedOut() {
        AppConfig.isLogin = false
        val phone = "13900000102"
        // The card already has an owner before the screen exists, so it can only appear after the
        // login on the mine tab and the switch back to the asset tab.
        Devices.register("89860000000000000102", 1, owner = phone)
        val main = devicesTab()
        click(main.binding.layMine)
        login(phone)
        click(main.binding.layAsset)
        waitFor("the card listed") { listed(main) == listOf("89860000000000000102") }
        settled(main)
    }

    @Test
    fun cardsShowTheirPackageStateAsTheCarrierReportsIt() {
        val phone = "13900000103"
        Devices.register("89860000000000000103", 1, owner = phone)
        // The row texts below are built from these fields; for example, leftFlow "12.5" becomes a
        // flow line ending in GB, and wallet 30.0 becomes a balance of ¥30.0.
        Devices.device("89860000000000000103")!!.apply {
            leftFlow = "12.5"; wallet = 30.0; yysType = 2; realNameStatus = "2"; workStatus = "ONLINE"
        }
        Devices.register("MIFI0103", 2, owner = phone)
        // limitFlag 2 replaces the flow amount with a fixed label.
        Devices.device("MIFI0103")!!.limitFlag = 2
        Devices.register("89860000000000001103", 1, owner = phone)
        login(phone)
        val list = home(devicesTab()).recyclerDevice
        waitFor("three devices") { list.models?.size == 3 }
        // Rows are keyed by device number so the checks do not depend on list order.
        val rows = (0 until 3).associate {
            val holder = list.getChildViewHolder(list.row(it)) as BindingAdapter.BindingViewHolder
            holder.getModel<DeviceModel>().numbers to holder.getBinding<ItemDeviceBinding>()
        }
        val card = rows.getValue("89860000000000000103")
        assertEquals(listOf("剩余流量: 12.5GB", "卡余额: ¥30.0", "实名认证", "在线"),
            listOf(card.tvFlowLast, card.tvBalance, card.tvRealName, card.tvOnlineStatus).map { it.text.toString() })
        assertEquals(View.VISIBLE to R.drawable.ic_card_mobile, card.ivOperator.visibility to shadowOf(card.ivOperator.drawable).createdFromResId)
        assertEquals("剩余流量: 随心用", rows.getValue("MIFI0103").tvFlowLast.text.toString())
        // A card with no extra fields shows 0GB and the not-verified label, and it hides both the
        // online status and the operator icon.
        val plain = rows.getValue("89860000000000001103")
        assertEquals(listOf("剩余流量: 0GB", "待实名"), listOf(plain.tvFlowLast, plain.tvRealName).map { it.text.toString() })
        assertEquals(View.GONE to View.GONE, plain.tvOnlineStatus.visibility to plain.ivOperator.visibility)
    }

    @Test
    fun camerasFirstCountStyleAndRefresh() {
        val phone = "13900000101"
        login(phone)
        var home = home().binding
        // The first, empty refresh must have ended before devices are registered, so that the
        // autoRefresh below is the one that finds them.
        waitFor("the empty list") { home.layCenterAddDevice.visibility == View.VISIBLE && home.pageRefresh.state == RefreshState.None }
        Devices.register("89860000000000000101", 1, owner = phone)
        Devices.register("XM0101", 3, "xiong_mai", 1, owner = phone)
        Devices.register("SY0101", 3, "shi_yun", 2, owner = phone)
        home.pageRefresh.autoRefresh()
        waitFor("three devices") { home.recyclerDevice.models?.size == 3 }
        // Cameras come before the card, and the second camera registered comes first among them.
        assertEquals(listOf("SY0101", "XM0101", "89860000000000000101"), home.recyclerDevice.models!!.map { (it as DeviceModel).numbers })
        assertEquals("共3个设备", home.tvDeviceNum.text.toString())
        // The toggle stores SMALL_IMAGE_MODE in AppConfig and swaps in a grid layout without
        // changing the item count.
        click(home.tvSwitchStyle)
        assertEquals(SMALL_IMAGE_MODE, AppConfig.imageMode)
        assertEquals(true, home.recyclerDevice.layoutManager is GridLayoutManager)
        assertEquals(3, home.recyclerDevice.adapter!!.itemCount)
        // The tab is fetched again, and it must come up in the grid from the stored mode.
        home = home().binding
        waitFor("the list in small style") { home.recyclerDevice.models?.size == 3 }
        assertEquals(emptyList<String>(), untouchable(home.root.rootView))
        assertEquals(true, home.recyclerDevice.layoutManager is GridLayoutManager)
        click(home.tvSwitchStyle)
        // Toggling back keeps AppConfig from being left in small mode.
        assertEquals(LARGE_IMAGE_MODE, AppConfig.imageMode)
    }

    @Test
    fun cameraRenamedInItsSettingsAndDeletedFromTheList() {
        val phone = "13900000501"
        login(phone)
        Cameras.register("XM0501", 1, phone)
        val main = devicesTab()
        val list = home(main).recyclerDevice
        // Reads the list anew on each call; the result is null while the list holds no models or
        // more than one.
        val camera = { list.models?.singleOrNull() as? DeviceModel }
        // The wait ends once the camera info carries a state of 0 or more; a missing model or info
        // counts as -1.
        waitFor("the camera's state") { (camera()?.cameraInfo?.devState ?: -1) >= 0 }
        clickRow(list, 0, R.id.tv_more)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting))
        // The settings screen starts from a dialog callback, so peek polls without taking the
        // intent that next() then takes.
        waitFor("the settings") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val settings = next()
        click(settings.findViewById(R.id.tv_name))
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<EditText>(R.id.et_camera_name).setText("客厅")
        click(edit.findViewById(R.id.tv_sure))
        // The new name has to reach both the list model and the backend's nickname.
        waitFor("the new name listed") { camera()?.nickName == "客厅" }
        assertEquals("客厅", Devices.device("XM0501")!!.nickName)

        clickRow(list, 0, R.id.tv_more)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_more_delete))
        // The delete item opens a second dialog, whose confirm button does the delete.
        settled(main)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure))
        waitFor("the empty list") { list.models?.isEmpty() == true }
        // Deleting clears the backend owner to an empty string, and with the list empty the centre
        // add tile shows again.
        assertEquals("" to View.VISIBLE, Devices.device("XM0501")!!.owner to home(main).layCenterAddDevice.visibility)
    }
}
