/*
 * Shows a header text and loads a URL in a WebView with JavaScript and DOM storage enabled; both
 * values come from the launch intent. The companion builds that intent under the same extra keys
 * the activity reads. Back presses step back through the web history before the activity finishes.
 * An IME helper is registered once insets are applied and unregistered on destroy.
 */
package com.dorvotia.common.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

import com.dorvotia.common.databinding.ActivityAppWebviewBinding
import com.dorvotia.common.utils.ImeMovingHelper
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class AppWebViewActivity : AppCompatActivity() {

    private val binding: ActivityAppWebviewBinding by lazy {
        ActivityAppWebviewBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to an empty string when the extra is absent.
     */
    private val headerTitleFromBundle: String
        get() = intent.getStringExtra("headerText") ?: ""

    private val urlFromBundle: String
        get() = intent.getStringExtra("url") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.listenWindowInsetsApplied(
            updateBottomPadding = true,
            completeCallback = { registerImeListener() }
        )
        // The callback is tied to this activity's lifecycle; when canGoBackToPreviousWebPage has
        // already stepped back, the press is consumed without finishing.
        onBackPressedDispatcher.addCallback(this) {
            if (!canGoBackToPreviousWebPage()) {
                finish()
            }
        }
        initHeaderText()
        initCloseButton()
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterImeListener()
    }

    private fun initHeaderText() = with(binding) {
        headerText.text = headerTitleFromBundle
    }

    private fun initCloseButton() = with(binding) {
        closeButton.setSafeOnClickListener { finish() }
    }

    private fun initWebView() {
        try {
            binding.webView.apply {
                // Cache and history are cleared on each setup, so a new launch has no earlier
                // pages to go back to.
                clearCache(true)
                clearHistory()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webChromeClient = object : WebChromeClient() {}
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // A URL containing account_deletion_redirect_url ends the flow with
                        // RESULT_OK and finishes the activity; returning true keeps the WebView
                        // from loading that URL, while returning false lets other URLs load in
                        // place.
                        return if (request?.url?.toString()?.contains("account_deletion_redirect_url") == true) {
                            setResult(RESULT_OK)
                            finish()
                            true
                        } else {
                            false
                        }
                    }
                }
                loadUrl(urlFromBundle)
            }
        } catch (e: Exception) {
            // Any failure during setup or loading is logged, and then the activity closes.
            Log.e("AppWebViewActivity", "Unable to set up or load the web view", e)
            finish()
        }

    }

    private fun canGoBackToPreviousWebPage(): Boolean {
        // Returns the value of canGoBack and, when it is true, also performs goBack, so a single
        // call both checks and navigates.
        return binding.webView.canGoBack().apply {
            if (this) {
                binding.webView.goBack()
            }
        }
    }

    /**
     * Stays null until insets have first been applied; the safe call in unregisterImeListener
     * covers that case.
     */
    private var imeMovingHelper: ImeMovingHelper? = null

    private fun registerImeListener() {
        imeMovingHelper = ImeMovingHelper(
            view = binding.root,
            parentView = binding.root,
        ).apply {
            register()
        }
    }

    private fun unregisterImeListener() {
        imeMovingHelper?.unregister()
    }

    companion object {
        /**
         * A null context makes this a no-op, and a null header becomes an empty string.
         */
        fun navigate(context: Context?, headerText: String? = null, url: String) {
            context?.startActivity(
                createIntent(
                    context = context,
                    headerText = headerText ?: "",
                    url = url
                )
            )
        }

        fun createIntent(
            context: Context,
            headerText: String,
            url: String
        ): Intent {
            return Intent(context, AppWebViewActivity::class.java)
                .apply {
                    val args = Bundle().apply {
                        putString("headerText", headerText)
                        putString("url", url)
                    }
                    putExtras(args)
                }
        }
    }
}
