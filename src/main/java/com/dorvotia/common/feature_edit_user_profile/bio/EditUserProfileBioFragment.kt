/*
 * Screen for editing an existing user's bio: typing updates a live character count and enables
 * Continue once two characters are entered, and Continue sends the bio through the shared view
 * model. When the result arrives, after a delay and on the UI thread, the screen hides the loader
 * and either shows an API error or moves on, to verification for an unverified user and otherwise
 * back to the landing screen. System back, the back button and a finished edit all send a LEAVE
 * event and pop to the landing screen. The keyboard helper is registered in onViewCreated and
 * released in onDestroyView, so those two calls must stay paired.
 */
package com.dorvotia.common.feature_edit_user_profile.bio

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorvotia.common.R
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.data_source_account.isNotVerified
import com.dorvotia.common.databinding.FragmentEditUserProfileBioBinding
import com.dorvotia.common.feature_edit_user_profile.EditUserProfileAbstractFragment
import com.dorvotia.common.pv.EditUserProfileBioPv.Action
import com.dorvotia.common.utils.ImeMovementHelper
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.runOnUiThread
import com.dorvotia.common.utils.setHtml
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.setSafeOnClickListener

class EditUserProfileBioFragment : EditUserProfileAbstractFragment() {

    /**
     * Only fromLanding is read; it sets the step number shown in the title.
     */
    private val args by navArgs<EditUserProfileBioFragmentArgs>()

    private lateinit var binding: FragmentEditUserProfileBioBinding

    private val inputtedBio: String
        get() = binding.bioInputField.text.toString()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditUserProfileBioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerImeListener()
        setOnBackPressedListener {
            performLeave()
        }
        initBackButton()
        initTitleText()
        initBioInputField()
        // The text watcher fires only on changes, so this first call fills the label for any text
        // already present, for example showing 0 for an empty field.
        updateBioCharCount()
        initContinueButton()
        // The loader starts hidden and is shown only while the update request runs.
        changeLoadingVisibility(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterImeListener()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            performLeave()
        }
    }

    private fun performLeave() {
        viewModel.sendEditBioEvent(Action.LEAVE)
        // Passing false keeps the landing screen and removes every screen above it.
        findNavController().popBackStack(R.id.editUserProfileLandingFragment, false)
    }

    private fun initTitleText() {
        binding.titleText.apply {
            val title = context.getString(R.string.bio__title)
            val howManyStepsLeft = viewModel.howManyStepsLeftToCompleteProfile
            // With fromLanding true and three steps left, the title reads "1 / 3 " followed by the
            // title string; otherwise it starts with "2 / 3".
            val step = if (args.fromLanding) "1" else "2"
            text = "$step / $howManyStepsLeft $title"
        }
    }

    private fun highlightBioFrame(shouldHighlight: Boolean) {
        binding.bioFameLayout.setBackgroundResource(
            if (shouldHighlight)
                R.drawable.bg_bio_input_highlighted
            else
                android.R.color.transparent
        )
    }

    //region IME Movement
    // Built again on each register call, after the binding is inflated.
    private lateinit var imeMovementHelper: ImeMovementHelper

    private fun registerImeListener() {
        imeMovementHelper = ImeMovementHelper(binding.continueButton, binding.root)
        imeMovementHelper.register()
    }

    private fun unregisterImeListener() {
        imeMovementHelper.unregister()
    }
    //endregion

    private fun initBioInputField() {
        binding.bioInputField.apply {
            setOnFocusChangeListener { v, hasFocus ->
                highlightBioFrame(hasFocus)
                // Losing focus also closes the keyboard for that view.
                if (hasFocus.not()) hideIme(v)
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateBioCharCount()
                    enableContinueButton()
                }
            })
        }
    }

    private fun updateBioCharCount() {
        // The length is inserted into the format string, and the result is set as HTML, so "hello"
        // fills in 5.
        val count = binding.root.context.getString(R.string.bio__char_limit_android)
            .format(inputtedBio.length)
        binding.bioCharCountLabel.setHtml(count)
    }

    private fun removeBioInputFieldFocus() {
        binding.bioInputField.clearFocus()
    }

    private fun initContinueButton() {
        // Sets the starting enabled state from the current text before any typing happens.
        enableContinueButton()

        binding.continueButton.setSafeOnClickListener { button ->
            viewModel.sendEditBioEvent(Action.CONTINUE)
            // Clearing focus before the request runs the focus listener, which removes the
            // highlight and hides the keyboard.
            removeBioInputFieldFocus()
            changeLoadingVisibility(true)

            viewModel.requestUpdateUserBio(
                lifecycleOwner = this,
                isBioNeededForSignup = false,  // Update an EXISTING user profile
                bio = inputtedBio
            ) { success ->
                performActionWithDelay {
                    // View changes are made here, so they are posted to the UI thread after the
                    // delay.
                    runOnUiThread {
                        changeLoadingVisibility(false)
                        if (success.not())
                            button.context.showApiError()
                        else
                            navigateToNextStep()
                    }
                }
            }
        }
    }

    private fun enableContinueButton() {
        binding.continueButton.isEnabled = inputtedBio.length > 1  // We have at least 2 CHARS entered
    }

    private fun changeLoadingVisibility(visible: Boolean) {
        binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The bio screen always shows the top progress bar.
     */
    override fun changeTopProgressIndicatorVisibility() = true

    /**
     * We are currently editing the user's profile.
     *
     * We navigate to the verification page if the user is not verified.
     * Otherwise, we are done editing the profile.
     */
    private fun navigateToNextStep() {
        // If no user is loaded, nothing happens after a successful update: the loader is already
        // hidden and the screen stays open.
        viewModel.user?.let { user ->
            if (user.isNotVerified) {
                navigateInGraph(
                    EditUserProfileBioFragmentDirections.fromBioToVerification(false),
                    options = createSlideNavOptions()
                )
            } else {
                performLeave()
            }
        }
    }

}
