/*
 * Holds per-device state shared by the camera monitor screens: plain fields for device id, info,
 * storage and flags, and MutableLiveData fields that observers watch for PTZ, buffering, popup,
 * package list and AI package changes.
 */
package com.cytaza.xingfenqinxuan.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.lib.sdk.bean.SystemFunctionBean
import com.manager.device.media.attribute.PlayerAttribute

class MonitorViewModel : ViewModel() {
    var attribute: PlayerAttribute<*>? = null
    var devId: String? = null
    var isHaveSDCard = false
    var isTrafficDue = false
    var devInfo = DeviceModel()
    var videoHeight = 0
    var isPtz: MutableLiveData<Boolean> = MutableLiveData()
    var isVideoBufferEnd: MutableLiveData<Boolean> = MutableLiveData()
    var isPopupShow: MutableLiveData<Boolean> = MutableLiveData()
    var devNo = ""
    var switchToPTZ: MutableLiveData<Int> = MutableLiveData()
    var packageListFlag: MutableLiveData<Int> = MutableLiveData()
    var packageListFlagUrl: String=""

    var AIPackageExist: MutableLiveData<Int> = MutableLiveData()
    //系统能力集
    var systemFunctionBean = SystemFunctionBean()

    /**
     * set and get only write and read devId, the same value the public property exposes.
     */
    fun set(value:String) {
          devId = value
    }

    fun get():String? {
        return devId
    }
}
