/*
 * Runs the add-device screen: a set of tiles that each open a pairing flow, plus a live strip of
 * nearby cameras found by Bluetooth scan and, when the server's scan switch allows it, by LAN
 * search. initView inflates the binding and wires the tiles. initData checks location and
 * Bluetooth, may start the scan, binds the horizontal list to xmDevInfoList, then fetches the LAN
 * switch before registering a Wi-Fi/Bluetooth state receiver. Both discovery paths append to
 * xmDevInfoList and call devListData, which refreshes the list and feeds the popup, while a
 * 30-tick countdown chooses between the results and the no-device view.
 */
package com.cytaza.xingfenqinxuan.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.camera.activity.AddCameraTipsActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAddDeviceBinding
import com.cytaza.xingfenqinxuan.databinding.ItemWifiCameraAddBinding
import com.cytaza.xingfenqinxuan.dialog.CustomPopup
import com.cytaza.xingfenqinxuan.dialog.WiFiCameraAddPopup
import com.cytaza.xingfenqinxuan.model.AddWiFiCameraModel
import com.cytaza.xingfenqinxuan.model.QRCodeDeviceInfoModel
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.lib.sdk.bean.bluetooth.XMBleData
import com.lib.sdk.bean.bluetooth.XMBleInfo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.manager.bluetooth.IXMBleManagerListener
import com.manager.bluetooth.XMBleManager
import com.manager.device.DeviceManager
import com.utils.XMWifiManager
import kotlinx.coroutines.Job
import timber.log.Timber

/**
 * The title string passed to the base class is the screen heading; every click in the layout is
 * routed to onClick because this activity is registered as the listener.
 */
class AddDeviceActivity : BaseTitleActivity("添加设备") {

    /**
     * Assigned only in initView; getLayout reads it, so any call that reaches it before initView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tBinding: ActivityAddDeviceBinding

    /**
     * Stays false until the server answers true; if that request fails it stays false, so the
     * retry tile and the Wi-Fi-enabled broadcast never start a LAN search.
     */
    var isLanScan = false

    private var xmWifiManager: XMWifiManager? = null
    /**
     * Shared backing list for the recycler, the popup trigger and the countdown's empty check;
     * this file only appends to it, from both the Bluetooth and the LAN path.
     */
    internal val xmDevInfoList = mutableListOf<AddWiFiCameraModel>()
    /**
     * Created in initData before any scan starts, so devListData always finds it set when results
     * arrive.
     */
    var popup: WiFiCameraAddPopup? = null
    /**
     * Wraps popup the first time a device is listed; later devices reuse the same popup without
     * building a new window.
     */
    var popupWindow: BasePopupView? = null

    override fun getLayout(): ViewBinding = tBinding

    /**
     * Either of these two actions closes the screen, for example once another screen has finished
     * binding a device.
     */
    override fun eventBus(action: String?) {
        super.eventBus(action)
        if (action == "TO_MINE" || action == "BIND_SUCCESS") {
            finish()
        }
    }

    override fun initView() {
        tBinding = ActivityAddDeviceBinding.inflate(layoutInflater)
        tBinding.layCamera.setOnClickListener(this)
        tBinding.layCameraTwo.setOnClickListener(this)
        tBinding.layCameraLow.setOnClickListener(this)
        tBinding.layCameraWifi.setOnClickListener(this)
        tBinding.layWifiOne.setOnClickListener(this)
        tBinding.layWifiTwo.setOnClickListener(this)
        tBinding.layWifiThree.setOnClickListener(this)
        tBinding.layWifiFour.setOnClickListener(this)
        tBinding.layWifiFive.setOnClickListener(this)
        tBinding.layWifiM7.setOnClickListener(this)
        tBinding.layFlow.setOnClickListener(this)
        tBinding.tvSearchRetry.setOnClickListener(this)
        tBinding.layGlobalNetworkCard.setOnClickListener(this)
    }

    /**
     * Each tile opens its flow with its own type extra; layWifiTwo sends none, so AddWIFIActivity
     * falls back to whatever default it reads.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == tBinding.layCamera) {
            val intent = Intent(this, AddCameraTipsActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        } else if (v == tBinding.layCameraTwo) {
            val intent = Intent(this, AddCameraTipsActivity::class.java)
            intent.putExtra("type", 2)
            startActivity(intent)
        } else if (v == tBinding.layCameraLow) {
            val intent = Intent(this, AddCameraTipsActivity::class.java)
            intent.putExtra("type", 3)
            startActivity(intent)
        } else if (v == tBinding.layCameraWifi) {
            val intent = Intent(this, AddCameraTipsActivity::class.java)
            intent.putExtra("type", 4)
            startActivity(intent)
        } else if (v == tBinding.layWifiOne) {
            val intent = Intent(this, AddWIFIActivity::class.java)
            intent.putExtra("type", 2)
            startActivity(intent)
        } else if (v == tBinding.layWifiTwo) {
            startActivity(Intent(this, AddWIFIActivity::class.java))
        } else if (v == tBinding.layWifiThree) {
            val intent = Intent(this, AddWIFIActivity::class.java)
            intent.putExtra("type", 5)
            startActivity(intent)
        } else if (v == tBinding.layWifiFour) {
            val intent = Intent(this, AddWIFIActivity::class.java)
            intent.putExtra("type", 4)
            startActivity(intent)
        } else if (v == tBinding.layWifiFive) {
            val intent = Intent(this, AddWIFIActivity::class.java)
            intent.putExtra("type", 3)
            startActivity(intent)
        } else if (v == tBinding.layWifiM7) {
            val intent = Intent(this, AddWIFIActivity::class.java)
            intent.putExtra("type", 6)
            startActivity(intent)
        } else if (v == tBinding.layFlow) {
            startActivity(Intent(this, AddCardActivity::class.java))
        } else if (v == tBinding.tvSearchRetry) {
            // Retry restarts the Bluetooth scan and, only when the server switch is on, a LAN
            // search; deviceMacMap is kept, so cameras already found by Bluetooth are not listed
            // twice.
            searchDevByBluetooth()
            if (isLanScan) DeviceManager.getInstance().searchLanDevice(iLocalDevListener)
        } else if (v == tBinding.layGlobalNetworkCard) {
            startActivity(Intent(this, AddGlobalNetworkCardActivity::class.java))
        }
    }

    /**
     * Order matters: popup must exist before checkBLEPermission can start a scan whose results
     * reach devListData, and the list adapter is set up before any result can call
     * notifyDataSetChanged.
     */
    override fun initData() {
        checkLocationPermission()
        xmWifiManager = XMWifiManager.getInstance(this)
        popup = WiFiCameraAddPopup(this)
        // With Bluetooth off the search area stays hidden and only the prompt shows; scanning then
        // waits for the STATE_ON broadcast from the receiver.
        if (checkBleToothOpen()) {
            tBinding.tvOpenBluetooth.setVisibility(View.GONE)
            tBinding.laySearch.setVisibility(View.VISIBLE)
            checkBLEPermission()
        } else {
            tBinding.tvOpenBluetooth.setVisibility(View.VISIBLE)
            tBinding.laySearch.setVisibility(View.GONE)
        }

        Glide.with(this).asGif().load(R.drawable.ic_device_search)
            .into(tBinding.ivSearch)
        // The adapter's models point at xmDevInfoList itself, so adding to that list and calling
        // notifyDataSetChanged is enough to show new cameras.
        tBinding.recyclerWifiCamera.linear(RecyclerView.HORIZONTAL).setup {
            addType<AddWiFiCameraModel> {
                R.layout.item_wifi_camera_add
            }
            onBind {
                val item = getBinding<ItemWifiCameraAddBinding>()
                item.ivWifiCameraItem.setBackgroundResource(R.drawable.shape_white_6_bg)
            }
            R.id.item.onClick {
                val model = getModel<AddWiFiCameraModel>()
                // A model carries either Bluetooth scan info or LAN device info; Bluetooth results
                // go to the router setup with mac and productId, LAN results go straight to the
                // result screen with devId.
                if (model.xmBleInfo != null) {
                    val intent = Intent(
                        this@AddDeviceActivity,
                        AddCameraRouterActivity::class.java
                    )
                    intent.putExtra("type", 1)
                    intent.putExtra("mac", model.xmBleInfo!!.mac)
                    intent.putExtra("productId", model.xmBleInfo!!.productId)
                    startActivity(intent)
                } else if (model.xmDevInfo != null) {
                    val intent = Intent(
                        this@AddDeviceActivity,
                        AddWiFiCameraResultActivity::class.java
                    )
                    intent.putExtra("devId", model.xmDevInfo!!.devId)
                    startActivity(intent)
                }
            }
        }.models = xmDevInfoList

        getLanScanSwitch()
    }

    /**
     * registerBroadcast runs on both success and failure, so the Wi-Fi and Bluetooth receiver is
     * registered either way; only isLanScan depends on the answer.
     */
    private fun getLanScanSwitch() {
        scopeNetLife {
            isLanScan = Post<Boolean>("new/iot/scanSwitch").await()
            Timber.e("isLanScan $isLanScan")
            registerBroadcast()
        }.catch {
            registerBroadcast()
        }
    }

    private fun checkLocationPermission() {
        PermissionUtils.checkPermission(this, object : PermissionUtils.OnRequestCallback {
            override fun requestSuccess() {
                // The permission grant alone is not enough; if the location service is off, the
                // dialog offers a jump to the system location settings.
                if (!checkLocationService()) {
                    XPopup.Builder(this@AddDeviceActivity)
                        .asCustom(
                            CustomPopup(
                                this@AddDeviceActivity,
                                "未开启定位服务，无法进行设备搜索和配网，是否去开启定位？",
                                CustomPopup.OnRightClickListener {
                                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                                }
                            )
                        ).show()
                }
            }
        }, listOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * Below API 23 location is assumed on; otherwise only the GPS provider is checked, so a device
     * with network location alone reports false here.
     */
    private fun checkLocationService(): Boolean {
        var isOpen = true
        //6.0以下视为已开启
        if (Build.VERSION.SDK_INT > 22) {
            // 位置模式是否打开
            val locationManager =
                this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
        return isOpen//false-关闭
    }

    //检测BLe权限
    private fun checkBLEPermission() {
        if (!checkBleToothOpen()) {
            openBleTooth()
        }
        //获取附近设备权限
        //android12
        if (Build.VERSION.SDK_INT >= 31) {
            // From API 31, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions and are
            // requested here; a denial leaves the search view showing with no scan running.
            com.blankj.utilcode.util.PermissionUtils.permission(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            ).callback(object : com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    searchDevByBluetooth()
                }

                override fun onDenied() {}
            }).request()
        } else if (com.blankj.utilcode.util.PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_ADMIN)) {
            searchDevByBluetooth()
        }
    }

    /**
     * Returns false both when there is no Bluetooth adapter (getDefaultAdapter gave null) and when
     * the adapter is disabled.
     */
    private fun checkBleToothOpen(): Boolean {
        var isOpen = false
        val mAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mAdapter != null) {
            if (mAdapter.isEnabled) {
                isOpen = true
            }
        }
        return isOpen
    }

    //打开蓝牙
    private fun openBleTooth(): Boolean {
        // Yields the result of enable() when the adapter is off and false when it is already on;
        // the caller ignores this value and relies on the STATE_ON broadcast instead.
        return BluetoothAdapter.getDefaultAdapter().run {
            if (!this.isEnabled) {
                this.enable()
            } else {
                false
            }
        }
    }

    /**
     * Kept so the Bluetooth TURNING_OFF branch of the receiver can cancel the pending countdown.
     */
    var countdownJob: Job? = null

    /**
     * Shows the search area; the results row stays visible only if earlier results exist, and the
     * no-device view is hidden while the new scan runs.
     */
    private fun searchDevByBluetooth() {
        tBinding.laySearch.setVisibility(View.VISIBLE)
        if (xmDevInfoList.isEmpty()) {
            tBinding.laySearchDevice.setVisibility(View.GONE)
        } else {
            tBinding.laySearchDevice.setVisibility(View.VISIBLE)
        }
        tBinding.laySearchNoDevice.setVisibility(View.GONE)
        // The SDK scan timeout of 30 * 1000 ms is set alongside a countdown with total = 30, and
        // the onFinish block decides what the user sees when it ends.
        XMBleManager.getInstance().setTimeOut(30 * 1000).startScan(this, iBleManagerListener)

        //倒计时
        countdownJob = countDownCoroutine(
            total = 30,
            scope = lifecycleScope,
            onTick = {},
            onFinish = {
                if (xmDevInfoList.isEmpty()) {
                    // With no device after the countdown, the scan is stopped explicitly and the
                    // no-device view, which holds the retry tile, is shown; with results, the list
                    // stays up.
                    XMBleManager.getInstance().stopScan()
                    tBinding.laySearch.setVisibility(View.GONE)
                    tBinding.laySearchDevice.setVisibility(View.GONE)
                    tBinding.laySearchNoDevice.setVisibility(View.VISIBLE)
                } else {
                    tBinding.laySearch.setVisibility(View.VISIBLE)
                    tBinding.laySearchDevice.setVisibility(View.VISIBLE)
                    tBinding.laySearchNoDevice.setVisibility(View.GONE)
                }
            }
        )
    }

    /**
     * Keyed by mac so repeated advertisements from the same camera across scans create only one
     * list entry; it is never cleared in this file.
     */
    private val deviceMacMap = HashMap<String, XMBleInfo>()
    private val iBleManagerListener: IXMBleManagerListener = object : IXMBleManagerListener() {
        override fun onConnectWiFiResult(mac: String, code: Int) {
            super.onConnectWiFiResult(mac, code)
            Timber.e("onConnectWiFiResult")
        }

        override fun onConnectBleResult(mac: String, code: Int) {
            Timber.e("onConnectBleResult")
        }

        // Only the first report for a mac becomes a model; later reports for that mac are logged
        // and dropped.
        override fun onBleScanResult(xmBleInfo: XMBleInfo) {
            Timber.e("onBleScanResult mac = ${xmBleInfo.mac}")
            Timber.e("onBleScanResult devId = ${xmBleInfo.devSn}")
            if (!deviceMacMap.containsKey(xmBleInfo.mac)) {
                deviceMacMap[xmBleInfo.mac] = xmBleInfo
                val model = AddWiFiCameraModel(xmBleInfo = xmBleInfo)
                xmDevInfoList.add(model)
                devListData(model)
            }
        }

        override fun onResponse(mac: String, data: XMBleData, code: Int) {
            Timber.e("onResponse")
        }
    }

    /**
     * One network request is sent per LAN device found; a device is listed only when the server
     * answers status 1, and failed requests are silently skipped.
     */
    private val iLocalDevListener =
        DeviceManager.OnSearchLocalDevListener { xmDevInfos ->
            Timber.e("OnSearchLocalDevListener ${xmDevInfos.size}")
            for (lanDevInfo in xmDevInfos) {
                scopeNetLife {
                    val model: QRCodeDeviceInfoModel =
                        Post<QRCodeDeviceInfoModel>("new/iot/getDevice") {
                            json("content" to "http://www.a.com?cameraSn=" + lanDevInfo.devId)
                        }.await()
                    if (model.status == 1) {
                        val devModel = AddWiFiCameraModel(xmDevInfo = lanDevInfo)
                        xmDevInfoList.add(devModel)
                        devListData(devModel)
                    }
                }.catch { }
            }
        }

    /**
     * Refreshes the whole list, then, when this is the first entry (size exactly 1), builds and
     * shows the popup capped at 500 dp converted to pixels; every device, first or later, is also
     * passed to the popup with whichever of its two infos is set.
     */
    internal fun devListData(devModel: AddWiFiCameraModel) {
        tBinding.laySearchDevice.setVisibility(View.VISIBLE)
        tBinding.recyclerWifiCamera.adapter?.notifyDataSetChanged()
        if (xmDevInfoList.size == 1) {
            popupWindow = XPopup.Builder(this)
                .maxHeight(ScreenUtils.dip2px(500))
                .asCustom(popup)
            popupWindow?.show()
        }
        if (popup != null) {
            popup!!.addDevice(devModel.xmBleInfo, devModel.xmDevInfo)
        }
    }

    /**
     * Registration happens only after the scan-switch request finishes, so onDestroy may run
     * before it; this flag avoids unregisterReceiver throwing IllegalArgumentException for a
     * receiver that was never registered.
     */
    private var receiverRegistered = false

    private fun registerBroadcast() {
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(receiver, filter)
        receiverRegistered = true
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // Wi-Fi off shows the open-Wi-Fi prompt; Wi-Fi on hides it and, if the server
                // switch is on, starts a LAN search.
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    when (intent.getIntExtra(
                        WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN
                    )) {
                        WifiManager.WIFI_STATE_DISABLING -> {
                            Timber.e("WIFI_STATE_DISABLING")
                        }
                        WifiManager.WIFI_STATE_DISABLED -> {
                            Timber.e("WIFI_STATE_DISABLED")
                            tBinding.tvOpenWifi.setVisibility(View.VISIBLE)
                        }
                        WifiManager.WIFI_STATE_ENABLING -> {
                            Timber.e("WIFI_STATE_ENABLING")
                        }
                        WifiManager.WIFI_STATE_ENABLED -> {
                            Timber.e("WIFI_STATE_ENABLED")
                            tBinding.tvOpenWifi.setVisibility(View.GONE)
                            if (isLanScan) DeviceManager.getInstance()
                                .searchLanDevice(iLocalDevListener)
                        }
                        WifiManager.WIFI_STATE_UNKNOWN -> {
                            Timber.e("WIFI_STATE_UNKNOWN")
                        }
                    }
                }
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra defaults to 0, which matches none of the states and falls
                    // into else.
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        BluetoothAdapter.STATE_OFF -> {
                            Timber.e("蓝牙已关闭")
                        }
                        // Bluetooth coming on mirrors the enabled branch of initData: the search
                        // area is shown and the permission check starts the scan.
                        BluetoothAdapter.STATE_ON -> {
                            Timber.e("蓝牙已打开")
                            tBinding.tvOpenBluetooth.setVisibility(View.GONE)
                            tBinding.laySearch.setVisibility(View.VISIBLE)
                            checkBLEPermission()
                        }
                        BluetoothAdapter.STATE_TURNING_ON -> {
                            Timber.e("蓝牙正在打开")

                        }
                        // Reacts already at TURNING_OFF: the prompt returns, the countdown is
                        // cancelled so its onFinish cannot overwrite the views, and the scan is
                        // stopped.
                        BluetoothAdapter.STATE_TURNING_OFF -> {
                            Timber.e("蓝牙正在关闭")
                            tBinding.tvOpenBluetooth.setVisibility(View.VISIBLE)
                            tBinding.laySearch.setVisibility(View.GONE)
                            countdownJob?.cancel()
                            XMBleManager.getInstance().stopScan()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Unregisters only if registerBroadcast actually ran, then clears the flag so a second call
     * cannot unregister twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (receiverRegistered) {
            unregisterReceiver(receiver)
            receiverRegistered = false
        }
    }

    /**
     * Leaving the screen stops the Bluetooth scan; nothing here restarts it on return, so only the
     * retry tile or a STATE_ON broadcast starts it again.
     */
    override fun onStop() {
        super.onStop()
        XMBleManager.getInstance().stopScan()
    }
}
