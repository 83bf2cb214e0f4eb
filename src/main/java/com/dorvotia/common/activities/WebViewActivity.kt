/*
 * Shows one URL in a full-screen web view. Callers start it through the companion's navigate,
 * which stores the address under the "url" extra; onCreate reads that extra back, enables
 * JavaScript and DOM storage, and loads it. Back presses step back through the web view's history
 * and close the screen only when no history is left. A failure while setting up or loading also
 * closes it.
 */
package com.dorvotia.common.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.dorvotia.common.databinding.ActivityWebviewBinding

class WebViewActivity : AppCompatActivity() {
    companion object {
        /**
         * Nothing is started when the context is null.
         */
        fun navigate(context: Context?, url: String) {
            context?.let {
                Intent(it, WebViewActivity::class.java)
                    .apply { putExtra("url", url) }
                    .run { it.startActivity(this) }
            }
        }
    }

    private val binding by lazy {
        ActivityWebviewBinding.inflate(layoutInflater)
    }

    /**
     * A missing extra becomes an empty string, and that empty string is still passed to loadUrl.
     */
    private val urlFromBundle get() = intent.getStringExtra("url") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Navigate back inside the web view first, close the screen when there is no history left
        onBackPressedDispatcher.addCallback(this) {
            if (!canGoBackToPreviousWebPage()) finish()
        }
        initWebView()
    }

    private fun initWebView() {
        try {
            val webView = binding.webView
            webView.settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webView.webChromeClient = object : WebChromeClient() {}
            webView.webViewClient = object : WebViewClient() {}
            webView.loadUrl(urlFromBundle)
        } catch (e: Exception) {
            Log.e("WebViewActivity", "Unable to set up or load the web view", e)
            finish()
        }
    }

    private fun canGoBackToPreviousWebPage(): Boolean {
        val canGoBack = binding.webView.canGoBack()
        if (canGoBack) {
            binding.webView.goBack()
        }
        return canGoBack
    }
}
