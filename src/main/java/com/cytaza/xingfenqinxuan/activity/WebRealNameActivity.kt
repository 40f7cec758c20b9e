/*
 * Hosts a Tencent X5 WebView that opens the page named by the "url" intent extra, and answers the
 * page's file-upload requests with a new camera photo or video recording. When the page opens a
 * file chooser, the chrome client keeps the page's callback in uploadMessageAboveL, asks
 * PermissionUtils for permissions, and then starts the camera or the recorder through an
 * activity-result launcher. The launcher result goes to onActivityResultAboveL, which turns the
 * returned Intent, or the prepared imageUri, into a Uri array, hands it to the kept callback and
 * clears it. The close button and the back key both call goBack, which steps back through web
 * history before it finishes the Activity and posts a sticky REFRESH_HOME event.
 */
package com.cytaza.xingfenqinxuan.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityWebviewBinding
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.cytaza.xingfenqinxuan.util.PermissionUtils.OnRequestCallback
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.io.File
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class WebRealNameActivity : BaseActivity<ActivityWebviewBinding>() {

    /**
     * Holds the page's pending chooser callback from onShowFileChooser until a launcher result
     * arrives. It is set to null after every answer, and a new chooser request first answers any
     * older one with null.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri?>?>? = null
    /**
     * Uri of the empty JPEG that takePhoto prepares and passes as EXTRA_OUTPUT; it becomes the
     * result when the camera returns no data Uri.
     */
    private var imageUri: Uri? = null
    /**
     * Request code compared only in the onActivityResult override; the launchers below use no
     * request codes.
     */
    private val PHOTO_REQUEST =100

    /**
     * On RESULT_OK this reads the "data" extra as a Bitmap, which is the thumbnail form of a
     * camera result, and logs it.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val bitmap: Bitmap = result.data?.extras?.get("data") as Bitmap
            Timber.e("registerForActivityResult: $bitmap")
        }
    }

    /**
     * Photo result from takePhoto. It passes 0 as the request code because onActivityResultAboveL
     * ignores that argument.
     */
    val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        Timber.e("cameraLauncher resultCode " + result.resultCode)
        Timber.e("cameraLauncher data " + result.data)

        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(0, result.resultCode, result.data)
        }
    }

    val recordLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        Timber.e("recordLauncher resultCode " + result.resultCode)
        Timber.e("recordLauncher data " + result.data)

        // onActivityResultAboveL answers the page and sets the callback to null, so the null check
        // below sees whatever state that call left.
        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(0, result.resultCode, result.data)
        }
        //结果
        var uri: Uri? = null
        if (result.data != null && result.resultCode == RESULT_OK) {
            uri = result.data!!.data
        }
        if (uploadMessageAboveL != null) {
            if (result.resultCode == RESULT_OK) {
                uploadMessageAboveL?.onReceiveValue(arrayOf<Uri?>(uri))
                uploadMessageAboveL = null
            } else {
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //沉浸式修改布局预留状态栏空间
        val params = binding.layTitle.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
        binding.tvTitle.text = "实名认证"
        binding.ivClose.setOnClickListener {
            goBack()
        }
        binding.webview.webViewClient = WebViewClient()
        binding.webview.webChromeClient = object : WebChromeClient() {
            // Empty override: no grant or deny call is made for the page's permission requests.
            override fun onPermissionRequest(p0: PermissionRequest?) {}
            // Every path returns true, which tells the WebView the app will answer
            // filePathCallback itself.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri?>?>?, fileChooserParams: FileChooserParams?) : Boolean {
                Timber.e("onShowFileChooser: ")
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = filePathCallback
                if (fileChooserParams != null) {
                    if (fileChooserParams.acceptTypes != null && fileChooserParams.acceptTypes.size > 0) {
                        val mediaType = fileChooserParams.acceptTypes[0]
                        if (!TextUtils.isEmpty(mediaType)) {
                            Timber.e(mediaType)
                            // Below API 29, storage write permission is requested together with
                            // CAMERA; from API 29 on, only CAMERA is requested. The capture starts
                            // only inside requestSuccess.
                            if (Build.VERSION.SDK_INT < 29) {
                                PermissionUtils.checkPermission(this@WebRealNameActivity, object : OnRequestCallback {
                                    override fun requestSuccess() {
                                        if (mediaType.contains("video")) {
                                            recordVideo()
                                        } else {
                                            takePhoto()
                                        }
                                    }
                                }, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA))
                            } else {
                                PermissionUtils.checkPermission(this@WebRealNameActivity, object : OnRequestCallback {
                                    override fun requestSuccess() {
                                        if (mediaType.contains("video")) {
                                            recordVideo()
                                        } else {
                                            takePhoto()
                                        }
                                    }
                                }, listOf(Manifest.permission.CAMERA))
                            }
                            // This returns before the capture ends, and the answer comes later
                            // from the launcher result.
                            return true
                        }
                    }
                }
                // No picker is launched for this request, so the page is answered at once as
                // cancelled.
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
                return true
            }
        }
        // Settings are reached through safe calls, so if settings is null every setting below is
        // skipped.
        val webSettings = binding.webview.settings
        webSettings?.useWideViewPort = true
        //将图片调整到适合webView的大小
        webSettings?.loadWithOverviewMode = true
        webSettings?.domStorageEnabled = true
        webSettings?.setDefaultTextEncodingName("UTF-8")
        webSettings?.allowContentAccess = true
        webSettings?.allowFileAccess = true
        // Local file access stays on, but pages loaded from file URLs cannot read other file URLs
        // or other origins.
        webSettings?.setAllowFileAccessFromFileURLs(false)
        webSettings?.setAllowUniversalAccessFromFileURLs(false)
        webSettings?.setJavaScriptEnabled(true)
        webSettings?.setSupportZoom(true)
        binding.webview.loadUrl(intent.getStringExtra("url"))
    }

    /**
     * SystemClock.currentThreadTimeMillis is this thread's CPU time, not wall-clock time, so the
     * name is unique only as far as that count differs between calls. On API 24+ the Uri comes
     * from FileProvider with authority packageName + ".fileprovider", which the manifest has to
     * declare; older versions use a plain file Uri.
     */
    fun takePhoto() {
        val file = File(Environment.getExternalStorageDirectory().path + "/" + SystemClock.currentThreadTimeMillis() + ".jpg")
        val file1 = File(externalCacheDir, SystemClock.currentThreadTimeMillis().toString() + ".jpg")
        try {
            // Delete-then-create leaves an empty file even when the name repeats. An IOException
            // is only printed, and the Uri is still built and sent.
            if (file1.exists()) {
                file1.delete()
            }
            file1.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        imageUri = if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(this, packageName + ".fileprovider", file1)
        } else {
            Uri.fromFile(file1)
        }
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        cameraLauncher.launch(intent)
    }

    /**
     * 将选择结果回传给网页的文件选择回调
     */
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, data: Intent?) {
        // result stays null when the capture is cancelled, and the page reads that as no file
        // chosen.
        var result: Array<Uri?>? = null
        if (resultCode == RESULT_OK) {
            if (data == null || (data.data == null && data.clipData == null)) {
                // With EXTRA_OUTPUT set, the camera may return no data Intent, or one without a
                // URI. In that case the photo is at imageUri.
                result = arrayOf<Uri?>(imageUri)
            } else {
                val dataString = data.dataString
                val clipData = data.clipData
                if (clipData != null) {
                    result = arrayOfNulls(clipData.itemCount)
                    for (i in 0 until clipData.itemCount) {
                        result[i] = clipData.getItemAt(i).uri
                    }
                }
                if (null != dataString) result = arrayOf<Uri?>(Uri.parse(dataString))
            }
        }
        uploadMessageAboveL?.onReceiveValue(result)
        uploadMessageAboveL = null
    }


    /**
     * 视频录制
     */
    fun recordVideo() {
        // This action string equals MediaStore.ACTION_VIDEO_CAPTURE. Quality 1 asks for high
        // quality (0 is low), and because no EXTRA_OUTPUT is set, the recorder returns the video
        // Uri in the result data.
        val intent = Intent("android.media.action.VIDEO_CAPTURE")
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        recordLauncher.launch(intent)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PHOTO_REQUEST) {
            var dataString: String? = null
            // The method returns early when no chooser is pending, so the dataString is not even
            // logged.
            if (uploadMessageAboveL == null) return
            if (data != null && resultCode == Activity.RESULT_OK) {
                dataString = data.dataString
            }
            Timber.e("onActivityResult: $dataString")
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
            }
        }
    }


    /**
     * Both clients are detached and an empty page is loaded before destroy, so the page stops and
     * no client callbacks refer back to this Activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding.webview != null) {
            binding.webview.setWebViewClient(null)
            binding.webview.setWebChromeClient(null)
            binding.webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding.webview.clearHistory()
            binding.webview.destroy()
        }
    }

    fun goBack() {
        Timber.e("goBack: ${binding.webview.canGoBack()}")
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            finish()
            val intent = Intent()
            intent.action = "REFRESH_HOME"
            // The event is posted as sticky, so a subscriber that registers after this Activity
            // finishes still receives the Intent, which carries only the action "REFRESH_HOME".
            EventBus.getDefault().postSticky(intent)
        }
    }

    /**
     * Back is always consumed here; goBack decides between page history and leaving the Activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
