/*
 * Drives Bluetooth Wi-Fi setup of a camera from onCreate. start connects over BLE while a
 * one-second countdown runs on the main looper. The listener then subscribes to notifications and
 * sends the credentials, and onResponse parses the camera's reply. Every failure path, and the
 * countdown reaching zero, goes through fail, which stops the countdown and swaps the progress
 * layout for the failure layout. The mac kept by start is the one onDestroy disconnects.
 */
package com.cytaza.xingfenqinxuan.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAddCameraWifiNetworkBinding
import com.lib.sdk.bean.bluetooth.XMBleData
import com.manager.bluetooth.IXMBleManagerListener
import com.manager.bluetooth.XMBleManager
import com.manager.db.DevDataCenter
import com.manager.db.XMDevInfo
import timber.log.Timber

/**
 * Gives a Bluetooth camera the router's Wi-Fi: connects to it by "mac", sends "wifi_name" and
 * "wifi_password", and waits up to two minutes for the camera's answer. On success the camera is
 * added to the SDK and the bind result screen takes over; on failure or timeout "re-add" closes
 * this screen.
 */
class AddWiFiCameraNetworkActivity : BaseActivity<ActivityAddCameraWifiNetworkBinding>() {
    private val handler = Handler(Looper.getMainLooper())
    private var countdown = 120
    private var mac: String? = null

    private val tick = object : Runnable {
        override fun run() {
            binding.tvCountdownTime.text = "${countdown}s"
            // The decrement happens after the check reads the value, so the label runs from 120s
            // down to 0s. The tick that shows 0s calls fail, 120 seconds after the first tick;
            // every earlier tick reposts itself.
            if (countdown-- <= 0) fail() else handler.postDelayed(this, 1000)
        }
    }

    private val listener = object : IXMBleManagerListener() {
        override fun onConnectBleResult(mac: String, status: Int) {
            Timber.e("onConnectBleResult $mac $status")
            if (status != 0) {
                fail()
                return
            }
            // Registers this listener for notifications from the device first, then sends the
            // Wi-Fi name and password from the extras with WPA2; either extra may be null.
            XMBleManager.getInstance().notify(mac, this)
            XMBleManager.getInstance().connectWiFi(
                mac, intent.getStringExtra("wifi_name"), intent.getStringExtra("wifi_password"), "WPA2", this
            )
        }

        override fun onConnectWiFiResult(mac: String, failReason: Int) {
            // A zero reason does nothing here, so the screen keeps waiting for onResponse or the
            // countdown.
            if (failReason != 0) fail()
        }

        override fun onResponse(mac: String, bleData: XMBleData?, errorCode: Int) {
            // A response without content is ignored and the countdown keeps running; the parsed
            // result is a map read by its "isSuccess" and "devInfo" keys.
            val result = XMBleManager.parseBleWiFiConfigResult(mac, bleData?.contentHex ?: return)
            val devInfo = result["devInfo"] as XMDevInfo?
            if (result["isSuccess"] != true || devInfo == null) {
                fail()
                return
            }
            handler.removeCallbacks(tick)
            // The outcome of adding to the SDK is only logged; the result screen opens with devId
            // either way.
            DevDataCenter.getInstance().addDevSyncToSDK(devInfo.sdbDevInfo) { isSuccess, errorId ->
                Timber.e("addDevSyncToSDK $isSuccess $errorId")
            }
            startActivity(Intent(this@AddWiFiCameraNetworkActivity, AddWiFiCameraResultActivity::class.java)
                .putExtra("devId", devInfo.devId))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvReAdd.setOnClickListener { finish() }
        start()
    }

    private fun start() {
        binding.layIng.visibility = View.VISIBLE
        binding.layFail.visibility = View.GONE
        binding.tvNetworkStatus.text = getString(R.string.connect_wifi_network)
        mac = intent.getStringExtra("mac")
        handler.post(tick)
        // The countdown is posted before connecting, so fail can remove it again when mac is
        // missing or connect returns false.
        if (mac == null || !XMBleManager.getInstance().connect(this, mac, listener)) fail()
    }

    private fun fail() {
        handler.removeCallbacks(tick)
        binding.layIng.visibility = View.GONE
        binding.layFail.visibility = View.VISIBLE
        binding.tvNetworkStatus.text = getString(R.string.config_network_failure)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(tick)
        // Disconnects only when start read a mac; removing the tick keeps it from touching views
        // after destroy.
        mac?.let { XMBleManager.getInstance().disConnect(it) }
    }
}
