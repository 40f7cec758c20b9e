/*
 * Binds one home-list row, picking the layout by the holder's view type. It runs as a function
 * object that BindingAdapter calls with each holder. Device rows fill in an icon, carrier badge,
 * online state, real-name tag, flow and balance from a DeviceModel. Camera rows fill in the share
 * label, a cached thumbnail, a traffic-expiry notice and a status that depends on
 * cameraInfo.devState. Holders are reused, so nearly every branch sets visibility both ways rather
 * than only showing views. The fragment is used only to read string resources.
 */
package com.cytaza.xingfenqinxuan.fragment

import android.graphics.BitmapFactory
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.base.DEV_STATE
import com.cytaza.xingfenqinxuan.databinding.ItemDeviceBinding
import com.cytaza.xingfenqinxuan.databinding.ItemHomeCameraLargeBinding
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.utils.FileUtils
import java.io.File
import okhttp3.internal.format
import timber.log.Timber

class OnBindItem(private val fragment: HomeFragment):
    (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * The cases are layout resource ids. A holder of any other layout is left as it is.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when(holder.itemViewType){
            R.layout.item_device -> {
                val binding = holder.getBinding<ItemDeviceBinding>()
                val model = holder.getModel<DeviceModel>()

                // Type 12 rows get fixed texts instead of flow data. The operator badge, online
                // status and real-name tag are hidden, the package and balance texts are shown,
                // and the code is prefixed with "ID:".
                if (model.type == 12) {
                    binding.ivOperator.visibility = View.GONE
                    binding.ivDevice.setImageResource(R.drawable.ic_global_network_card)
                    binding.tvName.text = model.nickName
                    binding.tvCode.text = "ID:" + model.numbers
                    binding.tvOnlineStatus.visibility = View.GONE
                    binding.tvRealName.visibility = View.GONE
                    binding.tvGlobalPackage.visibility = View.VISIBLE
                    binding.tvGlobalPackage.text = "剩余流量: 不限量"
                    binding.tvFlowLast.visibility = View.GONE
                    binding.tvBalance.visibility = View.VISIBLE
                    binding.tvBalance.text = "超大流量 不限速"
                } else {
                    // Non-12 rows first undo what the type-12 branch changes, because a reused
                    // holder may last have shown a type-12 row. The operator badge starts hidden,
                    // and only the type-6 branch can turn it back on.
                    binding.tvGlobalPackage.visibility = View.GONE
                    binding.tvFlowLast.visibility = View.VISIBLE
                    binding.tvRealName.visibility = View.VISIBLE
                    binding.ivOperator.visibility = View.GONE
                    when (model.type) {
                        2 -> {
                            binding.ivDevice.setImageResource(R.drawable.ic_wifi_1)
                        }
                        6 -> {
                            //  中国电信，中国移动，中国联通
                            binding.ivDevice.setImageResource(R.drawable.ic_image_flow)
                            // Only yysType 1, 2 or 3 shows a badge. Any other value keeps it
                            // hidden.
                            when (model.yysType) {
                                1 -> {
                                    // 中国电信
                                    binding.ivOperator.visibility = View.VISIBLE
                                    binding.ivOperator.setImageResource(R.drawable.ic_card_telecom)
                                }
                                2 -> {
                                    // 中国移动
                                    binding.ivOperator.visibility = View.VISIBLE
                                    binding.ivOperator.setImageResource(R.drawable.ic_card_mobile)
                                }
                                3 -> {
                                    binding.ivOperator.visibility = View.VISIBLE
                                    // 中国联通
                                    binding.ivOperator.setImageResource(R.drawable.ic_card_unicom)
                                }
                                else -> {
                                    binding.ivOperator.visibility = View.GONE
                                }
                            }
                        }
                        10 -> {
                            // supplierCode 10046 picks its own icon regardless of cameraType.
                            // Otherwise only cameraType 1, 2 or 3 sets one of three icons.
                            if (model.supplierCode == 10046) {
                                binding.ivDevice.setImageResource(R.drawable.ic_wifi_m7)
                            } else {
                                when (model.cameraType) {
                                    1 -> {
                                        binding.ivDevice.setImageResource(R.drawable.ic_wifi_2)
                                    }
                                    2 -> {
                                        binding.ivDevice.setImageResource(R.drawable.ic_wifi_3)
                                    }
                                    3 -> {
                                        binding.ivDevice.setImageResource(R.drawable.ic_wifi_4)
                                    }
                                }
                            }
                        }
                        11 -> {
                            binding.ivDevice.setImageResource(R.drawable.ic_wifi_5)
                        }
                    }
                    binding.tvName.text = model.nickName
                    binding.tvCode.text = model.numbers
                    // An empty workStatus hides the status label. "ONLINE" and "OFFLINE" each set
                    // a text and a leading green or gray dot, with a drawable padding of 10
                    // pixels.
                    if (model.workStatus.isEmpty()) {
                        binding.tvOnlineStatus.visibility = View.GONE
                    } else {
                        binding.tvOnlineStatus.visibility = View.VISIBLE
                        if ("ONLINE" == model.workStatus) {
                            binding.tvOnlineStatus.text = "在线"
                            binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.shape_circle_green, 0, 0, 0
                            )
                            binding.tvOnlineStatus.compoundDrawablePadding = 10
                        } else if ("OFFLINE" == model.workStatus) {
                            binding.tvOnlineStatus.text = "离线"
                            binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.shape_circle_gray, 0, 0, 0
                            )
                            binding.tvOnlineStatus.compoundDrawablePadding = 10
                        }
                    }
                    // Only the exact string "2" shows the verified tag in main_color. Any other
                    // value, including null, shows the pending tag with color_FF4F42 and the other
                    // background.
                    if ("2" == model.realNameStatus) {
                        binding.tvRealName.text = fragment.getString(R.string.real_name)
                        binding.tvRealName.setTextColor(
                            ContextCompat.getColor(
                                holder.context, R.color.main_color
                            )
                        )
                        binding.tvRealName.setBackgroundResource(R.drawable.shape_device_realname_2_bg)
                    } else {
                        binding.tvRealName.text =
                            fragment.getString(R.string.pending_real_name)
                        binding.tvRealName.setTextColor(
                            ContextCompat.getColor(
                                holder.context, R.color.color_FF4F42
                            )
                        )
                        binding.tvRealName.setBackgroundResource(R.drawable.shape_device_realname_not_2_bg)
                    }
                    // When limitFlag is 2, a fixed text replaces the amount. Otherwise leftFlow is
                    // concatenated, so a leftFlow of 3.5 reads "剩余流量: 3.5GB".
                    if (model.limitFlag == 2) {
                        binding.tvFlowLast.text = "剩余流量: 随心用"
                    } else {
                        binding.tvFlowLast.text = "剩余流量: " + model.leftFlow + "GB"
                    }
                    // The balance shows only for type 6. For example, a wallet of 20 gives "卡余额:
                    // ¥20"; every other non-12 type hides it.
                    if (model.type == 6) {
                        binding.tvBalance.visibility = View.VISIBLE
                        binding.tvBalance.text = "卡余额: ¥" + model.wallet
                    } else {
                        binding.tvBalance.visibility = View.GONE
                    }
                }

            }
            R.layout.item_home_camera_large -> {
                val binding = holder.getBinding<ItemHomeCameraLargeBinding>()
                val model = holder.getModel<DeviceModel>()
                // The AI tag shows for xiong_mai and is hidden for shi_yun. Any other value leaves
                // the view as last bound.
                if (model.supplierApiType == "shi_yun"){
                    binding.tvAi.isVisible = false
                }else if (model.supplierApiType == "xiong_mai"){
                    binding.tvAi.isVisible = true
                }
                // Only assetType 2 shows the share label. All other values hide it, so a reused
                // holder does not keep an earlier owner's text.
                when(model.assetType){
                    2 -> {
                        binding.tvCameraShare.visibility = View.VISIBLE
                        // Shared devices show the last four digits of the owner's mobile number
                        binding.tvCameraShare.text = format(holder.context.getString(R.string.share_from),model.mainAccountMobile.subSequence(7,11))
                    }
                    else -> {
                        binding.tvCameraShare.visibility = View.GONE
                    }
                }
                binding.tvCameraName.text = model.nickName
                // The thumbnail is looked up as "<iccid>.jpg" under App.PATH_DEVICE_TEMP, with the
                // path passed through FileUtils.filePathFormat.
                val pathTemp =
                    FileUtils.filePathFormat(App.PATH_DEVICE_TEMP + File.separator + model.iccid + ".jpg")
                Timber.e("onVideoBufferEnd: $pathTemp")
                // BitmapFactory.decodeFile returns null when the file is absent or cannot be
                // decoded. In that case the default camera image is shown.
                if (BitmapFactory.decodeFile(pathTemp) != null) {
                    binding.ivThum.setImageBitmap(BitmapFactory.decodeFile(pathTemp))
                } else {
                    binding.ivThum.setImageResource(R.drawable.ic_camera_default)
                }

                // 流量异常问题
                if (model.msgType == 1 && model.cameraInfo.devState != 0) {
                    binding.tvTrafficExpire.visibility = View.VISIBLE
                    binding.tvTrafficExpire.text = "流量已到期，前往充值"
                } else {
                    binding.tvTrafficExpire.visibility = View.GONE
                }

                // A devState of -1 shows a dash placeholder. Any other value is used as an index
                // into DEV_STATE, so devState 3 shows DEV_STATE[3].
                if (-1 == model.cameraInfo.devState) {
                    binding.tvOnlineStatus.text = "- -"
                } else {
                    binding.tvOnlineStatus.text = DEV_STATE[model.cameraInfo.devState]
                }

                // The play icon is hidden only for devState 0. It shows for every other value,
                // including -1.
                if (model.cameraInfo.devState == 0) {
                    binding.ivPlay.visibility = View.GONE
                } else {
                    binding.ivPlay.visibility = View.VISIBLE
                }
                // States 1, 3, 4 and 6 get a green dot and color_battery_green. States 0, 2 and 5
                // get a gray dot and color_666. For -1 the dot is cleared and the text color is
                // not set. Values outside these lists leave the dot, color and offline views as
                // last bound.
                when(model.cameraInfo.devState){
                    -1 -> {
                        binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                        binding.ivOffline.visibility = View.GONE
                        binding.tvOffline.visibility = View.GONE
                        binding.tvOfflineHelp.visibility = View.GONE
                    }
                    1,3,4,6 -> {
                        binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.shape_circle_green,
                            0,
                            0,
                            0
                        )
                        binding.ivOffline.visibility = View.GONE
                        binding.tvOffline.visibility = View.GONE
                        binding.tvOfflineHelp.visibility = View.GONE
                        binding.tvOnlineStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.context,
                                R.color.color_battery_green

                            )
                        )
                    }
                    0,2,5 -> {
                        binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.shape_circle_gray,
                            0,
                            0,
                            0
                        )
                        // Within the gray group, only devState 0 shows the offline image, text and
                        // help. States 2 and 5 hide all three.
                        when(model.cameraInfo.devState) {
                            0 -> {
                                binding.ivOffline.visibility = View.VISIBLE
                                binding.tvOffline.visibility = View.VISIBLE
                                binding.tvOfflineHelp.visibility = View.VISIBLE
                            }
                            2,5 -> {
                                binding.ivOffline.visibility = View.GONE
                                binding.tvOffline.visibility = View.GONE
                                binding.tvOfflineHelp.visibility = View.GONE
                            }
                        }
                        binding.tvOnlineStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.context,
                                R.color.color_666

                            )
                        )
                    }
                }
            }
            else -> {}
        }
    }


}
