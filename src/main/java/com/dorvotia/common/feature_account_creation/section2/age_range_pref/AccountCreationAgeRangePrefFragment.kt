/*
 * Shows a two-thumb age range slider during account creation, keeps the thumbs at least a minimum
 * gap apart, saves the chosen range and moves to the next screen. When the view is created, it
 * logs a view event, reads the stored range from viewModel and loads it into both the label and
 * the slider. The slider listener shares previousMinValue, previousMaxValue and isUpdating with
 * the setup code, and uses them to work out which thumb moved and to ignore its own corrections.
 * The CTA reads the slider values, saves them and picks the next destination from an ordered chain
 * of viewModel checks.
 */
package com.dorvotia.common.feature_account_creation.section2.age_range_pref

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.databinding.FragmentAccountCreationAgeRangePrefBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.section2.AccountCreationSection2ParentFragment
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.performVibration
import kotlin.math.abs

class AccountCreationAgeRangePrefFragment : AccountCreationSection2ParentFragment() {
    private lateinit var binding: FragmentAccountCreationAgeRangePrefBinding

    /**
     * Last accepted thumb positions. The listener compares new values with these to tell which
     * thumb the user dragged.
     */
    private var previousMinValue = 0f
    private var previousMaxValue = 0f
    /**
     * True only while the listener itself calls setValues, so the change events raised by that
     * call are ignored.
     */
    private var isUpdating = false

    override val currentPage: AccountCreationSection2Page
        get() = AccountCreationSection2Page.AGE_RANGE_PREF

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountCreationAgeRangePrefBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AccountCreationAnalytics.logAgeRangePrefViewedEvent(viewModel.getAgeRangeDetailsConfigModel(), viewModel.getAccountGender())

        // The same pair feeds both the label and the slider, so they start out matching.
        val ageRangeValues = viewModel.getAgeRange()
        updateAgeRangeLabel(ageRangeValues)
        initAgeRangeSlider(ageRangeValues)

        initCtaButton()
    }

    override fun rooViewVerticalPaddingUpdated() {
        performEnterAnimation(binding.title, binding.subtitle, binding.ageRangeCard, binding.ctaButton)
    }

    @SuppressLint("SetTextI18n")
    private fun updateAgeRangeLabel(ageRangePair: Pair<Float, Float>) {
        // Float ages are truncated by toInt, e.g. 18.0 and 35.7 show as "18 - 35".
        binding.ageRangeLabel.text = "${ageRangePair.first.toInt()} - ${ageRangePair.second.toInt()}"
    }

    @SuppressLint("SetTextI18n")
    private fun updateAgeRangeLabel(minAge: Float, maxAge: Float) {
        binding.ageRangeLabel.text = "${minAge.toInt()} - ${maxAge.toInt()}"
    }

    @SuppressLint("SetTextI18n")
    private fun initAgeRangeSlider(ageRangePair: Pair<Float, Float>) {
        // Cleared before the listener is attached, so no stale flag can block the first user
        // change.
        isUpdating = false

        previousMinValue = ageRangePair.first
        previousMaxValue = ageRangePair.second

        val minimumDelta = viewModel.getAgeRangeMinDelta()

        binding.ageRangeSlider.apply {
            // Called before addOnChangeListener, so setting the starting values does not run the
            // correction logic.
            setValues(ageRangePair.first, ageRangePair.second)

            addOnChangeListener { slider, _, fromUser ->
                slider.performVibration(2)

                if (isUpdating) {
                    //This is set by our own code, do nothing to avoid loop
                    return@addOnChangeListener
                }

                if (!fromUser) {
                    //Not changed by the user, nothing to correct
                    return@addOnChangeListener
                }

                val values = slider.values
                if (values.size < 2) {
                    //Just in case
                    return@addOnChangeListener
                }
                var min = values[0]
                var max = values[1]

                // With minimumDelta 4, a move to 20 and 26 passes unchanged, because the gap of 6
                // is at least 4.
                if (max - min >= minimumDelta) {
                    //User is using the thumbs properly, max is always greater than min at least by minimum delta
                    //This is normal behavior, store current values as the previous for next step
                    previousMinValue = min
                    previousMaxValue = max
                    updateAgeRangeLabel(min, max)
                    return@addOnChangeListener
                }

                //Corrective behavior here
                val changeMin = abs(min - previousMinValue)
                val changeMax = abs(max - previousMaxValue)
                if (changeMin > changeMax) {
                    //User is changing min thumb, keep it at least minimum delta below max
                    min = min.coerceAtMost(max - minimumDelta).coerceAtLeast(slider.valueFrom)
                } else {
                    //User is changing max thumb, keep it at least minimum delta above min
                    max = max.coerceAtLeast(min + minimumDelta).coerceAtMost(slider.valueTo)
                }

                // Without this guard, the events raised by setValues would run the correction
                // again for the already corrected values.
                isUpdating = true
                setValues(min, max)
                isUpdating = false

                //Store current values as the previous for next step
                previousMinValue = min
                previousMaxValue = max
                updateAgeRangeLabel(min, max)
            }
        }
    }

    /**
     * Reads the live slider values rather than the stored previous values. With the two thumbs set
     * in initAgeRangeSlider, first() is the min and last() is the max.
     */
    private fun getAgeRange(): Pair<Float, Float> {
        return binding.ageRangeSlider.run {
            values.run {
                Pair(first(), last())
            }
        }
    }

    private fun initCtaButton() {
        binding.ctaButton.setSafeOnClickListener {
            val ageRange = getAgeRange()
            // The range is saved as floats but logged as truncated ints.
            viewModel.saveAgeRangePref(ageRange.first, ageRange.second)
            AccountCreationAnalytics.logAgeRangePrefSavedEvent(ageRange.first.toInt(), ageRange.second.toInt())

            navigateToNextStep()
        }
    }

    override fun navigateToNextStep() {
        // The conditions are checked top to bottom and the first true one wins. For example, if
        // both the distance and intention screens apply, distance is chosen. If none applies, the
        // flow goes to photo upload.
        val action = when {
            viewModel.shouldDistancePrefScreen() -> {
                AccountCreationAgeRangePrefFragmentDirections.fromAgeRangePrefToDistancePref()
            }

            viewModel.shouldShowIntentionScreen() -> {
                AccountCreationAgeRangePrefFragmentDirections.fromAgeRangePrefToIntention()
            }

            viewModel.enableGroupPlayFeature() -> {
                AccountCreationAgeRangePrefFragmentDirections.fromAgeRangePrefToGroupPlay()
            }

            viewModel.shouldShowInterstitial3() -> {
                AccountCreationAgeRangePrefFragmentDirections.fromAgeRangePrefToSection3()
            }

            viewModel.shouldShowEthnicityScreen() -> {
                AccountCreationAgeRangePrefFragmentDirections.fromAgeRangePrefToEthnicity()
            }

            viewModel.shouldShowHeightScreen() -> {
                AccountCreationAgeRangePrefFragmentDirections.fromAgeRangePrefToHeight()
            }

            viewModel.shouldShowHighlightsScreen() -> {
                AccountCreationAgeRangePrefFragmentDirections.fromAgeRangePrefToHighlights()
            }

            viewModel.shouldShowDtxScreen() -> {
                AccountCreationAgeRangePrefFragmentDirections.fromAgeRangePrefToDownToTry()
            }
            else -> {
                AccountCreationAgeRangePrefFragmentDirections.fromAgeRangePrefToPhotoUpload()
            }
        }
        // Runs the chosen action with a slide transition in the current navigation graph.
        navigateInGraphWithSlideTransition(action)
    }
}
