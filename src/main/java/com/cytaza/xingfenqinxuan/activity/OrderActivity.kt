/*
 * Shows the order screen as three tabs paired with a ViewPager through TabLayoutMediator. Each
 * page is an OrderFragment built with its tab index. A tab selection listener restyles the tab
 * text: bold at 16dp when selected, normal at 14dp when not.
 */
package com.cytaza.xingfenqinxuan.activity

import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cytaza.xingfenqinxuan.adapter.OrderPagerAdapter
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityOrderBinding
import com.cytaza.xingfenqinxuan.fragment.OrderFragment
import timber.log.Timber

/**
 * 我的订单界面
 */
class OrderActivity : BaseTitleActivity(
    title = "我的订单"
) {

    private lateinit var tBinding: ActivityOrderBinding
    override fun getLayout(): ViewBinding = tBinding

    override fun initView() {
        tBinding = ActivityOrderBinding.inflate(layoutInflater)

        initAdapter()

    }

    private fun initAdapter() {
        // Selecting a tab restyles it as selected and unselecting restyles it as normal;
        // reselecting the same tab changes nothing.
        tBinding.tabOrder.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        val tabTitle: List<String> = listOf("全部", "待支付", "已完成")
        val adapter = OrderPagerAdapter(this@OrderActivity)
        // Adds one tab and one fragment per title, and each fragment gets its index 0, 1 or 2.
        // Fragment order therefore matches title order.
        for (i in tabTitle.indices) {
            Timber.e("initAdapter: i = $i")
            tBinding.tabOrder.addTab(tBinding.tabOrder.newTab())
            adapter.addFragment(OrderFragment(i))
        }
        tBinding.viewPagerOrder.adapter = adapter
        // Tab labels are looked up in tabTitle by page position, so if the adapter reports more
        // pages than there are titles, tabTitle[pos] throws.
        TabLayoutMediator(
            tBinding.tabOrder,
            tBinding.viewPagerOrder
        ) { tab, pos -> tab.text = tabTitle[pos] }.attach()
        // Gives the currently selected tab the selected styling at startup. With no tabs,
        // selectedTabPosition is -1, getTabAt returns null and updateTabTextView does nothing.
        updateTabTextView(tBinding.tabOrder.getTabAt(tBinding.tabOrder.selectedTabPosition), true)
    }

    private fun updateTabTextView(tab: TabLayout.Tab?, isSelect: Boolean) {
        if (tab == null || tab.text == null) {
            return
        }
        // toString drops spans left from an earlier call, so each call restyles plain text. The
        // trim removes leading and trailing characters at or below ' '.
        val title = tab.text.toString().trim { it <= ' ' }
        val typeface: StyleSpan
        val spannableString = SpannableString(title)

        // The true argument makes AbsoluteSizeSpan sizes dp, not pixels.
        if (isSelect) {
            typeface = StyleSpan(BOLD)
            spannableString.setSpan(
                AbsoluteSizeSpan(16, true),
                0,
                title.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            typeface = StyleSpan(NORMAL)
            spannableString.setSpan(
                AbsoluteSizeSpan(14, true),
                0,
                title.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 设置字体粗细
        spannableString.setSpan(typeface, 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Both spans cover the whole title, for example indices 0 to 3 for "待支付".
        tab.text = spannableString
    }

    override fun initData() {
    }
}
