/*
 * Runs the bio step of profile completion: the user types a bio, sees a live length count, and
 * submits it through the shared view model. onViewCreated wires insets, back handling, the title,
 * the text watcher and the continue buttons. Each edit recounts the text and re-checks whether
 * continue is enabled. A tap clears focus, shows the loading overlay and calls requestUpdateBio,
 * whose callback hides the overlay and then either moves on or shows an API error. Leaving by
 * system back or the back button logs an event and pops to the edit-profile landing screen.
 */
package com.dorvotia.common.feature_edit_profile.views.profile_completion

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
import com.dorvotia.common.databinding.FragmentProfileCompletionBioBinding
import com.dorvotia.common.feature_edit_profile.views.EditProfileParentFragment
import com.dorvotia.common.utils.ImeMovingHelper
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.countGraphemeClusters
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.getTextString
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class ProfileCompletionBioFragment : EditProfileParentFragment() {

    /**
     * Holds fromOverview, which decides the step number shown in the title.
     */
    private val args by navArgs<ProfileCompletionBioFragmentArgs>()

    private lateinit var binding: FragmentProfileCompletionBioBinding
    /**
     * Created inside the insets callback and released in onDestroyView; it is nullable so that
     * unregistering before any insets arrive does nothing.
     */
    private var imeMovingHelper: ImeMovingHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCompletionBioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Padding and the IME helper are set up in the insets callback so that spacing uses the
        // real window insets.
        view.listenWindowInsetsApplied { insets ->
            binding.header.updateSpacingAfterWindowInsetsApplied(
                insets = insets, updateTopPadding = true
            )
            binding.continueButtonFlipper.updateSpacingAfterWindowInsetsApplied(
                insets = insets, updateBottomPadding = true
            )
            registerImeListener()
        }
        setOnBackPressedListener { performLeave() }
        initBackButton()
        initTitleText()
        initBioInputField()
        // Sets the counter for the current text, since the watcher only reacts to later edits.
        updateBioCharCount()
        initContinueButton()
        // The reskin layout skips these steps. Otherwise the overlay gets the black_50_opac
        // background and the flipper shows the child at index 1.
        if (viewModel.reskin) return
        binding.loading.setBackground(R.color.black_50_opac)
        binding.continueButtonFlipper.displayedChild = 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterImeListener()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener { performLeave() }
    }

    private fun performLeave() {
        viewModel.profileCompletionAnalytics.sendLeaveBioEvent()
        // Passing inclusive = false keeps the landing screen and removes everything above it.
        findNavController().popBackStack(R.id.editUserProfileLandingFragment, false)
    }

    private fun initTitleText() {
        val context = binding.titleText.context
        val title = context.getString(R.string.bio__title)
        val progressIndicator = viewModel.howManyStepsLeftToCompleteProfile
        // Example: fromOverview true with 3 steps left gives "1 / 3 " followed by the title
        // string; otherwise the title starts with "2 / 3".
        val currentItem = if (args.fromOverview) 1 else 2
        binding.titleText.text = "${currentItem} / $progressIndicator $title"
    }

    private fun registerImeListener() {
        imeMovingHelper = ImeMovingHelper(
            view = binding.continueButton,
            parentView = binding.root
        )
        imeMovingHelper?.register()
    }

    private fun unregisterImeListener() {
        imeMovingHelper?.unregister()
    }

    private fun initBioInputField() {
        binding.bioEditText.apply {
            // Losing focus hides the keyboard, and removeBioInputFieldFocus relies on this when
            // continue is tapped.
            setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus.not()) view.hideIme()
            }
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Runs after every edit, keeping the counter and both continue buttons in step
                // with the text.
                override fun afterTextChanged(p0: Editable?) {
                    updateBioCharCount()
                    enableContinueButton()
                }
            })
        }
    }

    private fun updateBioCharCount() {
        // Counts grapheme clusters, so an emoji built from several code units counts as one.
        binding.bioCurrentCharCountLabel.text = inputtedBio.countGraphemeClusters().toString()
    }

    private val inputtedBio get() = binding.bioEditText.getTextString()

    private fun removeBioInputFieldFocus() {
        binding.bioEditText.clearFocus()
    }

    private fun initContinueButton() {
        enableContinueButton()
        // Shared by both continue buttons. The trailing Unit fixes the lambda type to (View) ->
        // Unit, whatever requestUpdateBio returns.
        val continueListener = { view: View ->
            viewModel.profileCompletionAnalytics.sendBioCtaTappedEvent()
            removeBioInputFieldFocus()
            updateLoadingVisibility(true)
            viewModel.requestUpdateBio(this, fromLanding = false, newBio = inputtedBio) { success ->
                performActionOnUiThreadWithDelay {
                    updateLoadingVisibility(false)
                    // On failure the overlay is already hidden, so the user can retry with the
                    // same text.
                    if (success) navigateToNextStep()
                    else view.context.showApiError()
                }
            }
            Unit
        }
        binding.continueButton.setSafeOnClickListener(onClick = continueListener)
        binding.continueButtonLegacy.setSafeOnClickListener(onClick = continueListener)
    }

    private fun enableContinueButton() {
        // Uses UTF-16 length rather than the grapheme count shown in the counter: "ab" enables
        // continue, while a single letter or empty text does not.
        val bioLengthSatisfied = inputtedBio.length > 1
        binding.continueButton.isEnabled = bioLengthSatisfied
        binding.continueButtonLegacy.isEnabled = bioLengthSatisfied
    }

    private fun updateLoadingVisibility(start: Boolean) {
        binding.loading.visibility = if (start) View.VISIBLE else View.GONE
    }

    private fun navigateToNextStep() {
        // With no account, nothing happens. An unverified account goes on to verification, and a
        // verified one returns to the landing screen.
        viewModel.getAccount()?.let { account ->
            if (account.isNotVerified()) navigateInGraph(
                ProfileCompletionBioFragmentDirections.fromBioToVerification(fromOverview = false),
                createSlideNavOptions()
            )
            else findNavController().popBackStack(R.id.editUserProfileLandingFragment, false)
        }
    }

    override fun shouldShowProfileCompletionProgress(): Boolean {
        return true
    }
}
