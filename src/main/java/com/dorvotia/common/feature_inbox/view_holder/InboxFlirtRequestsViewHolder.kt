/*
 * Builds and binds inbox rows for flirt requests, with a loading placeholder and a regular row.
 * createVh picks the class from an integer view type that it compares against ViewType ordinals.
 * Both variants share the abstract bind, so callers pass the same model and click listener without
 * knowing which variant they hold.
 */
package com.dorvotia.common.feature_inbox.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.databinding.VhInboxFlirtRequestsBinding
import com.dorvotia.common.databinding.VhInboxFlirtRequestsLoadingBinding
import com.dorvotia.common.feature_inbox.vh_model.InboxFlirtRequestsVhModel
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.setSafeOnClickListener

sealed class InboxFlirtRequestsViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    abstract fun bind(model: InboxFlirtRequestsVhModel, listener: (View) -> Unit)

    /**
     * createVh compares against these ordinals, so reordering the entries changes which layout
     * each view type integer inflates.
     */
    enum class ViewType {
        REGULAR,
        LOADING;
    }

    class Loading(
        binding: VhInboxFlirtRequestsLoadingBinding
    ) : InboxFlirtRequestsViewHolder(binding.root) {
        /**
         * The placeholder ignores both the model and the listener, so a loading row has no click
         * handling.
         */
        override fun bind(model: InboxFlirtRequestsVhModel, listener: (View) -> Unit) {
            // empty
        }
    }

    class Regular(
        private val binding: VhInboxFlirtRequestsBinding
    ) : InboxFlirtRequestsViewHolder(binding.root) {
        override fun bind(model: InboxFlirtRequestsVhModel, listener: (View) -> Unit) {
            binding.avatar.load(url = model.avatar.origin, thumbnailUrl = model.avatar.low)
            // A null count is shown as 0.
            val count = model.count ?: 0
            // The extra frames follow the count: 0 or 1 shows neither, 2 shows only the second,
            // and 3 or more shows both.
            binding.secondFrame.isVisible = count >= 2
            binding.thirdFrame.isVisible = count >= 3
            val unitWording =
                itemView.context.getQuantityStringWithDefaultFallback(R.plurals.flirts__unit, count)
            // For example, count 2 gives "2 " followed by the plural form of the flirts unit
            // chosen for 2.
            binding.flirtsCountLabel.text = "$count $unitWording"

            with(binding.root) {
                setSafeOnClickListener(onClick = listener)
            }
        }
    }

    companion object {
        fun createVh(parent: ViewGroup, viewType: Int): InboxFlirtRequestsViewHolder {
            return when (viewType) {
                ViewType.REGULAR.ordinal -> {
                    val binding = VhInboxFlirtRequestsBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    Regular(binding)
                }
                else -> {
                    val binding = VhInboxFlirtRequestsLoadingBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    Loading(binding)
                }
            }
        }
    }
}
