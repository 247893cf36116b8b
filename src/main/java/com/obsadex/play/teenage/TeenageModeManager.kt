package com.obsadex.play.teenage

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.jallenia.base.util.MMKVUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 青少年模式：监护密码、开关状态，以及开启后的使用限制。
 *
 * The mode is on ("locked") from enable() to disable(). While it is on, the time the app spends in
 * front counts towards a daily limit of 40 minutes, and the hours from 22:00 to 06:00 are
 * forbidden; reaching either opens TeenageLockScreenActivity (type 0 for the limit, 1 for the
 * forbidden hours). The mode stays set up ("active") as long as a guardian password is stored, so
 * it can be turned on again with that password. Listeners are told on the main thread.
 */
class TeenageModeManager {

    /**
     * Listeners may add or remove themselves from inside a callback while forEach is running, and
     * no ConcurrentModificationException follows.
     */
    private val listeners = CopyOnWriteArrayList<TeenageModeListener>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The same Runnable instance is needed so removeCallbacks can cancel the pending check.
     */
    private val checkTask = Runnable { checkLimits() }

    private var app: Application? = null

    /** One of the app's activities is resumed. */
    private var inForeground = false

    /** When the use now being counted began, or 0 while none is counted. */
    private var countingSince = 0L

    /** The lock screen that is open or being opened: LOCK_DAILY_LIMIT, LOCK_FORBIDDEN or NO_LOCK. */
    private var lockType = NO_LOCK

    fun init(app: Application) {
        this.app = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                inForeground = true
                if (activity is TeenageLockScreenActivity) {
                    // A lock screen shown again (after a restart, say) is not opened a second time.
                    // Time on it is not use of the app.
                    if (lockType == NO_LOCK) {
                        // Any type except LOCK_DAILY_LIMIT counts as the forbidden lock. A missing
                        // extra reads as 0, which is LOCK_DAILY_LIMIT.
                        lockType = if (activity.intent.getIntExtra("type", 0) == LOCK_DAILY_LIMIT) LOCK_DAILY_LIMIT else LOCK_FORBIDDEN
                    }
                } else {
                    startCounting()
                }
                // This also runs when the lock screen resumes, so it can notice that the forbidden
                // hours have ended.
                checkLimits()
            }

            override fun onActivityPaused(activity: Activity) {
                inForeground = false
                // A pause always ends the count. The next resumed activity starts a new count, so
                // the switch between two screens loses nothing.
                stopCounting()
                handler.removeCallbacks(checkTask)
                // The lock is cleared only when the lock screen finishes. If it is merely covered
                // or sent to the background, returning does not open a second one.
                if (activity is TeenageLockScreenActivity && activity.isFinishing) lockType = NO_LOCK
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Turns the mode on (the password is already stored). */
    fun enable() {
        MMKVUtil.save(KEY_ENABLED, true)
        listeners.forEach { it.onModeChanged(true) }
        // Counting starts here because no resume will come while the app is already in front.
        if (inForeground) {
            startCounting()
            checkLimits()
        }
    }

    /** Turns the mode off; the password stays, so the mode can be turned on again with it. */
    fun disable() {
        stopCounting()
        handler.removeCallbacks(checkTask)
        MMKVUtil.save(KEY_ENABLED, false)
        listeners.forEach { it.onModeChanged(false) }
    }

    /**
     * The guardian has unlocked the lock screen with the password: the mode is turned off and its
     * counted use is cleared. The password stays, so the mode is turned on again only with it.
     */
    fun unlock() {
        // This is read before KEY_ENABLED is cleared, so onModeChanged(false) goes out only if the
        // mode was on. onCleared always goes out.
        val wasOn = isLocked()
        stopCounting()
        handler.removeCallbacks(checkTask)
        MMKVUtil.save(KEY_ENABLED, false)
        // The stored usage is dropped, so the next enable starts the day at zero.
        MMKVUtil.delete(KEY_USAGE_DAY)
        MMKVUtil.delete(KEY_USAGE_MILLIS)
        if (wasOn) listeners.forEach { it.onModeChanged(false) }
        listeners.forEach { it.onCleared() }
    }

    /** Stops the running count and checks, keeping the use counted so far (the home page is released). */
    fun reset() {
        // KEY_ENABLED is kept here, so the next resume starts counting and checking again.
        stopCounting()
        handler.removeCallbacks(checkTask)
    }

    /** The start-up prompt was shown; the day is kept. */
    fun onDialogShown() {
        MMKVUtil.save(KEY_DIALOG_DAY, today())
    }

    /** The mode is set up: a guardian password is stored. */
    fun isActive(): Boolean = hasPassword()

    /** The mode is on and its limits apply. */
    fun isLocked(): Boolean = MMKVUtil.get(KEY_ENABLED, false)

    fun addListener(listener: TeenageModeListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: TeenageModeListener) {
        listeners.remove(listener)
    }

    fun hasPassword(): Boolean = storedPassword().isNotEmpty()

    fun savePassword(password: String) {
        MMKVUtil.save(KEY_PASSWORD, password)
    }

    /**
     * With no stored password, every input fails, including an empty one.
     */
    fun verifyPassword(input: String): Boolean = hasPassword() && input == storedPassword()

    private fun storedPassword(): String = MMKVUtil.get(KEY_PASSWORD, "")

    /**
     * Opens the lock screen when a limit is reached, tells the listeners when the forbidden hours
     * of an open lock screen are over, and runs again every minute while the app is in front.
     */
    private fun checkLimits() {
        handler.removeCallbacks(checkTask)
        // The loop also ends here: nothing is rescheduled while in the background or with the mode
        // off.
        if (!inForeground || !isLocked()) return
        val forbidden = isForbiddenTime()
        // Only a forbidden-hours lock ends here. A daily-limit lock stays until its screen
        // finishes.
        if (lockType == LOCK_FORBIDDEN && !forbidden) {
            lockType = NO_LOCK
            listeners.forEach { it.onForbiddenPeriodEnded() }
        } else if (lockType == NO_LOCK) {
            when {
                // The forbidden hours are checked first, so at 23:00 with the limit used up, type
                // 1 opens.
                forbidden -> openLockScreen(LOCK_FORBIDDEN)
                usedToday() >= DAILY_LIMIT_MILLIS -> openLockScreen(LOCK_DAILY_LIMIT)
            }
        }
        handler.postDelayed(checkTask, CHECK_INTERVAL_MILLIS)
    }

    private fun openLockScreen(type: Int) {
        val context = app ?: return
        // lockType is set before launching, so the lock screen's own resume and later checks do
        // not open another one.
        lockType = type
        TeenageLockScreenActivity.launch(context, type)
    }

    private fun startCounting() {
        // A count already running is not restarted, so a second resume keeps its start time.
        if (countingSince == 0L && isLocked()) countingSince = System.currentTimeMillis()
    }

    /** Adds the use counted since startCounting to today's total. */
    private fun stopCounting() {
        if (countingSince == 0L) return
        // This is read before countingSince is cleared, so the running time is included.
        val used = usedToday()
        countingSince = 0L
        // The total is saved under today's date. A count started at 23:50 and stopped at 00:10
        // stores 20 minutes for the new day, because an earlier day's total reads as 0.
        MMKVUtil.save(KEY_USAGE_DAY, today())
        MMKVUtil.save(KEY_USAGE_MILLIS, used)
    }

    /** Today's use in milliseconds, the running count included. */
    private fun usedToday(): Long {
        // A total stored under another day counts as 0, so the limit starts over each calendar
        // day.
        val stored = if (MMKVUtil.get(KEY_USAGE_DAY, "") == today()) MMKVUtil.get(KEY_USAGE_MILLIS, 0L) else 0L
        val running = if (countingSince == 0L) 0L else System.currentTimeMillis() - countingSince
        return stored + running
    }

    private fun isForbiddenTime(): Boolean {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // The range wraps past midnight: hours 22, 23 and 0 to 5 are forbidden, while 6 and 21 are
        // not.
        return hour >= FORBIDDEN_FROM_HOUR || hour < FORBIDDEN_UNTIL_HOUR
    }

    /**
     * Locale.US keeps the digits ASCII, so the stored day compares equal under any device locale.
     */
    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    companion object {
        private const val KEY_PASSWORD = "teenage_password"
        private const val KEY_ENABLED = "teenage_enabled"
        private const val KEY_USAGE_DAY = "teenage_usage_day"
        private const val KEY_USAGE_MILLIS = "teenage_usage_millis"
        private const val KEY_DIALOG_DAY = "teenage_dialog_day"

        // 40 × 60 × 1000 = 2,400,000 ms.
        private const val DAILY_LIMIT_MILLIS = 40 * 60 * 1000L
        private const val FORBIDDEN_FROM_HOUR = 22
        private const val FORBIDDEN_UNTIL_HOUR = 6
        // A reached limit is noticed at most about one interval late.
        private const val CHECK_INTERVAL_MILLIS = 60 * 1000L

        // -1 differs from both intent types, 0 and 1.
        private const val NO_LOCK = -1
        private const val LOCK_DAILY_LIMIT = 0
        private const val LOCK_FORBIDDEN = 1
    }
}
