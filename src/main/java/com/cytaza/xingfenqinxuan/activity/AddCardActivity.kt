/*
 * Binds a card to the account from a number passed in the starting intent or read from a scanned
 * QR code. Scanning checks camera permission, opens the scanner, and sends the result to the
 * server, which must report card type 1 and not a bound status before the number is accepted.
 * Pressing add sends the number to the bind endpoint and posts a sticky BIND_SUCCESS intent on
 * EventBus. It then asks the server whether this is a first recharge and opens the web page with
 * type 7 if so, type 6 if not.
 */
package com.cytaza.xingfenqinxuan.activity

import android.Manifest
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAddCardBinding
import com.cytaza.xingfenqinxuan.dialog.DeviceBoundDialog
import com.cytaza.xingfenqinxuan.model.DeviceBindModel
import com.cytaza.xingfenqinxuan.model.QRCodeDeviceInfoModel
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.king.camera.scan.CameraScan
import org.greenrobot.eventbus.EventBus

class AddCardActivity : BaseTitleActivity("添加流量卡") {
    private lateinit var tBinding: ActivityAddCardBinding

    /**
     * Card number used by the add button; starts from the "deviceNo" extra and is replaced only by
     * an accepted scan.
     */
    private var cardNo: String? = null
    /**
     * Set only in the scan callback, so reading it before a scan completes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceNoModel: QRCodeDeviceInfoModel


    /**
     * tBinding is lateinit and assigned in initView, so this must not be called before initView
     * runs.
     */
    override fun getLayout() = tBinding

    override fun initView() {
        tBinding = ActivityAddCardBinding.inflate(layoutInflater)
        ImmersionBar.with(this).transparentBar()
            .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            .navigationBarDarkIcon(true) //状态导航栏图标是深色，不写默认为亮色
            .init()
        // With no "deviceNo" extra this is null, and the user must scan before adding.
        cardNo = intent.getStringExtra("deviceNo")
        tBinding.tvScanQrcode.text = cardNo

        tBinding.tvScanQrcode.setOnClickListener {
            qrScan()
        }

        tBinding.tvAdd.setOnClickListener {

            if (cardNo.isNullOrEmpty()) {
                Toaster.show("请扫码获取卡号")
                return@setOnClickListener
            }

            // If the bind request throws, await does not return, so no success toast, event or
            // recharge check follows.
            scopeNetLife {
                val result = Post<DeviceBindModel>("new/iot/bindIot") {
                    json("type" to 1, "deviceNo" to cardNo)
                }.await()
                Toaster.show("添加成功")
                //发出绑定成功的通知
                val intent = Intent()
                intent.action = "BIND_SUCCESS"
                // Sticky, so a subscriber that registers after this post still receives the bind
                // event.
                EventBus.getDefault().postSticky(intent)

                //判断是否首次充值
                scopeNetLife {
                    val firstRecharge = Post<Boolean>("app/showFirstRecharge") {
                        json("deviceNo" to cardNo)
                    }.await()
                    // For example, true opens the page with type 7 and false with type 6; both
                    // pass the card number as "id".
                    if (firstRecharge) {
                        //首次充值
                        val webIntent = Intent(this@AddCardActivity, WebViewActivity::class.java)
                        webIntent.putExtra("type", 7)
                        webIntent.putExtra("id", cardNo)
                        startActivity(webIntent)
                    } else {
                        val webIntent = Intent(this@AddCardActivity, WebViewActivity::class.java)
                        webIntent.putExtra("type", 6)
                        webIntent.putExtra("id", cardNo)
                        startActivity(webIntent)
                    }
                }
            }
        }


    }

    override fun initData() {

    }

    /**
     * 扫一扫
     */
    private val mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        // A cancelled or failed scan leaves the current card number unchanged.
        if (it.resultCode != RESULT_OK) {
            return@registerForActivityResult
        }
        val data = it.data
        val scanResult: String? = data?.getStringExtra(CameraScan.SCAN_RESULT)
        if (scanResult.isNullOrEmpty()) {
            Toaster.show("扫描结果为空，请重新扫描")
            return@registerForActivityResult
        }

        scopeNetLife {
            // 调用获取设备信息的接口拿到类型
            val result = Post<QRCodeDeviceInfoModel>("new/iot/getDevice") {
                json("content" to scanResult)
            }.await()
            deviceNoModel = result
            //卡类型：1,流量卡
            if (deviceNoModel.cardType != 1) {
                Toaster.show("设备类型错误，请使用流量卡扫码重试")
                return@scopeNetLife
            }
            //状态为2或3时提示设备已被绑定
            if (deviceNoModel.status == 2 || deviceNoModel.status == 3) {
                DeviceBoundDialog(this@AddCardActivity).show()
            } else {
                // Stores the raw scanned content, not a field from the server reply.
                cardNo = scanResult
                tBinding.tvScanQrcode.text = cardNo
            }

        }


    }


    private fun qrScan() {
        //扫码

        PermissionUtils.checkPermission(
            this,
            object : PermissionUtils.OnRequestCallback {

                // The scanner opens only once the camera permission is granted.
                override fun requestSuccess() {
                    val intent = Intent(this@AddCardActivity, QRCodeScanningActivity::class.java)
                    mLauncher.launch(intent)
                }
            },
            listOf(Manifest.permission.CAMERA)
        )

    }
}
