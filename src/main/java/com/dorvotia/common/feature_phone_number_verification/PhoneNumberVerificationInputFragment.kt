/*
 * Runs the phone-number entry step of a verification flow: it takes a number from the system
 * phone-number picker or from typed input, validates it through the activity-scoped view model,
 * and asks that view model to send an OTP before moving to the OTP screen. Once window insets are
 * applied, it registers the keyboard-movement helper and then either opens the picker, when
 * simCardEnabled is true, or focuses the input field. A cancelled, empty or unparseable picker
 * result falls back to focusing the field for manual entry. Submission goes through
 * startOtpRequest, which rejects invalid or reserved numbers, optionally checks that the number
 * exists when a remote-config flag is on, and then calls requestOtp. The view model's loading flag
 * is switched on for requests and switched off before each failure dialog. A country chosen on
 * another screen comes back as a navigation result that is observed once and then removed.
 */
package com.dorvotia.common.feature_phone_number_verification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.databinding.FragmentPhoneNumberVerificationInputBinding
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.feature_phone_number_verification.helper.createPhoneNumberSelectionIntentSenderRequest
import com.dorvotia.common.feature_phone_number_verification.helper.getSelectedPhoneNumberFromIntent
import com.dorvotia.common.feature_phone_number_verification.helper.parseE164
import com.dorvotia.common.model.CountryCodeModel
import com.dorvotia.common.utils.AppOpenBenchmark
import com.dorvotia.common.utils.ImeMovementHelper
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.getInputText
import com.dorvotia.common.utils.getNavResult
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.showIme
import com.dorvotia.common.utils.simCardEnabled
import kotlinx.coroutines.launch

class PhoneNumberVerificationInputFragment : Fragment() {
    private lateinit var binding: FragmentPhoneNumberVerificationInputBinding
    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * the OTP screen reads the same state this screen sets.
     */
    private val viewModel: PhoneNumberVerificationViewModel by activityViewModels()
    /**
     * Registration happens at construction, before the fragment is created. RESULT_CANCELED
     * returns the user to manual entry, and every other result code is passed on for parsing.
     */
    private val phoneNumberSelectionResult =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                focusPhoneNumberField()
            } else {
                handlePhoneNumberSelectionResult(result.data)
            }
        }
    /**
     * Built on each register call, after the insets are applied, from the current binding.
     */
    private var imeMovementHelper: ImeMovementHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhoneNumberVerificationInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBackButton()
        initCountrySelectButton()
        initPhoneNumberInputField()
        initContinueButton()

        // Keyboard registration and the picker prompt run inside the insets callback, so both
        // happen only after insets have been applied to the view.
        view.listenWindowInsetsApplied(top = true, bottom = true) {
            registerImeListener()
            if (simCardEnabled(view.context)) {
                promptPhoneNumberSelectionModal()
            } else {
                focusPhoneNumberField()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterImeListener()
    }

    private fun promptPhoneNumberSelectionModal() {
        lifecycleScope.launch {
            // If the fragment is already detached, no picker request can be built, so the user
            // falls back to typing the number.
            val activity = activity ?: run {
                focusPhoneNumberField()
                return@launch
            }
            val intentSenderRequest = createPhoneNumberSelectionIntentSenderRequest(
                activity,
                "PhoneNumberVerification"
            )
            // A null request means no picker can be shown, so the flow continues with manual entry
            // instead.
            if (intentSenderRequest != null) {
                phoneNumberSelectionResult.launchWithResult(intentSenderRequest)
            } else {
                focusPhoneNumberField()
            }
        }
    }

    private fun handlePhoneNumberSelectionResult(intent: Intent?) {
        if (intent == null) {
            focusPhoneNumberField()
            return
        }
        val phoneNumberE164 = activity?.getSelectedPhoneNumberFromIntent(
            "PhoneNumberVerification",
            intent
        )
        // parseE164 yields a triple. The whole triple is used for the country lookup, and its
        // third element becomes the text placed in the field.
        val phoneNumber = phoneNumberE164?.parseE164()
        if (phoneNumber != null) {
            // The country is looked up before updateCountryDialCode runs, so the button shows the
            // matching dial code before the OTP request starts.
            viewModel.searchSelectedCountryFromSimCard(phoneNumber)
            updateCountryDialCode()
            setPhoneNumberFromPhoneNumberSelector(phoneNumber.third)
            // A number picked this way is submitted at once, with no tap on Continue.
            startOtpRequest()
        } else {
            focusPhoneNumberField()
        }
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            activity?.finish()
        }
    }

    private fun initCountrySelectButton() {
        binding.countryDialCodeButton.also {
            updateCountryDialCode()
            it.setSafeOnClickListener {
                navigateToCountrySelectionList()
            }
        }
    }

    private fun updateCountryDialCode() {
        // When no country is selected, the button text is empty rather than null.
        binding.countryDialCodeButton.text = viewModel.selectedCountry?.display.orEmpty()
    }

    private fun initPhoneNumberInputField() {
        binding.phoneNumberInputField.also {
            it.editText?.apply {
                // The background is swapped on the surrounding input layout, not on the edit text,
                // whenever focus changes.
                setOnFocusChangeListener { v, hasFocus ->
                    it.background = ContextCompat.getDrawable(
                        v.context,
                        if (hasFocus) R.drawable.bg_gradient_bottom_border else R.drawable.round_rect_202020_3dp
                    )
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {}

                    // This runs after every edit, including setText from the picker, so the
                    // Continue button's state always matches the current text.
                    override fun afterTextChanged(s: Editable?) { enableContinueButton() }
                })
            }
        }
    }

    private fun setPhoneNumberFromPhoneNumberSelector(phoneNumber: String?) {
        binding.phoneNumberInputField.editText?.apply {
            setText(phoneNumber)
            // The cursor is placed after the last character. The length comes from getInputText on
            // the layout, the same source used for validation.
            setSelection(getInputtedPhoneNumber().length)
        }
    }

    private fun focusPhoneNumberField() {
        binding.phoneNumberInputField.editText?.apply {
            requestFocus()
            showIme(this)
        }
    }

    private fun clearPhoneNumberFieldFocus() {
        binding.phoneNumberInputField.editText?.apply {
            clearFocus()
            hideIme(this)
        }
    }

    private fun getInputtedPhoneNumber(): String {
        return binding.phoneNumberInputField.getInputText()
    }

    private fun registerImeListener() {
        // A new helper is built on each call, bound to the continue button and the root view.
        // onDestroyView unregisters it.
        imeMovementHelper = ImeMovementHelper(binding.continueButton, binding.root)
            .also { it.register() }
    }

    private fun unregisterImeListener() {
        imeMovementHelper?.unregister()
    }

    private fun initContinueButton() {
        binding.continueButton.also {
            // Sets the starting state: the button is disabled while the field is empty.
            enableContinueButton()
            it.setSafeOnClickListener {
                startOtpRequest()
            }
        }
    }

    private fun enableContinueButton() {
        // Continue is enabled only for non-empty input; format checks wait until startOtpRequest.
        binding.continueButton.isEnabled = getInputtedPhoneNumber().isNotEmpty()
    }

    private fun navigateToCountrySelectionList() {
        // The observer is attached before navigating, bound to viewLifecycleOwner, so a result set
        // by the country screen is delivered when this screen returns.
        registerCountrySelectObserver()
        navigateInGraph(
            this,
            PhoneNumberVerificationInputFragmentDirections.toCountrySelect()
        )
    }

    private val countrySelectObserver = Observer<CountryCodeModel> {
        // The observer removes itself on its first delivery, so each navigation to the list
        // handles one result. The next navigation registers it again.
        removeCountrySelectObserver()
        viewModel.selectedCountry = it
        updateCountryDialCode()
    }

    private fun getCountrySelectLiveData(): LiveData<CountryCodeModel>? {
        // The key must match the one the country-selection screen uses when it sets its result.
        return getNavResult(this, "CALL_BACK_KEY_COUNTRY")
    }

    private fun registerCountrySelectObserver() {
        getCountrySelectLiveData()?.observe(viewLifecycleOwner, countrySelectObserver)
    }

    private fun removeCountrySelectObserver() {
        getCountrySelectLiveData()?.removeObserver(countrySelectObserver)
    }

    private fun navigateToOtp() {
        AnalyticsManager.sendAnalyticsEvent("firebase_login_number_entered")
        navigateInGraph(
            this,
            PhoneNumberVerificationInputFragmentDirections.toOtp(),
            createSlideNavOptions()
        )
    }

    private fun showInvalidPhoneNumberAlert() {
        context?.showSimpleAppStyleDialog(
            messageResId = R.string.phone_login__invalid_phone_number_alert__message
        )
    }

    private fun showReservedPhoneNumberAlert() {
        context?.showSimpleAppStyleDialog(
            messageResId = R.string.phone_login__reserved_phone_number_alert__message
        )
    }

    private fun showRequestOtpFailedAlert(failedReason: String?) {
        context?.showSimpleAppStyleDialog(
            messageResId = if (failedReason == null) R.string.general_error_alert__message else null,
            messageString = failedReason,
            positiveCallback = {
                focusPhoneNumberField()
            }
        )
    }

    private fun showUserNotExistAlert() {
        // The dialog cannot be dismissed by tapping outside, so OK is the only exit, and it closes
        // the whole activity.
        context?.showAppStyleDialog(
            title = R.string.phone_login__phone_number_not_available_alert__title,
            message = R.string.phone_login__phone_number_not_available_alert__message,
            positiveButtonTextResId = android.R.string.ok,
            dismissOnClickOutside = false,
            positiveCallback = {
                activity?.finish()
            }
        )
    }

    private fun startOtpRequest() {
        clearPhoneNumberFieldFocus()
        viewModel.enableLoading(true)
        // validatePhoneNumber returns a triple: first is whether the number is valid, second is
        // the number string sent on, and third is whether it is reserved.
        val validatedPhoneNumber = viewModel.validatePhoneNumber(getInputtedPhoneNumber())
        val phoneNumber = validatedPhoneNumber.second
        if (!validatedPhoneNumber.first) {
            viewModel.enableLoading(false)
            showInvalidPhoneNumberAlert()
        } else if (validatedPhoneNumber.third) {
            viewModel.enableLoading(false)
            showReservedPhoneNumberAlert()
        } else if (FirebaseRemoteConfig.showOtherLoginOptionsButton()) {
            checkThePhoneNumberExistence(phoneNumber)
        } else {
            requestOtp(phoneNumber)
        }
    }

    private fun checkThePhoneNumberExistence(phoneNumber: String) {
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.CHECK_PHONE_NUMBER_EXISTENCE_START)
        // Each call observes a new LiveData, bound to the view lifecycle so the observer does not
        // outlive the view.
        viewModel.requestToCheckPhoneNumberExistence(phoneNumber).observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Loading -> {
                    // Loading(false) only records the benchmark end time. The loading flag stays
                    // on here because Success continues into requestOtp and Fail switches it off.
                    if (it.loading) viewModel.enableLoading(true)
                    else AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.CHECK_PHONE_NUMBER_EXISTENCE_END)
                }

                is IoStatus.Success -> {
                    requestOtp(phoneNumber)
                }

                is IoStatus.Fail -> {
                    viewModel.enableLoading(false)
                    // A 404 is treated as "user does not exist", and that dialog finishes the
                    // activity. Any other error code gets the generic API error display.
                    if (it.exception.code == 404) {
                        showUserNotExistAlert()
                    } else {
                        context?.showApiError()
                    }
                }
            }

        }
    }

    private fun requestOtp(phoneNumber: String) {
        // When the fragment is detached, this returns without sending a request.
        val activity = activity ?: return
        viewModel.enableLoading(true)
        // Loading stays on until one of the two callbacks fires. The failure callback shows an
        // alert and keeps the user on this screen, while onCodeSent re-registers the SMS retriever
        // and moves to the OTP screen.
        viewModel.requestVerifyPhoneNumber(
            activity = activity,
            phoneNumber = phoneNumber,
            onVerificationFailed = { reason ->
                viewModel.enableLoading(false)
                showRequestOtpFailedAlert(reason)
            },
            onCodeSent = {
                viewModel.enableLoading(false)
                (activity as? PhoneNumberVerificationActivity)?.reRegisterSmsRetriever()
                navigateToOtp()
            }
        )
    }
}
