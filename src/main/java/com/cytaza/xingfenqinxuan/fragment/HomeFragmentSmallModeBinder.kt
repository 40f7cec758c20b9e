/*
 * Fills the small-mode home list rows from a DeviceModel. Plain device rows get a name, a
 * type-based icon and an online or offline label. Camera rows get a stored snapshot image, an
 * optional share label and a status area driven by devState. Each holder builds its view binding
 * on its first bind and reuses it on later binds. Because holders are recycled, a bind must set or
 * reset every view that can differ between models.
 */
package com.cytaza.xingfenqinxuan.fragment

import android.graphics.BitmapFactory
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.hjq.shape.view.ShapeTextView
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.base.DEV_STATE
import com.cytaza.xingfenqinxuan.databinding.ItemDeviceSmallBinding
import com.cytaza.xingfenqinxuan.databinding.ItemHomeCameraSmallBinding
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.utils.FileUtils
import java.io.File
import okhttp3.internal.format
import timber.log.Timber

/**
 * 小图模式数据绑定
 */
internal object HomeFragmentSmallModeBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.item_device_small -> {
                // The binding is bound to the item view once and stored on the holder. Later binds
                // cast the stored binding, which relies on a holder only ever showing this one
                // layout.
                val binding = if (holder.viewBinding == null) {
                    ItemDeviceSmallBinding.bind(holder.itemView).apply {
                        holder.viewBinding = this
                    }
                } else {
                    holder.viewBinding as ItemDeviceSmallBinding
                }
                val item = holder.getModel<DeviceModel>()
                binding.tvName.text = item.nickName
                // The icon is chosen by type. For type 10 the choice is made first by
                // supplierCode, then by cameraType, and a type 10 model that matches none of these
                // sets no icon.
                when (item.type) {
                    2 -> {
                        binding.ivDevice.setImageResource(R.drawable.ic_wifi_1)
                    }
                    6 -> {
                        binding.ivDevice.setImageResource(R.drawable.ic_image_flow)
                    }
                    10 -> {
                        if (item.supplierCode == 10046) {
                            binding.ivDevice.setImageResource(R.drawable.ic_wifi_m7)
                        } else if (item.cameraType == 1) {
                            binding.ivDevice.setImageResource(R.drawable.ic_wifi_2)
                        } else if (item.cameraType == 2) {
                            binding.ivDevice.setImageResource(R.drawable.ic_wifi_3)
                        } else if (item.cameraType == 3) {
                            binding.ivDevice.setImageResource(R.drawable.ic_wifi_4)
                        }
                    }
                    11 -> {
                        binding.ivDevice.setImageResource(R.drawable.ic_wifi_5)
                    }
                    12 -> {
                        binding.ivDevice.setImageResource(R.drawable.ic_global_network_card)
                    }
                }

                // An empty workStatus hides the label with INVISIBLE, so the row keeps the label's
                // space. ONLINE and OFFLINE each set their text with a green or gray dot and the
                // same padding.
                if (item.workStatus.isEmpty()) {
                    binding.tvOnlineStatus.visibility = View.INVISIBLE
                } else {
                    binding.tvOnlineStatus.visibility = View.VISIBLE
                    if ("ONLINE" == item.workStatus) {
                        binding.tvOnlineStatus.text = "在线"
                        binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.shape_circle_green,
                            0,
                            0,
                            0
                        )
                        binding.tvOnlineStatus.compoundDrawablePadding = 10
                    } else if ("OFFLINE" == item.workStatus) {
                        binding.tvOnlineStatus.text = "离线"
                        binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.shape_circle_gray,
                            0,
                            0,
                            0
                        )
                        binding.tvOnlineStatus.compoundDrawablePadding = 10
                    }
                }
            }

            R.layout.item_home_camera_small -> {
                val binding = if (holder.viewBinding == null) {
                    ItemHomeCameraSmallBinding.bind(holder.itemView).apply {
                        holder.viewBinding = this
                    }
                } else {
                    holder.viewBinding as ItemHomeCameraSmallBinding
                }
                val item = holder.getModel<DeviceModel>()
                binding.tvCameraName.text = item.nickName
                // The snapshot is looked up as <iccid>.jpg under PATH_DEVICE_TEMP. When the file
                // is missing or cannot be decoded, decodeFile returns null and the default small
                // camera drawable is shown.
                val imgPath: String = FileUtils.filePathFormat(
                    App.PATH_DEVICE_TEMP + File.separator + item.iccid + ".jpg"
                )
                Timber.e("onVideoBufferEnd: $imgPath")
                if (BitmapFactory.decodeFile(imgPath) != null) {
                    binding.ivDevice.setImageBitmap(BitmapFactory.decodeFile(imgPath))
                } else {
                    binding.ivDevice.setImageResource(R.drawable.ic_camera_default_small)
                }
                // An assetType of 2 shows the share_from text, filled with characters 7 to 10 of
                // mainAccountMobile. For an 11-character number these are its last four
                // characters. The string must hold at least 11 characters for subSequence to
                // succeed.
                if (item.assetType == 2) {
                    binding.tvCameraShare.visibility = View.VISIBLE
                    val tvCameraShare: ShapeTextView = binding.tvCameraShare
                    tvCameraShare.text = format(
                        holder.context.getString(R.string.share_from),
                        item.mainAccountMobile.subSequence(7, 11)
                    )
                } else {
                    binding.tvCameraShare.visibility = View.GONE
                }
                // A devState of -1 is shown as a placeholder and is never used to index DEV_STATE.
                if (item.cameraInfo.devState == -1) {
                    binding.tvOnlineStatus.text = "- -"
                } else {
                    binding.tvOnlineStatus.text = DEV_STATE[item.cameraInfo.devState]
                }
                // The gray group (0, 2, 5) shows the offline overlay only for state 0. The green
                // group (1, 3, 4, 6) hides the overlay and shows the expiry label only when
                // msgType is 1. The -1 case clears the dot and hides both the overlay and the
                // expiry label.
                when (item.cameraInfo.devState) {
                    -1 -> {
                        binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        binding.layOffline.visibility = View.GONE
                        binding.tvTrafficExpire.visibility = View.GONE
                    }
                    0, 2, 5 -> {
                        when (item.cameraInfo.devState) {
                            0 -> binding.layOffline.visibility = View.VISIBLE
                            2, 5 -> binding.layOffline.visibility = View.GONE
                        }
                        binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.shape_circle_gray,
                            0,
                            0,
                            0
                        )
                        binding.tvOnlineStatus.setTextColor(
                            ContextCompat.getColor(holder.context, R.color.white60)
                        )
                        binding.tvTrafficExpire.visibility = View.GONE
                    }
                    1, 3, 4, 6 -> {
                        binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.shape_circle_green,
                            0,
                            0,
                            0
                        )
                        binding.layOffline.visibility = View.GONE
                        binding.tvOnlineStatus.setTextColor(
                            ContextCompat.getColor(holder.context, R.color.color_battery_green)
                        )
                        if (item.msgType == 1) {
                            binding.tvTrafficExpire.visibility = View.VISIBLE
                            binding.tvTrafficExpire.text = "流量已到期"
                        } else {
                            binding.tvTrafficExpire.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

}
