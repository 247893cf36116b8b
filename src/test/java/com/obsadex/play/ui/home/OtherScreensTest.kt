/*
 * Hosts the voice-type test fragment and the demo fragment with hostFragment and checks what their
 * buttons show. The first test grants the microphone up front, records for just over five seconds
 * and waits out the analysis. It then checks that the result percentages add up to 100 and that
 * restarting goes back to the start view. The second test answers the permission request by hand
 * and shows that stopping right away is refused with a toast.
 */
package com.obsadex.play.ui.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.hncj.hplay.R
import com.obsadex.play.hostFragment
import com.obsadex.play.ui.DemoFragment
import com.obsadex.play.visibleTexts
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Screens from other versions that are started directly: the voice-type test and the demo page. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun voiceTestRecordsAnalysesAndShowsAResult() {
        // Granting before the tap means the record button does not request the permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = hostFragment(SoundLineTestFragment::class.java)
        fun shown(id: Int) = activity.requireViewById<View>(id).isShown
        activity.requireViewById<View>(R.id.btn_start_sound_test).performClick()
        assertTrue(shown(R.id.ll_sound_record))
        activity.requireViewById<View>(R.id.btn_start_record).performClick()
        // A real sleep is needed because Robolectric's clock does not move
        // System.currentTimeMillis(), and a shorter recording is refused.
        Thread.sleep(5_100) // the screen times the recording with System.currentTimeMillis()
        activity.requireViewById<View>(R.id.btn_stop_record).performClick()
        assertTrue(shown(R.id.ll_sound_test_progress))
        // Advances the main looper ten seconds so the analysis progress can finish and show the
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(shown(R.id.ll_sound_test_result))
        val percents = Regex("(\\d+)%").findAll(activity.requireViewById<TextView>(R.id.tv_sound_line_result_title).text)
        // All percentages in the result title must add up to exactly 100.
        assertEquals(100, percents.sumOf { it.groupValues[1].toInt() })
        activity.requireViewById<View>(R.id.btn_restart_test).performClick()
        assertTrue(shown(R.id.ll_start_sound_test))
    }

    @Test
    fun voiceTestAsksForTheMicrophoneAndRefusesATooShortRecording() {
        val activity = hostFragment(SoundLineTestFragment::class.java)
        activity.requireViewById<View>(R.id.btn_start_sound_test).performClick()
        activity.requireViewById<View>(R.id.btn_start_record).performClick()
        // Without the grant, tapping record requests RECORD_AUDIO and nothing else.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric does not answer the request, so the grant is delivered to the activity by
        // hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val stop = activity.requireViewById<View>(R.id.btn_stop_record)
        assertTrue(stop.isShown)
        stop.performClick()
        // Stopping straight after starting is refused with a toast, and recording goes on with the
        // stop button still shown.
        assertEquals("录音时间过短，请继续录音", ShadowToast.getTextOfLatestToast())
        assertTrue(stop.isShown)
    }

    @Test
    fun demoPageShows() {
        val activity = hostFragment(DemoFragment::class.java)
        assertTrue(visibleTexts(activity.window.decorView).contains("示例页面"))
    }
}
