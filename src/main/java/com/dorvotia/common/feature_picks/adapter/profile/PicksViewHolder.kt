/*
 * Maps each row of a picks list to one of four view holders and fills it from a PicksVhModel. The
 * caller first asks createVh for a holder by integer view type, then calls bind with the row's
 * model, an optional fragment and two callbacks. Each holder reads only the part of the model it
 * needs: the profile holder uses the profile and the ad holder uses the paywall model. The other
 * two holders ignore the model and only style their card. The reskin flag is shared by all four
 * holders, and it decides whether that card styling is applied at all.
 */
package com.dorvotia.common.feature_picks.adapter.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhAdsInPicksBinding
import com.dorvotia.common.databinding.VhDpsProfileBinding
import com.dorvotia.common.databinding.VhLoadMorePicksBinding
import com.dorvotia.common.databinding.VhOutOfPicksBinding
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_helper.getDp
import com.dorvotia.common.view_helper.toColor

/**
 * Sealed, so createVh is the only code here that picks which subclass backs a row.
 */
sealed class PicksViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Read once per holder when it is constructed, not on each bind, so a flag change only affects
     * holders created afterwards.
     */
    protected val reskin: Boolean = FlagrConfig.shouldReskin(Screen.DPS)

    /**
     * All four subclasses take the same arguments; fragment may be null, and the two listeners are
     * used only by the profile card.
     */
    abstract fun bind(
        fragment: Fragment?,
        model: PicksVhModel,
        profileReportedListener: (profile: Profile) -> Unit,
        topBannerTappedListener: (SubscribeVipFrom) -> Unit
    )

    data class LoadMorePicksViewHolder(val binding: VhLoadMorePicksBinding) :
        PicksViewHolder(binding.root) {
        override fun bind(
            fragment: Fragment?,
            model: PicksVhModel,
            profileReportedListener: (profile: Profile) -> Unit,
            topBannerTappedListener: (SubscribeVipFrom) -> Unit
        ) {
            // With reskin on, the card keeps whatever styling its inflated layout already gives
            // it.
            if (reskin) return

            val context = itemView.context
            binding.root.run {
                // Grey fill plus a translucent white stroke of 1 converted through getDp, the same
                // styling OutOfPicksViewHolder applies.
                setCardBackgroundColor(context.toColor(R.color.grey_30))
                setStrokeColor(context.toColor(R.color.white_15_opac))
                setStrokeWidth(1.getDp())
            }
        }
    }

    data class OutOfPicksViewHolder(val binding: VhOutOfPicksBinding) :
        PicksViewHolder(binding.root) {
        override fun bind(
            fragment: Fragment?,
            model: PicksVhModel,
            profileReportedListener: (profile: Profile) -> Unit,
            topBannerTappedListener: (SubscribeVipFrom) -> Unit
        ) {
            if (reskin) return

            val context = itemView.context
            binding.root.run {
                setCardBackgroundColor(context.toColor(R.color.grey_30))
                setStrokeColor(context.toColor(R.color.white_15_opac))
                setStrokeWidth(1.getDp())
            }

            // The image is set only on the non-reskin path, because the early return above skips
            // it.
            binding.image.setImageResource(R.drawable.ic_search_out_of_picks)
        }
    }

    data class ProfileViewHolder(val binding: VhDpsProfileBinding) : PicksViewHolder(binding.root) {
        override fun bind(
            fragment: Fragment?,
            model: PicksVhModel,
            profileReportedListener: (profile: Profile) -> Unit,
            topBannerTappedListener: (SubscribeVipFrom) -> Unit
        ) {
            // When the profile is null nothing is rebound, so a recycled card keeps showing its
            // previous content.
            model.profile?.run {
                binding.profileCard.apply {
                    // this@run is the Profile; a bare this inside apply would be the card itself.
                    // Swipe, report button and bottom spacing are always enabled for the DPS
                    // screen.
                    bindData(
                        fromScreen = Screen.DPS,
                        fragment = fragment,
                        profile = this@run,
                        adjustBottomSpace = true,
                        enableSwipeGesture = true,
                        showReportButton = true,
                        profileReportedListener = profileReportedListener,
                        topBannerTappedListener = topBannerTappedListener
                    )
                }
            }
        }
    }

    /**
     * Unlike the other holders, it needs a VisitorsDataManager, which createVh passes through to
     * it.
     */
    data class AdViewHolder(
        val binding: VhAdsInPicksBinding,
        val visitorsDataManager: VisitorsDataManager
    ) : PicksViewHolder(binding.root) {
        override fun bind(
            fragment: Fragment?,
            model: PicksVhModel,
            profileReportedListener: (profile: Profile) -> Unit,
            topBannerTappedListener: (SubscribeVipFrom) -> Unit
        ) {
            // The paywall is initialised only when the model carries a paywall model; it is tagged
            // with the ADS_IN_PICKS source.
            model.paywallModel?.run {
                binding.smallPaywall.initial(
                    SubscribeVipFrom.ADS_IN_PICKS,
                    visitorsDataManager = visitorsDataManager,
                    paywallModel = this
                )
            }
        }
    }

    companion object {
        // 1 = load more, 2 = out of picks, 3 = ad, anything else = profile
        fun createVh(
            parent: ViewGroup,
            viewType: Int,
            visitorsDataManager: VisitorsDataManager
        ): PicksViewHolder {
            // Each branch inflates with attachToRoot false, because RecyclerView attaches the item
            // view itself.
            return when (viewType) {
                1 -> {
                    val binding = VhLoadMorePicksBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    LoadMorePicksViewHolder(binding)
                }

                2 -> {
                    val binding = VhOutOfPicksBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    OutOfPicksViewHolder(binding)
                }

                3 -> {
                    AdViewHolder(
                        binding = VhAdsInPicksBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ),
                        visitorsDataManager = visitorsDataManager
                    )
                }

                else -> {
                    // Any unmatched type, such as 0 or 4, yields a profile row rather than an
                    // error.
                    val binding = VhDpsProfileBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    ProfileViewHolder(binding)
                }
            }
        }
    }
}
