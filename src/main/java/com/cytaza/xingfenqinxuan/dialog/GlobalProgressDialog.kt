/*
 * Tracks one loading dialog attached to the activity that most recently reported being created,
 * started or resumed through application lifecycle callbacks. The callbacks are registered once,
 * when the object is first used, on an Application found by reflection. They keep only a weak
 * reference to the activity. show() first dismisses any existing dialog, then builds and shows a
 * new one on the chosen activity's UI thread. dismiss() and the destroy callback clear the dialog
 * field. Because both show and dismiss post their work through runOnUiThread, they can be called
 * from background threads.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.cytaza.xingfenqinxuan.R
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * 全局加载对话框单例
 *
 * 特点：
 * - 单例模式：全局唯一实例
 * - 自动获取当前 Activity
 * - 自动释放资源
 * - 支持自定义消息
 *
 * 使用方式：
 * ```
 * // 显示最简单的加载框
 * GlobalProgressDialog.show()
 *
 * // 显示自定义消息
 * GlobalProgressDialog.show("正在加载数据...")
 * // 隐藏加载框
 * GlobalProgressDialog.dismiss()
 *
 * // 自动在Activity销毁时释放
 * ```
 */
object GlobalProgressDialog {
    /**
     * Written only inside runOnUiThread blocks and lifecycle callbacks, which both run on the main
     * thread. Null means no dialog is currently tracked.
     */
    private var dialog: Dialog? = null
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * Property initialisers run in declaration order before the init block, so this callback is
     * already built when registration uses it.
     */
    private val lifecycleCallback: Application.ActivityLifecycleCallbacks = createLifecycleCallback()

    init {
        // 注册生命周期回调，自动管理Activity引用
        registerLifecycleCallbacks()
    }

    /**
     * 显示加载对话框
     *
     * @param message 显示的消息，默认为"加载中..."
     */
    fun show(message: String = "加载中...") {
        // The dismissal and the new dialog are both posted to the UI thread. When they target the
        // same activity, the old dialog is closed before the new one is created.
        dismiss() // 先隐藏，避免重复显示
        Timber.e("topActivity = ${getTopActivity()}")
        val topActivity = getTopActivity()
        // If no activity is usable (none recorded, finishing, destroyed or translucent), show
        // returns without showing anything.
        if (topActivity == null){
            return
        }

        topActivity.runOnUiThread {
            try {
                val newDialog = createDialog(topActivity, message)
                newDialog.setCancelable(false) // 不可取消
                newDialog.setCanceledOnTouchOutside(false) // 点击外部不取消
                newDialog.show() // 显示对话框
                // The dialog is stored only after show() succeeds. If show() throws, the field
                // keeps whatever value the earlier dismiss left.
                dialog = newDialog
            } catch (e: Exception) {
                Log.e("GlobalDialog", "显示弹窗失败: ${e.message}")
            }
        }
    }

    /**
     * 隐藏加载对话框
     */
    fun dismiss() {
        currentActivity?.get()?.runOnUiThread {
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * 创建对话框
     */
    private fun createDialog(context: Context, message: String): Dialog {
        // 关键：使用传入的Context创建对话框
        // 调用时从 show() 函数获取的 activity 作为 context 传入
        val dialog = Dialog(context, R.style.GlobalProgressDialogStyle)
        dialog.setContentView(R.layout.dialog_global_loading)

        // 设置消息文本
        dialog.findViewById<TextView>(R.id.tv_message)?.text = message

        // 设置透明背景、遮罩并居中显示
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Dim amount ranges from 0 to 1, so 0.3 darkens the content behind the dialog only
            // slightly.
            setDimAmount(0.3f)
            val params = this.attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            this.attributes = params
        }

        return dialog
    }

    /**
     * 获取当前可用的Activity实例
     * 已结束、已销毁或使用透明主题的Activity不可用
     */
    private fun getTopActivity(): Activity? {
        val activity = currentActivity?.get()
        return if (activity != null
            && !activity.isFinishing
            && !activity.isDestroyed
            && !isTransparentActivity(activity)
        ) {
            activity
        } else {
            null
        }
    }

    /**
     * 检查Activity是否使用透明主题
     */
    private fun isTransparentActivity(activity: Activity): Boolean {
        // Any failure while reading the theme counts as not translucent, so such an activity can
        // still host the dialog.
        return try {
            val typedArray = activity.theme.obtainStyledAttributes(
                intArrayOf(android.R.attr.windowIsTranslucent)
            )
            val isTransparent = typedArray.getBoolean(0, false)
            // The value is read before recycling, because the TypedArray must not be used after
            // recycle.
            typedArray.recycle()
            isTransparent
        } catch (e: Exception) {
            false
        }
    }

    /**
     * ===== 子功能：生命周期管理 =====
     */

    /**
     * 创建生命周期回调
     */
    private fun createLifecycleCallback(): Application.ActivityLifecycleCallbacks {
        return object : Application.ActivityLifecycleCallbacks {
            /**
             * Created, started and resumed all overwrite the reference, so the newest activity to
             * reach any of these states wins. Pause, stop and save-state leave it unchanged.
             */
            override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // Activity暂停时不需要处理
            }

            override fun onActivityStopped(activity: Activity) {
                // Activity停止时不需要处理
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {
                // 不需要处理
            }

            /**
             * Only destroying the recorded activity clears state. Destroying an older activity in
             * the back stack leaves the current reference and the dialog untouched.
             */
            override fun onActivityDestroyed(activity: Activity) {
                // Activity销毁时，如果是当前Activity，释放引用
                if (currentActivity?.get() == activity) {
                    // Lifecycle callbacks run on the UI thread, so the dialog is dismissed directly
                    // before the reference is cleared.
                    dialog?.dismiss()
                    dialog = null
                    currentActivity = null
                }
            }
        }
    }

    /**
     * 注册生命周期回调
     */
    private fun registerLifecycleCallbacks() {
        val application = getApplicationContext()
        if (application is Application) {
            application.registerActivityLifecycleCallbacks(lifecycleCallback)
        }
    }

    /**
     * 获取Application Context
     */
    private fun getApplicationContext(): Context? {
        return try {
            // Calls ActivityThread.currentApplication through reflection. Any failure returns
            // null, so no callbacks are registered, currentActivity stays null and show does
            // nothing.
            val activityThread = Class.forName("android.app.ActivityThread")
            val currentApplicationMethod = activityThread.getMethod("currentApplication")
            currentApplicationMethod.invoke(null) as? Application
        } catch (e: Exception) {
            null
        }
    }
}
