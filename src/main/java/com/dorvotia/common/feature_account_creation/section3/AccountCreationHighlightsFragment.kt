/*
 * Runs the highlights step of account creation section 3. The selection view is built from the
 * inherited view model's gender and any saved key. The continue button stays enabled only while
 * the view reports a selected key. On tap, the view's current selection is saved to the view
 * model, or cleared there, then logged. The next destination then depends on
 * viewModel.shouldShowDtxScreen(). Every method reads binding, so all of them depend on
 * onCreateView having run first.
 */
package com.dorvotia.common.feature_account_creation.section3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import com.dorvotia.common.databinding.FragmentAccountCreationHighlightsBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class AccountCreationHighlightsFragment :
    AccountCreationSection3ParentFragment() {

    /**
     * Assigned in onCreateView and never cleared, so each later call reads the binding of the
     * current view.
     */
    private lateinit var binding: FragmentAccountCreationHighlightsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false the framework adds the returned root to the container itself.
        binding = FragmentAccountCreationHighlightsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on each view creation, so a recreated view logs the screen again.
        AccountCreationAnalytics.logHighlightsScreenSeenEvent(view.context, viewModel.getAccountGender())
        // The selection view is set up first so the enabled check in initCtaButton reads the
        // restored selection.
        initHighlightsSelectionView()
        initCtaButton()
        enableCtaButton()
    }

    override val currentPage: AccountCreationSection3Page get() =
        AccountCreationSection3Page.HIGHLIGHTS

    /**
     * Parent hook, run once the root's vertical padding is updated, so the enter animation starts
     * after spacing is final.
     */
    override fun rooViewVerticalPaddingUpdated() {
        performEnterAnimation(binding.title, binding.subtitle)
    }

    override fun navigateToNextStep() {
        // For example, shouldShowDtxScreen() true goes to the Dtx step; false goes straight to
        // photo upload.
        val action: NavDirections = if (viewModel.shouldShowDtxScreen()) {
            AccountCreationHighlightsFragmentDirections.fromHighlightsToDtx()
        } else {
            AccountCreationHighlightsFragmentDirections.fromHighlightsToPhotoUpload()
        }
        navigateInGraphWithSlideTransition(action)
    }

    private fun initHighlightsSelectionView() {
        // The trailing lambda is handed to the view as a callback; each time it runs, the button
        // state is recomputed from the current selection.
        binding.highlightsSelectionView.initial(
            gender = viewModel.getAccountGender(),
            selectedHighlightKey = viewModel.getSelectedHighlightKey(),
        ) {
            enableCtaButton()
        }
    }

    private fun getSelectedHighlightKey(): String? {
        return binding.highlightsSelectionView.getSelectedHighlightKey()
    }

    private fun initCtaButton() {
        enableCtaButton()
        binding.ctaButton.setSafeOnClickListener {
            // The key is read from the view at tap time, so the view model only learns the
            // selection here.
            val selectedHighlightKey = getSelectedHighlightKey()
            if (selectedHighlightKey != null) {
                viewModel.saveSelectedHighlightKey(selectedHighlightKey)
            } else {
                viewModel.clearSelectedHighlightKey()
            }
            // The key is read from the view again rather than reusing the local value.
            AccountCreationAnalytics.logHighlightSelectedEvent(
                getSelectedHighlightKey(),
            )
            navigateToNextStep()
        }
    }

    private fun enableCtaButton() {
        val highlightKey = getSelectedHighlightKey()
        // For example, no selection gives null, which disables the button.
        binding.ctaButton.isEnabled = (highlightKey != null)
    }

}
