/*
 * Shows a QR code built from the Wi-Fi name, password and password type in the intent, and, when
 * the phone is on that same SSID, also runs a quick Wi-Fi setup over the current network. The
 * first device reported by either path goes through checkRandomUserPwdNeedGet, which stops both
 * setups and, guarded by isInit, starts a chain of SDK calls. The chain fetches the device's
 * random credentials, logs in, reads a token and the GetCloudCryNum value, saves the device to the
 * SDK, syncs time zone then time, and opens the result screen. Each step moves on to the next
 * after a failure too, except for one delayed retry on listed error codes.
 */
package com.cytaza.xingfenqinxuan.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.wifi.ScanResult
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.format.Formatter
import android.view.WindowManager
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAddCameraWifiQrcodeBinding
import com.lib.FunSDK
import com.lib.sdk.bean.StringUtils
import com.manager.db.DevDataCenter
import com.manager.db.XMDevInfo
import com.manager.device.DeviceManager
import com.manager.device.DeviceManager.OnDevManagerListener
import com.manager.device.DeviceManager.OnDevWiFiSetListener
import com.manager.device.config.DevConfigInfo
import com.utils.XMWifiManager
import com.utils.XUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds the state of one setup attempt; the retry flags and isInit are never reset, so they apply
 * to the whole life of the activity.
 */
class AddWiFiCameraQrcodeActivity : BaseActivity<ActivityAddCameraWifiQrcodeBinding>() {
    private var disposable: Disposable? = null
    /**
     * Set true once a device report has been handled; it blocks any later report from starting a
     * second chain and ends the QR restart loop in onDevWiFiSetState.
     */
    var isInit = false
    private var xmWifiManager: XMWifiManager? = null
    /**
     * Written by checkGetWiFiInfoOk on a background thread and read by startQuickSetWiFi, which
     * does nothing while it is null.
     */
    private var scanResult: ScanResult? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the screen on so the QR code stays visible while the camera scans it.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        ImmersionBar.with(this).transparentStatusBar()
            .navigationBarColor(R.color.black)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .init()

        // Moves the title bar down by the status bar height, since the transparent status bar lets
        // content draw beneath it.
        val layoutParams = binding.layTitle.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        xmWifiManager = XMWifiManager.getInstance(this)
        val wifiName = intent.getStringExtra("wifi_name")
        val wifiPassword = intent.getStringExtra("wifi_password")
        val pwdType = intent.getIntExtra("pwd_type", 0)
        // Without a Wi-Fi name, no QR code is made and neither setup starts; only the close and
        // cancel buttons act.
        if (!TextUtils.isEmpty(wifiName)) {
            val qrcode = getQrCode(wifiName!!,
                wifiPassword!!,
                pwdType)
            binding.ivWifiQrcode.setImageBitmap(qrcode)
            checkGetWiFiInfoOk()
        }

        binding.ivClose.setOnClickListener { finish() }

        binding.tvCancel.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both setups when the screen goes away, whether the user closed it or bindDevice
        // finished it; stopQuickSetWiFi runs on a new thread so onDestroy does not wait for it.
        DeviceManager.getInstance().stopDevToRouterByQrCode()
        Thread {
            DeviceManager.getInstance().stopQuickSetWiFi()
        }.start()
    }

    /**
     * Passes the phone's IP address in dotted form (empty when there is no DHCP info) and its
     * Wi-Fi MAC without colons, e.g. "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", together with the
     * credentials. The SDK returns the bitmap and reports through the listener. init is called
     * first and startDevToRouterByQrCode afterwards.
     */
    private fun getQrCode(wifiName: String, wifiPassword: String, pwdType: Int): Bitmap {
        val dhcpInfo = xmWifiManager?.dhcpInfo
        val ip = if (dhcpInfo != null) {
            Formatter.formatIpAddress(dhcpInfo.ipAddress)
        } else ""
        val wifiMacAddress = XMWifiManager.getWiFiMacAddress().replace(":", "")
        val bitmap = DeviceManager.getInstance().initDevToRouterByQrCode(wifiName,
            wifiPassword,
            pwdType,
            wifiMacAddress,
            ip,
            object : OnDevWiFiSetListener {
                override fun onDevWiFiSetState(result: Int) {
                    println("result:$result")
                    // A negative state restarts QR listening after 2000 ms, unless a device has
                    // already been handled; this repeats for every negative state.
                    if (result < 0) {
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                if (!isInit) {
                                    DeviceManager.getInstance().startDevToRouterByQrCode()
                                }
                            },
                                2000)
                    }
                }

                override fun onDevWiFiSetResult(xmDevInfo: XMDevInfo) {
                    // Runs on a new thread that only hands the device on;
                    // checkRandomUserPwdNeedGet posts the real work to the main looper.
                    object : Thread() {
                        override fun run() {
                            super.run()
                            checkRandomUserPwdNeedGet(xmDevInfo)
                        }
                    }.start()
                }
            })
        DeviceManager.getInstance().startDevToRouterByQrCode()
        return bitmap
    }

    /**
     * Both setup paths end here, and the work is posted to the main looper, so isInit is read and
     * set on a single thread. Both setups are stopped before the check, so a late second report
     * still stops them but does not start the chain again.
     */
    internal fun checkRandomUserPwdNeedGet(xmDevInfo: XMDevInfo) {
        Handler(Looper.getMainLooper()).post {
            DeviceManager.getInstance().stopDevToRouterByQrCode()
            DeviceManager.getInstance().stopQuickSetWiFi()
            if (!isInit) {
                getDevRandomUserPwd(xmDevInfo)
                Toaster.show("\u914d\u7f51\u6210\u529f")
                hideLoading()
                isInit = true
            }
        }
    }

    /**
     * Looks up the scan result for the current SSID on a new thread and emits 0 when none is
     * found, because RxJava 2 does not allow null values. The value is handled on the main thread,
     * where the subscription disposes itself after the first value. Quick setup starts only when
     * the current SSID equals the wifi_name extra.
     */
    private fun checkGetWiFiInfoOk() {
        disposable =
            Observable.create(ObservableOnSubscribe { subscriber: ObservableEmitter<Any?> ->
                val ssid = xmWifiManager!!.ssid
                scanResult = xmWifiManager!!.getCurScanResult(ssid)
                if (scanResult == null) subscriber.onNext(0)
                else subscriber.onNext(scanResult!!)
            })
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe {}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { value ->
                    disposable?.dispose()
                    disposable = null
                    if (!(value is Int && value == 0)) {
                        val scanResult = value as ScanResult
                        if (scanResult.frequency > 4900) {
                            val frequency = scanResult.frequency
                        }
                        val ssid = xmWifiManager!!.ssid
                        if (!StringUtils.isStringNULL(ssid)
                            && ssid == intent.getStringExtra("wifi_name")
                        ) startQuickSetWiFi(intent.getStringExtra("wifi_password"))
                    }
                }
    }

    /**
     * Quick setup starts only when scanResult, wifiInfo and dhcpInfo are all present; otherwise it
     * returns with no message. The SSID goes through XUtils.initSSID, and the scan result's
     * capabilities are passed with the password.
     */
    private fun startQuickSetWiFi(pwd: String?) {
        val wifiInfo = xmWifiManager!!.wifiInfo
        val dhcpInfo = xmWifiManager!!.dhcpInfo
        if (scanResult != null && wifiInfo != null && dhcpInfo != null) {
            DeviceManager.getInstance()
                .startQuickSetWiFi(XUtils.initSSID(wifiInfo.ssid),
                    pwd,
                    scanResult?.capabilities,
                    dhcpInfo,
                    180000) { xmDevInfo: XMDevInfo?, errorId: Int ->
                    Timber.e("startQuickSetWiFi devId = " + xmDevInfo?.devId)
                    // This path goes through the same isInit check as the QR path, so only the
                    // first report of a device starts getDevRandomUserPwd.
                    if (xmDevInfo != null) {
                        DeviceManager.getInstance().stopDevToRouterByQrCode()
                        checkRandomUserPwdNeedGet(xmDevInfo)
                    } else {
                        Timber.e("\u914d\u7f51\u5931\u8d25\uff1a$errorId")
                        ToastUtils.showLong("\u914d\u7f51\u5931\u8d25\uff1a$errorId")
                    }
                }
        }
    }

    /**
     * On success the device is logged in. If a non-empty local encrypted token exists after login,
     * it is stored and the cloud value is fetched; otherwise, or if login fails, the device is
     * added directly.
     */
    internal fun getDevRandomUserPwd(xmDevInfo: XMDevInfo) {
        DeviceManager.getInstance()
            .getDevRandomUserPwd(xmDevInfo, object : DeviceManager.OnDevManagerListener<Any?> {
                override fun onSuccess(devId: String, operationType: Int, result: Any?) {
                    DeviceManager.getInstance()
                        .loginDev(devId, object : DeviceManager.OnDevManagerListener<Any?> {
                            override fun onSuccess(devId: String, operationType: Int, result: Any?) {
                                var devToken = FunSDK.DevGetLocalEncToken(devId)
                                if (!StringUtils.isStringNULL(devToken)) {
                                    xmDevInfo.devToken = devToken
                                    getCloudCryNum(xmDevInfo)
                                } else addDevice(xmDevInfo, true)
                            }

                            override fun onFailed(
                                devId: String,
                                msgId: Int,
                                jsonName: String,
                                errorId: Int,
                            ) {
                                println("login:$errorId")
                                Timber.e("loginDev onFailed $errorId")
                                addDevice(xmDevInfo, true)
                            }
                        })
                }

                override fun onFailed(devId: String, msgId: Int, jsonName: String, errorId: Int) {
                    println("errorId:$errorId")
                    Timber.e("getDevRandomUserPwd onFailed $errorId")
                    // Retries once after 1000 ms, and only for error -10005 or -100000. The flag
                    // is cleared, so a second failure falls through: with a token already set it
                    // goes to getCloudCryNum, otherwise to addDevice.
                    if (isNeedGetDevRandomUserPwdAgain && (errorId == -10005 || errorId == -100000)) {
                        Handler(Looper.getMainLooper())
                            .postDelayed({ getDevRandomUserPwd(xmDevInfo) }, 1000)
                        isNeedGetDevRandomUserPwdAgain = false
                    } else {
                        if (xmDevInfo.devToken != null) {
                            getCloudCryNum(xmDevInfo)
                        } else addDevice(xmDevInfo, true)
                    }
                }
            })
    }

    /**
     * Each flag allows one delayed retry of its call for the life of this activity.
     */
    var isNeedGetDevRandomUserPwdAgain = true
    var isNeedGetCloudTryNum = true

    /**
     * Sends command 1020 named "GetCloudCryNum" through the device's config manager. A result
     * string such as {"GetCloudCryNum":{"CloudCryNum":"x"}} sets cloudCryNum to "x". If the key is
     * missing or the JSON is invalid, the value is left as it was.
     */
    internal fun getCloudCryNum(xmDevInfo: XMDevInfo) {
        val devConfigManager = DeviceManager.getInstance().getDevConfigManager(xmDevInfo.devId)
        val devConfigInfo =
            DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any?> {
                override fun onSuccess(devId: String, operationType: Int, result: Any?) {
                    if (result is String) {
                        try {
                            val jsonObject = JSONObject(result)
                            val getCloudCryNum = jsonObject.optJSONObject("GetCloudCryNum")
                            if (getCloudCryNum != null) {
                                val cloudCryNum = getCloudCryNum.optString("CloudCryNum")
                                xmDevInfo.cloudCryNum = cloudCryNum
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The device is added whether or not the value was found.
                    addDevice(xmDevInfo, true)
                }

                override fun onFailed(devId: String, msgId: Int, jsonName: String, errorId: Int) {
                    println("errorId:$errorId")
                    Timber.e("getCloudCryNum onFailed $errorId")
                    // Errors -10005, -100000 and -400009 get one retry after 1000 ms; any other
                    // failure, or a second one, adds the device without the value.
                    if (isNeedGetCloudTryNum && (errorId == -10005 || errorId == -100000
                                || errorId == -400009)
                    ) {
                        Handler(Looper.getMainLooper())
                            .postDelayed({ getCloudCryNum(xmDevInfo) }, 1000)
                        isNeedGetCloudTryNum = false
                    } else addDevice(xmDevInfo, true)
                }
            })
        // jsonName and cmdId are set on the created info before setDevCmd sends it.
        devConfigInfo.jsonName = "GetCloudCryNum"
        devConfigInfo.cmdId = 1020
        devConfigManager.setDevCmd(devConfigInfo)
    }

    /**
     * The SDK save runs asynchronously and its result is only logged; the time sync starts without
     * waiting for it. devId is kept in a field for the sync calls and the result screen.
     */
    internal fun addDevice(xmDevInfo: XMDevInfo, isUnbindDevUnderOther: Boolean) {
        //先保存设备到SDK本地
        DevDataCenter.getInstance()
            .addDevSyncToSDK(xmDevInfo.sdbDevInfo) { isSuccess: Boolean, errorId: Int ->
                Timber.e("\u6dfb\u52a0\u8bbe\u5907\u5230SDK\u7ed3\u679c\uff1a$isSuccess, $errorId")
            }
        devId = xmDevInfo.devId
        syncDevTimeZone()
    }

    private fun syncDevTimeZone() {
        val calendar = Calendar.getInstance(Locale.getDefault())
        // Converts the zone offset from milliseconds to hours. For UTC+8, 28,800,000 ms gives 8.0,
        // and the call receives -480 minutes. ZONE_OFFSET leaves out any daylight-saving offset.
        val float = (calendar.get(Calendar.ZONE_OFFSET) / 60.0 / 60.0 / 1000.0).toFloat()
        DeviceManager.getInstance()
            .syncDevTimeZone(devId, (-float * 60).toInt(), object : OnDevManagerListener<Any?> {
                override fun onSuccess(devId: String, operationType: Int, result: Any?) {
                    syncDevTime()
                }

                override fun onFailed(
                    devId: String,
                    msgId: Int,
                    jsonName: String,
                    errorId: Int,
                ) {
                    syncDevTime()
                }
            })
    }

    fun syncDevTime() {
        //同步设备时间
        val instance = Calendar.getInstance(Locale.getDefault())
        // Sends the phone's local time as "yyyy-MM-dd HH:mm:ss". Both outcomes continue to
        // bindDevice.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(instance.time)
        DeviceManager.getInstance()
            .syncDevTime(devId, time, object : OnDevManagerListener<Any?> {
                override fun onSuccess(devId: String, operationType: Int, result: Any?) {
                    bindDevice()
                }

                override fun onFailed(devId: String, msgId: Int, jsonName: String, errorId: Int) {
                    bindDevice()
                }
            })
    }


    /**
     * Set by addDevice. It is null only if the sync calls run before any device has been added.
     */
    private var devId: String? = null
    /**
     * Opens the result screen with the device id and finishes this one, which calls onDestroy and
     * stops both setups.
     */
    private fun bindDevice() {
        val intent = Intent(this@AddWiFiCameraQrcodeActivity, AddWiFiCameraResultActivity::class.java)
        intent.putExtra("devId", devId)
        startActivity(intent)
        finish()
    }
}
