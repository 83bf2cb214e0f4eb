/*
 * Hosts the verification flow and returns its outcome to the caller. It reads the event source and
 * a skip-button flag from intent extras written by createIntent, and passes the source to
 * VerificationViewModel.initial. Later checks use viewModel.eventSource instead of the extra.
 * Every exit sets a result carrying that source: RESULT_CANCELED for back or cancel,
 * RESULT_FIRST_USER for skip, and RESULT_OK plus a manual-review flag for success. Each exit then
 * finishes with a fade transition.
 */
package com.dorvotia.common.feature_verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import com.dorvotia.common.R
import com.dorvotia.common.databinding.ActivityVerificationBinding
import com.dorvotia.common.feature_verification.VerificationEvent.Source
import com.dorvotia.common.utils.finishWithTransition
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerificationActivity : Hilt_VerificationActivity() {

    private val binding: ActivityVerificationBinding by lazy {
        ActivityVerificationBinding.inflate(layoutInflater)
    }

    private val viewModel: VerificationViewModel by viewModels()

    /**
     * If there are no extras or no eventSource key, this falls back to ONBOARDING. Source must be
     * Serializable to be read here.
     */
    private val eventSourceFromBundle: Source
        get() = intent.extras?.let { BundleCompat.getSerializable(it, "eventSource", Source::class.java) }
            ?: Source.ONBOARDING

    /**
     * This is false when the extra is missing, so the skip button stays hidden unless createIntent
     * was called with true.
     */
    private val shouldShowSkipButtonFromOnboarding: Boolean
        get() = intent.extras?.getBoolean("showSkipButtonFromOnboarding", false)
            ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.header.listenWindowInsetsApplied(updateTopPadding = true)

        // System back takes the same cancel path as the on-screen back button.
        onBackPressedDispatcher.addCallback(this) {
            performBackAction()
        }
        viewModel.initial(eventSourceFromBundle)

        if (!viewModel.useNewBranding()) {
            binding.root.setBackgroundResource(R.color.grey_26)
        }

        initBackButton()
        initSkipButton()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            performBackAction()
        }
    }

    private fun performBackAction() {
        leaveWithCancel()
    }

    private fun initSkipButton() {
        val skipButton = binding.skipButton
        // Both top buttons are asked to show at start, but the skip button is still gated by the
        // checks in updateSkipButtonVisibility.
        updateTopButtonsVisibility(true)
        skipButton.setSafeOnClickListener {
            leaveWithSkip()
        }
    }

    private fun updateBackButtonVisibility(isVisible: Boolean) {
        val backButton = binding.backButton
        backButton.isVisible = isVisible
    }

    fun updateSkipButtonVisibility(isVisible: Boolean) {
        val skipButton = binding.skipButton
        // Example: isVisible is true and the source is ONBOARDING, but the onboarding flag is
        // false, so the button is hidden. All three conditions must hold for it to show.
        val isEnabled = isVisible && viewModel.eventSource == Source.ONBOARDING && shouldShowSkipButtonFromOnboarding
        skipButton.isVisible = isEnabled
    }

    fun updateTopButtonsVisibility(isVisible: Boolean) {
        updateBackButtonVisibility(isVisible)
        updateSkipButtonVisibility(isVisible)
    }

    private fun createSourceIntent(): Intent {
        return Intent().apply {
            putExtra(RESULT_KEY_SOURCE, viewModel.eventSource)
        }
    }

    fun leaveWithCancel() {
        // The intro-skipped event is sent only for sources other than ONBOARDING. This check is
        // the same for cancel and skip.
        if (viewModel.eventSource != Source.ONBOARDING) {
            VerificationEvent.sendIntroSkipped(viewModel.eventSource)
        }
        setResult(RESULT_CANCELED, createSourceIntent())
        finishWithTransition()
    }

    private fun leaveWithSkip() {
        if (viewModel.eventSource != Source.ONBOARDING) {
            VerificationEvent.sendIntroSkipped(viewModel.eventSource)
        }
        // RESULT_FIRST_USER lets the caller tell a skip apart from a cancel, since both carry the
        // same source extra.
        setResult(RESULT_FIRST_USER, createSourceIntent())
        finishWithTransition()
    }

    fun leaveWithSucceed(needToWaitManualReview: Boolean) {
        // The success result holds both the source and whether manual review is still pending.
        val result = createSourceIntent().apply {
            putExtra(RESULT_KEY_PENDING_MANUAL_REVIEW, needToWaitManualReview)
        }
        setResult(RESULT_OK, result)
        finishWithTransition()
    }

    private fun finishWithTransition() {
        finishWithTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    companion object {
        const val RESULT_KEY_SOURCE = "RESULT_KEY_SOURCE"

        const val RESULT_KEY_PENDING_MANUAL_REVIEW = "RESULT_KEY_PENDING_MANUAL_REVIEW"

        /**
         * The extra keys here must match the ones read by eventSourceFromBundle and
         * shouldShowSkipButtonFromOnboarding. Renaming one side alone silently brings back the
         * defaults.
         */
        fun createIntent(
            context: Context,
            source: Source,
            showSkipButtonFromOnboarding: Boolean = false
        ): Intent {
            return Intent(context, VerificationActivity::class.java).apply {
                putExtra("eventSource", source)
                putExtra("showSkipButtonFromOnboarding", showSkipButtonFromOnboarding)
            }
        }
    }
}
