/*
 * Shows a bottom sheet that asks the user to confirm the birth date passed in through navigation
 * arguments. The title shows the age the view model computes from that date. Confirming logs an
 * analytics event and checks that same age: at majority age the date is saved and the flow moves
 * to gender selection, otherwise the date is recorded in preferences as violating the age policy
 * and the flow moves to the age lock screen. Cancelling only dismisses the sheet. The view model
 * is scoped to the activity, so the saved date is shared with the other account creation screens.
 */
package com.dorvotia.common.feature_account_creation.section1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.dorvotia.common.R
import com.dorvotia.common.databinding.BottomSheetAccountCreationAgeConfirmationBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.AccountCreationViewModel
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountCreationAgeConfirmationBottomSheet : Hilt_AccountCreationAgeConfirmationBottomSheet() {
    /**
     * Assigned in onCreateView, so onViewCreated and the click handlers must not run before it.
     */
    private lateinit var binding: BottomSheetAccountCreationAgeConfirmationBinding
    private val viewModel by activityViewModels<AccountCreationViewModel>()
    private val args by navArgs<AccountCreationAgeConfirmationBottomSheetArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetAccountCreationAgeConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layout.listenWindowInsetsApplied(updateBottomPadding = true)

        initTitle()
        initPositiveButton()
        initNegativeButton()
    }

    /**
     * Destructuring uses the Args data class component order (year, month, dayOfMonth), so
     * reordering its properties would silently swap the values passed to calculateAge.
     */
    private fun calculateAgeFromArguments(): Int = args.let { (year, month, dayOfMonth) ->
        viewModel.calculateAge(year, month, dayOfMonth)
    }

    private fun initTitle() {
        val age = calculateAgeFromArguments()
        with (binding) {
            // The age is passed twice: once to pick the plural form and once as the number
            // formatted into the title.
            title.text = title.context.getQuantityStringWithDefaultFallback(
                R.plurals.age_policy__onboarding_dob__confirm_modal__title,
                age,
                age
            )
        }
    }

    private fun initPositiveButton() {
        binding.positiveButton.setSafeOnClickListener {
            logicOfAgeCheck()
        }
    }

    private fun initNegativeButton() {
        binding.negativeButton.setSafeOnClickListener {
            dismiss()
        }
    }

    /**
     * The age is recomputed here rather than taken from the title, so the decision relies on the
     * same view model calculation at the moment of the click.
     */
    private fun logicOfAgeCheck() {
        AccountCreationAnalytics.logDobConfirmedEvent()
        val year = args.year
        val month = args.month
        val dayOfMonth = args.dayOfMonth
        val calculatedAge = calculateAgeFromArguments()
        if (viewModel.isMajorityAge(calculatedAge)) {
            viewModel.saveDob(year, month, dayOfMonth)
            navigateToGenderSelection()
        } else {
            // Unlike the majority branch, this path writes straight to the view model's
            // preferences instead of going through saveDob.
            viewModel.pref.setViolateAgePolicy(year, month, dayOfMonth)
            navigateToAgePolicy()
        }
    }

    private fun navigateToGenderSelection() {
        val direction = AccountCreationAgeConfirmationBottomSheetDirections.toGenderSelection()
        // Only this route uses the slide options. The age lock route uses the default navigation
        // options.
        navigateInGraph(direction, createSlideNavOptions())
    }

    private fun navigateToAgePolicy() {
        val direction = AccountCreationAgeConfirmationBottomSheetDirections.toAgeLock()
        navigateInGraph(direction)
    }
}
