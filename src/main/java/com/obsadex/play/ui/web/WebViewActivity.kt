/*
 * Displays a single URL handed over in the intent. The companion builds that intent, and onCreate
 * sets up the binding and the WebView and loads the URL. Back walks the page's own history before
 * it closes the screen, and onDestroy releases the WebView.
 */
package com.obsadex.play.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.obsadex.play.databinding.ActivityWebviewBinding

/**
 * Shows one web page (news, agreements) in a WebView; the page title becomes the header.
 */
class WebViewActivity : AppCompatActivity() {

    companion object Launcher {
        private const val KEY_URL = "KEY_URL"

        fun start(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java).putExtra(KEY_URL, url)
            // A context that is not an activity (an application or a service) can only start an
            // activity in a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Same as start, for callers that hold an activity.
         */
        fun launch(activity: Activity, url: String) = start(activity, url)
    }

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and is set here, and both onBackPressed and onDestroy rely on it.
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.webView.apply {
            // Script and DOM storage are switched on for pages that need them to render.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Links open inside this page instead of handing the URL to another app.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // A null title clears the header instead of leaving the old one.
                    binding.tvTitle.text = title.orEmpty()
                }
            }
            loadUrl(intent.getStringExtra(KEY_URL).orEmpty())
        }
    }

    override fun onBackPressed() {
        // Back steps through the page history first, and only closes the screen when there is
        // none.
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is released before the activity itself is torn down.
        binding.webView.destroy()
        super.onDestroy()
    }
}
