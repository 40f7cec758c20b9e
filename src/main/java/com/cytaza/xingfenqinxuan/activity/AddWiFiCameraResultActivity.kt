/*
 * Shows a spinner while a camera is looked up on the server by its serial and, if the server
 * reports it as new, binds it to the account. initView must run first, since it builds mBinding
 * and reads devId, both of which initData uses. The lookup and the bind run one after the other in
 * a lifecycle-bound coroutine, and any failure in either ends in the catch block, which shows the
 * fail text. Every path to the end sets isCanReturn, which until then makes goHome only toast a
 * wait message.
 */
package com.cytaza.xingfenqinxuan.activity

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.viewbinding.ViewBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAddCameraWifiResultBinding
import com.cytaza.xingfenqinxuan.databinding.BaseTitleActivityBinding
import com.cytaza.xingfenqinxuan.dialog.DeviceBoundDialog
import com.cytaza.xingfenqinxuan.model.QRCodeDeviceInfoModel
import okhttp3.internal.format
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Description    添加设备结果页
 */
class AddWiFiCameraResultActivity : BaseTitleActivity("") {

    /**
     * getLayout returns this lateinit field, so reading it before initView assigns it throws.
     */
    private lateinit var mBinding: ActivityAddCameraWifiResultBinding

    /** 设备唯一识别码 */
    lateinit var devId: String
    lateinit var deviceNoModel: QRCodeDeviceInfoModel
    /** 是否可以返回，如果是，且点击返回按钮，则跳转回首页 */
    private var isCanReturn = false

    override fun getLayout(): ViewBinding {
        return mBinding
    }

    override fun initView() {
        mBinding = ActivityAddCameraWifiResultBinding.inflate(layoutInflater)
        // toString turns a missing extra into the text "null", so devId is never null.
        devId = intent.getStringExtra("devId").toString()


        // Spins about its own centre (pivot 0.5 of width and height), one turn per 1000 ms,
        // repeating without end.
        val rotateAnim = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnim.duration = 1000
        rotateAnim.repeatCount = Animation.INFINITE
        mBinding.ivLoading.startAnimation(rotateAnim)

        getBinding<BaseTitleActivityBinding>().ivClose.setOnClickListener {
            goHome()
        }

        mBinding.tvGoHome.setOnClickListener {
            goHome()
        }
    }

    /**
     * super is not called, so the back key leaves only through goHome's check.
     */
    override fun onBackPressed() {
        goHome()
    }

    /**
     * Posting the intent as sticky lets a subscriber that registers after this post still receive
     * it.
     */
    private fun goHome() {
        if (isCanReturn) {
            val intent = Intent().apply {
                action = "TO_MINE"  // 必须分配个动作。否则，在接收消息的回调函数中，从类型中区分不开不同的消息
            }
            EventBus.getDefault().postSticky(intent)
            finish()
        } else {
            Toaster.show(getString(R.string.binding_device_wait))
        }
    }


    override fun initData() {
        // An exception thrown by either await in this block is passed to catch below.
        scopeNetLife {
            // 获取设备号
            deviceNoModel = Post<QRCodeDeviceInfoModel>("new/iot/getDevice") {
                json("content" to "http://www.a.com?cameraSn=${devId}")
            }.await()

            // 已绑定过，或已被别人绑定过
            if (deviceNoModel.status == 2 || deviceNoModel.status == 3) {
                // Set before the dialog shows, so the close button and back key also leave while
                // it is open.
                isCanReturn = true
                val deviceBoundDialog = DeviceBoundDialog(this@AddWiFiCameraResultActivity, object : DeviceBoundDialog.OnClickListener {
                    override fun click() {
                        Timber.e("DeviceBoundDialog onClick")
                        val intent = Intent().apply {
                            action = "TO_MINE"  // 必须分配个动作。否则，在接收消息的回调函数中，从类型中区分不开不同的消息
                        }
                        EventBus.getDefault().postSticky(intent)
                        finish()
                    }

                })
                deviceBoundDialog.show()
            } else {  // 是新设备，还未被绑定过
                // The returned string is not used; only a thrown error changes what the screen
                // shows.
                Post<String>("new/iot/bindIotCamera") {
                    json("deviceNo" to deviceNoModel.deviceNo, "nickName" to "")
                }.await()

                mBinding.tvDeviceNo.text = deviceNoModel.deviceNo
                // 更新界面状态
                mBinding.layIng.visibility = View.GONE
                mBinding.layBindSuccess.visibility = View.VISIBLE
                mBinding.tvBindFail.visibility = View.GONE
                mBinding.tvGoHome.visibility = View.VISIBLE
                isCanReturn = true

                // 通知首页，刷新设备数据
                val intent = Intent().apply {
                    action = "BIND_CAMERA"  // 必须分配个动作。否则，在接收消息的回调函数中，从类型中区分不开不同的消息
                }
                // Sticky, so the home screen gets BIND_CAMERA even if it subscribes after this
                // post.
                EventBus.getDefault().postSticky(intent)
            }
        }.catch {
            // 更新界面状态
            mBinding.layIng.visibility = View.GONE
            mBinding.layBindSuccess.visibility = View.GONE
            mBinding.tvBindFail.visibility = View.VISIBLE
            mBinding.tvGoHome.visibility = View.VISIBLE
            isCanReturn = true
            // An exception without a message fills the template with a single space.
            mBinding.tvBindFail.text = format(getString(R.string.binding_failed), it.message ?: " ")
            handleError(it)
        }
    }
}
