/*
 * Shows the share QR code for one camera, fetched from the server, and lets the user send a
 * snapshot of the QR layout to WeChat or save it to the album. initView must set tBinding and
 * devInfo before getLayout, initData or any click handler runs, since all of them read these
 * lateinit fields.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraShareQrcodeBinding
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.model.ShareQRCodeUrlModel
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.cytaza.xingfenqinxuan.util.ImageSaveUtil
import com.cytaza.xingfenqinxuan.util.ImageUtil
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.cytaza.xingfenqinxuan.util.WxShareUtils

class ShareQRCodeActivity : BaseTitleActivity("设备分享") {

    lateinit var tBinding: ActivityCameraShareQrcodeBinding
    lateinit var devInfo :DeviceModel

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityCameraShareQrcodeBinding.inflate(layoutInflater)
        // The "devInfo" extra must hold a DeviceModel; if it is missing or of another type, the
        // cast throws.
        devInfo = intent.getSerializableExtra("devInfo") as DeviceModel
        tBinding.tvCameraName.text=devInfo.nickName

        // Mask the middle digits of the phone number
        val phoneNumberStr=
            AppConfig.phoneNumber.substring(0, 3) + "****" + AppConfig.phoneNumber.substring(7, AppConfig.phoneNumber.length)

        // The masking keeps the first three characters and everything from index 7, so 13812345678
        // becomes 138****5678; it needs a phone number of at least seven characters.
        tBinding.tvShareFrom.setText("来自    $phoneNumberStr    共享设备")
        tBinding.tvShareWx.setOnClickListener {
        // The snapshot is taken at click time, so it contains whatever image Glide has loaded into
        // the layout by then.
        WxShareUtils.getInstance().ShareToWx(this, loadBitmapFromView(tBinding.layQrcode),0)
        }
        tBinding.tvShareSave.setOnClickListener {
            // Below Android Q, saving waits for the storage-write permission callback; on Q and
            // later it runs at once. In both paths, a null result from saveAlbum is reported as
            // failure.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                PermissionUtils.checkPermission(this,object : PermissionUtils.OnRequestCallback{
                    override fun requestSuccess() {
                        if (ImageSaveUtil.saveAlbum(
                                this@ShareQRCodeActivity,
                                ImageUtil.loadBitmapFromView(tBinding.layQrcode),
                                Bitmap.CompressFormat.JPEG,
                                100,
                                false
                            ) == null
                        ) {
                            Toaster.show("保存失败")
                        } else {
                            Toaster.show("已保存")
                        }
                    }

                },listOf("android.permission.WRITE_EXTERNAL_STORAGE"))
            } else {
                if (ImageSaveUtil.saveAlbum(
                        this@ShareQRCodeActivity,
                        ImageUtil.loadBitmapFromView(tBinding.layQrcode),
                        Bitmap.CompressFormat.JPEG,
                        100,
                        false
                    ) == null
                ) {
                    Toaster.show("保存失败")
                } else {
                    Toaster.show("已保存")
                }
            }
        }

    }
    override fun initData() {
        scopeNetLife {
            // Sends the device's numbers as deviceNo with sharePermission 1 as a JSON body; await
            // suspends inside scopeNetLife until the response is parsed.
            val shareQRCodeUrlModel=Post<ShareQRCodeUrlModel>("new/iot/getShareQrCode"){
                json("deviceNo" to devInfo.numbers, "sharePermission" to 1)
            }.await()
            // The returned URL is loaded asynchronously into the QR image view.
            Glide.with(this@ShareQRCodeActivity).load(shareQRCodeUrlModel.url).into(tBinding.ivQrCode)

        }

    }

    // Renders the view at its current size into a new bitmap
    private fun loadBitmapFromView(v: View): Bitmap {
        // Uses the view's current laid-out size; a view with zero width or height makes
        // createBitmap throw.
        val w = v.width
        val h = v.height
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Lays the view out again at the origin with the same size, so it draws from the bitmap's
        // top-left corner.
        v.layout(0, 0, w, h)
        v.draw(canvas)
        return bitmap
    }

}
