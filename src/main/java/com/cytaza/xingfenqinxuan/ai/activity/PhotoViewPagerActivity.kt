/*
 * Displays a list of image URLs from the launching Intent as full-screen, zoomable pages in a
 * ViewPager2, starting at a requested index. onCreate sets up the transparent status bar, inflates
 * the layout, wires the close button, then attaches the adapter and jumps to the start page. The
 * inner adapter binds one PhotoView per URL through Glide.
 */
package com.cytaza.xingfenqinxuan.ai.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.R

class PhotoViewPagerActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_IMAGE_URLS = "extra_image_urls"
        const val EXTRA_START_POSITION = "extra_start_position"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()
        // The layout has to be set before the findViewById calls below; otherwise they find no
        // views.
        setContentView(R.layout.activity_ai_photo_pager)

        (findViewById<RelativeLayout>(R.id.lay_title).layoutParams as ConstraintLayout.LayoutParams).setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)


        // 点击关闭按钮
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }

        // 获取传递过来的数据
        val imageUrls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS) ?: emptyList()
        // Defaults to the first image when the caller gives no index.
        val startPosition = intent.getIntExtra(EXTRA_START_POSITION, 0)

        // 设置ViewPager2的适配器
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        // The adapter is set before setCurrentItem, because the pager cannot move to a page it has
        // no items for.
        viewPager.adapter = PhotoPagerAdapter(imageUrls)
        // 设置起始位置
        viewPager.setCurrentItem(startPosition, false)
    }

    // 自定义 PagerAdapter
    inner class PhotoPagerAdapter(private val urls: List<String>) :
        RecyclerView.Adapter<PhotoPagerAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val photoView: PhotoView = itemView.findViewById(R.id.photoView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_ai_photo, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // No error drawable is set here, so a failed load leaves the page empty rather than
            // showing a failure image.
            Glide.with(holder.itemView.context).load(urls[position]).into(holder.photoView)
        }

        override fun getItemCount(): Int = urls.size
    }
}
