/*
 * Shows countries as rows of flag, localized name and dial code, and reports a tapped row's model
 * to the listener passed to the constructor. ListAdapter diffs each submitted list with
 * DiffCallback. onBindViewHolder tells each holder whether its row is last, so that row can hide
 * its divider.
 */
package com.dorvotia.common.feature_phone_number_verification.ui.country_selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhCountrySelectionBinding
import com.dorvotia.common.feature_phone_number_verification.CountryDialCodeModel
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class CountrySelectionAdapter(
    private val listener: (CountryDialCodeModel) -> Unit,
) : ListAdapter<CountryDialCodeModel, CountrySelectionAdapter.ViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhCountrySelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The last row is found by comparing with the current item count: with 5 items, only
        // position 4 gets lastItem true and hides its divider.
        holder.bind(getItem(position), position == itemCount - 1)
    }

    inner class ViewHolder(private val binding: VhCountrySelectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: CountryDialCodeModel, lastItem: Boolean) {
            with(binding) {
                countryFlagLabel.setText(model.countryFlag)
                countryName.setText(model.localizedCountryName)
                dialCodeLabel.setText(model.dialCode)
                divider.isVisible = !lastItem
                // The click listener is set again on every bind, so a recycled holder reports the
                // model it shows now rather than an earlier one.
                root.setSafeOnClickListener { listener(model) }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<CountryDialCodeModel>() {
        override fun areItemsTheSame(oldItem: CountryDialCodeModel, newItem: CountryDialCodeModel): Boolean {
            // Rows are matched by countryCode, so a filtered list keeps the same row identity for
            // a country across submissions.
            return oldItem.countryCode == newItem.countryCode
        }

        override fun areContentsTheSame(oldItem: CountryDialCodeModel, newItem: CountryDialCodeModel): Boolean {
            // Only the localized name is compared, so a change in flag or dial code alone is not
            // treated as a content change and does not rebind the row.
            return oldItem.localizedCountryName == newItem.localizedCountryName
        }
    }
}
