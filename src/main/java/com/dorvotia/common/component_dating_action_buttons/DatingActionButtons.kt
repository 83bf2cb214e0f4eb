/*
 * Shows the skip, date, down and flirt buttons for one profile and passes that profile to a
 * callback when a button is clicked. Call initial first: it picks the skip or plain layout, stores
 * the callbacks and may apply grey styling. Then call updateStatus for each profile shown: it
 * rebinds the click handlers, and once the profile reports a sent flirt it dims and disables the
 * date, down and flirt buttons.
 */
package com.dorvotia.common.component_dating_action_buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.ViewDaitingActionButtonsBinding
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor

class DatingActionButtons : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Every shorter constructor delegates here, so the binding is always inflated and attached
        // before any other method runs.
        binding = ViewDaitingActionButtonsBinding.inflate(LayoutInflater.from(context), this, true)
    }


    private val binding: ViewDaitingActionButtonsBinding

    private var dateListener: ((Profile) -> Unit)? = null
    private var downListener: ((Profile) -> Unit)? = null
    private var skipListener: ((Profile) -> Unit)? = null
    private var flirtListener: ((Profile) -> Unit)? = null

    fun initial(
        enableSkipButton: Boolean,
        dateListener: ((Profile) -> Unit)?,
        downListener: ((Profile) -> Unit)?,
        flirtListener: ((Profile) -> Unit)?,
        skipListener: ((Profile) -> Unit)?
    ) = with(binding) {
        // Both calls read the same flag. With skip enabled, the skip group and the alternate flirt
        // group show; otherwise only the plain flirt group shows, so exactly one flirt button is
        // visible.
        initSkipButtonVisibility(enableSkipButton)
        initFlirtButtonVisibility(enableSkipButton)

        this@DatingActionButtons.dateListener = dateListener
        this@DatingActionButtons.downListener = downListener
        this@DatingActionButtons.skipListener = skipListener
        this@DatingActionButtons.flirtListener = flirtListener

        // When the reskin flag is on for this screen, the layout keeps its own colours and icons,
        // and only the visibility and listeners above are applied.
        if (FlagrConfig.shouldReskin(Screen.DPS)) return@with

        val grey34 = context.toColor(R.color.grey_34)
        datingActionSkipButton.setCardBackgroundColor(grey34)
        datingActionFlirtButton.setCardBackgroundColor(grey34)
        datingActionFlirtButtonWhenSkipButtonShows.setCardBackgroundColor(
            grey34
        )
        val grey31 = context.toColor(R.color.grey_31)
        skipLabel.setTextColor(grey31)
        dateLabel.setTextColor(grey31)
        flirtLabel.setTextColor(grey31)
        downLabel.setTextColor(grey31)
        flirtLabelWhenSkipButtonShows.setTextColor(grey31)

        dateIcon.setImageResource(R.drawable.ic_date)
        downIcon.setImageResource(R.drawable.ic_down)
    }

    private fun initSkipButtonVisibility(enableSkipButton: Boolean) = with(binding) {
        skipGroup.visibility = if (enableSkipButton) View.VISIBLE else View.GONE
    }

    private fun initFlirtButtonVisibility(enableSkipButton: Boolean) = with(binding) {
        flirtGroup.visibility = if (!enableSkipButton) View.VISIBLE else View.GONE
        flirtGroupWhenSkipButtonShows.visibility = if (!enableSkipButton) View.GONE else View.VISIBLE
    }

    fun updateStatus(profile: Profile) {
        val didUserSentFlirt = profile.didUserSentFlirtToUser()

        // This lambda reads the skip field at click time, so a later initial takes effect without
        // another updateStatus. The skip button is never disabled.
        binding.datingActionSkipButton.setSafeOnClickListener { skipListener?.invoke(profile) }
        // The date, down and flirt handlers capture the listener values as they are now, so
        // listeners set later take effect only on the next updateStatus.
        binding.datingActionDateButton.updateActionButtonStatus(
            didUserSentFlirt,
            profile,
            dateListener
        )
        binding.downButton.updateActionButtonStatus(didUserSentFlirt, profile, downListener)
        binding.datingActionFlirtButton.updateActionButtonStatus(
            didUserSentFlirt,
            profile,
            flirtListener
        )
        binding.datingActionFlirtButtonWhenSkipButtonShows.updateActionButtonStatus(
            didUserSentFlirt,
            profile,
            flirtListener
        )
    }

    private fun View.updateActionButtonStatus(
        didUserSentFlirt: Boolean,
        profile: Profile,
        function: ((Profile) -> Unit)?
    ) {
        // Once a flirt was sent, the button is disabled and drawn at 0.5 alpha; otherwise it is
        // enabled at 1. A null function makes the click do nothing.
        isEnabled = !didUserSentFlirt
        alpha = if (didUserSentFlirt) 0.5f else 1f
        setSafeOnClickListener { function?.invoke(profile) }
    }
}
