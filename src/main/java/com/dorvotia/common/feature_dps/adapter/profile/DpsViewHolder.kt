/*
 * Turns one picks-screen list item into one of four row views. An adapter-side caller picks the
 * holder subtype and then calls the shared bind method with the row's model, an optional fragment
 * and two listeners. Profile rows draw the model's friend into a profile card, styled by remote
 * flags. Ad rows start a small paywall from the model's paywall state. Load-more and out-of-picks
 * rows only show their inflated layouts.
 */
package com.dorvotia.common.feature_dps.adapter.profile

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.component_profile_card_view.ProfileCardView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhAdsInPicksBinding
import com.dorvotia.common.databinding.VhDpsProfileBinding
import com.dorvotia.common.databinding.VhLoadMorePicksBinding
import com.dorvotia.common.databinding.VhOutOfPicksBinding
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_paywall.views.SmallPaywallView
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.screens.Screen

/**
 * Because the constructor is private, only the four nested holders can extend this class, so a
 * when over DpsViewHolder needs no else branch.
 */
sealed class DpsViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * Each row reads only the model fields it needs and ignores the rest. Listeners that a row has
     * no use for are simply passed through.
     */
    abstract fun bind(
        fragment: Fragment?,
        model: DpsVhModel,
        reportListener: ProfileCardView.ProfileActionListener,
        outOfLikesListener: (View) -> Unit
    )

    data class ProfileViewHolder(
        val binding: VhDpsProfileBinding
    ) : DpsViewHolder(binding.root) {

        override fun bind(
            fragment: Fragment?,
            model: DpsVhModel,
            reportListener: ProfileCardView.ProfileActionListener,
            outOfLikesListener: (View) -> Unit
        ) {
            // If friend is null, nothing is bound, so a recycled card keeps whatever it showed
            // last.
            model.friend?.let {
                binding.profileCard.apply {
                    // showReportButton is the negation of the same flag that sets
                    // showOnlyActionIcons, so exactly one is active. For example, a true flag
                    // gives icon-only actions and hides the report button.
                    bindData(
                        screen = Screen.DPS,
                        fragment = fragment,
                        friend = it,
                        showHouseMarkers = true,
                        showReportButton = FlagrConfig.useIconStyleActionButtonsOnPicksScreen()
                            .not(),
                        animationEnable = true,
                        drawUnderlyingCard = FlagrConfig.useProfileVariantVersionOnPicksScreen(),
                        showOnlyActionIcons = FlagrConfig.useIconStyleActionButtonsOnPicksScreen(),
                        outOfLikesListener = outOfLikesListener
                    )
                    setActionListener(reportListener)
                }
            }
        }
    }

    data class AdViewHolder(
        val binding: VhAdsInPicksBinding,
        val visitorsDataManager: VisitorsDataManager
    ) : DpsViewHolder(binding.root) {
        override fun bind(
            fragment: Fragment?,
            model: DpsVhModel,
            reportListener: ProfileCardView.ProfileActionListener,
            outOfLikesListener: (View) -> Unit
        ) {
            // A null paywall leaves the small paywall view untouched.
            model.paywall?.let {
                binding.smallPaywall.initial(
                    showPaywallFrom = ShowPaywallFrom.ADS_IN_PICKS,
                    visitorsDataManager = visitorsDataManager,
                    paywallState = it
                )
            }
        }
    }

    data class LoadMorePicksViewHolder(
        val binding: VhLoadMorePicksBinding
    ) : DpsViewHolder(binding.root) {
        /**
         * Intentionally empty: this row's layout needs no per-item data.
         */
        override fun bind(
            fragment: Fragment?,
            model: DpsVhModel,
            reportListener: ProfileCardView.ProfileActionListener,
            outOfLikesListener: (View) -> Unit
        ) {
        }
    }

    data class OutOfPicksViewHolder(
        val binding: VhOutOfPicksBinding
    ) : DpsViewHolder(binding.root) {
        /**
         * Also empty: the out-of-picks layout is static.
         */
        override fun bind(
            fragment: Fragment?,
            model: DpsVhModel,
            reportListener: ProfileCardView.ProfileActionListener,
            outOfLikesListener: (View) -> Unit
        ) {
        }
    }
}
