/*
 * Runs the home tab of the app. It shows the logged-in user's device list in a one-column or
 * two-column layout and routes taps, QR-code scans and share invitations to binding calls or to
 * detail screens. Each device-list load goes through deviceData, which puts shi_yun cameras first,
 * then xiong_mai cameras, then all other devices. Camera online states are then filled in
 * asynchronously, from the xiong_mai account manager and from the ZtAppSdk device lookup.
 * deviceList holds the SDK records for shi_yun cameras at the same indices as their rows, so those
 * rows can open screens by adapter position. Actions posted through EventBus (bind, delete, login,
 * logout, rename) are handled in eventBus, which reloads the page or patches single rows.
 */
package com.cytaza.xingfenqinxuan.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.pelvatix.library_core.ZtAppSdk
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback
import com.pelvatix.library_core.callback.IDeviceListCallback
import com.pelvatix.library_core.logger.ZtLog
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.AddDeviceActivity
import com.cytaza.xingfenqinxuan.activity.MessageActivity
import com.cytaza.xingfenqinxuan.activity.NewcomerGuideActivity
import com.cytaza.xingfenqinxuan.activity.QRCodeScanningActivity
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.camera.CameraInfoHelper
import com.cytaza.xingfenqinxuan.camera.CameraLoginTokenModel
import com.cytaza.xingfenqinxuan.camera.CameraMoreDialog
import com.cytaza.xingfenqinxuan.camera.CameraQrCodePopup
import com.cytaza.xingfenqinxuan.camera.activity.AIIntelligentActivity
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import com.cytaza.xingfenqinxuan.camera.activity.CameraPlaybackActivity
import com.cytaza.xingfenqinxuan.camera.activity.SettingActivity
import com.cytaza.xingfenqinxuan.camera.activity.AlarmActivity as CameraAlarmActivity
import com.cytaza.xingfenqinxuan.camerashiyun.PlayBackActivity
import com.cytaza.xingfenqinxuan.camerashiyun.ShiYunCameraMonitorActivity
import com.cytaza.xingfenqinxuan.camerashiyun.ShiYunSettingActivity
import com.cytaza.xingfenqinxuan.camerashiyun.message.AlarmActivity
import com.cytaza.xingfenqinxuan.databinding.FragmentHomeBinding
import com.cytaza.xingfenqinxuan.dialog.AddCameraGiveDialog
import com.cytaza.xingfenqinxuan.dialog.AddDevicePopupWindow
import com.cytaza.xingfenqinxuan.dialog.DeviceBoundDialog
import com.cytaza.xingfenqinxuan.dialog.DeviceDeleteDialog
import com.cytaza.xingfenqinxuan.dialog.GlobalCardBoundDialog
import com.cytaza.xingfenqinxuan.dialog.GlobalCardCheckDialog
import com.cytaza.xingfenqinxuan.dialog.OfflineHelpDialog
import com.cytaza.xingfenqinxuan.dialog.ShareAcceptDialog
import com.cytaza.xingfenqinxuan.model.CameraBindModel
import com.cytaza.xingfenqinxuan.model.DeviceBindModel
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.model.QRCodeDeviceInfoModel
import com.cytaza.xingfenqinxuan.model.ShareRecordModel
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.cytaza.xingfenqinxuan.util.AddCameraHelper
import com.cytaza.xingfenqinxuan.util.LoginHelper
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.king.camera.scan.CameraScan
import com.lxj.xpopup.XPopup
import com.manager.account.AccountManager
import com.manager.account.BaseAccountManager
import com.manager.db.DevDataCenter
import com.manager.device.DeviceManager
import okhttp3.internal.format
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * @Description 主页Fragment
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Adapter position of the camera last opened for live view or settings. mCameraLauncher uses
     * it to redraw that row on return, and the CHANGE_CAMERA_NAME_SUCCESS event uses it to rename
     * that row.
     */
    private var cameraPosition = 0

    //时云token
    private var shiyunToken = ""

    //设备列表
    private var allDeviceList: MutableList<Any> = ArrayList()

    //图片样式切换
    private var imageMode = LARGE_IMAGE_MODE

    /**
     * Wires the toolbar buttons and applies the saved image mode before anything loads. The first
     * list load then starts only when logged in; otherwise the empty, not-logged-in state is shown
     * and the count reads zero.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The device container is pushed down by the status bar height so the list starts below
        // the status bar.
        super.onViewCreated(view, savedInstanceState)
        //状态栏高度
        val containerLp = binding.layMyDevice.layoutParams as RelativeLayout.LayoutParams
        //增加状态栏高度边距
        containerLp.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // Messages, adding a device and switching style all need a logged-in user. Message and add
        // buttons start the login flow instead when logged out, while the style switch just does
        // nothing.
        binding.ivMessage.setOnClickListener {
            if (!AppConfig.isLogin) {
                LoginHelper.login(requireContext())
                return@setOnClickListener
            }
            startActivity(Intent(context, MessageActivity::class.java))
        }
        // The customer service page is a WebViewActivity opened with type 11 and an empty id.
        binding.ivService.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("type", 11)
            intent.putExtra("id", "")
            startActivity(intent)
        }
        // The dropdown's callback asks for the CAMERA permission and only then opens the scanner
        // through mLauncher, whose result handler passes the scanned text to getQRCodeInfo.
        binding.ivAddDevice.setOnClickListener {
            if (!AppConfig.isLogin) {
                LoginHelper.login(requireContext())
                return@setOnClickListener
            }
            val popupWindow =
                AddDevicePopupWindow(requireContext()) {
                    PermissionUtils.checkPermission(requireActivity(),
                        object : PermissionUtils.OnRequestCallback {
                            override fun requestSuccess() {
                                mLauncher.launch(Intent(context, QRCodeScanningActivity::class.java))
                            }
                        },
                        listOf(Manifest.permission.CAMERA))
                }
            popupWindow.showAsDropDown(binding.ivAddDevice)
        }
        // The center add button goes straight to AddDeviceActivity, unlike the toolbar button,
        // which offers QR scanning.
        binding.ivCenterAddDevice.setOnClickListener {
            if (AppConfig.isLogin) {
                startActivity(Intent(context, AddDeviceActivity::class.java))
            } else {
                LoginHelper.login(requireContext())
            }
        }
        binding.ivNewcomerGuide.setOnClickListener {
            startActivity(Intent(context, NewcomerGuideActivity::class.java))
        }
        binding.ivNotLogged.setOnClickListener {
            LoginHelper.login(requireContext())
        }
        // Toggles AppConfig.imageMode and sets the adapter up again, linear for large mode or a
        // two-column grid for small mode. New setup replaces the item types and click handlers, so
        // allDeviceList has to be assigned to models again afterwards or the list would be empty.
        binding.tvSwitchStyle.setOnClickListener {
            if (!AppConfig.isLogin) {
                return@setOnClickListener
            }
            if (AppConfig.imageMode == SMALL_IMAGE_MODE) {
                AppConfig.imageMode = LARGE_IMAGE_MODE
                initRecyclerView()
                binding.tvSwitchStyle.text = "大图模式"
            } else {
                AppConfig.imageMode = SMALL_IMAGE_MODE
                smallMode()
                binding.tvSwitchStyle.text = "小图模式"
            }
            Timber.e("allDeviceList size = ${allDeviceList.size}")
            binding.recyclerDevice.models = allDeviceList
            binding.recyclerDevice.adapter?.notifyDataSetChanged()
        }
        // The mode saved in AppConfig persists between launches and decides the first layout,
        // before any data arrives.
        if (AppConfig.imageMode == SMALL_IMAGE_MODE) {
            smallMode()
            binding.tvSwitchStyle.text = "小图模式"
        } else {
            initRecyclerView()
            binding.tvSwitchStyle.text = "大图模式"
        }
        // refreshPage both installs the pull-to-refresh handler and fires it, so it is the single
        // entry for the first load.
        if (AppConfig.isLogin) {
            refreshPage()
            binding.ivNotLogged.visibility = View.GONE
        } else {
            binding.pageRefresh.visibility = View.GONE
            binding.layCenterAddDevice.visibility = View.VISIBLE
            binding.ivNotLogged.visibility = View.VISIBLE
            binding.tvDeviceNum.text = "共0个设备"
        }
    }

    //是否是刚进App
    var isFirst = true

    /**
     * Skipped on the first resume, because onViewCreated has just loaded the list. On later
     * resumes it checks for pending shares, reloads small lists, and re-queries online states for
     * the camera rows already shown without waiting for a full reload.
     */
    override fun onResume() {
        super.onResume()
        Timber.e("onResume: ")
        // isFirst is cleared at the end of this method on every call, so only the very first
        // onResume is skipped.
        if (AppConfig.isLogin && !isFirst) {
            getShareDevice()
            refresh()
            //刷新在线状态
            val models = binding.recyclerDevice.models
            // Every model is cast to DeviceModel, which holds because deviceData only ever stores
            // DeviceModel items in the list.
            if (null != models) {
                val cameraList: MutableList<DeviceModel> = ArrayList()
                val shiyunList = ArrayList<DeviceModel>()
                for (i in models.indices) {
                    val model = models[i] as DeviceModel
                    if (model.type == 9) {
                        if (model.supplierApiType == "xiong_mai") {
                            //熊迈摄像机
                            cameraList.add(model)
                        } else if (model.supplierApiType == "shi_yun") {
                            //时云摄像机
                            shiyunList.add(model)
                        }
                    }
                }
                if (cameraList.isNotEmpty()) {
                    // shiyunList.size is the row offset of the first xiong_mai camera, because
                    // shi_yun cameras are placed ahead of them in the list.
                    updateCameraState(cameraList, shiyunList.size)
                }
                if (shiyunList.isNotEmpty()) {
                    searchShiYunList(shiyunList)
                }
            }
        }
        isFirst = false
    }

    //根据uid查询时云摄像机并更新状态
    private fun searchShiYunList(shiyunModelList: ArrayList<DeviceModel>) {
        // The SDK query takes a list of uids, and a shi_yun camera's uid is stored in its iccid
        // field.
        val shiyunNoList = ArrayList<String>()
        shiyunModelList.forEach {
            shiyunNoList.add(it.iccid)
        }
        ZtAppSdk.getInstance().deviceManagerManager.getDeviceListByUid(shiyunNoList,
            object : IDeviceListCallback {
                override fun onSuccess(deviceListModel: GetDeviceListRes.DeviceListModel?) {
                    ZtLog.getInstance().e("HomeFragment",
                        "getDeviceListByUid deviceListModel = $deviceListModel")
                    if (deviceListModel != null && deviceListModel.records != null && deviceListModel.records.size > 0) {
                        // Cleared only once a non-empty result has arrived, so a failed or empty
                        // lookup keeps the previous records.
                        deviceList.clear()
                        // At the start of each pass deviceList.size equals index, so add(index,
                        // record) appends. For example, with cameras [S0, S1] and a record only
                        // for S1, S0 gets null at 0 and S1's record lands at 1.
                        for ((index, shiyunModel) in shiyunModelList.withIndex()) {
                            for (record in deviceListModel.records) {
                                if (shiyunModel.iccid != record.uid) {
                                    continue
                                }
                                // Placed at the camera's index; a camera without a matching record
                                // holds null there, so deviceList[position] stays that camera's.
                                deviceList.add(index, record)
                                // Copies the SDK's ddns status into the row's cameraInfo, which is
                                // what shiyunCameraJump checks before opening any screen.
                                shiyunModel.cameraInfo.devState = record.ddnsStatus
                                shiyunModel.cameraInfo.devId = record.uid
                                // Notifying by index relies on the shi_yun cameras being the first
                                // rows of the adapter.
                                binding.recyclerDevice.adapter?.notifyItemChanged(index)
                                break
                            }
                            // When no record matched, the size is still equal to index, so a null
                            // keeps the next camera at its own index.
                            if (deviceList.size == index) deviceList.add(null)
                        }
                    }
                }

                override fun onError(code: Int, error: String) {
                    ZtLog.getInstance().e("HomeFragment",
                        "getDeviceListByUid code = $code, error = $error")
                }
            })
    }

    //根据uid列表查询时云摄像机
    private fun searchDeviceList(shiyunNoList: ArrayList<String>) {
        ZtAppSdk.getInstance().deviceManagerManager.getDeviceListByUid(shiyunNoList,
            object : IDeviceListCallback {
                override fun onSuccess(deviceListModel: GetDeviceListRes.DeviceListModel?) {
                    ZtLog.getInstance().e("HomeFragment",
                        "getDeviceListByUid deviceListModel = $deviceListModel")
                    if (deviceListModel != null && deviceListModel.records != null && deviceListModel.records.size > 0) {
                        deviceList.clear()
                        for (shiyunNo in shiyunNoList) {
                            for (datum in deviceListModel.records) {
                                if (shiyunNo == datum.uid) {
                                    // Adding at deviceList.size is the same as appending.
                                    deviceList.add(deviceList.size, datum)
                                    break
                                }
                            }
                        }
                    }
                }

                override fun onError(code: Int, error: String) {
                    ZtLog.getInstance().e("HomeFragment",
                        "getDeviceListByUid code = $code, error = $error")
                }

            })
    }

    /**
     * Replaces deviceList with the given camera records in their given order.
     */
    fun getDeviceListSuccess(devices: MutableList<GetDeviceListRes.CameraModel>) {
        ZtLog.getInstance().e("HomeFragment", "getDeviceListSuccess -->$devices")
        deviceList.clear()
        deviceList.addAll(devices)
        Timber.e("HomeFragment ${deviceList.size}")
    }

    /**
     * Runs when the tab is shown again, not on first display. It repeats the share check and the
     * small-list reload that onResume does.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.e("onHiddenChanged: $hidden")
        if (!hidden && AppConfig.isLogin) {
            getShareDevice()
            refresh()
        }
    }

    //列表<10个，则刷新列表
    private fun refresh() {
        if (allDeviceList.isNotEmpty() && allDeviceList.size < 10) {
            refreshPage()
        }
    }
    //是否获取共享设备列表
    var isGetShareList = true

    //获取共享设备列表
    private fun getShareDevice() {
        scopeNetLife {
            val list = Post<List<ShareRecordModel>>("new/iot/shareList") {
                json()
            }.await()
            if (list.isNotEmpty()) {
                val shareRecordModel = list[list.size - 1]
                // Kept in a field so bindShareDevice can close it once the server has accepted the
                // answer.
                acceptDialog = ShareAcceptDialog(requireContext(), shareRecordModel) {
                    bindShareDevice(it, null, shareRecordModel.id)
                }
                acceptDialog?.show()
            }
        }
    }

    //点击、扫描 处理
    private fun getQRCodeInfo(data: String) {
        // Only the lookup sends the rewritten content. globalCardBind below still receives the raw
        // scanned data.
        var content = data
        //特定设备号转为分享链接
        if (data == "50097e2629b90dfa" || data == "110a7b7ec477ef88") {
            // The two device numbers above are sent to the server wrapped in a share link carrying
            // the number as cameraSn, in place of the raw scan.
            content =
                "https://share.example/nc/saas/testSpeedSharePage/index.html#/kd/share?bg=3&cameraSn=$data"
        }
        scopeNetLife {
            val model = Post<QRCodeDeviceInfoModel>("new/iot/getDevice") {
                json("content" to content)
            }.await()
            // For cardType 12, status 1 starts binding, status 2 offers to scroll to the device
            // already in the list, and status 3 reports the device as bound. Any other status does
            // nothing.
            if (model.bindType == 1) {
                if (model.cardType == 12) {
                    //处理插卡IoT设备
                    when (model.status) {
                        1 -> {
                            //可添加
                            globalCardBind(data, model.deviceNo)
                        }
                        2 -> {
                            //已添加
                            GlobalCardBoundDialog(requireActivity()) {
                                scrollToDevice(model.deviceNo)
                            }.show()
                        }
                        3 -> {
                            //已绑定
                            DeviceBoundDialog(requireActivity()).show()
                        }
                    }
                } else {
                    //处理其它硬件设备
                    if (model.status == 3 ||
                        model.cardType == 1 && model.status == 2
                        || model.cardType == 3 && model.status == 2
                    ) {
                        //设备已经被绑定
                        context?.let { DeviceBoundDialog(it) }?.show()
                        // Ends the whole coroutine, so none of the binding branches below run for
                        // a device that is already taken.
                        return@scopeNetLife
                    }
                    if (model.cardType == 1) {
                        //添加插卡设备
                        bindDevice(model)
                    } else if (model.cardType == 2 || model.cardType == 4 || model.cardType == 5) {
                        // For cardType 2, 4 or 5, status 2 opens the device's web page by cardType
                        // and deviceNo instead of binding again.
                        if (model.status == 2) {
                            val intent = Intent(context, WebViewActivity::class.java)
                            intent.putExtra("type", model.cardType)
                            intent.putExtra("id", model.deviceNo)
                            startActivity(intent)
                        } else {
                            bindDevice(model)
                        }
                    } else if (model.cardType == 3) {
                        //添加摄像机设备
                        if (model.supplierApiType == "xiong_mai") {
                            // A xiong_mai camera is added by its iccid. An empty iccid gets an
                            // invalid-code toast and nothing is sent.
                            val no = model.iccid
                            Timber.e("no===${no}")
                            if (no.isEmpty()) {
                                Toaster.show(getString(R.string.invalid_qr_code))
                            } else {
                                AddCameraHelper.addCamera(
                                    requireContext(),
                                    no,
                                    model.deviceNo,
                                    "",
                                    model.cameraType
                                )
                            }
                        } else if (model.supplierApiType == "shi_yun") {
                            //时云
                            bindDevice(model)
                        }
                    }
                }
            } else if (model.bindType == 2) {
                //分享设备
                checkQRCodeStatus(model.code)
            }
        }
    }

    //滚动到指定设备
    private fun scrollToDevice(deviceNo: String?) {
        allDeviceList.forEachIndexed { index, any ->
            if (any is DeviceModel && any.numbers == deviceNo) {
                binding.recyclerDevice.scrollToPosition(index)
            }
        }
    }

    //插卡IoT设备绑定接口
    private fun globalCardBind(cardNo: String?, deviceNo: String) {
        GlobalCardCheckDialog(requireContext(),
            cardNo,
            System.currentTimeMillis()) { activeTime ->
            bindCard(deviceNo, activeTime)
        }.show()
    }

    //绑定IoT插卡设备
    private fun bindCard(deviceNo: String, activeTime: Long) {
        // The loading indicator is hidden on both the success path and the catch path, so a failed
        // bind does not leave it on screen.
        showLoading()
        scopeNetLife {
            // The request body is built by BindCardBody from deviceNo and activeTime, and the
            // returned model is not read.
            val model = Post<CameraBindModel>("overseas/iot/bindIotOverseas", block = BindCardBody(deviceNo, activeTime)).await()
            hideLoading()
            Toaster.show(context?.getText(R.string.bind_success))
            val intent = Intent()
            intent.action = "BIND_SUCCESS"
            // Posted as sticky, so a subscriber that registers later still gets the last
            // BIND_SUCCESS. eventBus below reloads the list on this action.
            EventBus.getDefault().postSticky(intent)
        }.catch {
            hideLoading()
            handleError(it)
        }
    }

    //绑定设备
    private fun bindDevice(model: QRCodeDeviceInfoModel) {
        scopeNetLife {
            val bindModel = Post<DeviceBindModel>("new/iot/bindIot") {
                json("type" to model.cardType, "deviceNo" to model.deviceNo)
            }.await()
            Toaster.show(context?.getText(R.string.bind_success))
            val intent = Intent()
            intent.action = "BIND_SUCCESS"
            EventBus.getDefault().postSticky(intent)
            if (model.cardType == 1) {
                addCard(model.deviceNo)
            } else if (model.cardType == 2 || model.cardType == 4 || model.cardType == 5) {
                addWIFI(model.cardType, model.deviceNo, bindModel.initPackageType)
            }
        }
    }

    //添加插卡设备
    private fun addCard(cardNo: String?) {
        //首充接口
        scopeNetLife {
            val isFirstRecharge = Post<Boolean>("app/showFirstRecharge") {
                json("deviceNo" to cardNo)
            }.await()
            if (isFirstRecharge) {
                //首充H5页面
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("type", 7)
                intent.putExtra("id", cardNo)
                startActivity(intent)
            } else {
                //正常充值
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("type", 6)
                intent.putExtra("id", cardNo)
                startActivity(intent)
            }
        }
    }

    //添加WIFI设备
    private fun addWIFI(cardType: Int, deviceNo: String?, type: Int) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("type", cardType)
        if (type == 1) {
            intent.putExtra("id", "$deviceNo&initPackageType=1")
        } else {
            intent.putExtra("id", deviceNo)
        }
        startActivity(intent)
    }

    private var acceptDialog: ShareAcceptDialog? = null

    //checkQRCodeStatus提示接口
    private fun checkQRCodeStatus(code: String?) {
        scopeNetLife {
            Post<Int>("new/iot/checkQrCodeStatus") {
                json("code" to code)
            }.await()
            //添加共享设备
            bindShareDevice(1, code, null)

        }
    }

    //添加共享设备、共享接受，拒绝
    private fun bindShareDevice(result: Int, code: String?, shareId: Int?) {
        scopeNetLife {
            Post<Any>("new/iot/addShare") {
                json("result" to result, "code" to code, "shareId" to shareId)
            }.await()
            acceptDialog?.dismiss()
            if (result == 1) {
                Toaster.show(context?.getText(R.string.shared_device_added))
                val intent = Intent()
                intent.action = "BIND_SUCCESS"
                EventBus.getDefault().postSticky(intent)
            }
        }
    }

    /**
     * Builds ten placeholder items: positions 1 and 2 are DeviceBindModel and the other eight are
     * DeviceModel.
     */
    private fun getData(): MutableList<Any> = MutableList(10) {
        if (it == 1 || it == 2) {
            DeviceBindModel()
        } else {
            DeviceModel()
        }
    }

    /**
     * Installs the pull-to-refresh handler, then starts it. Each run first shows the cached device
     * list through preview without querying camera states, then replaces it with the network
     * result, which does query them.
     */
    private fun refreshPage() {
        // Clearing stateLayout keeps the refresh layout from driving a separate loading, empty or
        // error state view, so deviceData handles the empty case itself.
        binding.pageRefresh.stateLayout = null
        binding.pageRefresh.setEnableHeaderTranslationContent(true)
        binding.pageRefresh.onRefresh {
            //只有未获取成功时才重新获取
            if (isGetShareList && !isFirst) {
                getShareDevice()
            } else {
                isGetShareList = true
            }
            // The server is asked only for these device types; type 9 is the camera type
            // deviceData sorts to the top.
            val deviceTypeList = listOf(2, 6, 9, 10, 11, 12)
            this.scopeNetLife {
                val data = Post<MutableList<DeviceModel>>("new/iot/deviceList") {
                    json("types" to deviceTypeList)
                }.await()
                deviceData(data)
            }.preview {
                //请求前
                val data = Post<MutableList<DeviceModel>>("new/iot/deviceList") {
                    json("types" to deviceTypeList)
                    // CacheMode.READ takes the list from the cache only. deviceData gets false
                    // here so no camera state lookups start for data that is about to be replaced.
                    cacheMode = CacheMode.READ
                }.await()
                deviceData(data, false)
            }.catch {
                //请求错误
                binding.pageRefresh.finishRefresh()
                handleError(it)
            }
        }
        // a hidden tab's list may never have been measured, and its header cannot animate before then
        if (isHidden) binding.pageRefresh.refresh() else binding.pageRefresh.autoRefresh()
    }

    /**
     * Reorders the list in place so shi_yun cameras come first, then xiong_mai cameras, then all
     * other devices in server order. It stores a copy as allDeviceList and the adapter models.
     * With updateState true it also starts the online-state lookups that fill in each camera's
     * devState.
     */
    internal fun deviceData(deviceList: MutableList<DeviceModel>, updateState: Boolean = true) {
        binding.pageRefresh.finishRefresh()
        // An empty list hides the list and shows the center add button and newcomer guide, and the
        // device count shows zero.
        if (deviceList.isEmpty()) {
            binding.pageRefresh.visibility = View.GONE
            binding.layCenterAddDevice.visibility = View.VISIBLE
            binding.ivNewcomerGuide.visibility = View.VISIBLE
            binding.ivNotLogged.visibility = View.GONE
            binding.tvDeviceNum.text =
                format(requireActivity().getString(R.string.device_number), 0)
        } else {
            binding.pageRefresh.visibility = View.VISIBLE
            binding.layCenterAddDevice.visibility = View.GONE
            binding.ivNewcomerGuide.visibility = View.GONE
            binding.ivNotLogged.visibility = View.GONE
            binding.tvDeviceNum.text =
                format(requireActivity().getString(R.string.device_number), deviceList.size)
        }

        val cameraList: MutableList<DeviceModel> = ArrayList()
        val shiyunList = ArrayList<DeviceModel>()
        //时云摄像机iccid
        val ids = ArrayList<String>()
        val itr = deviceList.iterator()
        // Every type 9 device is removed while iterating. Only xiong_mai and shi_yun ones are
        // collected to be put back, so a type 9 device with any other supplierApiType is left out
        // of the list.
        while (itr.hasNext()) {
            val model = itr.next()
            if (model.type == 9) {
                if (model.supplierApiType == "xiong_mai") {
                    //熊迈摄像机
                    CameraInfoHelper.addCamera(model.iccid, model.passWord, model.cameraType)
                    cameraList.add(model)
                } else if (model.supplierApiType == "shi_yun") {
                    //时云摄像机
                    shiyunList.add(model)
                    ids.add(model.iccid)
                }
                itr.remove()
            }
        }
        //将设备移动到列表最前
        deviceList.addAll(0, cameraList)
        deviceList.addAll(0, shiyunList)

        if (updateState && cameraList.isNotEmpty()) {
            updateCameraState(cameraList, shiyunList.size)
        }
        if (updateState && shiyunList.isNotEmpty()) {
            // shi_yun states need a login token first, so this step goes through getShiYunToken,
            // which then runs searchShiYunList.
            getShiYunToken(shiyunList)
        }

        val arrayList: MutableList<Any> = ArrayList()
        arrayList.addAll(deviceList)
        // A fresh list is assigned, so the style switch later reuses the same rows the adapter was
        // given here.
        allDeviceList = arrayList
        binding.recyclerDevice.models = arrayList
    }

    //更新熊迈摄像机状态
    private fun updateCameraState(cameraList: MutableList<DeviceModel>, shiyunSize: Int) {
        AccountManager.getInstance().updateAllDevStateFromServer(DevDataCenter.getInstance().devList,
            object : BaseAccountManager.OnDevStateListener {
                override fun onUpdateDevState(devId: String?) {
                    cameraList.forEachIndexed { index, model ->
                        if (model.iccid == devId) {
                            model.cameraInfo.devState =
                                DevDataCenter.getInstance().getDevInfo(devId).devState
                            //时云摄像机排在熊迈摄像机之前
                            binding.recyclerDevice.adapter?.notifyItemChanged(index + shiyunSize)
                        }
                    }
                }

                // Nothing is done after all devices have been updated, since each row was already
                // redrawn in onUpdateDevState.
                override fun onUpdateCompleted() {
                }
            })
    }

    //根据iccid列表获取时云Token，再根据Token获取设备列表
    private fun getShiYunToken(shiyunList: ArrayList<DeviceModel>) {
        scopeNetLife {
            val t1 = Post<CameraLoginTokenModel>("new/iot/queryLoginToken") {
                json("uids" to shiyunList.map { it.iccid })
            }
            val model = t1.await()
            shiyunToken = model.loginToken
            ZtAppSdk.getInstance().userManager.setToken(model.loginToken)
            searchShiYunList(shiyunList)
        }
    }

    /**
     * Fetches one shi_yun camera's details and appends the record to the end of deviceList if it
     * is not null; an error is only logged.
     */
    private fun getShiYunDeviceInfo(shiyunUid: String) {
        ZtAppSdk.getInstance().deviceManagerManager.getDeviceDetailInfo(shiyunUid,
            object : IDeviceDetailInfoCallback {
                override fun onSuccess(camera: GetDeviceListRes.CameraModel?) {
                    ZtLog.getInstance().e("HomeFragment", "getDeviceDetailInfo camera = $camera")
                    if (camera != null) {
                        deviceList.add(camera)
                    }
                }

                override fun onError(code: Int, error: String) {
                    ZtLog.getInstance().e("HomeFragment",
                        "getDeviceListByUid code = $code, error = $error")
                }
            })
    }

    /**
     * Sets up the one-column large-image list. A tap on the row opens the camera's live view or,
     * for non-camera types, the device page. The buttons open AI, alarm, playback, cloud storage
     * or the more dialog, passing the row position that the shi_yun screens use to index
     * deviceList.
     */
    private fun initRecyclerView() {
        binding.recyclerDevice.linear().setup {
            addType<DeviceModel>(deviceItemLayout)
            onBind(OnBindItem(this@HomeFragment))
            onClick(R.id.item) {
                val model = getModel<DeviceModel>()
                if (model.type == 9) {
                    if (model.supplierApiType == "xiong_mai") {
                        cameraJump(model, modelPosition)
                    } else if (model.supplierApiType == "shi_yun") {
                        //时云
                        shiyunCameraJump(model, modelPosition)
                    }
                } else {
                    deviceClick(model)
                }
            }
            // The AI button only reacts for xiong_mai cameras.
            onClick(R.id.tv_ai) {
                if (getModel<DeviceModel>().supplierApiType == "xiong_mai") {
                    //熊迈
                    cameraJump(getModel(), modelPosition, 2)
                }
            }
            onClick(R.id.tv_alarm) {
                if (getModel<DeviceModel>().supplierApiType == "xiong_mai") {
                    //熊迈
                    cameraJump(getModel(), modelPosition, 4)
                } else if (getModel<DeviceModel>().supplierApiType == "shi_yun") {
                    //时云
                    val intent = Intent(context, AlarmActivity::class.java)
                    // deviceList is read by adapter position, which matches because shi_yun
                    // cameras fill the first rows in the same order searchShiYunList wrote them.
                    intent.putExtra("INTENT_KEY_CAMERA_MODE", deviceList[modelPosition])
                    intent.putExtra("deviceNo", getModel<DeviceModel>().numbers)
                    startActivity(intent)
                }
            }
            // Any camera that is not xiong_mai is sent down the shi_yun playback path, with
            // recordType 2 for xiong_mai.
            onClick(R.id.tv_playback) {
                if (getModel<DeviceModel>().supplierApiType == "xiong_mai") {
                    //熊迈
                    cameraJump(getModel(), modelPosition, 3, 2)
                } else {
                    //时云
                    shiyunCameraJump(getModel(), modelPosition, 2)
                }
            }
            // Cloud storage opens through cameraJump for xiong_mai, which checks the camera's
            // state first, and calls cloud directly for every other supplier.
            onClick(R.id.tv_cloud_storage) {
                //云存储
                if (getModel<DeviceModel>().supplierApiType == "xiong_mai") {
                    cameraJump(getModel(), modelPosition, 6)
                } else {
                    cloud(getModel(), modelPosition)
                }
            }
            onClick(R.id.tv_more) {
                cameraMoreClick(getModel(), modelPosition)
            }
        }
    }

    /**
     * Sets up the two-column small-image grid. It has the same row tap routing as the large list,
     * but only the more button; the other camera actions are reached through the more dialog.
     */
    private fun smallMode() {
        binding.recyclerDevice.grid(2).setup {
            addType<DeviceModel>(SmallModeLayoutSelector)
            onBind(HomeFragmentSmallModeBinder)
            onClick(R.id.item) {
                val model = getModel<DeviceModel>()
                if (model.type == 9) {
                    if (model.supplierApiType == "xiong_mai") {
                        cameraJump(model, modelPosition)
                    } else if (model.supplierApiType == "shi_yun") {
                        //时云
                        shiyunCameraJump(model, modelPosition)
                    }
                } else {
                    deviceClick(model)
                }
            }
            onClick(R.id.tv_more) {
                cameraMoreClick(getModel(), modelPosition)
            }
        }
    }

    //非摄像机设备点击
    internal fun deviceClick(model: DeviceModel) {
        if (model.type == 12) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("isShowTitle", true)
            intent.putExtra("url", model.jumpUrl)
            intent.putExtra("title", model.nickName)
            startActivity(intent)
        } else if (model.type == 6) {
            scopeNetLife {
                val isFirstRecharge = Post<Boolean>("app/showFirstRecharge") {
                    json("deviceNo" to model.virtualIccid)
                }.await()
                if (isFirstRecharge) {
                    //首充H5页面
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("type", 7)
                    intent.putExtra("id", model.virtualIccid)
                    startActivity(intent)
                } else {
                    //正常充值
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("type", model.type)
                    intent.putExtra("id", model.virtualIccid)
                    startActivity(intent)
                }
            }
        } else {
            // Types 10 and 11 are shown through the type 4 page and other types pass through: type
            // 10 becomes 4, type 2 stays 2.
            val type = if (model.type != 10 && model.type != 11) model.type else 4
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("id", model.virtualIccid)
            startActivity(intent)
        }
    }

    //摄像机更多操作
    internal fun cameraMoreClick(model: DeviceModel, modelPosition: Int) {
        CameraMoreDialog(requireContext(),
            model.numbers,
            model.supplierApiType,
            model.cameraType) { type ->
            when (type) {
                1 -> {
                    //云存储
                    cloud(model, modelPosition)
                }
                2 -> {
                    //告警记录
                    if (model.supplierApiType == "xiong_mai") {
                        //熊迈
                        cameraJump(model, modelPosition, 4)
                    } else if (model.supplierApiType == "shi_yun") {
                        //时云
                        val intent = Intent(context, AlarmActivity::class.java)
                        intent.putExtra("INTENT_KEY_CAMERA_MODE",
                            deviceList[modelPosition])
                        intent.putExtra("deviceNo", model.numbers)
                        startActivity(intent)
                    }
                }
                3 -> {
                    //设置
                    if (model.supplierApiType == "xiong_mai") {
                        //熊迈
                        cameraJump(model, modelPosition, 5)
                    } else if (model.supplierApiType == "shi_yun") {
                        //时云
                        shiyunCameraJump(model, modelPosition, 4)
                    }
                }
                4 -> {
                    //删除
                    delete(model)
                }
                5 -> {
                    //分享
                    var url = ""
                    // The share link carries the iccid as cameraSn for xiong_mai and as cameraUid
                    // for shi_yun. Any other supplier leaves the url empty.
                    if (model.supplierApiType == "xiong_mai") {
                        url = "https://share.example/nc/saas/testSpeedSharePage/index.html#" +
                                "/kd/share?bg=3&cameraSn=" + model.iccid
                    } else if (model.supplierApiType == "shi_yun") {
                        url = "https://share.example/nc/saas/testSpeedSharePage/index.html#" +
                                "/kd/share?bg=3&cameraUid=" + model.iccid
                    }
                    // The popup is capped at 500 dp, converted to pixels by ScreenUtils.dip2px.
                    XPopup.Builder(context)
                        .maxHeight(ScreenUtils.dip2px(500))
                        .asCustom(CameraQrCodePopup(requireActivity(), url))
                        .show()
                }
            }
        }.show()
    }

    //删除摄像机
    private fun delete(model: DeviceModel) {
        // Unbinding runs only after the user confirms in the dialog. The sticky DEVICE_DELETE it
        // posts makes eventBus reload the list.
        DeviceDeleteDialog(requireContext(),
            requireContext().getString(R.string.delete_device_remove)) {
            scopeNetLife {
                Post<Any>("new/iot/unbindIot") {
                    json("deviceNo" to model.numbers)
                }.await()
                val intent = Intent()
                intent.action = "DEVICE_DELETE"
                EventBus.getDefault().postSticky(intent)
            }
        }.show()
    }
    //云存储
    internal fun cloud(model: DeviceModel, modelPosition: Int) {
        // The cloud storage page address comes from the server per device number, so no URL is
        // built locally.
        scopeNetLife {
            val url = Post<String>("new/iot/cloudStorageUrl") {
                json("deviceNo" to model.numbers)
            }.await()
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("isShowTitle", true)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    //跳转
    internal fun cameraJump(model: DeviceModel, position: Int, type: Int = 1, recordType: Int = 1) {
        when (model.cameraInfo.devState) {
            0 -> {
                //设备未开启
                OfflineHelpDialog(requireContext(),
                    model.cameraType) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("type", 13)
                    intent.putExtra("id", model.numbers)
                    startActivity(intent)
                }.show()
            }
            5 -> {
                //未唤醒
                Toaster.show(getString(R.string.not_awakened))
            }
            -1 -> {
                //查询设备的状态
                Toaster.show(getString(R.string.querying_camera_status))
            }
            1, 2, 3, 4, 6 -> {
                //设备已经开启
                showLoading()
                // The loading indicator covers the prepare call and is hidden in both onSuccess
                // and onFail before anything else happens.
                CameraInfoHelper.cameraPrepare(object : CameraInfoHelper.OnPrepareListener {
                    override fun onSuccess(devInfo: DeviceModel) {
                        hideLoading()
                        when (type) {
                            1 -> {
                                //跳实时录像
                                val intent = Intent(context, CameraMonitorActivity::class.java)
                                intent.putExtra("devInfo", model)
                                intent.putExtra("deviceNo", model.numbers)
                                mCameraLauncher.launch(intent)
                                // Recorded for mCameraLauncher, which redraws this row when live
                                // view returns.
                                cameraPosition = position
                            }
                            2 -> {
                                // For AI and settings (types 2 and 5), a camera with msgType 1
                                // opens the type 13 web page instead of the camera screen.
                                if (model.msgType == 1) {
                                    val intent = Intent(context, WebViewActivity::class.java)
                                    intent.putExtra("type", 13)
                                    intent.putExtra("id", model.numbers)
                                    startActivity(intent)
                                } else {
                                    //跳智能分析
                                    val intent = Intent(context, AIIntelligentActivity::class.java)
                                    intent.putExtra("devId", model.iccid)
                                    intent.putExtra("devInfo", model)
                                    mCameraAILauncher.launch(intent)
                                    // devId is kept so the AI and settings launchers can log a
                                    // low-power camera out when their screen returns.
                                    devId = model.iccid
                                }
                            }
                            3 -> {
                                //跳文件回放
                                val intent = Intent(context, CameraPlaybackActivity::class.java)
                                intent.putExtra("devId", model.iccid)
                                intent.putExtra("devInfo", model)
                                // recordType is passed through as given: the list's playback
                                // button uses 2, and the default is 1.
                                intent.putExtra("recordType", recordType)
                                mCameraSettingLauncher.launch(intent)
                                devId = model.iccid
                            }
                            4 -> {
                                //跳去告警记录
                                val intent =
                                    Intent(context, CameraAlarmActivity::class.java)
                                intent.putExtra("devId", model.iccid)
                                intent.putExtra("deviceNo", model.numbers)
                                startActivity(intent)
                            }
                            5 -> {
                                if (model.msgType == 1) {
                                    val intent = Intent(context, WebViewActivity::class.java)
                                    intent.putExtra("type", 13)
                                    intent.putExtra("id", model.numbers)
                                    startActivity(intent)
                                } else {
                                    //跳设置
                                    val intent = Intent(context, SettingActivity::class.java)
                                    intent.putExtra("devId", model.iccid)
                                    intent.putExtra("devInfo", model)
                                    mCameraSettingLauncher.launch(intent)
                                    devId = model.iccid
                                    cameraPosition = position
                                }
                            }
                            6 -> {
                                //云存储
                                cloud(model, position)
                            }
                        }
                    }

                    override fun onFail(errorId: Int?) {
                        hideLoading()
                        // Two pairs of error codes get their own messages. Every other code,
                        // including null, falls into the generic message that shows the code
                        // itself.
                        if (errorId == -11301 || errorId == -11314) {
                            Toaster.show("唤起失败，请重置设备后重试")
                        } else if (errorId == -10005 || errorId == -11307) {
                            Toaster.show("操作失败，设备可能离线请检查设备状态")
                        } else {
                            Toaster.show("网络错误，请重试[${errorId}]")
                        }
                    }
                }, model)
            }
            else -> {
                //设备未查询到
            }
        }
    }

    //时云摄像机监控页面跳转
    internal fun shiyunCameraJump(model: DeviceModel, position: Int, type: Int = 1) {
        when (model.cameraInfo.devState) {
            -1 -> {
                //设备状态获得中
                Toaster.show(getString(R.string.querying_camera_status))
            }
            0 -> {
                //设备未开启
                OfflineHelpDialog(requireContext()) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("type", 13)
                    intent.putExtra("id", model.numbers)
                    startActivity(intent)
                }.show()
            }
            else -> {
                when (type) {
                    1 -> {
                        //跳实时
                        val intent = Intent(context, ShiYunCameraMonitorActivity::class.java)
                        // The SDK record is taken from deviceList at the row position, which
                        // relies on the shi_yun rows leading the list in the same order as
                        // deviceList.
                        intent.putExtra("INTENT_KEY_CAMERA_MODE", deviceList[position])
                        intent.putExtra("deviceNo", model.numbers)
                        startActivity(intent)
                    }
                    2 -> {
                        //跳文件回放
                        val intent = Intent(context, PlayBackActivity::class.java)
                        intent.putExtra("INTENT_KEY_CAMERA_MODE", deviceList[position])
                        startActivity(intent)
                    }
                    4 -> {
                        if (model.msgType == 1) {
                            val intent = Intent(context, WebViewActivity::class.java)
                            intent.putExtra("type", 13)
                            intent.putExtra("id", model.numbers)
                            startActivity(intent)
                        } else {
                            //跳设置
                            val intent = Intent(context, ShiYunSettingActivity::class.java)
                            intent.putExtra("INTENT_KEY_CAMERA_MODE", deviceList[position])
                            intent.putExtra("devInfo", model)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * SDK records for shi_yun cameras, kept so that index i belongs to adapter row i.
     * searchShiYunList fills unmatched slots with null so later cameras keep their indices.
     */
    internal val deviceList: MutableList<GetDeviceListRes.CameraModel?> = ArrayList()

    //实时录像
    private val mCameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        binding.recyclerDevice.adapter?.notifyItemChanged(cameraPosition)
    }
    /**
     * Camera id of the last screen opened through the AI or settings launcher, read when that
     * screen returns.
     */
    internal var devId: String? = null
    private val mCameraAILauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        // A low-power camera is logged out after the AI screen closes; other cameras stay logged
        // in.
        if (DevDataCenter.getInstance().isLowPowerDev(devId)) {
            DeviceManager.getInstance().logoutDev(devId)
        }
    }
    /**
     * The playback screen also returns through this launcher, so it gets the same low-power logout
     * on return.
     */
    internal val mCameraSettingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        if (DevDataCenter.getInstance().isLowPowerDev(devId)) {
            DeviceManager.getInstance().logoutDev(devId)
        }
    }
    /**
     * Receives the QR scanner's result. Only RESULT_OK is handled, an empty scan shows a toast,
     * and any other text goes to getQRCodeInfo.
     */
    internal val mLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val stringExtra = it.data?.getStringExtra(CameraScan.SCAN_RESULT)
            if (stringExtra.isNullOrEmpty()) {
                Toaster.show(getString(R.string.scan_result_empty))
            } else {
                getQRCodeInfo(stringExtra)
            }
        }
    }

    /**
     * Reacts to app-wide actions. Data changes reload the page, logout resets to the empty
     * not-logged-in view, a rename patches the row at cameraPosition, and TO_MINE scrolls to a
     * device once. A null intent or empty action is ignored.
     */
    override fun eventBus(intent: Intent?) {
        super.eventBus(intent)
        Timber.e("eventBus action=${intent?.action}")
        if (intent == null || TextUtils.isEmpty(intent.action)) {
            return
        }
        when (intent.action) {
            "LOGIN_SUCCESS", "BIND_SUCCESS", "DEVICE_DELETE", "REFRESH_HOME", "BIND_CAMERA", "CAMERA_RECHARGE", "DEVICE_RESTART" -> {
                binding.pageRefresh.visibility = View.VISIBLE
                // Setting this to false makes the refresh started just below skip the
                // share-invitation fetch once.
                isGetShareList = false
                refreshPage()
                // After a camera bind, the gift dialog is shown only when AppConfig.imgURL is set.
                if (intent.action == "BIND_CAMERA" && AppConfig.imgURL.isNotEmpty()) {
                    AddCameraGiveDialog(requireContext(), null).show()
                }
            }
            "LOGOUT_SUCCESS" -> {
                binding.pageRefresh.visibility = View.GONE
                binding.layCenterAddDevice.visibility = View.VISIBLE
                binding.ivNotLogged.visibility = View.VISIBLE
                binding.tvDeviceNum.text = "共0个设备"
            }
            "CHANGE_CAMERA_NAME_SUCCESS" -> {
                val name = intent.getStringExtra("dev_name")
                // The rename relies on cameraPosition still pointing at the camera that was opened
                // for live view or settings.
                val models = binding.recyclerDevice.models as List<DeviceModel>
                if (null != name) {
                    models[cameraPosition].nickName = name
                    binding.recyclerDevice.adapter?.notifyItemChanged(cameraPosition)
                }
            }
            "TO_MINE" -> {
                if (AppConfig.deviceBoundToTheCurrentAccount.isNotEmpty()) {
                    scrollToDevice(AppConfig.deviceBoundToTheCurrentAccount)
                    // Cleared after use so a later TO_MINE does not scroll to the same device
                    // again.
                    AppConfig.deviceBoundToTheCurrentAccount = ""
                }
            }
        }
    }

}
