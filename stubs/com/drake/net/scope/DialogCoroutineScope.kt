// Stand-in for the unserved library drake Net (com.drake.net): a request scope that shows NetConfig's dialog while it runs; closing the dialog cancels it.
package com.drake.net.scope

import androidx.fragment.app.FragmentActivity
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class DialogCoroutineScope(private val activity: FragmentActivity) : NetCoroutineScope(activity) {
    override fun start(block: suspend CoroutineScope.() -> Unit): Job {
        val dialog = NetConfig.dialogFactory(activity)
        dialog.setOnDismissListener { cancel() }
        dialog.show()
        return super.start(block).apply { invokeOnCompletion { if (dialog.isShowing) dialog.dismiss() } }
    }
}
