/*
 * Requests a list of runtime permissions through PermissionX, showing an explanation dialog while
 * any of them is still missing, and calls back only when every one is granted.
 */
package com.cytaza.xingfenqinxuan.util

import androidx.fragment.app.FragmentActivity

import com.cytaza.xingfenqinxuan.dialog.PermissionExplainDialog
import com.permissionx.guolindev.PermissionX

object PermissionUtils {


    fun checkPermission(
        activity: FragmentActivity,
        onRequestCallback: OnRequestCallback,
        permission: List<String>
    ) {
        // One missing permission is enough to show the explanation dialog; when all are already
        // granted, no dialog is shown and the request below succeeds at once.
        var isAlreadyGranted = true
        for (value in permission) {
            if (!PermissionX.isGranted(activity, value)) {
                isAlreadyGranted = false
            }
        }
        var dialog: PermissionExplainDialog? = null
        if (!isAlreadyGranted) {
            dialog = PermissionExplainDialog(activity, permission)
            dialog.show()
        }
        PermissionX.init(activity)
            .permissions(permission)
            .onExplainRequestReason { scope, deniedList, beforeRequest -> scope.showRequestReasonDialog(deniedList, "后续操作需要您同意以下权限才能执行", "同意", "拒绝") }
            .onForwardToSettings { scope, deniedList ->
                if (dialog != null) {
                    dialog.dismiss()
                }
                scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "确认", "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    dialog?.dismiss()
                    onRequestCallback.requestSuccess()
                } else {
                    // On denial the dialog is closed but the callback is not invoked, so callers
                    // get no signal that the request failed.
                    dialog?.dismiss()
                }
            }
    }


    fun interface OnRequestCallback {
        fun requestSuccess()
    }
}
