/*
 * Registers two devices to one owner, logs in a second user, and shares each device with that user
 * in turn. An accepted share appears in the user's device list. A rejected one leaves the list
 * unchanged and the device shared with no one. offer reaches the share dialog by switching to the
 * mine tab and back to the devices tab, which is when the app offers pending shares.
 */
package com.cytaza.xingfenqinxuan

import com.cytaza.standin.backend.Backend
import com.cytaza.standin.backend.Devices
import com.cytaza.xingfenqinxuan.UserSteps.click
import com.cytaza.xingfenqinxuan.UserSteps.devicesTab
import com.cytaza.xingfenqinxuan.UserSteps.listed
import com.cytaza.xingfenqinxuan.UserSteps.login
import com.cytaza.xingfenqinxuan.UserSteps.settled
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.dialog.ShareAcceptDialog
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A device shared with the user is offered when the devices tab shows again; accepted it joins the list. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    /**
     * The devices tab has to show again for the offer to appear. settled runs once the dialog is
     * showing and before the dialog is returned for clicking.
     */
    private fun offer(main: MainActivity): ShareAcceptDialog {
        click(main.binding.layMine)
        click(main.binding.layAsset)
        waitFor("the share offer") { (ShadowDialog.getLatestDialog() as? ShareAcceptDialog)?.isShowing == true }
        settled(main)
        return ShadowDialog.getLatestDialog() as ShareAcceptDialog
    }

    @Test
    fun acceptedShareJoinsTheListRejectedStaysOut() {
        val owner = "13900000699"
        Devices.register("WIFI0601", 2, owner = owner)
        Devices.register("WIFI0602", 2, owner = owner)
        login("13900000601")
        val main = devicesTab()
        // The share is made after the devices tab has first loaded, so only the later return to
        // that tab can offer it.
        Devices.share(owner, "WIFI0601", "13900000601")
        click(offer(main).binding.tvAccept)
        waitFor("the shared device listed") { listed(main) == listOf("WIFI0601") }

        Devices.share(owner, "WIFI0602", "13900000601")
        val dialog = offer(main)
        click(dialog.binding.tvReject)
        waitFor("the offer closed") { !dialog.isShowing }
        assertEquals(listOf("WIFI0601"), listed(main))
        // Rejecting must also clear the share on the backend, not only close the dialog:
        // sharedWith is left empty.
        assertEquals(setOf<String>(), Devices.device("WIFI0602")!!.sharedWith)
    }
}
