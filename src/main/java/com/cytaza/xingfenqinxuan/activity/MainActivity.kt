/*
 * Hosts the main screen: a bottom tab bar that swaps four fragments in one shared container, and a
 * start-side drawer that lists AI chat sessions with search, pinning and batch delete. onCreate
 * picks the first tab, wires the tab clicks, asks for notification permission, routes any push
 * payload or message bundle in the launching intent to a target screen, and starts one-tap-login
 * prefetch and push registration. onResume, only for a logged-in user, refetches points, creation
 * counts and the session list and wires the drawer controls. The drawer adapter is given
 * mDialogueList as its models, and every change to that list is followed by a notify call.
 * pinnedUuids sets the list order and is saved in AppConfig as a comma-joined string.
 */
package com.cytaza.xingfenqinxuan.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.ai.activity.AiPointsDetailActivity
import com.cytaza.xingfenqinxuan.ai.activity.AiRechargeActivity
import com.cytaza.xingfenqinxuan.ai.activity.CreationListActivity
import com.cytaza.xingfenqinxuan.ai.model.CreationListModel
import com.cytaza.xingfenqinxuan.ai.model.DialogueModel
import com.cytaza.xingfenqinxuan.ai.model.MyPointsModel
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.camera.CameraInfoHelper
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityMainBinding
import com.cytaza.xingfenqinxuan.dialog.CustomPopup
import com.cytaza.xingfenqinxuan.dialog.ToAiDialog
import com.cytaza.xingfenqinxuan.fragment.AiFragment
import com.cytaza.xingfenqinxuan.fragment.GlobalNetworkCardFragment
import com.cytaza.xingfenqinxuan.fragment.HomeFragment
import com.cytaza.xingfenqinxuan.fragment.MineFragment
import com.cytaza.xingfenqinxuan.fragment.ShopFragment
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX
import com.push.core.MixPushClient
import com.push.core.MixPushPlatform
import java.io.Serializable
import kotlin.math.abs
import org.json.JSONObject
import timber.log.Timber

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Latest result of getPointsInfo. It stays null until that request succeeds, and while it is
     * null the drawer's points-detail and recharge taps do nothing.
     */
    private var myPointsModel: MyPointsModel? = null

    /**
     * Tab indexes for selectFragment. Each index maps to one fragment tag: 0 to AiFragment, 1 to
     * HomeFragment, 2 to ShopFragment and 3 to MineFragment.
     */
    val AI_FLAG = 0

    val ASSET_FLAG = 1

    val PHONE_NUMBER_FLAG = 2

    val MINE_FLAG = 3

    // 推送平台
    var notificationMixPushPlatform: MixPushPlatform? = null

    /**
     * 对话的列表
     */
    private val mDialogueList: MutableList<DialogueModel> = mutableListOf()

    /**
     * True while the drawer list is in batch-select mode. The popup's batch action sets it and the
     * cancel button clears it. Being internal, other classes in the module can read and change it.
     */
    internal var isBatch = false

    /**
     * Sessions picked for batch deletion. Delete-all fills it with every loaded session, and
     * deleteSelect clears it only after the request succeeds.
     */
    internal val selectedList: MutableList<DialogueModel> = mutableListOf()

    /**
     * Pinned session uuids in display order, with the most recent pin first. They are reloaded
     * from AppConfig before each list display and saved back after every change.
     */
    private val pinnedUuids = mutableListOf<String>() // 使用 uuid 作为唯一标识


    /**
     * TO_MINE opens the ASSET_FLAG tab (HomeFragment), not MINE_FLAG. LOGIN_SUCCESS sends the
     * register request only when a push id and a platform name were already stored. It then calls
     * notification(), which now passes its login check.
     */
    override fun eventBus(action: String?) {
        super.eventBus(action)
        if (action == "TO_MINE") {
            selectFragment(ASSET_FLAG)
        } else if (action == "LOGIN_SUCCESS") {
            // 登录成功之后调用接口注册推送ID
            if (AppConfig.pushRegId.isNotEmpty() && AppConfig.platformName.isNotEmpty()) {
                scopeNetLife {
                    Post<String>("api/appMsgRegister", block = EventBusBody).await()
                    notification()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("MainActivity onCreate")
        // Sets up the bars for the default AI tab; selectFragment below sets them again for
        // whichever tab it actually shows.
        resetNavigationBarColor(ContextCompat.getColor(this, R.color.transparent))

        // When the user has agreed and the new-version dialog is still due, the home tab is shown
        // under a dialog whose action switches to the AI tab. The flag is cleared at once, so the
        // dialog appears only one time.
        if (AppConfig.isAgree && AppConfig.isShowNewAiVersionDialog) {
            selectFragment(ASSET_FLAG)
            ToAiDialog(this) {
                selectFragment(AI_FLAG)
            }.show()
            AppConfig.isShowNewAiVersionDialog = false
        } else {
            selectFragment(AI_FLAG)
        }
        click()

        notification()

        // A launch from a notification can carry a JSON payload. It is routed before the
        // bundle-based jump below, so both may start screens.
        intent.getStringExtra("payload")?.let {
            pushMessage(it)
        }

        messageJumpData()

        CameraInfoHelper.initAccountManager()

        // This is reset even when preLogin skips the request because the verification SDK is not
        // initialised.
        AppConfig.finishPrelogin = false
        preLogin()
        pushRegister()


        // 抽屉菜单
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            // Moves the content by the drawer width times slideOffset, which runs from 0 (closed)
            // to 1 (open). For example, a 300 px menu that is half open moves the content 150 px,
            // so the content looks pushed aside rather than covered.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // 获取菜单宽度
                val menuWidth = drawerView.width
                // 根据滑动偏移量设置 mainContent 的平移
                binding.mainContent.translationX =
                    menuWidth * slideOffset // 滑动时 mainContent 随菜单移动
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

        initDialogueAdapter()
    }

    fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * A notification tap while this activity already exists lands here. A null intent or a missing
     * payload reaches pushMessage as null, and nothing happens.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.e("MainActivity onNewIntent")
        val payload = intent?.getStringExtra("payload")
        Timber.e("payload is $payload")
        pushMessage(payload)
    }

    override fun onResume() {
        super.onResume()

        Timber.e("MainActivity onResume")

        // All drawer data is fetched on every resume, so values changed on other screens show up
        // when the user comes back. drawerClick sets the same listeners again; each set call
        // replaces the previous listener instead of adding another.
        if (AppConfig.isLogin) {
            // 获取用户积分信息
            getPointsInfo()
            // 获取作画图片和视频数量
            getCreationPhotoNumber()
            getCreationVideoNumber()
            // 获取对话列表
            getDialogueList()
            drawerClick()
        }
    }

    /**
     * 推送注册
     */
    private fun pushRegister() {
        MixPushClient.getInstance().getRegisterId(this, MainActivityPushRegisterCallback())
    }

    /**
     * 一键登录预取号
     */
    private fun preLogin() {
        // The prefetch is skipped entirely when the verification SDK did not initialise.
        if (JVerificationInterface.isInitSuccess()) {
            AppConfig.finishPrelogin = false
            // Prefetches the number for one-tap login with a 5000 ms timeout, and the listener
            // receives the result.
            JVerificationInterface.preLogin(this, 5000, MainActivityPreLoginListener())
        }
    }

    private fun messageJumpData() {
        // Handles a jump given as a bundle extra. Type 1 opens a web page only when the url starts
        // with http. Type 2 does nothing. Type 3 prepares the camera named by device_no and opens
        // its monitor on success, and a failure is ignored. Any other type does nothing.
        val intentData = intent.getBundleExtra("MESSAGE_EXTRA_BUNDLE")
        if (intentData != null) {
            val msgType = intentData.getString("noti_type")
            val cameraSn = intentData.getString("device_no")
            val url = intentData.getString("url")

            when (msgType) {
                "1" -> {
                    // 通知类型1：url 以 http 开头时跳转网页
                    if (url != null && url.startsWith("http")) {
                        val webView = Intent(this, WebViewActivity::class.java)
                        webView.putExtra("url", url)
                        startActivity(webView)
                    }
                }

                "2" -> {

                }

                "3" -> {
                    CameraInfoHelper.cameraPrepare(object :
                        CameraInfoHelper.OnPrepareListener {
                        override fun onSuccess(devInfo: DeviceModel) {
                            val videoPlay = Intent(this@MainActivity, CameraMonitorActivity::class.java)
                            videoPlay.putExtra("devInfo", devInfo as Serializable)
                            videoPlay.putExtra("deviceNo", devInfo.numbers)
                            startActivity(videoPlay)
                        }

                        override fun onFail(errorId: Int?) {
                        }
                    }, null, cameraSn)
                }
            }
        }
    }

    private fun pushMessage(payload: String?) {
        Timber.e("payload is $payload")
        // 通知跳转
        if (payload != null) {
            // Malformed JSON is logged and ends routing. An unknown noti_type falls through the
            // when, and nothing happens.
            val jsonObject = try {
                JSONObject(payload)
            } catch (e: Exception) {
                Timber.e(e)
                return
            }
            when (jsonObject.optString("noti_type")) {
                "1" -> {
                    // 跳转html
                    val webView = Intent(this, WebViewActivity::class.java)
                    // NEW_TASK together with CLEAR_TOP starts the target from this context and
                    // clears any screens above an existing copy of it in the task.
                    webView.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    webView.putExtra("url", jsonObject.optString("url"))
                    startActivity(webView)

                }

                "2" -> {
                    // 跳转订单界面
                    val order = Intent(this, OrderDetailActivity::class.java)
                    order.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    order.putExtra("orderId", jsonObject.optString("order_number"))
                    startActivity(order)
                }

                "3" -> {
                    // A loading indicator covers the asynchronous camera preparation and is hidden
                    // in both the success and the failure callback.
                    showLoading()
                    CameraInfoHelper.cameraPrepare(object : CameraInfoHelper.OnPrepareListener {
                        override fun onSuccess(devInfo: DeviceModel) {
                            hideLoading()
                            val videoPlay = Intent(this@MainActivity, CameraMonitorActivity::class.java)
                            videoPlay.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            videoPlay.putExtra("devInfo", devInfo as Serializable)
                            videoPlay.putExtra("deviceNo", devInfo.numbers)
                            startActivity(videoPlay)
                        }

                        override fun onFail(errorId: Int?) {
                            hideLoading()
                        }
                    }, null, jsonObject.optString("device_no"))

                }

                "4" -> {
                    // Type 4 brings MainActivity back to the top of its task, clearing the screens
                    // above it.
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
            }

        }
    }

    /**
     * Runs only for logged-in users. It registers with the push client, then on Android 13 and
     * above asks for POST_NOTIFICATIONS. If the request was denied for good, a dialog points the
     * user to app settings. The grant result is ignored, so a refusal changes nothing here.
     */
    private fun notification() {
        if (!AppConfig.isLogin) {
            // 未登录
            return
        }
        MixPushClient.getInstance().register(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//判断安卓版本
            // 通知
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.POST_NOTIFICATIONS
                )
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "您需要去应用程序设置当中手动开启权限",
                        "确认",
                        "取消"
                    )
                }
                .request { _, _, _ ->
                }
        }

    }


    /**
     * resetImage runs first so that only the chosen tab's branch recolours its icon and label.
     * Every tab fragment except the target is hidden, then the target is shown, or added under its
     * tag the first time. Each fragment is therefore created once and keeps its state while
     * hidden. An unknown index hides all tabs and shows none. commitAllowingStateLoss lets the
     * switch go through even after onSaveInstanceState.
     */
    private fun selectFragment(index: Int) {
        // 这句要写在前面
        resetImage()

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        if (index != AI_FLAG) {
            val aiFragment = fm.findFragmentByTag("AiFragment")
            if (aiFragment != null) ft.hide(aiFragment)
        }
        if (index != ASSET_FLAG) {
            val homeFragment = fm.findFragmentByTag("HomeFragment")
            if (homeFragment != null) ft.hide(homeFragment)
        }
        if (index != MINE_FLAG) {
            val mineFragment = fm.findFragmentByTag("MineFragment")
            if (mineFragment != null) ft.hide(mineFragment)
        }
        if (index != PHONE_NUMBER_FLAG) {
            val numberFragment = fm.findFragmentByTag("ShopFragment")
            if (numberFragment != null) ft.hide(numberFragment)
        }

        when (index) {
            AI_FLAG -> {
                val homeFragment = fm.findFragmentByTag("AiFragment")
                if (homeFragment != null) {
                    ft.show(homeFragment)
                } else {
                    ft.add(
                        binding.layContent.id,
                        AiFragment(),
                        "AiFragment"
                    )
                }
                binding.ivAi.setImageResource(
                    R.drawable.ic_main_ai_selected
                )
                binding.tvAi.setTextColor(
                    ContextCompat.getColor(this, R.color.main_color)
                )
                // Only the AI tab passes transparent, which unlocks the drawer in
                // resetNavigationBarColor. The other tabs use the white default, which locks the
                // drawer closed.
                resetNavigationBarColor(ContextCompat.getColor(this, R.color.transparent))
            }

            ASSET_FLAG -> {
                val assetManageFragment = fm.findFragmentByTag("HomeFragment")
                if (assetManageFragment != null) {
                    ft.show(assetManageFragment)
                } else {
                    ft.add(
                        binding.layContent.id,
                        HomeFragment(),
                        "HomeFragment"
                    )
                }
                binding.ivAsset.setImageResource(
                    R.drawable.ic_main_asset_selected
                )
                binding.tvAsset.setTextColor(
                    ContextCompat.getColor(this, R.color.main_color)
                )
                resetNavigationBarColor()
            }

            MINE_FLAG -> {
                val mineFragment = fm.findFragmentByTag("MineFragment")
                if (mineFragment != null) {
                    ft.show(mineFragment)
                } else {
                    ft.add(
                        binding.layContent.id,
                        MineFragment(),
                        "MineFragment"
                    )
                }
                binding.ivMine.setImageResource(
                    R.drawable.ic_main_my_selected
                )
                binding.tvMine.setTextColor(
                    ContextCompat.getColor(this, R.color.main_color)
                )
                resetNavigationBarColor()
            }

            PHONE_NUMBER_FLAG -> {
                var shopFragment = fm.findFragmentByTag("ShopFragment")
                if (shopFragment != null) {
                    ft.show(shopFragment)
                } else {
                    shopFragment = ShopFragment()
                    ft.add(
                        binding.layContent.id,
                        shopFragment,
                        "ShopFragment"
                    )
                }
                // Every time the shop tab is selected, the shop fragment gets a new, empty Bundle
                // as its arguments.
                shopFragment.arguments = Bundle()
                binding.ivPhoneNumber.setImageResource(
                    R.drawable.ic_main_shop_selected
                )
                binding.tvPhoneNumber.setTextColor(
                    ContextCompat.getColor(this, R.color.main_color)
                )
                resetNavigationBarColor()
            }
        }
        ft.commitAllowingStateLoss()
    }

    // 还原所有图标状态
    private fun resetImage() {
        binding.ivAi.setImageResource(R.drawable.ic_main_ai_unselected)
        binding.ivAsset.setImageResource(R.drawable.ic_main_asset_unselected)
        binding.ivMine.setImageResource(R.drawable.ic_main_my_unselected)
        binding.ivPhoneNumber.setImageResource(R.drawable.ic_main_shop_unselected)

        binding.tvAi.setTextColor(
            ContextCompat.getColor(this, R.color.color_1a)
        )
        binding.tvAsset.setTextColor(
            ContextCompat.getColor(this, R.color.color_1a)
        )
        binding.tvMine.setTextColor(
            ContextCompat.getColor(this, R.color.color_1a)
        )
        binding.tvPhoneNumber.setTextColor(
            ContextCompat.getColor(this, R.color.color_1a)
        )
    }

    /**
     * Sets up the system bars and the bottom spacing for the current tab. The tab bar always gets
     * a bottom margin, and the drawer a bottom padding, equal to the navigation bar height, so
     * neither sits under that bar. White, the default, gives a white navigation bar and locks the
     * drawer closed. Any other colour unlocks the drawer. When a navigation bar exists, a
     * non-white colour makes both bars transparent and clears the tab bar background. When there
     * is none, the tab bar takes the colour passed in.
     */
    private fun resetNavigationBarColor(color: Int = ContextCompat.getColor(this, R.color.white)) {

        // 手动计算高度
        Timber.e("nav height = ${ScreenUtils.getNavigationBarHeight(this)}")

        // 使用 ImmersionBar 提供的方法计算
        Timber.e("nav height = ${ImmersionBar.getNavigationBarHeight(this)}")

        // 检测是否存在底部系统手势
        Timber.e(hasNavigationBar().toString())

        // The three log lines above only report measurements. Only this check decides which branch
        // runs.
        if (ImmersionBar.hasNavigationBar(this)) {

            // The colour is compared as a resolved int, so only a value equal to R.color.white
            // counts as the white case.
            if (color == ContextCompat.getColor(this, R.color.white)) {
                ImmersionBar.with(this)
                    .transparentStatusBar()
                    .navigationBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init()

                (binding.layTab.layoutParams as LinearLayout.LayoutParams).setMargins(
                    0,
                    0,
                    0,
                    ImmersionBar.getNavigationBarHeight(this)
                )
                binding.menuDrawer.setPadding(0, 0, 0, ImmersionBar.getNavigationBarHeight(this))

                binding.layTab.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.white)
                )

                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

            } else {

                ImmersionBar.with(this)
                    .transparentBar()
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init()

                (binding.layTab.layoutParams as LinearLayout.LayoutParams).setMargins(
                    0,
                    0,
                    0,
                    ImmersionBar.getNavigationBarHeight(this)
                )
                binding.menuDrawer.setPadding(0, 0, 0, ImmersionBar.getNavigationBarHeight(this))

                binding.layTab.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.transparent)
                )

                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

            }

        } else {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init()

            (binding.layTab.layoutParams as LinearLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                ImmersionBar.getNavigationBarHeight(this)
            )
            binding.menuDrawer.setPadding(0, 0, 0, ImmersionBar.getNavigationBarHeight(this))

            if (color == ContextCompat.getColor(this, R.color.white)) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            } else {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            binding.layTab.setBackgroundColor(color)
        }
    }


    /**
     * 判断是否存在底部系统手势
     */
    fun hasNavigationBar(): Boolean {
        // Reads the root insets of the decor view and reports a navigation bar when the bottom and
        // top navigation-bar insets differ. For example, a bottom inset of 48 and a top inset of 0
        // give 48, so the result is true. Before the view is attached, the insets are null and the
        // result is false.
        val decorView = window.decorView  // 获取 DecorView
        val windowInsets = ViewCompat.getRootWindowInsets(decorView)  // 获取 WindowInsetsCompat
        windowInsets?.let {
            val top = it.getInsets(WindowInsetsCompat.Type.navigationBars()).top  // 获取顶部导航栏的高度
            val bottom =
                it.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom  // 获取底部导航栏的高度
            val height = abs(bottom - top).also { it2 -> Timber.e("height = $it2") }  // 计算高度差
            return height > 0  // 高度差大于 0，表示有系统手势导航区域
        }
        return false
    }


    /**
     * Each bottom tab switches to its fragment. A repeat tap on the current tab only runs the same
     * show and recolour again.
     */
    private fun click() {
        binding.layAi.setOnClickListener {
            selectFragment(AI_FLAG)
        }
        binding.layAsset.setOnClickListener {
            selectFragment(ASSET_FLAG)
        }
        binding.layMine.setOnClickListener {
            selectFragment(MINE_FLAG)
        }
        binding.layPhoneNumber.setOnClickListener {
            selectFragment(PHONE_NUMBER_FLAG)
        }
    }


    // 当用户按下返回键时，最小化应用程序
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed and the whole task goes to the background instead of this activity
        // finishing, so the tabs and drawer state are kept.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 直接最小化 activity
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Wires the drawer's search, points, workspace and batch controls. It is called from onResume
     * only when the user is logged in, so before the first logged-in resume these views have no
     * listeners.
     */
    private fun drawerClick() {
        binding.ivAiSearch.setOnClickListener {
            binding.ivAiSearch.visibility = View.GONE
            binding.ivAiSearchClose.visibility = View.VISIBLE
            binding.etAiSearch.visibility = View.VISIBLE
        }

        // Closing the search clears the text and focus, hides the keyboard if the input method is
        // active, and hides the results list, which brings back the normal session list.
        binding.ivAiSearchClose.setOnClickListener {
            binding.etAiSearch.clearFocus()
            binding.etAiSearch.setText("")
            val imm = it.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(
                    it.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            binding.ivAiSearch.visibility = View.VISIBLE
            binding.ivAiSearchClose.visibility = View.GONE
            binding.etAiSearch.visibility = View.INVISIBLE
            binding.rvAiSearch.visibility = View.GONE
        }

        // 软键盘回车监听
        binding.etAiSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search is a case-sensitive substring match on title, over the sessions
                // already in memory only. An empty term does nothing. No match shows a toast and
                // leaves any earlier results in place.
                val searchTerm = binding.etAiSearch.text.toString().trim()

                if (searchTerm.isNotEmpty()) {
                    val result = mDialogueList.filter { model ->
                        model.title.contains(searchTerm)
                    }
                    if (result.isNotEmpty()) {
                        initDialogueSearchAdapter(result)
                    } else {
                        Toaster.show("搜索结果为空")
                    }
                }
            }
            // Returning false keeps the editor's default handling of the action.
            false // 返回 false 继续处理其他动作
        }

        binding.tvPointsDetail.setOnClickListener {
            // Both entries pass the loaded points model to the next screen, so they only work
            // after getPointsInfo has succeeded.
            myPointsModel?.let { it1 -> AiPointsDetailActivity().startActivity(this, it1) }
        }

        binding.tvPointsRecharge.setOnClickListener {
            myPointsModel?.let { it1 -> AiRechargeActivity().startActivity(this, it1) }
        }

        binding.ivWorkSpacePicture.setOnClickListener {
            // Argument 1 opens the picture list and 2 opens the video list, matching the two count
            // requests.
            CreationListActivity().startActivity(this, 1)
        }

        binding.ivWorkSpaceVideo.setOnClickListener {
            CreationListActivity().startActivity(this, 2)
        }

        binding.tvAll.setOnClickListener {
            XPopup.Builder(this).asCustom(
                CustomPopup(
                    this,
                    "确定要删除全部会话吗？",
                    {
                        // Delete-all adds every loaded session to selectedList and reuses the
                        // batch delete path. Sessions that were already selected are added a
                        // second time.
                        selectedList.addAll(mDialogueList)
                        deleteSelect()
                    }
                )
            ).show()
        }

        // Leaving batch mode clears the selection and every item's isSelected flag, so the next
        // batch starts with nothing selected.
        binding.tvCancel.setOnClickListener {
            isBatch = false
            binding.layBatch.visibility = View.GONE
            binding.rvAiDialogue.adapter?.notifyDataSetChanged()
            selectedList.clear()
            mDialogueList.forEach {
                it.isSelected = false
            }
        }

        binding.tvDelete.setOnClickListener {
            // With nothing selected there is nothing to confirm, so the tap is ignored.
            if (selectedList.isEmpty()) return@setOnClickListener
            XPopup.Builder(this).asCustom(
                CustomPopup(
                    this,
                    "确定删除吗？",
                    {
                        deleteSelect()
                    }
                )
            ).show()
        }

    }

    /**
     * 获取用户积分信息
     */
    private fun getPointsInfo() {
        // The result is stored before it is pushed to the visible AI fragment and to the drawer
        // label. A failed request throws before the assignment, so the previous model stays.
        scopeNetLife {
            myPointsModel = Post<MyPointsModel>("xcx/ai/credit/info").await()
            updateFragmentPoints()
            updateDrawerLayout()
        }
    }

    /**
     * 获取作画图片数量
     */
    private fun getCreationPhotoNumber() {
        scopeNetLife {
            val model =
                Post<CreationListModel>("xcx/ai/chat/imageList", block = CreationPhotoNumberBody).await()
            // Shows the total in brackets, for example "(12)". Errors go to the attached catch
            // handler, and the text is left unchanged.
            binding.tvWorkSpacePicture.text = "(${model.total})"
        }.catch(CreationPhotoNumberCatch)
    }

    /**
     * 获取作画视频数量
     */
    private fun getCreationVideoNumber() {
        scopeNetLife {
            val videoNumberModel =
                Post<CreationListModel>("xcx/ai/chat/videoList", block = CreationVideoNumberBody).await()
            // Same pattern as the picture count, but for the video list.
            binding.tvWorkSpaceVideo.text = "(${videoNumberModel.total})"
        }.catch(CreationVideoNumberCatch)
    }

    /**
     * 更新视图数据
     */
    private fun updateFragmentPoints() {
        (supportFragmentManager.findFragmentByTag("AiFragment") as? AiFragment)?.let { fragment ->
            if (fragment.isHidden.not() && myPointsModel != null) {
                // Only a visible AI fragment is updated. A hidden one gets fresh points the next
                // time this method runs.
                fragment.updatePointsInfo(myPointsModel!!)
            }
        }
    }

    private fun updateDrawerLayout() {
        // Shows totalCredit from the latest points result in the drawer.
        binding.tvAiPoints.text = myPointsModel?.totalCredit.toString()
    }

    /**
     * 更新对话列表数据
     */
    private fun updateDialogueList(dialogueList: List<DialogueModel>) {
        (supportFragmentManager.findFragmentByTag("AiFragment") as? AiFragment)?.let { fragment ->
            if (fragment.isHidden.not() && myPointsModel != null) {
                // Forwards only to a visible AI fragment, and only after points have loaded,
                // because it uses the same check as the points update.
                fragment.updateDialogueList(dialogueList)
            }
        }
    }

    /**
     * 获取对话列表数据
     */
    private fun getDialogueList() {
        // Clearing first empties the drawer while the request runs. The list is filled again only
        // through applyPinnedOrderAndDisplay.
        mDialogueList.clear()
        binding.rvAiDialogue.adapter?.notifyDataSetChanged()
        scopeNetLife {
            val dialogueList = Post<MutableList<DialogueModel>>(
                "xcx/ai/chat/sessionList",
            ).await()
            // An empty result hides the list header. Otherwise the saved pins are reloaded and
            // applied before display. The AI fragment gets the server order, not the pinned order.
            if (dialogueList.isEmpty()) {
                binding.tvDialogueList.visibility = View.GONE
                binding.rvAiDialogue.adapter?.notifyDataSetChanged()
            } else {
                binding.tvDialogueList.visibility = View.VISIBLE
                loadPinnedUuids()
                applyPinnedOrderAndDisplay(dialogueList)
            }
            updateDialogueList(dialogueList)
        }
    }

    // 排序
    private fun applyPinnedOrderAndDisplay(rawList: List<DialogueModel>) {
        // 当前列表中的 map（uuid -> model）
        val modelMap = rawList.associateBy { it.sessionUuid }

        // 1. 取出已置顶的条目（按 pinnedUuids 顺序）
        val pinned = pinnedUuids.mapNotNull { uuid ->
            modelMap[uuid]?.apply { isPinned = true }
        }

        // 2. 取出未置顶的（排除已置顶的）
        val unpinned = rawList.filterNot { pinnedUuids.contains(it.sessionUuid) }.onEach {
            // Every item's isPinned is set again here and in the pinned mapping above, so flags
            // left over from earlier loads cannot remain.
            it.isPinned = false
        }

        // 3. 拼接后更新 mDialogueList
        mDialogueList.clear()
        // The final order is the pinned sessions in pin order, then the rest in server order. For
        // example, raw [a,b,c] with pins [c,x] gives [c,a,b]. The pin x is not in the server list,
        // so it is dropped from the pins in the next step.
        mDialogueList.addAll(pinned)
        mDialogueList.addAll(unpinned)

        // 4. 刷新 pinnedUuids，避免已置顶但被服务器删除的项残留
        pinnedUuids.clear()
        pinnedUuids.addAll(pinned.map { it.sessionUuid })

        savePinnedUuids()

        binding.rvAiDialogue.adapter?.notifyDataSetChanged()
    }

    private fun savePinnedUuids() {
        // Order is kept, so the first uuid is always the most recent pin.
        AppConfig.pinnedUuids = pinnedUuids.joinToString(",")
    }

    private fun loadPinnedUuids() {
        val saved = AppConfig.pinnedUuids
        pinnedUuids.clear()
        // A blank saved value leaves the pin list empty.
        if (saved.isNotBlank()) {
            pinnedUuids.addAll(saved.split(","))
        }
    }

    /**
     * Moves the item to the front of both the pin list and the displayed list, so pinning an item
     * that is already pinned moves it back to the top. For example, pins [a,b] become [b,a] when b
     * is pinned again.
     */
    private fun pinItem(item: DialogueModel) {

        val uuid = item.sessionUuid

        // 1. 如果已经在置顶列表中，先移除
        if (pinnedUuids.contains(uuid)) {
            pinnedUuids.remove(uuid)
        }

        // 2. 添加到置顶列表最前
        pinnedUuids.add(0, uuid)

        // 3. 更新 item 的状态
        item.isPinned = true

        // 4. 移动到列表最前（更新 mDialogueList）
        val oldIndex = mDialogueList.indexOf(item)
        if (oldIndex != -1) {
            mDialogueList.removeAt(oldIndex)
        }
        mDialogueList.add(0, item)

        // 5. 刷新 RecyclerView
        binding.rvAiDialogue.adapter?.notifyItemMoved(oldIndex, 0)
        binding.rvAiDialogue.scrollToPosition(0)

        // 6. 持久化
        savePinnedUuids()
    }

    /**
     * After the uuid is removed, the number of pins equals the index of the first unpinned slot,
     * and the item moves there. For example, with [a,b,c,d] and pins [a,b,c], unpinning b leaves
     * pins [a,c] and gives [a,c,b,d]. The item returns to its server position only at the next
     * list load.
     */
    private fun unpinItem(item: DialogueModel) {

        val uuid = item.sessionUuid

        // 1. 从置顶列表移除
        pinnedUuids.remove(uuid)

        // 2. 更新 item 的状态
        item.isPinned = false

        // 3. 找到原位置
        val oldIndex = mDialogueList.indexOf(item)
        if (oldIndex == -1) return

        // 4. 把它插到“最后一个置顶项”之后的位置（即未置顶区域第一位）
        val targetIndex = pinnedUuids.size
        if (oldIndex == targetIndex) {
            // 已经在未置顶区域第一位，直接刷新即可
            binding.rvAiDialogue.adapter?.notifyItemChanged(oldIndex)
        } else {
            // 从 oldIndex 移除
            mDialogueList.removeAt(oldIndex)
            // 插到 targetIndex
            mDialogueList.add(targetIndex, item)
            // 刷新 RecyclerView
            binding.rvAiDialogue.adapter?.notifyItemMoved(oldIndex, targetIndex)
        }

        // 5. 持久化
        savePinnedUuids()
    }

    /**
     * 初始化对话列表
     */
    private fun initDialogueAdapter() {
        // Binding and the select, item and long-press clicks are handled by separate handler
        // objects, each given this activity.
        binding.rvAiDialogue.linear().setup {
            addType<DialogueModel>(R.layout.item_ai_dialogue)
            onBind(
                DialogueItemBinder(this@MainActivity)
            )
            onClick(
                R.id.iv_select, DialogueItemSelectClick(this@MainActivity, this)
            )
            onClick(
                R.id.item, DialogueItemClick(this@MainActivity, this)
            )
            onLongClick(R.id.item, MainActivityDialogueLongClick(this@MainActivity))
        }.models = mDialogueList
    }

    /**
     * Shows the pin, delete and batch menu for a session. Vertically, the popup goes below the
     * anchor if its measured height fits, otherwise above, and otherwise on the larger side with
     * its height cut to that space. For example, with a 2000 px screen, an anchor at 1800 that is
     * 100 tall and a 300 px popup, there are 100 px below and 1800 above, so the popup is placed
     * at 1500. The x position comes only from fixed dimensions, not from the anchor.
     */
    internal fun showPopupWindow(anchorView: View, model: DialogueModel, modelPosition: Int) {
        // 创建 PopupWindow
        val popupView = View.inflate(this, R.layout.popup_ai_dialogue_list, null)
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
        )
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))  // 透明背景
        // With a background drawable set, a touch outside the popup dismisses it.
        popupWindow.isOutsideTouchable = true

        // 手动测量宽高
        popupView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popupWidth = popupView.measuredWidth
        val popupHeight = popupView.measuredHeight

        // 获取屏幕的显示尺寸
        val metrics = resources.displayMetrics
        val screenHeight = metrics.heightPixels

        // 获取 anchorView 的屏幕位置
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorX = location[0]
        val anchorY = location[1]

        // 计算 anchorView 的底部位置
        val anchorBottom = anchorY + anchorView.height

        // 计算可用空间（anchorView 下方和上方的空间）
        val spaceBelow = screenHeight - anchorBottom
        val spaceAbove = anchorY

        // 计算水平居中的偏移
        val offsetX = (anchorView.width - popupWidth) / 2
        // 计算垂直位置
        val offsetY = when {
            // 如果下方空间足够，显示在下方
            spaceBelow >= popupHeight -> anchorBottom
            // 如果上方空间足够，显示在上方
            spaceAbove >= popupHeight -> anchorY - popupHeight
            else -> {
                // 上下空间都不够时，高度限制为较大一侧的空间，并显示在该侧
                popupWindow.height = if (spaceBelow > spaceAbove) spaceBelow else spaceAbove
                if (spaceBelow > spaceAbove) anchorBottom else anchorY - popupWindow.height
            }
        }

        // 使用 showAtLocation() 来显示 PopupWindow
        popupWindow.showAtLocation(
            anchorView,
            Gravity.NO_GRAVITY,
            ScreenUtils.dip2px(280) - resources.getDimensionPixelSize(R.dimen.dp_12) - resources.getDimensionPixelSize(R.dimen.dp_145),
            offsetY
        )

        // Dismissing the popup clears the anchor's background.
        popupWindow.setOnDismissListener { anchorView.background = null }

        // 按钮点击事件
        val pinnedView = popupView.findViewById<TextView>(R.id.tv_top)
        // The label follows the current pin state, and the same tap toggles that state.
        if (model.isPinned) {
            pinnedView.text = "取消置顶"
        } else {
            pinnedView.text = "置顶"
        }
        pinnedView.setOnClickListener {
            if (model.isPinned) {
                unpinItem(model)
            } else {
                pinItem(model)
            }
            popupWindow.dismiss()
        }
        popupView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            // Deletes only this session on the server, then reloads.
            delete(model.id, modelPosition)
            popupWindow.dismiss()
        }
        popupView.findViewById<TextView>(R.id.tv_batch).setOnClickListener {
            // Batch mode is shown by redrawing the whole list so that every item can redraw for
            // batch mode.
            binding.layBatch.visibility = View.VISIBLE
            isBatch = true
            binding.rvAiDialogue.adapter?.notifyDataSetChanged()
            popupWindow.dismiss()
        }
    }

    /**
     * Returns the screen height minus the view's bottom edge on screen. For example, 2000 − (1500
     * + 100) = 400. The result is negative when the view reaches past the bottom of the screen,
     * and 0 for a null view.
     */
    internal fun getDistanceToScreenBottom(view: View?): Int {
        if (view == null) return 0 // 防止空指针异常
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val screenHeight = metrics.heightPixels
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewBottom = location[1] + view.height
        return screenHeight - viewBottom
    }

    /**
     * 更新对话
     */
    internal fun updateDialogue(sessionId: Int) {
        (supportFragmentManager.findFragmentByTag("AiFragment") as? AiFragment)?.let { fragment ->
            if (fragment.isHidden.not() && myPointsModel != null) {
                // Reaches the AI fragment only while it is visible and points have loaded.
                fragment.updateDialogueInfo(sessionId)
            }
        }
    }

    /**
     * 删除会话
     */
    private fun delete(sessionId: Int, modelPosition: Int) {
        // After a successful delete, the session list and both creation counts are reloaded.
        scopeNetLife {
            Post<String>("xcx/ai/chat/batchDeleteSession", block = DeleteBody(sessionId)).await()
            Toaster.show("删除成功")
            getDialogueList()
            getCreationPhotoNumber()
            getCreationVideoNumber()
        }
    }

    /**
     * selectedList is cleared only after success, so a failed request keeps the selection for
     * another try.
     */
    private fun deleteSelect() {
        scopeNetLife {
            Post<String>("xcx/ai/chat/batchDeleteSession", block = DeleteSelectBody(this@MainActivity))
                .await()
            Toaster.show("删除成功")
            selectedList.clear()
            getDialogueList()
            getCreationPhotoNumber()
            getCreationVideoNumber()
        }
    }

    /**
     * 搜索列表
     */
    private fun initDialogueSearchAdapter(result: List<DialogueModel>) {
        // The search results list is set up again on every search. The main drawer list and
        // mDialogueList are not changed.
        binding.rvAiSearch.visibility = View.VISIBLE
        binding.rvAiSearch.linear().setup {
            addType<DialogueModel>(R.layout.item_ai_dialogue)
            onBind(InitDialogueSearchBind)

            onClick(
                R.id.tv_dialogue_title,
                InitDialogueSearchClick(this@MainActivity)
            )
        }.models = result
    }

    /**
     * Forwards to whichever of the two fragments exists and is visible. If neither is, nothing
     * happens. selectFragment never adds GlobalNetworkCardFragment, so it is found only if
     * something else added it.
     */
    fun setNavColor(string: String) {
        val globalFragment =
            supportFragmentManager.findFragmentByTag("GlobalNetworkCardFragment") as? GlobalNetworkCardFragment
        val shopFragment = supportFragmentManager.findFragmentByTag("ShopFragment") as? ShopFragment
        if (globalFragment != null && globalFragment.isHidden.not()) {
            globalFragment.setNavColor(string)
        }
        if (shopFragment != null && shopFragment.isHidden.not()) {
            shopFragment.setNavColor(string)
        }
    }

    /**
     * Follows the same visibility rule as setNavColor. The back action goes to any visible
     * web-style fragment, not to this activity.
     */
    fun goBack() {
        val globalFragment =
            supportFragmentManager.findFragmentByTag("GlobalNetworkCardFragment") as? GlobalNetworkCardFragment
        val shopFragment = supportFragmentManager.findFragmentByTag("ShopFragment") as? ShopFragment
        if (globalFragment != null && globalFragment.isHidden.not()) {
            globalFragment.goBack()
        }
        if (shopFragment != null && shopFragment.isHidden.not()) {
            shopFragment.goBack()
        }
    }


}
