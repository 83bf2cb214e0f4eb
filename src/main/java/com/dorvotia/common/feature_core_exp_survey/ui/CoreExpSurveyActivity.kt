/*
 * Shows a survey page in a full-screen web view and records its display, dismissal and completion
 * through analytics. onCreate marks the survey as shown in preferences, then routes both back
 * presses and the close button to one leave path, and loads the URL from the helper. A navigation
 * whose URL contains a redirect path from remote config counts as completion and closes the
 * screen. The keyboard helper is created only once insets have been applied, and it is released in
 * onDestroy.
 */
package com.dorvotia.common.feature_core_exp_survey.ui

import android.annotation.SuppressLint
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

import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.ActivityAppWebviewBinding
import com.dorvotia.common.feature_core_exp_survey.CoreExpSurveyAnalytics
import com.dorvotia.common.feature_core_exp_survey.CoreExpSurveyHelper
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.ImeMovingHelper
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class CoreExpSurveyActivity : Hilt_CoreExpSurveyActivity() {

    companion object {

        fun navigate(context: Context?) {
            // A null context returns without doing anything, so callers need not check for it
            // first.
            context ?: return
            val intent = Intent(context, CoreExpSurveyActivity::class.java)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var pref: AppPref

    @Inject
    lateinit var helper: CoreExpSurveyHelper

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use of binding
     * refers to that same view tree.
     */
    private val binding by lazy {
        ActivityAppWebviewBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until the insets callback runs, so unregistering in onDestroy must tolerate null.
     */
    private var imeMovingHelper: ImeMovingHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // edge to edge
        enableEdgeToEdge()

        // lifecycle
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Runs on every onCreate, including recreation after a configuration change, because
        // savedInstanceState is never checked.
        CoreExpSurveyAnalytics.logSurveyDisplayed()
        pref.setCoreExpSurveyShown()

        // view configuration
        binding.root.listenWindowInsetsApplied(updateBottomPadding = true) {
            // Registration waits for the insets pass, so the helper works on the root after its
            // bottom padding has been applied.
            registerImeListener()
        }

        // setup back click
        onBackPressedDispatcher.addCallback(this) {
            // Back first steps through the web view's own history, and leaves with a dismissal
            // event only when there is no earlier page.
            if (!canGoBackToPreviousWebPage()) {
                performManualLeave()
            }
        }

        // init binding
        initCloseButton()
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard listener so it does not outlive the activity.
        unregisterImeListener()
    }

    private fun registerImeListener() {
        imeMovingHelper = ImeMovingHelper(binding.root, binding.root).apply {
            register()
        }
    }

    private fun unregisterImeListener() {
        imeMovingHelper?.unregister()
    }

    /**
     * BINDING
     *
     **/
    private fun initCloseButton() {
        // Shares the back-press leave path, so closing by button and closing by back both log a
        // dismissal.
        binding.closeButton.setSafeOnClickListener {
            performManualLeave()
        }
    }

    private fun performManualLeave() {
        CoreExpSurveyAnalytics.logSurveyDismissed()
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Any exception during setup or loading is logged and closes the screen, so the user is
        // never left with a half-configured view.
        try {
            with(binding.webView) {

                // clear
                clearCache(true)
                // Clearing the cache and history on each open makes the survey load fresh, with no
                // back navigation to pages from an earlier visit.
                clearHistory()

                // add support
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true

                webChromeClient = object : WebChromeClient() {}

                // add client
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // A substring check, so a request URL matches whenever the configured path
                        // appears anywhere in it, query string included.
                        val currentUrl = request?.url?.toString()
                        val redirectPath = FlagrConfig.getCoreExpSurveyCompletedRedirectPath()
                        // the survey is done once it redirects to the completion path
                        if (currentUrl?.contains(redirectPath) == true) {
                            CoreExpSurveyAnalytics.logSurveyCompleted()
                            finish()
                            // Returning true stops the web view from loading the completion page,
                            // and returning false lets every other navigation load normally.
                            return true
                        }
                        return false
                    }
                }

                // load stuff
                loadUrl(helper.surveyUrl)
            }
        } catch (e: Exception) {
            Log.e("CoreExpSurveyActivity", "Unable to set up or load the web view", e)
            finish()
        }
    }

    /**
     * MISC
     *
     **/
    private fun canGoBackToPreviousWebPage(): Boolean {
        // Not a pure check: when an earlier page exists, this also navigates back to it.
        val canGo = binding.webView.canGoBack()
        if (canGo) {
            binding.webView.goBack()
        }
        return canGo
    }
}
