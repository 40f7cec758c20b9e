package com.pelvatix.library_core

import com.cytaza.standin.backend.Backend
import com.cytaza.standin.platform.Platform
import com.cytaza.standin.platform.PlatformExtra
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The SDK started as the app starts it after consent, against the platform stand-in; manager calls awaited. */
object Sdk {
    val sdk: ZtAppSdk get() = ZtAppSdk.getInstance()

    fun servers() {
        Backend.start()
        Platform.start()
    }

    fun start() {
        AppConfig.isAgreeAi = true
        (RuntimeEnvironment.getApplication() as App).initSdk()
    }

    /** Signs [phone] in as the app does with a token its backend hands out. */
    fun signIn(phone: String) = sdk.userManager.setToken(PlatformExtra.token(phone))

    class Outcome {
        @Volatile var value: Any? = null
        @Volatile var error: Int? = null
        @Volatile var done = false
    }

    /** Runs [run] with a callback of type [T] and waits for it (or for [until]): the success value, or the error code. */
    inline fun <reified T> outcome(crossinline until: (Outcome) -> Boolean = { it.done }, crossinline run: (T) -> Unit): Outcome {
        val o = Outcome()
        // onSuccess and onVODDownloadComplete store their first argument, or null when there is
        // none, and any other callback method leaves the record untouched. The Object methods are
        // answered by hand so the proxy can be hashed, compared and printed.
        val callback = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { p, m, args ->
            when (m.name) {
                "onError" -> { o.error = args[0] as Int; o.done = true }
                "onSuccess", "onVODDownloadComplete" -> { o.value = args?.firstOrNull(); o.done = true }
                "hashCode" -> return@newProxyInstance System.identityHashCode(p)
                "equals" -> return@newProxyInstance p === args[0]
                "toString" -> return@newProxyInstance T::class.java.simpleName
            }
            null
        } as T
        run(callback)
        waitFor(T::class.java.simpleName) { until(o) }
        return o
    }

    inline fun <reified T> call(crossinline run: (T) -> Unit): Any? =
        outcome(run = run).also { if (it.error != null) fail("${T::class.java.simpleName} refused: ${it.error}") }.value

    inline fun <reified T> refused(crossinline run: (T) -> Unit): Int? = outcome(run = run).error
}
