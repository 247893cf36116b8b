package com.obsadex.play

import android.app.Application
import com.jallenia.base.config.AppInfo
import com.jallenia.base.util.MMKVUtil
import com.obsadex.play.db.AppDbHelper
import com.obsadex.play.teenage.TeenageModeHelper
import com.obsadex.play.ui.mine.viewmodel.SongViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The Application: sets up the app-wide services the screens take as given — the app facts and
 * key-value settings, the Koin objects that screens fetch with get(), and teenage mode.
 */
class App : Application() {

    private val appModule = module {
        // factory: each get() gives a new SongViewModel, not a shared one.
        factory { SongViewModel() }
    }

    override fun onCreate() {
        super.onCreate()
        // These run before Koin and TeenageModeHelper.init, so anything those start can already
        // read AppInfo, the settings and the database.
        AppInfo.init(this)
        MMKVUtil.init(this)
        AppDbHelper.init(this)
        // A previous Application in the same process (tests) may have left Koin running.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
        TeenageModeHelper.init(this)
    }
}
