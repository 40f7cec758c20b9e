/*
 * Backs a classic ViewPager with a caller-supplied list of fragments and optional titles. Only the
 * visible page is resumed.
 */
package com.cytaza.xingfenqinxuan.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class OrderPagerTestAdapter(
    manager: FragmentManager,
    val fragments: List<Fragment>,
    var titles: List<String>? = null
) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        // This is the same as fragments.size, so an empty list yields zero pages.
        return if (fragments.isNotEmpty()) fragments.size else 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A null titles list gives no title. Otherwise titles needs an entry for every page index,
        // or get throws.
        return titles?.get(position)
    }

}
