/*
 * Account settings screen that shows the cache size and either the logged-in phone number or a
 * login entry, chosen by AppConfig.isLogin. ExitDialog and LogoutDialog both end in exit(). exit()
 * calls the logout endpoint, clears the stored login fields, posts a sticky LOGOUT_SUCCESS intent,
 * unregisters push and closes the screen. initData runs again on LOGIN_SUCCESS, so views and
 * listeners are rebuilt from the current AppConfig.
 */
package com.cytaza.xingfenqinxuan.activity

import android.content.Intent
import android.view.View

import androidx.viewbinding.ViewBinding

import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAccountSettingBinding
import com.cytaza.xingfenqinxuan.dialog.CacheClearDialog
import com.cytaza.xingfenqinxuan.dialog.ExitDialog
import com.cytaza.xingfenqinxuan.dialog.LogoutDialog
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.cytaza.xingfenqinxuan.util.CacheDataManager
import com.cytaza.xingfenqinxuan.util.LoginHelper
import com.push.core.MixPushClient

import org.greenrobot.eventbus.EventBus

class AccountSettingActivity : BaseTitleActivity("账号设置") {
    private lateinit var tBinding: ActivityAccountSettingBinding

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityAccountSettingBinding.inflate(layoutInflater)
        // The cache size is computed once here and is refreshed only by the clear-cache dialog
        // callback.
        tBinding.tvCache.text = CacheDataManager.getTotalCacheSize(this)
    }

    override fun initData() {
        if (AppConfig.isLogin) {
            tBinding.tvPhone.text = AppConfig.phoneNumber
            tBinding.tvExit.text = "退出登录"
            tBinding.layoutLogout.visibility = View.VISIBLE
            // setOnClickListener replaces any earlier listener, so re-running initData after a
            // state change rebinds tvExit correctly.
            tBinding.tvExit.setOnClickListener {
                ExitDialog(this) {
                    exit()
                }.show()
            }
            tBinding.layoutLogout.setOnClickListener {
                LogoutDialog(this) {
                    exit()
                }.show()
            }
        } else {
            tBinding.tvPhone.text = "未登录"
            tBinding.tvExit.text = "登录"
            // The logout row's listener from an earlier logged-in pass stays attached, but GONE
            // keeps it from being tapped.
            tBinding.layoutLogout.visibility = View.GONE
            tBinding.tvExit.setOnClickListener {
                LoginHelper.login(this)
            }
        }

        tBinding.layCache.setOnClickListener {
            CacheClearDialog(this) {
                tBinding.tvCache.text = CacheDataManager.getTotalCacheSize(this)
            }.show()
        }
    }

    private fun exit() {
        // If the request fails, await throws and every step below is skipped, so the stored state
        // stays logged in.
        scopeNetLife {
            Post<String>("api/outLogin") {
                json("openId" to AppConfig.openId)
            }.await()
            AppConfig.isLogin = false
            AppConfig.phoneNumber = ""
            AppConfig.openId = ""

            val intent = Intent()
            intent.action = "LOGOUT_SUCCESS"
            // The event is posted sticky, so subscribers that register later still receive it.
            EventBus.getDefault().postSticky(intent)

            MixPushClient.getInstance().unRegister(this@AccountSettingActivity)
            finish()
        }
    }

    override fun eventBus(action: String?) {
        super.eventBus(action)
        // The literal sits on the left, so a null action is simply false.
        if ("LOGIN_SUCCESS" == action) {
            initData()
        }
    }
}
