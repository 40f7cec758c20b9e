/*
 * Decides how a login starts: the carrier one-tap auth page when the verification service can run
 * and prelogin has finished, and LoginActivity otherwise. login() is the only public entry point.
 * It drops repeated taps, then calls onceLogin. onceLogin styles the auth page through setUIConfig
 * and then calls loginAuth. A result code of 6000 passes the token to pushToken, which runs three
 * chained requests, marks AppConfig as logged in and posts a sticky LOGIN_SUCCESS intent.
 */
package com.cytaza.xingfenqinxuan.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.LoginActivity
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

object LoginHelper {

    /**
     * Taps that arrive within 2000 ms of the last accepted tap are ignored. For example, an
     * accepted tap at 10000 ms followed by one at 11500 ms gives a gap of 1500, so the second tap
     * does nothing.
     */
    fun login(context: Context) {
        if (System.currentTimeMillis() - firstClick >= 2000) {
            firstClick = System.currentTimeMillis()
            // Both conditions must hold for one-tap login; if either fails, the user goes straight
            // to the normal login screen.
            if (JVerificationInterface.checkVerifyEnable(context) && AppConfig.finishPrelogin) {
                onceLogin(context)
            } else {
                context.startActivity(Intent(context, LoginActivity::class.java).apply {
                    // NEW_TASK is needed only when the context is not an Activity, such as an
                    // application context, because startActivity requires it there.
                    if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
        }
    }

    /**
     * Holds the time of the last accepted tap and is shared by every call on this object; the
     * start value of 0 lets the first tap through.
     */
    private var firstClick = 0L

    private fun onceLogin(context: Context) {
        Timber.e("onceLogin: $context")
        Timber.e("onceLogin: prelogin ${AppConfig.finishPrelogin}")
        // The UI config has to be set before loginAuth so that the auth page opens with these
        // views and this styling.
        setUIConfig(context)
        JVerificationInterface.loginAuth(context, true, { code, token, operator, _ ->
            Timber.e("onResult: code=$code,operator=$operator")
            when (code) {
                6000 -> {
                    pushToken(token)
                    Timber.e("onResult: loginSuccess")
                }
                // This code takes no action and opens no fallback screen, unlike every code
                // handled by the else branch.
                6002 -> {

                }
                else -> {
                    Timber.e("onResult: loginError")
                    context.startActivity(Intent(context, LoginActivity::class.java).apply {
                        // The flag is always set here, whatever kind of context this is.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
            }

        }, object : AuthPageEventListener() {
            override fun onEvent(i: Int, s: String) {
                Timber.d("[onEvent]. [$i]message=$s")
            }
        })
    }


    private fun setUIConfig(context: Context) {
        val privacyBeans = ArrayList<PrivacyBean>()
        privacyBeans.add(PrivacyBean("服务协议", context.getString(R.string.url_user), "、"))
        privacyBeans.add(PrivacyBean("隐私协议", context.getString(R.string.url_privacy), "、"))

        // The inflated header has no parent, so it has no layout params from a root, and the auth
        // page places it as a custom view.
        val topView = LayoutInflater.from(context).inflate(R.layout.include_login_top, null)

        val otherLogin = TextView(context)
        otherLogin.text = "其他手机号登录"
        otherLogin.textSize = 16f
        otherLogin.setTextColor(context.resources.getColor(R.color.main_color))
        otherLogin.setBackgroundResource(R.drawable.shape_button_login_20_bg)
        val otherLoginLP = RelativeLayout.LayoutParams(ScreenUtils.dip2px(320), ScreenUtils.dip2px(44))
        // The top margin of 410 puts this button below the one-tap button, which starts at offset
        // 350 and is 44 tall, so it ends at 394, and above the privacy text at 470.
        otherLoginLP.setMargins(0, ScreenUtils.dip2px(410), 0, 0)
        otherLoginLP.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherLogin.layoutParams = otherLoginLP

        otherLogin.gravity = Gravity.CENTER

        val close = ImageView(context)
        close.setImageResource(R.drawable.ic_login_close)
        val closeLP = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        closeLP.setMargins(ScreenUtils.dip2px(25), ScreenUtils.dip2px(50), 0, 0)
        close.layoutParams = closeLP

        JVerificationInterface.setCustomUIWithConfig(
            JVerifyUIConfig.Builder()
                .setAuthBGImgPath("ic_once_login_bg")
                .addCustomView(topView, true, null)
                .setStatusBarTransparent(true)
                .setNavHidden(true)
                .addCustomView(close, true, null)
                .setLogoHidden(true)
                .setNumberColor(-0xcccccd)
                .setNumberSize(32)
                .setNumberTextBold(true)
                .setNumFieldOffsetY(250)
                .setSloganHidden(true)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSize(16)
                .setLogBtnImgPath("shape_button_main_20_bg")
                .setLogBtnHeight(44)
                .setLogBtnWidth(320)
                .setLogBtnOffsetY(350)
                .addCustomView(otherLogin, true) { c, _ ->
                    Timber.e("setUIConfig: $c")
                    Timber.e("setUIConfig: $context")
                    // Tapping the alternate-number view opens LoginActivity first and then closes
                    // the auth page, so the user never sees an empty screen between the two.
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        ).apply {
                            if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                    JVerificationInterface.dismissLoginAuthActivity(false) { i, s ->
                        Timber.i("[dismissLoginAuthActivity] code =${i}desc =$s")
                    }
                }
                .setPrivacyState(false)
                .setPrivacyTopOffsetY(470)
                .setPrivacyNameAndUrlBeanList(privacyBeans)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyTextSize(12)
                .setPrivacyMarginL(20)
                .setPrivacyMarginR(20)
                .setAppPrivacyColor(-0x99999a, -0xe27c11)
                .setUncheckedImgPath("ic_check_nor")
                .setCheckedImgPath("ic_check_sel")
                .setPrivacyCheckboxSize(20)
                .setPrivacyNavColor(Color.BLACK)
                .setPrivacyNavTitleTextColor(Color.WHITE)
                .enableHintToast(
                    true, Toast.makeText(
                        context, "请阅读并同意页面下方协议", Toast.LENGTH_SHORT
                    )
                )
                .enablePrivacyCheckDialog(false)
                .build()
        )
    }

    /**
     * The requests run one after another because each one needs the result of the one before it.
     * The token gives the phone number, the phone number gives the openId, and both go into the
     * login call.
     */
    private fun pushToken(token: String) {
        scopeNet {
            AppConfig.phoneNumber = Post<String>("api/getUserPhone") {
                setHeader("secret", "YOUR_API_SECRET")
                json(
                    "code" to token
                )
            }.await()

            AppConfig.openId = Post<String>("api/getOpenId") {
                json(
                    "code" to AppConfig.phoneNumber
                )
            }.await()

            Post<String>("api/login") {
                json(
                    "wxOpenid" to AppConfig.openId,
                    "type" to 2,
                    "mobile" to AppConfig.phoneNumber
                )
            }.await()
            // This line is reached only after all three awaits return. If any request throws, the
            // login flag and the broadcast below are skipped.
            AppConfig.isLogin = true

            val intent = Intent()
            intent.action = "LOGIN_SUCCESS"
            // A sticky post is kept by EventBus, so a subscriber that registers after this point
            // still receives the LOGIN_SUCCESS intent.
            EventBus.getDefault().postSticky(intent)
        }
    }
}
