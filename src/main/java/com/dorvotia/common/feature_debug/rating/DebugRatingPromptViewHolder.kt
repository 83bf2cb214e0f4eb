/*
 * Shows one trigger location as a checkable root view and writes each toggle straight to
 * RatingPreferences, adding or removing that location from the debug set. Holders come from
 * createViewHolder with the adapter's preferences and are rebound as RecyclerView recycles them.
 */
package com.dorvotia.common.feature_debug.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhDebugRatingPromptLocationBinding
import com.dorvotia.common.preferences.RatingPreferences

class DebugRatingPromptViewHolder(
    private val binding: VhDebugRatingPromptLocationBinding,
    private val pref: RatingPreferences,
): RecyclerView.ViewHolder(binding.root) {

    fun bind(model: DebugRatingPromptVhModel) = with(binding.root) {
        // Detaching the old listener first keeps the isChecked change for the new row from firing
        // the previous row's handler and writing the wrong location to the preferences.
        setOnCheckedChangeListener(null)
        text = model.location.value
        isChecked = model.selected
        setOnCheckedChangeListener { _, checked ->
            if(checked) {
                pref.addDebugRatingTriggerLocation(model.location)
            } else {
                pref.removeDebugRatingTriggerLocation(model.location)
            }

            // Keeps the model in step with the checkbox, so a later rebind or diff sees the
            // toggled state.
            model.selected = checked
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup, pref: RatingPreferences): DebugRatingPromptViewHolder {
            return DebugRatingPromptViewHolder(
                VhDebugRatingPromptLocationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                pref,
            )
        }
    }
}
