/*
 * Drives MainActivity against the stub server started in setUp and covers tab switching, the
 * two-press back exit, the start-up dialog chain (member benefits, then privacy, then teenage
 * mode) and VIP refreshes. Each test launches through start(), which keeps the ActivityController
 * so tearDown can pause, stop and destroy it. start() also runs the main looper once so the first
 * dialog exists on return. Main-looper time moves with idle(ms), while realWait lets wall-clock
 * time pass for the VIP query answer.
 */
package com.obsadex.play.ui.main

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.hncj.hplay.R
import com.jallenia.base.util.MMKVUtil
import com.obsadex.play.event.PageSelectEvent
import com.obsadex.play.event.WeChatAuthEvent
import com.obsadex.play.idleUntil
import com.obsadex.play.launchApp
import com.obsadex.play.repository.ServerConfig
import com.obsadex.play.startServer
import com.obsadex.play.startedActivity
import com.obsadex.play.teenage.TeenageModeHelper
import com.obsadex.play.teenage.TeenagePasswordActivity
import com.obsadex.play.ui.mine.fragment.MineFragment
import com.obsadex.play.visibleTexts
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.AccessChecker
import unnamed.UserInfoManager
import java.time.Duration

/** Start, tabs and back; the start-up task chain on Home; VIP refresh. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Page indexes from PageSelectEvent in arrival order; only the last one is asserted.
     */
    private val pages = mutableListOf<Int>()
    /**
     * Set by start() so tearDown can take the activity down; a test that never launches leaves it
     * null, and the ?. chain then does nothing.
     */
    private var controller: ActivityController<*>? = null

    /**
     * Receives events only after a test registers this instance on EventBus.
     */
    @Subscribe
    fun onPage(event: PageSelectEvent) {
        pages += event.page
    }

    @Before
    fun setUp() {
        startServer()
        // Reset after starting so values a test sets, such as setVip(true), do not carry into the
        // next test.
        StubServer.reset()
    }

    @After
    fun tearDown() {
        // Unregistered before the activity is destroyed, so events posted during teardown do not
        // reach onPage.
        EventBus.getDefault().unregister(this)
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Advances the main looper clock by ms and runs every task due by then; the default 0 runs
     * only tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The get() result is cast to MainActivity, so the cast fails if launchApp opens another
     * activity type. The idle() runs the posted start-up steps so the benefits dialog is attached
     * on return.
     */
    private fun start(): MainActivity {
        controller = launchApp()
        idle()
        return controller!!.get() as MainActivity
    }

    /**
     * Looks up the member benefits dialog by its fragment tag; null means it was dismissed or
     * never shown.
     */
    private fun dialogFragment(a: MainActivity) = a.supportFragmentManager.findFragmentByTag("memberBenefits") as DialogFragment?

    private fun realWait(ms: Long) {
        // Uses System.currentTimeMillis rather than the looper clock because the server answer
        // does not arrive on the looper's virtual time. With ms = 1000, the predicate stays false
        // until a real second has passed.
        val end = System.currentTimeMillis() + ms
        idleUntil { System.currentTimeMillis() > end }
    }

    @Test
    fun tabTapSwitchesPagePostsEventAndBackTwiceExits() {
        val a = start()
        // Registered only after start(), so pages holds events from the tap below and none from
        // launch.
        EventBus.getDefault().register(this)
        val tabs = a.mDataBinding.tabLayout
        // Two tabs, Home then Mine; index 1 used below is the Mine tab.
        assertEquals(listOf("首页", "我的"), visibleTexts(tabs))
        tabs.getChildAt(1).performClick()
        idle()
        assertEquals(1, a.mDataBinding.viewPager.currentItem)
        assertEquals(1, pages.last())
        // Selection is checked on both the icon and the label child of a tab.
        assertTrue(tabs.getChildAt(1).findViewById<View>(R.id.iv_tab).isSelected)
        assertFalse(tabs.getChildAt(0).findViewById<View>(R.id.tv_des).isSelected)
        assertTrue(a.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed })

        // The first press only warns, and no looper time passes before the second press, which
        // falls inside the window and finishes.
        a.onBackPressed()
        assertFalse(a.isFinishing)
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun backPressesMoreThanTwoSecondsApartOnlyWarn() {
        val a = start()
        a.onBackPressed()
        // 2100 ms moves past the two-second window, so the second press only warns again; the
        // third, with no time between, finishes.
        idle(2100)
        a.onBackPressed()
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun firstRunChainAsksBenefitsThenPrivacyThenTeenageMode() {
        val a = start()
        dialogFragment(a)!!.requireView().findViewById<View>(R.id.tvDisagree).performClick()
        idle()
        // The default true makes this fail if the key was never written, so it proves false was
        // stored.
        assertFalse(MMKVUtil.get("is_receive_member_benefit", true))
        assertEquals(null, dialogFragment(a))

        // Declining benefits brings up the privacy dialog as the latest dialog.
        val privacy = ShadowDialog.getLatestDialog()
        assertTrue(privacy.isShowing)
        privacy.findViewById<View>(R.id.tv_agree).performClick()
        idle()
        assertTrue(AccessChecker.isPrivacyAgreed())

        val teenage = ShadowDialog.getLatestDialog()
        // Confirming the teenage prompt starts TeenagePasswordActivity with type 0 and dismisses
        // the prompt.
        teenage.findViewById<View>(R.id.must_confirm_any).performClick()
        val next = startedActivity(a)!!
        assertEquals(TeenagePasswordActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("type", -1))
        assertFalse(teenage.isShowing)
    }

    @Test
    fun acceptingBenefitsRunsTheRewardAndGrantsThem() {
        val a = start()
        dialogFragment(a)!!.requireView().findViewById<View>(R.id.buAgree).performClick()
        idle()
        // Here the default false means the check passes only if true was written.
        assertTrue(MMKVUtil.get("is_receive_member_benefit", false))
        assertEquals("会员权益领取成功", ShadowToast.getTextOfLatestToast())
        assertEquals(null, dialogFragment(a))
    }

    @Test
    fun returningUserWithGuardianPasswordGetsNoPrivacyOrTeenagePrompt() {
        // A shown agreement and a saved guardian password stand for a returning user. After
        // benefits are declined, nothing should be showing.
        MMKVUtil.save("has_show_agreement", true)
        TeenageModeHelper.savePassword("1234")
        val a = start()
        dialogFragment(a)!!.requireView().findViewById<View>(R.id.tvDisagree).performClick()
        idle()
        // getLatestDialog may be null or a dismissed dialog; == true treats both as nothing
        // showing.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun refusingPrivacyTwiceQuitsTheApp() {
        val a = start()
        dialogFragment(a)!!.requireView().findViewById<View>(R.id.tvDisagree).performClick()
        idle()
        // The first refusal does not quit but brings a stricter dialog; its exit button finishes
        // without recording consent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_refuse).performClick()
        idle()
        val strict = ShadowDialog.getLatestDialog()
        assertTrue(strict.isShowing)
        strict.findViewById<View>(R.id.tv_exit).performClick()
        assertTrue(a.isFinishing)
        assertFalse(AccessChecker.isPrivacyAgreed())
    }

    @Test
    fun vipIsRefreshedAtStartWhenLoggedIn() {
        StubServer.setVip(true)
        // A stored token lets the start-up query run; no VIP flag is saved, so isVip() turning
        // true comes from the server's setVip(true) answer.
        MMKVUtil.save(UserInfoManager.KEY_TOKEN, "token")
        start()
        idleUntil { UserInfoManager.isVip() }
    }

    @Test
    fun onlyAWeChatPaymentRefreshesVipAfterFiveSeconds() {
        // VIP is stored true while the reset server answers not-VIP, so the start-up refresh must
        // flip it false before the payment steps.
        MMKVUtil.save(UserInfoManager.KEY_VIP, true)
        MMKVUtil.save(UserInfoManager.KEY_TOKEN, "token")
        start()
        idleUntil { !UserInfoManager.isVip() } // the server says: no longer a member
        StubServer.setVip(true)
        // Argument 1 must not refresh VIP even after 6 s of looper time and a real second; only
        // the event with 3 does.
        EventBus.getDefault().post(WeChatAuthEvent(1))
        idle(6000)
        realWait(1000)
        assertFalse(UserInfoManager.isVip())
        EventBus.getDefault().post(WeChatAuthEvent(3))
        // After 4 s of looper time the refresh still has not run. The extra 1000 ms below
        // completes five seconds, after which the server's VIP true arrives.
        idle(4000)
        realWait(1000)
        assertFalse(UserInfoManager.isVip())
        idle(1000)
        idleUntil { UserInfoManager.isVip() }
    }

    @Test
    fun failedVipQueryKeepsTheStoredMembership() {
        // The old URL is saved and the base URL is pointed at port 1 on loopback, where connecting
        // fails. finally restores the old URL even when an assertion throws.
        val url = System.getProperty(ServerConfig.BASE_URL_PROPERTY)
        System.setProperty(ServerConfig.BASE_URL_PROPERTY, "http://127.0.0.1:1/")
        try {
            MMKVUtil.save(UserInfoManager.KEY_VIP, true)
            MMKVUtil.save(UserInfoManager.KEY_TOKEN, "token")
            start()
            // 1.5 s of real time lets the failed query finish; the stored VIP true must survive
            // it.
            realWait(1500)
            assertTrue(UserInfoManager.isVip())
        } finally {
            System.setProperty(ServerConfig.BASE_URL_PROPERTY, url)
        }
    }
}
