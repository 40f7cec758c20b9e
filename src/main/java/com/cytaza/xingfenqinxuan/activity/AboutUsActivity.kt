/*
 * Shows the about screen. initView builds the view binding, styles the system bars and fills in a
 * fixed version label. It then wires five rows to open AgreementActivity, each with its own
 * agreement_type value. The registration row opens a web page on tap and copies its number on long
 * press. initData does nothing.
 */
package com.cytaza.xingfenqinxuan.activity

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAboutUsBinding
import com.cytaza.xingfenqinxuan.util.SystemUtils

class AboutUsActivity
    : BaseTitleActivity("", R.string.about_us) {
    private lateinit var tBinding: ActivityAboutUsBinding

    // This returns the lateinit binding, so it only works after initView has assigned it; any
    // earlier call throws UninitializedPropertyAccessException.
    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityAboutUsBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
        // The version text is a hard-coded literal, not read from package info, so it must be
        // edited by hand.
        tBinding.tvVersion.text = "v2.2.3"
        tBinding.tvUser.setOnClickListener {
            val intent = Intent(this, AgreementActivity::class.java)
            // AgreementActivity reads the integer under agreement_type. The rows pass 2, 1, 5, 6
            // and 7, so each value must stay unique.
            intent.putExtra("agreement_type", 2)
            startActivity(intent)
        }
        tBinding.tvPrivacy.setOnClickListener {
            val intent = Intent(this, AgreementActivity::class.java)
            intent.putExtra("agreement_type", 1)
            startActivity(intent)
        }
        tBinding.tvAiUser.setOnClickListener {
            val intent = Intent(this, AgreementActivity::class.java)
            intent.putExtra("agreement_type", 5)
            startActivity(intent)
        }
        tBinding.tvAiPrivacy.setOnClickListener {
            val intent = Intent(this, AgreementActivity::class.java)
            intent.putExtra("agreement_type", 6)
            startActivity(intent)
        }
        tBinding.tvAiCommunity.setOnClickListener {
            val intent = Intent(this, AgreementActivity::class.java)
            intent.putExtra("agreement_type", 7)
            startActivity(intent)
        }
        tBinding.tvIcp.setOnClickListener {
            val uri = Uri.parse("https://beian.miit.gov.cn/#/home")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        // Returning true consumes the long press, so the tap handler that opens the browser does
        // not also fire.
        tBinding.tvIcp.setOnLongClickListener {
            SystemUtils.copy(this, "浙ICP备13018300号-13A")
            return@setOnLongClickListener true
        }
        // Visibility is forced here whatever the layout file declares.
        tBinding.tvIcp.visibility = View.VISIBLE
    }

    override fun initData() {
    }

}
