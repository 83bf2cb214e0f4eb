package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.dorvotia.common.databinding.FragmentProfileCreationUserNameBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.ImeMovementHelper
import com.dorvotia.common.utils.getText
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.showIme

class ProfileCreationUserNameFragment : ProfileCreationParentFragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentProfileCreationUserNameBinding

    /**
     * Built on each register call, after the padding update, so each new view gets its own helper.
     */
    private var imeMovementHelper: ImeMovementHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCreationUserNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AccountCreationAnalytics.logProfileNameViewedEvent()

        initUserNameInputField()
        initContinueButton()
    }

    override fun updateSkipButtonVisibility() = false

    override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {
        // no-op
    }

    override fun skipButtonTapped() {
        // no-op
    }

    override fun updateProfileProgress(): ProfileCreationViewModel.ProfileCreationFlow =
        ProfileCreationViewModel.ProfileCreationFlow.NAME

    /**
     * Registering here rather than in onViewCreated means the helper is built only after the root
     * padding is set, and focus plus keyboard follow right after.
     */
    override fun updateRootViewVerticalPaddingCompleted() {
        super.updateRootViewVerticalPaddingCompleted()
        registerImeListener()
        updateUserNameInputFieldFocus(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the helper tied to the destroyed view; the field is not nulled, so the next
        // padding callback simply replaces it.
        unregisterImeListener()
    }

    private fun registerImeListener() {
        imeMovementHelper = ImeMovementHelper(binding.continueButton, binding.root)
            .also { it.register() }
    }

    private fun unregisterImeListener() {
        imeMovementHelper?.unregister()
    }

    /**
     * The editText is nullable, so when the input layout has no EditText neither the text watcher
     * nor the editor action listener is attached.
     */
    private fun initUserNameInputField() = binding.userNameInputField.editText?.run {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-checks the trimmed name after each edit, so the button state always follows
                // the current text.
                enableContinueButton()
            }
        })

        // Next continues only when the name is valid; returning false for other actions or an
        // invalid name leaves the default IME handling in place.
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT && viewModel.isValidUserName(userName)) {
                performContinue()
                true
            } else {
                false
            }
        }
    }

    /**
     * Ties focus to the keyboard: true requests focus and shows it, false clears focus and hides
     * it.
     */
    private fun updateUserNameInputFieldFocus(focus: Boolean) =
        binding.userNameInputField.editText?.run {
            if (focus) requestFocus() else clearFocus()
            if (focus) showIme() else hideIme()
        }

    /**
     * Trimmed, so an input of "  abc  " is both validated and stored as "abc".
     */
    private val userName: String get() = binding.userNameInputField.getText().trim()

    private fun initContinueButton() = binding.continueButton.also {
        // Sets the initial enabled state from the field's current text before any edit occurs.
        enableContinueButton()
        it.setSafeOnClickListener { performContinue() }
    }

    private fun performContinue() {
        // Hides the keyboard before leaving, then saves the same trimmed name that enabled the
        // button.
        updateUserNameInputFieldFocus(false)
        AccountCreationAnalytics.logProfileNameEnteredEvent()
        viewModel.setUserName(userName)
        navigateToNextStep()
    }

    private fun enableContinueButton() {
        binding.continueButton.isEnabled = viewModel.isValidUserName(userName)
    }

    override fun navigateToNextStep() {
        navigate(ProfileCreationUserNameFragmentDirections.toDob())
    }

}
