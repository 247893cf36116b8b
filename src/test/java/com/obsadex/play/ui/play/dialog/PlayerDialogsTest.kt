/*
 * Robolectric tests that drive the player's dialogs through their real views: set-as-ringtone from
 * the music page, the bottom ring-type picker, the sleep timer from settings and from its bottom
 * sheet, and the ring list. Each test starts from a reset player, opens a screen with shared
 * helpers such as openPlayer, play and song, and clicks through tap. It then checks toasts,
 * fragments looked up by tag, system default sounds or the playback state of PlayerService.player.
 * The ringtone tests must first set the WRITE_SETTINGS app-op and the has_show_agreement flag in
 * MMKV, because both decide whether SetRingDialog appears at all.
 */
package com.obsadex.play.ui.play.dialog

import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.media.RingtoneManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.hncj.hplay.R
import com.jallenia.base.util.MMKVUtil
import com.obsadex.play.*
import com.obsadex.play.ui.mine.activity.SetActivity
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.play.fragment.MusicFragment
import com.obsadex.play.ui.play.fragment
import com.obsadex.play.ui.play.openPlayer
import com.obsadex.play.ui.play.play
import com.obsadex.play.ui.play.row
import com.obsadex.play.ui.play.song
import com.obsadex.play.ui.play.passTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import snow.player.PlaybackState
import snow.player.PlayerService
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Builds the URI that MediaStoreProvider hands back for its nth insert, so tests can compare
 * system default sounds with mediaRow(1) or mediaRow(2).
 */
private fun mediaRow(n: Int) = Uri.parse("content://media/external/audio/media/$n")

/** The system's media store, which the host lacks: takes each copied song as a new row (streams registered in the test), says it is audio. */
class MediaStoreProvider : ContentProvider() {
    // Counts inserts, so the first copied song becomes mediaRow(1) and the second mediaRow(2), in
    // call order.
    private var rows = 0
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri = mediaRow(++rows)
    override fun getType(uri: Uri) = "audio/mpeg"
    // Queries return no cursor, so the provider never serves data back; only the URI from insert
    // matters to the tests.
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class PlayerDialogsTest {
    /**
     * Gives each test its own folder for the fake song files, which JUnit removes when the test
     * ends.
     */
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Runs both before and after each test, so player state left by one test, even a failing one,
     * is cleared for the next.
     */
    @Before @After
    fun reset() = resetPlayer()

    /**
     * A getter, so each read fetches the current value from PlayerService.player instead of a
     * snapshot.
     */
    private val state get() = PlayerService.player.playbackState.value

    /**
     * Clicks the child with that id and then calls passTime(0), the same step the tests take after
     * every click before they check results.
     */
    private fun View.tap(id: Int) = findViewById<View>(id).performClick().also { passTime(0) }

    // --- set as ringtone (music page -> PrivacyHelper.setRingtone -> SetRingDialog) ---

    private fun canWrite(allowed: Boolean) {
        // Sets the WRITE_SETTINGS app-op for this app's uid and package in the shadow
        // AppOpsManager: MODE_ALLOWED for true, MODE_ERRORED for false.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
            Process.myUid(), app.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    /**
     * Writes 64 bytes to "<id>.mp3" only when exists is true, so exists = false leaves a path to
     * no file, which the failure test relies on; then opens the player on that song and taps the
     * ringtone button.
     */
    private fun ringScreen(exists: Boolean = true, id: String = "a"): FragmentActivity {
        val file = File(dir.root, "$id.mp3").apply { if (exists) writeBytes(ByteArray(64)) }
        val screen = openPlayer(song(id, uri = file.path))
        screen.fragment(MusicFragment::class.java).requireView().tap(R.id.ivCrbt)
        return screen
    }

    /**
     * The cast fails when no fragment has the SetRingDialog tag, so calling this also asserts that
     * the dialog is showing.
     */
    private fun ringDialog(screen: FragmentActivity) =
        (screen.supportFragmentManager.findFragmentByTag("SetRingDialog") as SetRingDialog).requireView()

    /**
     * Reads the current system default sound of the given RingtoneManager type.
     */
    private fun ringtone(screen: FragmentActivity, type: Int) = RingtoneManager.getActualDefaultRingtoneUri(screen, type)

    @Test
    fun setAsRingtone_choiceOfTypeSetsThatSystemSound() {
        // Marks the agreement as shown, so the consent dialog is skipped and the tap goes straight
        // on to SetRingDialog.
        MMKVUtil.save("has_show_agreement", true)
        canWrite(true)
        // Registers the provider under MediaStore.AUTHORITY so the song copy's insert reaches
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Both rows get output streams because this test copies two songs, a and b, into the
        // store.
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        (1..2).forEach { resolver.registerOutputStream(mediaRow(it), ByteArrayOutputStream()) }
        val types = listOf(RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM)
        val screen = ringScreen()
        val dialog = ringDialog(screen)
        dialog.tap(R.id.layout_option_1)
        dialog.tap(R.id.layout_option_4)
        dialog.tap(R.id.bt_confirm)
        // With options 1 and 4 both checked, the test expects ringtone, notification and alarm all
        // to point at the first inserted row.
        idleUntil { types.all { ringtone(screen, it) == mediaRow(1) } }
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
        // Confirming also dismisses the dialog.
        assertNull(screen.supportFragmentManager.findFragmentByTag("SetRingDialog"))

        // A second song opens a fresh dialog, and this time only option 1 is checked.
        val other = ringScreen(id = "b")
        ringDialog(other).tap(R.id.layout_option_1)
        ringDialog(other).tap(R.id.bt_confirm)
        idleUntil { ringtone(other, RingtoneManager.TYPE_RINGTONE) == mediaRow(2) }
        // Notification and alarm still point at row 1, so setting one type leaves the other
        // defaults alone.
        assertEquals(listOf(mediaRow(1), mediaRow(1)), types.drop(1).map { ringtone(other, it) })
    }

    @Test
    fun setAsRingtone_withoutWriteSettingsGrant_opensTheSettingsPage() {
        MMKVUtil.save("has_show_agreement", true)
        canWrite(false)
        val screen = ringScreen()
        // Without the grant no dialog appears; instead the app starts the system write-settings
        // screen.
        assertNull(screen.supportFragmentManager.findFragmentByTag("SetRingDialog"))
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, startedActivity(screen)?.action)
    }

    @Test
    fun setAsRingtone_asksForPrivacyConsentFirst() {
        // The agreement flag is not saved here, so the privacy dialog comes first.
        canWrite(true)
        val screen = ringScreen()
        assertNull(screen.supportFragmentManager.findFragmentByTag("SetRingDialog"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree)!!.performClick()
        passTime(0)
        assertTrue(MMKVUtil.get("has_show_agreement", false))
        // The ring dialog only shows after agreeing; ringDialog throws if it has not.
        ringDialog(screen)
    }

    @Test
    fun setAsRingtone_unreadableSong_reportsFailure() {
        MMKVUtil.save("has_show_agreement", true)
        canWrite(true)
        // The song's file does not exist and no media store provider is registered, so setting the
        // sound must fail.
        val screen = ringScreen(exists = false)
        val dialog = ringDialog(screen)
        dialog.tap(R.id.layout_option_3)
        dialog.tap(R.id.bt_confirm)
        idleUntil { ShadowToast.getTextOfLatestToast() == "设置失败" }
        // The alarm default stays unset after the failure.
        assertNull(ringtone(screen, RingtoneManager.TYPE_ALARM))
    }

    @Test
    fun bottomSetRingDialog_reportsTheLastCheckedType() {
        val host = openPlayer(song("a"))
        val chosen = mutableListOf<Int>()
        // Shown on its own, with no music page flow, so only its listener callback is tested.
        val dialog = BottomSetRingDialog()
        dialog.setRingSelectListener(object : SetRingDialog.RingSelectListener {
            override fun onRingSelected(ringType: Int) { chosen += ringType }
            override fun dismiss() {}
        })
        dialog.show(host.supportFragmentManager, "ring")
        passTime(0)
        val view = dialog.requireView()
        // Type 4 is tapped and then type 3, yet the listener gets one call, with 3, and only on
        // confirm: the last check wins.
        view.tap(R.id.rl_ring_type4)
        view.tap(R.id.rl_ring_type3)
        view.tap(R.id.bt_confirm)
        assertEquals(listOf(3), chosen)
        // Confirming removes the dialog from its fragment manager.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun ringDialogsCloseWithoutACrashAfterARotation() {
        MMKVUtil.save("has_show_agreement", true)
        canWrite(true)
        // A real file is needed so the music page can open SetRingDialog after the rotation too.
        play(song("a", uri = File(dir.root, "a.mp3").apply { writeBytes(ByteArray(64)) }.path))
        val screen = Robolectric.buildActivity(PlayMusicActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PlayMusicActivity::class.java).putExtra("ID", "a")).setup()
        passTime(1)
        // Opens SetRingDialog through the music page and, next to it, a BottomSetRingDialog tagged
        // "ring".
        screen.get().fragment(MusicFragment::class.java).requireView().tap(R.id.ivCrbt)
        BottomSetRingDialog().show(screen.get().supportFragmentManager, "ring")
        passTime(0)
        // Recreating the activity makes the fragment manager restore both dialogs under the same
        // tags; the checks below use the restored instances.
        screen.recreate()
        passTime(1)
        // Closing one restored dialog and confirming the other must not throw, and both must then
        // be gone.
        val manager = screen.get().supportFragmentManager
        (manager.findFragmentByTag("SetRingDialog") as SetRingDialog).requireView().tap(R.id.bt_close)
        (manager.findFragmentByTag("ring") as BottomSetRingDialog).requireView().run {
            tap(R.id.rl_ring_type1)
            tap(R.id.bt_confirm)
        }
        assertNull(manager.findFragmentByTag("SetRingDialog"))
        assertNull(manager.findFragmentByTag("ring"))
    }

    // --- sleep timer (settings -> SetTimerDialog; BottomSetTimerDialog) ---

    private fun openTimer(screen: FragmentActivity): View {
        // Opens the timer dialog from the settings row and waits a zero step so the dialog's view
        // exists before it is looked up.
        screen.findViewById<View>(R.id.rl_timer).performClick()
        passTime(0)
        return (screen.supportFragmentManager.findFragmentByTag("SetTimerDialog") as DialogFragment).requireView()
    }

    /**
     * Clicks a row of the dialog's list through the shared row helper and then confirms.
     */
    private fun View.choose(row: Int) {
        findViewById<RecyclerView>(R.id.recycler_view).row(row).performClick()
        tap(R.id.bt_confirm)
    }

    private fun View.timerText() = findViewById<TextView>(R.id.tv_timer).text.toString()

    @Test
    fun sleepTimer_fromSettings_pausesPlaybackWhenItEnds() {
        // Two songs are queued so playback is running when the timer starts.
        play(song("a"), song("b"))
        val settings = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        // Row 1 is the 15-minute option, as the toast states.
        openTimer(settings).choose(1)
        assertEquals("设置成功，将于15分钟后自动关闭", ShadowToast.getTextOfLatestToast())
        // At 14:50 playback is still running; 10 more seconds reach 15:00 and it pauses.
        passTime(14 * 60 + 50)
        assertEquals(PlaybackState.PLAYING, state)
        passTime(10)
        assertEquals(PlaybackState.PAUSED, state)
    }

    @Test
    fun sleepTimer_showsCountdown_remembersChoice_andOffCancels() {
        play(song("a"), song("b"))
        val settings = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        // Row 2 is the 30-minute option; after 60 seconds the countdown reads 29:00.
        openTimer(settings).choose(2)
        passTime(60)
        val dialog = openTimer(settings)
        assertEquals("29:00后将停止播放", dialog.timerText())
        // Reopening the dialog keeps the earlier choice selected.
        assertTrue(dialog.findViewById<RecyclerView>(R.id.recycler_view).row(2).isSelected)
        // Row 0 turns the timer off.
        dialog.choose(0)
        assertEquals("设置成功，已经关闭定时", ShadowToast.getTextOfLatestToast())
        // A full 30 minutes later playback is still running, so the cancelled timer never fired.
        passTime(30 * 60)
        assertEquals(PlaybackState.PLAYING, state)
        assertEquals("定时关闭功能未开启", openTimer(settings).timerText())
    }

    @Test
    fun bottomSetTimerDialog_pausesPlaybackWhenItEnds() {
        val host = openPlayer(song("a"))
        val dialog = BottomSetTimerDialog()
        dialog.show(host.supportFragmentManager, "timer")
        passTime(0)
        // Row 3 is 45 minutes; at five seconds short of it playback runs, and five seconds past it
        // playback has paused.
        dialog.requireView().choose(3)
        passTime(45 * 60 - 5)
        assertEquals(PlaybackState.PLAYING, state)
        passTime(10)
        assertEquals(PlaybackState.PAUSED, state)
    }

    // --- RingListDialog ---

    @Test
    fun ringList_marksThePlayingRow_andTapPlaysOrPauses() {
        // Starts on the second song, index 1, so that row must be the marked one.
        val host = openPlayer(song("a"), song("b"), song("c"), at = 1)
        val dialog = RingListDialog()
        dialog.show(host.supportFragmentManager, "list")
        passTime(0)
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Lists the indices of the selected rows among the three.
        fun marked() = (0 until 3).filter { rows.row(it).isSelected }
        // The playing row shows the title and artist texts that song() gives song b.
        assertEquals(listOf("Tb", "Ab"), visibleTexts(rows.row(1)))
        assertEquals(listOf(1), marked())
        // Tapping another row plays that song and moves the mark to it.
        rows.row(2).performClick()
        passTime(0)
        assertEquals(listOf(2), marked())
        assertEquals("Tc", PlayerService.player.title.value)
        // Tapping the row that is already playing pauses instead of restarting.
        rows.row(2).performClick()
        passTime(0)
        assertEquals(PlaybackState.PAUSED, state)
    }
}
