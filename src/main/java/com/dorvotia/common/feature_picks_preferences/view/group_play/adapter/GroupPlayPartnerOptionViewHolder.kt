/*
 * Draws one partner-option row: the option's text, the account holder's profile icon, an optional
 * current-partner icon, one or two option icons and a selected state. bind re-sets the text,
 * icons, visibilities and text color on each call, so a recycled row shows the new item. Selection
 * is shown by text color and a check icon. The reskin flag is read from FlagrConfig when the
 * holder is built, and it chooses the pink resource and whether the grey tints are applied.
 */
package com.dorvotia.common.feature_picks_preferences.view.group_play.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.VhPartnerOptionBinding
import com.dorvotia.common.feature_picks_preferences.util.getGroupPlayPartnerOptionDisplayText
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor

class GroupPlayPartnerOptionViewHolder(
    private val binding: VhPartnerOptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is read once per view holder, so a change in the flag only affects rows created
     * afterwards.
     */
    private val reskin = FlagrConfig.shouldReskin(Screen.DPS)

    fun bind(
        partnerOptionVm: GroupPlayPartnerOptionVhModel,
        currentPartner: String,
        click: (GroupPlayPartnerOptionVhModel) -> Unit
    ) {
        // The listener captures the model from this bind call. Rebinding replaces it, so a tap
        // reports the item currently shown.
        itemView.setSafeOnClickListener { click.invoke(partnerOptionVm) }

        with(binding) {
            partnerOptionDisplayText.setText(
                root.context.getGroupPlayPartnerOptionDisplayText(
                    partnerOptionVm.option
                )
            )
            // The holder's own icon follows AccountManager.isFemale and falls back to male in
            // every other case.
            accountGender.setImageResource(
                when {
                    AccountManager.isFemale() -> R.drawable.ic_profile_female
                    else -> R.drawable.ic_profile_male
                }
            )
            binding.currentPartner.let {
                // Any value other than "no_partner" shows the icon, but only "female" and "male"
                // supply a drawable. Any other value leaves a visible view with no image.
                it.visibility = if (currentPartner != "no_partner") {
                    View.VISIBLE
                } else View.GONE
                it.setImageDrawable(
                    when {
                        currentPartner == "female" -> ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_profile_female
                        )

                        currentPartner == "male" -> ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_profile_male
                        )

                        else -> null
                    }
                )
            }
            // The three two-person options show the second icon. The one-person options hide it,
            // and partnerOption2 keeps its earlier image while unseen.
            partnerOption2.visibility =
                when (partnerOptionVm.option) {
                    "2male",
                    "2female",
                    "1male1female" -> View.VISIBLE
                    else -> View.GONE
                }
            // Example: "1male1female" sets male then female, while "1female" sets only
            // partnerOption1.
            when (partnerOptionVm.option) {
                "2male" -> {
                    partnerOption1.setImageResource(R.drawable.ic_profile_male)
                    partnerOption2.setImageResource(R.drawable.ic_profile_male)
                }
                "2female" -> {
                    partnerOption1.setImageResource(R.drawable.ic_profile_female)
                    partnerOption2.setImageResource(R.drawable.ic_profile_female)
                }
                "1male1female" -> {
                    partnerOption1.setImageResource(R.drawable.ic_profile_male)
                    partnerOption2.setImageResource(R.drawable.ic_profile_female)
                }
                "1female" -> partnerOption1.setImageResource(
                    R.drawable.ic_profile_female
                )
                "1male" -> partnerOption1.setImageResource(
                    R.drawable.ic_profile_male
                )
            }
            // Selected text is pink, from R.color.Pink under reskin or R.color.pink otherwise.
            // Unselected text is white.
            partnerOptionDisplayText.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    when (partnerOptionVm.selected) {
                        true -> {
                            if (reskin) {
                                R.color.Pink
                            } else {
                                R.color.pink
                            }
                        }
                        false -> android.R.color.white
                    }
                )
            )
            // INVISIBLE keeps the icon's space, unlike GONE, so the row does not shift when it is
            // toggled.
            selectedIcon.visibility =
                when (partnerOptionVm.selected) {
                    true -> View.VISIBLE
                    false -> View.INVISIBLE
                }
            // The grey card background and icon tints are applied only without reskin. With
            // reskin, these views keep the styling they were inflated with.
            if (!reskin) {
                root.setCardBackgroundColor(root.context.toColor(R.color.grey_29))
                accountGender.imageTintList =
                    ContextCompat.getColorStateList(itemView.context, R.color.grey_22)
                binding.currentPartner.imageTintList =
                    ContextCompat.getColorStateList(itemView.context, R.color.grey_22)
                partnerOption1.imageTintList =
                    ContextCompat.getColorStateList(itemView.context, R.color.grey_28)
                partnerOption2.imageTintList =
                    ContextCompat.getColorStateList(itemView.context, R.color.grey_28)
                selectedIcon.imageTintList =
                    ContextCompat.getColorStateList(itemView.context, R.color.pink)
            }
        }
    }
}
