/*
 * A trampoline activity opened from a notification's data URI. It finishes at once, rebuilds a
 * MixPushMessage from the URI and hands it to the push receiver's click handler. When there is no
 * URI, it simply opens the app.
 */
package com.cytaza.xingfenqinxuan.push

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.push.core.MixPushClient
import com.push.core.MixPushMessage
import timber.log.Timber

class PushMessageReceiveActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val url: Uri? = this.intent.data
        // finish() only schedules the close, so the rest of onCreate still runs and the activity
        // never shows.
        finish()
        if (url != null) {
            Timber.tag("PushMessageReceiveActivity").e("url is $url")
            val message = MixPushMessage()
            // The platform field is set to a fixed vendor name rather than read from the URI.
            message.platform = "vivo"
            message.title = url?.getQueryParameter("title")
            message.description = url?.getQueryParameter("description")
            var urlstr = url.toString()
            var payloadStr = urlstr.substring(urlstr.indexOf("payload=") + "payload=".length)
            message.payload = payloadStr
            MixPushClient.getInstance().handler.logger.log("PushMessageReceiveActivity","url is $url")
            // Routing through the handler's registered receiver applies the same click logic used
            // for vendor-channel clicks.
            MixPushClient.getInstance().handler.pushReceiver.onNotificationMessageClicked(
                applicationContext,
                message)
        } else {
            // 打开应用
            MixPushClient.getInstance().openApp(this)
        }
    }


    // 判断APP是否存活
    fun isAppAlive(context: Context): Int {
        // Returns 1 when the first running task's top activity belongs to this package, 2 when a
        // later task's does, and 0 otherwise.
        val packageName: String = context.getPackageName()
        val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Asks for at most 20 running tasks.
        val appProcesses: List<ActivityManager.RunningTaskInfo> = activityManager.getRunningTasks(20)
        // 程序运行的时候
        val topActivity = appProcesses[0].topActivity
        if (topActivity!!.packageName == packageName) {
            return 1
        }
        for (runningTaskInfo in appProcesses) {
            // 程序在后台
            val topActivity = runningTaskInfo.topActivity
            if (topActivity!!.packageName == packageName) {
                return 2
            }
        }

        // 程序被杀死
        return 0
    }

}
