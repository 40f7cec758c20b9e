/*
 * Runs ShareManager's sharing flows against the XmShare server, and defines await, the polling
 * helper that every test class in this package uses. Listener-based requests deliver ShareInfo
 * objects tagged with their operation, and the test checks them in the order the calls are made.
 * ResponseCallback requests deliver a body string or an error text. Both tests depend on state
 * that their own earlier calls left behind, such as a share id or a code.
 */
package com.manager

import android.os.Looper
import com.alibaba.fastjson.JSON
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.xmshare.XmShare
import com.lib.sdk.bean.share.OtherShareDevUserBean
import com.manager.account.share.ShareInfo
import com.manager.account.share.ShareManager
import com.manager.account.share.ShareManager.OPERATING
import com.manager.base.http.ResponseCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Runs the main looper until [take] gives a result (10 s at most). */
fun <T> await(take: () -> T?): T {
    // Each pass idles the main looper so that posted callbacks run, then tries take; null means no
    // result yet, and after ten seconds the test fails with an AssertionError.
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        take()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no result")
}

/** ShareManager against the XM share stand-in server: the v1 listener requests and the v3 ones through ResponseCallback. */
@RunWith(RobolectricTestRunner::class)
class XmShareManagerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            Backend.start()
            XmShare.start()
        }
    }

    private val results = LinkedBlockingQueue<ShareInfo>()
    /**
     * JUnit builds a new test instance for each test, so init and the listener are registered per
     * test and undone by unInit after it.
     */
    private val manager = ShareManager.getInstance(RuntimeEnvironment.getApplication()).apply {
        init()
        addShareManagerListener { results.add(it) }
    }

    @After
    fun release() = manager.unInit()

    /**
     * Waits for the next ShareInfo and asserts that it belongs to the expected operation before
     * returning it.
     */
    private fun result(op: OPERATING) = await { results.poll(10, TimeUnit.MILLISECONDS) }.also { assertEquals(op, it.operating) }

    @Test
    fun shareAcceptAndCancelThroughTheListener() {
        manager.shareDev("sn-share-1", ShareManager.DEVICE_PERMISSION_PTZ, "admin", "pw", 1, null)
        val shared = result(OPERATING.SHARE_DEV)
        val id = JSON.parseObject(shared.data).getString("shareId")
        val bean = OtherShareDevUserBean().apply { shareId = id }
        manager.acceptShare(bean)
        assertTrue(result(OPERATING.ACCPET_SHARE).isSuccess)
        manager.getMyShareDevUserList("sn-share-1")
        val mine = JSON.parseArray(result(OPERATING.GET_MY_SHARE_DEV_USER_LIST).data).getJSONObject(0)
        assertEquals(1, mine.getIntValue("state"))
        assertEquals("DP_PTZ", mine.getString("powers"))
        // The devInfo field is itself a JSON string, and its own devInfo entry must be non-empty.
        assertTrue(JSON.parseObject(mine.getString("devInfo")).getString("devInfo").isNotEmpty())
        manager.cancelShare(id)
        assertTrue(result(OPERATING.CANCEL_SHARE).isSuccess)
        // Accepting the same share again after cancelling it fails with DELETE_FROM_SHARED.
        manager.acceptShare(bean)
        assertEquals(ShareManager.HTTP_ERROR.DELETE_FROM_SHARED, result(OPERATING.ACCPET_SHARE).error)
    }

    private val answers = LinkedBlockingQueue<String>()
    private val callback = object : ResponseCallback.ICallback {
        override fun onSuccess(bodyStr: String) {
            answers.add(bodyStr)
        }

        override fun onBusinessError(code: Int, message: String) {
            answers.add("error $code")
        }
    }

    private fun answer() = await { answers.poll(10, TimeUnit.MILLISECONDS) }

    @Test
    fun shareCodeThroughTheEncryptedRequests() {
        manager.createDevShareCode(hashMapOf("devId" to "sn-share-2", "powers" to "DP_Intercom"), callback)
        val code = JSON.parseObject(answer()).getString("shareCode")
        // Registers the receiving account on the XmShare server before that account accepts the
        // code.
        XmShare.USERS["friend@example.com"] = "u2"
        manager.acceptShareByCode(hashMapOf("shareCode" to code, "account" to "friend@example.com"), callback)
        assertEquals("friend@example.com", JSON.parseObject(answer()).getString("account"))
        manager.getSharedDeviceList(hashMapOf("devId" to "sn-share-2"), callback)
        assertEquals(1, JSON.parseArray(answer()).getJSONObject(0).getIntValue("state"))
        // A code that the server never issued is answered through onBusinessError, with the code
        // shown.
        manager.decodeDevShareCode(hashMapOf("shareCode" to "nope"), callback)
        assertEquals("error 4124", answer())
    }
}
