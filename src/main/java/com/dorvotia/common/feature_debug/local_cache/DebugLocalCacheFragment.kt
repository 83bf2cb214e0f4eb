/*
 * Shows a debug screen with the local state behind the core experience survey and screenshot
 * blocking, reading flag config and preferences through the activity-scoped DebugViewModel.
 * onCreateView inflates the binding, then onViewCreated fills both sections. The survey cooldown
 * switch writes its preference and relaunches the app. Screenshot blocking uses two switches: one
 * decides whether a debug override is set, the other holds its value and is shown only while an
 * override exists.
 */
package com.dorvotia.common.feature_debug.local_cache

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentDebugLocalCacheBinding
import com.dorvotia.common.feature_debug.DebugViewModel
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.utils.toTimestamp
import java.util.concurrent.TimeUnit

class DebugLocalCacheFragment : Fragment() {

    /**
     * Scoped to the host activity, so pref and coreExpSurveyHelper are the same instances other
     * fragments of that activity see.
     */
    private val viewModel: DebugViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; the init functions must run after it or they throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDebugLocalCacheBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDebugLocalCacheBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCoreExpSurveySection()
        initScreenshotBlockingSection()
    }

    private fun initCoreExpSurveySection() = with(binding.coreExpSurveySection) {
        coreExpSurveyEnabled.text = FlagrConfig.enableCoreExpSurvey().toString()
        coreExpSurveyHasBeenShownInCurrentSession.text = viewModel.coreExpSurveyHelper.surveyShown.toString()
        coreExpSurveyCooldownSwitch.apply {
            // isChecked is set before the listener is attached, so filling in the stored value
            // does not trigger the restart.
            isChecked = viewModel.pref.isDebugCoreExpSurveyCooldownEnabled
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.pref.enableCoreExpSurveyCooldown(isChecked)

                // Restart the app from the launch screen
                activity?.apply {
                    finishAffinity()
                    LaunchActivity.navigate(this)
                }
            }
        }
        val lastCoreExpSurveyShownTimestamp = viewModel.pref.lastCoreExpSurveyShownTimestamp
        coreExpSurveyLastShownTimestamp.text = lastCoreExpSurveyShownTimestamp.toTimestamp("yyyy-MM-dd HH:mm:ss")
        // With the debug cooldown on, a survey last shown at 12:00:00 gives 12:01:00; otherwise
        // the flag's day count is added, so 7 days adds 604800000 ms.
        val nextSurveyTimestamp = lastCoreExpSurveyShownTimestamp +
                (
                        if (viewModel.pref.isDebugCoreExpSurveyCooldownEnabled)
                            TimeUnit.MINUTES.toMillis(1)
                        else
                            TimeUnit.DAYS.toMillis(FlagrConfig.coreExpSurveyCooldownMinIntervalDays.toLong())
                        )
        coreExpSurveyCountdown.text = nextSurveyTimestamp.toTimestamp("yyyy-MM-dd HH:mm:ss")

    }

    private fun initScreenshotBlockingSection() = with(binding.screenshotBlockingSection) {
        val enableScreenshotBlockingFromFlagr = FlagrConfig.enableScreenshotBlockingFromFlagr()
        screenshotBlockingFlagrConfigValue.text = enableScreenshotBlockingFromFlagr.toString()

        screenshotBlockingOverrideIntentionSwitch.apply {
            isChecked = viewModel.pref.isSecureScreensEnabledFromDebugMenuSet
            // Turning the override on seeds it with the current flag value, so nothing changes
            // until the value switch is flipped; turning it off clears the override, and
            // visibility is refreshed in both cases.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked.not()) {
                    viewModel.pref.clearSecureScreensEnabledFromDebugMenuSet()
                } else {
                    viewModel.pref.enableSecureScreensFromDebugMenu(
                        enableScreenshotBlockingFromFlagr
                    )
                    updateScreenshotBlockingOverrideValueSwitchValueLabel()
                }
                updateScreenshotBlockingOverrideValueSwitchVisibility()
            }
        }
        screenshotBlockingOverrideValueSwitch.apply {
            // Both updates run before this switch's listener is attached; later label updates set
            // isChecked here and may fire the listener, which writes back the same stored value.
            updateScreenshotBlockingOverrideValueSwitchVisibility()
            updateScreenshotBlockingOverrideValueSwitchValueLabel()
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.pref.enableSecureScreensFromDebugMenu(isChecked)
                updateScreenshotBlockingOverrideValueSwitchValueLabel()
            }
        }
    }

    private fun updateScreenshotBlockingOverrideValueSwitchVisibility() {
        binding.screenshotBlockingSection.screenshotBlockingOverrideValueSwitch.visibility =
            if (viewModel.pref.isSecureScreensEnabledFromDebugMenuSet)
                View.VISIBLE
            else
                View.GONE
    }

    private fun updateScreenshotBlockingOverrideValueSwitchValueLabel() {
        // Reads the stored value so the switch's checked state and its label always agree with the
        // preference.
        val secureScreensEnabledFromDebugMenu = viewModel.pref.isSecureScreensEnabledFromDebugMenu
        binding.screenshotBlockingSection.screenshotBlockingOverrideValueSwitch.isChecked = secureScreensEnabledFromDebugMenu
        binding.screenshotBlockingSection.screenshotBlockingOverrideValueSwitch.text =
            if (secureScreensEnabledFromDebugMenu)
                "Override to enabled"
            else
                "Override to disabled"
    }
}
