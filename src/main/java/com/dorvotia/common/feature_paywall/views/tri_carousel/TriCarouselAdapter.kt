/*
 * Feeds a RecyclerView with paywall feature models, choosing a row layout for each item and
 * binding it through the sealed TriCarouselViewHolder. The narrow flag overrides the per-item view
 * type. Otherwise view type 1 gets the centered layout and every other value gets the normal one.
 * The showImage flag goes unchanged into each bind call, and DiffCallBack matches rows by key
 * before comparing their contents by hash code.
 */
package com.dorvotia.common.feature_paywall.views.tri_carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.databinding.VhCarouselNarrowBinding
import com.dorvotia.common.databinding.VhCarouselPaywallAlignCenterBinding
import com.dorvotia.common.databinding.VhCarouselPaywallBinding
import com.dorvotia.common.feature_paywall.PaywallFeatureListVhModel

class TriCarouselAdapter(private val showImage: Boolean, private val narrowVh: Boolean) :
    ListAdapter<PaywallFeatureListVhModel, TriCarouselViewHolder>(
        DiffCallBack()
    ) {
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TriCarouselViewHolder {
        // narrowVh is fixed at construction, so when it is set every holder is narrow whatever
        // viewType the item reports.
        if(narrowVh) {
            val binding = VhCarouselNarrowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TriCarouselViewHolder.TriCarouselNarrowViewHolder(binding)
        }

        // For example, view type 1 inflates the centered layout, while 0 or 2 fall through to the
        // normal layout.
        return if(viewType == 1) {
            val binding = VhCarouselPaywallAlignCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TriCarouselViewHolder.TriCarouselAlignCenterViewHolder(binding)
        } else {
            val binding = VhCarouselPaywallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TriCarouselViewHolder.TriCarouselNormalViewHolder(binding)
        }

    }

    override fun onBindViewHolder(holder: TriCarouselViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, showImage)
    }

    class DiffCallBack : DiffUtil.ItemCallback<PaywallFeatureListVhModel>() {
        override fun areItemsTheSame(oldItem: PaywallFeatureListVhModel, newItem: PaywallFeatureListVhModel): Boolean {
            // Rows with the same key count as the same item, so a changed title or description is
            // applied to that row.
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: PaywallFeatureListVhModel, newItem: PaywallFeatureListVhModel): Boolean {
            // Equal hash codes count as unchanged contents, so the row is not rebound.
            return  oldItem.hashCode() == newItem.hashCode()
        }
    }
}
