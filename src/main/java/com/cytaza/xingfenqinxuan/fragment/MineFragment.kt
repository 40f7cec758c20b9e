/*
 * Builds the account page. On view creation it moves the header below the status bar, draws the
 * phone line from AppConfig, and sends every tappable row to this one onClick. When logged in, the
 * phone line is masked; otherwise it becomes a login link. eventBus redraws it on login or logout
 * events. onClick reads AppConfig.isLogin at tap time, so gated rows open their screen only when
 * logged in and otherwise call LoginHelper.login, while settings, guide, about and customer
 * service open for anyone.
 */
package com.cytaza.xingfenqinxuan.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.activity.AboutUsActivity
import com.cytaza.xingfenqinxuan.activity.AccountSettingActivity
import com.cytaza.xingfenqinxuan.activity.AddressListActivity
import com.cytaza.xingfenqinxuan.activity.OrderActivity
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.databinding.FragmentMineBinding
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.cytaza.xingfenqinxuan.util.LoginHelper
import com.cytaza.xingfenqinxuan.util.jumpWeChat

class MineFragment : BaseFragment<FragmentMineBinding>(), View.OnClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The parent of layMine must be a FrameLayout, because the cast on the next line throws
        // otherwise; the top margin equals the status bar height so the header is not drawn under
        // it.
        val layoutParams = binding.layMine.layoutParams
        (layoutParams as (FrameLayout.LayoutParams)).setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        // setData runs before the listeners are attached, so the phone line already matches the
        // current login state when the page first appears.
        setData()
        binding.ivSetting.setOnClickListener(this)
        binding.layOrder.setOnClickListener(this)
        binding.layCoupon.setOnClickListener(this)
        binding.tvNewcomerGuide.setOnClickListener(this)
        binding.tvGlobalCard.setOnClickListener(this)
        binding.tvAboutUs.setOnClickListener(this)
        binding.tvReceivingAddress.setOnClickListener(this)
        binding.tvCustomerServiceCenter.setOnClickListener(this)
    }

    private fun setData() {
        if (AppConfig.isLogin) {
            // Keeps the first 3 characters and everything from index 7 on, so "13812345678"
            // becomes "138****5678" and an 8-character number "12345678" becomes "123****8";
            // numbers of 7 characters or fewer are shown unmasked.
            if (AppConfig.phoneNumber.length > 7) binding.tvPhone.text = "${AppConfig.phoneNumber.substring(0, 3)}****${AppConfig.phoneNumber.substring(7, AppConfig.phoneNumber.length)}"
            else binding.tvPhone.text = AppConfig.phoneNumber
            // Clears any login listener left from a logged-out render, so tapping the phone after
            // login does nothing.
            binding.tvPhone.setOnClickListener(null)
        } else {
            binding.tvPhone.text = "去登录"
            binding.tvPhone.setOnClickListener { LoginHelper.login(requireContext()) }
        }
    }

    override fun eventBus(action: String?) {
        super.eventBus(action)
        // Only the phone line needs redrawing here, since the click branches check isLogin again
        // on each tap.
        if ("LOGIN_SUCCESS" == action) setData()
        else if ("LOGOUT_SUCCESS" == action) setData()
    }

    override fun onClick(view: View) {
        // Matches the clicked view against the binding's views by equality, and views not listed
        // fall through with no action.
        when (view) {
            binding.ivSetting -> {
                startActivity(
                    Intent(
                        context,
                        AccountSettingActivity::class.java
                    )
                )
            }
            // 我的订单
            binding.layOrder -> {
                if (AppConfig.isLogin) {
                    startActivity(
                        Intent(
                            context,
                            OrderActivity::class.java
                        )
                    )
                } else {
                    LoginHelper.login(requireContext())
                }
            }
            // 我的优惠券
            binding.layCoupon -> {
                if (AppConfig.isLogin) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    // Only a "type" of 10 and an empty "id" are passed here, and the guide row
                    // below differs only in using type 12.
                    intent.putExtra("type", 10)
                    intent.putExtra("id", "")
                    startActivity(intent)
                } else {
                    LoginHelper.login(requireContext())
                }
            }
            // 新人指南
            binding.tvNewcomerGuide -> {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("type", 12)
                intent.putExtra("id", "")
                startActivity(intent)
            }
            binding.tvGlobalCard -> {
                if (AppConfig.isLogin) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    // This branch passes a "url" extra and no "type" or "id", unlike the coupon
                    // and guide branches.
                    intent.putExtra("url", "https://cardshop.example/su/b6ZBJz")
                    startActivity(intent)
                } else {
                    LoginHelper.login(requireContext())
                }
            }
            // 关于我们
            binding.tvAboutUs -> {
                startActivity(
                    Intent(
                        context,
                        AboutUsActivity::class.java
                    )
                )
            }
            // 收货地址
            binding.tvReceivingAddress -> {
                if (AppConfig.isLogin) {
                    startActivity(
                        Intent(
                            context,
                            AddressListActivity::class.java
                        )
                    )
                } else {
                    LoginHelper.login(requireContext())
                }
            }
            // 客服中心
            binding.tvCustomerServiceCenter -> {
                // Needs no login; it hands the fragment's context to jumpWeChat.
                jumpWeChat(requireContext())
            }
        }
    }
}
