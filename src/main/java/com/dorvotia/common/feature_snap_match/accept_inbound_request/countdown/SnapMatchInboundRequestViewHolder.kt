/*
 * Row holders for the snap match request list come in two layouts that share progress and
 * countdown logic in the abstract base. createVh inflates the binding for the view type, then
 * assigns the shared progress, countdownLabel and reskin fields after construction. Holders must
 * therefore come from createVh before bind, or the lateinit fields throw on access. bind fills the
 * row once; the adapter's timer then calls updateProgress and updateTimeRemaining each second and
 * stopProgress at expiry.
 */
package com.dorvotia.common.feature_snap_match.accept_inbound_request.countdown

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvotia.common.databinding.VhSmInboundCountdownBinding
import com.dorvotia.common.databinding.VhSmInboundRqV3Binding
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.utils.formatToMinutes
import com.dorvotia.common.utils.formatToSeconds
import com.dorvotia.common.utils.loadSnapMatch
import com.google.android.material.progressindicator.CircularProgressIndicator

abstract class SnapMatchInboundRequestViewHolder private constructor(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Sets the direction: true makes the indicator drain from full to empty, false makes it fill
     * up.
     */
    internal var reskin: Boolean = false
    internal lateinit var progress: CircularProgressIndicator
    internal lateinit var countdownLabel: TextView

    internal fun loadAvatar(
        imageView: ImageView,
        model: SnapMatchRequest
    ) {
        // Rows without a target profile leave the image view untouched.
        val targetProfile = model.targetProfile ?: return
        imageView.loadSnapMatch(
            targetProfile.fullSizePictureUrl,
            targetProfile.mediumThumbnailPictureUrl,
            targetProfile.lowThumbnailPictureUrl
        )
    }

    abstract fun bind(model: SnapMatchRequest)

    internal fun updateProgress(model: SnapMatchRequest) {
        val now = System.currentTimeMillis()
        // Example: created at 0, expiring at 120 000, now 30 000 with max 100 gives 0.25 × 100 =
        // 25; reskin shows 75, legacy shows 25.
        val totalDuration = model.expiredUnixTime - model.createdUnixTime
        val passedDuration = now - model.createdUnixTime
        // Share of the request lifetime already elapsed, scaled to the indicator range
        val progressValue = (passedDuration.toDouble() / totalDuration * progress.max).toInt()

        progress.setProgressCompat(
            if (reskin) {
                progress.max - progressValue
            } else {
                progressValue
            },
            true
        )

        // Dims the row once elapsed time reaches the full lifetime.
        itemView.alpha = if (progressValue >= progress.max) 0.5f else 1F
    }

    internal fun stopProgress() {
        // Sets the final state directly: empty when draining, full when filling.
        progress.setProgressCompat(if (reskin) 0 else progress.max, true)
        itemView.alpha = 0.5f
    }

    internal fun updateTimeRemaining(remainingMillis: Long) {
        // Shows minutes and seconds joined by a colon, as formatted by the shared helpers.
        countdownLabel.text = buildString {
            append(remainingMillis.formatToMinutes("%d"))
            append(":")
            append(remainingMillis.formatToSeconds())
        }
    }

    class Current(
        val binding: VhSmInboundCountdownBinding
    ) : SnapMatchInboundRequestViewHolder(binding.root) {

        /**
         * The two variants differ only in which avatar view they load into; the remaining time
         * comes from the wall clock, so the label is set before the first tick.
         */
        override fun bind(model: SnapMatchRequest) {
            loadAvatar(binding.avatar, model)
            updateProgress(model)
            updateTimeRemaining(model.expiredUnixTime - System.currentTimeMillis())
        }
    }

    class Legacy(
        val binding: VhSmInboundRqV3Binding
    ) : SnapMatchInboundRequestViewHolder(binding.root) {

        override fun bind(model: SnapMatchRequest) {
            loadAvatar(binding.avatarImage, model)
            updateProgress(model)
            updateTimeRemaining(model.expiredUnixTime - System.currentTimeMillis())
        }
    }

    companion object {
        const val VIEW_TYPE_LEGACY = 0
        const val VIEW_TYPE_CURRENT = 1

        fun createVh(
            parent: ViewGroup,
            viewType: Int,
            reskin: Boolean
        ): SnapMatchInboundRequestViewHolder {
            // Any view type other than the legacy value falls through to the current layout.
            return if (viewType == VIEW_TYPE_LEGACY) {
                VhSmInboundRqV3Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run {
                    SnapMatchInboundRequestViewHolder.Legacy(binding = this).apply {
                        progress = binding.progress
                        countdownLabel = binding.countdownLabel
                    }
                }
            } else {
                VhSmInboundCountdownBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run {
                    SnapMatchInboundRequestViewHolder.Current(binding = this).apply {
                        progress = binding.progress
                        countdownLabel = binding.countdownLabel
                    }
                }
            }.apply {
                // Set after the variant branch, so either layout gets the flag.
                this.reskin = reskin
            }
        }
    }
}
