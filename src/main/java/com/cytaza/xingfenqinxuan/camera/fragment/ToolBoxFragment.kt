/*
 * Builds a camera's tool box: a five-column grid of entry tiles plus fixed buttons for traffic
 * recharge, package management and two AI service pages. The grid starts with tiles chosen by the
 * device's camera type and a share tile. It grows later when the device's ability report arrives,
 * adding motion tracking, sound-light alarm, preset collection and preset tour tiles. A separate
 * network call decides which AI service buttons appear. A tile either starts an activity directly
 * or hands a TOOL_BOX_TYPE value to the host through OnToolBoxListener, which the host must
 * implement or onAttach throws.
 */
package com.cytaza.xingfenqinxuan.camera.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.camera.ToolsModel
import com.cytaza.xingfenqinxuan.camera.activity.AovWorkingModeActivity
import com.cytaza.xingfenqinxuan.camera.activity.BatteryActivity
import com.cytaza.xingfenqinxuan.camera.activity.ShareActivity
import com.cytaza.xingfenqinxuan.databinding.IncludeCameraMonitorToolboxBinding
import com.cytaza.xingfenqinxuan.databinding.ItemToolBoxBinding
import com.cytaza.xingfenqinxuan.dialog.TrafficExpirationDialog
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.HttpUtils
import com.lib.sdk.bean.SystemFunctionBean
import com.manager.device.DeviceManager
import timber.log.Timber

/**
 * Tile type codes held in ToolsModel; the grid's click handler compares against the literal
 * numbers. Codes 2 to 5 map to TOOL_BOX_TYPE 1 to 4; for example, 5 (tour) becomes
 * TOOL_BOX_TYPE_LOCATION_TOUR, which is 4.
 */
const val BASIC_SERVICE_MOVE_TRACK = 2
const val BASIC_SERVICE_SOUND_LIGHT_ALARM = 3
const val BASIC_SERVICE_DEVICE_SHARE = 1
const val BASIC_SERVICE_LOCATION_COLLECTION = 4
const val BASIC_SERVICE_LOCATION_TOUR = 5
const val BASIC_SERVICE_BATTERY_MANAGEMENT = 6
const val BASIC_SERVICE_WORK_MODE = 7

class ToolBoxFragment : BaseFragment<IncludeCameraMonitorToolboxBinding>(), View.OnClickListener {
    /**
     * Return values of getSupportLightType; only the comparison with NO_LIGHT_CAMERA is used here.
     */
    val NO_LIGHT_CAMERA = -1             //摄像机不支持灯
    val DOUBLE_LIGHT_CAMERA = 0         //双灯摄像机
    val DOUBLE_LIGHT_BOX_CAMERA = 1      //双灯盒子机
    val MUSIC_LIGHT_CAMERA = 2           //音乐灯摄像机
    val GARDEN_DOUBLE_LIGHT_CAMERA = 3  //园林灯摄像机
    val WHITE_LIGHT_CAMERA = 4          //单灯摄像机
    val LOW_POWER_WHITE_LIGHT_CAMERA = 5  //低功耗白灯

    var deviceModel = DeviceModel()
    var listener: OnToolBoxListener? = null
    private var systemFunctionBean: SystemFunctionBean? = null
    /**
     * Filled by getAiPackage; while a URL is still empty, its click handler opens nothing.
     */
    private var elderlyCareUrl: String = ""
    private var outdoorSecurityUrl: String = ""
    private var elderlyCare: Boolean = false
    private var outdoorSecurity: Boolean = false
    /**
     * The grid adapter's model list. It is changed in place by onViewCreated and by the ability
     * reply, and each time the adapter must be notified.
     */
    private var entranceList = mutableListOf<ToolsModel>()

    fun newInstance(deviceModel: DeviceModel): ToolBoxFragment {
        val fragment = ToolBoxFragment()
        val bundle = Bundle()
        bundle.putSerializable("deviceModel", deviceModel)
        fragment.arguments = bundle
        return fragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement OnToolBoxListener; otherwise the fragment fails as it attaches.
        if (context is OnToolBoxListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            deviceModel = arguments?.getSerializable("deviceModel") as DeviceModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared first, because onViewCreated runs again whenever the view is recreated while the
        // fragment instance is kept.
        entranceList.clear()
        // Camera type 4 hides the traffic section entirely. Type 3 adds the battery and working
        // mode tiles ahead of the share tile.
        if (deviceModel.cameraType != 4) {
            binding.tvTrafficManagement.visibility = View.VISIBLE
            binding.layTrafficManagement.visibility = View.VISIBLE
            //是否有套餐管理   0:不 1：是
            if (deviceModel.packageListFlag == 1) {
                binding.tvPackageManager.visibility = View.VISIBLE
            } else {
                binding.tvPackageManager.visibility = View.GONE
            }
            if (deviceModel.cameraType == 3) {
                entranceList.add(ToolsModel(6, getString(R.string.battery_setting), R.drawable.ic_monitor_battery))
                entranceList.add(ToolsModel(7, getString(R.string.working_mode), R.drawable.ic_monitor_work_mode))

            }
        } else {
            binding.tvTrafficManagement.visibility = View.GONE
            binding.layTrafficManagement.visibility = View.GONE
        }


        entranceList.add(ToolsModel(1, getString(R.string.device_share), R.drawable.ic_monitor_share))
        // Both requests return before their results arrive. initBasicRecyclerView binds
        // entranceList at once, and later changes show through notifyDataSetChanged.
        getSystemFunction()
        getAiPackage()
        initBasicRecyclerView()
        binding.tvMoveTrack.setOnClickListener(this)
        binding.tvSoundLightAlarm.setOnClickListener(this)
        binding.tvDeviceShare.setOnClickListener(this)
        binding.tvLocationSetting.setOnClickListener(this)
        binding.tvLocationPatrol.setOnClickListener(this)
        binding.tvTrafficRecharge.setOnClickListener(this)
        binding.tvPackageManager.setOnClickListener(this)
        binding.tvOutdoorSecurity.setOnClickListener(this)
        binding.tvElderlyCare.setOnClickListener(this)
    }

    private fun initBasicRecyclerView() {
        binding.rvBasicService.grid(5).setup {
            addType<ToolsModel>(R.layout.item_tool_box)
            onBind {
                val model = getModel<ToolsModel>()
                val itemBinging = getBinding<ItemToolBoxBinding>()
                itemBinging.tvTool.setCompoundDrawablesRelativeWithIntrinsicBounds(0, model.picture, 0, 0)
                itemBinging.tvTool.text = model.name
            }
            onClick(R.id.tv_tool) {
                // Types 1, 6 and 7 open activities for this device, while 2 to 5 go to the host;
                // any other type does nothing.
                when (getModel<ToolsModel>().type) {
                    1 -> {
                        val intent = Intent(context, ShareActivity::class.java)
                        intent.putExtra("devInfo", deviceModel)
                        startActivity(intent)
                    }

                    2 -> {
                        listener?.onToolBoxClick(1)
                    }
                    3 -> {
                        listener?.onToolBoxClick(2)
                    }
                    4 -> {
                        listener?.onToolBoxClick(3)
                    }
                    5 -> {
                        listener?.onToolBoxClick(4)
                    }
                    6 -> {
                        val intent = Intent(context, BatteryActivity()::class.java)
                        intent.putExtra("devId", deviceModel.iccid)
                        startActivity(intent)
                    }

                    7 -> {
                        val intent = Intent(context, AovWorkingModeActivity()::class.java)
                        intent.putExtra("devId", deviceModel.iccid)
                        startActivity(intent)
                    }
                    else -> {

                    }
                }
            }
        }.models = entranceList
    }


    /**
     * For package management and the two AI pages, a msgType of 1 shows TrafficExpirationDialog in
     * place of the page. Recharge always opens WebViewActivity with type 13 and the device's
     * numbers.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_traffic_recharge -> {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("type", 13)
                intent.putExtra("id", deviceModel.numbers)
                startActivity(intent)
            }
            R.id.tv_package_manager -> {
                if (deviceModel.msgType == 1) {
                    TrafficExpirationDialog(requireContext(), deviceModel.numbers).show()
                    return
                }

                if (deviceModel.packageListFlagUrl.isNotEmpty()) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", deviceModel.packageListFlagUrl)
                    startActivity(intent)
                }
            }
            R.id.tv_outdoor_security -> {
                if (deviceModel.msgType == 1) {
                    TrafficExpirationDialog(requireContext(), deviceModel.numbers).show()
                    return
                }

                if (outdoorSecurityUrl.isNotEmpty()) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", outdoorSecurityUrl)
                    startActivity(intent)
                }

            }
            R.id.tv_elderly_care -> {
                if (deviceModel.msgType == 1) {
                    TrafficExpirationDialog(requireContext(), deviceModel.numbers).show()
                    return
                }

                if (elderlyCareUrl.isNotEmpty()) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", elderlyCareUrl)
                    startActivity(intent)
                }
            }
        }
    }


    /**
     * Keeps a reference to the view that made the request, so that a reply arriving after detach
     * or after the view was recreated is dropped rather than adding tiles twice to the refilled
     * list.
     */
    private fun getSystemFunction() {
        val requestView = view
        DeviceManager.getInstance().getDevAllAbility(deviceModel.iccid, object :
            DeviceManager.OnDevManagerListener<SystemFunctionBean?> {
            override fun onSuccess(iccid: String?, seq: Int, data: SystemFunctionBean?) {
                if (!isAdded || view == null || view !== requestView) return
                data?.let {
                    systemFunctionBean = data
                    if (getSupportLightType(systemFunctionBean) != NO_LIGHT_CAMERA) {
                        // Both tiles are inserted at index 0, and tracking is inserted last, so it
                        // ends up first with sound-light second. For example, on a type 3 device
                        // with every ability: [track, light, battery, mode, share, collection,
                        // tour].
                        entranceList.add(0, ToolsModel(3, getString(R.string.sound_light_alarm), R.drawable.ic_monitor_sound_lifht_alarm))
                    }

                    if (systemFunctionBean!!.OtherFunction.SupportDetectTrack) {
                        entranceList.add(0, ToolsModel(2, getString(R.string.move_track), R.drawable.ic_monitor_move_track))
                    }

                    if (systemFunctionBean!!.OtherFunction.SupportPTZTour) {
                        entranceList.add(ToolsModel(4, getString(R.string.collection_position), R.drawable.ic_monitor_collection_position))
                        entranceList.add(ToolsModel(5, getString(R.string.positioning_cruise), R.drawable.ic_monitor_tour))
                    }
                    binding.rvBasicService.adapter?.notifyDataSetChanged()
                }
            }

            override fun onFailed(iccid: String?, seq: Int, error: String?, errorId: Int) {
            }
        })
    }

    /**
     * 获取支持哪种灯控
     */
    private fun getSupportLightType(systemFunctionBean: SystemFunctionBean?): Int {
        if (systemFunctionBean == null) {
            return NO_LIGHT_CAMERA
        }
        if (systemFunctionBean.OtherFunction.SupportCameraWhiteLight) {
            Timber.e("支持基础白光灯")
            if (systemFunctionBean.OtherFunction.SupportDoubleLightBulb) {
                return DOUBLE_LIGHT_CAMERA
            } else if (systemFunctionBean.OtherFunction.SupportDoubleLightBoxCamera) {
                return DOUBLE_LIGHT_BOX_CAMERA
            } else if (systemFunctionBean.OtherFunction.SupportMusicLightBulb) {
                return MUSIC_LIGHT_CAMERA
            } else if (systemFunctionBean.OtherFunction.SupportBoxCameraBulb) {
                return GARDEN_DOUBLE_LIGHT_CAMERA
            }
            return WHITE_LIGHT_CAMERA
        } else if (systemFunctionBean.OtherFunction.LP4GSupportDoubleLightSwitch
            || systemFunctionBean.AlarmFunction.IntellAlertAlarm ||
            systemFunctionBean.OtherFunction.SupportLowPowerDoubleLightToLightingSwitch
        ) {
            return LOW_POWER_WHITE_LIGHT_CAMERA
        } else {
            return NO_LIGHT_CAMERA
        }
    }

    /**
     * 获得ai套餐入口
     */
    private fun getAiPackage() {
        //默认隐藏ai服务入口
        binding.tvElderlyCare.visibility = View.GONE
        // Both buttons start hidden and appear only if the reply names their package.
        binding.tvOutdoorSecurity.visibility = View.GONE
        scopeNetLife {
            val modelList = HttpUtils.getAIPackageEntrance(deviceModel.numbers)
            if (modelList.isNotEmpty()) {

                // Spec type 3 turns on elderly care and type 4 outdoor security; if a type appears
                // more than once, the later entry's URL wins.
                for (modle in modelList) {
                    //智能看护
                    if (modle.specType == 3) {
                        elderlyCare = true
                        elderlyCareUrl = modle.url
                    } else if (modle.specType == 4) {
                        outdoorSecurity = true
                        outdoorSecurityUrl = modle.url
                    }
                }

                // When the reply is empty, this block is skipped and the section headers keep
                // their layout visibility; only the two buttons stay hidden.
                if (!elderlyCare && !outdoorSecurity) {
                    binding.tvAiService.visibility = View.GONE
                    binding.layAiService.visibility = View.GONE
                } else {
                    binding.tvAiService.visibility = View.VISIBLE
                    binding.layAiService.visibility = View.VISIBLE
                    if (elderlyCare) {
                        binding.tvElderlyCare.visibility = View.VISIBLE
                    }
                    if (outdoorSecurity) {
                        binding.tvOutdoorSecurity.visibility = View.VISIBLE
                    }
                }

            }

        }


    }

    /**
     * Reports whether the content panel is currently shown.
     */
    fun contentViewVisible(): Boolean {
        return binding.content.visibility == View.VISIBLE
    }
}
