/*
 * Keeps at most one shared loading dialog; showing is skipped while one is already visible, and
 * hiding dismisses it and drops the reference so the next show creates a new one.
 */
package com.cytaza.xingfenqinxuan.util

import android.content.Context

import com.wang.avi.LoadingDialog

object ProgressDialogUtils {
    private var mLoadingDialog: LoadingDialog? = null

    fun showProgressDialog(context: Context?, tips: String = "", isCancelable: Boolean = false) {
        if (mLoadingDialog == null || mLoadingDialog?.isShowing == false) {
            mLoadingDialog = LoadingDialog.show(context, tips, isCancelable)
        }
    }

    fun hideProgressDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog?.isShowing == true) {
                mLoadingDialog?.dismiss()
            }
            mLoadingDialog = null
        }
    }
}
