/*
 * Provides two row layouts for the report list behind one sealed type, so the adapter calls bind
 * without knowing which layout is in use. create picks Current or Legacy for each new holder from
 * FlagrConfig.shouldReskin(Screen.DPS). Both layouts set the button text and send clicks to the
 * listener with the bound model.
 */
package com.dorvotia.common.feature_report.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhReportProfileBinding
import com.dorvotia.common.databinding.VhSingleSelectionBinding
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.setSafeOnClickListener

internal sealed class ReportProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * lasItem tells whether this row is the last in the current list; a holder may ignore it.
     */
    abstract fun bind(
        model: ReportProfileVhModel,
        lasItem: Boolean,
        listener: (ReportProfileVhModel) -> Unit
    )

    class Legacy(
        private val binding: VhSingleSelectionBinding
    ) : ReportProfileViewHolder(view = binding.root) {

        override fun bind(
            model: ReportProfileVhModel,
            lasItem: Boolean,
            listener: (ReportProfileVhModel) -> Unit
        ) {
            // Legacy has no divider, so lasItem is unused. The click handler is set again on every
            // bind, so a recycled holder reports the model it was most recently bound to.
            binding.button.apply {
                text = model.displayText
                setSafeOnClickListener {
                    listener.invoke(model)
                }
            }
        }
    }

    class Current(
        private val binding: VhReportProfileBinding
    ) : ReportProfileViewHolder(view = binding.root) {

        override fun bind(
            model: ReportProfileVhModel,
            lasItem: Boolean,
            listener: (ReportProfileVhModel) -> Unit
        ) {
            binding.button.apply {
                text = model.displayText
                setSafeOnClickListener {
                    listener.invoke(model)
                }
            }
            // Set on every bind, not only for the last row, because a recycled holder may still
            // have its divider hidden from an earlier position.
            binding.divider.isVisible = !lasItem
        }
    }

    companion object {
        /**
         * The flag is read on each call, and the binding is inflated with attachToRoot false
         * because RecyclerView adds the item view itself.
         */
        fun create(
            parent: ViewGroup
        ): ReportProfileViewHolder =
            if (FlagrConfig.shouldReskin(Screen.DPS)) {
                Current(
                    binding = VhReportProfileBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            } else {
                Legacy(
                    binding = VhSingleSelectionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
    }
}
