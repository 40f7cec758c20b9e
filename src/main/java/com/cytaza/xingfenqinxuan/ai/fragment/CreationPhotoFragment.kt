/*
 * Lets the user start an AI image creation from a text prompt, a chosen model, an aspect ratio, a
 * clarity option and up to nine optional reference photos. On view creation it configures the
 * photo picker, loads the model list and builds the ratio and clarity grids. Choosing a model
 * reloads its ratios and its specs into a FilterCoordinator, which feeds the clarity options and
 * the points cost. Submitting runs a strict chain: upload the photos if there are any, then check
 * the content, then create a session, then send the message. Every stage waits for the previous
 * request to succeed, and any failure hides the loading state.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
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
import com.cytaza.xingfenqinxuan.ai.model.ModelInfoModel
import com.cytaza.xingfenqinxuan.ai.model.ModelListModel
import com.cytaza.xingfenqinxuan.ai.util.imgUrlSub
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.net.Api
import com.cytaza.xingfenqinxuan.databinding.FragmentAiCreationPhotoBinding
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
 * A non-empty content string is placed in the description box when the view is created.
 */
class CreationPhotoFragment(val content: String = "", ) :
    BaseFragment<FragmentAiCreationPhotoBinding>() {

    /**
     * The coordinator starts with an empty spec list and is replaced as a whole each time
     * getModelInfo returns. Code that reads it always sees the specs of the last model whose
     * request finished.
     */
    internal var coordinator = FilterCoordinator(emptyList(), false)

    /**
     * Stays null until the model list loads, and the model picker ignores taps while it is null.
     */
    internal var currentModel: ModelListModel?=null
    var mGlobalSetting: GlobalSetting? = null
    private var modelList = mutableListOf<ModelListModel>()

    /**
     * An empty string means nothing has been chosen yet, and submission stops with a toast while
     * it is empty. Choosing a model resets it to empty.
     */
    internal var currentRatio = ""      // 当前比例值
    internal var currentClarity = ""    // 当前清晰度值

    /**
     * Serves as the live model list of rvPhotoAdd and is cleared whenever a different model is
     * chosen.
     */
    internal var photoList = mutableListOf<LocalFile>()     //图片路径
    /**
     * Filled by uploadImage in the same order as photoList. Its size reaching photoList.size is
     * what triggers the content check.
     */
    internal var photoUrls = mutableListOf<String>()
    /**
     * Only handles a successful result for request 10001, the code the add-photo picker is
     * launched with. A null intent or a null or empty result leaves the photos unchanged.
     */
    @SuppressLint("RestrictedApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                if (data == null) {
                    return
                }
                val result = MultiMediaSetting.obtainLocalFileResult(data)
                if (result == null) {
                    return
                }
                result.let {
                    if (result.isNotEmpty()) {
                        Timber.e("result = ${result[0]}")
                        photoList.addAll(it)
                        // At nine photos the add button is hidden, which matches the picker's
                        // limit of nine images.
                        if(photoList.size >= 9 ){
                            binding.layPhotoAdd.visibility = View.GONE
                        }
                        // Rebinds the whole list, so newly picked photos appear after the ones
                        // already chosen.
                        initPhotoAdapter()
                    }
                }
            }
        }
    }

    private fun initPhotoAdapter() {
        // Each call installs a new adapter. LocalFile and MultiMedia items share one layout, and
        // photoList itself becomes the models.
        binding.rvPhotoAdd.linear().setup {
            addType<LocalFile>(R.layout.item_ai_creation_photo)
            addType<MultiMedia>(R.layout.item_ai_creation_photo)
            onBind(PhotoItemBind(this@CreationPhotoFragment))
            onClick(R.id.iv_delete, block = PhotoRemoveClick(this@CreationPhotoFragment, this))
        }.models = photoList
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化设置
        val albumSetting = AlbumSetting(false)
            .mimeTypeSet(MimeType.ofImage())
            .countable(true)
            .originalEnable(true)
            .maxOriginalSize(10)
        // Built once here and reused by the add-photo click, which is why that listener can use !!
        // safely after this point.
        mGlobalSetting = MultiMediaSetting.from(this)
            .choose(MimeType.ofImage())
        mGlobalSetting!!.albumSetting(albumSetting)
        mGlobalSetting!!.isImageEdit(false)

        if(content.isNotEmpty()){
            binding.etPhotoDesc.setText(content)
        }

        // The model list loads asynchronously, while both grid adapters are set up right away. By
        // the time updateModelInfo assigns models, the adapters already exist.
        getModelList()
        initRatioAdapter()
        initClarityAdapter()



        // Passes photoList.size as the already-chosen count, so the picker is told how many of the
        // nine are taken. For example, with 4 photos it reports 4.
        binding.layPhotoAdd.setOnClickListener {
            mGlobalSetting!!
                .allStrategy(
                    SaveStrategy(
                        true,
                        AppUtils.getAppPackageName() + ".fileProvider",
                        "aabb"
                    )
                )
                .imageEngine(Glide4Engine())
                .maxSelectablePerMediaType(null,9,0,0,0,0,0)
                .alreadyCount(photoList.size,0,0) // 已经选择了多少张
                .forResult(10001)
        }

        // Switching models discards the ratio, clarity and photos. Those choices belong to the
        // previous model.
        binding.layModel.setOnClickListener {
            val model = currentModel?:return@setOnClickListener
            val popup = AiModelPopupWindow(requireContext(), modelList, model) {
                currentModel = it
                currentRatio = ""
                currentClarity = ""
                photoList.clear()
                binding.layPhotoAdd.visibility = View.VISIBLE
                initPhotoAdapter()
                updateModelInfo()
            }

            // 显示在按钮下方
            popup.showAsDropDown(binding.layModel,  -resources.getDimensionPixelSize(R.dimen.dp_24), 0)

        }

        // Checks run in order: prompt, then ratio, then clarity. Only the first failing check
        // shows a toast. Reference photos are optional.
        binding.layCreation.setOnClickListener {
            if(binding.etPhotoDesc.text.toString().trim().isEmpty()){
                Toaster.show("请输入创作构思")
                return@setOnClickListener
            }
            if (currentRatio.isEmpty()) {
                Toaster.show("请选择生成图片的比例")
                return@setOnClickListener
            }
            if (currentClarity.isEmpty()) {
                Toaster.show("请选择生成图片的清晰度")
                return@setOnClickListener
            }
            // 正式开始创作
            showLoading()
            // With photos, the content check starts only after every upload finishes. Without
            // photos, it starts at once.
            if(photoList.isNotEmpty()){
                uploadImage()
            }else{
                safeContentCheck()
            }

        }
    }

    private fun initRatioAdapter() {
        // Four columns with 8dp spacing. The rows are filled later from the current model's ratio
        // list.
        binding.rvRatio.grid(4)
            .dividerSpace(ScreenUtils.dip2px(8), DividerOrientation.VERTICAL)
            .setup {
            addType<String>(R.layout.item_ai_creation_spec)
            onBind(RatioAdapterOnBind(this@CreationPhotoFragment))
            onClick(R.id.item, block = RatioAdapterOnClick(this@CreationPhotoFragment, this))
        }
    }


    private fun getModelList() {
        scopeNetLife {
            // Appends to modelList and preselects the first model. For example, a response of
            // three models makes the first one current and loads its ratios and specs.
            modelList.addAll(Post<List<ModelListModel>>("xcx/ai/model/list", block = ModelListBlock).await())
            if(modelList.isNotEmpty()){
                currentModel = modelList[0]
                updateModelInfo()

            }
        }
    }

    private fun updateModelInfo() {
        binding.tvModel.text = currentModel?.modelName
        Glide.with(this).load(currentModel?.modelIcon).into(binding.ivModel)
        // The model's ratio field holds a JSON array of strings; a null or empty ratio gives no
        // ratios.
        val ratio = currentModel?.ratio ?:""
        val list = if (ratio.isBlank()) emptyList() else Json.decodeFromString<List<String>>(ratio)
        binding.rvRatio.models = list
        getModelInfo()
    }


    private fun getModelInfo() {
        scopeNetLife {
            val response = Post<List<ModelInfoModel>>("xcx/ai/model/specList", block = ModelInfoSpecBlock(this@CreationPhotoFragment)).await()

            // The coordinator is replaced once specList returns; until then it holds no specs.
            coordinator = FilterCoordinator(response, false)
            // The clarity grid shows the resolution options of the freshly built coordinator.
            Timber.e("clarity = ${coordinator.resolutionOptions}")
            binding.rvClarity.models = coordinator.resolutionOptions
        }
    }

    private fun initClarityAdapter() {
        binding.rvClarity.grid(4)
            .dividerSpace(ScreenUtils.dip2px(8), DividerOrientation.VERTICAL)
            .setup {
                addType<String>(R.layout.item_ai_creation_spec)
                onBind(ClaritySpecBind(this@CreationPhotoFragment))
                // 清晰度影响价格
                onClick(R.id.item, block = ClarityItemClick(this@CreationPhotoFragment, this))
            }
    }

    internal fun updatePoints() {
        // Shows the first matching credit cost truncated to an integer. For example, 12.8 is
        // displayed as 12.
        binding.tvCreationPoints.text = coordinator.getMatchingCreditCosts()[0].toInt().toString()
    }

    // 1. 安全内容检测
    private fun safeContentCheck() {
        // Step one: the request is awaited, and startCreation runs only if it succeeds. Otherwise
        // loading is hidden and the error is passed to handleError.
        scopeNetLife {
            Post<String>("xcx/ai/content/check", block = SafeContentBody(this@CreationPhotoFragment)).await()
            startCreation()
        }.catch {
            hideLoading()
            handleError(it)
        }
    }

    // 2. 启动创作流程
    private fun startCreation() {
        scopeNetLife {
            // The session id returned here is the only value carried into sendMessage.
            val model = Post<DialogueModel>("xcx/ai/chat/createSession", block = DialogueModelPostBlock(this@CreationPhotoFragment)).await()
            sendMessage(model.id)
        }.catch {
            hideLoading()
            handleError(it)
        }
    }

    // 3. 发送消息
    private fun sendMessage(dialogueId:Int) {
        scopeNetLife {
            // The task returned by sendMessage is not used. Reaching the next line only means the
            // request succeeded.
            Post<AiCreationTaskModel>("xcx/ai/chat/sendMessage", block = SendMessageTaskBody(dialogueId, this@CreationPhotoFragment)).await()
            hideLoading()
            val intent = Intent()
            intent.action = "AI_CREATE_DIALOGUE"
            intent.putExtra("dialogueId",dialogueId)
            // Posted as a sticky event, so a subscriber that registers after this point still
            // receives the dialogue id. The hosting activity then closes.
            EventBus.getDefault().postSticky(intent)
            activity?.finish()
        }.catch {
            hideLoading()
            handleError(it)
        }
    }


    //上传图片
    private fun uploadImage() {
        // Sums the sizes of every photo with a Uri. Photos without one count as 0. The limit is 10
        // × 1024 × 1024 = 10,485,760 bytes, so three 4 MB photos (12 MB) are rejected before any
        // upload.
        var totalSize = 0L
        for (localFile in photoList){
            localFile.uri?.let {
                totalSize += getFileSize(it)
            }
        }
        Timber.e("total size = $totalSize")
        if(totalSize > 10*1024*1024){
            hideLoading()
            Toaster.show("图片大小不能超过10M")
            return
        }
        photoUrls.clear()

        // Uploads run one after another inside a single coroutine. The content check fires after
        // the last upload, when the URL count equals the photo count. A failed upload stops the
        // loop and shows a toast. Any URLs gathered so far stay until the next attempt clears
        // them.
        scopeNetLife {
            for (localFile in photoList) {
                val response = Post<String>(Api.UPLOAD_HOST + "oss/upload", block = UploadImageBlock(localFile)).await()
                Timber.e("url = $response")
                photoUrls.add(imgUrlSub(response))
                if(photoUrls.size == photoList.size){
                    Timber.e("上传完成 ${photoUrls[0]}")
                    safeContentCheck()
                }
            }

        }.catch {
            hideLoading()
            Toaster.show("图片上传失败")
        }
    }

    /**
     * 辅助函数：获取 Uri 对应文件的大小（字节）
     */
    fun getFileSize(uri: Uri): Long {
        // The size comes from the file descriptor's length, and a resolver that returns null
        // yields 0, so an unreadable Uri never blocks submission by size.
        return requireContext().contentResolver.openAssetFileDescriptor(uri, "r")?.use { fd ->
            fd.length
        } ?: 0
    }

    /**
     * Adds up getFileSize over the list. An empty list gives 0.
     */
    private fun computeTotalSize(uris: List<Uri>): Long {
        return uris.sumOf { uri ->
            getFileSize(uri)
        }
    }
}
