/*
 * Once PermissionUtils reports success, builds an intent for the QR code scanning activity and
 * starts it through the fragment's mLauncher.
 */
package com.cytaza.xingfenqinxuan.fragment

import android.content.Intent
import com.cytaza.xingfenqinxuan.activity.QRCodeScanningActivity
import com.cytaza.xingfenqinxuan.util.PermissionUtils

class QrScanPermissionCallback(private val fragment: HomeFragment) :
    PermissionUtils.OnRequestCallback {
    override fun requestSuccess() {
        val intent = Intent(fragment.context, QRCodeScanningActivity::class.java)
        fragment.mLauncher.launch(intent)
    }
}
