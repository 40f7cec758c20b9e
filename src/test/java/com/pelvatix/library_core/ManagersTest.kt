/*
 * Calls library_core's account, device, camera control, cloud, alarm message, vehicle, ad and
 * upgrade managers against servers started once for the class, with the SDK started again before
 * each test. Each manager call goes through Sdk.call with the callback type of the method, and the
 * result is cast to that method's model; Sdk.refused gives the number compared with the expected
 * error code. Platform and PlatformExtra create server-side state, such as registered cameras,
 * sign-in codes, alarms, notices and paid orders, and expose camera params that the tests read
 * back. The tests use distinct phone numbers and camera uids, so one test's state does not show in
 * another.
 */
package com.pelvatix.library_core

import com.cytaza.standin.platform.Platform
import com.cytaza.standin.platform.PlatformExtra
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.pelvatix.library_core.Sdk.call
import com.pelvatix.library_core.Sdk.refused
import com.pelvatix.library_core.Sdk.sdk
import com.pelvatix.library_core.Sdk.signIn
import com.pelvatix.library_core.callback.*
import com.pelvatix.library_core.callback.axc.*
import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndPowerThresholdStatusModel
import com.pelvatix.library_core.manager.deviceControl.model.Record
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView
import com.pelvatix.library_core.platform.bean.base.BaseRes
import com.pelvatix.library_core.platform.bean.request.CallSettingReq
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq
import com.pelvatix.library_core.platform.bean.request.axc.*
import com.pelvatix.library_core.platform.bean.response.BindDeviceRes.DeviceBindInfo
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes.CameraModel
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes.DeviceListModel
import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes.IncentiveAdReceive
import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes.RefreshTokenModel
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel
import com.pelvatix.library_core.platform.bean.response.cloud.CreateOrderRes.OrderInfo
import com.pelvatix.library_core.platform.bean.response.cloud.DeviceCheckTrialModel
import com.pelvatix.library_core.platform.bean.response.cloud.GetCurrentDevicePackageRes.CurrentCloudPackageInfo
import com.pelvatix.library_core.platform.bean.response.cloud.ServerRecordModel
import com.pelvatix.library_core.platform.bean.response.login.User
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The SDK's manager calls that no screen makes, each run as an app would run it against the platform stand-in. */
@RunWith(RobolectricTestRunner::class)
class ManagersTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = Sdk.servers()
    }

    @Before
    fun sdkStarted() = Sdk.start()

    /** Cameras put on the platform, listed as the app lists them, signed in as 1390000 and the uid's last four digits. */
    private fun cameras(vararg uids: String): List<CameraModel> {
        // For example SC0301 signs in as 13900000301; uids[0] throws if no uid is given.
        signIn("1390000" + uids[0].takeLast(4))
        uids.forEach { Platform.register(it) }
        return (call<IDeviceListCallback> { sdk.deviceManagerManager.getDeviceListByUid(arrayListOf(*uids), it) } as DeviceListModel).records
    }

    @Test
    fun accounts() {
        val users = sdk.userManager
        val (phone, mail) = "13700000101" to "u101@mail.test"
        // Registration takes the code sent to the phone, which PlatformExtra.code reads back; the
        // account can then sign in by mail as well as by phone.
        call<IResultCallback> { users.sendRegisterCode(phone, it) }
        call<IResultCallback> { users.saveUserWithPhone(phone, "pw1", PlatformExtra.code(phone), "u", "浙江", "杭州", mail, it) }
        assertEquals(phone, (call<ILoginCallback> { users.login(mail, "pw1", it) } as User).phone)
        call<IResultCallback> { users.sendLoginCode(phone, it) }
        call<ILoginCallback> { users.loginByCode(phone, PlatformExtra.code(phone), it) }
        call<IResultCallback> { users.bindWechat("wx101", "1", "u", "杭州", it) }
        // A bound WeChat id signs in to the account with isRegister 1; an unknown id still returns
        // a User, with isRegister 0.
        assertEquals(phone to 1, (call<ILoginCallback> { users.loginWithWechat("wx101", it) } as User).let { it.phone to it.isRegister })
        assertEquals(0, (call<ILoginCallback> { users.loginWithWechat("wx999", it) } as User).isRegister)
        call<IResultCallback> { users.sendForgetCode(phone, it) }
        call<IResultCallback> { users.checkForgetCode(phone, PlatformExtra.code(phone), it) }
        call<IResultCallback> { users.setNewPassword(phone, "pw2", "pw2", it) }
        call<ILoginCallback> { users.login(phone, "pw2", it) }
        call<IResultCallback> { users.sendForgetCode(mail, it) }
        // Resetting with the mail code replaces the password set through the phone flow, so pw2 is
        // refused with 500 and pw3 works.
        call<IResultCallback> { users.resetPasswordMail(PlatformExtra.code(mail), mail, "pw3", "pw3", it) }
        assertEquals(500, refused<ILoginCallback> { users.login(phone, "pw2", it) })
        call<ILoginCallback> { users.login(phone, "pw3", it) }
        // The refreshed token is the one getUserInfo reports; after logoutAccount the same call is
        // refused with 401.
        val token = (call<IRefreshTokenCallback> { users.refreshToken(it) } as RefreshTokenModel).token
        assertEquals(phone to token, (call<ILoginCallback> { users.getUserInfo(it) } as User).let { it.phone to it.token })
        call<IResultCallback> { users.logoutAccount(it) }
        assertEquals(401, refused<ILoginCallback> { users.getUserInfo(it) })
    }

    @Test
    fun devices() {
        val dm = sdk.deviceManagerManager
        signIn("13700000201")
        listOf("SD0201", "SD0202", "SD0203").forEach { uid ->
            Platform.register(uid)
            // Each uid is registered on the platform before binding, and binding echoes it back as
            // uuid.
            assertEquals(uid, (call<IBindDeviceCallback> { dm.bindDevice(uid, it) } as DeviceBindInfo).uuid)
        }
        // Page n of size 2: page 2 of three bound cameras holds only the third, while the total
        // counts all three.
        val page = { n: Int -> (call<IDeviceListCallback> { dm.getDeviceList("13700000201", n, 2, it) } as DeviceListModel).let { it.total to it.records.map(CameraModel::getUid) } }
        assertEquals(3 to listOf("SD0203"), page(2))
        val detail = call<IDeviceDetailInfoCallback> { dm.getDeviceDetailInfo("SD0202", it) } as CameraModel
        assertEquals("SD0202", detail.uid)
        // Unbinding takes the ddnsHost from the camera's detail; afterwards page 1 holds the other
        // two and the total drops to 2.
        call<IResultCallback> { dm.unBindDevice(detail.ddnsHost, "SD0202", it) }
        assertEquals(2 to listOf("SD0201", "SD0203"), page(1))
        // The camera learns of the unbind asynchronously, so its dev_unbind param is awaited.
        waitFor("the camera told of the unbind") { Platform.camera("SD0202")!!.params.containsKey("dev_unbind") }
        signIn("13700000202")
        // A camera bound to one account is refused to another with 500.
        assertEquals(500, refused<IBindDeviceCallback> { dm.bindDevice("SD0201", it) })
    }

    @Test
    fun cameraControl() {
        val camera = cameras("SC0301").single()
        val dcm = sdk.getDeviceControlManager(camera)
        val view = { ScaleTextureView(RuntimeEnvironment.getApplication()) }
        // Sdk.outcome waits until the int callback carries a value, which for live play must be 1.
        assertEquals(1, Sdk.outcome<IIntCallback>({ it.value != null }) { dcm.startRealPlay(false, view(), view(), view(), it) }.value)
        assertEquals(2, call<ICameraStatusCallback> { dcm.queryCameraStatus(it) })
        // OSD time is in seconds since the epoch and must be within 5 s of the test's clock.
        assertEquals(System.currentTimeMillis() / 1000.0, (call<IIntCallback> { dcm.getOSDTime(it) } as Int).toDouble(), 5.0)
        call<IResultCallback> { dcm.startReverseVideo(640, 360, 30, 15, 0, it) }
        assertEquals(1, dcm.endReverseVideo())
        call<IResultCallback> { dcm.keepAliveLowDevice(camera.ddnsHost, camera.uid, it) }
        // Keep-alive writes 1 into the platform camera's dev_low_power_keepalive param.
        assertEquals("1", Platform.camera("SC0301")!!.params["dev_low_power_keepalive"].toString())

        val today = LocalDate.now()
        // BASIC_ISO_DATE gives yyyyMMdd, so take(6) is the year and month; every day from 1 to
        // today must be reported as having video.
        val day = today.format(DateTimeFormatter.BASIC_ISO_DATE)
        val days = call<IIntArrayListCallback> { dcm.checkTheVideoByMonth(camera.ddnsHost, camera.uid, day.take(6), it) }
        assertEquals((1..today.dayOfMonth).toList(), days)
        val yesterday = today.minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE)
        // Searches all of yesterday, from 000000 to 235959; the first record is played and seeked
        // to 120 s, and the current timestamp must read 120 within 2.
        val records = call<IVodRecordListCallback> { dcm.vodSearch("${yesterday}000000", "${yesterday}235959", it) } as List<*>
        call<IResultCallback> { dcm.vodStartPlayRecord((records[0] as Record).path, view(), view(), view(), it) }
        call<IResultCallback> { dcm.vodSeekPlayRecord(120, it) }
        assertEquals(120.0, dcm.vodGetCurrentTimestamp().toDouble(), 2.0)
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").path
        // Ranges 100 to 109 and 100 to 701 are refused with -4 and -5; 100 to 110 writes the clip,
        // expected at 10 × 64 × 1024 = 655360 bytes.
        assertEquals(-4, refused<IVodDownloadCallback> { dcm.vodStartDownload(100, 109, 0, clip, it) })
        assertEquals(-5, refused<IVodDownloadCallback> { dcm.vodStartDownload(100, 701, 0, clip, it) })
        assertEquals(clip, call<IVodDownloadCallback> { dcm.vodStartDownload(100, 110, 0, clip, it) })
        assertEquals(10 * 64 * 1024L, File(clip).length())

        // The high power threshold set to 85 reads back as 85.
        call<IResultCallback> { dcm.setHighPowerThreshold(camera.ddnsHost, camera.uid, 85, it) }
        assertEquals(85, (call<IBatteryAndPowerThresholdCallback> { dcm.getBatteryAndPowerThresholdStatus(camera.uid, it) } as BatteryAndPowerThresholdStatusModel).highPowerThreshold)
        // The pir param holds its JSON as a string; enabling through the manager must set
        // pir_enable to 1 and keep pir_sensitivity at 2.
        Platform.camera(camera.uid)!!.params["pir"] = JsonPrimitive("""{"pir_enable":0,"pir_sensitivity":2,"pir_deployed_scheme":[]}""")
        call<IResultCallback> { dcm.switchCameraPirEnable(camera.ddnsHost, camera.uid, true, it) }
        val pir = (call<IPirStatusCallback> { dcm.getPirStatus(camera.uid, it) } as PirStatusModel).pirData
        assertEquals(1 to 2, pir.pir_enable to pir.pir_sensitivity)
        // Cruise mode 1 reads back with both isCruiseOpen and isCruisePattern at 1.
        call<IResultCallback> { dcm.setCameraCruiseMode(camera.ddnsHost, camera.uid, 1, it) }
        val cruise = call<IBatteryAndCruiseStatusCallback> { dcm.getBatteryAndCruiseStatus(camera.uid, it) } as BatteryAndCruiseStatusModel
        assertEquals(1 to 1, cruise.isCruiseOpen to cruise.isCruisePattern)
        call<IResultCallback> { dcm.setTheCallList(camera.uid, arrayListOf(CallSettingReq()), it) }
        assertNotNull(call<IDeviceCallSettingCallback> { dcm.getTheCallList(camera.uid, "1", it) })
        call<IResultCallback> { dcm.getCameraVolume(camera.ddnsHost, camera.uid, it) }
        // Once the platform camera's status is 2, the volume call that just succeeded is refused
        // with 10141399.
        Platform.camera(camera.uid)!!.status = 2
        assertEquals(10141399, refused<IResultCallback> { dcm.getCameraVolume(camera.ddnsHost, camera.uid, it) })
    }

    @Test
    fun cloudStorage() {
        val cloud = sdk.cloudManager
        val camera = cameras("SC0401").single()
        val uid = camera.uid
        assertNotNull(call<PackageListCallback> { cloud.getPackageList(it) })
        // isTrial reads 0 until orderTrialPackage and 1 after; a second trial order is refused
        // with 500.
        val tried = { (call<IDeviceCheckTrialCallback> { cloud.checkTrialPackage(uid, it) } as DeviceCheckTrialModel).isTrial }
        assertEquals(0, tried())
        call<IResultCallback> { cloud.orderTrialPackage(uid, it) }
        assertEquals(1, tried())
        assertEquals(500, refused<IResultCallback> { cloud.orderTrialPackage(uid, it) })
        // The order made with 2 and 3 is priced at 135.0, and its id is read from the JSON in
        // orderParamsJson.
        val order = call<CreateCloudOrderCallback> { cloud.createCloudOrder(uid, 2, 3, it) } as OrderInfo
        val orderId = JSONObject(order.orderParamsJson).getString("orderId")
        assertEquals(135.0, order.price, 0.0)
        val packages = { (call<CurrentCloudCallback> { cloud.getCurrentCloud(uid, it) } as CurrentCloudPackageInfo).packageList.map { it.packageName } }
        // Before payment the pay result is 0 and only the trial package is current; after
        // PlatformExtra.pay it is 1 and the paid package follows the trial one.
        assertEquals(0 to listOf("7天循环云存储"), call<IIntCallback> { cloud.getPayResult(orderId, it) } to packages())
        assertNotNull(call<ICloudOrderListCallback> { cloud.getCloudOrderList(uid, 1, 10, it) })
        PlatformExtra.pay(orderId)
        assertEquals(1 to listOf("7天循环云存储", "30天循环云存储"), call<IIntCallback> { cloud.getPayResult(orderId, it) } to packages())
        val day = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE)
        // Yesterday's cloud record holds 144 files with the right app id and key, while a
        // different secret key is refused with 10001.
        val clips = call<ICloudVideoListCallback> { cloud.getCloudRecord(camera.cloudHost, uid, day, 0, "YOUR_APP_ID", "YOUR_APP_SECRET_KEY", it) } as ServerRecordModel
        assertEquals(144, clips.recordFile.size)
        assertEquals(10001, refused<ICloudVideoListCallback> { cloud.getCloudRecord(camera.cloudHost, uid, day, 0, "YOUR_APP_ID", "other", it) })
    }

    @Test
    fun alarmMessages() {
        val alarms = sdk.alarmMessageManager
        val camera = cameras("SA0501").single()
        val (host, uid) = camera.alarmHost to camera.uid
        val now = System.currentTimeMillis()
        // Two alarms from 3 s and 2 s ago; the list returns them newest first, both unread.
        val ids = listOf(PlatformExtra.alarm(uid, "1", now - 3000), PlatformExtra.alarm(uid, "2", now - 2000))
        // end lies a minute ahead, so an alarm placed just after now still falls inside the query.
        val end = (now + 60_000).toString()
        @Suppress("UNCHECKED_CAST")
        val list = { page: Int -> (call<ILocalMessageListCallback> { alarms.getAlarmMsg(host, uid, "0", end, "all", 20, page, it) } as List<MessageModel>).map { it.remoteId to it.flagRead } }
        assertEquals(ids.reversed().map { it to 0 }, list(0))
        // An alarm 1 ms after the current time goes on top of the list.
        val later = PlatformExtra.alarm(uid, "1", System.currentTimeMillis() + 1)
        assertEquals(listOf(later to 0, ids[1] to 0, ids[0] to 0), list(0))
        // Marking one id read and deleting the other leaves the newer alarm unread and ids[0]
        // read.
        call<IResultCallback> { alarms.updateMsgReadFlagById(host, listOf(ids[0]), it) }
        call<IResultCallback> { alarms.deleteMsgById(host, listOf(ids[1]), it) }
        assertEquals(listOf(later to 0, ids[0] to 1), list(0))
        // By uid, every message of the camera is marked read and then all are deleted; deleting an
        // id already gone is refused with 500.
        call<IResultCallback> { alarms.updateMsgReadFlagByUId(host, listOf(uid), it) }
        assertEquals(listOf(later to 1, ids[0] to 1), list(0))
        call<IResultCallback> { alarms.deleteMsgByUId(host, listOf(uid), it) }
        assertEquals(emptyList<Any>(), list(0))
        assertEquals(500, refused<IResultCallback> { alarms.deleteMsgById(host, listOf(ids[1]), it) })

        // Two notices are created and the first one's id kept; the system list shows both, that id
        // can be updated, and id -1 is refused with 500.
        val notice = PlatformExtra.notice().also { PlatformExtra.notice() }
        assertEquals(2, (call<ISystemMessageListCallback> { alarms.getSystemMessage(1, 10, it) } as List<*>).size)
        call<IResultCallback> { alarms.updateSystemMsgById(notice, it) }
        assertEquals(500, refused<IResultCallback> { alarms.updateSystemMsgById(-1, it) })
    }

    @Suppress("UNCHECKED_CAST")
    private val BaseRes<*>.map get() = data as Map<String, Any?>

    @Test
    fun vehicles() {
        val car = sdk.carManager
        val uid = cameras("SV0601").single().uid
        // The camera uid comes back from getVehicleInfo and, after binding, from getInfo.
        assertEquals(uid, (call<Axc_GetVehicleInfo> { car.getVehicleInfo(uid, it) } as BaseRes<*>).map["uid"])
        call<Axc_Vehiclebind> { car.getvehiclebind(Vehicleq(), it) }
        assertEquals(uid, (call<Axc_getInfo> { car.getInfo(Obtainq(), it) } as BaseRes<*>).map["uid"])
        // The share QR code carries a bindCode; a second account redeems it with getshare and then
        // sees the vehicle in its bind list.
        val code = (call<Axc_QRcode> { car.getShareQrCode(QRcodeq(), it) } as BaseRes<*>).map["bindCode"] as String
        signIn("13700000602")
        call<Axc_getshare> { car.getshare(Sharq(code), it) }
        val bound = { ((call<Axc_getBindList> { car.getBindList(Cargetaq(), it) } as BaseRes<*>).data as DeviceListModel).records.map { it.uid } }
        assertEquals(listOf(uid), bound())
        // The color basic data and the brand list each hold three entries.
        assertEquals(3, ((call<Axc_BasicDatasByTypes> { car.getBasicDatasByTypes(arrayOf("color"), "0", it) } as BaseRes<*>).map["color"] as List<*>).size)
        assertEquals(3, ((call<Axc_CarBrand> { car.getAllVehicleBrand("c1", it) } as BaseRes<*>).data as List<*>).size)
        // Two alarms give a record total of 2, and getdelRecords brings it to 0.
        repeat(2) { PlatformExtra.alarm(uid, "1", System.currentTimeMillis() - it) }
        val records = { ((call<Axc_getRecord> { car.getRecord(Platform.start(), 1, uid, null, null, 1, 10, it) } as BaseRes<*>).map["total"] as Number).toInt() }
        assertEquals(2, records())
        call<Axc_getshare> { car.getdelRecords(Platform.start(), GetdelRecordsq(), it) }
        assertEquals(0, records())
        // After unbind the bind list is empty and the same share code is refused with 500.
        call<Axc_Unbind> { car.unbind(Unbindq(), it) }
        assertEquals(emptyList<String>(), bound())
        assertEquals(500, refused<Axc_getshare> { car.getshare(Sharq(code), it) })
    }

    @Test
    fun ads() {
        val ad = sdk.adManager
        signIn("13700000701")
        // Splash ads read true until delayAdvert(1), which itself answers false, after which the
        // status reads false.
        assertEquals(true, call<IBooleanCallback> { ad.getAdStatus("splash", it) })
        assertEquals(false, call<IBooleanCallback> { ad.delayAdvert(1, it) })
        assertEquals(false, call<IBooleanCallback> { ad.getAdStatus("splash", it) })
        assertEquals(3, (call<IBannerListCallback> { ad.getBannerADList(it) } as List<*>).size)
        // One incentive report gives one record and a sum of 30; a second report for the same ids
        // is refused with 500, as is the status of an unknown position.
        call<IResultCallback> { ad.reportIncentiveAd(ReportIncentiveAdReq("SI0701", "AD0701", "1765000000", "30"), it) }
        val received = call<IIncentiveAdReceiveCallback> { ad.getIncentiveAdReceiveList("SI0701", it) } as IncentiveAdReceive
        assertEquals(1 to 30L, received.records.size to received.sumTime)
        assertEquals(500, refused<IResultCallback> { ad.reportIncentiveAd(ReportIncentiveAdReq("SI0701", "AD0701", "1765000001", "30"), it) })
        assertEquals(500, refused<IBooleanCallback> { ad.getAdStatus("nowhere", it) })
    }

    @Test
    fun appVersion() {
        // Android answers for version codes -1 and 3, while ios is refused with 500.
        assertNotNull(call<IUpdateCallback> { sdk.upgradeManager.getLastedAppVersion("android", -1, it) })
        assertNotNull(call<IUpdateCallback> { sdk.upgradeManager.getLastedAppVersion("android", 3, it) })
        assertEquals(500, refused<IUpdateCallback> { sdk.upgradeManager.getLastedAppVersion("ios", -1, it) })
    }
}
