/*
 * Holds a camera screen's state as LiveData, fed by one HTTP device-list request and by
 * asynchronous callbacks from the ZtAppSdk device-control manager. cameraModel must be set before
 * any SDK method is called, because every SDK call targets it. Callbacks publish results with
 * postValue, so they can arrive from any thread. Most failures post null, which observers must
 * treat as an error. The preset flow is: getPresetList fills presetList, rename and delete edit
 * that same list in place and post the affected position, and adding a preset refetches the list
 * using the last requested type.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife

import com.pelvatix.library_core.ZtAppSdk
import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback
import com.pelvatix.library_core.callback.IDeviceCapabilityCallback
import com.pelvatix.library_core.callback.IDevicePresetListCallback
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback
import com.pelvatix.library_core.callback.IResultCallback
import com.pelvatix.library_core.logger.ZtLog
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes
import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes
import com.drake.net.Post
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.Api

class ShiYunCameraViewModel : ViewModel() {

    /**
     * The target of every SDK call. getUploadParam dereferences it with !!, so it throws if this
     * is still null.
     */
    var cameraModel: GetDeviceListRes.CameraModel? = null
    /**
     * Set together with the LiveData to the first device returned. A failed request leaves it at
     * its previous value, while the LiveData receives null.
     */
    var deviceModel: DeviceModel? = null

    private val _deviceModel = MutableLiveData<DeviceModel>()
    val deviceModelLiveData: LiveData<DeviceModel> = _deviceModel

    /// 设备是否支持云台
    var isPtz = MutableLiveData<Boolean>()

    /// 是否切换为云台
    var switchToPTZ = MutableLiveData<Int>()

    // 是否显示九宫格弹窗
    var isPopupShow = MutableLiveData<Boolean>()

    //设备的基本功能
    private val _basicFunctionsStatusModel = MutableLiveData<BasicFunctionsStatusModel>()
    val basicFunctionsStatusModel: LiveData<BasicFunctionsStatusModel> = _basicFunctionsStatusModel

    // 夜视模式(红外、白光、彩色)
    internal val _nightVisionMode = MutableLiveData<Int>()
    /**
     * The mutable backing fields of these switch states are internal, so other code in the module
     * can post to them as well as this class's callbacks.
     */
    val nightVisionMode: LiveData<Int> = _nightVisionMode

    //白光
    internal val _whiteLight = MutableLiveData<Int>()
    val whiteLight: LiveData<Int> = _whiteLight

    //报警灯
    internal val _siren = MutableLiveData<Int>()
    val siren: LiveData<Int> = _siren

    //可切换分辨率
    internal val _changeResolution = MutableLiveData<Int>()
    val changeResolution: LiveData<Int> = _changeResolution

    //可切免密
    internal val _signalStrength = MutableLiveData<Int>()
    val signalStrength: LiveData<Int> = _signalStrength

    //主动上报
    internal val _devDormancy = MutableLiveData<Int>()
    val devDormancy: LiveData<Int> = _devDormancy

    //预置点列表
    private val _presetList = MutableLiveData<MutableList<PresetSelectModel>>()
    /**
     * The list posted here is later mutated in place by updateCollectionName and deleteCollection,
     * without a new list being posted.
     */
    val presetList: LiveData<MutableList<PresetSelectModel>> = _presetList

    //那里点集合弹窗
    var presetListType = ""

    //锁定选中预置点
    internal val _addLocation = MutableLiveData<Boolean>()
    val addLocation: LiveData<Boolean> = _addLocation

    //编辑预置点
    private val _editPosition = MutableLiveData<Int>()
    /**
     * Receives the index of the renamed row, or null when the SDK reports an error.
     */
    val editPosition: LiveData<Int> = _editPosition

    //删除预置点
    private val _deletePosition = MutableLiveData<Int>()
    /**
     * Receives the index of the removed row, or null when the SDK reports an error.
     */
    val deletePosition: LiveData<Int> = _deletePosition

    /**
     * 获取设备信息
     */
    fun getDevInfo(deviceNo: String) {
        // Any exception thrown by Post or await inside this block is routed to the catch handler
        // below.
        scopeNetLife {
            val assets = Post<List<DeviceModel>>(Api.DEVICE_LIST) {
                json("mobile" to deviceNo)
            }.await()
            // An empty result posts nothing, so observers keep their previous value. Only the
            // first device in the list is used.
            if (assets.isNotEmpty()) {
                _deviceModel.postValue(assets[0])
                deviceModel = assets[0]
            }
        }.catch {
            // On failure observers receive null, and handleError is passed the exception.
            _deviceModel.postValue(null)
            handleError(it)
        }
    }

    fun getDeviceCapabilitySet() {
        // The capability set is stored on cameraModel itself rather than in LiveData. Errors are
        // ignored, so the model keeps whatever set it had before.
        ZtAppSdk.getInstance().deviceManagerManager.getCapabilitySet(
            cameraModel?.uid,
            object : IDeviceCapabilityCallback {
                override fun onSuccess(deviceCapabilitySet: DeviceCapabilitySet) {
                    cameraModel?.setDeviceCapabilitySet(deviceCapabilitySet)
                }

                override fun onError(code: Int, error: String) {

                }

            })
    }

    /**
     * 获取设备基本信息
     */
    fun getBasicFunctionStatusModel() {
        // A null model from the SDK and an error both reach observers as null.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getBasicFunctionsStatus(
            cameraModel?.uid,
            object : IBaseicFunctonsStatusCallback {
                override fun onSuccess(model: BasicFunctionsStatusModel?) {
                    _basicFunctionsStatusModel.postValue(model)
                }

                override fun onError(code: Int, error: String?) {
                    _basicFunctionsStatusModel.postValue(null)
                }

            })
    }

    /**
     * 获取云台的方向 状态  params 参数
     */
    fun getUploadParam(params: Array<String>) {
        // The response fields are posted in groups, chosen by which keys the caller asked for.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getUploadParam(
            cameraModel!!.uid, params, object : IDeviceUploadParamCallback {
                override fun onSuccess(param: IpcTransmitForPostRes.DeviceUploadParam) {
                    ZtLog.getInstance().e("ShiYunModel", "getInitStatus onSuccess --> $param")
                    // Asking for any one of these three keys posts all three values. For example,
                    // params ["signal_strength"] also posts change_resolution and dev_dormancy,
                    // using whatever the response holds for them.
                    if (params.contains("change_resolution") || params.contains("signal_strength") || params.contains(
                            "dev_dormancy"
                        )
                    ) {
                        _changeResolution.postValue(param.change_resolution)
                        _signalStrength.postValue(param.signal_strength)
                        _devDormancy.postValue(param.dev_dormancy)
                    }
                    if (params.contains("nightvision_mode")) {
                        _nightVisionMode.postValue(param.nightvision_mode)
                    }
                    // white_light and siren are likewise posted as a pair when either key was
                    // requested.
                    if (params.contains("white_light") || params.contains("siren")) {
                        _whiteLight.postValue(param.white_light)
                        _siren.postValue(param.siren)
                    }
                }

                // Errors are ignored, so every state LiveData keeps its last value.
                override fun onError(code: Int, error: String) {

                }
            }
        )
    }

    /**
     * 设置夜视模式
     */
    fun nightVisionMode(mode: Int) {
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).setCameraNightVisionMode(
            cameraModel?.ddnsHost,
            cameraModel?.uid,
            mode,
            object : IResultCallback {
                override fun onSuccess() {
                    // Posts the requested mode rather than reading it back from the device. On
                    // error, null is posted so the UI can undo its optimistic change.
                    _nightVisionMode.postValue(mode)
                }

                override fun onError(code: Int, error: String) {
                    _nightVisionMode.postValue(null)
                }
            }
        )
    }

    /**
     * 切换白光状态
     */
    fun whiteLightSwitch(isOpen: Boolean) {
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchWhiteLightEnable(
            cameraModel?.ddnsHost,
            cameraModel?.uid,
            isOpen,
            object : IResultCallback {

                override fun onError(code: Int, error: String?) {
                    // null tells observers the switch failed.
                    _whiteLight.postValue(null)
                }

                override fun onSuccess() {
                    // On success the state is taken from isOpen, the flag that was sent.
                    _whiteLight.postValue(if (isOpen) 1 else 0)
                }
            }
        )
    }

    /**
     * 切换报警灯状态
     */
    fun sirenSwitch(isOpen: Boolean) {
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchSirenEnable(
            cameraModel?.ddnsHost,
            cameraModel?.uid,
            isOpen,
            object : IResultCallback {
                override fun onError(code: Int, error: String?) {
                    _siren.postValue(null)
                }

                override fun onSuccess() {
                    // true maps to 1 and false to 0, the same encoding used by whiteLightSwitch.
                    _siren.postValue(if (isOpen) 1 else 0)
                }
            }
        )
    }

    /**
     * 获取设备预置点列表
     */
    fun getPresetList(type: String) {
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
            .getDevicePresetList(object : IDevicePresetListCallback {
                override fun onSuccess(devicePresets: GetPresetPointListRes.PresetPointInfo) {
                    // Only records whose presetIndex is at most 6 are kept. For example, records
                    // with indices 1, 4 and 7 give a list of two. Each kept record is wrapped with
                    // the fixed arguments 1, false and 0.
                    val list = mutableListOf<PresetSelectModel>()
                    for (item in devicePresets.records) {
                        if (item.presetIndex <= 6) {
                            list.add(PresetSelectModel(1, false, 0, preset = item))
                        }
                    }
                    // The type is recorded only on success, and addCollectionPoint reuses it when
                    // it refreshes the list.
                    presetListType = type
                    _presetList.postValue(list)
                }

                override fun onError(code: Int, error: String) {
                    // null replaces the whole list, so observers must handle a missing list.
                    _presetList.postValue(null)
                }
            })
    }

    // 恢复预置点
    fun ptzToCollection(presetIndex: Int) {
        // Both outcomes are ignored, so callers get no feedback about whether the move happened.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
            .preGo(presetIndex, object : IResultCallback {
                override fun onSuccess() {

                }

                override fun onError(code: Int, error: String) {

                }
            })
    }

    // 修改收藏名称
    fun updateCollectionName(index: Int, name: String, position: Int) {
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
            .updateDevicePresetName(
                index,
                name,
                object : IResultCallback {
                    override fun onSuccess() {
                        // Renames the entry inside the list already held by _presetList. position
                        // must be a valid index in that list, or get throws
                        // IndexOutOfBoundsException.
                        val presetList = _presetList.value
                        presetList?.get(position)?.preset?.name = name
                        _editPosition.postValue(position)
                    }

                    override fun onError(code: Int, error: String) {
                        _editPosition.postValue(null)
                    }
                })
    }

    // 删除收藏点
    fun deleteCollection(presetIndex: Int, position: Int) {
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
            .deleteDevicePreset(
                presetIndex,
                object : IResultCallback {
                    override fun onSuccess() {
                        // removeAt shifts the later entries down. For example, removing position 1
                        // from three items moves the former item 2 to index 1, so any positions
                        // the caller has cached for later rows become stale.
                        val presetList = _presetList.value
                        (presetList as MutableList<PresetSelectModel>?)?.removeAt(position)
                        _deletePosition.postValue(position)
                    }

                    override fun onError(code: Int, error: String) {
                        _deletePosition.postValue(null)
                    }
                })
    }

    // 收藏预置点
    fun addCollectionPoint(
        view: ScaleTextureView,
        presetIndex: Int,
        collectionName: String,
        filePath: String,
        refreshList: Boolean = true
    ) {
        // When refreshList is true, success triggers a new getPresetList call with the last type.
        // That refetch is asynchronous, so addLocation can reach observers before the new list
        // does.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
            .saveDevicePreset(
                view,
                presetIndex,
                collectionName,
                filePath,
                object : IResultCallback {
                    override fun onSuccess() {
                        if (refreshList)
                            getPresetList(presetListType)
                        _addLocation.postValue(true)
                    }

                    override fun onError(code: Int, error: String) {
                        // false signals that saving the preset failed, and the list is not
                        // refetched.
                        _addLocation.postValue(false)
                    }
                }
            )
    }
}
