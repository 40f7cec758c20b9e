/*
 * Base fragment that mirrors BaseActivity for fragments. It inflates its ViewBinding through the
 * delegate in onCreateView and registers with EventBus there. It unregisters only in onDestroy.
 * Sticky Intents are removed and dispatched to the same pair of eventBus hooks, action first. The
 * loading helpers keep one dialog field but, unlike the activity, touch it directly rather than
 * posting to the UI thread.
 */
package com.cytaza.xingfenqinxuan.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import com.cytaza.xingfenqinxuan.R
import com.wang.avi.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.ParseException

abstract class BaseFragment<VB : ViewBinding> : Fragment(), FragmentBinding<VB> {

    private var mLoadingDialog: LoadingDialog? = null

    private val delegate = FragmentBindingDelegate<VB>()
    /**
     * Forwards to the delegate, which holds the binding once createViewWithBinding has run in
     * onCreateView.
     */
    override val binding: VB get() = delegate.binding

    override fun Fragment.createViewWithBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = delegate.run { createViewWithBinding(inflater, container) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated view calls onCreateView again on the same instance, which stays registered
        // until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return createViewWithBinding(inflater, container)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the guarded register in onCreateView, which may have run several times for this
        // instance.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    @Throws(ParseException::class)
    fun onEventBusMainThread(intent: Intent?) {
        // A sticky post reaches a screen that registers later (after onCreate, as delivery is
        // queued) only while no screen has taken it yet.
        if (intent != null) EventBus.getDefault().removeStickyEvent(intent)
        // Same rule as the activity: a null or empty action reaches neither hook; otherwise the
        // String hook runs first.
        if (intent != null && !TextUtils.isEmpty(intent.action)) {
            eventBus(intent.action)
            eventBus(intent)
        }
    }

    protected open fun eventBus(intent: Intent?) {

    }

    protected open fun eventBus(action: String?) {

    }

    open fun showLoading(
        tips: String = getString(R.string.loading),
        isCancelable: Boolean = false
    ) {
        // Shows a new dialog only if none exists or the stored one has stopped showing; a visible
        // dialog is left as it is.
        if (mLoadingDialog == null || (mLoadingDialog != null && !mLoadingDialog!!.isShowing)) {
            mLoadingDialog = LoadingDialog.show(
                context,
                tips,
                isCancelable
            )
        }
    }

    open fun hideLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog!!.isShowing) {
                mLoadingDialog?.dismiss()
            }
            // Reset after dismissal so the next showLoading creates a new dialog.
            mLoadingDialog = null
        }
    }
}
