/*
 * Collects the user's date of birth on a date picker that covers the last hundred years up to
 * today and is prefilled from the date saved in the shared view model. The title greets the user
 * by the profile name stored earlier in the flow. Pressing the button reads the picker as a year,
 * 1-based month and day triple, logs the age from the view model to analytics, and passes the
 * triple on to the confirmation screen.
 */
package com.dorvotia.common.feature_account_creation.section1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.databinding.FragmentAccountCreationDobBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import java.util.Calendar

class AccountCreationDobFragment : AccountCreationSection1ParentFragment() {

    private lateinit var binding: FragmentAccountCreationDobBinding


    override val currentPage: AccountCreationSection1Page
        get() = AccountCreationSection1Page.DOB


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountCreationDobBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTitle()
        initDatePicker()
        initCtaButton()
    }


    /**
     * Called through the parent's hook once the root padding is updated, so the title, subtitle,
     * highlight background and picker animate in only after that.
     */
    override fun rooViewVerticalPaddingUpdated() {
        performEnterAnimation(
            binding.title,
            binding.subtitle,
            binding.datePickerHighlightBg,
            binding.datePicker,
        )
    }


    private fun initTitle() {
        binding.title.text =
            "Nice to meet you, ${viewModel.getProfileName()}. When’s your birthday?"
    }


    private fun initDatePicker() {
        binding.datePicker.apply {
            // The lower bound is the current moment moved back 100 years, so a birth date more
            // than a century ago cannot be picked.
            minDate = Calendar.getInstance().apply {
                add(Calendar.YEAR, -100)
            }.timeInMillis

            maxDate = System.currentTimeMillis()


            // Default to the date saved in the view model
            with(viewModel.getDob()) {
                // updateDate takes the same 0-based month that Calendar.get returns, so the saved
                // Calendar passes through without adjustment.
                updateDate(
                    get(Calendar.YEAR),
                    get(Calendar.MONTH),
                    get(Calendar.DAY_OF_MONTH),
                )
            }
        }
    }

    /**
     * @return Dob triple in the form of (year, month, day)
     */
    private fun getDob(): Triple<Int, Int, Int> {
        with(binding.datePicker) {
            // DatePicker months are 0-based, so one is added: March is month 2 on the picker and
            // goes out as 3.
            return Triple(year, month + 1, dayOfMonth)
        }
    }

    private fun initCtaButton() {
        binding.ctaButton.setSafeOnClickListener {
            navigateToNextStep()
        }
    }


    override fun navigateToNextStep() {
        val dob = getDob()
        val age = viewModel.calculateAge(dob.first, dob.second, dob.third)
        AccountCreationAnalytics.logDobEnteredEvent(age)

        navigateInGraphWithSlideTransition(
            AccountCreationDobFragmentDirections.toDobConfirmation(
                year = dob.first,
                month = dob.second,
                dayOfMonth = dob.third,
            )
        )
    }

}
