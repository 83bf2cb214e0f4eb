/*
 * Provides three row holders that each write a feature model's text into their own generated
 * layout binding. The sealed base lets the adapter keep any of them and call bind the same way.
 * Only the normal variant uses showImage and shows a header image. The centered variant also fills
 * in matches text, and the narrow variant shows title and description only.
 */
package com.dorvotia.common.feature_paywall.views.tri_carousel

import android.view.View
import androidx.core.view.isGone
import com.dorvotia.common.databinding.VhCarouselNarrowBinding
import com.dorvotia.common.databinding.VhCarouselPaywallAlignCenterBinding
import com.dorvotia.common.databinding.VhCarouselPaywallBinding
import com.dorvotia.common.feature_paywall.PaywallFeatureListVhModel
import com.dorvotia.common.feature_paywall.PaywallUiHelper
import androidx.recyclerview.widget.RecyclerView

sealed class TriCarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: PaywallFeatureListVhModel, showImage: Boolean)

    class TriCarouselNormalViewHolder(private val binding: VhCarouselPaywallBinding) :
        TriCarouselViewHolder(binding.root) {
        override fun bind(model: PaywallFeatureListVhModel, showImage: Boolean) {
            // isGone hides the view with GONE, so the layout collapses, yet the image resource
            // below is still set.
            binding.image.isGone = !showImage
            // The header image resource is looked up from the model's key.
            binding.image.setImageResource(PaywallUiHelper.getHeaderImage(model.key))
            binding.titleText.text = model.title
            binding.descriptionText.text = model.description
        }
    }

    class TriCarouselNarrowViewHolder(private val binding: VhCarouselNarrowBinding) :
        TriCarouselViewHolder(binding.root) {
        /**
         * showImage is ignored because this layout shows only text.
         */
        override fun bind(model: PaywallFeatureListVhModel, showImage: Boolean) {
            binding.titleText.text = model.title
            binding.descriptionText.text = model.description
        }
    }

    class TriCarouselAlignCenterViewHolder(private val binding: VhCarouselPaywallAlignCenterBinding) :
        TriCarouselViewHolder(binding.root) {
        override fun bind(model: PaywallFeatureListVhModel, showImage: Boolean) {
            binding.titleText.text = model.title
            // matches is shown only in the centered layout.
            binding.matchText.text = model.matches
            binding.descriptionText.text = model.description
        }
    }
}
