/*
 * On a failed refresh, logs it, ends the refresh on pageRefresh, then hands the throwable to the
 * scope's error handling.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.scope.AndroidScope
import timber.log.Timber

class RefreshErrorHandler(private val fragment: HomeFragment) :
    (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        Timber.e("onConvert: catch")
        fragment.binding.pageRefresh.finishRefresh()
        scope.handleError(throwable)
    }
}
