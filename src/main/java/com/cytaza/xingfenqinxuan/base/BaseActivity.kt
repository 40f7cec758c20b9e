/*
 * Base screen for activities that carry their own ViewBinding type. onCreate registers with
 * EventBus, inflates the binding through the delegate, styles the system bars and locks portrait;
 * onDestroy unregisters and drops any loading dialog. Intents posted on EventBus reach
 * onEventBusMainThread, which hands the action string and then the whole Intent to the two
 * eventBus hooks that subclasses override. showLoading and hideLoading share one dialog field and
 * both post their work to the UI thread. attachBaseContext pins the font scale to 1.0, so the
 * system text size setting does not resize text.
 */
package com.cytaza.xingfenqinxuan.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate
import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.WelcomeActivity
import com.wang.avi.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.text.ParseException

/**
 * 抽象BaseActivity, 提供绑定ui功能 和 监听EventBus事件
 * @param VB ViewBinding
 * @property instance BaseActivity
 * @property TAG String
 * @property mLoadingDialog LoadingDialog?
 * @property delegate ActivityBindingDelegate<VB>
 * @property binding VB
 * @constructor
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), ActivityBinding<VB> {
    /**
     * Resolves to this same activity object on first access.
     */
    val instance by lazy { this }

    val TAG = javaClass.name

    /**
     * Holds the dialog from the last showLoading, or null; only showLoading and hideLoading write
     * it.
     */
    private var mLoadingDialog: LoadingDialog? = null

    private val delegate = ActivityBindingDelegate<VB>()
    /**
     * Forwards to the delegate, which has the binding only once setContentViewWithBinding has run
     * in onCreate.
     */
    override val binding: VB get() = delegate.binding

    override fun Activity.setContentViewWithBinding() {
        delegate.run { setContentViewWithBinding() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this)
        setContentViewWithBinding()
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()

        // Fixes every subclass to portrait, whatever the manifest or device rotation says.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Logs whether this class is WelcomeActivity or a subclass of it.
        Timber.e("isAssignableFrom ${WelcomeActivity::class.java.isAssignableFrom(javaClass)}")
    }

    open fun showLoading(
        tips: String = getString(R.string.loading),
        isCancelable: Boolean = false
    ) {
        runOnUiThread {
            // A new dialog is made only when there is none or the stored one is no longer showing,
            // so a second call while one is visible keeps the first dialog and its tips.
            if (mLoadingDialog == null || (mLoadingDialog != null && !mLoadingDialog!!.isShowing)) {
                mLoadingDialog = LoadingDialog.show(
                    this,
                    tips,
                    isCancelable
                )
            }
        }
    }

    open fun hideLoading() {
        runOnUiThread {
            if (mLoadingDialog != null) {
                if (mLoadingDialog!!.isShowing) {
                    mLoadingDialog?.dismiss()
                }
                // Cleared even when the dialog was already dismissed, so the next showLoading
                // builds a fresh one.
                mLoadingDialog = null
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    @Throws(ParseException::class)
    fun onEventBusMainThread(intent: Intent?) {
        // A sticky post reaches a screen that registers later (after onCreate, as delivery is
        // queued) only while no screen has taken it yet.
        if (intent != null) EventBus.getDefault().removeStickyEvent(intent)
        // Intents with a null or empty action are dropped after removal and no hook runs;
        // otherwise the String hook runs before the Intent hook.
        if (intent != null && !TextUtils.isEmpty(intent.action)) {
            eventBus(intent.action)
            eventBus(intent)
        }
    }

    protected open fun eventBus(intent: Intent?) {

    }

    protected open fun eventBus(action: String?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Dismisses any dialog still open so it does not outlive the destroyed window.
        hideLoading()
    }

    override fun attachBaseContext(newBase: Context) {
        // The context is replaced before the activity uses it, so resources and inflated layouts
        // see the adjusted configuration.
        super.attachBaseContext(getConfigurationContext(newBase))
    }

    private fun getConfigurationContext(context: Context): Context {
        val configuration = context.resources.configuration
        // Example: a system font scale of 1.3 becomes 1.0 here, so a 14sp text renders as it would
        // at default size.
        configuration.fontScale = 1.0f
        return context.createConfigurationContext(configuration)
    }
}
