/*
 * Marks pre-login as finished in AppConfig whenever the SDK reports any result, whatever its state
 * or message.
 */
package com.cytaza.xingfenqinxuan.activity

import cn.jiguang.verifysdk.api.PreLoginListener
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import org.json.JSONObject

class MainActivityPreLoginListener: PreLoginListener {

    override fun onResult(state: Int, message: String?, msgObject: JSONObject?) {
        AppConfig.finishPrelogin = true
    }
}
