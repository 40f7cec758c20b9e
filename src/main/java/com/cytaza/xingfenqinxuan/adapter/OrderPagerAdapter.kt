/*
 * Serves fragments built beforehand to ViewPager2 by list position; createFragment hands back the
 * same stored instance each time.
 */
package com.cytaza.xingfenqinxuan.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over the fragments added with addFragment, one page each in order.
 */
class OrderPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private val fragments = mutableListOf<Fragment>()

    /**
     * Adding does not notify the adapter, so pages added after the pager has read the count stay
     * hidden until a refresh.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
