/*
 * Covers the Mine tab inside MainActivity, plus the settings, alternative settings and customer
 * service screens. Activities are built through open() or mineTab(), which add their controllers
 * to a list that tearDown takes down newest first. tearDown also restores the default time zone
 * captured when the test instance was made. Navigation is checked by draining the application's
 * started-activity queue before and after a tap, so opens() can demand exactly one new intent.
 * Tests set stored state directly: MMKV keys, the teenage password and PlayerViewModel's play
 * mode.
 */
package com.obsadex.play.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.hncj.hplay.R
import com.jallenia.base.config.AppInfo
import com.jallenia.base.util.MMKVUtil
import com.obsadex.play.launchApp
import com.obsadex.play.pinHour
import com.obsadex.play.startServer
import com.obsadex.play.teenage.TeenageActivity
import com.obsadex.play.teenage.TeenageModeHelper
import com.obsadex.play.ui.main.MainActivity
import com.obsadex.play.ui.mine.activity.AboutActivity
import com.obsadex.play.ui.mine.activity.ContactServiceActivity
import com.obsadex.play.ui.mine.activity.FeedbackActivity
import com.obsadex.play.ui.mine.activity.SetActivity
import com.obsadex.play.ui.mine.activity.WQSettingActivity
import com.obsadex.play.ui.mine.fragment.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import snow.player.PlayMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.AccessChecker
import unnamed.AppConfig
import unnamed.UserInfoManager
import unnamed.UserPreferences
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.TimeZone

/** The Mine tab, the settings screens and the customer service QR. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Captured when JUnit creates the instance for each test, so tearDown puts back the zone in
     * effect when the test began.
     */
    private val zone = TimeZone.getDefault()
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Newest controller first, the reverse of creation order.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        TimeZone.setDefault(zone)
    }

    /**
     * Runs main-looper tasks due within ms; delayed posts such as the cache-cleared toast need
     * enough time given here.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls).setup().also { controllers += it }.get()

    /**
     * Pops nextStartedActivity until it returns null, so the list holds every intent since the
     * last drain and leaves the queue empty.
     */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    /** Taps [id] under [root] and returns the one activity it opened. */
    private fun opens(root: View, id: Int): Intent {
        // Drains older intents so single() sees only this tap's intent; it fails on zero or
        // several.
        started()
        root.findViewById<View>(id).performClick()
        idle()
        return started().single()
    }

    private fun Intent.target() = component!!.className

    /** The Mine tab inside the main screen, reached by tapping its tab. */
    private fun mineTab(): Pair<MainActivity, View> {
        startServer()
        val main = launchApp().also { controllers += it }.get() as MainActivity
        // Tab index 1 is Mine; the idle() below runs the switch so the MineFragment is attached.
        main.mDataBinding.tabLayout.getChildAt(1).performClick()
        idle()
        // first{} throws if no MineFragment is attached.
        return main to main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
    }

    @Test
    fun mineTabEntriesOpenTheirPages() {
        val (main, mine) = mineTab()
        assertEquals(FeedbackActivity::class.java.name, opens(mine, R.id.rl_feedback).target())
        // Service and policy rows open a page with a URL in KEY_URL; only the path part is
        // checked.
        assertTrue(opens(mine, R.id.rl_service).getStringExtra("KEY_URL")!!.contains("/service?"))
        assertTrue(opens(mine, R.id.rl_policy).getStringExtra("KEY_URL")!!.contains("/policy?"))
        assertEquals(AboutActivity::class.java.name, opens(mine, R.id.rl_about).target())
        assertEquals(TeenageActivity::class.java.name, opens(mine, R.id.rl_teenage).target())
        // Nothing enabled teenage mode here, so the label shows the off text.
        assertEquals("未开启", mine.findViewById<android.widget.TextView>(R.id.tv_teenage_status).text.toString())

        mine.findViewById<View>(R.id.rl_privacy_setting).performClick()
        // The privacy setting row shows a dialog instead of starting an activity.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_close).isShown)

        mine.findViewById<View>(R.id.rl_clear_cache).performClick()
        // The cleared toast shows two seconds after the tap: it is absent at 1900 ms and present
        // after 200 ms more.
        idle(1900)
        assertFalse("清除成功" == ShadowToast.getTextOfLatestToast())
        idle(200)
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    @Test
    fun teenageLabelFollowsTheMode() {
        // The hour is pinned and a password saved before enable(), and only then is the tab
        // opened.
        pinHour(12)
        TeenageModeHelper.savePassword("1234")
        TeenageModeHelper.enable()
        val (_, mine) = mineTab()
        val label = mine.findViewById<android.widget.TextView>(R.id.tv_teenage_status)
        assertEquals("已开启", label.text.toString())
        TeenageModeHelper.disable()
        // Read without running the looper, so the label must change during disable() itself.
        assertEquals("未开启", label.text.toString())
    }

    @Test
    fun withdrawingPrivacyConsentQuitsTheApp() {
        MMKVUtil.save("has_show_agreement", true)
        val (main, mine) = mineTab()
        mine.findViewById<View>(R.id.rl_privacy_setting).performClick()
        // Withdraw, then confirm in the second dialog that replaces the first as latest; that
        // clears consent and finishes the main activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_withdraw).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(AccessChecker.isPrivacyAgreed())
        assertTrue(main.isFinishing)
    }

    @Test
    fun settingsToggleAndLogout() {
        // A stored token makes the logout row visible, while the next test, without one, sees it
        // INVISIBLE.
        MMKVUtil.save(UserInfoManager.KEY_TOKEN, "token")
        val set = open(SetActivity::class.java)
        val binding = set.mDataBinding
        assertFalse(binding.swSetting.isChecked)
        // Tapping the row, not the switch, flips both the switch and the stored preference on each
        // tap.
        binding.rlSetting.performClick()
        assertTrue(binding.swSetting.isChecked && UserPreferences.isSettingEnabled())
        binding.rlSetting.performClick()
        assertFalse(binding.swSetting.isChecked || UserPreferences.isSettingEnabled())
        assertEquals(View.VISIBLE, binding.tvLogout.visibility)
        binding.tvLogout.performClick()
        assertFalse(UserInfoManager.isLogin())
        assertTrue(set.isFinishing)
    }

    @Test
    fun settingsHideAccountRowsWhenLoggedOutAndSwitchLoopAndTimer() {
        // Play mode is set through a fresh PlayerViewModel before the screen opens; SHUFFLE shows
        // the loop switch checked.
        PlayerViewModel().setPlayMode(PlayMode.SHUFFLE)
        val set = open(SetActivity::class.java)
        val binding = set.mDataBinding
        assertEquals(View.INVISIBLE, binding.tvLogout.visibility)
        assertEquals(View.INVISIBLE, binding.rlPerson.visibility)
        assertTrue(binding.swLoop.isChecked)
        // Each row tap steps the mode: SHUFFLE to PLAYLIST_LOOP, then to LOOP, where the switch
        // unchecks.
        binding.rlLoop.performClick()
        idle()
        assertEquals(PlayMode.PLAYLIST_LOOP, PlayerViewModel().playMode.value)
        binding.rlLoop.performClick()
        idle()
        assertEquals(PlayMode.LOOP, PlayerViewModel().playMode.value)
        assertFalse(binding.swLoop.isChecked)
        binding.rlTimer.performClick()
        idle()
        // The timer row adds a dialog fragment tagged SetTimerDialog.
        assertNotNull(set.supportFragmentManager.findFragmentByTag("SetTimerDialog"))
    }

    @Test
    fun alternativeSettingsShowVersionAndLinks() {
        val set = open(WQSettingActivity::class.java)
        val root = set.mDataBinding.root
        // Version text starts with v, the version name and a space; what follows is not checked.
        assertTrue(set.mDataBinding.tvVersionInfo.text.startsWith("v" + AppInfo.versionName + " "))
        assertEquals(FeedbackActivity::class.java.name, opens(root, R.id.ll_suggestion).target())
        // Protocol and privacy rows pass the exact AppConfig URLs.
        assertTrue(opens(root, R.id.ll_protocol).getStringExtra("KEY_URL") == AppConfig.userAgreementUrl())
        assertTrue(opens(root, R.id.ll_privacy).getStringExtra("KEY_URL") == AppConfig.privacyPolicyUrl())
        assertEquals(ContactServiceActivity::class.java.name, opens(root, R.id.ll_kf).target())
    }

    @Test
    fun customerServiceSavesTheQrAsJpegToTheGallery() {
        val page = open(ContactServiceActivity::class.java)
        val resolver = shadowOf(page.contentResolver)
        resolver.setNextDatabaseIdForInserts(0) // the insert answers .../media/1
        val saved = ByteArrayOutputStream()
        resolver.registerOutputStream(
            android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        page.mDataBinding.saveToMobile.performClick()
        // Exactly one MediaStore insert, typed image/jpeg.
        val insert = resolver.insertStatements.single()
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The first two bytes must be 0xFF 0xD8, the JPEG start-of-image marker, so the data
        // itself is JPEG and not only labelled so.
        assertEquals(0xFF, saved.toByteArray()[0].toInt() and 0xFF)
        assertEquals(0xD8, saved.toByteArray()[1].toInt() and 0xFF)
        assertEquals("已保存到手机相册", ShadowToast.getTextOfLatestToast())
    }
}
