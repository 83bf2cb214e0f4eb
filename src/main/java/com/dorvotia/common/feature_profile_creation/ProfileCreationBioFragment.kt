/*
 * Collects the user's bio as one step of profile creation, refreshing a character count label and
 * the continue button's enabled state after every edit and highlighting the input frame while it
 * has focus. Continue stores the typed bio and skip stores an empty string. Both then clear focus
 * and either open the liveness verification intro, when the view model enables verification, or
 * ask the view model to create the profile directly. The keyboard movement helper is registered
 * only after the parent fragment finishes its root padding update and is unregistered in
 * onDestroyView. The host activity reads skip visibility from canSkipBio and the BIO progress
 * step.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentProfileCreationBioBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.ImeMovementHelper
import com.dorvotia.common.utils.getTextString
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.setHtml
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.showIme

class ProfileCreationBioFragment : ProfileCreationParentFragment() {

    /**
     * Assigned in onCreateView and replaced, not cleared, when the view is recreated.
     */
    private lateinit var binding: FragmentProfileCreationBioBinding

    /**
     * Built on each register call, after the padding update, from the current binding.
     */
    private var imeMovementHelper: ImeMovementHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCreationBioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AccountCreationAnalytics.logBioScreenSeenEvent(view.context, viewModel.accountGender)

        initBioInputField()
        // Sets the label once for whatever text the field already holds, before any edit fires the
        // watcher.
        updateBioCharCount()
        initContinueButton()
    }

    override fun updateRootViewVerticalPaddingCompleted() {
        super.updateRootViewVerticalPaddingCompleted()
        // Tying registration to the end of the parent's padding update means the helper is built
        // only after that update has run.
        registerImeListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterImeListener()
    }

    override fun updateSkipButtonVisibility(): Boolean {
        return viewModel.canSkipBio()
    }

    override fun skipButtonTapped() {
        AccountCreationAnalytics.logSkipBioScreenEvent()
        navigateToNextStep(true)
    }

    /**
     * No bio-specific handling; the activity still navigates up after this call.
     */
    override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {
        // no-op
    }

    override fun updateProfileProgress(): ProfileCreationViewModel.ProfileCreationFlow {
        return ProfileCreationViewModel.ProfileCreationFlow.BIO
    }

    private fun highlightBioFrame(highlight: Boolean) {
        // A focused field gets the highlighted drawable; losing focus sets a transparent
        // background.
        binding.bioFameLayout.setBackgroundResource(
            if (highlight) R.drawable.bg_bio_input_highlighted
            else android.R.color.transparent
        )
    }

    private fun registerImeListener() {
        imeMovementHelper = ImeMovementHelper(
            binding.continueButton,
            binding.root
        ).also { it.register() }
    }

    private fun unregisterImeListener() {
        imeMovementHelper?.unregister()
    }

    private fun initBioInputField() {
        binding.bioEditText.apply {
            // Focus also drives the keyboard: gaining focus shows it, losing focus hides it and
            // returns early.
            setOnFocusChangeListener { v, hasFocus ->
                highlightBioFrame(hasFocus)

                if (hasFocus.not()) {
                    hideIme(v)
                    return@setOnFocusChangeListener
                }

                showIme(v)
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Runs after every text change, including programmatic ones, so the count and the
                // button state stay in step with the field.
                override fun afterTextChanged(s: Editable?) {
                    updateBioCharCount()
                    enableContinueButton()
                }
            })
        }
    }

    private fun updateBioCharCount() {
        // The count is substituted into the format string and rendered through setHtml. For
        // example, "Hello" produces a label built with 5.
        binding.bioCharCountLabel.setHtml(
            binding.root.context.getString(R.string.bio__char_limit_android).format(
                getInputtedBio().length
            )
        )
    }

    private fun getInputtedBio(): String {
        return binding.bioEditText.getTextString()
    }

    private fun removeBioInputFieldFocus() {
        binding.bioEditText.clearFocus()
    }

    private fun initContinueButton() {
        enableContinueButton()
        binding.continueButton.setSafeOnClickListener {
            navigateToNextStep(false)
        }
    }

    private fun enableContinueButton() {
        // Needs more than one character: an empty or single-character bio disables continue, while
        // "Hi" (length 2) enables it.
        binding.continueButton.isEnabled = getInputtedBio().length > 1
    }

    /**
     * The skipped flag decides both the analytics event and the stored value. A skip stores an
     * empty string whatever was typed, and logs no saved event.
     */
    private fun navigateToNextStep(skipped: Boolean) {
        val bio = getInputtedBio()

        if (!skipped) {
            AccountCreationAnalytics.logBioSavedEvent(bio)
        }

        viewModel.setUserBio(if (skipped) "" else bio)
        // Clearing focus fires the focus listener, which hides the keyboard and removes the
        // highlight before navigation.
        removeBioInputFieldFocus()

        navigateToNextStep()
    }

    override fun navigateToNextStep() {
        // Verification sends the user to the liveness photo intro; otherwise the profile is
        // created right away from this step.
        if (viewModel.enableVerification()) {
            navigate(
                ProfileCreationBioFragmentDirections.fromBioToLivenessVerificationPhotoPreviewIntro()
            )
        } else {
            viewModel.requestCreateUserProfile(this)
        }
    }
}
