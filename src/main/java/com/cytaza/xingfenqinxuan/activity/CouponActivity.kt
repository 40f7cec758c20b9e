/*
 * Coupon screen that passes its title to the base class and inflates its own content binding in
 * initView. A tab listener on the coupon TabLayout restyles the labels, making the newly selected
 * tab bold at 16dp and the one just left normal at 14dp. The styling changes only when these
 * callbacks fire.
 */
package com.cytaza.xingfenqinxuan.activity

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import androidx.viewbinding.ViewBinding

import com.google.android.material.tabs.TabLayout
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityCouponBinding

/**
 * 优惠券
 */
class CouponActivity : BaseTitleActivity("优惠券") {
    private lateinit var tBinding: ActivityCouponBinding
    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityCouponBinding.inflate(layoutInflater)
        tBinding.tabCoupon.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Each selection change pairs this call with onTabUnselected for the previous tab,
                // so only one label is bold at a time.
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabTextView(tab, false)
            }

            // A reselected tab is already bold, so nothing needs to change.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * 更新TabLayout的tab文本样式
     */
    private fun updateTabTextView(tab: TabLayout.Tab?, isSelect: Boolean) {
        // A null tab or null label is skipped.
        tab?.text?.run {
            // toString drops any spans from an earlier call, so styles never stack. Characters up
            // to a space are trimmed so the spans cover only the visible text; for example " A "
            // becomes "A" and its spans run from 0 to 1.
            val tabString = this.toString().trim { it <= ' ' }
            val spannableString = SpannableString(tabString)
            val styleSpan: StyleSpan
            if (isSelect) {
                styleSpan = StyleSpan(Typeface.BOLD)
                // The second argument makes the size dp rather than pixels.
                spannableString.setSpan(AbsoluteSizeSpan(16, true), 0, tabString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                styleSpan = StyleSpan(Typeface.NORMAL)
                spannableString.setSpan(AbsoluteSizeSpan(14, true), 0, tabString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
            // This range flag matters only for text inserted later, and the label is always
            // replaced as a whole.
            spannableString.setSpan(styleSpan, 0, tabString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tab.text = spannableString
        }
    }

    override fun initData() {

    }
}
