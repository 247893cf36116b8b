package com.jallenia.base.config

import android.app.Application
import android.content.pm.PackageManager

/**
 * Facts about the running app: the Application itself (set once by the Application class through
 * init), its version name and its distribution channel.
 */
object AppInfo {
    /**
     * Reading app before init throws UninitializedPropertyAccessException; ToastUtil reads it.
     */
    lateinit var app: Application
        private set

    fun init(application: Application) {
        app = application
    }

    val versionName: String
        get() = try {
            // Empty when the package info has no version name or the package is not found.
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    /** The channel this build is distributed through. */
    val channel = "official"
}
