/*
 * Drives a sign-in screen that uses a phone number and an SMS code. Clicks on the close, get-code,
 * login and agreement-checkbox views all route through onClick. Getting a code first validates the
 * number, then requests the code, then starts a 60-second countdown that keeps the button
 * disabled. Login validates every field and the agreement checkbox, fetches an open id, posts the
 * login, stores the result in AppConfig, announces success with a sticky EventBus intent and
 * closes. The agreement text is built as clickable spans that open AgreementActivity with a type
 * extra.
 */
package com.cytaza.xingfenqinxuan.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityLoginBinding
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.cytaza.xingfenqinxuan.util.PhoneNumberUtils
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {

    /**
     * Agreement checkbox state, toggled by ivSelect; login refuses to proceed while it is false.
     */
    var isSelect: Boolean = false
    var mCountDownJob: Job? = null
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes layContent sits in a FrameLayout. A top margin equal to the status bar
        // height keeps the content below the status bar.
        val flp = binding.layContent.layoutParams as FrameLayout.LayoutParams
        flp.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.apply {
            ivClose.setOnClickListener(this@LoginActivity)
            tvGetCaptcha.setOnClickListener(this@LoginActivity)
            tvLogin.setOnClickListener(this@LoginActivity)
            ivSelect.setOnClickListener(this@LoginActivity)
        }
        setAgreementTextView()
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality against each bound view; any other view is ignored.
        when (v) {
            binding.ivClose -> finish()
            binding.tvGetCaptcha -> getCaptcha()
            binding.tvLogin -> login()
            binding.ivSelect -> {
                if (isSelect) {
                    isSelect = false
                    binding.ivSelect.setImageDrawable(
                        ContextCompat.getDrawable(
                            instance,
                            R.drawable.ic_check_nor
                        )
                    )
                } else {
                    isSelect = true
                    binding.ivSelect.setImageDrawable(
                        ContextCompat.getDrawable(
                            instance,
                            R.drawable.ic_check_sel
                        )
                    )
                }
            }
        }
    }

    //获取验证码
    private fun getCaptcha() {
        val phone = binding.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            Toaster.show("请输入手机号码")
            return
        }
        if (!PhoneNumberUtils.checkMobile(phone)) {
            Toaster.show("请输入正确的手机号码")
            return
        }
        // Disabled before the request so repeated taps cannot send a second code. It is re-enabled
        // here on failure, or when the countdown finishes.
        binding.tvGetCaptcha.isEnabled = false
        scopeNetLife {
            Get<String?>("msg/sendValidateCode") {
                param("mobile", phone)
            }.await()
            // The countdown only starts after the request succeeds.
            startCountTimer()
        }.catch {
            binding.tvGetCaptcha.isEnabled = true
            handleError(it)
        }
    }

    //登录
    private fun login() {
        val phone = binding.etPhone.text.toString().trim()
        val code = binding.etCaptcha.text.toString().trim()
        if (phone.isEmpty()) {
            Toaster.show("请输入手机号码")
            return
        }
        if (!PhoneNumberUtils.checkMobile(phone)) {
            Toaster.show("请输入正确的手机号码")
            return
        }
        if (code.isEmpty()) {
            Toaster.show("请输入验证码")
            return
        }
        // Codes must be exactly six characters after trimming, so "12345" is rejected before any
        // network call.
        if (code.length != 6) {
            Toaster.show("验证码格式错误")
            return
        }
        if (!isSelect) {
            Toaster.show("请阅读并同意《用户协议》与《隐私政策》")
            return
        }
        scopeNetLife {
            // The open id is requested first because the login body reads it back from
            // AppConfig.openId.
            AppConfig.openId = Post<String>("api/getOpenId") {
                json("code" to phone)
            }.await()
            Post<String>("api/login") {
                json(
                    "wxOpenid" to AppConfig.openId,
                    "type" to 1,
                    "mobile" to phone,
                    "verifyCode" to code
                )
            }.await()
            // Login state and phone number are stored only after both requests complete without
            // throwing.
            AppConfig.isLogin = true
            AppConfig.phoneNumber = phone
            val intent = Intent()
            intent.action = "LOGIN_SUCCESS"
            // Posted as sticky so that subscribers registering after this activity finishes still
            // receive the LOGIN_SUCCESS intent.
            EventBus.getDefault().postSticky(intent)
            finish()
        }
    }

    //设置用户协议文本
    private fun setAgreementTextView() {
        val mSpannableString = SpannableStringBuilder()
        mSpannableString.apply {
            append("登录即同意《用户协议》与《隐私政策》并授权可当通行证账号信息进行统一管理")
            // Range 5 to 11 covers the first bracketed title 《用户协议》 in the text above and opens
            // AgreementActivity with agreement_type 2. The second span, 12 to 18, covers 《隐私政策》
            // and uses type 1. Both offsets must change if the text changes.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@LoginActivity, AgreementActivity::class.java)
                    intent.putExtra("agreement_type", 2)
                    startActivity(intent)
                }

                // Colours the link with main_color and removes the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = instance.resources.getColor(R.color.main_color)
                    ds.isUnderlineText = false
                }
            }, 5, 11, 0)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@LoginActivity, AgreementActivity::class.java)
                    intent.putExtra("agreement_type", 1)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = instance.resources.getColor(R.color.main_color)
                    ds.isUnderlineText = false
                }
            }, 12, 18, 0)
        }
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = mSpannableString
        // The transparent highlight hides the tap background on the links.
        binding.tvAgreement.highlightColor = Color.parseColor("#00000000")
    }

    private fun startCountTimer() {
        // With 59999 ms and 1000 ms steps, the first tick gives 59999/1000 % 60 = 59, shown as
        // "59s", and later ticks count down toward 0.
        countDownTimer = object : CountDownTimer(59999, 1000) {
            // 每走一步都会调用此方法，这里计算时分秒，辅助转换
            override fun onTick(msec: Long) {
                val ss = msec / 1000 % 60 // 秒
                val mm = msec / 1000 / 60 % 60 // 分
                val hh = msec / 1000 / 3600 // 时
                binding.tvGetCaptcha.text = "${ss}s"
            }

            // 倒计时结束，
            override fun onFinish() {
                // Restores the label and re-enables the button that getCaptcha disabled.
                binding.tvGetCaptcha.text = "获取验证码"
                binding.tvGetCaptcha.isEnabled = true
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled so that no tick or finish callback touches views after destroy.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
