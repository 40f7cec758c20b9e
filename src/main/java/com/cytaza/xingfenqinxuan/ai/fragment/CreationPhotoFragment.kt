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
import com.cytaza.xingfenqinxuan.ai.model.ModelListModel
import com.cytaza.xingfenqinxuan.ai.util.imgUrlSub
import com.cytaza.xingfenqinxuan.base.BaseFragment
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

class CreationPhotoFragment(val content: String = "", ) :
    BaseFragment<FragmentAiCreationPhotoBinding>() {

    private lateinit var coordinator: FilterCoordinator

    private var currentModel: ModelListModel?=null
    var mGlobalSetting: GlobalSetting? = null
    private var modelList = mutableListOf<ModelListModel>()

    private var currentRatio = ""      // 当前比例值
    private var currentClarity = ""    // 当前清晰度值

    private var photoList = mutableListOf<LocalFile>()     //图片路径
    private var photoUrls = mutableListOf<String>()
    @SuppressLint("RestrictedApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 10001 must match the request code passed to forResult in the add-photo click
            // handler.
            if (requestCode == 10001) {
                if (data == null) {
                    return
                }
                val result = MultiMediaSetting.obtainLocalFileResult(data)
                if (result == null) {
                    return
                }
                result.let {
                    Timber.e("result = ${result[0]}")
                    if (result.isNotEmpty()) {
                        photoList.addAll(it)
                        // Nine is the image cap, matching maxSelectablePerMediaType; at that count
                        // the add button is hidden so no more can be picked.
                        if(photoList.size >= 9 ){
                            binding.layPhotoAdd.visibility = View.GONE
                        }
                        initPhotoAdapter()
                    }
                }
            }
        }
    }

    private fun initPhotoAdapter() {
        binding.rvPhotoAdd.linear().setup {
            addType<LocalFile>(R.layout.item_ai_creation_photo)
            addType<MultiMedia>(R.layout.item_ai_creation_photo)
            // Both LocalFile and MultiMedia are registered, but binding always reads the item as
            // LocalFile.
            onBind {
                val item = getModel<LocalFile>() // 获取当前数据
                val ivPhotoAdd = findView<ImageView>(R.id.iv_photo_add)
                Glide.with(this@CreationPhotoFragment).load(item.path).into(ivPhotoAdd)
                findView<View>(R.id.iv_delete).visibility = View.VISIBLE

            }
            onClick(R.id.iv_delete) {
                val item = getModel<LocalFile>() // 获取当前数据
                // The adapter is rebuilt after removal; the add button comes back once the count
                // drops below nine.
                photoList.remove(item)
                if(photoList.size <9 ){
                    binding.layPhotoAdd.visibility = View.VISIBLE
                }
                initPhotoAdapter()
            }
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
        mGlobalSetting = MultiMediaSetting.from(this)
            .choose(MimeType.ofImage())
        mGlobalSetting!!.albumSetting(albumSetting)
        mGlobalSetting!!.isImageEdit(false)

        if(content.isNotEmpty()){
            binding.etPhotoDesc.setText(content)
        }

        getModelList()
        initRatioAdapter()
        initClarityAdapter()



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

        binding.layModel.setOnClickListener {
            // Does nothing until the model list has loaded and a current model is set.
            val model = currentModel?:return@setOnClickListener
            // Switching model resets ratio, clarity and chosen photos, because the options for
            // those depend on the selected model.
            val popup = AiModelPopupWindow(requireContext(), modelList, model) {
                currentModel = it
                currentRatio = ""
                currentClarity = ""
                photoList.clear()
                updateModelInfo()
            }

            // 显示在按钮下方
            popup.showAsDropDown(binding.layModel,  -resources.getDimensionPixelSize(R.dimen.dp_24), 0)

        }

        binding.layCreation.setOnClickListener {
            // Validation order sets which prompt the user sees first: description, then ratio,
            // then clarity.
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
            // With photos attached, the flow goes upload, then content check, then session
            // creation, then send; without photos it starts at the content check.
            if(photoList.isNotEmpty()){
                uploadImage()
            }else{
                safeContentCheck()
            }

        }
    }

    private fun initRatioAdapter() {
        binding.rvRatio.grid(4)
            .dividerSpace(ScreenUtils.dip2px(8), DividerOrientation.VERTICAL)
            .setup {
            addType<String>(R.layout.item_ai_creation_spec)
            onBind {
                val name = getModel<String>()       // 获取当前数据
                findView<TextView>(R.id.item).text = name
                val layItem = findView<LinearLayout>(R.id.lay_item)
                val item = findView<TextView>(R.id.item)
                if (currentRatio == name) {
                    layItem.isSelected = true
                    item.isSelected = true
                } else {
                    layItem.isSelected = false
                    item.isSelected = false
                }
            }
            onClick(R.id.item) {
                val name = getModel<String>()        // 获取当前数据
                currentRatio = name
                // The whole grid is refreshed so the previously selected item is drawn as
                // unselected.
                binding.rvRatio.adapter?.notifyDataSetChanged()
            }
        }
    }


    private fun getModelList() {
        scopeNetLife {
            modelList.addAll(Post<List<ModelListModel>>("xcx/ai/model/list").await())
            // The first model returned becomes the default; with an empty list no model is
            // selected and the ratio and clarity lists stay empty.
            if(modelList.isNotEmpty()){
                currentModel = modelList[0]
                updateModelInfo()

            }
        }
    }

    private fun updateModelInfo() {
        binding.tvModel.text = currentModel?.modelName
        Glide.with(this).load(currentModel?.modelIcon).into(binding.ivModel)
        // The model's ratio field holds a JSON array of strings; a null ratio falls back to an
        // empty string, which is not valid JSON, so decoding would throw.
        val list = Json.decodeFromString<List<String>>(currentModel?.ratio ?:"")
        binding.rvRatio.models = list
        getModelInfo()
    }


    private fun getModelInfo() {
        scopeNetLife {
            val response = Post<List<String>>("xcx/ai/model/specList") {
                param("modelId", currentModel?.id.toString())
            }.await()

            // The coordinator is only assigned after specList returns; clicking a clarity option
            // before then touches an uninitialised lateinit property.
            coordinator = FilterCoordinator(response, false)
            Timber.e("clarity = ${coordinator.getResolutionOptions()}")
            binding.rvClarity.models = coordinator.getResolutionOptions()
        }
    }

    private fun initClarityAdapter() {
        binding.rvClarity.grid(4)
            .dividerSpace(ScreenUtils.dip2px(8), DividerOrientation.VERTICAL)
            .setup {
                addType<String>(R.layout.item_ai_creation_spec)
                onBind {
                    val clarity = getModel<String>()       // 获取当前数据
                    findView<TextView>(R.id.item).text = clarity
                    val layItem = findView<LinearLayout>(R.id.lay_item)
                    val item = findView<TextView>(R.id.item)
                    if (currentClarity == clarity) {
                        layItem.isSelected = true
                        item.isSelected = true
                    } else {
                        layItem.isSelected = false
                        item.isSelected = false
                    }
                }
                onClick(R.id.item) {
                    val clarity = getModel<String>()        // 获取当前数据
                    currentClarity = clarity
                    // 清晰度影响价格
                    coordinator.setResolution(clarity)
                    updatePoints()
                    binding.rvClarity.adapter?.notifyDataSetChanged()
                }
            }
    }

    private fun updatePoints() {
        // Shows the first matching credit cost for the chosen clarity; an empty match list would
        // throw here.
        binding.tvCreationPoints.text = coordinator.getMatchingCreditCosts()[0].toInt().toString()
    }

    // 1. 安全内容检测
    private fun safeContentCheck() {
        scopeNetLife {
            Post<String>("xcx/ai/content/check"){
                param("prompt", binding.etPhotoDesc.text.toString())
            }.await()
            startCreation()
        }.catch {
            hideLoading()
            handleError(it)
        }
    }

    // 2. 启动创作流程
    private fun startCreation() {
        scopeNetLife {
            val model = Post<DialogueModel>("xcx/ai/chat/createSession") {
                param("modelId", currentModel?.id.toString())
            }.await()
            sendMessage(model.id)
        }.catch {
            hideLoading()
            handleError(it)
        }
    }

    // 3. 发送消息
    private fun sendMessage(dialogueId:Int) {
        scopeNetLife {
            Post<AiCreationTaskModel>("xcx/ai/chat/sendMessage") {
                param("dialogueId", dialogueId.toString())
                param("ratio", currentRatio)
                param("resolution", currentClarity)
                // Uploaded image URLs are sent as one comma-separated string; with no photos this
                // is an empty string.
                param("images", photoUrls.joinToString(","))
                param("message", binding.etPhotoDesc.text.toString())
            }.await()
            hideLoading()
            val intent = Intent()
            intent.action = "AI_CREATE_DIALOGUE"
            intent.putExtra("dialogueId",dialogueId)
            // Sent sticky so a receiver registered after this activity finishes still gets the new
            // dialogue id.
            EventBus.getDefault().postSticky(intent)
            activity?.finish()
        }.catch {
            hideLoading()
            handleError(it)
        }
    }


    //上传图片
    private fun uploadImage() {
        var totalSize = 0L
        for (localFile in photoList){
            localFile.uri?.let {
                totalSize += getFileSize(it)
            }
        }
        Timber.e("total size = $totalSize")
        // Rejects the whole batch when the combined size exceeds 10 MiB (10*1024*1024 = 10,485,760
        // bytes), not per image; files whose Uri is null or cannot be opened count as 0 toward
        // this total.
        if(totalSize > 10*1024*1024){
            hideLoading()
            Toaster.show("图片大小不能超过10M")
            return
        }
        // Cleared before each run so a retried submission does not send URLs from a previous
        // attempt alongside the new ones.
        photoUrls.clear()

        scopeNetLife {
            for (localFile in photoList) {
                val response = Post<String>("https://api.example/saas-api/oss/upload")  {
                    param("file", localFile.uri!!)
                    param("storageType", "aliyun")
                }.await()
                Timber.e("url = $response")
                photoUrls.add(response.imgUrlSub())
                // Creation only proceeds once every image has a URL; uploads run one after another
                // in this loop, so the check first passes on the last file, e.g. three photos
                // trigger safeContentCheck after the third upload.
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
        // The size comes from available() on a freshly opened stream, and a resolver that returns
        // null yields 0, so an unreadable Uri never blocks submission by size.
        return requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
            inputStream.available().toLong()
        } ?: 0
    }

    private fun computeTotalSize(uris: List<Uri>): Long {
        return uris.sumOf { uri ->
            getFileSize(uri)
        }
    }
}
