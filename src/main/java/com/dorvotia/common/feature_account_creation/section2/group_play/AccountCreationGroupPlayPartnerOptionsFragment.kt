/*
 * Lets the user pick group-play partner options from checkboxes listed in a constraint group, then
 * saves them and moves to the next account-creation screen. When the view is created, the stored
 * partner value decides which subset of checkboxes is shown. Earlier saved selections are checked
 * again, and the CTA button is enabled only while a visible box is checked. Clicking the CTA logs
 * the tags of the visible checked boxes, saves them to the view model and navigates through the
 * first matching branch of navigateToNextStep. All helpers read binding, so they only work after
 * onCreateView has run.
 */
package com.dorvotia.common.feature_account_creation.section2.group_play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentAccountCreationGroupPlayPartnerOptionsBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.section2.AccountCreationSection2ParentFragment
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class AccountCreationGroupPlayPartnerOptionsFragment : AccountCreationSection2ParentFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccountCreationGroupPlayPartnerOptionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAccountCreationGroupPlayPartnerOptionsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checkboxes are set up first so their restored state sets the CTA's enabled flag before
        // the click listener is attached.
        initPartnerOptionButtons()
        initCtaButton()
    }

    override val currentPage: AccountCreationSection2Page get() =
        AccountCreationSection2Page.GROUP_PLAY_PARTNER_OPTIONS

    override fun rooViewVerticalPaddingUpdated() {
        // Hidden checkboxes are animated too, since getPartnerOptionCheckBoxes does not filter by
        // visibility.
        val allViews = mutableListOf<View>(binding.title, binding.subtitle)
        allViews.addAll(getPartnerOptionCheckBoxes())
        performEnterAnimation(*(allViews.toTypedArray()))
    }

    override fun navigateToNextStep() {
        // The checks run in order and the first true one wins: if both shouldShowInterstitial3 and
        // shouldShowEthnicityScreen are true, the user goes to section 3, and if none is true, to
        // photo upload.
        val nextPageDirections =
            when {
                viewModel.shouldShowInterstitial3() -> {
                    AccountCreationGroupPlayPartnerOptionsFragmentDirections.fromGroupPlayPartnerOptionsToSection3()
                }
                viewModel.shouldShowEthnicityScreen() -> {
                    AccountCreationGroupPlayPartnerOptionsFragmentDirections.fromGroupPlayPartnerOptionsToEthnicity()
                }
                viewModel.shouldShowHeightScreen() -> {
                    AccountCreationGroupPlayPartnerOptionsFragmentDirections.fromGroupPlayPartnerOptionsToHeight()
                }
                viewModel.shouldShowHighlightsScreen() -> {
                    AccountCreationGroupPlayPartnerOptionsFragmentDirections.fromGroupPlayPartnerOptionsToHighlights()
                }
                viewModel.shouldShowDtxScreen() -> {
                    AccountCreationGroupPlayPartnerOptionsFragmentDirections.fromGroupPlayPartnerOptionsToDownToTry()
                }
                else -> AccountCreationGroupPlayPartnerOptionsFragmentDirections.fromGroupPlayPartnerOptionsToPhotoUpload()
            }
        navigateInGraphWithSlideTransition(nextPageDirections)
    }

    // region partner options buttons

    private fun initPartnerOptionButtons() {
        // When the value is exactly "no_partner", the two single options are hidden and the three
        // pair options are shown; any other value, null included, does the reverse.
        val isFemale = viewModel.getMyGroupPlayPartner() == "no_partner"
        val selectedPartnerOptions = viewModel.getGroupPlayPartnerOptions()
        getPartnerOptionCheckBoxes().forEach { cb ->
            when (cb.id) {
                R.id.oneFemaleButton -> {
                    cb.visibility = if (isFemale) View.GONE else View.VISIBLE
                    // These tags are the strings that are logged, saved and later compared with
                    // the saved options to restore checks.
                    cb.tag = "1female"
                }
                R.id.oneMaleButton -> {
                    cb.visibility = if (isFemale) View.GONE else View.VISIBLE
                    cb.tag = "1male"
                }
                R.id.oneMaleOneFemaleButton -> {
                    cb.visibility = if (isFemale) View.VISIBLE else View.GONE
                    cb.tag = "1male1female"
                }
                R.id.twoFemaleButton -> {
                    cb.visibility = if (isFemale) View.VISIBLE else View.GONE
                    cb.tag = "2female"
                }
                R.id.twoMaleButton -> {
                    cb.visibility = if (isFemale) View.VISIBLE else View.GONE
                    cb.tag = "2male"
                }
            }
            // A saved tag can check a box that is hidden now; it is still ignored because the
            // enable check and the selection only count visible boxes.
            if (cb.tag in selectedPartnerOptions) {
                cb.isChecked = true
            }
            // Attached after the restore, so restoring does not fire it; the call on the next line
            // sets the initial enabled state instead.
            cb.setOnCheckedChangeListener { _, _ -> enableCtaButton() }
        }
        enableCtaButton()
    }

    /**
     * Follows the order of referencedIds, and drops ids that are not found or are not CheckBoxes.
     */
    private fun getPartnerOptionCheckBoxes(): List<CheckBox> = binding.partnerOptionsGroup.referencedIds.map {
        binding.root.findViewById<View>(it) as? CheckBox
    }.filterNotNull()

    private fun anyPartnerOptionChecked(): Boolean = getPartnerOptionCheckBoxes().any {
        it.visibility == View.VISIBLE && it.isChecked
    }

    /**
     * For example, a visible checked "1male" box and a hidden checked "2male" box give ["1male"].
     */
    private fun getSelectedPartnerOptions() = getPartnerOptionCheckBoxes().filter {
        it.visibility == View.VISIBLE && it.isChecked
    }.mapNotNull { it.tag as? String }

    // endregion

    // region cta button

    private fun initCtaButton() {
        binding.ctaButton.setSafeOnClickListener {
            val selectedPartnerOptions = getSelectedPartnerOptions()
            AccountCreationAnalytics.logGroupPlayPartnerOptionsSelectedEvent(selectedPartnerOptions)
            // Saved before navigating because the branch checks in navigateToNextStep read the
            // view model.
            viewModel.saveGroupPlayPartnerOptions(selectedPartnerOptions)
            navigateToNextStep()
        }
    }

    private fun enableCtaButton() {
        // Re-evaluated on every checkbox change, so unchecking the last visible box disables the
        // button again.
        binding.ctaButton.isEnabled = anyPartnerOptionChecked()
    }

    // endregion
}
