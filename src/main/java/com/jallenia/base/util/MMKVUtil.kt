/*
 * Stores typed settings. init must run before get, save or delete, because prefs is lateinit and
 * any earlier call throws. save writes with apply, so a get made right after it already sees the
 * new value.
 */
package com.jallenia.base.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings, kept in one SharedPreferences file. get returns the stored value
 * of the default's type, or the default when the key is absent.
 */
object MMKVUtil {
    private const val FILE_NAME = "app_settings"

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T {
        if (!prefs.contains(key)) return default
        // The default's runtime type picks the getter. A key stored as another type makes it
        // throw, for example save("n", "5") then get("n", 0). A null default throws whenever the
        // key exists.
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is String -> prefs.getString(key, default)
            else -> throw IllegalArgumentException("unsupported type for key $key")
        } as T
    }

    /**
     * Only the five types get can read are stored; any other value throws before anything is
     * written.
     */
    fun save(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("unsupported type for key $key")
        }
        editor.apply()
    }

    fun delete(key: String) {
        prefs.edit().remove(key).apply()
    }
}
