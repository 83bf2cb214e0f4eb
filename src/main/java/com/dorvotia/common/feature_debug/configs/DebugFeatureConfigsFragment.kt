/*
 * Builds a debug screen that shows app config options and writes each user choice back through
 * AppConfigManager.updateLocalConfig under a string key. Each init function hands a container, its
 * option list, the current value and a key to one of two helpers. initWithToggleGroup builds radio
 * buttons for single-value options, and initWithCheckBoxGroup builds checkboxes for options that
 * hold a list. Every generated button stores its option value in its tag, and the listeners read
 * the tag back rather than the label. Two controls skip AppConfigManager: the rating switch writes
 * to RatingPreferences, and the reset button calls the activity-scoped view model.
 */
package com.dorvotia.common.feature_debug.configs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.configs.AppConfigManager
import com.dorvotia.common.databinding.FragmentDebugConfigsBinding
import com.dorvotia.common.feature_debug.DebugViewModel
import com.dorvotia.common.preferences.RatingPreferences
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton

class DebugFeatureConfigsFragment : Fragment() {
    /**
     * Scoped to the host activity, so this fragment shares the same DebugViewModel instance with
     * the activity.
     */
    private val viewModel: DebugViewModel by activityViewModels()

    /**
     * Set in onCreateView. Every helper below, including createRadioButton and createCheckBox,
     * reads it, so none of them may run before the view is inflated.
     */
    private lateinit var binding: FragmentDebugConfigsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDebugConfigsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each init appends generated buttons to a freshly inflated container. Running them only
        // here, once per view creation, keeps the options from being added twice.
        initAmpEventsSwitchOptions()
        initDpsUiOptions()
        initDpsLoadMoreUiOptions()
        initProfileInDpsStartPositionOptions()
        initResetAdsInPicksRelatedLocalStorage()
        initShowSuperchargeOnDpsV2ForFreeUserOptions()
        initSnapMatchUiOptions()
        initVisitorsUiOptions()
        initFreeUserSeeVisitorsOptions()
        initShowRatingAnywaySwitch()
        initRatingStyleOptions()
        initRatingTriggerLocationOptions()
    }

    private fun initAmpEventsSwitchOptions() = binding.ampEventSwitchOptions.let {
        initWithToggleGroup(
            it,
            AppConfigManager.AMPEventsSwitchOptions,
            AppConfigManager.enableAmpEvents(),
            "event_tracking/enable_amplitude_tracking"
        )
    }

    private fun initDpsUiOptions() = binding.dpsToggleOptions.let {
        initWithToggleGroup(
            it,
            AppConfigManager.dpsUiOptions,
            AppConfigManager.dpsUi,
            "daily_picks/version"
        )
    }

    private fun initDpsLoadMoreUiOptions() = binding.dpsLoadMoreUiOptions.let {
        initWithToggleGroup(
            it,
            AppConfigManager.dpsLoadMoreUiOptions,
            AppConfigManager.dpsLoadMoreUi,
            "daily_picks/loading_screen_version"
        )
    }

    private fun initProfileInDpsStartPositionOptions() = binding.profileInDpsStartPositionOptions.let {
        initWithToggleGroup(
            it,
            AppConfigManager.profileInDpsStartPositionOptions,
            AppConfigManager.profileInDpsStartPosition,
            "daily_picks/start_position"
        )
    }

    /**
     * The listener only forwards to the view model and does not touch AppConfigManager.
     */
    private fun initResetAdsInPicksRelatedLocalStorage() = binding.resetAdsInPicksRelatedLocalStorage.setSafeOnClickListener {
        viewModel.resetAdsInPicksRelatedLocalStorage()
    }

    private fun initShowSuperchargeOnDpsV2ForFreeUserOptions() = binding.superchargeOnDpsV2ForFreeUserOptions.let {
        initWithToggleGroup(
            it,
            AppConfigManager.showSuperchargeOnDpsV2ForFreeUserOptions,
            AppConfigManager.shouldShowSuperchargeOnDpsV2ForFreeUser(),
            "supercharge_show_free_users"
        )
    }

    private fun initSnapMatchUiOptions() = binding.snapMatchUiOptions.let {
        initWithToggleGroup(
            it,
            AppConfigManager.snapMatchFlowOptions,
            AppConfigManager.snapMatchFlow,
            "snap_match_flow"
        )
    }

    private fun initVisitorsUiOptions() = binding.visitorsUiOptions.let {
        initWithToggleGroup(
            it,
            AppConfigManager.visitorsUiOptions,
            AppConfigManager.visitorsUi,
            "visitors_ui/version"
        )
    }

    private fun initFreeUserSeeVisitorsOptions() = binding.freeUserSeeVisitorsOptions.let {
        initWithToggleGroup(
            it,
            AppConfigManager.freeUserSeeVisitorsOptions,
            AppConfigManager.shouldFreeUserSeeVisitors(),
            "visitors_ui/see_visitors_free"
        )
    }

    private fun initShowRatingAnywaySwitch() = binding.showRatingSwitch.let {
        val prefs = RatingPreferences(it.context)
        // The stored value is applied before the listener is attached, so the initial state is not
        // written back to the preferences.
        it.isChecked = prefs.showRatingAnyway()
        it.setOnCheckedChangeListener { _, isChecked ->
            prefs.enableShowRatingAnyway(isChecked)
        }
    }

    private fun initRatingStyleOptions() = binding.ratingStyleOptions.let {
        initWithToggleGroup(
            it,
            AppConfigManager.ratingStyleOptions,
            AppConfigManager.shouldUseNativeRatingPrompt(),
            "satisfaction_prompt/using_native"
        )
    }

    private fun initRatingTriggerLocationOptions() = binding.ratingTriggerLocationOptions.let {
        initWithCheckBoxGroup(
            it,
            AppConfigManager.ratingTriggerOptions,
            AppConfigManager.ratingTriggerLocationList,
            "satisfaction_prompt/triggers"
        )
    }

    /**
     * Marks the option equal (==) to currentValue as selected. If no option matches, nothing is
     * checked. Each selection writes that option's value under updateConfigKey.
     */
    private fun <T> initWithToggleGroup(
        group: RadioGroup,
        valueList: List<T>,
        currentValue: T,
        updateConfigKey: String,
    ) {
        valueList.forEach {
            val button = createRadioButton(it)
            // The button is added before check(button.id) runs because a RadioGroup gives an
            // id-less RadioButton a generated id when it is added. Before that, the id would not
            // be usable.
            group.addView(button)
            if (it == currentValue) {
                group.check(button.id)
            }
        }
        // Attached after the initial check, so building the group does not trigger a config write.
        // The tag holds the raw option value, for example a Boolean or a version value, not its
        // display text.
        group.setOnCheckedChangeListener { _, checkedId ->
            AppConfigManager.updateLocalConfig(
                updateConfigKey,
                group.findViewById<MaterialRadioButton>(checkedId).tag
            )
        }
    }

    /**
     * Each box starts checked when currentValueList contains its option. The listener is set after
     * isChecked for the same reason as in the radio group: setup produces no write.
     */
    private fun <T> initWithCheckBoxGroup(
        parent: LinearLayoutCompat,
        valueList: List<T>,
        currentValueList: List<T>,
        updateConfigKey: String,
    ) {
        valueList.forEach {
            val checkBox = createCheckBox(it)
            parent.addView(checkBox)
            checkBox.isChecked = currentValueList.contains(it)
            // Any toggle rewrites the whole list, not just the changed entry. For example, with
            // options a, b and c where b and c are checked, unchecking c writes ["b"].
            checkBox.setOnCheckedChangeListener { _, _ ->
                // Collect the tags of every checked box in the group
                val newList = parent.children.toList().mapNotNull {
                    // Every child of parent is cast to CompoundButton, and each checked tag is
                    // cast to String. The container must hold only these boxes, and the options
                    // must be Strings.
                    with(it as CompoundButton) {
                        if (isChecked) this.tag as String
                        else null
                    }
                }.toList()
                AppConfigManager.updateLocalConfig(
                    updateConfigKey,
                    newList
                )
            }
        }
    }

    /**
     * The context comes from binding.root, so this may only be called once binding is set.
     */
    private fun createRadioButton(value: Any?) =
        MaterialRadioButton(binding.root.context).also { setValueOnCompoundButton(it, value) }

    private fun createCheckBox(value: Any?) =
        MaterialCheckBox(binding.root.context).also { setValueOnCompoundButton(it, value) }

    /**
     * The label shows value.toString(), so a null option is shown as "null". The tag keeps the
     * value itself, which is what the listeners send on.
     */
    private fun setValueOnCompoundButton(button: CompoundButton, value: Any?) {
        button.apply {
            // Plain ViewGroup.LayoutParams with full width, so each button takes its own row in
            // the container.
            layoutParams = ViewGroup.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            setTextColor(ContextCompat.getColor(button.context, android.R.color.white))
            text = value.toString()
            tag = value
        }
    }
}
