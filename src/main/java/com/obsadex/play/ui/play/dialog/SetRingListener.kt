/*
 * Lets the user turn a playlist song into a system sound, in three steps. The companion's show
 * checks the write-settings grant, binds the activity's PlayerViewModel to the player service,
 * looks the song up in the playlist and opens SetRingDialog with a listener for that song. When a
 * type is picked, onRingSelected copies the audio into the media store off the main thread, with
 * copyToMediaStore reading through openSource. It then sets the new URI as the default for each
 * chosen type back on the main thread.
 */
package com.obsadex.play.ui.play.dialog

import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jallenia.base.util.ToastUtil
import com.obsadex.play.util.PlayerBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import java.io.File
import java.io.InputStream
import java.net.URL

/**
 * Writes the song as the system sound of the chosen ring type: 1 call ringtone, 2 notification,
 * 3 alarm, 4 all three. The audio is copied into the media store first, since the system plays
 * ringtones from there.
 */
class SetRingListener(
    private val activity: FragmentActivity,
    private val musicItem: MusicItem
) : SetRingDialog.RingSelectListener {

    /**
     * Any value other than 1, 2 or 3, not only 4, falls to TYPE_ALL.
     */
    override fun onRingSelected(ringType: Int) {
        val type = when (ringType) {
            1 -> RingtoneManager.TYPE_RINGTONE
            2 -> RingtoneManager.TYPE_NOTIFICATION
            3 -> RingtoneManager.TYPE_ALARM
            else -> RingtoneManager.TYPE_ALL
        }
        // The job belongs to the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed; only the copy runs on the IO dispatcher, and the defaults are set after it
        // returns to the main thread.
        activity.lifecycleScope.launch {
            // Any exception from the copy (network, file or stream errors) becomes null, so it
            // ends in the same failure toast as an insert that returns null.
            val uri = try {
                withContext(Dispatchers.IO) { copyToMediaStore(type) }
            } catch (e: Exception) {
                null
            }
            if (uri == null) {
                ToastUtil.showShort("设置失败")
                return@launch
            }
            // A combined type is stored only under its first setting, so "all" sets each of the three.
            val types = if (type == RingtoneManager.TYPE_ALL) {
                listOf(RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM)
            } else {
                listOf(type)
            }
            // Writing the defaults needs the write-settings grant that show checks before the
            // dialog ever opens.
            types.forEach { RingtoneManager.setActualDefaultRingtoneUri(activity, it, uri) }
            ToastUtil.showShort("设置成功")
        }
    }

    /**
     * Nothing to release here; the dialog closes itself.
     */
    override fun dismiss() {
    }

    companion object {
        /**
         * Opens the ring-type choice for the playlist item [musicId]. Writing system sounds needs
         * the "modify system settings" grant, so without it the settings page is opened instead.
         */
        fun show(activity: FragmentActivity, musicId: String) {
            // Settings.System.canWrite exists only from API 23, so older versions skip this check;
            // after opening the settings page the user has to start again, since nothing resumes
            // on return.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
                ToastUtil.showShort("请允许修改系统设置后再设置铃声")
                activity.startActivity(
                    Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName))
                )
                return
            }
            // The ViewModel is scoped to the activity and must be bound to the service before
            // getPlaylist is called.
            val playerViewModel = ViewModelProvider(activity)[PlayerViewModel::class.java]
            PlayerBinder.bind(activity, playerViewModel)
            playerViewModel.getPlaylist { playlist ->
                val item = playlist.allMusicItem.firstOrNull { it.musicId == musicId }
                if (item == null) {
                    ToastUtil.showShort("设置失败")
                    return@getPlaylist
                }
                val dialog = SetRingDialog()
                dialog.setRingSelectListener(SetRingListener(activity, item))
                dialog.show(activity.supportFragmentManager, "SetRingDialog")
            }
        }
    }

    /**
     * Picks a reader by the URI's prefix: "http" also matches https, "content:" goes through the
     * resolver, and anything else is read as a file path; callers close the stream with use.
     */
    private fun openSource(): InputStream {
        val source = musicItem.uri
        return when {
            source.startsWith("http") -> URL(source).openStream()
            source.startsWith("content:") -> activity.contentResolver.openInputStream(Uri.parse(source))!!
            else -> File(source).inputStream()
        }
    }

    /**
     * The type is a bit mask (TYPE_RINGTONE 1, TYPE_NOTIFICATION 2, TYPE_ALARM 4, TYPE_ALL 7), so
     * each flag below is its own bit test: 7 sets all three flags, while 2 sets only
     * IS_NOTIFICATION.
     */
    private fun copyToMediaStore(type: Int): Uri? {
        val values = ContentValues().apply {
            // The name is musicId, an underscore and the title, so the same song gets the same
            // name each time it is set.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "${musicItem.musicId}_${musicItem.title}.mp3")
            put(MediaStore.MediaColumns.TITLE, musicItem.title)
            put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
            put(MediaStore.Audio.AudioColumns.ARTIST, musicItem.artist)
            put(MediaStore.Audio.AudioColumns.IS_RINGTONE, type and RingtoneManager.TYPE_RINGTONE != 0)
            put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, type and RingtoneManager.TYPE_NOTIFICATION != 0)
            put(MediaStore.Audio.AudioColumns.IS_ALARM, type and RingtoneManager.TYPE_ALARM != 0)
            put(MediaStore.Audio.AudioColumns.IS_MUSIC, false)
        }
        val resolver = activity.contentResolver
        // From Android 10 the row is inserted first, with RELATIVE_PATH placing it under
        // Ringtones, and the audio is then written through the returned URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
            val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            openSource().use { input -> resolver.openOutputStream(uri)?.use { input.copyTo(it) } }
            return uri
        }
        // On older versions the file is written straight to the public Ringtones folder and then
        // registered by its path in the DATA column.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).apply { mkdirs() }
        val file = File(dir, "${musicItem.musicId}_${musicItem.title}.mp3")
        openSource().use { input -> file.outputStream().use { input.copyTo(it) } }
        @Suppress("DEPRECATION")
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        return resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
    }
}
