/*
 * Walks the receiving-address flow from the mine tab and checks each step against the backend's
 * stored addresses. The list screen starts the add form for a result, and the form is built from
 * that same intent. Pasted text is recognised into area, phone and detail fields. A save with an
 * empty name is refused with a toast, and a save with a name finishes the form. The result is then
 * handed back to the list by hand, and the single row it shows is used to set the default, to copy
 * and to delete.
 */
package com.cytaza.xingfenqinxuan

import android.app.Activity
import android.content.ClipboardManager
import android.widget.EditText
import android.widget.TextView
import com.cytaza.standin.backend.Addresses
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.UserSteps.click
import com.cytaza.xingfenqinxuan.UserSteps.clickRow
import com.cytaza.xingfenqinxuan.UserSteps.login
import com.cytaza.xingfenqinxuan.UserSteps.next
import com.cytaza.xingfenqinxuan.UserSteps.start
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.cytaza.xingfenqinxuan.activity.AddressAddActivity
import com.cytaza.xingfenqinxuan.activity.AddressListActivity
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Addresses from the mine tab: recognise pasted text, refuse a missing name, save, set default, copy, delete. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun recogniseSaveDefaultCopyDelete() {
        val phone = "13900000801"
        login(phone)
        val main = start(MainActivity::class.java)
        click(main.binding.layMine)
        click(main.findViewById(R.id.tv_receiving_address))
        val list = next() as AddressListActivity
        click(list.findViewById(R.id.tv_add_address))
        // Keeping the request intent lets receiveResult answer this exact request later, which is
        // what makes the list reload.
        val form = shadowOf(list).nextStartedActivityForResult.intent
        val add = start(AddressAddActivity::class.java, form)
        add.findViewById<EditText>(R.id.et_fill_info).setText("张三 13812345678 浙江省杭州市西湖区文三路100号")
        click(add.findViewById(R.id.tv_identification_fill))
        // Recognition is asynchronous; the area label joins province, city and district with
        // single spaces, the form the copied text repeats below.
        waitFor("the recognised address") { add.findViewById<TextView>(R.id.tv_choose_address).text == "浙江省 杭州市 西湖区" }
        assertEquals("13812345678", add.findViewById<EditText>(R.id.et_phone).text.toString())
        assertEquals("文三路100号", add.findViewById<EditText>(R.id.et_detail_address).text.toString())
        // The recognised name is cleared so that the first save is refused before any request is
        // sent.
        add.findViewById<EditText>(R.id.et_name).setText("")
        click(add.findViewById(R.id.tv_save))
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast())
        add.findViewById<EditText>(R.id.et_name).setText("张三")
        click(add.findViewById(R.id.tv_save))
        waitFor("the address saved") { add.isFinishing }
        // Robolectric does not deliver the finished form's result by itself, so the list receives
        // RESULT_OK against the original request.
        shadowOf(list).receiveResult(form, Activity.RESULT_OK, null)
        val rows = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_address)
        waitFor("one row") { rows.findViewHolderForAdapterPosition(0) != null }
        // The refresh must be at rest before the tap check, or rows may still be moving.
        waitFor("the list at rest") { list.findViewById<SmartRefreshLayout>(R.id.page_refresh).state == RefreshState.None }
        assertEquals(emptyList<String>(), untouchable(list.window.decorView))
        assertEquals("张三", Addresses.of(phone).single().consigneeName)

        clickRow(rows, 0, R.id.lay_default_address)
        // A defaultSet of 1 on the stored address is what marks it as the default.
        waitFor("the default set") { Addresses.of(phone).single().defaultSet == 1 }
        clickRow(rows, 0, R.id.tv_copy)
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!
        // The copied text is four labelled lines in fixed order: name, phone, area and detail.
        assertEquals("收货人:张三\n手机号:13812345678\n所在地区:浙江省 杭州市 西湖区\n详细地址:文三路100号", clip.getItemAt(0).text.toString())
        clickRow(rows, 0, R.id.tv_delete)
        val confirm = ShadowDialog.getLatestDialog()
        // Deletion needs the confirm dialog; only its right button is tapped.
        click(confirm.findViewById(R.id.popup_right))
        waitFor("the address deleted") { Addresses.of(phone).isEmpty() }
    }
}
