/*
 * Drives the account manager against the Backend and XmShare servers, which are started once per
 * class, and turns every asynchronous callback into a string in one queue that each step then
 * waits on. The device-list test runs local login, adding, state refresh, token fetch, rename and
 * delete in a fixed order, because each call relies on the device that the earlier calls left
 * behind. The cloud test sends a wrong code and then the real one. The area-code test reads the
 * list before and after one entry is added to the server.
 */
package com.manager

import com.alibaba.fastjson.JSONObject
import com.basic.G
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.xmshare.XmShare
import com.lib.XMSimCamera
import com.lib.sdk.struct.SDBDeviceInfo
import com.manager.account.AccountManager
import com.manager.account.BaseAccountManager
import com.manager.account.XMAccountManager
import com.manager.account.countrycode.CountryCodeManager
import com.manager.db.XMDevInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** AccountManager's device-list calls (AccountInterface) on the simulated cameras, the XM cloud login (XMAccountInterface), and CountryCodeManager. */
@RunWith(RobolectricTestRunner::class)
class XmAccountTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Both servers are started before any test, so every request that the managers make
            // below has a server to answer it.
            Backend.start()
            XmShare.start()
        }
    }

    /**
     * Success and failure both arrive here as text, so one assertEquals checks the outcome and, on
     * failure, the error code.
     */
    private val results = LinkedBlockingQueue<String>()
    private val listener = object : BaseAccountManager.OnAccountManagerListener {
        override fun onSuccess(msgId: Int) {
            results.add("ok")
        }

        override fun onFailed(msgId: Int, errorId: Int) {
            results.add("failed $errorId")
        }
    }

    /**
     * Returns the next queued result, running the main looper until one arrives or failing after
     * ten seconds.
     */
    private fun result() = await { results.poll(10, TimeUnit.MILLISECONDS) }

    @Test
    fun localAccountKeepsTheDeviceList() {
        val id = "sn-account-1"
        val accounts = AccountManager.getInstance()
        accounts.localLogin("", listener)
        assertEquals("ok", result())
        accounts.addDev(XMDevInfo().apply { sdbDevInfoToXMDevInfo(SDBDeviceInfo().apply { G.SetValue(st_0_Devmac, id) }) }, listener)
        assertEquals("ok", result())
        // Taking the simulated camera offline is what makes the refreshed state read as offline
        // below.
        XMSimCamera.of(id).online = false
        accounts.updateAllDevStateFromServer(listOf(id), object : BaseAccountManager.OnDevStateListener {
            override fun onUpdateDevState(devId: String) = Unit

            override fun onUpdateCompleted() {
                results.add("states")
            }
        })
        assertEquals("states", result())
        assertEquals(XMDevInfo.OFF_LINE, AccountManager.getInstance().getDevState(id))
        accounts.getDeviceLoginTokenFromServer({ _, token -> results.add(token) }, id)
        assertEquals(XMSimCamera.of(id).token, result())
        accounts.modifyDevName(id, "Door", listener)
        assertEquals("ok", result())
        assertEquals("Door", accounts.getDevInfo(id).devName)
        accounts.deleteDev(id, listener)
        assertEquals("ok", result())
        assertFalse(id in accounts.devList)
        // Renaming a device that was just deleted must fail with the error code that the assertion
        // names.
        accounts.modifyDevName(id, "Gone", listener)
        assertEquals("failed -99988", result())
    }

    @Test
    fun xmCloudLoginByCode() {
        val accounts = AccountManager.getInstance()
        XmShare.USERS["owner@example.com"] = "secret1"
        accounts.getCodeForAccountLogin("owner@example.com", listener)
        assertEquals("ok", result())
        // Picks a code that is sure to differ from the server's: 000000, or 999999 when 000000
        // happens to be the real code.
        accounts.xmLoginByCode("owner@example.com", "000000".takeUnless { it == XmShare.loginCode("owner@example.com") } ?: "999999", 0, listener)
        assertEquals("failed -4103", result())
        accounts.getCodeForAccountLogin("owner@example.com", listener)
        assertEquals("ok", result())
        accounts.xmLoginByCode("owner@example.com", XmShare.loginCode("owner@example.com"), 0, listener)
        assertEquals("ok", result())
        assertEquals(1, AccountManager.getInstance().loginType)
        assertTrue(AccountManager.getInstance().curAccountManager is XMAccountManager)
        // Leaves the shared instance logged in locally rather than on the cloud account.
        accounts.localLogin("", listener)
        assertEquals("ok", result())
    }

    @Test
    fun areaCodesFromTheCloud() {
        val codes = CountryCodeManager.getInstance()
        codes.getSupportAreaCodeList("02:00:00:00:00:01") { bean, error -> results.add("${bean?.phoneRule?.size} $error") }
        // With no area on the server yet, the callback gets a null bean, so the safe call prints
        // null.
        assertEquals("null -99988", result())
        XmShare.AREAS.add(JSONObject(mapOf("country" to "China", "head" to "+86", "rule" to "^1\\d{10}$", "def" to true)))
        codes.getSupportAreaCodeList("02:00:00:00:00:01") { bean, error -> results.add("${bean.def.head} $error") }
        assertEquals("+86 0", result())
    }
}
