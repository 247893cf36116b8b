/*
 * Runs the repository's network calls against StubServer and checks both the values returned and
 * the state the server keeps. setUp starts the server and then resets StubServer, so SMS codes,
 * stored passwords and feedback begin empty in each test. Every call's Result goes through one of
 * two helpers: ok unwraps a Success and fails on anything else, and code reads the code of an
 * Error. accountFlow goes through tourist, mobile and WeChat registration, profile and password
 * changes, mobile binding and unregistering. contentCalls covers rings, sheets, rankings, upload
 * credentials, IP report, news and feedback, some through NetRepository and some through the
 * request helper.
 */
package com.obsadex.play.repository

import com.jallenia.base.net.Result
import com.jallenia.base.util.MMKVUtil
import com.obsadex.play.repository.net.ReportRepository
import com.obsadex.play.repository.net.doColorRingGetColorRingSheetList
import com.obsadex.play.repository.net.doCommonGetPutObjectSts
import com.obsadex.play.repository.net.doGetRankV2List
import com.obsadex.play.repository.net.doRingCollectRing
import com.obsadex.play.repository.net.doRingGetRingCategory
import com.obsadex.play.repository.net.doRingGetRingDownloadUrl
import com.obsadex.play.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import unnamed.DeviceUtil
import unnamed.NetRepository

/** The account and content calls of the repository layer, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    /**
     * One repository per test instance, because JUnit 4 builds a new instance for each test
     * method.
     */
    private val repo = NetRepository()

    @Before
    fun setUp() {
        startServer()
        StubServer.reset()
    }

    /**
     * The ?: throws for a failed cast and also for a Success whose data is null, so a null payload
     * counts as a failure.
     */
    private fun <T> ok(result: Result<T>): T = (result as? Result.Success<T>)?.data ?: throw AssertionError("$result")

    /**
     * A hard cast, so a Success passed here throws ClassCastException rather than an assertion
     * error.
     */
    private fun code(result: Result<*>) = (result as Result.Error).code

    @Test
    fun accountFlow() = runBlocking<Unit> {
        // Seeds an old device id so the next two checks can show that tourist registration
        // replaces it and writes the new id into the map it was given.
        MMKVUtil.save(DeviceUtil.KEY_DEVICE_ID, "old-device")
        val touristMap = HashMap<String, Any>()
        assertTrue(ok(repo.doRegisterTourist(touristMap)).tourist)
        assertNotEquals("old-device", touristMap["deviceId"]) // a tourist registers with a fresh device id
        assertEquals(DeviceUtil.getDeviceId(), touristMap["deviceId"])

        val mobile = "13800138000"
        ok(repo.sendVerifyCode(hashMapOf("mobile" to mobile)))
        // A wrong code is answered with 400, and only the code StubServer issued for that number
        // registers.
        assertEquals(400, code(repo.doRegisterByMobile(hashMapOf("mobile" to mobile, "code" to "x"))))
        val user = ok(repo.doRegisterByMobile(hashMapOf("mobile" to mobile, "code" to StubServer.smsCode(mobile))))
        assertEquals(mobile, user.mobile)
        assertTrue(ok(repo.doCenterCheckMobileStatus(hashMapOf("mobile" to mobile))).isRegister)
        ok(repo.doCenterUpdateInfo(hashMapOf("token" to user.token, "nickname" to "小明")))
        assertEquals("小明", ok(repo.doCenterCenterInfo(hashMapOf("token" to user.token))).nickname)
        ok(repo.doCenterUpdatePassword(hashMapOf("token" to user.token, "password" to "p1", "confirmPassword" to "p1")))
        // Reads the password StubServer stored for the user, so the check covers what reached the
        // server and not just a Success.
        assertEquals("p1", StubServer.password(user.userId))

        val wechatUser = ok(repo.doRegisterByWechat(hashMapOf("code" to "wx-1")))
        val other = "13900139000"
        ok(repo.sendMobileCode(hashMapOf("mobile" to other)))
        val sms = StubServer.smsCode(other)
        // The same SMS code is used twice, first to verify and then to bind, so it must not be
        // spent by the verify call.
        ok(repo.doCenterCheckMobileVerifyCode(hashMapOf("mobile" to other, "code" to sms)))
        ok(repo.bindingMobile(hashMapOf("token" to wechatUser.token, "mobile" to other, "code" to sms)))
        assertEquals(other, ok(repo.doCenterCenterInfo(hashMapOf("token" to wechatUser.token))).mobile)
        ok(repo.unregister(hashMapOf("token" to wechatUser.token)))
        // After unregistering, the old token is refused with 401.
        assertEquals(401, code(repo.doCenterCenterInfo(hashMapOf("token" to wechatUser.token))))
        assertEquals(false, ok(repo.vipInfo(HashMap())).isVip)
    }

    @Test
    fun contentCalls() = runBlocking<Unit> {
        assertTrue(ok(repo.doRingGetRingList(hashMapOf("categoryId" to "light", "page" to 1, "pageSize" to 20))).list.isNotEmpty())
        // Seven is the number of categories StubServer returns.
        assertEquals(7, ok(request { doRingGetRingCategory() }).list.size)
        assertTrue(ok(request { doRingGetRingDownloadUrl(hashMapOf("ringId" to "302")) }).url.endsWith("/media/302.wav"))
        // The collect call's data is untyped, so it is cast to a map to read the collected flag.
        assertEquals(true, (ok(request { doRingCollectRing(hashMapOf("ringId" to "302")) }) as Map<*, *>)["collected"])
        // A ring id StubServer does not know is answered with 404.
        assertEquals(404, code(request { doRingCollectRing(hashMapOf("ringId" to "999")) }))
        val sheets = ok(request { doColorRingGetColorRingSheetList(hashMapOf("page" to 1, "pageSize" to 20)) })
        // Checks the first sheet's own ring list, one level below the page of sheets.
        assertTrue(sheets.list[0].list.isNotEmpty())
        assertEquals(6, ok(repo.doGetRankList(HashMap())).list.size)
        assertTrue(ok(request { doGetRankV2List(hashMapOf("name" to "飙升榜")) }).list.isNotEmpty())
        assertTrue(ok(request { doCommonGetPutObjectSts(hashMapOf("fileName" to "a.jpg")) }).objectKey.endsWith("/a.jpg"))
        // The reported IP is the loopback address because the server runs on the local machine.
        assertEquals("127.0.0.1", ok(ReportRepository.doReportIpReport()).ip)
        assertEquals(9, ok(repo.getNews(hashMapOf("type" to "music"))).size)
        ok(repo.doFeedBack(hashMapOf("content" to "好")))
        // single() also checks that exactly one feedback was stored, which holds because setUp
        // reset the list.
        assertEquals("好", StubServer.feedbacks().single()["content"])
    }
}
