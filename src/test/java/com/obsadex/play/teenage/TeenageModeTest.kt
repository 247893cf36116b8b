/*
 * Drives the teenage-mode settings, password and lock screens under Robolectric and checks the
 * results through TeenageModeHelper, toasts and started intents. Most tests first call pinHour so
 * that checks against the hour of day give a fixed result. open keeps each activity's controller
 * so that tearDown can pause, stop and destroy them newest first and restore the time zone.
 * started drains the application's queue of started activities, so calling it and ignoring the
 * result clears intents from earlier steps. The type extra selects the mode of a page: 0 or 1 on
 * the password page, and 0 (daily limit) or 1 (forbidden hours) on the lock screen.
 */
package com.obsadex.play.teenage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.jallenia.base.util.MMKVUtil
import com.obsadex.play.pinHour
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Teenage settings page, guardian password, lock screen. */
@RunWith(RobolectricTestRunner::class)
class TeenageModeTest {
    /**
     * Saved so that tearDown can put back a default zone changed during a test.
     */
    private val zone = TimeZone.getDefault()
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Reversed so the activity opened last is torn down first.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        TimeZone.setDefault(zone)
    }

    /**
     * setup() takes the activity through create, start and resume before the test touches its
     * views.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    /** The activities started since the last call. */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    /**
     * Builds the password page with the given type in the intent extras.
     */
    private fun passwordPage(type: Int) = open(TeenagePasswordActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), TeenagePasswordActivity::class.java).putExtra("type", type))

    @Test
    fun settingPageSetsPasswordTwiceAndTurnsModeOn() {
        pinHour(12)
        val settings = open(TeenageActivity::class.java)
        assertEquals("青少年模式未开启", settings.mDataBinding.mustStatusTv.text.toString())
        // Drains the intents from opening the settings page, so single() below sees only the one
        // the click starts.
        started()
        settings.mDataBinding.mustTeenageAny.performClick()
        val intent = started().single()
        assertEquals(0, intent.getIntExtra("type", -1))

        val page = open(TeenagePasswordActivity::class.java, intent)
        // Entering four digits the first time keeps the password pending and asks for it again.
        page.mDataBinding.mustInputEt.setText("1234")
        assertEquals("请再次输入密码", page.mDataBinding.hintTv.text.toString())
        // A matching second entry stores the password, locks the mode and closes both pages.
        page.mDataBinding.mustInputEt.setText("1234")
        assertTrue(TeenageModeHelper.isLocked())
        assertTrue(TeenageModeHelper.verifyPassword("1234"))
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
        assertTrue(settings.isFinishing) // the settings page closes when the mode changes
        // At noon, turning the mode on does not open the lock screen.
        assertTrue(started().none { it.component!!.className == TeenageLockScreenActivity::class.java.name })
    }

    @Test
    fun mismatchedConfirmationIsRefusedAndStartsOver() {
        pinHour(12)
        val page = passwordPage(0)
        page.mDataBinding.mustInputEt.setText("1234")
        // A different second entry is refused; nothing is stored, and the page clears its input
        // and goes back to the first prompt.
        page.mDataBinding.mustInputEt.setText("4321")
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(TeenageModeHelper.hasPassword())
        assertFalse(TeenageModeHelper.isLocked())
        assertEquals("请设置4位密码", page.mDataBinding.hintTv.text.toString())
        assertEquals("", page.mDataBinding.mustInputEt.text.toString())
        page.mDataBinding.mustInputEt.setText("5678")
        page.mDataBinding.mustInputEt.setText("5678")
        assertTrue(TeenageModeHelper.verifyPassword("5678"))
        assertTrue(TeenageModeHelper.isLocked())
    }

    @Test
    fun wrongPasswordCannotTurnModeOffAndRightOneKeepsIt() {
        pinHour(12)
        // Puts the helper directly into the "password set, mode on" state without going through
        // the UI.
        TeenageModeHelper.savePassword("1234")
        TeenageModeHelper.enable()
        val settings = open(TeenageActivity::class.java)
        assertEquals("青少年模式开启中", settings.mDataBinding.mustStatusTv.text.toString())
        started()
        settings.mDataBinding.mustTeenageAny.performClick()
        val page = open(TeenagePasswordActivity::class.java, started().single())
        // A wrong password keeps the mode locked and leaves the page open for another try.
        page.mDataBinding.mustInputEt.setText("0000")
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast())
        assertTrue(TeenageModeHelper.isLocked())
        assertFalse(page.isFinishing)
        page.mDataBinding.mustInputEt.setText("1234")
        assertFalse(TeenageModeHelper.isLocked())
        assertTrue(page.isFinishing)

        // off with a stored password: the page turns it back on with that password (type 1)
        val again = open(TeenageActivity::class.java)
        again.mDataBinding.mustTeenageAny.performClick()
        // With the mode off and a password still stored, the settings page starts the password
        // page with type 1.
        assertEquals(1, started().last().getIntExtra("type", -1))
    }

    @Test
    fun dailyLimitLocksAndOnlyThePasswordUnlocks() {
        pinHour(12)
        TeenageModeHelper.savePassword("1234")
        // Marks today (yyyyMMdd in Locale.US) as the usage day with 40 × 60 × 1000 = 2,400,000 ms
        // used, so enabling the mode hits the daily limit at once.
        MMKVUtil.save("teenage_usage_day", SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()))
        MMKVUtil.save("teenage_usage_millis", 40 * 60 * 1000L)
        TeenageModeHelper.enable()
        open(TeenageActivity::class.java)
        // Opening the settings page starts the lock screen with type 0, the daily-limit case.
        val lock = started().single { it.component!!.className == TeenageLockScreenActivity::class.java.name }
        assertEquals(0, lock.getIntExtra("type", -1))

        val screen = open(TeenageLockScreenActivity::class.java, lock)
        assertTrue(screen.mDataBinding.mustTipsTv.text.contains("40分钟"))
        // Back does not close the lock screen; only the right password does.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        screen.mDataBinding.mustInputEt.setText("9999")
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        screen.mDataBinding.mustInputEt.setText("1234")
        assertTrue(screen.isFinishing)
        assertFalse(TeenageModeHelper.isLocked())
        // Unlocking turns the mode off but keeps the stored password.
        assertTrue(TeenageModeHelper.verifyPassword("1234")) // the guardian's password stays
    }

    @Test
    fun startUpPromptReportsItsCloseWhenBackedOutOrNotShown() {
        val home = open(TeenageActivity::class.java)
        var closed = 0
        // The callback counts closes: backing out of the dialog reports one once the main looper
        // runs.
        TeenageModeHelper.showTeenageDialog(home) { closed++ }
        ShadowDialog.getLatestDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)
        home.finish()
        // On a finished activity no dialog is shown, and the callback runs at once without idling
        // the looper, giving 2.
        TeenageModeHelper.showTeenageDialog(home) { closed++ }
        assertEquals(2, closed)
    }

    @Test
    fun forbiddenHoursLockOnlyWhileModeIsOnAndLiftAtTheirEnd() {
        // Hour 3 falls in the forbidden period, but with the mode off, opening the settings page
        // starts nothing.
        pinHour(3)
        TeenageModeHelper.savePassword("1234")
        open(TeenageActivity::class.java)
        assertTrue(started().isEmpty()) // mode off: no lock at night
        // enable() itself starts the lock screen, with type 1 for the forbidden hours.
        TeenageModeHelper.enable()
        val lock = started().single { it.component!!.className == TeenageLockScreenActivity::class.java.name }
        assertEquals(1, lock.getIntExtra("type", -1))

        val screen = open(TeenageLockScreenActivity::class.java, lock)
        assertTrue(screen.mDataBinding.mustTipsTv.text.contains("禁止使用时间段"))
        pinHour(12)
        // Moves the clock to noon and runs the looper's delayed work for 61 seconds, after which
        // the screen closes with a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(screen.isFinishing)
        assertEquals("已离开禁止使用时间段", ShadowToast.getTextOfLatestToast())
    }
}
