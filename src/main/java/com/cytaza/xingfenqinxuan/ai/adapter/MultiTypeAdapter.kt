/*
 * Renders a chat-style dialogue list in a RecyclerView, choosing one of four row layouts for each
 * message from its dataType() value. User rows show text plus a horizontal strip of images whose
 * URLs are read from a JSON string. AI rows show plain text, a capped column of generated images,
 * or a single video thumbnail, with a status title chosen by taskStatus. Every image or thumbnail
 * tap goes through openPhotoPreview, which starts the preview activity with the URL list and the
 * start index.
 */
package com.cytaza.xingfenqinxuan.ai.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.ai.activity.DialogueMessagePreviewActivity
import com.cytaza.xingfenqinxuan.ai.model.DialogueInfoModel
import com.cytaza.xingfenqinxuan.databinding.ItemAiTypeAiPhotoBinding
import com.cytaza.xingfenqinxuan.databinding.ItemAiTypeAiTextBinding
import com.cytaza.xingfenqinxuan.databinding.ItemAiTypeAiVideoBinding
import com.cytaza.xingfenqinxuan.databinding.ItemAiTypeUserBinding
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import org.json.JSONObject

class MultiTypeAdapter(
    private val items: List<DialogueInfoModel>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same dataType() value drives both holder creation and the dispatch in onBindViewHolder,
     * which is why the casts there match the holder that was created.
     */
    override fun getItemViewType(position: Int): Int = items[position].dataType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the user, photo and video codes gets the text layout, and
        // TYPE_AI_TEXT is one of those.
        return when (viewType) {
            TYPE_USER_MESSAGE -> UserMessageViewHolder(
                ItemAiTypeUserBinding.inflate(inflater, parent, false)
            )

            TYPE_AI_PHOTO -> AiPhotoViewHolder(
                ItemAiTypeAiPhotoBinding.inflate(inflater, parent, false)
            )

            TYPE_AI_VIDEO -> AiVideoViewHolder(
                ItemAiTypeAiVideoBinding.inflate(inflater, parent, false)
            )

            else -> AiTextHolder(ItemAiTypeAiTextBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item.dataType()) {
            TYPE_USER_MESSAGE -> (holder as UserMessageViewHolder).bind(item)
            TYPE_AI_TEXT -> (holder as AiTextHolder).bind(item)
            TYPE_AI_PHOTO -> (holder as AiPhotoViewHolder).bind(item)
            TYPE_AI_VIDEO -> (holder as AiVideoViewHolder).bind(item)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class UserMessageViewHolder(private val binding: ItemAiTypeUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DialogueInfoModel) = with(binding) {
            tvText.text = item.content


            // A blank or malformed JSON string yields an empty list, which hides the strip.
            val imageUrls = extractUrlsFromJson(item.inputImageUrls)

            if (imageUrls.isEmpty()) {
                rvHorizontal.visibility = View.GONE
            } else {
                rvHorizontal.visibility = View.VISIBLE

                // A new adapter is built on every bind, so a recycled row never keeps the previous
                // message's images. clickIndex is the tapped position in imageUrls and opens the
                // preview as media type 1.
                val adapter = AiImageAdapter(imageUrls, true) { clickIndex ->
                    openPhotoPreview(imageUrls, clickIndex, 1)
                }

                // 配置 RecyclerView (水平滚动)
                rvHorizontal.apply {
                    layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    this.adapter = adapter
                    isNestedScrollingEnabled = true
                }
            }
        }
    }

    inner class AiTextHolder(private val binding: ItemAiTypeAiTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DialogueInfoModel) = with(binding) {
            tvText.text = item.content
        }
    }

    inner class AiPhotoViewHolder(private val binding: ItemAiTypeAiPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DialogueInfoModel) = with(binding) {
            // Status 2 shows the finished title and status 3 the failure title, and both hide the
            // loading layout. Any other value, including unknown ones, is shown as still
            // generating.
            when (item.taskStatus) {
                2 -> {
                    tvTitle.text = "生成图片"
                    layLoading.visibility = View.GONE
                }

                3 -> {
                    tvTitle.text = "图片生成失败"
                    layLoading.visibility = View.GONE
                }

                else -> {
                    tvTitle.text = "正在生成图片"
                    layLoading.visibility = View.VISIBLE
                }
            }


            // At most nine URLs are shown. Each click handler passes this capped list, so preview
            // indexes stay aligned with the views on screen.
            val imageUrls = item.mediaUrls.take(9)
            // Holders are recycled, so without this clear the images from an earlier item would
            // stay above the new ones.
            llImageContainer.removeAllViews()
            imageUrls.forEachIndexed { index, url ->
                val imageView = ImageView(binding.root.context).apply {
                    // Each image is a fixed 180 by 240 dp tile with an 8 dp top gap, converted to
                    // pixels for the screen density.
                    layoutParams = LinearLayout.LayoutParams(
                        ScreenUtils.dip2px(180),
                        ScreenUtils.dip2px(240)
                    ).apply {
                        setMargins(0, ScreenUtils.dip2px(8), 0, 0)
                    }
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // Inside apply, context resolves to the new ImageView's own context. A fixed
                    // image-processing query is appended to every URL before it is loaded.
                    Glide.with(context)
                        .load(
                            url +
                                    "?x-oss-process=image/watermark,image_aW1hZ2UvMTJGRkFGNjktQkVDNi00NEUzLUEyQTgtOEI2RDhDQjQ2MjAwLnBuZw=="
                        )
                        .transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(8)))
                        .into(this)
                    setOnClickListener {
                        // Passes imgType 2, while the user strip relies on the default of 1.
                        openPhotoPreview(imageUrls, index, 1, 2)
                    }
                }
                llImageContainer.addView(imageView)
            }
        }
    }

    inner class AiVideoViewHolder(private val binding: ItemAiTypeAiVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DialogueInfoModel) = with(binding) {
            // Uses the same status mapping as the photo row, except that failure also hides the
            // video container and the loading state keeps it visible.
            when (item.taskStatus) {
                2 -> {
                    tvTitle.text = "生成视频"
                    layLoading.visibility = View.GONE
                    llVideoContainer.visibility = View.VISIBLE
                }

                3 -> {
                    tvTitle.text = "视频生成失败"
                    layLoading.visibility = View.GONE
                    llVideoContainer.visibility = View.GONE
                }

                else -> {
                    tvTitle.text = "正在生成视频"
                    layLoading.visibility = View.VISIBLE
                    llVideoContainer.visibility = View.VISIBLE
                }
            }
            if (item.mediaUrls.isNotEmpty()) {
                // Only the first URL is loaded as the thumbnail, and the failure drawable shows
                // while it loads.
                Glide.with(context)
                    .load(item.mediaUrls[0])
                    .placeholder(R.drawable.ic_ai_video_failed)
                    .transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(8)))
                    .into(ivVideo)
                llVideoContainer.setOnClickListener {
                    // The preview receives the whole mediaUrls list, starting at index 0 with
                    // media type 2.
                    openPhotoPreview(item.mediaUrls, 0, 2)
                }
            } else {
                Glide.with(context)
                    .load(R.drawable.ic_ai_video_failed)
                    .placeholder(R.drawable.ic_ai_video_failed)
                    .transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(8)))
                    .into(ivVideo)
                // Clearing the listener stops a recycled row from opening the previous item's
                // video.
                llVideoContainer.setOnClickListener(null)
            }

        }
    }

    /**
     * Packs the URLs, start index, mediaType and imgType into the intent. mediaType is 1 for the
     * image lists and 2 for the video row. The list is copied because putStringArrayListExtra
     * takes an ArrayList.
     */
    private fun openPhotoPreview(
        imageUrls: List<String>,
        startPosition: Int,
        mediaType: Int,
        imgType: Int = 1
    ) {

        val intent = Intent(context, DialogueMessagePreviewActivity::class.java)
        intent.putStringArrayListExtra("extra_image_urls", ArrayList(imageUrls))
        intent.putExtra("extra_start_position", startPosition)
        intent.putExtra("extra_type", mediaType)
        intent.putExtra("extra_img_type", imgType)
        context.startActivity(intent)
    }

    /**
     * Collects URLs in a fixed order: the referenceImageUrls entries, then each contentItems
     * object's url, then firstFrameUrl and lastFrameUrl. Empty strings and missing keys are
     * skipped. For {"referenceImageUrls":["a",""],"contentItems":[{"url":"b"}],"lastFrameUrl":"c"}
     * the result is [a, b, c].
     */
    fun extractUrlsFromJson(jsonString: String): List<String> {
        val result = mutableListOf<String>()

        // An unparsable string is logged rather than thrown, and the method returns an empty list.
        try {
            val jsonObject = JSONObject(jsonString)
            jsonObject.optJSONArray("referenceImageUrls")?.let { array ->
                for (i in 0 until array.length()) {
                    array.optString(i)?.takeIf { it.isNotEmpty() }?.let { result.add(it) }
                }
            }


            jsonObject.optJSONArray("contentItems")?.let { array ->
                for (i in 0 until array.length()) {
                    array.optJSONObject(i)?.optString("url")?.takeIf { it.isNotEmpty() }
                        ?.let { result.add(it) }
                }
            }

            // optString returns an empty string for a missing key, so the emptiness check is what
            // skips absent frame URLs.
            jsonObject.optString("firstFrameUrl")?.takeIf { it.isNotEmpty() }?.let { result.add(it) }
            jsonObject.optString("lastFrameUrl")?.takeIf { it.isNotEmpty() }?.let { result.add(it) }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }
}
