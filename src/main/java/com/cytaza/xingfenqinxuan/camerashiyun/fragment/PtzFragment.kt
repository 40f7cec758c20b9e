/*
 * Lets the user steer the camera's pan and tilt from a PTZ control view and save the current view
 * as one of six preset positions. It shares the activity-scoped ShiYunCameraViewModel with its
 * host. A tap on the add button requests the "ptz" preset list. The list observer then picks a
 * free slot and opens a name dialog. The dialog calls addCollectionPoint, and the addLocation
 * LiveData reports the result with a toast. When deviceModel.msgType is 1, PTZ moves are not wired
 * up and the add button shows TrafficExpirationDialog instead.
 */
package com.cytaza.xingfenqinxuan.camerashiyun.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.library_core.ZtAppSdk
import com.pelvatix.library_core.callback.IResultCallback
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.camera.LocationNameDialog
import com.cytaza.xingfenqinxuan.camerashiyun.ShiYunCameraViewModel
import com.cytaza.xingfenqinxuan.databinding.FragmentPtzBinding
import com.cytaza.xingfenqinxuan.dialog.TrafficExpirationDialog
import okhttp3.internal.format
import timber.log.Timber

class PtzFragment : BaseFragment<FragmentPtzBinding>() {

    var ptzAdd = false
    private lateinit var viewModel: ShiYunCameraViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment sees the same presetList and addLocation data
        // as anything else using the activity's provider.
        viewModel = ViewModelProvider(requireActivity())[ShiYunCameraViewModel::class.java]
        Timber.e("devId = ${viewModel.cameraModel?.cameraId}")
        listener()

        // The presetListType check keeps preset lists requested for other purposes from opening
        // the naming dialog here.
        viewModel.presetList.observe(requireActivity()) {
            if (viewModel.presetListType == "ptz") {
                ptzAdd = false
                addLocation()
            }
        }
        // Closes the loading indicator shown in addLocation's dialog callback and reports success
        // or failure.
        viewModel.addLocation.observe(requireActivity()) {
            hideLoading()
            if (it) {
                Toaster.show(getString(R.string.successful))
            } else {
                Toaster.show(getString(R.string.failed))
            }
        }
    }

    private fun listener() {

        // With msgType 1 no PTZ listener is attached, so drags on viewPtz send no commands.
        if (viewModel.deviceModel?.msgType != 1) {
            // Holds the last direction sent, so repeated callbacks for the same direction during
            // one drag send only one move: callbacks 1, 1, 1, 4 send 1 and then 4.
            var lastDir = -1
            binding.viewPtz.setOnPtzViewListener { direction, stop ->
                Timber.e("setOnPtzViewListener: direction = $direction stop =$stop")
                // swap directions 2 and 3 for the device
                val dir = when (direction) {
                    2 -> 3
                    3 -> 2
                    else -> direction
                }

                if (stop) {
                    // Direction 6 is the stop command. lastDir is reset here, so after a stop
                    // a new drag in any direction sends a move.
                    ptzControl(6)
                    lastDir = -1
                } else {
                    if (lastDir != dir) {
                        ptzControl(dir)
                    }
                    lastDir = dir
                }
            }
        }
        // 到期无权限
        binding.tvLocationAdd.setOnClickListener {
            if (viewModel.deviceModel?.msgType == 1) {
                TrafficExpirationDialog(
                    requireContext(),
                    viewModel.deviceModel?.numbers!!
                ).show()
            } else {
                // The result comes back through the presetList observer, which calls addLocation.
                viewModel.getPresetList("ptz")
            }
        }
    }

    private fun ptzControl(direction: Int) {
        // Success and error are both ignored, so a failed move gives the user no feedback.
        ZtAppSdk.getInstance().getDeviceControlManager(viewModel.cameraModel).ptzGo(direction, object : IResultCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, error: String) {
            }
        })
    }

    // 添加收藏位置
    private fun addLocation() {
        // Zero means no free slot was found.
        var locationId = 0
        // Picks the lowest index from 1 to 6 that no existing preset uses. Presets at 1, 2 and 4
        // give 3. A null or empty list gives 1. All six taken leaves 0.
        for (i in 1..6) {
            var isHave = false
            if (viewModel.presetList.value != null && viewModel.presetList.value!!.size > 0) {
                for (it in viewModel.presetList.value!!) {
                    if (i == it.preset.presetIndex) {
                        isHave = true
                        break
                    }
                }
                if (isHave) {
                    continue
                } else {
                    locationId = i
                    break
                }
            } else {
                locationId = 1
                break
            }
        }
        if (locationId == 0) {
            Toaster.show("已到最大位置收藏数量")
        } else {
            val id = locationId
            LocationNameDialog(requireContext(), null, object : LocationNameDialog.OnCloseListener {
                override fun close(editContent: String?) {
                    // If the dialog returns null, the name defaults to the location_position
                    // string formatted with the slot number.
                    val name = editContent
                        ?: format(getString(R.string.location_position), id)

                    val cameraDeviceModel = viewModel.cameraModel
                    // 生成保存封面的路径
                    val coverUrl =
                        requireActivity().filesDir.toString() + "/collection/" + cameraDeviceModel?.uid + "/" + System.currentTimeMillis().toString() + "_" + ".jpg"
                    showLoading()
                    // The cast throws if rl_play_small in the activity layout is not a
                    // ScaleTextureView.
                    viewModel.addCollectionPoint(
                        requireActivity().findViewById<View>(R.id.rl_play_small) as ScaleTextureView,
                        id,
                        name,
                        coverUrl,
                        false
                    )
                }
            }).show()
        }
    }

    /**
     * This and the following lifecycle overrides only log.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.e("onHiddenChanged: $hidden")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("onCreate")
    }

    override fun onResume() {
        super.onResume()
        Timber.e("onResume")
    }

}
