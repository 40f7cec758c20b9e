// Stand-in for the unserved library drake Net (com.drake.net): a scope for requests whose preview block runs first; a failing preview is ignored.
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

open class NetCoroutineScope(lifecycleOwner: LifecycleOwner? = null, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) : AndroidScope(lifecycleOwner, lifeEvent) {
    private var preview: (suspend CoroutineScope.() -> Unit)? = null

    override fun start(block: suspend CoroutineScope.() -> Unit): Job = super.start {
        preview?.let {
            try {
                coroutineScope(it)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
            }
        }
        block()
    }

    fun preview(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        preview = block
        return this
    }
}
