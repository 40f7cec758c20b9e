/*
 * Error callback that takes a scope and a throwable and does nothing with either, so failures have
 * no visible effect.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.net.scope.AndroidScope

/**
 * 类说明：CreationPhotoNumberCatch：异常处理回调，忽略异常
 */
internal object CreationPhotoNumberCatch : (AndroidScope, Throwable) -> Unit {

    override fun invoke(scope: AndroidScope, throwable: Throwable) {
    }
}
