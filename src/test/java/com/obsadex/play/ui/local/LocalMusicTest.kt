/*
 * Tests the local music tab against AudioStore, which setUp registers under the "media" authority
 * so the fragment's audio queries reach it. scan taps the start-scanning entry, checks that
 * READ_MEDIA_AUDIO was requested and hands the chosen result back to the activity. When granted,
 * the fragment lists the two music rows with their count, and a tap plays the song marked as local
 * and starts a screen with its id. When denied, the fragment offers the app's settings page and
 * keeps the no-permission view.
 */
package com.obsadex.play.ui.local

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hncj.hplay.R
import com.obsadex.play.*
import com.obsadex.play.ui.StubActivity
import com.obsadex.play.ui.local.fragment.LocalMusicFragment
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import snow.player.lifecycle.PlayerViewModel

/** Local music: permission flow, scan of the device's audio, list with count, play. */
@RunWith(RobolectricTestRunner::class)
class LocalMusicTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The device's media store: two songs and one non-music sound, queried as the platform's provider is. */
    class AudioStore : ContentProvider() {
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE audio(_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT, duration INTEGER, is_music INTEGER)")
            // Inserted in the order B, A, Beep, so "B song" gets _id 1; with the list sorted A
            // before B, row 1 is "B song" and its id becomes local_1.
            listOf(Triple("B song", "Bo", 1), Triple("A song", "Al", 1), Triple("Beep", "", 0)).forEachIndexed { i, (title, artist, music) ->
                insert("audio", null, ContentValues().apply {
                    put("_id", i + 1); put("title", title); put("artist", artist)
                    put("album", ""); put("duration", 30_000); put("is_music", music)
                })
            }
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            db.query("audio", projection, selection, args, null, null, sort)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        resetPlayer()
        // "media" is the MediaStore authority, so MediaStore content URIs resolve to AudioStore.
        Robolectric.setupContentProvider(AudioStore::class.java, "media")
    }

    /** Taps "start scanning" and answers the system's permission request. */
    private fun scan(activity: StubActivity, grant: Boolean) {
        activity.requireViewById<View>(R.id.ll_start_scanning).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_MEDIA_AUDIO))
        // The grant is also recorded on the application, so later permission checks agree with the
        // result passed in.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    /**
     * Drains the activity's started intents; the list ends at the first null.
     */
    private fun started(activity: StubActivity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    @Test
    fun grantedScanListsTheDeviceSongsWithCountAndPlaysTheTappedOne() {
        val activity = hostFragment(LocalMusicFragment::class.java)
        // Before any scan, the no-permission view is shown.
        assertTrue(activity.requireViewById<View>(R.id.ll_no_per).isShown)
        scan(activity, grant = true)
        val count = activity.requireViewById<TextView>(R.id.tv_number)
        // The count reads two songs, not three, because the non-music row is left out.
        idleUntil { count.text == "（共2首）" }
        assertTrue(activity.requireViewById<View>(R.id.ll_music_list).isShown)
        val list = activity.requireViewById<RecyclerView>(R.id.rv_local_music)
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        tapRow(list, 1)
        assertEquals("B song", nowPlaying())
        // The playing item carries is_local = true in its extras.
        assertEquals(true, PlayerViewModel().playingMusicItem.value!!.extra!!.getBoolean("is_local"))
        assertEquals(listOf("local_1"), started(activity).mapNotNull { it.getStringExtra("ID") })
    }

    @Test
    fun deniedPermissionOffersTheAppSettings() {
        val activity = hostFragment(LocalMusicFragment::class.java)
        scan(activity, grant = false)
        // Presses the positive button of the dialog shown after the denial, then idles the looper
        // so the click's work runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(started(activity).any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
        assertTrue(activity.requireViewById<View>(R.id.ll_no_per).isShown)
    }
}
