/*
 * Base activity that ties a presenter's lifeCycle field to the activity callbacks and offers
 * shared helpers for translation, navigation and a loading dialog. onCreate builds the presenter
 * through createPresenter and seeds it with the "devId" intent extra. Each later callback updates
 * lifeCycle, so the presenter must exist before any of them run. Only the first onResume, guarded
 * by isInit, styles the status bar and translates the texts under xm_root_layout through
 * FunSDK.TS. The turnToActivity overloads pass the presenter's devId on to the next screen.
 */
package com.xm.kotlin.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lib.FunSDK
import com.manager.XMFunSDKManager
import com.utils.StatusBarUtils
import com.utils.XUtils
import com.xm.kotlin.base.XMBasePresenter.LIFE_CYCLE
import com.xm.kotlin.base.XMBasePresenter.LIFE_CYCLE.CREATE
import com.xm.kotlin.base.XMBasePresenter.LIFE_CYCLE.DESTROY
import com.xm.kotlin.base.XMBasePresenter.LIFE_CYCLE.START
import com.xm.kotlin.base.XMBasePresenter.LIFE_CYCLE.STOP
import com.xm.ui.widget.XTitleBar
import com.xm.ui.widget.dialog.LoadingDialog
import com.xm.ui.widget.icseelogoview.animcontroller.ICSeeLogoAnimController
import demo.xm.com.libxmfunsdk.R

/**
 * 初始化界面的基类
 *
 * @param <T>
 */
abstract class XMBaseActivity<T : XMBasePresenter<*>> : AppCompatActivity(),
    XTitleBar.OnLeftClickListener {
    /**
     * Null until onCreate, but every lifecycle override dereferences it with !!, so
     * createPresenter must return a usable presenter.
     */
    protected var presenter: T? = null
    var screenWidth = 0 //屏幕的宽高
    var screenHeight = 0 //屏幕的宽高
    /**
     * Set by the first onResume so its one-time setup is skipped on every later resume.
     */
    var isInit = false
    /**
     * Holds the dialog from the last showWaitDialog call, which is the only one hideWaitDialog can
     * dismiss.
     */
    private var waitDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before any content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE) // 去除Activity标题栏
        screenWidth = XUtils.getScreenWidth(this)
        screenHeight = XUtils.getScreenHeight(this)
        //获取默认的设备Id
        val mDevId = getIntent().getStringExtra("devId")
        presenter = createPresenter()
        presenter!!.devId = mDevId
        presenter!!.lifeCycle = CREATE
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.lifeCycle = DESTROY
    }

    override fun onPause() {
        super.onPause()
        presenter!!.lifeCycle = STOP
    }

    override fun onResume() {
        super.onResume()
        presenter!!.lifeCycle = START
        // Running here, after onCreate has finished, lets it find views that a subclass's onCreate
        // has set.
        if (!isInit) {
            val state: Boolean = XMFunSDKManager.instance.isXMStatusBar()
            if (state) {
                /*适配状态栏，状态栏动态设置*/
                applyStatusBar()
            }
            XUtils.translateLayoutLanguage(this)
            // Without this root id, texts are translated only as far as translateLayoutLanguage
            // reaches.
            val rootView = findViewById<ViewGroup?>(R.id.xm_root_layout)
            if (rootView != null) {
                initItemLanguage(rootView)
            }
            isInit = true
        }
    }

    // Activity 布局需加 id = xm_root_layout
    fun initItemLanguage(layout: ViewGroup?) {
        // Walks the view tree depth first, recursing into nested ViewGroups. It replaces the text
        // and hint of every TextView, including subclasses such as Button and EditText, with
        // FunSDK.TS of the current value. For example, root > LinearLayout > Button reaches the
        // Button through the LinearLayout. Other views are left unchanged.
        if (layout == null) return
        val childCount = layout.childCount
        for (i in 0..<childCount) {
            val child = layout.getChildAt(i)
            if (child is ViewGroup) {
                initItemLanguage(child)
            } else if (child is TextView) {
                val text = child
                if (text.getText() != null) {
                    text.setText(FunSDK.TS(text.getText().toString()))
                }
                if (text.getHint() != null) {
                    text.setHint(FunSDK.TS(text.getHint().toString()))
                }
            }
        }
    }

    /**
     * 处理状态栏
     */
    private fun applyStatusBar() {
        try {
            //当前程序所支持的sdk是否大于6.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.setLightStatusBar(this, true) //设置文字图标黑色(需要需API23及以上)
                StatusBarUtils.transparentStatusBar(this)
            } else {
                StatusBarUtils.setStatusBarColor(this, R.color.black)
            }
            StatusBarUtils.setRootView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 当前Activity对应的Presenter
     *
     * @return
     */
    protected abstract fun createPresenter(): T

    /**
     * 通过activity方式开启
     *
     * @param _class 子类的class
     */
    fun turnToActivity(_class: Class<*>) {
        val intent = Intent(this, _class)

            // devId is added only when a presenter exists, and even then its value may be null.
            if (presenter != null) {
                intent.putExtra("devId", presenter!!.devId)
            }

        startActivity(intent)
    }

    /**
     * 通过activity方式开启
     *
     * @param _class 子类的class
     * @param key    key
     * @param data   bundle
     */
    fun turnToActivity(_class: Class<*>, key: String, data: Bundle) {
        val intent = Intent(this, _class)


            // The whole bundle is stored under one key, so the receiver reads it by that key, not
            // as separate extras.
            intent.putExtra(key, data)

        if (presenter != null) {
            intent.putExtra("devId", presenter!!.devId)
        }

        startActivity(intent)
    }

    /**
     * 通过activity方式开启
     *
     * @param _class  子类的class
     * @param objects 键值对数组
     */
    fun turnToActivity(_class: Class<*>, objects: Array<Array<Any?>>?) {
        val intent = Intent(this, _class)


            if (objects != null) {
                val length: Int = objects.size
                for (i in 0..<length) {
                    // Each inner array is read as [key, value]; the key must be a String, and Int,
                    // String, Boolean, Double and Float values are supported. For example,
                    // arrayOf(arrayOf("pos", 3), arrayOf("x", 2L)) puts "pos" = 3 and silently
                    // drops the Long. Inner arrays shorter than two elements throw.
                    if (objects[i][1] is Int) {
                        intent.putExtra(objects[i][0] as String, objects[i][1] as Int)
                    } else if (objects[i][1] is String) {
                        intent.putExtra(objects[i][0] as String, objects[i][1] as String)
                    } else if (objects[i][1] is Boolean) {
                        intent.putExtra(objects[i][0] as String, objects[i][1] as Boolean)
                    } else if (objects[i][1] is Double) {
                        intent.putExtra(objects[i][0] as String, objects[i][1] as Double)
                    } else if (objects[i][1] is Float) {
                        intent.putExtra(objects[i][0] as String, objects[i][1] as Float)
                    }
                }
            }

        if (presenter != null) {
            // devId is put after the caller's pairs, so a pair keyed "devId" is replaced by the
            // presenter's value.
            intent.putExtra("devId", presenter!!.devId)
        }
        startActivity(intent)
    }

    /**
     * Shows the dialog with the waiting string, and the back key can cancel it.
     */
    fun showWaitDialog() {
        val content = getString(R.string.waiting)
        showWaitDialog(content)
    }

    fun showWaitDialog(content: String) {
        showWaitDialog(content, true)
    }

    fun showWaitDialog(content: String, isCancel: Boolean) {
        try {
            // A new ImageView and logo animation controller are built on every call and embedded
            // in the dialog.
            val imageView = ImageView(this)
            val controller = ICSeeLogoAnimController()
            controller.createAnim(imageView)
            waitDialog = LoadingDialog.getInstance(this)
            waitDialog!!.setPromptTextColor(this.resources.getColor(R.color.default_normal_text_color)) //此方法可以设置提示语字体颜色(不设置就用默认的)
            waitDialog!!.embedAnimation(controller) //显示内嵌的动画
            waitDialog!!.setCancelable(isCancel) //是否允许用户点击手机返回键来取消Dialog的显示
            waitDialog!!.show(content) //展示出来
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        }
    }

    fun hideWaitDialog() {
        if (waitDialog != null) {
            // Dismissal is skipped once the presenter reports DESTROY, but still happens after
            // STOP.
            if (presenter!!.lifeCycle != LIFE_CYCLE.DESTROY) {
                waitDialog!!.dismiss()
            }
        }
    }

    /**
     * 显示Toast，其它地方请使用此方法
     *
     * @param content
     * @param duration
     */
    fun showToast(content: String, duration: Int) {
        Toast.makeText(this, content, duration).show()
    }

    /**
     * 翻译By Json
     *
     * @param content 需要翻译的字符
     * @return 翻译后的字符
     */
    fun translation(content: String): String {
        // Uses the same FunSDK.TS lookup that initItemLanguage applies to layout texts.
        val result = FunSDK.TS(content)
        return result
    }

    override fun onStop() {
        super.onStop()
        // onPause sets the same value, so the presenter stays at STOP from pause until the next
        // onResume.
        presenter!!.lifeCycle = LIFE_CYCLE.STOP
    }

    /**
     * Closes the activity on a left click in the title bar.
     */
    override fun onLeftclick() {
        finish()
    }
}
