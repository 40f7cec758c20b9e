/*
 * Sets up the process-wide application object. onCreate configures storage, toasts, login
 * verification, ads and analytics with several data-collection options turned off, then the HTTP
 * client, page-state layouts and pull-to-refresh defaults, and finally registers itself for
 * activity lifecycle callbacks. SDKs that wait for user consent start only through initSdk, which
 * onCreate calls itself when AppConfig.isAgreeAi is already true. The companion holds the
 * Application instance and the storage paths that initPath fills during onCreate, so those paths
 * may only be read after that point. The lifecycle callbacks count started activities to mark when
 * the app has gone to the background.
 */
package com.cytaza.xingfenqinxuan.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Process
import android.webkit.WebView
import androidx.core.view.WindowCompat
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.pelvatix.library_core.ZtAppSdk
import com.anythink.core.api.ATSDK
import com.anythink.network.toutiao.TTATInitManager
import com.blankj.utilcode.util.DeviceUtils
import com.bytedance.sdk.openadsdk.TTCustomController
import com.drake.net.NetConfig
import com.drake.net.cookie.PersistentCookieJar
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setDialogFactory
import com.drake.net.okhttp.setRequestInterceptor
import com.drake.serialize.serialize.Serialize
import com.drake.statelayout.StateConfig
import com.drake.tooltip.dialog.BubbleDialog
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.dialog.GlobalProgressDialog
import com.cytaza.xingfenqinxuan.net.Api
import com.cytaza.xingfenqinxuan.net.GlobalHeaderInterceptor
import com.cytaza.xingfenqinxuan.net.NetworkingErrorHandler
import com.cytaza.xingfenqinxuan.push.AppStateTracker
import com.cytaza.xingfenqinxuan.push.MyPushReceiver
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.cytaza.xingfenqinxuan.serialize.JsonSerializeHook
import com.lib.sdk.bean.StringUtils
import com.manager.XMFunSDKManager
import com.push.core.MixPushClient
import com.qq.e.comm.managers.setting.GlobalSetting
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.tongshang.cloudphone.http.SerializationConverter
import com.umeng.commonsdk.UMConfigure
import com.utils.FileUtils
import com.utils.PathUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import timber.log.Timber

class App : Application(), Application.ActivityLifecycleCallbacks {

    init {
        // Assigned in the initializer, so instance is available from construction, before onCreate
        // runs.
        instance = this
    }

    /**
     * Number of activities between onStart and onStop; when it reaches zero in onActivityStopped,
     * isBackground is set.
     */
    private var activityCount: Int = 0
    /**
     * True once every started activity has stopped; cleared in onActivityResumed only under the
     * WebViewActivity condition checked there.
     */
    private var isBackground = false

    companion object {
        lateinit var instance: Application

        /**
         * 资源文件的路径
         */
        lateinit var DEFAULT_PATH: String

        /**
         * 临时文件路径(以.开头隐藏)
         */
        lateinit var PATH_PHOTO_TEMP: String

        /**
         * 设备截图的缓存路径
         */
        lateinit var PATH_DEVICE_TEMP: String


        /**
         * 设备程序保存图片路径(可以修改)
         */
        lateinit var PATH_PHOTO: String

        /**
         * 设备程序保存视频路径(可以修改)
         */
        lateinit var PATH_VIDEO: String

        /**
         * Public mirror of activityCount, updated in the same callbacks, so other code can read
         * the started-activity count without holding an App.
         */
        var activitys = 0
    }

    override fun onCreate() {
        super.onCreate()
        // An initialization failure is swallowed here rather than stopping app start-up.
        runCatching { MMKV.initialize(this) }
        // Installs JsonSerializeHook early in start-up, ahead of the AppConfig reads below.
        Serialize.setHook(JsonSerializeHook())
        Toaster.init(this)
        // Referencing the object forces its initialization now rather than at first use.
        GlobalProgressDialog
        JVerificationInterface.setDebugMode(false)
        // Without stored consent, the verification SDK's collection auth is set to false before
        // its init; with consent this call is skipped.
        if (!AppConfig.isAgreeAi) {
            JCollectionAuth.setAuth(applicationContext, false)
        }
        JVerificationInterface.setLocationEanable(applicationContext, false)
        JVerificationInterface.init(this)

        //友盟初始化
        UMConfigure.setLogEnabled(false)
        // Only a pre-init here; the full analytics init with device type runs in initSdk, using
        // the same channel value.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "cytaza")

        // From Android P a WebView data directory can't be shared between processes, so any
        // process whose name differs from packageName gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Both overridden checks return false, including the location query.
        TTATInitManager.getInstance().setTtCustomController(object : TTCustomController() {
            override fun alist(): Boolean {
                return false
            }

            override fun isCanUseLocation(): Boolean {
                return false
            }
        })

        // Passes one flag set to false to the ad SDK's global settings, and switches off
        // app-install status collection.
        val map = HashMap<String, Boolean>()
        map["hieib"] = false
        GlobalSetting.setConvOptimizeInfo(map)
        GlobalSetting.setEnableCollectAppInstallStatus(false)

        // Must run before anything reads the companion's lateinit path fields; it also creates the
        // directories.
        initPath()

        AppStateTracker.register(this)

        if (AppConfig.isAgreeAi) {
            initSdk()
        }

        // HTTP client for Api.HOST: 30-second connect, read and write timeouts, and a 128 MiB
        // response cache (128 * 1024 * 1024 = 134,217,728 bytes) in cacheDir.
        NetConfig.initialize(Api.HOST, this) {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            cache(Cache(cacheDir, 128 * 1024 * 1024))

            setDebug(false)
            addInterceptor(LogRecordInterceptor(false)) // 拦截器-日志输出
            cookieJar(PersistentCookieJar(this@App))

            // 请求拦截器, 对全局的请求全局的公参
            setRequestInterceptor(GlobalHeaderInterceptor())
            // Responses go through SerializationConverter, and the dialog factory builds a
            // BubbleDialog with fixed loading text.
            setConverter(SerializationConverter())
            setDialogFactory {
                BubbleDialog(it, "加载中....")
            }

        }
        // Global error handler for requests made through NetConfig.
        NetConfig.errorHandler = NetworkingErrorHandler()

        // Default empty, error and loading layouts for state layouts; the onLoading callback does
        // nothing.
        StateConfig.setEmptyLayout(R.layout.layout_empty)
        StateConfig.setErrorLayout(R.layout.layout_error)
        StateConfig.setLoadingLayout(R.layout.layout_loading)
        StateConfig.onLoading {
        }



        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> MaterialHeader(context) }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> ClassicsFooter(context) }

        // Registered last, so lifecycle counting starts only after all the set-up above.
        registerActivityLifecycleCallbacks(this)
    }

    /**
     * The SDKs started only once the user has agreed: from onCreate when consent was stored
     * earlier, else by WelcomeActivity right after the agreement dialog.
     */
    fun initSdk() {
        // Web core settings: download allowed without Wi-Fi and two loader options on. Both init
        // callbacks are empty, so nothing waits for the core.
        QbSdk.setDownloadWithoutWifi(true)
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isX5: Boolean) {
            }

            override fun onCoreInitFinished() {
            }
        })
        // Completes the analytics init that onCreate only pre-initialized.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "cytaza", UMConfigure.DEVICE_TYPE_PHONE, "")
        // The ad SDK is initialized, then started, with network logging off.
        ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY")
        ATSDK.start()
        ATSDK.setNetworkLogDebug(false)
        XMFunSDKManager.getInstance().initVellaVelPlatform(
            this, "YOUR_XM_UUID", "YOUR_XM_APP_KEY", "YOUR_XM_APP_SECRET", 6, true
        )
        // Logging for the device SDK is started right after its platform init.
        XMFunSDKManager.getInstance().initLog()
        // The platform URL comes from the system property platform.url, falling back to the
        // literal default when it is unset; console logging is switched off right after.
        ZtAppSdk.getInstance().initialize(
            this,
            System.getProperty("platform.url", "https://open.sightcloud.cn"),
            "cytaza",
            "2.2.3",
            1.toString(),
            getString(R.string.app_name),
            ""
        )
        ZtAppSdk.getInstance().switchConsoleLog(false)
        Timber.e("device = ${DeviceUtils.getModel()}")
        // Push messages are delivered to MyPushReceiver.
        MixPushClient.getInstance().setPushReceiver(MyPushReceiver())
    }

    /**
     * For the three login-auth activities matched by simple class name, status bar icons switch to
     * the dark style used on light backgrounds.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val n = activity.javaClass.simpleName
        if (n == "GenLoginAuthActivity" || n == "CtLoginActivity" || n == "LoginAuthActivity") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val insetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                insetsController?.isAppearanceLightStatusBars = true
            }
        }
    }

    /**
     * Both counters rise here and fall in onActivityStopped. When switching between activities the
     * new one starts before the old one stops, so the count goes through 2 rather than 0.
     */
    override fun onActivityStarted(activity: Activity) {
        activityCount++
        activitys++
    }

    override fun onActivityResumed(activity: Activity) {

        // Overwritten on every resume. Background is cleared only when the last stopped activity
        // and this resumed one are both WebViewActivity and the app had been in the background.
        mOnResumed = activity is WebViewActivity
        if (mOnStopped && mOnResumed && isBackground) {
            Timber.e("onActivityResumed: ")
            isBackground = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Each flag records only whether the latest resumed or stopped activity was a WebViewActivity.
     */
    private var mOnResumed = false
    private var mOnStopped = false

    override fun onActivityStopped(activity: Activity) {
        // Example: with one WebViewActivity left, stopping it drops activityCount from 1 to 0, so
        // isBackground becomes true and mOnStopped is also true.
        mOnStopped = activity is WebViewActivity
        activityCount--
        activitys--
        isBackground = activityCount == 0
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }


    /**
     * Finds this pid in the running process list and checks that its name equals packageName,
     * which is the main process's default name.
     */
    fun isMainProcess(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = packageName
        val myPid = Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) return true
        }
        return false
    }


    /********************* 路径  */
    private fun initPath() {
        /*
         * 资源文件的路径
         */
        DEFAULT_PATH = PathUtils.getAndroidPath(this) + File.separator + "cytaza" + File.separator

        /*
         * 临时文件路径(以.开头隐藏)
         */
        PATH_PHOTO_TEMP = DEFAULT_PATH + ".temp_images"

        /*
         * 设备截图的缓存路径
         */
        PATH_DEVICE_TEMP = PathUtils.getAndroidPath(this) + File.separator + ".temp_capture"


        /*
         * 设备程序保存图片路径(可以修改)
         * 优先系统相机目录
         * 优先本地相机目录
         * 最终兜底本地资源文件
         */
        PATH_PHOTO = getPathForPhoto()
        // Both save paths use DEFAULT_PATH as their last fallback, so it must be set first.
        PATH_VIDEO = getPathForVideo()

        // Each of the five directories is created only if missing. The Boolean from
        // makeRootDirectory is ignored, so a failure leaves the path set but the directory absent.
        val file = File(DEFAULT_PATH)
        if (!file.exists()) {
            makeRootDirectory(file.path)
        }
        val file1 = File(PATH_PHOTO_TEMP)
        if (!file1.exists()) {
            makeRootDirectory(file1.path)
        }
        val file2 = File(PATH_DEVICE_TEMP)
        if (!file2.exists()) {
            makeRootDirectory(file2.path)
        }
        val file3 = File(PATH_PHOTO)
        if (!file3.exists()) {
            makeRootDirectory(file3.path)
        }
        val file4 = File(PATH_VIDEO)
        if (!file4.exists()) {
            makeRootDirectory(file4.path)
        }
    }

    /**
     * Builds the path one segment at a time and stops with false at the first mkdir that fails.
     * Example: "/a/b" splits into "", "a", "b" and the path grows to "", "/a", "/a/b"; segments
     * that StringUtils.isStringNULL flags are skipped, and each missing directory is made.
     */
    fun makeRootDirectory(filePath: String): Boolean {
        // dropLastWhile removes empty trailing pieces, so a trailing slash adds no segment.
        val folders = filePath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var file: File
        var path: String? = null
        for (i in folders.indices) {
            path = if (path == null) {
                folders[i]
            } else {
                path + "/" + folders[i]
            }
            if (!StringUtils.isStringNULL(path)) {
                file = File(path)
                if (!file.exists()) {
                    val result = file.mkdir()
                    if (!result) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Uses the path stored under img_save_path in my_pref when present. Otherwise it tries
     * Pictures/Camera, then Pictures, on external storage, and falls back to DEFAULT_PATH +
     * "snapshot" when FileUtils.isFileAvailable rejects both.
     */
    private fun getPathForPhoto(): String {
        return getSharedPreferences(
            "my_pref", Context.MODE_PRIVATE
        )
            .getString("img_save_path", null) ?: let {
            var path: String =
                Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Camera" + File.separator
            if (!FileUtils.isFileAvailable(path)) {
                path = Environment.getExternalStorageDirectory()
                    .toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator
            }
            if (!FileUtils.isFileAvailable(path)) {
                path = DEFAULT_PATH + "snapshot"
            }
            path
        }

    }

    /**
     * Same fallback chain as getPathForPhoto, but under DCIM: it reads video_save_path and ends at
     * DEFAULT_PATH + "videorecord".
     */
    private fun getPathForVideo(): String {

        return getSharedPreferences(
            "my_pref", Context.MODE_PRIVATE
        )
            .getString("video_save_path", null) ?: let {
            var path: String =
                Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator
            if (!FileUtils.isFileAvailable(path)) {
                path = Environment.getExternalStorageDirectory()
                    .toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator
            }
            if (!FileUtils.isFileAvailable(path)) {
                path = DEFAULT_PATH + "videorecord"
            }
            path
        }
    }
}
