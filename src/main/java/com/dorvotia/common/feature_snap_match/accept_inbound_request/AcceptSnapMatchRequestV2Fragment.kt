/*
 * Shows an inbound snap-match request with a countdown, and wires the shared views from the base
 * builder fragment onto this layout's binding. onCreateView must run first, because it sets the
 * binding that every later step reads. onViewCreated then pads the buttons for window insets,
 * applies the legacy styling when the flag is off, sets up the shared views and starts the timer.
 * Each timer tick then updates one of two countdown widgets, chosen by the flag.
 */
package com.dorvotia.common.feature_snap_match.accept_inbound_request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentAcceptSnapMatchRequestV2Binding
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.formatToMinutes
import com.dorvotia.common.utils.formatToSeconds
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied

class AcceptSnapMatchRequestV2Fragment : AcceptSnapMatchRequestBuilderFragment() {

    private lateinit var binding: FragmentAcceptSnapMatchRequestV2Binding
    /**
     * Read once when the fragment is constructed. It picks which countdown widget the timer
     * updates, and whether reskin() applies the legacy styling.
     */
    private val reskin = FlagrConfig.shouldReskin(Screen.SM)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAcceptSnapMatchRequestV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each time insets are applied, the close button gets spacing for the top inset and the
        // decline button gets spacing for the bottom inset.
        view.listenWindowInsetsApplied { insets ->
            binding.closeButton.updateSpacingAfterWindowInsetsApplied(insets, top = true)
            binding.declineButton.updateSpacingAfterWindowInsetsApplied(insets, bottom = true)
        }

        reskin()
        initSharedViews()
        initCountdown()
    }

    private fun initSharedViews() {
        with(binding) {
            loading.initLoading()
            closeButton.initBackButton()
            profileCard.initProfileView()
            userInfoTextView.initUserInfo()
            acceptRequestButton.initAcceptButton()
            // Both the new and the legacy accept buttons are set up, whatever the flag says.
            acceptRequestButtonLegacy.initAcceptButton()
            declineButton.initDeclineButton()
        }
    }

    override fun tapProfile(leading: Boolean) {
        // A leading tap shows the user info text, and any other tap hides it.
        binding.userInfoTextView.visibility = if (leading) View.VISIBLE else View.GONE
    }

    private fun initCountdown() {
        startTimer { remaining, elapsed, duration ->
            val countdownTime = "${
                remaining.formatToMinutes("%d")
            }:${
                remaining.formatToSeconds()
            }"
            // The elapsed fraction is scaled to the active bar's max, so elapsed 15 of duration 60
            // with max 100 gives 25. Converting the duration to a double keeps the fraction from
            // being truncated to zero.
            val progress =
                ((elapsed / duration.toDouble()) * if (reskin) {
                    binding.countdownView.progress.max
                } else {
                    binding.countdownViewLegacy.progress.max
                }).toInt()

            if (reskin) {
                binding.countdownView.label.text = countdownTime
                // The reskinned bar subtracts from 100 so it drains: with a progress of 25 it
                // shows 75, while the legacy bar below fills to 25.
                binding.countdownView.progress.progress = 100 - progress
            } else {
                binding.countdownViewLegacy.countdownTextView.text = countdownTime
                binding.countdownViewLegacy.progress.progress = progress
            }
        }
    }

    private fun reskin() {
        // Returns early when the reskin flag is on or there is no context, so the styling below
        // runs only for the legacy look and the forced context access is reached only with a
        // context present.
        if (reskin) return
        context ?: return

        binding.closeButton.backgroundTintList =
            ContextCompat.getColorStateList(context!!, R.color.grey_22)

        // Shows the flipper's child at index 1.
        binding.countdownFlipper.displayedChild = 1
        binding.loading.setBackground(R.color.black_50_opac)
    }
}
