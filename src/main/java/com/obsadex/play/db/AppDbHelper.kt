package com.obsadex.play.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's local database: play history, favourites, often played songs, user sheets (playlists)
 * with their songs, and the search history. The Application calls [init] once in onCreate; the
 * repositories then reach it through [get].
 */
class AppDbHelper private constructor(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    /**
     * Runs only when the database file is first created; an existing file keeps its tables.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE_HISTORY ($MUSIC_COLUMNS_DEF)")
        db.execSQL("CREATE TABLE $TABLE_COLLECTION ($MUSIC_COLUMNS_DEF)")
        // play_times is NOT NULL and musicValues does not fill it, so every insert into this table
        // must add it.
        db.execSQL("CREATE TABLE $TABLE_OFTEN ($MUSIC_COLUMNS_DEF, play_times INTEGER NOT NULL)")
        // name is UNIQUE, so a second sheet with the same name fails the insert.
        db.execSQL("CREATE TABLE $TABLE_SHEET (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL UNIQUE)")
        // The composite key holds a song once per sheet, but the same song can be in several
        // sheets.
        db.execSQL(
            "CREATE TABLE $TABLE_SHEET_MUSIC (sheet_id INTEGER NOT NULL, music_id TEXT NOT NULL, " +
                "title TEXT NOT NULL, artist TEXT NOT NULL, album TEXT NOT NULL, uri TEXT NOT NULL, " +
                "icon_uri TEXT NOT NULL, duration INTEGER NOT NULL, play_count INTEGER NOT NULL, " +
                "PRIMARY KEY (sheet_id, music_id))"
        )
        // name is UNIQUE, so each keyword is stored once.
        db.execSQL("CREATE TABLE $TABLE_SEARCH_HISTORY (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL UNIQUE)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private const val DB_NAME = "music.db"
        private const val DB_VERSION = 1

        const val TABLE_HISTORY = "ring_history"
        const val TABLE_COLLECTION = "music_collection"
        const val TABLE_OFTEN = "often"
        const val TABLE_SHEET = "sheet"
        const val TABLE_SHEET_MUSIC = "sheet_music"
        const val TABLE_SEARCH_HISTORY = "search_history"

        /** The song columns shared by the history, favourites and often tables, keyed by music id. */
        private const val MUSIC_COLUMNS_DEF =
            "music_id TEXT PRIMARY KEY, title TEXT NOT NULL, artist TEXT NOT NULL, album TEXT NOT NULL, " +
                "uri TEXT NOT NULL, icon_uri TEXT NOT NULL, duration INTEGER NOT NULL, play_count INTEGER NOT NULL"

        @Volatile
        private var instance: AppDbHelper? = null

        /** Opens the database on the application context; a later call replaces the helper. */
        @JvmStatic
        fun init(context: Context) {
            // Writes under the lock; get() reads the @Volatile field without it.
            synchronized(this) {
                // Closes the earlier helper, so its connection is not left open.
                instance?.close()
                // Holding the application context keeps the helper from holding an activity.
                instance = AppDbHelper(context.applicationContext ?: context)
            }
        }

        @JvmStatic
        fun get(): AppDbHelper =
            instance ?: throw IllegalStateException("AppDbHelper.init(context) was not called")
    }
}

/** The values of the eight song columns. */
internal fun musicValues(
    musicId: String, title: String, artist: String, album: String,
    uri: String, iconUri: String, duration: Int, playCount: Int
): ContentValues = ContentValues().apply {
    put("music_id", musicId)
    put("title", title)
    put("artist", artist)
    put("album", album)
    put("uri", uri)
    put("icon_uri", iconUri)
    put("duration", duration)
    put("play_count", playCount)
}

/** The eight song columns of the current row, handed to [make] in the order of [musicValues]. */
internal fun <T> Cursor.song(make: (String, String, String, String, String, String, Int, Int) -> T): T = make(
    string("music_id"), string("title"), string("artist"), string("album"),
    string("uri"), string("icon_uri"), int("duration"), int("play_count")
)

/**
 * A NULL column is read as "".
 */
internal fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column)) ?: ""

/**
 * A NULL column is read as 0.
 */
internal fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

/** Runs [sql] with [args] as parameters and maps every row. */
internal fun <T> SQLiteDatabase.queryList(sql: String, args: Array<String>?, map: (Cursor) -> T): List<T> =
    rawQuery(sql, args).use { cursor ->
        val list = ArrayList<T>(cursor.count)
        // use closes the cursor even when map throws.
        while (cursor.moveToNext()) {
            list.add(map(cursor))
        }
        list
    }

/** Runs [block] inside one transaction. */
internal fun <T> SQLiteDatabase.inTransaction(block: SQLiteDatabase.() -> T): T {
    beginTransaction()
    try {
        val result = block()
        // Marked successful only when block returns. A throw skips this, so endTransaction rolls
        // the changes back and the exception goes on to the caller.
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
