/*
 * Supplies a ViewPager2 with three guide pages, creating a new GuideFragment for each page
 * position on request.
 */
package com.cytaza.xingfenqinxuan.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cytaza.xingfenqinxuan.fragment.GuideFragment

class GuidePagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * The page count is fixed, so createFragment receives positions 0, 1 and 2.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return GuideFragment(position)
    }
}
