/*
 * Collects the Wi-Fi name and password that a camera should join and passes them to the next step
 * of adding the camera. On start, initData gets the XMWifiManager and asks for fine location
 * permission. If GPS is enabled, it reads the current network off the main thread and prefills the
 * name field; otherwise it offers to open the location settings. Confirming checks the name and
 * starts one of two follow-up screens, chosen by the incoming "type" extra.
 */
package com.cytaza.xingfenqinxuan.activity

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityRouterSettingBinding
import com.cytaza.xingfenqinxuan.dialog.CustomPopup
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.lib.sdk.bean.StringUtils
import com.lxj.xpopup.XPopup
import com.utils.XMWifiManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AddCameraRouterActivity : BaseTitleActivity(titleResId = R.string.router_config) {

    private lateinit var mBinding: ActivityRouterSettingBinding
    /**
     * Starts false, so the first tap on the eye icon masks the password and shows the hide icon,
     * and each tap after that flips it back.
     */
    private var isHide = false
    private var xmWifiManager: XMWifiManager? = null
    private var disposable: Disposable? = null
    private var scanResult: ScanResult? = null

    /**
     * mBinding is only assigned in initView, so this must not be read before initView has run, or
     * the lateinit access throws.
     */
    override fun getLayout() = mBinding

    /**
     * A "TO_MINE" event closes this screen as well as whatever the base class does with the
     * action.
     */
    override fun eventBus(action: String?) {
        super.eventBus(action)
        if (action == "TO_MINE") {
            finish()
        }
    }

    override fun initView() {
        mBinding = ActivityRouterSettingBinding.inflate(layoutInflater)
        mBinding.ivPasswordHide.setOnClickListener {
            if (isHide) {
                isHide = false
                mBinding.ivPasswordHide.setImageResource(R.drawable.ic_password_show)
                val m = HideReturnsTransformationMethod.getInstance()
                mBinding.etWifiPassword.transformationMethod = m
            } else {
                isHide = true
                mBinding.ivPasswordHide.setImageResource(R.drawable.ic_password_hide)
                val m = PasswordTransformationMethod.getInstance()
                mBinding.etWifiPassword.transformationMethod = m
            }
            // Keeps the cursor at the end of the text after the transformation method is swapped.
            val pwdLength: Int = mBinding.etWifiPassword.text.toString().length
            mBinding.etWifiPassword.setSelection(pwdLength)
        }

        mBinding.tvSure.setOnClickListener {
            // Both values are trimmed, so a name made only of spaces counts as empty and is
            // rejected.
            val name = mBinding.etWifiName.text.toString().trim()
            val pwd = mBinding.etWifiPassword.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                Toaster.show(getString(R.string.enter_wifi_name))
                return@setOnClickListener
            }
            // 1 when the network has no password
            val type = if (TextUtils.isEmpty(pwd)) 1 else 0
            // The "type" extra defaults to 2, which sends the user to the QR-code screen; any
            // other value sends them to the network screen, which also receives the incoming mac
            // and productId.
            val address = intent.getIntExtra("type", 2)
            if (address == 2) {
                Intent(this, AddWiFiCameraQrcodeActivity::class.java).apply {
                    putExtra("wifi_name", name)
                    putExtra("wifi_password", pwd)
                    putExtra("pwd_type", type)
                }.also { startActivity(it) }
            } else {
                Intent(this, AddWiFiCameraNetworkActivity::class.java).apply {
                    putExtra("wifi_name", name)
                    putExtra("wifi_password", pwd)
                    putExtra("mac", intent.getStringExtra("mac"))
                    putExtra("productId", intent.getStringExtra("productId"))
                }.also { startActivity(it) }
            }

        }
    }

    override fun initData() {
        xmWifiManager = XMWifiManager.getInstance(this)
        checkLocationPermission()
    }


    private fun checkLocationPermission() {
        // Only the success callback is handled here, so a denied permission leaves the name field
        // for the user to fill in by hand.
        PermissionUtils.checkPermission(this, object : PermissionUtils.OnRequestCallback {
            override fun requestSuccess() {
                if (checkLocationService()) {
                    checkGetWiFiInfoOk()
                } else {
                    XPopup.Builder(this@AddCameraRouterActivity).asCustom(CustomPopup(this@AddCameraRouterActivity, getString(R.string.to_open_positioning), CustomPopup.OnRightClickListener {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    })).show()
                }
            }

        }, listOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }


    private fun checkLocationService(): Boolean {
        // From API 23 on, only the GPS provider is checked; a network-only location setting counts
        // as off, and older versions always pass.
        if (Build.VERSION.SDK_INT > 22) {
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager?
            return locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
        return true
    }

    private fun checkGetWiFiInfoOk() {
        // RxJava 2 cannot emit null, so a missing scan result is signalled with the Int 0 and told
        // apart from a real ScanResult in the subscriber.
        disposable = Observable.create<Any> { emitter ->
            val ssid = xmWifiManager!!.ssid
            val scanResult = xmWifiManager!!.getCurScanResult(ssid)
            if (scanResult == null) {
                emitter.onNext(0)
            } else {
                emitter.onNext(scanResult)
            }
        }
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { o ->
                    if (disposable != null) {
                        disposable!!.dispose()
                        disposable = null
                    }
                    // 0 means no scan result for the current network
                    if (!(o is Int && o == 0)) {
                        val result = o as ScanResult
                        if (result.frequency > 4900) {
                            val frequency = result.frequency
                        }
                        val ssid = xmWifiManager!!.ssid
                        // The name field is overwritten only when a non-empty SSID is read;
                        // otherwise what the user typed is kept.
                        if (!StringUtils.isStringNULL(ssid)) {
                            mBinding.etWifiName.setText(ssid)
                        }
                    }
                }
    }


}
