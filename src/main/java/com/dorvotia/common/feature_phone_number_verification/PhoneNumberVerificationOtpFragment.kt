/*
 * Runs the code-entry step of phone number verification. The typed digits live in `otpField`, and
 * six radio buttons built at runtime show them, one digit per slot. The checked slot marks where
 * the next digit goes. Edits pass from the field's `TextWatcher` to the slots, the continue button
 * and the checked slot, and tapping a slot cuts the field back. Codes pushed through the
 * activity-scoped view model replace the field text and are validated at once. A 30-second
 * countdown holds the resend button disabled, restarts after each successful resend, and hands a
 * successful validation to the hosting activity.
 */
package com.dorvotia.common.feature_phone_number_verification

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.databinding.FragmentPhoneNumberVerificationOptBinding
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.ImeMovementHelper
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.showIme
import org.json.JSONObject
import java.util.Locale

class PhoneNumberVerificationOtpFragment : Fragment() {

  /**
   * Scoped to the activity, so the phone number entered earlier and the code `LiveData` are shared
   * with the activity's other screens.
   */
  private val viewModel by activityViewModels<PhoneNumberVerificationViewModel>()

  /**
   * Assigned in `onCreateView`, so it must not be read before then. `imeMovementHelper` depends on
   * it too.
   */
  private lateinit var binding: FragmentPhoneNumberVerificationOptBinding
  /**
   * Null whenever no countdown is running. `stopResendOtpTimer` resets it.
   */
  private var resendOtpTimer: CountDownTimer? = null

  /**
   * Created on first use, which is `registerImeListener` inside the insets callback, after the
   * binding exists.
   */
  private val imeMovementHelper by lazy {
    ImeMovementHelper(
      binding.buttonContinue,
      binding.root
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return FragmentPhoneNumberVerificationOptBinding.inflate(inflater, container, false)
      .also { binding = it }
      .root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Registering the IME listener and focusing the field waits until insets have been applied to
    // the view.
    view.listenWindowInsetsApplied(
      adjustPadding = true,
      isConsumeInsets = true
    ) {
      registerImeListener()
      focusOtpInputField()
    }

    // Slots are built before the text watcher is attached and the code observer is registered
    // last, because the observer's callback writes the field and starts validation.
    initBackButton()
    initPhoneNumberText()
    initOtpArea()
    initOtpInputField()
    initResendButton()
    initContinueButton()

    observeOtpLiveData()
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Cancelling the timer stops `onTick`/`onFinish` from writing to the button of a destroyed
    // view.
    unregisterImeListener()
    stopResendOtpTimer()
    removeOtpLiveDataObserver()
  }

  private fun initBackButton() {
    binding.backButton.setSafeOnClickListener {
      findNavController().navigateUp()
    }
  }

  private fun initPhoneNumberText() {
    // Shows an empty label when the view model holds no number.
    binding.phoneNUmberLabel.text = viewModel.getInputtedE164FormatPhoneNumber() ?: ""
  }

  private fun registerImeListener() {
    imeMovementHelper.register()
  }

  private fun unregisterImeListener() {
    imeMovementHelper.unregister()
  }

  // Tapping a digit slot truncates the OTP to that position
  private val checkedListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
    group.findViewById<RadioButton>(checkedId)?.let { checkedOtpRadioButton ->
      focusOtpInputField()

      // `otp` is the tapped slot's index. For example, with "12345" typed, tapping the third slot
      // gives 2 and the field becomes "12". Tapping at or past the typed length changes nothing.
      val otp = group.indexOfChild(checkedOtpRadioButton)
      if (getInputtedOtp().length > otp) {
        updateOtp(getInputtedOtp().substring(0..<otp))
      }
    }
  }

  private fun initOtpArea() {
    val radioGroup = binding.otpRadioGroup

    // Each slot is 38dp wide with 5dp on each side, so six slots take 6 × 48 = 288dp.
    val buttonParams =
      RadioGroup.LayoutParams(
        convertDpToPx(38, radioGroup.context),
        ViewGroup.LayoutParams.MATCH_PARENT
      )
        .apply {
          val horizontalMargin = convertDpToPx(5, radioGroup.context)
          setMargins(horizontalMargin, 0, horizontalMargin, 0)
        }

    // Clearing first keeps a recreated view from stacking extra slots. The count 6 matches the
    // length check in `enableContinueButton` and the `index > 5` check in
    // `focusRadioButtonByIndex`.
    radioGroup.removeAllViews()
    repeat(6) {
      RadioButton(radioGroup.context)
        .apply {
          layoutParams = buttonParams
          background = ContextCompat.getDrawable(radioGroup.context, R.drawable.check_otp)
          // The radio circle is made transparent, so the slot's look comes from the `check_otp`
          // background.
          buttonDrawable = ContextCompat.getDrawable(radioGroup.context, android.R.color.transparent)
          typeface = ResourcesCompat.getFont(radioGroup.context, R.font.poppins_medium)
          includeFontPadding = false
          gravity = Gravity.CENTER
          setTextColor(ContextCompat.getColor(radioGroup.context, android.R.color.white))
          setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDpToPx(16, radioGroup.context).toFloat())
        }
        .let {
          radioGroup.addView(it)
        }
    }

    // `RadioGroup` gives children added without an id a generated id, which `check` uses here. The
    // first slot is checked before the listener is attached, so this initial check cannot truncate
    // anything.
    radioGroup.check(radioGroup.getChildAt(0).id)
    radioGroup.setOnCheckedChangeListener(checkedListener)
  }

  /**
   * Slots past the end of `number` get an empty string, so deleting digits clears stale text. The
   * range includes `childCount` itself, whose lookup yields null and is skipped by the safe calls.
   */
  private fun setNumberToRadioButtons(number: String) {
    val radioGroup = binding.otpRadioGroup

    (0..radioGroup.childCount).forEach { index ->
      radioGroup.getChildAt(index)
        ?.let { view -> (view as? RadioButton) }
        ?.text = (number.getOrNull(index)?.toString() ?: "")
    }
  }

  private fun focusRadioButtonByIndex(index: Int) {
    val radioGroup = binding.otpRadioGroup

    // An index of 6 means all six digits are in. The listener is detached around `clearCheck` so
    // clearing the selection does not run the truncate logic.
    if (index > 5) {
      radioGroup.setOnCheckedChangeListener(null)
      binding.otpRadioGroup.clearCheck()
      radioGroup.setOnCheckedChangeListener(checkedListener)
      return
    }

    // Checking this slot fires `checkedListener`, but the index equals the text length, so its
    // `length > otp` test fails and the text stays.
    radioGroup.getChildAt(index)
      ?.let { view -> (view as? RadioButton) }
      ?.isChecked = true
  }

  private fun initOtpInputField() {
    val inputField = binding.otpField
    focusOtpInputField()

    inputField.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // do nothing
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // do nothing
      }

      // Order matters: slots are redrawn and the button updated before the checked slot moves to
      // the next empty position.
      override fun afterTextChanged(s: Editable) {
        setNumberToRadioButtons(getInputtedOtp())
        enableContinueButton()
        focusRadioButtonByIndex(getInputtedOtp().length)
      }
    })
  }

  private fun getInputtedOtp() = binding.otpField.text.toString()

  /**
   * `setText` fires the watcher, which updates the slots. Moving the cursor to the end makes the
   * next keystroke append.
   */
  private fun updateOtp(otp: String) {
    binding.otpField.apply {
      setText(otp)
      setSelection(getInputtedOtp().length)
    }
  }

  private fun focusOtpInputField() {
    binding.otpField.apply {
      requestFocus()
      showIme()
    }
  }

  private fun clearOtpInputFieldFocus() {
    binding.otpField.apply {
      clearFocus()
      hideIme()
    }
  }

  private fun observeOtpLiveData() {
    // Every emitted code replaces the field and is validated without waiting for the continue
    // button.
    viewModel.getOtpLiveData().observe(viewLifecycleOwner) { otp ->
      updateOtp(otp)
      validateOtp()
    }
  }

  private fun removeOtpLiveDataObserver() {
    viewModel.getOtpLiveData().removeObservers(viewLifecycleOwner)
  }

  private fun initResendButton() {
    startResendOtpTimer()

    binding.resendOtpButton.setSafeOnClickListener {
      resendRequestOtp()
    }
  }

  private fun updateResendButtonText(text: String) {
    binding.resendOtpButton.text = text
  }

  private fun enableResendButton(enable: Boolean) {
    binding.resendOtpButton.isEnabled = enable
  }

  private fun stopResendOtpTimer() {
    resendOtpTimer?.cancel()
    resendOtpTimer = null
  }

  private fun startResendOtpTimer() {
    // The button is disabled and any running countdown cancelled first, so two timers never write
    // the label at once.
    enableResendButton(false)
    stopResendOtpTimer()

    // Runs 30000ms with 1000ms ticks. At 25400ms left, 25400 / 1000 = 25 is padded to "25" and
    // "0:25" fills the prefix string's placeholder.
    resendOtpTimer = object : CountDownTimer(30000, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        // A detached fragment has no context, so ticks are skipped then.
        val context = context ?: return

        val countdownText = String.format(Locale.ENGLISH, "%02d", millisUntilFinished / 1000)
        val buttonText = String.format(context.getString(R.string.phone_login__otp__countdown_prefix), "0:${countdownText}")

        updateResendButtonText(buttonText)
      }

      override fun onFinish() {
        val context = context ?: return

        // Clears the finished timer's reference before re-enabling resend.
        stopResendOtpTimer()
        updateResendButtonText(context.getString(R.string.phone_login__otp__resend_code))
        enableResendButton(true)
      }
    }.start()
  }

  private fun initContinueButton() {
    binding.buttonContinue.apply {
      enableContinueButton()

      setSafeOnClickListener { validateOtp() }
    }
  }

  private fun enableContinueButton() {
    // Enabled only at exactly six characters, so 5 or 7 leaves it disabled.
    binding.buttonContinue.isEnabled = getInputtedOtp().length == 6
  }

  /* api calls */

  private fun resendRequestOtp() {
    // The request needs the activity, so a detached fragment returns without sending anything. The
    // loading flag set here is cleared in both callbacks before their UI work is posted.
    val activity = activity ?: return
    clearOtpInputFieldFocus()

    viewModel.enableLoading(true)
    viewModel.requestVerifyPhoneNumber(
      activity = activity,
      phoneNumber = viewModel.getInputtedE164FormatPhoneNumber() ?: "",
      succeedCallback = {
        viewModel.enableLoading(false)

        performActionOnUiThreadWithDelay {
          focusOtpInputField()
          showResendOtpSucceed()
          startResendOtpTimer()
        }
      },
      failedCallback = { reason ->
        viewModel.enableLoading(false)

        performActionOnUiThreadWithDelay {
          showResendOtpFailedAlert(reason)
        }
      }
    )
  }

  private fun validateOtp() {
    // Reached from the continue button and from the code observer. Failure logs an analytics event
    // with reason "incorrect" and shows the general error dialog. Success passes `accountExist` to
    // `finishLogin`.
    viewModel.enableLoading(true)
    clearOtpInputFieldFocus()

    viewModel.validateOtp(
      otp = getInputtedOtp(),
      failedCallback = {
        viewModel.enableLoading(false)

        AnalyticsManager.sendAnalyticsEvent(
          "firebase_login_otp_failed",
          JSONObject()
            .apply {
              put("reason", "incorrect")
            }
        )
        performActionOnUiThreadWithDelay { showResendOtpFailedAlert(null) }
      },
      succeedCallback = { accountExist ->
        viewModel.enableLoading(false)
        performActionOnUiThreadWithDelay { finishLogin(accountExist) }
      }
    )
  }

  private fun showResendOtpSucceed() {
    context?.let { context ->
      context.showSimpleAppStyleDialog(
        messageRes = R.string.phone_login__otp_resend_succeed_alert__message
      )
    }
  }

  /**
   * A null reason shows the general error string resource. Otherwise the reason text is shown and
   * `messageRes` is null. Dismissing either dialog puts focus back on the code field.
   */
  private fun showResendOtpFailedAlert(failedReason: String?) {
    context?.let { context ->
      context.showSimpleAppStyleDialog(
        messageRes = if (failedReason == null) R.string.general_error_alert__message else null,
        message = failedReason,
        onDismissed = { focusOtpInputField() }
      )
    }
  }

  /* finish */

  private fun finishLogin(accountExist: Boolean) {
    (activity as? PhoneNumberVerificationActivity)?.finishPhoneLogin(accountExist)
  }
}
