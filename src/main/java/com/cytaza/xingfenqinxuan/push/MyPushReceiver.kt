/*
 * Receives callbacks from the MixPush library and acts on two events. When a vendor channel
 * registers, the vendor name and registration id are posted to the server at once if a user is
 * logged in, and otherwise stored in AppConfig for later. When a notification is tapped, the
 * handler first checks App.activitys. With no live activities it relaunches the app through its
 * launcher intent and carries the raw payload along. Otherwise it routes by login state and by the
 * JSON noti_type field to the matching screen. The remaining helpers query or reorder the app's
 * tasks, or find a resumed activity by reflecting on ActivityThread.
 */
package com.cytaza.xingfenqinxuan.push

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.activity.OrderDetailActivity
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.camera.CameraInfoHelper
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import com.cytaza.xingfenqinxuan.dialog.GlobalProgressDialog
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.push.core.MixPushMessage
import com.push.core.MixPushPlatform
import com.push.core.MixPushReceiver
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import org.json.JSONObject
import timber.log.Timber

class MyPushReceiver : MixPushReceiver() {

    /**
     * MixPush calls this once a vendor channel has a registration id. A logged-in user's id is
     * sent right away; otherwise it is kept in AppConfig so it can be sent after login.
     */
    override fun onRegisterSucceed(context: Context?, platform: MixPushPlatform?) {
        val platformNames = platform?.platformName
        Timber.e("platformName = ${platform?.platformName}")
        // 根据 platform 获取不同厂商推送的唯一设备标识

        if(AppConfig.isLogin){
            // scopeNet launches a coroutine, and await() suspends until the request ends; the
            // String response is never read.
            scopeNet{
                Post<String>("api/appMsgRegister") {

                    // Both values come from platform, so they are null when platform is null.
                    json("manufacturer" to platform?.platformName, "regId" to platform?.regId)

                }.await()
            }
        }else{
            // An empty string is stored when platform or its regId is null.
            AppConfig.pushRegId = platform?.regId ?: ""
            AppConfig.platformName = platform?.platformName ?: ""
        }

    }

    override fun onNotificationMessageClicked(context: Context, message: MixPushMessage) {
        // 处理厂商通道的推送消息点击事件
        Timber.e("onNotificationMessageClicked $message")
        // App.activitys is treated as a count of live activities. Zero means no UI is up, so the
        // launcher intent restarts the app and the payload travels as the "payload" extra.
        if (App.activitys == 0) {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            // The ?. skips putExtra when the package has no launcher intent.
            intent?.putExtra("payload", message.payload)
            context.startActivity(intent)
        } else {
            if (!AppConfig.isLogin) {
                val intent = Intent(context, MainActivity::class.java)
                // NEW_TASK is required when starting from a non-Activity context, such as the
                // applicationContext passed in by PushMessageReceiveActivity. CLEAR_TOP removes
                // activities stacked above an existing MainActivity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(intent)
            } else {
                var jsStr = message.payload
                // A payload that is not valid JSON is logged, and the click is dropped without
                // opening any screen.
                val json = try {
                    JSONObject(jsStr)
                } catch (e: Exception) {
                    Timber.e(e)
                    return
                }
                // optString yields "" for a missing key. Since "" matches no branch, an absent or
                // unknown type opens nothing.
                val noti_type = json.optString("noti_type")
                when (noti_type) {
                    null -> {

                    }
                    "1" -> {
                        //网页
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // A missing url key is passed on as an empty string.
                        intent.putExtra("url", json.optString("url"))
                        context.startActivity(intent)
                    }
                    "2" -> {
                        //订单
                        val intent = Intent(context, OrderDetailActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // The payload key order_number is forwarded under the extra name orderId.
                        intent.putExtra("orderId", json.optString("order_number"))
                        context.startActivity(intent)
                    }
                    "3" -> {
                        //摄像头
                        GlobalProgressDialog.show()
                        // The progress dialog stays up until cameraPrepare reports an outcome.
                        // Both callbacks dismiss it, and a failure opens nothing.
                        CameraInfoHelper.cameraPrepare(object : CameraInfoHelper.OnPrepareListener {
                            override fun onSuccess(devInfo: DeviceModel) {
                                GlobalProgressDialog.dismiss()
                                val intent = Intent(context, CameraMonitorActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                // The cast selects the Serializable overload of putExtra.
                                intent.putExtra("devInfo", devInfo as Serializable)
                                intent.putExtra("deviceNo", devInfo.numbers)
                                context.startActivity(intent)
                            }
                            override fun onFail(errorId: Int?) {
                                GlobalProgressDialog.dismiss()

                            }
                        }, devId = json.optString("device_no"))
                    }
                    "4" -> {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a running process has this package's name and foreground importance.
     */
    @Suppress("DEPRECATION")
    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo> = activityManager.runningAppProcesses
        return runningAppProcesses.any { it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }
    }

    /**
     * Moves the first entry of appTasks to the front, and does nothing when the list is empty.
     */
    private fun bringAppToForeground(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = activityManager.appTasks

        // 如果应用任务栈不为空，将栈顶任务切换到前台
        if (tasks != null && tasks.isNotEmpty()) {
            (tasks[0]).moveToFront()
        }
    }

    /**
     * Reads ActivityThread.mActivities through reflection and returns the activity of the first
     * record whose paused flag is false. Returns null when no such record exists or one of the
     * caught reflection exceptions is thrown. When several records are unpaused, the map's
     * iteration order decides which one is returned.
     */
    fun getActivity(): Activity? {
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null)
            val activitiesField = activityThreadClass.getDeclaredField("mActivities")
            activitiesField.isAccessible = true
            val activities = activitiesField.get(activityThread) as Map<*, *>?
            for (activityRecord in activities!!.values) {
                if (activityRecord == null) {
                    continue
                }
                val activityRecordClass: Class<*> = activityRecord.javaClass
                val pausedField = activityRecordClass.getDeclaredField("paused")
                pausedField.isAccessible = true
                if (!pausedField.getBoolean(activityRecord)) {
                    val activityField: Field = activityRecordClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    val activity = activityField.get(activityRecord) as Activity
                    return activity
                }
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        return null
    }
}
