/*
 * Shows a text label and an icon for a ProfileMode, both taken from a layout that is inflated into
 * this frame. initial() stores the appearance flag and then renders. updateActionStatusUi()
 * renders again with whatever flag is stored, so before initial() runs it uses the legacy strings.
 */
package com.dorvotia.common.component_profile_card_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone

import com.dorvotia.common.R
import com.dorvotia.common.databinding.ViewActionStatusBinding
import com.dorvotia.common.model.enums.ProfileMode

/**
 * The label (with its icon) of the action the user sent to the profile card: Date, Down or Flirt.
 * The legacy appearance has its own wording and no icons for Date and Down.
 */
class ActionStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the layout's views become children of this FrameLayout.
     */
    private val binding = ViewActionStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only initial() sets this flag; later updates reuse it.
     */
    private var reskinAppearance: Boolean = false

    fun initial(reskinAppearance: Boolean, actionStatus: ProfileMode) {
        this.reskinAppearance = reskinAppearance
        updateActionStatusUi(actionStatus)
    }

    fun updateActionStatusUi(actionStatus: ProfileMode) {
        // Any mode other than the three actions clears the label to an empty string.
        binding.actionStatusLabel.text = when (actionStatus) {
            ProfileMode.SWIPED_UP -> context.getString(
                if (reskinAppearance) R.string.dating_action__date else R.string.profile_card__action__date
            )
            ProfileMode.SWIPED_DOWN -> context.getString(
                if (reskinAppearance) R.string.dating_action__down else R.string.profile_card__action__down
            )
            ProfileMode.CRUSH -> context.getString(R.string.dating_action__flirt)
            else -> ""
        }

        // A resource id of 0 means no icon. For example, SWIPED_UP in the legacy appearance gives
        // 0.
        val actionIcon = when (actionStatus) {
            ProfileMode.SWIPED_UP -> if (reskinAppearance) R.drawable.ic_action_date else 0
            ProfileMode.SWIPED_DOWN -> if (reskinAppearance) R.drawable.ic_action_down else 0
            ProfileMode.CRUSH -> R.drawable.ic_flirt_big
            else -> 0
        }
        binding.actionStatusIcon.also {
            it.setImageResource(actionIcon)
            // With no icon the view is set to GONE, so it takes no space and the label keeps the
            // room.
            it.isGone = actionIcon == 0
        }
    }
}
