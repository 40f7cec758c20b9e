/*
 * Shows a bottom popup that renders the given url as a QR code image and lets the user save that
 * image to the photo album. onCreate binds the layout named by getImplLayoutId, draws the QR
 * bitmap into the image view, and wires the save and close buttons. Before Android Q the save runs
 * only after the write-external-storage permission request succeeds; from Q onward it saves
 * directly. Both branches save the same way and report the outcome with a toast.
 */
package com.cytaza.xingfenqinxuan.camera

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import com.blankj.utilcode.util.SizeUtils
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.databinding.PopupCameraQrcodeBinding
import com.cytaza.xingfenqinxuan.util.ImageSaveUtil
import com.cytaza.xingfenqinxuan.util.ImageUtil
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.core.BottomPopupView
import androidx.fragment.app.FragmentActivity

class CameraQrCodePopup(private val activity: FragmentActivity, val url: String) : BottomPopupView(activity) {
    lateinit var binding: PopupCameraQrcodeBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_camera_qrcode
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the layout from getImplLayoutId; binding stays uninitialized until
        // this line runs, so the listeners below depend on onCreate having run first.
        binding = PopupCameraQrcodeBinding.bind(popupImplView)

        // The 150 dp size is converted to pixels so the code keeps the same physical size across
        // densities, for example 450 px on a 3x screen.
        val bitmap = CodeUtils.createQRCode(url, SizeUtils.dp2px(150f))
        binding.ivCameraQrCode.setImageBitmap(bitmap)

        binding.tvSaveQrcode.setOnClickListener {
            // Scoped storage from Android Q onward does not need WRITE_EXTERNAL_STORAGE for album
            // saves, so only older versions request it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                PermissionUtils.checkPermission(
                    activity, object : PermissionUtils.OnRequestCallback {
                        override fun requestSuccess() {
                            // Saves as JPEG at quality 100; a null returned path is treated as a
                            // failed save.
                            val filePath = ImageSaveUtil.saveAlbum(
                                activity,
                                ImageUtil.loadBitmapFromView(binding.ivCameraQrCode),
                                Bitmap.CompressFormat.JPEG,
                                100,
                                true
                            )
                            if (filePath == null) {
                                // 保存失败 means the save failed; 已保存 below means it was saved.
                                Toaster.show("保存失败")
                            } else {
                                Toaster.show("已保存")
                            }
                        }
                    }, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            } else {
                // Same save as in the permission branch, run without requesting any permission.
                val filePath = ImageSaveUtil.saveAlbum(
                    activity,
                    ImageUtil.loadBitmapFromView(binding.ivCameraQrCode),
                    Bitmap.CompressFormat.JPEG,
                    100,
                    true
                )
                if (filePath == null) {
                    Toaster.show("保存失败")
                } else {
                    Toaster.show("已保存")
                }
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
