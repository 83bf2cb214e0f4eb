/*
 * View holders for the visitors pagination list: one shows a profile card, the other a loading
 * row. createVh inflates the holder matching the view type, then sets the shared fragment and
 * visitors type fields, which the profile holder passes on to the card when bound. The adapter
 * calls createVh from onCreateViewHolder and bind from onBindViewHolder, so those fields are set
 * before the first bind.
 */
package com.dorvotia.common.feature_visitors.profile_pagination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorvotia.common.component_profile_card_view.card_view.ProfileCardView
import com.dorvotia.common.databinding.VhVisitorsPaginationLoadingBinding
import com.dorvotia.common.databinding.VhVisitorsPaginationProfileBinding
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.screens.Screen

import kotlin.annotation.AnnotationRetention

sealed class VisitorsPaginationViewHolder private constructor(
    view : View
) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * These values are stored in each row model's viewType and returned by the adapter's
         * getItemViewType.
         */
        const val VIEW_TYPE_PROFILE = 0
        const val VIEW_TYPE_LOADING = 1

        /**
         * Source-only annotation that lets lint check that an Int is one of the two view types.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(VIEW_TYPE_PROFILE, VIEW_TYPE_LOADING)
        annotation class VisitorsPaginationViewType

        fun createVh(
            parent: ViewGroup,
            viewType: Int,
            fragment: Fragment?,
            type: VisitorsDataManager.VisitorsType,
            profileReportedListener: (com.dorvotia.common.model.profile.Profile) -> Unit
        ): VisitorsPaginationViewHolder = when (viewType) {
            // Any view type other than loading, including unknown values, gets a profile holder.
            VIEW_TYPE_LOADING -> Loading(
                binding = VhVisitorsPaginationLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> Profile(
                binding = VhVisitorsPaginationProfileBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                profileReportedListener = profileReportedListener
            )
        }.apply {
            // Set after construction because they are base-class properties, not constructor
            // parameters; holders built without createVh keep them null.
            this.fragment = fragment
            this.type = type
        }
    }

    internal var fragment: Fragment? = null
    internal var type: VisitorsDataManager.VisitorsType? = null
    abstract fun bind(model: VisitorsPaginationVhModel)

    @Suppress("VisitorsViewHolderViewType")
    data class Profile(
        private val binding: VhVisitorsPaginationProfileBinding,
        private val profileReportedListener: (com.dorvotia.common.model.profile.Profile) -> Unit
    ) : VisitorsPaginationViewHolder(binding.root) {

        override fun bind(model: VisitorsPaginationVhModel) {
            with(binding) {
                // Hides the decline label before the type check, so a recycled holder starts with
                // it invisible, whatever an earlier bind left.
                declineLabel.alpha = 0f
                declineLabel.scaleX = 0f
                declineLabel.scaleY = 0f
                // A non-profile model leaves the card as it was last bound.
                if (model !is VisitorsPaginationVhModel.Profile) return
                binding.profileCard.bindData(
                    fromScreen = Screen.VISITORS,
                    fragment = fragment,
                    profile = model.profile,
                    enableSwipeGesture = true,
                    adjustBottomSpace = true,
                    showReportButton = true,
                    visitorsType = type,
                    profileReportedListener = profileReportedListener
                )
            }
        }
    }

    @Suppress("VisitorsViewHolderViewType")
    data class Loading(
        private val binding: VhVisitorsPaginationLoadingBinding
    ) : VisitorsPaginationViewHolder(binding.root) {
        /**
         * The loading model carries no data to show.
         */
        override fun bind(model: VisitorsPaginationVhModel) {
        }
    }
}
