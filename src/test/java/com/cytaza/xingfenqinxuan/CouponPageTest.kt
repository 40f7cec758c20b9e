/*
 * Logs in, opens the mine tab and taps the coupon and global-card entries. Each must start a web
 * page activity: the coupons page with type 10 and an empty id, and the card shop with its fixed
 * URL. The main activity stays open, so both taps go to it.
 */
package com.cytaza.xingfenqinxuan

import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.UserSteps.click
import com.cytaza.xingfenqinxuan.UserSteps.login
import com.cytaza.xingfenqinxuan.UserSteps.next
import com.cytaza.xingfenqinxuan.UserSteps.start
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Coupons and the global-card shop open from the mine tab as web pages of their type and URL. */
@RunWith(RobolectricTestRunner::class)
class CouponPageTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun couponsAndCardShopOpen() {
        login("13900000901")
        val main = start(MainActivity::class.java)
        click(main.binding.layMine)
        click(main.findViewById(R.id.lay_coupon))
        val coupons = next() as WebViewActivity
        // Comparing the extras as a pair shows both in one failure.
        assertEquals(10 to "", coupons.intent.getIntExtra("type", 0) to coupons.intent.getStringExtra("id"))
        click(main.findViewById(R.id.tv_global_card))
        val shop = next() as WebViewActivity
        assertEquals("https://cardshop.example/su/b6ZBJz", shop.intent.getStringExtra("url"))
    }
}
