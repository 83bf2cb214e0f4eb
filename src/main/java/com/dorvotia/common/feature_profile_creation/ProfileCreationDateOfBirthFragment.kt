/*
 * Collects the user's date of birth during profile creation and uses the resulting age to decide
 * where onboarding goes next. The selected year, month and day fields start at today's date and
 * set the date picker's initial position. Picking a date overwrites those fields, writes the
 * day/month/year text and re-evaluates the continue button. Continuing computes the age through
 * the view model from the same fields and asks for confirmation in a non-cancelable dialog. On
 * confirm, users under 18 go to the age lock screen, and everyone else has the text stored and
 * moves to the gender step.
 */
package com.dorvotia.common.feature_profile_creation

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentProfileCreationDateOfBirthBinding
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_age_policy.AgeLockActivity
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.dorvotia.common.utils.setSafeOnClickListener
import java.time.LocalDate
import java.util.Calendar

class ProfileCreationDateOfBirthFragment : ProfileCreationParentFragment() {
    private lateinit var binding: FragmentProfileCreationDateOfBirthBinding

    /**
     * Year, 1-based month and day of the currently chosen date; they stay zero until onViewCreated
     * seeds them with today, and they feed both the picker's starting position and the age
     * calculation.
     */
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0
    private var selectedDayOfMonth: Int = 0

    override fun skipButtonTapped() {
        // Skip button is not used on this screen.
    }

    override fun updateSkipButtonVisibility(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCreationDateOfBirthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LocalDate.now().run {
            selectedYear = year
            selectedMonth = monthValue
            selectedDayOfMonth = dayOfMonth
        }
        initDateOfBirthButton()
        initContinueButton()
    }

    override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {}

    override fun updateProfileProgress(): ProfileCreationViewModel.ProfileCreationFlow {
        return ProfileCreationViewModel.ProfileCreationFlow.DATE_OF_BIRTH
    }

    private fun initDateOfBirthButton() {
        binding.dobButton.setSafeOnClickListener { showDateOfBirthPicker(it.context) }
    }

    private fun showDateOfBirthPicker(context: Context) {
        // Used only for its current time, which becomes the picker's latest selectable date, so a
        // future birth date cannot be chosen.
        val calendar = Calendar.getInstance()

        // Create DatePickerDialog
        val datePickerDialog = DatePickerDialog(
            context, R.style.CustomDatePickerDialog,
            { _, year, monthOfYear, dayOfMonth ->
                selectedYear = year
                selectedMonth = monthOfYear + 1 // Adding 1 because months are indexed starting from 0
                selectedDayOfMonth = dayOfMonth
                // Runs after all three fields are written, so the text and the continue check see
                // the complete new date.
                updateDateOfBirth()
            }, selectedYear, selectedMonth - 1, selectedDayOfMonth
        )

        datePickerDialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.round_rect_202020_8dp
            )
        )

        // Set maximum date to today's date
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis

        // Show DatePickerDialog
        datePickerDialog.show()

        // Change the color of the dialog buttons
        ContextCompat.getColor(context, R.color.pink).also { color ->
            datePickerDialog.setButtonColor(color, DialogInterface.BUTTON_POSITIVE)
            datePickerDialog.setButtonColor(color, DialogInterface.BUTTON_NEGATIVE)
            datePickerDialog.setButtonColor(color, DialogInterface.BUTTON_NEUTRAL)
        }
    }

    private fun DatePickerDialog.setButtonColor(
        color: Int, which: Int
    ) {
        // getButton returns null until the dialog has been created, hence the safe call and why
        // the colors are applied only after show().
        getButton(which)?.setTextColor(color)
    }

    private fun updateDateOfBirth() {
        // No zero padding: picking 5 March 2000 gives 5/3/2000, and this exact string is what
        // setUserDob later stores.
        binding.dobText.setText("$selectedDayOfMonth/$selectedMonth/$selectedYear")
        enableContinueButton()
    }

    private fun getDateOfBirth() = binding.dobText.text.toString()

    private fun enableContinueButton() {
        val dobText = getDateOfBirth()
        // The button stays off until updateDateOfBirth has written a date, unless the field
        // already holds text.
        binding.continueButton.isEnabled = dobText.isNotEmpty()
    }

    private fun initContinueButton() {
        enableContinueButton()
        binding.continueButton.setSafeOnClickListener { showDateOfBirthConfirmationAlert() }
    }

    private fun showDateOfBirthConfirmationAlert() {
        // Returns without doing anything if the fragment is not attached, since the dialog needs a
        // context.
        val context = context ?: return

        val age = getViewModel().calculateUserAge(
            year = selectedYear, month = selectedMonth, day = selectedDayOfMonth
        )
        // The entered age is logged before the user confirms, so it is recorded even if the dialog
        // is dismissed with the negative button.
        AccountCreationAnalytics.logDobEnteredEvent(age)

        // Age both selects the plural form and fills the format argument; for example, 25 picks
        // the form for 25 and inserts 25 into the title.
        context.showAppStyleDialog(
            title = context.getQuantityStringWithDefaultFallback(
                R.plurals.age_policy__onboarding_dob__confirm_modal__title, age, age
            ),
            message = R.string.age_policy__onboarding_dob__confirm_modal__message,
            cancelable = false,
            positiveButtonTitle = R.string.age_policy__onboarding_dob__confirm_modal__positive_button,
            positiveButtonListener = {
                AccountCreationAnalytics.logDobConfirmedEvent()
                if (age < 18) {
                    // On this path the picked date is recorded as an age policy violation and
                    // setUserDob is never called, so no birth date is saved to the profile.
                    getViewModel().pref.setViolateAgePolicy(
                        year = selectedYear, month = selectedMonth, day = selectedDayOfMonth
                    )
                    navigateToAgePolicy()
                } else {
                    getViewModel().setUserDob(getDateOfBirth())
                    navigateToNextStep()
                }
            },
            negativeButtonTitle = R.string.age_policy__onboarding_dob__confirm_modal__negative_button
        )
    }

    private fun navigateToAgePolicy() {
        AgeLockActivity.navigate(activity)
    }

    override fun navigateToNextStep() {
        navigate(ProfileCreationDateOfBirthFragmentDirections.toUserGender())
    }
}
