/*
 * Shows and edits a camera's motion-tracking settings. When the view is created it fetches the
 * "Detect.DetectTrack" config from the device named by deviceModel.iccid and parses it into
 * mTrack. It then slides the content panel in and fills the sensitivity spinner, the watch-time
 * spinner and the on/off switch from that object. Every user change writes straight into mTrack
 * and calls saveDetectTrack, which sends the whole object back, so mTrack is the one piece of
 * state shared by the fetch, the listeners and the save. A separate button stores the camera's
 * current pan-tilt position as a preset.
 */
package com.cytaza.xingfenqinxuan.camera.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.base.WATCH_TIME
import com.cytaza.xingfenqinxuan.camera.DetectTrackNewBean
import com.cytaza.xingfenqinxuan.camera.view.ExtraSpinner
import com.cytaza.xingfenqinxuan.databinding.IncludeToolsMotionTrackBinding
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.lib.sdk.bean.HandleConfigData
import com.lib.sdk.bean.OPPTZControlBean
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class DetectTrackFragment : BaseFragment<IncludeToolsMotionTrackBinding>() {

    /**
     * Replaced in onCreate by the model passed in the arguments; its iccid addresses every device
     * request made here.
     */
    private var deviceModel = DeviceModel()


    /**
     * Puts the model under the "deviceModel" key that onCreate reads back, and returns a fresh
     * fragment rather than changing the one it is called on.
     */
    fun newInstance(deviceModel: DeviceModel): DetectTrackFragment {
        return DetectTrackFragment().apply {
            arguments = Bundle().apply {
                putSerializable("deviceModel", deviceModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The arguments must carry a DeviceModel under this key; if the entry is missing, the
            // non-null cast throws.
            deviceModel = getSerializable("deviceModel") as DeviceModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDetectTrack()
    }


    /**
     * Runs for 300 ms. The view is made visible right after the animator starts, so it first
     * appears at the lowered offset. If the view has not been laid out yet, its height is 0 and
     * there is no visible motion.
     */
    private fun viewAnimator(view: View) {
        // Slide the view up from below by its own height
        val animator = ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0f)
        animator.duration = 300
        animator.start()
        view.visibility = View.VISIBLE
    }

    /**
     * Config as last fetched and then edited. It is null until a fetch succeeds and is set back to
     * null when a fetch fails; saveDetectTrack and the spinner listeners check it before writing.
     */
    var mTrack: DetectTrackNewBean? = null




    /**
     * The loading indicator shown here is hidden in both callbacks. Failures are only logged, so
     * the content panel stays hidden.
     */
    private fun getDetectTrack() {
        showLoading()
        val info: DevConfigInfo = DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<String> {
            override fun onSuccess(devId: String?, operationType: Int, result: String) {
                Timber.e("getDetectTrack result "+ result)
                hideLoading()
                // The fragment may have been removed while the request ran.
                if (view == null) return
                try {
                    // The reply is a JSON object whose "Detect.DetectTrack" member holds the
                    // config. If that member is missing, JSONException is thrown and caught below,
                    // so the panel is never shown and mTrack keeps its previous value.
                    val detectTrackNewStr = JSONObject(result).getString("Detect.DetectTrack")
                    val gson = Gson()
                    mTrack = gson.fromJson(detectTrackNewStr, DetectTrackNewBean::class.java)
                    Timber.e("getDetectTrack mTrack "+ Gson().toJson(mTrack))
                    // The order matters: the two init methods assign mSpMoveTrackSensitivity and
                    // mSpWatchTime, which updateMoveTrackView then reads, the first through !!.
                    viewAnimator(binding.content)
                    initMoveTrackSensitivity()
                    initWatchTime()
                    updateMoveTrackView()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(devId: String?, msgId: Int, jsonName: String?, errorId: Int) {
                Timber.e("getDetectTrack errorID = $errorId")
                hideLoading()
                mTrack = null
            }
        })
        // saveDetectTrack writes back with the same config name and channel -1.
        info.jsonName = "Detect.DetectTrack"
        info.chnId = -1
        DeviceManager.getInstance().getDevConfigManager(deviceModel.iccid)
            .getDevConfig(info)
    }


    /**
     * Sends all of mTrack, not only the field that changed. HandleConfigData.getSendData wraps it
     * under the full name built from "Detect.DetectTrack" and channel -1. If no config has been
     * fetched, it only shows a toast.
     */
    private fun saveDetectTrack() {
        if(mTrack == null) {
            Toaster.show(getString(R.string.config_not_support))
            return
        }
        showLoading()
        val devConfigInfo = DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any?> {
            override fun onSuccess(devId: String, operationType: Int, result: Any?) {
                hideLoading()
                Toaster.show(R.string.setting_success)
            }

            override fun onFailed(devId: String, msgId: Int, jsonName: String, errorId: Int) {
                hideLoading()
                Toaster.show(R.string.setting_fail)
            }
        })
        devConfigInfo.jsonName = "Detect.DetectTrack"
        devConfigInfo.chnId = -1
        devConfigInfo.jsonData = (HandleConfigData.getSendData(
            HandleConfigData.getFullName("Detect.DetectTrack", -1), "0x08", mTrack
        ))
        DeviceManager.getInstance().getDevConfigManager(deviceModel.iccid)
            .setDevConfig(devConfigInfo)
    }


    // Stores the current PTZ position as preset 100
    private fun addWatchPoint() {
        // Unlike saveDetectTrack, this goes through setDevCmd with command id 1400, shows no
        // loading indicator and only logs a failure. LocationFragment.addLocation sends the same
        // request shape.
        val listener: DeviceManager.OnDevManagerListener<Any?> = object :
            DeviceManager.OnDevManagerListener<Any?> {
            override fun onSuccess(devId: String, operationType: Int, result: Any?) {
                Toaster.show(R.string.setting_success)
            }

            override fun onFailed(devId: String, msgId: Int, jsonName: String, errorId: Int) {
                Timber.e("addWatchPoint onFailed $errorId")
            }
        }
        val sendCtrlPtzPosition = OPPTZControlBean()
        sendCtrlPtzPosition.Command = "SetPreset"
        sendCtrlPtzPosition.Parameter.Channel = 0
        sendCtrlPtzPosition.Parameter.Preset = 100
        val sendMsg =
            HandleConfigData.getSendData("OPPTZControl", "0x08", sendCtrlPtzPosition)
        val configInfo = DevConfigInfo.create(listener)
        configInfo.jsonName = "OPPTZControl"
        configInfo.cmdId = 1400
        configInfo.jsonData = sendMsg
        configInfo.chnId = 0
        configInfo.seq = 1
        Timber.e(sendMsg)
        DeviceManager.getInstance().getDevConfigManager(deviceModel.iccid).setDevCmd(configInfo)
    }

    private var mSpMoveTrackSensitivity: ExtraSpinner<Any>? = null
    /**
     * The labels low, middle and high are paired with the values 0, 1 and 2, but the listener
     * stores the item position. The two agree because both lists are in the same order; for
     * example, picking "middle" gives position 1 and so sensitivity 1.
     */
    private fun initMoveTrackSensitivity() {
        binding.lsiSensitivity.toggleExtraView(true)
        val ss = arrayOf(getString(R.string.level_low), getString(R.string.level_middle), getString(R.string.level_height))
        mSpMoveTrackSensitivity = binding.lsiSensitivity.extraSpinner
        mSpMoveTrackSensitivity?.initData(
            ss,
            arrayOf(0, 1, 2)
        )
        binding.lsiSensitivity.setOnClickListener {
            binding.lsiSensitivity.toggleExtraView()
        }
        // The !! relies on extraSpinner having been assigned just above.
        mSpMoveTrackSensitivity!!.setOnExtraSpinnerItemListener { position, name, value ->
            binding.lsiSensitivity.setRightText(name)
            binding.lsiSensitivity.toggleExtraView(true)
            // The label has already changed before this check, so with no config it still shows
            // the new choice next to the toast.
            mTrack?.let {
                mTrack?.sensitivity = position
                saveDetectTrack()
            } ?: Toaster.show(getString(R.string.config_not_support))
        }
    }

    private var mSpWatchTime: ExtraSpinner<Any>? = null
    private var mWatchTimeArray: Array<String>? = null
    /**
     * The WATCH_TIME labels are paired by index with these eleven values, so WATCH_TIME must list
     * its labels in the same order. Here the chosen value, not its position, goes into returnTime.
     */
    private fun initWatchTime() {
        binding.lsiWatchTime.toggleExtraView(true)
        mWatchTimeArray = WATCH_TIME
        val integers = arrayOf(3, 5, 10, 15, 30, 60, 180, 300, 600, 900, 1800)
        mSpWatchTime = binding.lsiWatchTime.extraSpinner
        mSpWatchTime?.initData(mWatchTimeArray!!, integers)
        binding.lsiWatchTime.setOnClickListener {
            binding.lsiWatchTime.toggleExtraView()
        }
        mSpWatchTime?.setOnExtraSpinnerItemListener { position, name, value ->
            binding.lsiWatchTime.toggleExtraView(true)
            binding.lsiWatchTime.setRightText(name)
            mTrack?.let {
                // The cast holds because every value passed to initData above is an Int. With a
                // null mTrack nothing is saved and, unlike the sensitivity spinner, no toast
                // appears.
                it.returnTime = value as Int
                saveDetectTrack()
            }
        }
    }



    /**
     * Copies mTrack into the three controls and wires their click listeners. It runs after each
     * successful fetch and must follow the two init methods.
     */
    private fun updateMoveTrackView() {
        // A reply without Enable shows the switch as off.
        binding.lsiMoveTrack.setRightImage(mTrack?.enable ?: 0)
        binding.lsiMoveTrack.setOnClickListener {
            // The switch is flipped on screen first and that value is copied into mTrack. For
            // example, a shown 0 becomes 1, so enable = 1 is saved.
            binding.lsiMoveTrack.setRightImage(if (binding.lsiMoveTrack.rightValue == 0) 1 else 0)
            mTrack?.enable = binding.lsiMoveTrack.rightValue
            saveDetectTrack()
        }

        mSpMoveTrackSensitivity?.setValue(mTrack?.sensitivity)
        binding.lsiSensitivity.setRightText(mSpMoveTrackSensitivity!!.selectedName)

        mSpWatchTime?.setValue(mTrack?.returnTime)
        binding.lsiWatchTime.setRightText(mSpWatchTime?.selectedName)

        // Each tap sends a new preset request; nothing here reloads the tracking config
        // afterwards.
        binding.tvWatchPosition.setOnClickListener {
            addWatchPoint()
        }
    }
}
