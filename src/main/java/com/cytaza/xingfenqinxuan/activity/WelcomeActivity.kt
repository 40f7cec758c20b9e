/*
 * Decides the first screen. Without AppConfig.isAgreeAi, the agreement dialog must be accepted
 * first; accepting stores consent and runs App.initSdk before the splash. The splash then counts
 * 3, 2, 1 on tvTime, and both a tap on tvTime and the end of the count go through next.
 */
package com.cytaza.xingfenqinxuan.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityWelcomeBinding
import com.cytaza.xingfenqinxuan.dialog.AgreementDialog
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import kotlinx.coroutines.Job

/**
 * Launcher: asks for consent at first start, shows the splash with a skip countdown, then opens
 * the guide on first open or MainActivity, handing on the launch extras (push payload).
 */
class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    private var countdownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once consent is stored, later launches go straight to the splash and initSdk is not
        // called from here.
        if (AppConfig.isAgreeAi) {
            splash()
        } else {
            AgreementDialog(this) {
                AppConfig.isAgreeAi = true
                (application as App).initSdk()
                splash()
            }.show()
        }
    }

    private fun splash() {
        binding.tvTime.setOnClickListener { next() }
        countdownJob = countDownCoroutine(
            total = 3,
            scope = lifecycleScope,
            onTick = { binding.tvTime.text = "${getString(R.string.skip)} $it" },
            onFinish = { next() }
        )
    }

    private fun next() {
        // Cancelling drops the pending onFinish, so a skip tap leads to one next call and not a
        // second one when the count would have ended.
        countdownJob?.cancel()
        if (AppConfig.isFirstOpen) {
            startActivity(Intent(this, GuideActivity::class.java))
        } else {
            // Only the MainActivity path carries the launch intent's extras; the guide starts
            // without them.
            startActivity(Intent(this, MainActivity::class.java).putExtras(intent))
        }
        finish()
    }
}
