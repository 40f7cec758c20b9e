/*
 * Handler taking an AndroidScope and the Throwable it failed with; its body is empty.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.net.scope.AndroidScope

internal object CreationVideoNumberCatch : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        // 错误被忽略
    }
}
