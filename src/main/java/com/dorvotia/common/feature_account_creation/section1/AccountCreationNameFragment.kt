/*
 * Asks for the profile name in a text field and moves on to the date-of-birth screen once the view
 * model accepts it. Each edit clears any error and enables the button when the trimmed text
 * reaches the view model's minimum length. The button or the keyboard's Next action then runs the
 * full validity check, saves the name and navigates. Focus, the keyboard and the helper that moves
 * the button with the keyboard are set up only after the parent reports updated root padding, and
 * the helper is unregistered when the view is destroyed.
 */
package com.dorvotia.common.feature_account_creation.section1

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dorvotia.common.databinding.FragmentAccountCreationNameBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.ImeMovingHelper
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.utils.showIme
import com.dorvotia.common.view_extensions.inputText
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class AccountCreationNameFragment : AccountCreationSection1ParentFragment() {

    private lateinit var binding: FragmentAccountCreationNameBinding

    override val currentPage: AccountCreationSection1Page
        get() = AccountCreationSection1Page.NAME

    /**
     * Stays null until the parent's padding hook runs, which is why register and unregister use
     * safe calls.
     */
    private var imeMovingHelper: ImeMovingHelper? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountCreationNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AccountCreationAnalytics.logProfileNameViewedEvent()
        initNameInputField()
        initCtaButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterImeListener()
    }

    override fun rooViewVerticalPaddingUpdated() {
        initImeMovementHelper()
        registerImeListener()
        focusNameInputField()

        performEnterAnimation(
            binding.title,
            binding.subtitle,
            binding.nameInputLayout,
        )
    }


    private fun initNameInputField() {
        binding.nameInputLayout.editText?.apply {
            // The watcher is added before the saved name is set below, so restoring that name also
            // runs it and enables the button when the saved name is long enough.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Any edit hides an error that is showing and re-evaluates whether the button may
                // be enabled.
                override fun afterTextChanged(text: Editable?) {
                    enableError(false)
                    enableCtaButton()
                }
            })

            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    performCta()
                }
                // Returning false leaves the action unconsumed, so the framework's default
                // handling still applies after performCta.
                return@setOnEditorActionListener false
            }

            // Initialize the name in the input field from what the user previously entered
            setText(viewModel.getProfileName())
        }
    }

    private fun focusNameInputField() {
        binding.nameInputLayout.editText?.apply {
            requestFocus()
            showIme(this)
        }
    }

    private fun clearNameInputFieldFocus() {
        binding.nameInputLayout.editText?.apply {
            clearFocus()
            hideIme(this)
        }
    }


    private fun getInputtedName(): String {
        // Leading and trailing spaces are dropped before any length or validity check: "  Ann "
        // counts as "Ann", length 3.
        return binding.nameInputLayout.inputText.trim()
    }


    private fun enableErrorOnInputField(enable: Boolean) {
        binding.nameInputLayout.apply {
            isErrorEnabled = enable
            // A single-space error text puts the layout into its error state without showing text
            // under the field; the message itself comes from the separate errorMessage view.
            error = if (enable) " " else null
        }
    }

    private fun updateErrorMessageVisibility(show: Boolean) {
        binding.errorMessage.visibility = if (show) View.VISIBLE else View.GONE
    }


    private fun initCtaButton() {
        binding.ctaButton.setSafeOnClickListener {
            performCta()
        }
    }


    private fun enableCtaButton() {
        // Only length is checked here; a name that is long enough but rejected by
        // isValidProfileName still enables the button and shows the error when pressed.
        binding.ctaButton.isEnabled = getInputtedName().length >= viewModel.getValidProfileNameLength()
    }

    private fun performCta() {
        val inputtedName = getInputtedName()

        if (viewModel.isValidProfileName(getInputtedName())) {
            AccountCreationAnalytics.logProfileNameEnteredEvent()
            clearNameInputFieldFocus()
            viewModel.saveProfileName(inputtedName)
            navigateToNextStep()
        } else {
            enableError(true)
        }
    }


    private fun initImeMovementHelper() {
        imeMovingHelper = ImeMovingHelper(
            view = binding.ctaButton,
            parentView = binding.root,
        )
    }

    private fun registerImeListener() {
        imeMovingHelper?.register()
    }

    private fun unregisterImeListener() {
        imeMovingHelper?.unregister()
    }


    private fun enableError(enable: Boolean) {
        enableErrorOnInputField(enable)
        updateErrorMessageVisibility(enable)
    }


    override fun navigateToNextStep() {
        navigateInGraphWithSlideTransition(AccountCreationNameFragmentDirections.toDob())
    }

}
