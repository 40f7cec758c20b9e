/*
 * Builds an AI video-generation request from a prompt, a server-supplied model, a ratio, a
 * clarity, a length and optional images. Picking a model decodes its ratios, sets which image
 * pickers are visible and fetches its spec list into a FilterCoordinator that fills the clarity
 * and seconds grids. The helper binders and click blocks receive this fragment and work on its
 * internal fields. Submitting runs one chain in order: validation, image upload if any, content
 * check, session creation, message send. The chain ends by posting a sticky EventBus intent with
 * the session id and finishing the activity.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.ai.AiModelPopupWindow
import com.cytaza.xingfenqinxuan.ai.FilterCoordinator
import com.cytaza.xingfenqinxuan.ai.model.AiCreationTaskModel
import com.cytaza.xingfenqinxuan.ai.model.DialogueModel
import com.cytaza.xingfenqinxuan.ai.model.ModelListModel
import com.cytaza.xingfenqinxuan.ai.model.SpecListModel
import com.cytaza.xingfenqinxuan.ai.util.imgUrlSub
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.net.Api
import com.cytaza.xingfenqinxuan.databinding.FragmentAiCreationVideoBinding
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting
import com.zhongjh.common.entity.LocalFile
import com.zhongjh.common.entity.MultiMedia
import com.zhongjh.common.entity.SaveStrategy
import com.zhongjh.common.enums.MimeType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * content is a prompt put into the description box when the view is created; the default empty
 * string leaves the box untouched.
 */
class CreationVideoFragment(val content: String = "") :
    BaseFragment<FragmentAiCreationVideoBinding>() {

    /**
     * Filled once from the model list request; AiModelPopupWindow offers these entries when
     * switching models.
     */
    private val modelList = mutableListOf<ModelListModel>()

    /**
     * Stays null until the model list arrives with at least one entry; the model button does
     * nothing while it is null.
     */
    internal var currentModel: ModelListModel? = null

    /**
     * An empty string here, and in currentClarity, means not yet chosen, and the submit check
     * rejects it.
     */
    internal var currentRatio = ""

    internal var currentClarity = ""

    /**
     * Zero means no length chosen; the submit check tests for exactly 0.
     */
    internal var currentSeconds: Int = 0

    /**
     * Starts with no specs and is replaced after each spec list request for the current model.
     */
    internal var coordinator = FilterCoordinator(emptyList(), true)

    /**
     * Local picks for the first frame, end frame and photo list; each is cleared when the model
     * changes.
     */
    internal var firstList = mutableListOf<LocalFile>()

    internal var endList = mutableListOf<LocalFile>()

    internal var photoList = mutableListOf<LocalFile>()

    /**
     * Uploaded addresses, each passed through imgUrlSub; both are reset to empty before every
     * submit attempt.
     */
    internal var firstUrl = ""
    internal var endUrl = ""
    internal var photoUrls = mutableListOf<String>()

    /**
     * Built in onViewCreated; the picker click handlers dereference it with !!, so they rely on
     * that setup having run.
     */
    var mGlobalSetting: GlobalSetting? = null

    /**
     * Request codes match the pickers opened in onClick: 10001 photos, 10002 first frame, 10003
     * end frame.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != android.app.Activity.RESULT_OK) {
            // 取消或者失败不做任何处理
            return
        }
        // 获取多媒体处理的结果
        if (data == null) return
        // A null or empty result is ignored, so nothing changes.
        val result = MultiMediaSetting.obtainLocalFileResult(data)
        Timber.e("result = $result")
        if (!result.isNullOrEmpty()) {
            when (requestCode) {
                10002 -> {
                    // Only element 0 is shown as the thumbnail, which is why the picker for this
                    // slot allows one image.
                    firstList.addAll(result)
                    Glide.with(requireContext()).load(firstList[0].uri)
                        .transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(8)))
                        .into(binding.ivFirst)
                    binding.layFirstAdded.visibility = View.VISIBLE
                    // Disabling the add area stops a second pick until the delete icon re-enables
                    // it.
                    binding.layVideoAddFirst.isEnabled = false
                }

                10003 -> {
                    endList.addAll(result)
                    Glide.with(requireContext()).load(endList[0].uri)
                        .transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(8)))
                        .into(binding.ivEnd)
                    binding.layEndAdded.visibility = View.VISIBLE
                    binding.layVideoAddEnd.isEnabled = false
                }

                10001 -> {
                    photoList.addAll(result)
                    // photoList只能添加9张图片
                    if (photoList.size >= 9) {
                        binding.layPhotoAdd.visibility = View.GONE
                    }
                    // The adapter is set up again each time and given photoList as its models, so
                    // the list shows every photo picked so far.
                    initPhotoAdapter()
                }
            }
        }
    }

    private fun initPhotoAdapter() {
        // Both LocalFile and MultiMedia items use the same photo layout; the delete icon's handler
        // gets the adapter as well as the fragment.
        binding.rvPhotoAdd.linear(RecyclerView.HORIZONTAL).setup {
            addType<LocalFile>(R.layout.item_ai_creation_photo)
            addType<MultiMedia>(R.layout.item_ai_creation_photo)
            onBind(PhotoBind(this@CreationVideoFragment))
            onClick(R.id.iv_delete, block = PhotoRemove(this@CreationVideoFragment, this))
        }.models = photoList

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 相册的配置
        val albumSetting = AlbumSetting(false)
            .mimeTypeSet(MimeType.ofImage()) //只展示图片
            .countable(true) //有序选择图片 123456...
            .originalEnable(true) //使用原图
            .maxOriginalSize(10) //最大原图size,仅当originalEnable为true的时候才有效
        // 选择图片的相关设置
        mGlobalSetting = MultiMediaSetting.from(this)
            .choose(MimeType.ofImage())
        // The album settings built above are attached here, before any picker can be opened.
        mGlobalSetting!!.albumSetting(albumSetting) // 这里加入相册的配置
        mGlobalSetting!!.isImageEdit(false)

        if (content.isNotEmpty()) {
            binding.etVideoDesc.setText(content)
        }

        // The list request suspends before it assigns models, so the ratio, clarity and seconds
        // grids set up next are ready when data arrives.
        getModelList()
        initRatioAdapter()
        initClarityAdapter()
        initSecondsAdapter()
        onClick()
    }


    private fun getModelList() {
        scopeNetLife {
            // The reply is appended, not replaced, so this is meant to run once per view.
            val list = Post<List<ModelListModel>>("xcx/ai/model/list", block = ModelListRequestBlock).await()
            modelList.addAll(list)
            // The first entry becomes the default model; an empty reply leaves currentModel null
            // and the screen unfilled.
            if (modelList.isNotEmpty()) {
                currentModel = modelList[0]
                updateModelInfo()
            }
        }
    }

    /**
     * Shows the model, loads its ratios, resets the frame slots, sets visibility by videoGenType,
     * and then requests the spec list.
     */
    private fun updateModelInfo() {
        binding.tvModel.text = currentModel?.modelName
        Glide.with(this).load(currentModel?.modelIcon).into(binding.ivModel)
        // ratio List<String>，使用Json serialization将json字符串解析为List<String>
        val ratioList = currentModel?.ratio ?: ""
        // The ratio field holds a JSON array string, for example ["16:9","9:16"]. An empty or
        // absent value becomes "" and gives no ratios.
        val ratio: List<String> = if (ratioList.isBlank()) emptyList() else Json.decodeFromString<List<String>>(ratioList)
        // The grid gets a fresh list, but currentRatio is not touched here; the model switch
        // handler clears it before calling this.
        binding.rvRatio.models = ratio

        // Hiding the thumbnails and re-enabling the add areas matches the cleared lists, since a
        // model switch empties them first.
        binding.layEndAdded.visibility = View.GONE
        binding.layFirstAdded.visibility = View.GONE
        binding.layVideoAddFirst.isEnabled = true
        binding.layVideoAddEnd.isEnabled = true

        // Type 1 uses the photo list, type 2 a first frame only, type 3 both frames; any other
        // value leaves visibility as it was.
        when (currentModel?.videoGenType) {
            1 -> {
                binding.layVideoAddFirst.visibility = View.GONE
                binding.layVideoAddEnd.visibility = View.GONE
                binding.layPhotoAdd.visibility = View.VISIBLE
                binding.rvPhotoAdd.visibility = View.VISIBLE
            }

            2 -> {
                binding.layVideoAddFirst.visibility = View.VISIBLE
                binding.layVideoAddEnd.visibility = View.GONE
                binding.layPhotoAdd.visibility = View.GONE
                binding.rvPhotoAdd.visibility = View.GONE
            }

            3 -> {
                binding.layVideoAddFirst.visibility = View.VISIBLE
                binding.layVideoAddEnd.visibility = View.VISIBLE
                binding.layPhotoAdd.visibility = View.GONE
                binding.rvPhotoAdd.visibility = View.GONE
            }
        }

        // Clarity and length options depend on the chosen model, so they are fetched after the
        // model is set.
        getModelInfo()
    }


    private fun getModelInfo() {
        scopeNetLife {
            val specList = Post<List<SpecListModel>>("xcx/ai/model/specList", block = ModelInfoSpecListBlock(this@CreationVideoFragment)).await()
            // The new coordinator replaces the old one, so any filter state from the earlier model
            // is dropped.
            coordinator = FilterCoordinator(specList, true)
            Timber.e("clarity = ${coordinator.resolutionOptions}")
            Timber.e("seconds = ${coordinator.unitValueOptions}")
            // The clarity grid holds strings and the seconds grid holds ints, matching the item
            // types registered in their setup methods.
            binding.rvClarity.models = coordinator.resolutionOptions
            binding.rvSeconds.models = coordinator.unitValueOptions
        }
    }

    /**
     * The clarity and seconds grids are four-column grids with 8 dp vertical spacing; their
     * selection handlers receive this fragment and the adapter.
     */
    private fun initClarityAdapter() {
        binding.rvClarity.grid(4).dividerSpace(ScreenUtils.dip2px(8), DividerOrientation.VERTICAL)
            .setup {
                addType<String>(R.layout.item_ai_creation_spec)
                onBind(ClarityBind(this@CreationVideoFragment))
                onClick(R.id.item, block = ClarityClick(this@CreationVideoFragment, this))
            }
    }

    private fun initSecondsAdapter() {
        binding.rvSeconds.grid(4).dividerSpace(ScreenUtils.dip2px(8), DividerOrientation.VERTICAL)
            .setup {
                addType<Int>(R.layout.item_ai_creation_spec)
                onBind(SecondsOnBind(this@CreationVideoFragment))
                onClick(R.id.item, block = SecondsOnClick(this@CreationVideoFragment, this))
            }
    }


    /**
     * A price is shown only when the current filters narrow the specs to exactly one credit cost.
     * For example, [12.0] shows "12" and [10.0, 20.0] shows "0". toInt truncates, so 12.7 shows
     * "12".
     */
    fun updatePoints() {
        Timber.e("updatePoints = ${coordinator.getMatchingCreditCosts()}  id = ${coordinator.getMatchingIds()}")
        if (coordinator.getMatchingCreditCosts().size == 1) {
            binding.tvCreationPoints.text = coordinator.getMatchingCreditCosts()[0].toInt().toString()
        } else {
            binding.tvCreationPoints.text = "0"
        }
    }

    private fun safeContentCheck() {
        scopeNetLife {
            // The reply body is not used; success goes on to startCreation, and a thrown error
            // goes to the catch below.
            Post<String?>("xcx/ai/content/check", block = SafeContentPostBody(this@CreationVideoFragment)).await()
            startCreation()
        }.catch {
            // Each step in the submit chain hides the loading shown by the submit click before
            // reporting an error.
            hideLoading()
            handleError(it)
        }
    }

    private fun startCreation() {
        scopeNetLife {
            // The session id from this reply is what sendMessage sends to and puts in the
            // broadcast intent.
            val dialogue = Post<DialogueModel>("xcx/ai/chat/createSession", block = DialogueModelBlock(this@CreationVideoFragment)).await()
            sendMessage(dialogue.id)


        }.catch {
            hideLoading()
            handleError(it)
        }
    }

    private fun sendMessage(id: Int) {
        scopeNetLife {
            Post<AiCreationTaskModel>("xcx/ai/chat/sendMessage", block = TaskModelBlock(id, this@CreationVideoFragment)).await()
            // Loading is hidden only after the message request succeeds, and before the broadcast
            // and finish.
            hideLoading()
            // 发送eventbus
            EventBus.getDefault().postSticky(
                Intent().apply {
                    // A sticky post keeps the intent in EventBus, so a subscriber that registers
                    // after this screen closes still receives it.
                    action = "AI_CREATE_DIALOGUE"
                    putExtra("dialogueId", id)
                }
            )

            activity?.finish()

        }.catch {
            hideLoading()
            handleError(it)
        }
    }

    /**
     * Uploads every picked image in order and then starts the content check. It stops early if the
     * photo list is too large.
     */
    private fun uploadImage() {
        // Only photoList counts toward the limit; the first and end frames are not added.
        // Unopenable URIs count as 0.
        var total = 0L
        photoList.forEach {
            if (it.uri != null) {
                total += getFileSize(it.uri!!)
            }
        }
        Timber.e("total size = $total")
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes; for example, three 4 MB photos total
        // 12 MB and are rejected.
        if (total > 10 * 1024 * 1024) {
            hideLoading()
            Toaster.show("图片大小不能超过10M")
            return
        }


        // first、end、photos 按顺序上传
        scopeNetLife {
            // The photo URLs are rebuilt on every attempt so that a retry does not send
            // duplicates.
            photoUrls.clear()
            // 上传 first
            if (firstList.isNotEmpty()) {
                // Each await finishes before the next upload starts, so uploads run one at a time:
                // first frame, end frame, then photos.
                val res = Post<String>(Api.UPLOAD_HOST + "oss/upload", block = UploadUrlBlock1(this@CreationVideoFragment)).await()
                firstUrl = imgUrlSub(res)
            }
            // 上传 end
            if (endList.isNotEmpty()) {
                val res = Post<String>(Api.UPLOAD_HOST + "oss/upload", block = UploadUrlBlock2(this@CreationVideoFragment)).await()
                endUrl = imgUrlSub(res)
            }
            // 上传 photos
            photoList.forEach {
                // photoUrls keeps the photos' order because each URL is added right after its own
                // upload.
                val res = Post<String>(Api.UPLOAD_HOST + "oss/upload", block = UploadUrlBlock(it)).await()
                Timber.e("url = $res")
                photoUrls.add(imgUrlSub(res))
                // photos 全部上传完毕
                if (photoUrls.size == photoList.size) {
                    // This holds only after the last photo, so the log runs once per batch.
                    Timber.e("上传完成 ${photoUrls[0]}")
                }
            }

            Timber.e("firstUrl = $firstUrl  endUrl = $endUrl")

            // The content check runs only after every upload has succeeded; its own failures go to
            // its own catch, not the one below.
            safeContentCheck()


        }.catch {
            // Any upload failure stops the chain with a generic toast instead of handleError.
            hideLoading()
            Toaster.show("图片上传失败")
        }


    }

    /**
     * Wires the three image pickers, the two frame delete icons, the model switcher and the submit
     * button.
     */
    private fun onClick() {
        binding.layVideoAddFirst.setOnClickListener {
            Timber.e("layVideoAddFirst")
            // The first and end pickers allow one image; this maps to the single-thumbnail display
            // in onActivityResult.
            mGlobalSetting!!.allStrategy(
                SaveStrategy(
                    true,
                    AppUtils.getAppPackageName() + ".fileProvider",
                    "aabb"
                )
            ) // 保存策略
                .imageEngine(Glide4Engine()) // 配置引擎，这里面使用的是图片引擎Glide
                .maxSelectablePerMediaType(null, 1, 0, 0, 0, 0, 0) // 最大选择数量
                .forResult(10002) // 结果在 onActivityResult 方法中接收
        }
        binding.layVideoAddEnd.setOnClickListener {
            mGlobalSetting!!.allStrategy(
                SaveStrategy(
                    true,
                    AppUtils.getAppPackageName() + ".fileProvider",
                    "aabb"
                )
            )
                .imageEngine(Glide4Engine())
                .maxSelectablePerMediaType(null, 1, 0, 0, 0, 0, 0)
                .forResult(10003)
        }
        // The photo picker allows 9 in all and passes the current count, so the picker can limit a
        // new pick to the remaining slots.
        binding.layPhotoAdd.setOnClickListener {
            mGlobalSetting!!.allStrategy(
                SaveStrategy(
                    true,
                    AppUtils.getAppPackageName() + ".fileProvider",
                    "aabb"
                )
            )
                .imageEngine(Glide4Engine())
                .maxSelectablePerMediaType(null, 9, 0, 0, 0, 0, 0)
                .alreadyCount(photoList.size, 0, 0)
                .forResult(10001)

        }

        // Deleting a frame empties its list, hides its thumbnail and re-enables its add area,
        // which reverses what the picker result did.
        binding.ivFirstDelete.setOnClickListener {
            firstList.clear()
            binding.layFirstAdded.visibility = View.GONE
            binding.layVideoAddFirst.isEnabled = true
        }

        binding.ivEndDelete.setOnClickListener {
            endList.clear()
            binding.layEndAdded.visibility = View.GONE
            binding.layVideoAddEnd.isEnabled = true
        }

        binding.layModel.setOnClickListener {
            if (currentModel == null) return@setOnClickListener
            AiModelPopupWindow(
                requireContext(),
                modelList, currentModel!!
            ) {
                // A new model makes every earlier choice invalid, so ratio, clarity, seconds and
                // all images are reset before the new model loads.
                currentModel = it
                currentSeconds = 0
                currentRatio = ""
                currentClarity = ""
                firstList.clear()
                endList.clear()
                photoList.clear()
                initPhotoAdapter()
                // Resetting the old coordinator and refreshing the points clears the shown price
                // at once, before the new spec list replaces the coordinator.
                coordinator.reset()
                updatePoints()
                updateModelInfo()
            }.showAsDropDown(binding.layModel, -resources.getDimensionPixelSize(R.dimen.dp_24), 0)
        }

        // The checks run in a fixed order and only the first failing one shows a toast: prompt,
        // ratio, clarity, length, frame pairing.
        binding.layCreation.setOnClickListener {
            if (binding.etVideoDesc.text.toString().trim().isEmpty()) {
                Toaster.show("请输入创作构思")
                return@setOnClickListener
            }
            if (currentRatio.isEmpty()) {
                Toaster.show("请选择生成视频的比例")
                return@setOnClickListener
            }
            if (currentClarity.isEmpty()) {
                Toaster.show("请选择生成视频的清晰度")
                return@setOnClickListener
            }
            if (currentSeconds == 0) {
                Toaster.show("请选择生成视频的长度")
                return@setOnClickListener
            }
            // For type 3 models, exactly one frame is rejected; no frames or both frames pass.
            if (currentModel?.videoGenType == 3 && ((firstList.isEmpty() && endList.isNotEmpty()) || (firstList.isNotEmpty() && endList.isEmpty()))) {
                Toaster.show("必须同时上传首尾帧")
                return@setOnClickListener
            }
            // Loading starts only after validation passes; every later end point of the chain
            // hides it again.
            showLoading()
            // URLs of an earlier attempt must not reach this request.
            firstUrl = ""
            endUrl = ""
            photoUrls.clear()
            // With no images at all the upload step is skipped and the chain starts at the content
            // check.
            if (photoList.isEmpty() && firstList.isEmpty() && endList.isEmpty()) {
                // 如果没有上传图片，直接走创作流程
                safeContentCheck()
            } else {
                // 先上传图片
                uploadImage()
            }


        }


    }

    /**
     * Ratio options come from the current model's ratio JSON; the bind and click blocks receive
     * this fragment so they can work on currentRatio.
     */
    private fun initRatioAdapter() {
        binding.rvRatio.grid(4).dividerSpace(ScreenUtils.dip2px(8), DividerOrientation.VERTICAL)
            .setup {
                addType<String>(R.layout.item_ai_creation_spec)
                onBind(RatioOnBind(this@CreationVideoFragment))
                onClick(R.id.item, block = RatioOnClick(this@CreationVideoFragment, this))
            }
    }


    /**
     * The size is the file descriptor's length. An unopenable URI counts as 0.
     */
    fun getFileSize(uri: Uri): Long {
        // use closes the descriptor after its length is read; a null descriptor gives 0L.
        return requireContext().contentResolver.openAssetFileDescriptor(uri, "r")?.use {
            it.length // 文件字节数
        } ?: 0L
    }


}
