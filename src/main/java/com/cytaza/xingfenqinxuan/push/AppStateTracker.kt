/*
 * Counts started activities and runs every registered callback when the count leaves zero.
 * register must run once with the Application, or no callbacks arrive at all.
 */
package com.cytaza.xingfenqinxuan.push

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities to tell foreground from background, and tells its listeners
 * whenever the app comes back to the foreground.
 */
object AppStateTracker : Application.ActivityLifecycleCallbacks {

    private var startedCount = 0
    private val foregroundListeners = mutableListOf<() -> Unit>()

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    fun addForegroundListener(listener: () -> Unit) {
        foregroundListeners.add(listener)
    }

    fun removeForegroundListener(listener: () -> Unit) {
        // Removal uses equality, so pass the same lambda instance that was given to add.
        foregroundListeners.remove(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment tests the old value, so only the 0 to 1 step fires. A second activity
        // starting (1 to 2) fires nothing.
        if (startedCount++ == 0) {
            // Iterates a copy, so a listener can remove itself during the loop.
            foregroundListeners.toList().forEach { it() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
