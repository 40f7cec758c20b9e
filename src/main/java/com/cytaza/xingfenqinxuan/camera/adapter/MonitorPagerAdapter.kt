/*
 * Serves fragments added beforehand to ViewPager2, returning the stored instance for each
 * position.
 */
package com.cytaza.xingfenqinxuan.camera.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the live-view screen (console, tool box), in the order they are added.
 */
class MonitorPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = mutableListOf<Fragment>()

    /**
     * Does not notify the adapter, so pages must be added before the pager first reads the count.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
