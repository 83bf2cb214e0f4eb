/*
 * Shows a settings dialog with one switch that lets the user allow or hide sensitive content. The
 * switch writes each change straight to SensitiveContentPreferences. When the view is created, the
 * current preference is saved as a snapshot. When the view is destroyed, the preference is
 * compared with that snapshot, and the caller's listener and a bus event fire only if the value
 * really changed. Analytics events are logged when the dialog opens and when the row is tapped.
 */
package com.dorvotia.common.feature_sensitive_content

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.DialogFragmentSensitiveContentBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.SensitiveContentSettingsChangedEvent
import com.dorvotia.common.fragment.show
import com.dorvotia.common.preferences.SensitiveContentPreferences
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class SensitiveContentDialogFragment : Hilt_SensitiveContentDialogFragment() {

    @Inject
    lateinit var pref: SensitiveContentPreferences

    private lateinit var binding: DialogFragmentSensitiveContentBinding

    /**
     * This flag is read once, when the fragment is constructed. When it is false, reskin() applies
     * the older dark styling.
     */
    private val reskin = FlagrConfig.shouldReskin(Screen.ACCOUNT_PROFILE)

    /**
     * This is the preference value captured in onViewCreated. If the user toggles on and then off
     * again, the value matches this snapshot on close, so nobody is notified.
     */
    private var originValue = false
    /**
     * This field is set only by the companion show(). A fragment the system recreates through its
     * no-argument constructor starts with this as null.
     */
    private var settingChangedListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentSensitiveContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reskin()

        AnalyticsManager.sendAnalyticsEvent("sensitive_content_settings_opened")

        originValue = pref.allowSensitiveContent()

        initCloseButton()
        initSwitch()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Example: the snapshot is false and the preference is now true, so the listener runs
        // first and then SensitiveContentSettingsChangedEvent is posted. If both are false,
        // nothing is sent.
        if (originValue != pref.allowSensitiveContent()) {
            settingChangedListener?.invoke()
            BusProvider.get().post(SensitiveContentSettingsChangedEvent())
        }
    }

    private fun initCloseButton() {
        binding.closeButton.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun initSwitch() {
        // Tapping the whole row flips the switch and logs analytics. A direct toggle of the switch
        // itself only runs the checked-change listener below, so no analytics event is logged for
        // it.
        binding.switchLayout.setSafeOnClickListener {
            updateSwitch()
        }

        binding.sensitiveContentSwitch.apply {
            // isChecked is assigned before the listener is attached, so setting the initial state
            // does not write the preference back.
            isChecked = pref.allowSensitiveContent()
            // Every checked change is saved at once, including changes made through
            // updateSwitch().
            setOnCheckedChangeListener { _, isChecked ->
                pref.setAllowSensitiveContent(isChecked)
            }
        }
    }

    private fun updateSwitch() {
        // The target value is computed before the switch is changed, so the analytics event
        // reports the value the switch is about to take.
        val newValue = !binding.sensitiveContentSwitch.isChecked

        val params = JSONObject().apply {
            put("new_setting", newValue)
        }
        AnalyticsManager.sendAnalyticsEvent("sensitive_content_settings_changed", params)

        binding.sensitiveContentSwitch.isChecked = newValue
    }

    private fun reskin() {
        if (!reskin) {
            val context = context ?: return
            binding.root.setBackgroundColor(Color.BLACK)
            binding.descriptionLabel.setTextColor(context.toColor(R.color.grey_27))
            // ColorStateList uses the first state set that matches. The empty array matches any
            // state, so it must come after state_checked as the fallback.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            )
            val colors = intArrayOf(
                ContextCompat.getColor(context, R.color.Pink800),
                ContextCompat.getColor(context, R.color.Grey400),
            )
            val colorStateList = ColorStateList(states, colors)
            binding.sensitiveContentSwitch.trackTintList = colorStateList
        }
    }

    companion object {
        fun show(activity: Activity, settingChangedListener: (() -> Unit)? = null) {
            SensitiveContentDialogFragment().apply {
                this.settingChangedListener = settingChangedListener
            }.show(activity)
        }
    }
}
