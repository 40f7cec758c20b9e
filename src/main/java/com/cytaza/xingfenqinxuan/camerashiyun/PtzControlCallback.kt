/*
 * Implements IResultCallback with handlers that take no action on success or on error.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import com.pelvatix.library_core.callback.IResultCallback

class PtzControlCallback : IResultCallback {

    override fun onSuccess() {
    }

    override fun onError(code: Int, error: String) {
    }
}
