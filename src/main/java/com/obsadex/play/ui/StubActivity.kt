package com.obsadex.play.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts one fragment, named by its class, filling the whole screen; the fragment gets the extras
 * given to [start] as its arguments.
 */
class StubActivity : AppCompatActivity() {

    companion object {
        private const val KEY_FRAGMENT = "KEY_FRAGMENT"
        private const val KEY_ARGS = "KEY_ARGS"

        fun start(context: Context, fragmentClassName: String, args: Bundle.() -> Unit) {
            val intent = Intent(context, StubActivity::class.java)
                .putExtra(KEY_FRAGMENT, fragmentClassName)
                .putExtra(KEY_ARGS, Bundle().apply(args))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState != null) return
        val className = intent.getStringExtra(KEY_FRAGMENT) ?: return finish()
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
        fragment.arguments = intent.getBundleExtra(KEY_ARGS)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }
}
