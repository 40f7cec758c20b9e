// Stand-in for the unserved library drake Net (com.drake.net): the ViewModel scope, ended when the ViewModel is cleared.
package androidx.lifecycle

import com.drake.net.scope.NetCoroutineScope
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope

fun ViewModel.scopeNetLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
    val scope = NetCoroutineScope()
    setTagIfAbsent<Closeable>(scope.toString(), Closeable { scope.cancel() })
    scope.start(block)
    return scope
}
