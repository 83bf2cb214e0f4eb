/*
 * Supplies three row layouts for the highlight list behind one bind contract. createVh picks the
 * class from the view type the adapter passes, which is a Source ordinal. Account creation gets
 * its own card, while edit profile picks a reskinned or a baseline layout through FlagrConfig.
 * Each bind draws the model's selection and image. Each bind also wires the row click to hand that
 * same model object back to the adapter's listener, which mutates it and triggers a rebind.
 */
package com.dorvotia.common.component_highlights_selection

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
import com.dorvotia.common.utils.getDp
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.toColor

/**
 * The private constructor means only the nested classes below can extend it.
 */
abstract class HighlightsSelectionViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    class EditProfileBaseline constructor(private val binding: VhHighlightBinding) : HighlightsSelectionViewHolder(binding.root) {

        //region Functions

        override fun bind(model: HighlightsSelectionVhModel, listener: (HighlightsSelectionVhModel) -> Unit) {

            binding.apply {
                // The baseline layout shows selection only through the visibility of the
                // background and the icon.
                highlightBg.isVisible = model.selected
                selectedIcon.isVisible = model.selected

                // Listener
                frame.setSafeOnClickListener {
                    // The listener is set again on every bind, so a recycled holder passes its
                    // current model rather than an earlier one.
                    listener(model)
                }

                // Image
                highlightImage.setImageResource(model.imageResId)

            }

        }

        //endregion

    }

    class EditProfile(private val binding: VhEditHighlightBinding) : HighlightsSelectionViewHolder(binding.root) {

        //region Functions

        override fun bind(model: HighlightsSelectionVhModel, listener: (HighlightsSelectionVhModel) -> Unit) {

            binding.apply {
                // A selected card gets a stroke of 2 converted through getDp. An unselected card
                // gets no stroke.
                card.strokeWidth = (if (model.selected) 2 else 0).getDp()
                selectedIcon.isVisible = model.selected

                // Listener
                card.setSafeOnClickListener {
                    listener(model)
                }

                // Image
                highlightImg.setImageResource(model.imageResId)

            }

        }

        //endregion

    }

    class AccountCreation constructor(private val binding: VhHighlightsSelectionBinding) : HighlightsSelectionViewHolder(binding.root) {

        //region Functions

        override fun bind(model: HighlightsSelectionVhModel, listener: (HighlightsSelectionVhModel) -> Unit) {

            binding.apply {

                // Layout
                highlightCard.apply {
                    // Selected cards use the platform white and others use R.color.White20, both
                    // resolved through the card's context.
                    this@apply.setCardBackgroundColor(
                        context.toColor(
                            if (model.selected)
                                android.R.color.white
                            else
                                R.color.White20
                        )
                    )

                    // Listener            
                    setSafeOnClickListener {
                        // Passes this bind's model, the same instance the adapter holds in
                        // currentList.
                        listener(model)
                    }
                }

                // Image
                highlightImage.setImageResource(model.imageResId)

            }

        }

        //endregion

    }

    /**
     * The ordinal serves as view type: ACCOUNT_CREATION is 0 and EDIT_PROFILE is 1.
     */
    enum class Source {
        ACCOUNT_CREATION,
        EDIT_PROFILE
    }

    abstract fun bind(model: HighlightsSelectionVhModel, listener: (HighlightsSelectionVhModel) -> Unit)

    companion object {

        fun createVh(parent : ViewGroup, viewType : Int): HighlightsSelectionViewHolder {

            // Any view type other than 0 takes the edit-profile branch, for example EDIT_PROFILE's
            // 1.
            return if (viewType == Source.ACCOUNT_CREATION.ordinal) {
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself.
                AccountCreation(
                    binding = VhHighlightsSelectionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            } else {
                // The flag is checked each time a holder is created, not once per adapter.
                if (FlagrConfig.shouldReskin(Screen.ACCOUNT_PROFILE)) {
                    EditProfile(
                        binding = VhEditHighlightBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                } else {
                    EditProfileBaseline(
                        binding = VhHighlightBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            }

        }

    }


}
