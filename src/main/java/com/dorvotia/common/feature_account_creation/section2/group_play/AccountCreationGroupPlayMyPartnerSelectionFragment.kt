/*
 * Asks which partner, if any, the user will bring to group play, and saves the choice as a string
 * in the shared view model. The radio group starts checked on any saved value. Tapping any option
 * checks it, logs it, saves it and moves straight on to partner options.
 */
package com.dorvotia.common.feature_account_creation.section2.group_play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentAccountCreationGroupPlayMyPartnerSelectionBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.section2.AccountCreationSection2ParentFragment
import com.dorvotia.common.feature_account_creation.section2.AccountCreationSection2ParentFragment.AccountCreationSection2Page.GROUP_PLAY_MY_PARTNER_SELECTION
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class AccountCreationGroupPlayMyPartnerSelectionFragment : AccountCreationSection2ParentFragment() {

    private lateinit var binding: FragmentAccountCreationGroupPlayMyPartnerSelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountCreationGroupPlayMyPartnerSelectionBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRadioGroup()
    }

    override val currentPage get() = GROUP_PLAY_MY_PARTNER_SELECTION

    /**
     * The enter animation waits for the parent's padding update instead of starting in
     * onViewCreated.
     */
    override fun rooViewVerticalPaddingUpdated() {
        performEnterAnimation(
            binding.title, binding.subtitle, binding.partnerGroup
        )
    }

    override fun navigateToNextStep() {
        val action = AccountCreationGroupPlayMyPartnerSelectionFragmentDirections.toPartnerOptions()
        navigateInGraphWithSlideTransition(action)
    }

    private fun initRadioGroup() {
        val targetView = binding.partnerGroup

        val initialCheckId = when (viewModel.getMyGroupPlayPartner()) {
            "no_partner" -> R.id.noPartnerButton
            "male" -> R.id.oneMaleButton
            "female" -> R.id.oneFemaleButton
            else -> -1
        }
        targetView.check(initialCheckId)

        // Every direct child of the group gets this listener. A child whose id is not in the when
        // below is saved as no_partner.
        targetView.forEach { partnerButton ->
            partnerButton.setSafeOnClickListener {
                val buttonId = it.id
                targetView.check(buttonId)
                val myActiveValue = when (buttonId) {
                    R.id.noPartnerButton -> "no_partner"
                    R.id.oneMaleButton -> "male"
                    R.id.oneFemaleButton -> "female"
                    else -> "no_partner"
                }
                AccountCreationAnalytics.logGroupPlayMyPartnerSelectedEvent(myActiveValue)
                viewModel.saveMyGroupPlayPartner(myActiveValue)
                // There is no confirm step, so the first tap both saves and navigates.
                navigateToNextStep()
            }
        }
    }
}
