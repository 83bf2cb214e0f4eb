/*
 * Runs the bio step of account creation. On each edit the user makes, the counter and the continue
 * button update, and the button saves the bio and moves on. The input filter, focus, keyboard
 * tracking and the entry animation start only after the parent reports that the root view's
 * padding was updated. The keyboard listener is removed when the view is destroyed. The next step
 * is the verification interstitial, then verification, and otherwise account creation, in that
 * order of precedence.
 */
package com.dorvotia.common.feature_account_creation.section3

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.databinding.FragmentAccountCreationBioBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.ImeMovingHelper
import com.dorvotia.common.utils.countGraphemeClusters
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.utils.showIme
import com.dorvotia.common.view_extensions.getTextString
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.EmojiAwareLengthFilter

class AccountCreationBioFragment : AccountCreationSection3ParentFragment() {

    private lateinit var binding: FragmentAccountCreationBioBinding
    /**
     * Created in rooViewVerticalPaddingUpdated and null until then, so an earlier onDestroyView
     * skips unregistering.
     */
    private var imeMovingHelper: ImeMovingHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountCreationBioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountCreationAnalytics.logBioScreenSeenEvent(view.context, viewModel.getAccountGender())
        initBioInputField()
        // Shows the count for the current text before any edit fires the watcher.
        updateCounter()
        initCtaButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterImeListener()
    }

    override val currentPage get() = AccountCreationSection3Page.BIO

    /**
     * The helper must be created before register, or register does nothing.
     */
    override fun rooViewVerticalPaddingUpdated() {
        initImeMovementHelper()
        registerImeListener()
        focusBioInputField()
        performEnterAnimation(binding.title, binding.subtitle, binding.bioEditText, binding.counter)
    }

    /**
     * The interstitial check wins over the verification check; only when neither holds is the
     * account created directly from this screen.
     */
    override fun navigateToNextStep() {
        when {
            viewModel.shouldShowVerificationInterstitialScreen() -> {
                navigateInGraphWithSlideTransition(AccountCreationBioFragmentDirections.fromBioToVerificationInterstitial())
            }

            viewModel.shouldShowVerificationScreen() -> {
                navigateInGraphWithSlideTransition(AccountCreationBioFragmentDirections.fromBioToVerification())
            }

            else -> {
                createAccount()
            }

        }
    }

    private fun initBioInputField() {
        binding.bioEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit refreshes both the counter and the button state.
            override fun afterTextChanged(s: Editable?) {
                updateCounter()
                enableCtaButton()
            }
        })
    }

    private fun getInputtedBio() = binding.bioEditText.getTextString()

    private fun focusBioInputField() {
        // Assigning a new array replaces any filters set earlier on the field.
        binding.bioEditText.filters = arrayOf(
            EmojiAwareLengthFilter()
        )
        binding.bioEditText.requestFocus()
        binding.bioEditText.showIme()
    }

    private fun updateCounter() {
        // The counter uses countGraphemeClusters, while the button check uses the string's char
        // length, so the two measures can differ.
        binding.counter.text = "${getInputtedBio().countGraphemeClusters()}/500"
    }

    private fun initCtaButton() {
        binding.ctaButton.setSafeOnClickListener {
            // The bio is read once, and the same string is logged and saved before navigation.
            with(getInputtedBio()) {
                AccountCreationAnalytics.logBioSavedEvent(bio = this)
                viewModel.saveBio(bio = this)
            }
            navigateToNextStep()
        }
    }

    private fun enableCtaButton() {
        // Needs at least two chars: "a" keeps the button disabled and "ab" enables it. Until the
        // first edit, the button keeps its layout state.
        binding.ctaButton.isEnabled = getInputtedBio().length > 1
    }

    private fun initImeMovementHelper() {
        imeMovingHelper = ImeMovingHelper(view = binding.ctaButton, parentView = binding.root)
    }

    private fun registerImeListener() {
        imeMovingHelper?.register()
    }

    private fun unregisterImeListener() {
        imeMovingHelper?.unregister()
    }
}
