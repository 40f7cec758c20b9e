/*
 * Opens a WeChat customer service chat after checking that WeChat is installed and supports a high
 * enough API level. The first failed check shows a toast and stops. The request is only built and
 * sent inside the callback handed to JumpToWxDialog, not when the dialog is shown.
 */
package com.cytaza.xingfenqinxuan.util

import android.content.Context
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.dialog.JumpToWxDialog
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

fun jumpWeChat(context: Context) {
    val appID = "YOUR_WECHAT_APP_ID" // 替换为你的微信 AppID
    val iwxapi = WXAPIFactory.createWXAPI(context, appID)

    if (!iwxapi.isWXAppInstalled) {
        Toaster.show("请先安装微信")
        return
    }

    val API_JUMP_WXWORK_FOR_CONTACT_US = 671090490
    // Installed versions whose supported API level is below this constant get an update prompt
    // instead of the dialog.
    if (iwxapi.wxAppSupportAPI < API_JUMP_WXWORK_FOR_CONTACT_US) {
        Toaster.show("请将微信更新至最新版本")
        return
    }
    val toWxJumpDialog = JumpToWxDialog(context) {
        // 企业微信跳转参数
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = "YOUR_CORP_ID" // 替换为你的企业微信 corpId
        req.url =
            "https://work.weixin.qq.com/kfid/YOUR_KF_ID" // 替换为你的企业微信客服链接
        iwxapi.sendReq(req)
    }

    toWxJumpDialog.show()

}
