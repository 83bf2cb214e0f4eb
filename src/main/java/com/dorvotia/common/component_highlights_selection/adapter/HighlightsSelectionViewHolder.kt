/*
 * Builds and binds the view holders for a RecyclerView of selectable highlight stickers. createVh
 * turns the view type into one of three layouts: ACCOUNT_CREATION's ordinal gets the card layout,
 * and every other value gets an edit-profile layout. That layout is the reskinned or the baseline
 * one depending on FlagrConfig.shouldReskin for Screen.ACCOUNT_PROFILE. Each subclass's bind shows
 * the model's selected state in its own way, routes taps to the listener with that model, and
 * passes the sticker outline and image resources to the sticker view.
 */
package com.dorvotia.common.component_highlights_selection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhEditHighlightBinding
import com.dorvotia.common.databinding.VhHighlightBinding
import com.dorvotia.common.databinding.VhHighlightsSelectionBinding
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.getDp
import com.dorvotia.common.view_helper.toColor

sealed class HighlightsSelectionViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * The click lambda captures the model given here, so a holder must be bound again after its
     * model changes or taps report the old one.
     */
    abstract fun bind(
        model: HighlightsSelectionVhModel,
        listener: (HighlightsSelectionVhModel) -> Unit
    )

    /**
     * These ordinals double as the Int view types createVh switches on, so reordering the
     * constants changes which layout a type gets.
     */
    enum class Source {
        ACCOUNT_CREATION, EDIT_PROFILE
    }

    class AccountCreation(
        private val binding: VhHighlightsSelectionBinding
    ) : HighlightsSelectionViewHolder(binding.root) {
        override fun bind(
            model: HighlightsSelectionVhModel,
            listener: (HighlightsSelectionVhModel) -> Unit
        ) {
            binding.highlightCard.run {
                // Selected cards get a white background; unselected ones get the White20 colour
                // resource.
                setCardBackgroundColor(
                    if (model.selected) context.toColor(android.R.color.white)
                    else context.toColor(R.color.White20)
                )
                setSafeOnClickListener { listener(model) }
            }

            binding.highlightStickerView.initial(
                defaultStickerRes = model.stickerOutlineResId,
                stickerRes = model.stickerImgResId,
            )
        }
    }

    class EditProfileBaseline(
        private val binding: VhHighlightBinding
    ) : HighlightsSelectionViewHolder(binding.root) {
        override fun bind(
            model: HighlightsSelectionVhModel,
            listener: (HighlightsSelectionVhModel) -> Unit
        ) {
            // isVisible false means GONE, so the background and selected icon take no space when
            // the item is not selected.
            binding.highlightBg.isVisible = model.selected
            binding.selectedIcon.isVisible = model.selected

            binding.frame.setSafeOnClickListener { listener(model) }
            binding.highlightStickerView.initial(
                defaultStickerRes = model.stickerOutlineResId,
                stickerRes = model.stickerImgResId,
            )
        }
    }

    class EditProfile(
        private val binding: VhEditHighlightBinding
    ) : HighlightsSelectionViewHolder(binding.root) {
        override fun bind(
            model: HighlightsSelectionVhModel,
            listener: (HighlightsSelectionVhModel) -> Unit
        ) {
            binding.card.run {
                // A selected card gets a stroke of 2.getDp(); a width of 0 removes the stroke when
                // unselected.
                setStrokeWidth(if (model.selected) 2.getDp() else 0.getDp())
                // This goes through the outer binding, not the card receiver of run.
                binding.selectedIcon.isVisible = model.selected
                setSafeOnClickListener { listener(model) }
            }

            binding.highlightStickerView.initial(
                defaultStickerRes = model.stickerOutlineResId,
                stickerRes = model.stickerImgResId,
            )
        }
    }

    companion object {
        fun createVh(
            parent: ViewGroup,
            viewType: Int
        ): HighlightsSelectionViewHolder {
            // A viewType of 0, which is ACCOUNT_CREATION's ordinal, gets the account-creation
            // card; EDIT_PROFILE's 1 or any unexpected Int takes the else branch.
            return when (viewType) {
                Source.ACCOUNT_CREATION.ordinal -> {
                    AccountCreation(
                        VhHighlightsSelectionBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                }

                else -> {
                    // The flag is read only when a holder is created, so a recycled holder keeps
                    // its inflated layout even if the flag later changes.
                    if (FlagrConfig.shouldReskin(Screen.ACCOUNT_PROFILE)) {
                        EditProfile(
                            VhEditHighlightBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                        )
                    } else {
                        EditProfileBaseline(
                            VhHighlightBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                        )
                    }
                }
            }
        }
    }
}
