/*
 * Shows a camera device's storage sizes and its recording overwrite mode, and lets the user switch
 * that mode or format the storage. initView inflates the binding and wires the buttons. initData
 * then sends two device requests: a StorageInfo read, whose partitions dealWithStorageInfo sums
 * for setStorageInfo, and a General.General read, whose result setStorageConfig shows as the
 * selected mode. Mode taps change the shared mGeneralInfo and write it back; formatting sends a
 * Clear operation and then reads the storage info again. tBinding is lateinit, so initView must
 * run before getLayout reads it.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSON
import com.basic.G
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityStorageManagementBinding
import com.cytaza.xingfenqinxuan.dialog.CustomPopup
import com.lib.FunSDK
import com.lib.sdk.bean.GeneralInfoBean
import com.lib.sdk.bean.HandleConfigData
import com.lib.sdk.bean.OPStorageManagerBean
import com.lib.sdk.bean.StorageInfoBean
import com.lib.sdk.struct.SDBDeviceInfo
import com.lxj.xpopup.XPopup
import com.manager.db.DevDataCenter
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo
import com.manager.device.idr.IdrDefine
import com.utils.FileUtils
import timber.log.Timber

class StorageActivity:BaseTitleActivity(titleResId = R.string.storage_setting) {
    lateinit var tBinding : ActivityStorageManagementBinding
    lateinit var devId : String
    override fun getLayout():ViewBinding {
        return tBinding
    }
    /**
     * 初始化界面
     */
    override fun initView() {
        tBinding = ActivityStorageManagementBinding.inflate(layoutInflater)

        // A missing extra becomes the string "null" through toString, so devId is never a Kotlin
        // null.
        devId = intent.getStringExtra("devId").toString()
        tBinding.tvRecordStop.setOnClickListener {
            // Tapping the option that is already selected sends nothing; only a change of mode is
            // saved.
            if(!tBinding.tvRecordStop.isSelected) {
                mGeneralInfo?.OverWrite = "StopRecord"
                saveStorageConfig()
            }
        }
        tBinding.tvRecordCycle.setOnClickListener {
            if(!tBinding.tvRecordCycle.isSelected) {
                mGeneralInfo?.OverWrite = "OverWrite"
                saveStorageConfig()
            }
        }
        tBinding.tvFormatting.setOnClickListener {
            // Formatting starts only after the user confirms with the popup's right-hand button.
            XPopup.Builder(this).asCustom(
                CustomPopup(this@StorageActivity,
                    getString(R.string.format_tip), object : CustomPopup.OnRightClickListener {
                        override fun clickRight() {
                            //格式化
                            formatStorage()
                        }
                    })
            ).show()
        }
    }
    /**
     * 加载数据
     */
    override fun initData() {
        // Only getStorageInfo's callbacks hide the loading indicator; getStorageConfig never does,
        // so the two replies may arrive in either order.
        showLoading()
        getStorageInfo()
        getStorageConfig()
    }
    private fun getStorageInfo() {
        val info = DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any>{
            override fun onSuccess(devId: String, msgId: Int, result: Any?) {
                hideLoading()
                // The result may come as JSON text or as an object; objects are serialized again
                // so that HandleConfigData parses both in the same way.
                val body = if (result is String) result else JSON.toJSONString(result)
                val data = HandleConfigData<Any>()
                if (data.getDataObj(body, StorageInfoBean::class.java)) {
                    // After a successful parse, obj holds a list of StorageInfoBean, which
                    // dealWithStorageInfo walks partition by partition.
                    mStorageInfoBean = data.obj as List<StorageInfoBean>
                    dealWithStorageInfo()
                } else {
                    Toaster.show(FunSDK.TS("Json_Parse_F"))
                }
            }

            override fun onFailed(devId: String, msgId: Int, jsonName: String, errorId: Int) {
                hideLoading()
                Timber.e(FunSDK.TS("Data_exception") + "：" + errorId)
                Toaster.show(getString(R.string.fail_get))
            }

        })
        info.jsonName = "StorageInfo"
        info.chnId = -1
        info.cmdId = 1020
        DeviceManager.getInstance().getDevConfigManager(devId)
            .setDevCmd(info)
    }

    private fun getStorageConfig() {
        val info = DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any> {
                override fun onSuccess(devId: String, msgId: Int, result: Any?) {
                    val body = if (result is String) result else JSON.toJSONString(result)
                    val data = HandleConfigData<Any>()
                    if (data.getDataObj(body, GeneralInfoBean::class.java)) {
                        mGeneralInfo = data.obj as GeneralInfoBean
                    }
                    // This runs on success, on a failed parse and in onFailed alike, so the config
                    // section is always settled; if mGeneralInfo is still null, it is hidden.
                    setStorageConfig()
                }
                override fun onFailed(devId: String, msgId: Int, jsonName: String, errorId: Int) {
                    setStorageConfig()
                }
            })
        info.jsonName = "General.General"
        info.chnId = -1
        info.cmdId = 1042
        DeviceManager.getInstance().getDevConfigManager(devId)
            .setDevCmd(info)
    }

    private fun saveStorageConfig() {
        val config = DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any> {
            override fun onSuccess(devId: String, operationType: Int, result: Any?) {
                hideLoading()
                // Reapplies the selection highlights from the mGeneralInfo that the click handler
                // changed before sending.
                setStorageConfig()
            }

            override fun onFailed(devId: String, msgId: Int, jsonName: String, errorId: Int) {
                hideLoading()
                Toaster.show(getString(R.string.setting_fail))
            }
        })
        config.setJsonName("General.General")
        // The whole GeneralInfoBean as last read is sent, so every field besides OverWrite goes
        // back unchanged.
        config.setJsonData(HandleConfigData.getSendData("General.General", "0x08", mGeneralInfo))
        config.setChnId(-1)
        DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(config)
    }

    private fun formatStorage() {
        showLoading()
        val config = DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any>{
            override fun onSuccess(devId: String, msgId: Int, result: Any?) {
                // Loading is not hidden here; the follow-up getStorageInfo hides it when it
                // returns, and it refreshes the sizes after the format.
                getStorageInfo()
                Toaster.show(getString(R.string.formatted_successfully))
            }
            override fun onFailed(devId: String, msgId: Int, jsonName: String, errorId: Int) {
                hideLoading()
                Toaster.show(getText(R.string.failed))
            }
        })
        config.setJsonName("OPStorageManager")
        config.setTimeOut(10 * 1000)
        config.setChnId(-1)
        val bean = OPStorageManagerBean()
        // The request asks the device to Clear serial number 0, type Data, partition 0.
        bean.action = "Clear"
        bean.setSerialNo(0)
        bean.setType("Data")
        bean.setPartNo(0)
        config.setJsonData(HandleConfigData.getSendData("OPStorageManager","0x08", bean))
        DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(config)
    }

    // 存储分类
    private var mStorageInfoBean: List<StorageInfoBean>? = null
    // 存储状态
    private var mGeneralInfo: GeneralInfoBean? = null
    private var mTotalSize: Long = 0 // 总空间大小
    private var mRemainSize: Long = 0 // 剩余空间大小
    private var mTotalSizeString: String? = null
    private var mRemainSizeString: String? = null
    private var mVideoPartSizeString: String? = null
    private var mPicPartSizeString: String? = null
    /**
     * Set at the end of dealWithStorageInfo from the device type.
     */
    private var mIsShowPicPart = false // 是否显示图片分区，需要根据猫眼进行隐藏

    /**
     * Holds the DirverType of the last healthy partition seen in the most recent pass.
     */
    private var driverType:Long = 0
    // 处理存储分区信息，计算各种存储空间的大小
    private fun dealWithStorageInfo() {
        // The totals are reset on each call, so a refresh after formatting does not add to the old
        // sums.
        mRemainSize = 0
        mTotalSize = 0
        var errorSD = false
        if (mStorageInfoBean != null) {
            var recordSize: Long = 0 // 0、5-录像分区大小
            var photoSize: Long = 0 // 4-抓拍分区大小
            for (bean in mStorageInfoBean!!) {
                var i = 0
                // The loop is bounded by both PartNumber and the array length, so a PartNumber
                // larger than the array never indexes past its end.
                while (i < bean.PartNumber && i < bean.Partition.size) {
                    val partition = bean.Partition[i]
                    if (partition == null) {
                        i++
                        continue
                    }
                    // A non-zero Status skips the partition but sets errorSD, so a card whose
                    // partitions are all faulty gives the abnormal-status toast rather than the
                    // no-card one.
                    if (partition.Status != 0L) {
                        i++
                        errorSD = true
                        continue
                    }
                    driverType = partition.DirverType
                    val remainSizeI = G.getLongFromHex(partition.RemainSpace)
                    val totalSizeI = G.getLongFromHex(partition.TotalSpace)
                    // Types 0 and 5 count as recording space and type 4 as picture space; any
                    // other type is left out of every total. Example: a parsed total of 1000 for a
                    // type-0 partition and 250 for a type-4 partition give mTotalSize 1250,
                    // recordSize 1000 and photoSize 250.
                    if (driverType == 0L || driverType == 5L) {
                        mRemainSize += remainSizeI
                        mTotalSize += totalSizeI
                        recordSize += totalSizeI
                    } else if (driverType == 4L) {
                        mRemainSize += remainSizeI
                        mTotalSize += totalSizeI
                        photoSize += totalSizeI
                    }
                    i++
                }
            }
            // A zero total returns early, so setStorageInfo and the mIsShowPicPart update are
            // skipped and the labels keep their earlier text.
            if (mTotalSize == 0L && errorSD) {
                Toaster.show(getString(R.string.storage_status_abnormal))
                return
            } else if (mTotalSize == 0L) {
                Toaster.show(getString(R.string.no_memory_card))
                return
            }
            if (mTotalSize > 0) {
                mTotalSizeString = FileUtils.FormetFileSize(mTotalSize, 2)
                mRemainSizeString = FileUtils.FormetFileSize(mRemainSize, 2)
                mVideoPartSizeString = FileUtils.FormetFileSize(recordSize, 2) // 录像分区
                mPicPartSizeString = FileUtils.FormetFileSize(photoSize, 2) // 图片分区
            }
        }
        // This is also reached when mStorageInfoBean is null; in that case the size strings keep
        // whatever they held before.
        val sdbDevInfo: SDBDeviceInfo? = DevDataCenter.getInstance().getDevInfo(devId).getSdbDevInfo()
        // The picture partition is shown unless device info exists and IdrDefine.isIDR reports its
        // type as an IDR.
        mIsShowPicPart = sdbDevInfo == null || !IdrDefine.isIDR(sdbDevInfo.st_7_nType)
        setStorageInfo()
    }

    private fun setStorageInfo() {
        // Each string stays null until a non-zero total has been computed, and a null text leaves
        // the TextView empty.
        tBinding.tvMemoryTotal.text = mTotalSizeString
        tBinding.tvMemoryRemain.text = mRemainSizeString
        tBinding.tvRecordPart.text = mVideoPartSizeString
        tBinding.tvPicturePart.text = mPicPartSizeString
    }

    private fun setStorageConfig() {
        // With no config, or no OverWrite value, the whole mode section is hidden, so the mode
        // buttons cannot be tapped.
        if (mGeneralInfo == null || mGeneralInfo!!.OverWrite == null) {
            tBinding.layConfig.visibility = View.GONE
        } else {
            tBinding.layConfig.visibility = View.VISIBLE
            // Any OverWrite value other than these two leaves both buttons as they were.
            if (mGeneralInfo?.OverWrite == "StopRecord") {
                tBinding.tvRecordStop.isSelected = true
                tBinding.tvRecordCycle.isSelected = false
            } else if (mGeneralInfo?.OverWrite == "OverWrite") {
                tBinding.tvRecordStop.isSelected = false
                tBinding.tvRecordCycle.isSelected = true
            }
        }
    }

}
