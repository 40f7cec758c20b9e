/*
 * Shows the guide as ViewPager2 pages supplied by GuidePagerAdapter, which is given this activity.
 */
package com.cytaza.xingfenqinxuan.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.viewpager2.widget.ViewPager2
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.adapter.GuidePagerAdapter

/**
 * Guide pages shown on first open; the last page's start button opens MainActivity.
 */
class GuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        // requireViewById throws instead of returning null when the layout lacks view_pager.
        ActivityCompat.requireViewById<ViewPager2>(this, R.id.view_pager).adapter = GuidePagerAdapter(this)
    }
}
