/*
 * Runs a two-page phone sign-in screen: the user types or picks a phone number, it is normalized
 * to E.164 and checked through the shared view model, a one-time code is requested through
 * Firebase phone auth, and the six-digit code typed on the second page becomes a credential that
 * is validated. A ViewFlipper switches between the number page and the code page. The loading
 * view's visibility doubles as the busy flag that blocks back navigation. The last number,
 * verification id and resend token are kept in the nav-graph-scoped view model, so they survive
 * page switches and the country-selection round trip. The validatingOtp flag stops Firebase
 * auto-verification and the verify button from starting two validations at once.
 */
package com.dorvotia.common.feature_phone_number_verification.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.databinding.FragmentPhoneLoginBinding
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.feature_phone_number_verification.PhoneLoginViewModel
import com.dorvotia.common.feature_phone_number_verification.helper.createPhoneNumberSelectionIntentSenderRequest
import com.dorvotia.common.feature_phone_number_verification.helper.getSelectedPhoneNumberFromIntent
import com.dorvotia.common.feature_phone_number_verification.helper.parseE164
import com.dorvotia.common.feature_phone_number_verification.helper.requestOtpFromFirebase
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.AppLoginHelper
import com.dorvotia.common.utils.ImeMovingHelper
import com.dorvotia.common.utils.createSlideBackNavOptions
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.showIme
import com.dorvotia.common.utils.simCardEnabled
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.getInputText
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class PhoneLoginFragment: Hilt_PhoneLoginFragment() {
    /**
     * Each ordinal is used directly as the ViewFlipper child index, so the order must match the
     * layout: ENTER_PHONE_NUMBER is child 0 and ENTER_OTP is child 1.
     */
    private enum class PhoneLoginPage {
        ENTER_PHONE_NUMBER,
        ENTER_OTP,
    }

    /**
     * Uses the same ordinal-as-index rule for the resend flipper: RESEND is child 0 and SUCCEED is
     * child 1.
     */
    private enum class ResendOtpView {
        RESEND,
        SUCCEED,
    }

    companion object {
        const val LOG_TAG = "PhoneLoginFragment"
    }

    /**
     * Scoped to the launch navigation graph, so this instance is shared across that graph's
     * destinations and outlives this fragment's view.
     */
    private val viewModel: PhoneLoginViewModel by hiltNavGraphViewModels(R.id.nav_graph_launch)
    /**
     * Only one countdown is held at a time, because startResendOtpTimer cancels the previous timer
     * before it creates a new one.
     */
    private var resendOtpTimer: CountDownTimer? = null
    /**
     * Replaced by registerImeListener on every insets pass and after the country sheet returns.
     */
    private var imeMovingHelper: ImeMovingHelper? = null

    private lateinit var binding: FragmentPhoneLoginBinding

    /**
     * Set when a credential validation starts and cleared only on failure, so after a successful
     * validation no further validation can start in this view.
     */
    private var validatingOtp: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhoneLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Spacing and the keyboard helper are set up once the insets are known. The first input
        // path is chosen by SIM state: the system phone-number picker when a SIM is enabled,
        // otherwise keyboard focus on the number field.
        view.listenWindowInsetsApplied { it ->
            binding.backButton.updateSpacingAfterWindowInsetsApplied(it, updateTopMargin = true)
            binding.viewFlipper.updateSpacingAfterWindowInsetsApplied(it, updateBottomMargin = true)
            registerImeListener()

            if (view.context.simCardEnabled) {
                promptPhoneNumberSelectionModal()
            }
            else {
                focusPhoneNumberInputField()
            }
        }

        // The view model outlives the view, so its state and the local validation guard are reset
        // on every view creation.
        viewModel.reset()
        validatingOtp = false

        // The hardware back press and the on-screen back button both route through performBack.
        setOnBackPressedListener { performBack() }
        initBackButton()
        initCountrySelectionButton()
        initPhoneNumberInputField()
        initSendOtpButton()
        initOtpInputField()
        initResendOtpButton()
        initVerifyOtpButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterImeListener()
        stopResendOtpTimer()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            performBack()
        }
    }

    /**
     * Back is ignored while loading. On the number page it leaves for the login destination. On
     * the code page it only flips back to the number page, and the stored code state stays in the
     * view model.
     */
    private fun performBack() {
        if (isLoading()) return

        if (isEnterPhoneNumberPageShowing()) {
            binding.root.hideIme()
            AnalyticsManager.sendAnalyticsEvent("firebase_login_cancelled")
            navigateInGraph(PhoneLoginFragmentDirections.fromPhoneLoginToLogin(false), createSlideBackNavOptions())
        }
        else {
            updateViewFlipper(PhoneLoginPage.ENTER_PHONE_NUMBER)
            focusPhoneNumberInputField()
        }
    }

    override fun getLoadingView(): View {
        return binding.loading
    }

    /**
     * Loading visibility is the only busy state in this class, and isLoading reads it back from
     * the view.
     */
    override fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun isLoading(): Boolean {
        return binding.loading.visibility == View.VISIBLE
    }

    /**
     * Returns early when the page is already shown, so the animation is not replayed. Moving
     * forward to the code page slides in from the right, and moving back slides in from the left.
     */
    private fun updateViewFlipper(page: PhoneLoginPage) {
        val viewFlipper = binding.viewFlipper
        val displayedChild = page.ordinal
        if (viewFlipper.displayedChild == displayedChild) return

        viewFlipper.inAnimation = AnimationUtils.loadAnimation(viewFlipper.context, when (page) {
            PhoneLoginPage.ENTER_PHONE_NUMBER -> R.anim.left_in
            PhoneLoginPage.ENTER_OTP -> R.anim.right_in
        })

        viewFlipper.outAnimation = AnimationUtils.loadAnimation(viewFlipper.context, when (page) {
            PhoneLoginPage.ENTER_PHONE_NUMBER -> R.anim.right_out
            PhoneLoginPage.ENTER_OTP -> R.anim.left_out
        })

        viewFlipper.displayedChild = displayedChild

        // Sent only on a real switch to the code page. For example, a resend while the code page
        // is already showing hits the early return, so this event is not sent again.
        if (page == PhoneLoginPage.ENTER_OTP) {
            AnalyticsManager.sendAnalyticsEvent("firebase_login_number_entered")
        }
    }

    private fun isEnterPhoneNumberPageShowing(): Boolean {
        return binding.viewFlipper.displayedChild == PhoneLoginPage.ENTER_PHONE_NUMBER.ordinal
    }

    /**
     * Firebase callbacks can arrive while either page is showing, so the error goes to whichever
     * page is visible.
     */
    private fun enableErrorByPage(errorMessage: String?) {
        if (isEnterPhoneNumberPageShowing()) {
            enableErrorOnEnterPhoneNumberPage(true, errorMessage)
        }
        else {
            enableErrorOnOtpPage(true, errorMessage)
        }
    }

    private fun initCountrySelectionButton() {
        updateCountrySelectionButton()

        binding.enterPhoneNumberView.countrySelectionButton.setSafeOnClickListener {
            navigateToCountrySelection()
        }
    }

    private fun updateCountrySelectionButton() {
        // With no country selected, both parts fall back to empty strings and the label becomes
        // just the two separating spaces.
        val flag = viewModel.selectedCountryDialCodeModel?.countryFlag ?: ""
        val dialCodeString = viewModel.selectedCountryDialCodeModel?.dialCode ?: ""

        binding.enterPhoneNumberView.countryButtonText.text = "${flag}  $dialCodeString"
    }

    private fun initPhoneNumberInputField() {
        binding.enterPhoneNumberView.phoneNumberInputLayout.editText?.apply {
            addTextChangedListener(object : TextWatcher {
                // Each edit clears the error and re-evaluates the send button, then reformats the
                // text. The text is rewritten only when the formatted value differs, which ends
                // the recursion: the nested call made by setText sees input equal to its formatted
                // form and stops. The caret is moved to the end because setText resets it.
                override fun afterTextChanged(editable: Editable?) {
                    val input = editable.toString()
                    disableErrorOnEnterPhoneNumberPage()
                    enableSendOtpButton()
                    val formattedInput = viewModel.formatInputtedPhoneNumberForDisplay(input)
                    if (input != formattedInput) {
                        formatPhoneNumberForDisplay(formattedInput)
                        setSelection(formattedInput.length)
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun formatPhoneNumberForDisplay(phoneNumber: String) {
        // setText triggers the text watcher, so formatting and the send-button state follow
        // automatically.
        binding.enterPhoneNumberView.phoneNumberInputLayout.editText?.setText(phoneNumber)
    }

    private fun getInputtedPhoneNumber(): String {
        return binding.enterPhoneNumberView.phoneNumberInputLayout.getInputText()
    }

    private fun focusPhoneNumberInputField() {
        binding.enterPhoneNumberView.phoneNumberInputLayout.apply {
            requestFocus()
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            showIme()
        }
    }

    private fun clearFocusOnInputField() {
        binding.enterPhoneNumberView.phoneNumberInputLayout.apply {
            clearFocus()
            hideIme()
        }
    }

    private fun disableErrorOnEnterPhoneNumberPage() {
        enableErrorOnEnterPhoneNumberPage(false)
    }

    /**
     * Resolves the resource to a string. Does nothing if the fragment has no view.
     */
    private fun enableErrorOnEnterPhoneNumberPage(@StringRes errorMessageStringResId: Int) {
        this.view?.context?.let { context ->
            enableErrorOnEnterPhoneNumberPage(true, context.getString(errorMessageStringResId))
        }
    }

    /**
     * The input's error is set to a single space so the layout shows error styling with no inline
     * text. The real message goes into the separate errorMessage view, and the country button's
     * stroke turns to the error color or to transparent. This is a no-op without a view context.
     */
    private fun enableErrorOnEnterPhoneNumberPage(enabled: Boolean, errorMessageString: String? = null) {
        this.view?.context?.let { context ->
            binding.enterPhoneNumberView.countrySelectionButton.strokeColor = ContextCompat.getColor(context,
                if (enabled) {
                    R.color.Error
                }
                else {
                    android.R.color.transparent
                }
            )

            binding.enterPhoneNumberView.phoneNumberInputLayout.apply {
                isErrorEnabled = enabled
                error = if (enabled) " " else null
            }

            binding.enterPhoneNumberView.errorMessage.apply {
                visibility = if (enabled) View.VISIBLE else View.GONE
                text = errorMessageString ?: ""
            }
        }
    }

    private fun initSendOtpButton() {
        enableSendOtpButton()

        binding.enterPhoneNumberView.verifyPhoneNumberButton.setSafeOnClickListener {
            validatePhoneNumber()
        }
    }

    private fun enableSendOtpButton() {
        // Any non-empty input enables the button. Real validation happens only on tap, in
        // validatePhoneNumber.
        binding.enterPhoneNumberView.verifyPhoneNumberButton.isEnabled = getInputtedPhoneNumber().isNotEmpty()
    }

    private fun registerImeListener() {
        // Moves the flipper within root as the keyboard opens and closes.
        imeMovingHelper = ImeMovingHelper(
            view = binding.viewFlipper,
            parentView = binding.root
        ).apply {
            register()
        }
    }

    private fun unregisterImeListener() {
        imeMovingHelper?.unregister()
    }

    /**
     * Steps run in order: clear the old error, normalize to E.164, reject invalid numbers, then
     * reject reserved numbers, each with an inline message. Remote config then decides whether an
     * account-existence check runs before the code is requested.
     */
    private fun validatePhoneNumber() {
        disableErrorOnEnterPhoneNumberPage()

        val phoneNumberE164Format = viewModel.formatInputtedPhoneNumberToE164(getInputtedPhoneNumber())
        if (!viewModel.isValidPhoneNumber(phoneNumberE164Format)) {
            enableErrorOnEnterPhoneNumberPage(R.string.phone_login__invalid_phone_number_alert__message)
            return
        }

        if (viewModel.isReservedPhoneNumber(phoneNumberE164Format)) {
            enableErrorOnEnterPhoneNumberPage(R.string.phone_login__reserved_phone_number_alert__message)
            return
        }

        // OTP state is reset only when the number differs from the last one a code was sent to.
        // Resending to the same number keeps the stored resend token.
        if (phoneNumberE164Format != viewModel.formattedE164PhoneNumber) {
            viewModel.resetOtp()
        }

        clearFocusOnInputField()

        if (FirebaseRemoteConfig.showOtherLoginOptionsButton()) {
            requestCheckPhoneNumberExistence(phoneNumberE164Format)
        }
        else {
            requestOtp(phoneNumberE164Format, false)
        }
    }

    private fun requestCheckPhoneNumberExistence(e164FormatPhoneNumber: String) {
        // Observed with the view lifecycle owner. Success keeps the loading view on and chains
        // into requestOtp. A 404 failure means no account exists and shows a dialog; any other
        // failure shows a generic inline error.
        viewModel.webappRepo.requestCheckPhoneNumberExistence(e164FormatPhoneNumber).observe(viewLifecycleOwner) {
            when(it) {
                is IoStatus.Loading -> {
                    if (it.loading) {
                        updateLoadingVisibility(true)
                    }
                }
                is IoStatus.Success -> {
                    requestOtp(e164FormatPhoneNumber, false)
                }
                is IoStatus.Fail -> {
                    updateLoadingVisibility(false)
                    if (it.exception.code == 404) {
                        showAccountNotExistAlert()
                    }
                    else {
                        enableErrorOnEnterPhoneNumberPage(R.string.general_error_alert__message)
                    }
                }
            }
        }
    }

    private fun requestOtp(e164FormatPhoneNumber: String, fromResendButton: Boolean) {
        // Returns silently without an activity. Once loading is shown, it is cleared by
        // exceptionCallback, onVerificationFailed or onCodeSent. onVerificationCompleted leaves it
        // on and hands off to validateOtp.
        val activity = activity ?: return
        updateLoadingVisibility(true)

        LogUtil.d(LOG_TAG, "requestOtp")

        activity.requestOtpFromFirebase(
            e164FormatPhoneNumber = e164FormatPhoneNumber,
            otpResendToken = viewModel.firebaseOtpResendToken,
            exceptionCallback = { errorMessage ->
                updateLoadingVisibility(false)
                enableErrorByPage(errorMessage)
            },
            phoneAuthCallbacks = object: PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                // Firebase can finish verification without the user typing the code. That path is
                // skipped if a validation is already running.
                override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                    LogUtil.d(LOG_TAG, "onVerificationCompleted")
                    if (!validatingOtp) {
                        validateOtp(phoneAuthCredential)
                    }
                }

                override fun onVerificationFailed(exception: FirebaseException) {
                    LogUtil.w(LOG_TAG, exception.message, exception)

                    AnalyticsManager.sendAnalyticsEvent("firebase_phone_auth_failed", JSONObject().apply {
                        put("message", exception.message)
                    })

                    updateLoadingVisibility(false)

                    val errorMessage = exception.localizedMessage ?: ""
                    // A too-many-requests failure gets a dialog. Every other failure shows an
                    // inline error on the current page.
                    if (exception is FirebaseTooManyRequestsException) {
                        showTooManyOtpRequestsAlert()
                    }
                    else {
                        enableErrorByPage(errorMessage)
                    }
                }

                override fun onCodeSent(
                    verificationId: String,
                    token: PhoneAuthProvider.ForceResendingToken,
                ) {
                    super.onCodeSent(verificationId, token)
                    LogUtil.d(LOG_TAG, "onCodeSent")

                    AnalyticsManager.sendAnalyticsEvent(
                        if (fromResendButton) {
                            "firebase_otp_resent"
                        }
                        else {
                            "firebase_otp_sent"
                        }
                    )

                    // These values are stored before the views are reset, because
                    // createAuthCredential, the resend button and the number-changed check in
                    // validatePhoneNumber all read them later.
                    viewModel.apply {
                        formattedE164PhoneNumber = e164FormatPhoneNumber
                        firebaseOtpVerificationId = verificationId
                        firebaseOtpResendToken = token
                    }

                    resetOtpViews(e164FormatPhoneNumber)
                    // Only a resend shows the SUCCEED state, and that state reverts by itself
                    // after three seconds.
                    if (fromResendButton) {
                        updateResendOtpViewFlipper(ResendOtpView.SUCCEED)
                    }
                    updateLoadingVisibility(false)
                }
            }
        )
    }

    /**
     * Prepares the code page for a fresh code: subtitle, cleared boxes, hidden errors, the resend
     * state back to RESEND with a new countdown, and the verify button recomputed (disabled, since
     * the boxes are empty). Only then does it flip the page and show the keyboard.
     */
    private fun resetOtpViews(e164FormatPhoneNumber: String) {
        updateOtpViewSubtitle(e164FormatPhoneNumber)
        resetOtpInputField()
        enableErrorOnOtpPage(false)
        updateResendOtpViewFlipper(ResendOtpView.RESEND)
        startResendOtpTimer()
        enableVerifyOtpButton()

        updateViewFlipper(PhoneLoginPage.ENTER_OTP)
        view?.showIme()
    }

    private fun updateOtpViewSubtitle(e164FormatPhoneNumber: String) {
        val phoneNumber = viewModel.formatPhoneNumberForDisplay(e164FormatPhoneNumber)
        binding.enterOtpView.subtitle.text = "Please enter the code we've sent to $phoneNumber"
    }

    /**
     * Filled in the order of the Flow's referenced ids. That order sets how the digits are joined
     * and which way focus moves.
     */
    private val otpInputFieldList = mutableListOf<TextInputLayout>()

    private fun initOtpInputField() {
        // Cleared first because the method runs on every view creation. Ids that do not resolve to
        // a TextInputLayout are skipped, so the list can be shorter than the Flow's id list.
        otpInputFieldList.clear()
        binding.enterOtpView.otpFlow.referencedIds.forEach { id ->
            view?.findViewById<TextInputLayout>(id)?.let { otpLayout ->
                otpInputFieldList.add(otpLayout)
            }
        }
    }

    private val otpTextWatcher = object : TextWatcher {
        // One watcher is shared by all boxes. After any change to the focused box, focus moves
        // forward only when that box now has text; deleting leaves focus in place. The error is
        // then hidden and the verify button re-evaluated.
        override fun afterTextChanged(editable: Editable?) {
            // jump to next input field when editing
            otpInputFieldList.firstOrNull {
                it.hasFocus()
            }?.let { focusedEditText ->
                val index = otpInputFieldList.indexOf(focusedEditText)
                // With six boxes, typing into index 5 gives 5 + 1 < 6, which is false, so focus
                // stays on the last box.
                if (!editable.isNullOrEmpty() && index + 1 < otpInputFieldList.size) {
                    val nextItem = otpInputFieldList[index + 1]
                    nextItem.requestFocus()
                }
            }

            enableErrorOnOtpPage(false)
            enableVerifyOtpButton()
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun resetOtpInputField() {
        // The watcher is removed before clearing, so clearing does not fire it. It is then
        // re-added, which leaves exactly one copy attached even though this method runs on every
        // code sent.
        otpInputFieldList.forEachIndexed { index, textInputLayout ->
            textInputLayout.editText?.apply {
                // remove
                removeTextChangedListener(otpTextWatcher)

                // clear
                text?.clear()

                // add on text watcher
                addTextChangedListener(otpTextWatcher)

                // backspace to remove character
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode != KeyEvent.KEYCODE_DEL) return@setOnKeyListener false
                    // Reacts only to the key-down of DEL. Every branch returns false, so the box
                    // still handles the deletion itself.
                    if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
                    if (index == 0) return@setOnKeyListener false
                    // Backspace in a filled last box only deletes that digit. In any other box
                    // except the first, the previous box is cleared and focused; for example,
                    // backspace in an empty index 3 clears index 2 and moves focus there.
                    if (index == otpInputFieldList.lastIndex && otpInputFieldList[index].editText?.text?.isNotEmpty() == true) {
                        return@setOnKeyListener false
                    }

                    // jump to previous input field when deleting using backspace
                    val prevInputFieldLayout = otpInputFieldList[index - 1]
                    prevInputFieldLayout.editText?.text?.clear()
                    prevInputFieldLayout.requestFocus()

                    return@setOnKeyListener false
                }

                // focus on first
                if (index == 0) {
                    requestFocus()
                }
            }
        }
    }

    private fun getInputtedOtpCode(): String {
        // Joins the boxes in list order. Boxes without an EditText are skipped, and the outer
        // whitespace is trimmed.
        return otpInputFieldList.mapNotNull {
            it.editText?.text?.toString()
        }.joinToString("").trim()
    }

    private fun clearOtpInputFieldFocus() {
        otpInputFieldList.forEach {
            it.clearFocus()
        }
    }

    /**
     * Uses the same single-space error trick on each box. Passing false with no message also
     * clears the message text.
     */
    private fun enableErrorOnOtpPage(enabled: Boolean, errorMessage: String? = null) {
        binding.enterOtpView.errorMessage.apply {
            this.text = errorMessage

            visibility = if (enabled) {
                View.VISIBLE
            }
            else {
                View.GONE
            }
        }

        otpInputFieldList.forEach {
            it.apply {
                isErrorEnabled = enabled
                error = if (enabled) " " else null
            }
        }
    }

    private fun updateResendOtpViewFlipper(view: ResendOtpView) {
        binding.enterOtpView.resendOtpViewFlipper.apply {
            val displayedChild = view.ordinal
            // The early return also keeps a second revert from being posted while SUCCEED is
            // already showing.
            if (this.displayedChild == displayedChild) return

            this.displayedChild = view.ordinal

            if (view == ResendOtpView.SUCCEED) {
                // The revert is posted on the flipper itself and runs after 3000 ms.
                postDelayed({
                    updateResendOtpViewFlipper(ResendOtpView.RESEND)
                }, 3000)
            }
        }
    }

    private fun initResendOtpButton() {
        binding.enterOtpView.resendOtpButton.setSafeOnClickListener {
            clearFocusOnInputField()
            // Falls back to an empty number if nothing has been stored yet.
            requestOtp(viewModel.formattedE164PhoneNumber ?: "", true)
        }
    }

    private fun enableResendOtpButton(enabled: Boolean) {
        binding.enterOtpView.resendOtpButton.apply {
            // The label is restored only on enable, because while the button is disabled the
            // timer's ticks write the countdown text.
            if (enabled) {
                updateResendOtpButtonText(context.getString(R.string.phone_login__otp__resend_code))
            }
            isEnabled = enabled
        }
    }

    private fun updateResendOtpButtonText(text: String) {
        binding.enterOtpView.resendOtpButton.text = text
    }

    private fun stopResendOtpTimer() {
        resendOtpTimer?.cancel()
        resendOtpTimer = null
    }

    private fun startResendOtpTimer() {
        stopResendOtpTimer()

        enableResendOtpButton(false)

        // Counts down 30 seconds in one-second ticks. For example, 25400 ms left gives 25, shown
        // as "0:25", and 7000 ms gives "07", shown as "0:07". The result is inserted into the
        // localized prefix format. Ticks are skipped when the fragment has no context, and on
        // finish the button is re-enabled.
        resendOtpTimer = object: CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                context?.let { context ->
                    val seconds = String.format(Locale.ENGLISH,"%02d", millisUntilFinished / 1000)
                    val prefix = context.getString(R.string.phone_login__otp__countdown_prefix)
                    updateResendOtpButtonText(String.format(prefix, "0:$seconds"))
                }
            }

            override fun onFinish() {
                stopResendOtpTimer()
                enableResendOtpButton(true)
            }
        }.start()
    }

    private fun initVerifyOtpButton() {
        binding.enterOtpView.verifyOtpButton.setSafeOnClickListener {
            validateOtp()
        }
    }

    private fun enableVerifyOtpButton() {
        val otpString = getInputtedOtpCode()
        // The button is enabled only when the joined code is exactly six characters; five digits
        // keep it disabled.
        binding.enterOtpView.verifyOtpButton.isEnabled = otpString.length == 6
    }

    private fun showAccountNotExistAlert() {
        context?.showAppStyleDialog(
            titleStringRes = R.string.phone_login__phone_number_not_available_alert__title,
            messageStringRes = R.string.phone_login__phone_number_not_available_alert__message,
            positiveButtonStringRes = android.R.string.ok,
            positiveButtonListener = {
                try {
                    // Any exception from navigating up is swallowed, so pressing OK never crashes.
                    findNavController().navigateUp()
                } catch (e: Exception) {
                }
            }
        )
    }

    private fun showTooManyOtpRequestsAlert() {
        context?.showAppStyleDialog(
            message = "You’ve reached the maximum number of attempts. Please try again in 1 hour.",
            positiveButtonStringRes = android.R.string.ok,
            positiveButtonListener = {
                updateViewFlipper(PhoneLoginPage.ENTER_PHONE_NUMBER)
            }
        )
    }

    private fun promptPhoneNumberSelectionModal() {
        // Falls back to keyboard entry when there is no activity or no picker request could be
        // created.
        lifecycleScope.launch {
            val activity = activity
            if (activity == null) {
                focusPhoneNumberInputField()
                return@launch
            }

            val phoneNumberSelectionIntentSenderRequest = activity.createPhoneNumberSelectionIntentSenderRequest("PhoneLogin")
            if (phoneNumberSelectionIntentSenderRequest == null) {
                focusPhoneNumberInputField()
                return@launch
            }
            else {
                phoneNumberSelectionResult.launchWithResult(phoneNumberSelectionIntentSenderRequest)
            }
        }
    }

    /**
     * Registered in a property initializer, because the Activity Result API requires registration
     * before the fragment is started. A cancelled picker falls back to typing; any other result
     * code is parsed.
     */
    private val phoneNumberSelectionResult = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            focusPhoneNumberInputField()
        }
        else {
            handlePhoneNumberSelectionResult(result.data)
        }
    }

    private fun handlePhoneNumberSelectionResult(intent: Intent?) {
        // Each step can yield null: reading the number from the intent, splitting the E.164
        // string, and the view model mapping the parts to country and local number. Any null falls
        // back to manual entry. On success the number is shown, the country label is updated and
        // validation starts at once, so the code can be sent without a tap.
        val handled = intent?.let { intent ->
            val activity = activity ?: return@let false
            val selectedPhoneNumber = activity.getSelectedPhoneNumberFromIntent("PhoneLogin", intent) ?: return@let false
            val phoneNumberParts = selectedPhoneNumber.parseE164() ?: return@let false
            val formattedPhoneNumber = viewModel.handleDataFromSimCard(phoneNumberParts) ?: return@let false
            formatPhoneNumberForDisplay(formattedPhoneNumber)
            updateCountrySelectionButton()
            validatePhoneNumber()
            return@let true
        } ?: false

        if (!handled) {
            focusPhoneNumberInputField()
        }
    }

    private fun navigateToCountrySelection() {
        // The keyboard helper is detached and its position restored before the sheet opens. On the
        // sheet's result the helper is re-registered, and the text is re-set so formatting runs
        // again for the possibly new country before focus returns.
        unregisterImeListener()
        imeMovingHelper?.restorePosition()

        setFragmentResultListener("CountrySelectionBottomSheet") { _, _ ->
            updateCountrySelectionButton()
            registerImeListener()
            formatPhoneNumberForDisplay(getInputtedPhoneNumber())
            focusPhoneNumberInputField()
        }

        navigateInGraph(PhoneLoginFragmentDirections.toCountrySelection())
    }

    /**
     * The button path builds a credential from the typed code. A null credential is reported as a
     * failure with its own result category.
     */
    private fun validateOtp() {
        clearOtpInputFieldFocus()
        view?.hideIme()
        updateLoadingVisibility(true)

        val credential = viewModel.createAuthCredential(getInputtedOtpCode())
        if (credential != null) {
            validateOtp(credential)
        }
        else {
            handleValidateOtpFailed(AppLoginHelper.LoginResult.PHONE_AUTH_CREDENTIAL_IS_NULL)
        }
    }

    private fun validateOtp(credential: AuthCredential) {
        // The guard is checked here but set inside the coroutine. After success it stays set, and
        // only handleValidateOtpFailed clears it.
        if (validatingOtp) return

        lifecycleScope.launch {
            validatingOtp = true
            clearOtpInputFieldFocus()
            view?.hideIme()
            updateLoadingVisibility(true)

            viewModel.validatePhoneAuthCredential(credential, { loginResult ->
                handleValidateOtpFailed(loginResult)
            }, {
                AnalyticsManager.sendAnalyticsEvent("firebase_login_success")
                proceedLoginResult(it)
            })
        }
    }

    /**
     * The failure category is sent to analytics and a generic message is shown on the code page.
     * The guard is then released, so the user can retry.
     */
    private fun handleValidateOtpFailed(loginResult: AppLoginHelper.LoginResult) {
        updateLoadingVisibility(false)

        AnalyticsManager.sendAnalyticsEvent("firebase_login_otp_failed", JSONObject().apply {
            put("category", loginResult.name)
        })

        val errorMessage = context?.getString(R.string.general_error_alert__message)
        enableErrorOnOtpPage(true, errorMessage)
        validatingOtp = false
    }
}
