/*
 * Shows one flirt request row by passing the request's sender profile to a ProfileCardView set up
 * for the chat screen. The adapter makes holders through createViewHolder and then calls bind for
 * each position. bind resets nothing before it returns early, so a recycled holder whose model has
 * no sender keeps the card it last showed.
 */
package com.dorvotia.common.feature_flirt_request.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.component_profile_card_view.card_view.ProfileCardView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhFlirtRequestsBinding
import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen

class FlirtRequestViewHolder(private val binding: VhFlirtRequestsBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
         */
        fun createViewHolder(parent: ViewGroup): FlirtRequestViewHolder {
            return FlirtRequestViewHolder(
                VhFlirtRequestsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(fragment: Fragment?, model: MatchApiModel, profileReportedListener: (Profile) -> Unit) {
        val user = model.sender ?: return
        // The report button is always on and swipe is always off. Whether a message shows is read
        // from FlagrConfig on every bind.
        binding.profileCard.bindData(
            Screen.CHAT,
            fragment,
            user,
            false,
            FlagrConfig.shouldShowMessageInFlirtRequestModal(),
            showReportButton = true,
            enableSwipeGesture = false,
            profileReportedListener = profileReportedListener
        )
    }
}
