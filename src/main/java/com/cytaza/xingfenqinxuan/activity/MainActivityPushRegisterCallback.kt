/*
 * Logs the push registration id at error level under a fixed tag; a null platform logs "null".
 */
package com.cytaza.xingfenqinxuan.activity

import com.push.core.GetRegisterIdCallback
import com.push.core.MixPushPlatform
import timber.log.Timber

class MainActivityPushRegisterCallback: GetRegisterIdCallback() {
    override fun callback(platformMix: MixPushPlatform?) {
        Timber.tag("GetRegisterIdCallback").e( "notification ${platformMix?.regId}")
    }
}
