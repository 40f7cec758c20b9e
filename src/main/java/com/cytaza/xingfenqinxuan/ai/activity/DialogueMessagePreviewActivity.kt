/*
 * Shows a swipeable full-screen preview of image or video URLs passed in the launching Intent, and
 * can save the current item to the gallery. onCreate reads the extras, picks one of two inner
 * adapters by type, and tracks the visible page in mPosition through a page-change callback. The
 * save button reads mPosition to choose which URL to hand to the image or video downloader. The
 * two helpers at the end, which pull the first URL out of a JSON array string and grab a single
 * video frame, are not called by the code in this class.
 */
package com.cytaza.xingfenqinxuan.ai.activity

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.ai.model.CreationListModel
import com.cytaza.xingfenqinxuan.ai.util.ImageDownloader
import com.cytaza.xingfenqinxuan.ai.util.VideoDownloader
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAiCreationWorkPagerBinding
import java.io.IOException
import kotlinx.coroutines.launch
import timber.log.Timber

class DialogueMessagePreviewActivity: BaseActivity<ActivityAiCreationWorkPagerBinding>(){

    /**
     * Index of the page on screen; starts at the requested start position and is updated by
     * onPageSelected so that saving always targets the visible item.
     */
    private var mPosition: Int = 0
    private var imageType: Int = 1

    companion object {
        const val EXTRA_IMAGE_URLS = "extra_image_urls"
        const val EXTRA_START_POSITION = "extra_start_position"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_IMG_TYPE = "extra_img_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent, so the title bar is then pushed down by the status
        // bar height to keep it from sitting under the system icons.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()
        (binding.layTitle.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        binding.tvDelete.visibility = View.GONE
        // 获取传递过来的数据
        val imageUrls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS) ?: emptyList()
        // Falls back to the first page when the caller gives no position.
        val startPosition = intent.getIntExtra(EXTRA_START_POSITION, 0)
        // 1 means images and 2 means videos; any other value leaves the pager without an adapter.
        val type = intent.getIntExtra(EXTRA_TYPE, 1)
        // For images, 1 shows the raw URL, while any other value displays the URL with the
        // processing query appended and also enables saving.
        val imgType = intent.getIntExtra(EXTRA_IMG_TYPE, 1)

        mPosition = startPosition

        Timber.e("imageUrls = $imageUrls")
        // 设置ViewPager2的适配器
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        when (type) {
            1 -> viewPager.adapter = PagerAdapter(imageUrls, imgType)
            2 -> viewPager.adapter = VideoPagerAdapter(imageUrls)
        }
        // 设置起始位置
        viewPager.setCurrentItem(startPosition, false)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Timber.e("position = $position")
                mPosition = position
            }
        })

        // 点击关闭按钮
        binding.ivClose.setOnClickListener {
            finish()
        }

        // Saving is hidden only for plain images (type 1 with imgType 1); every video, and any
        // image with another imgType, shows the save button.
        if (type == 1 && imgType == 1) {
            binding.tvSave.visibility = View.GONE
        } else {
           binding.tvSave.visibility = View.VISIBLE
        }

        binding.tvSave.setOnClickListener {
            // Uses mPosition instead of the start position, so after swiping to page 3 the third
            // URL is the one saved.
            val url = imageUrls[mPosition]

            if (url.isNotEmpty()) {
                // Downloads run in lifecycleScope, so they are cancelled if the activity is
                // destroyed before they finish.
                lifecycleScope.launch {
                    when(type){
                        1 -> {
                            val imageDownloader = ImageDownloader(this@DialogueMessagePreviewActivity)
                            // The saved image always gets the fixed image-processing query
                            // appended, whatever imgType is; a null result from the downloader is
                            // reported as a failed save.
                            val imageUri = imageDownloader.downloadAndSaveImage(url + "?x-oss-process=image/watermark,image_aW1hZ2UvMTJGRkFGNjktQkVDNi00NEUzLUEyQTgtOEI2RDhDQjQ2MjAwLnBuZw==")
                            if (imageUri != null) {
                                Toaster.show("图片已保存到相册")
                            } else {
                                Toaster.show("保存失败")
                            }
                        }
                        2 -> {
                            val videoDownloader = VideoDownloader(this@DialogueMessagePreviewActivity)
                            val videoUri = videoDownloader.downloadAndSaveVideo(url)
                            if (videoUri != null) {
                                Toaster.show("视频已保存到相册")
                            } else {
                                Toaster.show("保存失败")
                            }
                        }
                    }
                }
            }
        }



    }



    // 自定义 PagerAdapter
    inner class PagerAdapter(private val models: List<String>, val imgType: Int = 1) :
        RecyclerView.Adapter<PagerAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val photoView: PhotoView = itemView.findViewById(R.id.photoView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_ai_photo, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // With imgType 2 and URL "a.jpg", the pager loads "a.jpg" with the fixed processing
            // query appended; with imgType 1 it loads "a.jpg" unchanged.
            val url = if (imgType == 1) {
                models[position]
            } else {
                models[position] + "?x-oss-process=image/watermark,image_aW1hZ2UvMTJGRkFGNjktQkVDNi00NEUzLUEyQTgtOEI2RDhDQjQ2MjAwLnBuZw=="
            }
            // If loading fails, Glide shows the ic_failed drawable instead of leaving the page
            // blank.
            Glide.with(holder.itemView.context).load(url).error(R.drawable.ic_failed).into(holder.photoView)
        }

        override fun getItemCount(): Int = models.size
    }

    inner class VideoPagerAdapter(private val models: List<String>) :
        RecyclerView.Adapter<VideoPagerAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val videoView: VideoView = itemView.findViewById(R.id.videoView)
            val playImageView: ImageView = itemView.findViewById(R.id.iv_play)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_ai_video, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each bind builds a new MediaController anchored to that page's VideoView.
            val mediaController = MediaController(this@DialogueMessagePreviewActivity)
            mediaController.setAnchorView(holder.videoView)
            // The loading indicator stays up until the prepared listener below fires for this
            // video.
            showLoading()
            holder.videoView.setMediaController(mediaController)
            holder.videoView.setVideoURI(Uri.parse(models[position]))
            // Seeking to 1 ms and then pausing makes the VideoView draw the opening frame without
            // starting playback.
            holder.videoView.setOnPreparedListener {
                hideLoading()
                // 跳转到 1 毫秒处
                holder.videoView.seekTo(1)

                // 确保视频不会自动播放
                holder.videoView.pause()
            }

            holder.playImageView.setOnClickListener {
                holder.videoView.start()
            }
            // The play icon is hidden right after its listener is set, so playback is started from
            // the MediaController controls.
            holder.playImageView.visibility = View.GONE

        }


        override fun getItemCount(): Int = models.size
    }

    /**
     * Parses mediaUrls as a JSON array and returns its first element; for example
     * ["a.mp4","b.mp4"] gives "a.mp4", while an empty array gives "".
     */
    fun extractFirstMediaUrl(message: CreationListModel.WorkList): String {
        val gson = Gson()
        val mediaUrls = message.mediaUrls
        // The predicate drops spaces and control characters, so input made only of whitespace
        // returns "" without being parsed.
        if (mediaUrls.trim { it <= ' ' }.isEmpty()) {
            return ""
        }
        return try {
            val mediaArray = JsonParser.parseString(mediaUrls).asJsonArray
            if (mediaArray.size() > 0) {
                mediaArray[0].asString
            } else {
                ""
            }
        } catch (e: Exception) {
            // Malformed JSON, or a first element that is not a string, is logged and turned into
            // "" instead of being thrown.
            e.printStackTrace()
            ""
        }
    }

    @Throws(IOException::class)
    fun getVideoFrame(videoUrl: String, timeUs: Long): Bitmap? {
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            // 设置视频数据源
            val headers: HashMap<String?, String?>? = HashMap()
            retriever.setDataSource(videoUrl, headers)
            bitmap = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST)
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught, and then the result is null; other
            // exceptions reach the caller.
            e.printStackTrace()
        } finally {
            // The retriever is released on every path, including after an exception.
            retriever.release()
        }
        return bitmap
    }
}
