/*
 * Top-level helpers alongside UserSteps. idle and until drive the main looper, started, open and
 * next turn a started intent into a set-up activity, and login fills the login screen as a user
 * would. untouchable checks that each clickable view really answers a tap. The helpers share
 * Robolectric's application shadow and AppConfig, so an activity must have asked for a start
 * before started or next is called, and login leaves AppConfig.isLogin true for the screens that
 * follow.
 */
package com.cytaza.xingfenqinxuan

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import com.cytaza.standin.backend.Accounts
import com.cytaza.xingfenqinxuan.activity.LoginActivity
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Test helpers: run the main looper (real waits for the stand-in's answers), start the screen the code asked for, log in as a user does. */
fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/**
 * Polls through UserSteps.waitFor with a generic description, so a failure names only "the state".
 */
fun until(done: () -> Boolean) = UserSteps.waitFor("the state", done)

/**
 * Takes the intent off Robolectric's queue, so a second call returns the next intent or null.
 */
fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

@Suppress("UNCHECKED_CAST")
fun open(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

inline fun <reified T : Activity> open(): T = open(Intent(RuntimeEnvironment.getApplication(), T::class.java)) as T

/**
 * Throws when nothing was started since the last take.
 */
fun next(): Activity = open(started()!!)

fun toast(): String? = ShadowToast.getTextOfLatestToast()

/** The system WebView under an X5 view (no X5 core here). */
fun web(view: View): android.webkit.WebView =
    view as? android.webkit.WebView ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
        // A child that is neither a WebView nor a group fails the cast, runCatching turns that
        // into null, and the search moves on; firstNotNullOf throws when no child holds a WebView.
        runCatching { web(view.getChildAt(it)) }.getOrNull()
    }

fun login(phone: String): LoginActivity {
    // The flag is cleared first so the login screen opens logged out.
    AppConfig.isLogin = false
    val login = open<LoginActivity>()
    login.binding.etPhone.setText(phone)
    login.binding.tvGetCaptcha.performClick()
    // The code is sent through the backend; once the backend holds a code for this phone, that
    // code is typed in.
    until { Accounts.smsCode(phone) != null }
    login.binding.etCaptcha.setText(Accounts.smsCode(phone))
    // ivSelect is tapped once before the login tap.
    login.binding.ivSelect.performClick()
    login.binding.tvLogin.performClick()
    // Login finishes asynchronously; until returns once AppConfig.isLogin turns true.
    until { AppConfig.isLogin }
    return login
}

/** Consent given at an earlier start: the SDKs that wait for it are started, as App.onCreate does then. */
fun consented() {
    // The flag is set before initSdk so that the start sees consent given.
    AppConfig.isAgreeAi = true
    (RuntimeEnvironment.getApplication() as com.cytaza.xingfenqinxuan.base.App).initSdk()
}

fun row(list: androidx.recyclerview.widget.RecyclerView, i: Int): View {
    // A fixed 1080x5000 px measure and layout make the RecyclerView bind rows without a window; a
    // row beyond 5000 px has no holder, and the !! fails.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 5000)
    return list.findViewHolderForAdapterPosition(i)!!.itemView
}

/** The process-wide state a new process starts with, whatever earlier tests left: a new EventBus, no recent login click. */
fun freshProcess() {
    // Clearing EventBus's static default instance makes the next getDefault() build a new bus
    // without earlier subscribers or queued posts.
    org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    // LoginHelper is a Kotlin object, so the object itself is the receiver when its field is set.
    com.cytaza.xingfenqinxuan.util.LoginHelper::class.java.getDeclaredField("firstClick").apply { isAccessible = true }.setLong(com.cytaza.xingfenqinxuan.util.LoginHelper, 0L)
}

/**
 * The shown views with a click listener that a finger cannot touch: 0 px in a direction, out of the window where their
 * scrolling parents cannot bring them, or a tap at their centre (or, where a smaller control lies over the centre, at
 * the middle of a quarter of them) starts no listener of theirs or their children's.
 * The listeners are swapped for recorders meanwhile.
 */
fun untouchable(window: View): List<String> {
    // Only views that are shown, enabled and carry a click listener are checked.
    val targets = window.allViews.filter { it.hasOnClickListeners() && it.isShown && it.isEnabled }.toList()
    val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }
    // The real listeners are read from View's private listener info by reflection so they can be
    // put back at the end.
    val listeners = targets.associateWith { v -> info.invoke(v).let { it.javaClass.getDeclaredField("mOnClickListener").apply { isAccessible = true }.get(it) } as View.OnClickListener }
    val tapped = mutableListOf<View>()
    // Each listener is replaced by one that records the tapped view, so the taps below start no
    // real action.
    targets.forEach { v -> v.setOnClickListener { tapped += v } }
    val name = { v: View -> runCatching { window.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName) }
    // Maps fractions of a view to window coordinates; for example, a 200x100 view at (40, 300)
    // with .5, .5 gives (140, 350).
    val point = { v: View, fx: Float, fy: Float -> IntArray(2).also { v.getLocationInWindow(it) }.let { Point(it[0] + (v.width * fx).toInt(), it[1] + (v.height * fy).toInt()) } }
    // True only when the centre lies inside the part of the view drawn on screen.
    val visible = { v: View -> point(v, .5f, .5f).let { at -> Rect().let { v.getGlobalVisibleRect(it) && it.contains(at.x, at.y) } } }
    // A tap is a DOWN and an UP at one point dispatched from the window root; it reaches v when a
    // recorded view is v or lies inside v, so a child's listener counts for its parent.
    val reaches = { v: View, at: Point ->
        tapped.clear()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x.toFloat(), at.y.toFloat(), 0))
        shadowOf(Looper.getMainLooper()).idle()
        tapped.any { generateSequence(it) { c -> c.parent as? View }.contains(v) }
    }
    val faults = targets.mapNotNull { v ->
        // a page that a pager moved away meanwhile is no longer there to touch
        if (!v.isShown) return@mapNotNull null
        // A view with a size but out of sight first asks its scrolling parents to bring it into
        // view.
        if (v.width > 0 && v.height > 0 && !visible(v)) v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        val at = point(v, .5f, .5f)
        when {
            // Zero size is reported before sight, for example "tv_next 0x48".
            v.width == 0 || v.height == 0 -> "${name(v)} ${v.width}x${v.height}"
            !visible(v) -> "${name(v)} out of sight at $at"
            reaches(v, at) -> null
            else -> {
                val atCentre = tapped.toList()
                // Covered means the centre tap hit a view smaller than a quarter of v's area; in
                // that case the centres of v's four quarters are tried, and any hit passes.
                val covered = atCentre.any { it.width * it.height < v.width * v.height / 4 }
                if (covered && listOf(.25f to .25f, .75f to .25f, .25f to .75f, .75f to .75f).any { (fx, fy) -> reaches(v, point(v, fx, fy)) }) null
                else "${name(v)}: a tap at its centre starts ${atCentre.map(name)}"
            }
        }
    }
    // The original listeners go back before returning, so the screen behaves as before the check.
    listeners.forEach { (v, l) -> v.setOnClickListener(l) }
    return faults
}
