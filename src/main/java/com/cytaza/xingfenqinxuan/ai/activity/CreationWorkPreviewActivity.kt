/*
 * Shows a swipeable full-screen pager of creation works passed in through the intent, either as
 * zoomable images or as videos depending on an integer type, and lets the user save, share or
 * delete the work on the current page. onCreate reads the list, start index and type, then gives
 * the ViewPager2 one of the two inner adapters. A page callback keeps mPosition in step with the
 * visible page, and the save, delete and share buttons all read list[mPosition]. Every media
 * address comes from extractFirstMediaUrl. Deleting posts to the server and finishes with
 * RESULT_OK.
 */
package com.cytaza.xingfenqinxuan.ai.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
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
import com.cytaza.xingfenqinxuan.util.WxShareUtils
import java.io.IOException
import kotlinx.coroutines.launch
import timber.log.Timber

class CreationWorkPreviewActivity : BaseActivity<ActivityAiCreationWorkPagerBinding>() {

    /**
     * Index of the visible page. It is seeded from EXTRA_START_POSITION, updated by
     * onPageSelected, and read by the save, delete and share handlers.
     */
    private var mPosition:Int=0

    /**
     * Image pages. Each page loads the first media URL of its work into a PhotoView.
     */
    inner class PagerAdapter(private val models: List<CreationListModel.WorkList>) : RecyclerView.Adapter<PagerAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_ai_photo, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {


            // Appends the same fixed x-oss-process query string that the save handler uses, so the
            // image shown and the image saved are requested with identical parameters. An empty
            // URL or a failed load shows ic_failed.
            Glide.with(holder.photoView.context)
                .load(extractFirstMediaUrl(models[position])+"?x-oss-process=image/watermark,image_aW1hZ2UvMTJGRkFGNjktQkVDNi00NEUzLUEyQTgtOEI2RDhDQjQ2MjAwLnBuZw==")
                .error(R.drawable.ic_failed)
                .into(holder.photoView)
        }

        override fun getItemCount(): Int {
            return models.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val photoView: PhotoView = itemView.findViewById(R.id.photoView)
        }
    }

    /**
     * Video pages. Each bind attaches a new MediaController anchored to that page's VideoView, so
     * playback is driven from the controller.
     */
    inner class VideoPagerAdapter(private val models: List<CreationListModel.WorkList>) : RecyclerView.Adapter<VideoPagerAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_ai_video, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // 设置MediaController
            // 设置视频来源


            val mediaController = MediaController(this@CreationWorkPreviewActivity)
            mediaController.setAnchorView(holder.videoView)
            holder.videoView.setMediaController(mediaController)

            holder.videoView.setVideoURI(Uri.parse(extractFirstMediaUrl(models[position])))
            // Once prepared, the video seeks to 1 ms (VideoView.seekTo takes milliseconds) and
            // pauses. This renders an opening frame while leaving playback stopped until the user
            // starts it.
            holder.videoView.setOnPreparedListener {
                holder.videoView.seekTo(1)
                holder.videoView.pause()
            }
            // The play icon gets a start listener but is hidden right after, so playback is
            // started only through the MediaController.
            holder.playImageView.setOnClickListener {
                holder.videoView.start()
            }
            holder.playImageView.visibility=View.GONE

        }

        override fun getItemCount(): Int {
            return models.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val videoView: VideoView = itemView.findViewById(R.id.videoView)
            val playImageView: ImageView = itemView.findViewById(R.id.iv_play)
        }
    }



    // 删除记录
    private fun delete(id: Int) {
        // scopeNetLife ties the request to this activity's lifecycle. The toast, result and finish
        // run only after await returns.
        scopeNetLife {
            Post<String>("xcx/ai/chat/batchDeleteSession") {
                // The endpoint takes a batch of ids. A one-element array deletes just this work's
                // session.
                json("sessionIds" to arrayOf(id))
            }.await()
            Toaster.show("删除成功")
            val intent = Intent()
            setResult(RESULT_OK, intent)
            finish()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar
            .with(this)
            .transparentStatusBar() //透明状态栏，不写默认透明色
            .navigationBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()

        // The status bar is made transparent above, so the title bar gets a top margin equal to
        // the status bar height to sit below it.
        val params =   binding.layTitle.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)


        // The caller must put a serializable ArrayList of WorkList under EXTRA_IMAGE_URLS. The
        // cast fails if the extra is missing or of another type.
        val list = intent.getSerializableExtra(EXTRA_IMAGE_URLS) as ArrayList<CreationListModel.WorkList>

        mPosition = intent.getIntExtra(EXTRA_START_POSITION, 0)
        // The type defaults to 1 (images). A value of 2 selects videos, and any other value leaves
        // the pager with no adapter.
        val type = intent.getIntExtra(EXTRA_TYPE, 1)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)

        when(type){
            1 -> {
                viewPager.adapter = PagerAdapter(list)
            }
            2 -> {
                viewPager.adapter = VideoPagerAdapter(list)
            }
        }

        // Jumps to the start page without a smooth scroll. mPosition already holds this index, so
        // the handlers are correct even before the first onPageSelected.
        viewPager.setCurrentItem(mPosition,false)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Timber.e("position = $position")
                mPosition=position
            }
        })
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvSave.setOnClickListener {

            // With an empty URL nothing is saved and no toast is shown.
            val url = extractFirstMediaUrl(list[mPosition])
            if (url.isNotEmpty()){
                lifecycleScope.launch {
                    when(type){
                        1 -> {
                            // The image is saved with the watermark query string appended,
                            // matching the preview. A null Uri from the downloader is reported as
                            // a failed save.
                            val uri = ImageDownloader(this@CreationWorkPreviewActivity).downloadAndSaveImage(url + "?x-oss-process=image/watermark,image_aW1hZ2UvMTJGRkFGNjktQkVDNi00NEUzLUEyQTgtOEI2RDhDQjQ2MjAwLnBuZw==")

                            if (uri != null) {
                                Toaster.show("图片已保存到相册")
                            } else {
                                Toaster.show("保存失败")
                            }
                        }
                        2 -> {
                            // Videos are saved from the bare URL, with no query string.
                            val uri = VideoDownloader(this@CreationWorkPreviewActivity).downloadAndSaveVideo(url)

                            if (uri != null) {
                                Toaster.show("视频已保存到相册")
                            } else {
                                Toaster.show("保存失败")
                            }
                        }
                    }

                }
            }

        }


        // Deletes by the current work's sessionId, not by its page index.
        binding.tvDelete.setOnClickListener {
            delete(
                list[mPosition].sessionId
            )
        }

        binding.tvShare.setOnClickListener {
            val url = extractFirstMediaUrl(list[mPosition])
            // Runs on a plain thread because Glide's submit().get() and MediaMetadataRetriever
            // block while fetching over the network. Any exception in either branch is only
            // printed.
            Thread {
                try {
                    if (type==1){
                        val source = Glide.with(this@CreationWorkPreviewActivity)
                            .asBitmap()
                            .load(
                                url
                            )
                            .submit()
                            .get()
                        // The shared image is the plain URL without the query string, scaled to
                        // 150×150 with filtering before being handed to WxShareUtils.
                        val bitmap = Bitmap.createScaledBitmap(source, 150, 150, true)
                        WxShareUtils.getInstance().ShareToWx(
                            this@CreationWorkPreviewActivity,
                            bitmap,
                            0
                        )
                    }else{
                        // Any type other than 1 takes the video path. The thumbnail is the frame
                        // closest to 0 µs, and if no frame is obtained the ic_failed drawable is
                        // sent instead.
                        val videoFrame = getVideoFrame(url,0)
                        if (videoFrame != null) {
                            WxShareUtils.getInstance().shareVideo(
                                this@CreationWorkPreviewActivity,
                                url,
                                "",
                                "",
                                videoFrame
                            )
                        }else{
                            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_failed)
                            WxShareUtils.getInstance().shareVideo(
                                this@CreationWorkPreviewActivity,
                                url,
                                "",
                                "",
                                bitmap
                            )
                        }
                    }

                } catch (e: Exception) {

                    e.printStackTrace()
                }
            }.start()


        }
    }

    /**
     * Returns the first entry of the work's mediaUrls JSON array, or "" if no entry can be read.
     * For example, "[\"a.mp4\",\"b.mp4\"]" gives "a.mp4". Null, blank, "[]", non-array JSON and a
     * first element that is not a string all yield "".
     */
    fun extractFirstMediaUrl(message: CreationListModel.WorkList): String {
        val gson = Gson()
        val mediaUrlsStr = message.mediaUrls

        // 检查 mediaUrlsStr 是否为空或包含仅空白
        return if (mediaUrlsStr.isNullOrBlank()) {
            ""
        } else {
            // A parse failure, non-array JSON or a non-primitive first element throws inside this
            // block. The catch turns that into "" after printing the stack trace.
            try {
                // 将 mediaUrls 字符串解析为数组
                val mediaUrlsArray = JsonParser.parseString(mediaUrlsStr).asJsonArray
                // 获取第一个元素
                if (mediaUrlsArray.size() > 0) {
                    mediaUrlsArray[0].asString
                } else {
                    ""
                }
            } catch (e: Exception) {
                // 捕获异常并处理
                e.printStackTrace()
                ""
            }
        }
    }




    @Throws(IOException::class)
    fun getVideoFrame(videoUrl: String, timeUs: Long): Bitmap? {
        // Reads one frame from a remote video using MediaMetadataRetriever. It returns null if the
        // source is rejected with IllegalArgumentException or no frame is found. Other runtime
        // exceptions propagate to the caller.
        val retriever = MediaMetadataRetriever()
        return try {
            // The empty HashMap means the request is sent with no extra headers.
            retriever.setDataSource(videoUrl, HashMap())
            // 获取指定时间（单位为微秒）最接近的一帧
            retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        } finally {
            // The retriever is released on every path, including the null and exception paths.
            retriever.release()
        }
    }


    /**
     * Intent keys shared with callers: the serializable work list, the starting page index
     * (default 0) and the display type (default 1).
     */
    companion object {
        const val EXTRA_IMAGE_URLS = "extra_image_urls"
        const val EXTRA_START_POSITION = "extra_start_position"
        const val EXTRA_TYPE = "extra_type"
    }
}
