package com.obsadex.play.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hncj.hplay.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.obsadex.play.databinding.ActivityStubBinding

/**
 * Hosts one fragment, named by its class, filling the whole screen; the fragment gets the extras
 * given to [start] as its arguments.
 */
class StubActivity : AdBaseActivity<BaseViewModel<*>, ActivityStubBinding>() {

    companion object {
        private const val KEY_FRAGMENT = "KEY_FRAGMENT"
        private const val KEY_ARGS = "KEY_ARGS"

        /**
         * args runs on a fresh Bundle, and that Bundle becomes the fragment's arguments.
         */
        fun start(context: Context, fragmentClassName: String, args: Bundle.() -> Unit) {
            val intent = Intent(context, StubActivity::class.java)
                .putExtra(KEY_FRAGMENT, fragmentClassName)
                .putExtra(KEY_ARGS, Bundle().apply(args))
            // A context that is not an Activity has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK there.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_stub

    override fun initView() {
        // A recreated activity gets its fragment back from the saved state.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) != null) return
        // Without a class name the activity closes with no content.
        val className = intent.getStringExtra(KEY_FRAGMENT) ?: return finish()
        // The name must be the fragment's full class name, and the class needs a public
        // no-argument constructor.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
        fragment.arguments = intent.getBundleExtra(KEY_ARGS)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commit()
    }

    override fun initDataObserver() {
    }
}
