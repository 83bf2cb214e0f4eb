/*
 * Shows a fullscreen dialog that promotes likes, previewing the first visitor from the view model
 * and showing up to two more profile cards. onCreateView inflates the binding. onViewCreated then
 * sends a shown event and fills each area in turn from AppOpenUpsellViewModel. The close and
 * call-to-action buttons each send their event and dismiss; the call-to-action also asks the view
 * model to show the paywall. When the view is destroyed, Glide is stopped and
 * NotifyToShowDpsFilterEvent is posted on the bus.
 */
package com.dorvotia.common.feature_app_open_upsell

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentAppOpenUpsellFullscreenBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.NotifyToShowDpsFilterEvent
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.drawableEnd
import com.dorvotia.common.utils.quickLoad
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.stopGlide

class AppOpenUpSellFullscreenFragment :
    SafeTransactionDialogFragment(R.style.DialogFragmentStyle_FromBottomStyle) {

    /**
     * Assigned in onCreateView; every init helper reads it, so they may run only after inflation,
     * which onViewCreated guarantees.
     */
    private lateinit var binding: FragmentAppOpenUpsellFullscreenBinding

    companion object {
        fun show(activity: Activity) {
            // Each call builds a fresh instance and passes it to the show extension with
            // addToBackStack set.
            AppOpenUpSellFullscreenFragment().show(
                activity, addToBackStack = true
            )
        }
    }

    private val viewModel by viewModels<AppOpenUpsellViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppOpenUpsellFullscreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent before any init helper, once for every view creation.
        viewModel.sendLikesUpsellShownEvent(view.context)
        initCloseButton()
        initProfileArea()
        initTitleText()
        initDescriptionText()
        initPositiveButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopGlide()
        // Posted on every view teardown, whether the dialog closed through the close button, the
        // call-to-action or any other path.
        BusProvider.get().post(NotifyToShowDpsFilterEvent())
    }

    private fun initCloseButton() {
        binding.backButton.setSafeOnClickListener {
            viewModel.sendLikesUpsellCloseEvent(it.context)
            dismiss()
        }
    }

    private fun initProfileArea() {
        val visitorList = viewModel.getVisitorList()
        // With an empty list this is null, so every field falls back: empty URL and name, drawable
        // id 0 (no verify icon), and the badges and location hidden.
        val firstFriend = visitorList.firstOrNull()
        binding.profileImage.quickLoad(this, firstFriend?.friendLeadingPictureUrl ?: "", true)
        binding.unicornIcon.visibility = if (firstFriend?.isUnicorn() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.profileName.text = firstFriend?.friendName ?: ""
        binding.profileName.drawableEnd(
            if (firstFriend?.isVerifiedProfile() == true)
                R.drawable.ic_icon_verify else 0
        )
        binding.threeSomeLabel.visibility = if (firstFriend?.is3SomeEnabled() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.locationText.visibility = if (firstFriend?.doesFriendHasLocation() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.locationText.text = firstFriend?.friendLocationName ?: ""

        // The extra cards are only shown or hidden here, not filled; with two visitors the second
        // card shows and the third stays gone.
        binding.secondProfileCard.visibility =
            if (visitorList.size > 1) View.VISIBLE else View.GONE
        binding.thirdProfileCard.visibility =
            if (visitorList.size > 2) View.VISIBLE else View.GONE
    }

    private fun initTitleText() {
        binding.titleText.text = viewModel.getLikesUpsellTitle(context)
    }

    private fun initDescriptionText() {
        binding.descriptionText.text = viewModel.getLikesUpsellDescription(context)
    }

    private fun initPositiveButton() {
        binding.positiveButton.setText(
            viewModel.getLikesUpsellCtaButtonText(binding.positiveButton.context)
        )
        binding.positiveButton.setSafeOnClickListener {
            // The event goes out before the paywall request and dismissal, the same order as the
            // close button.
            viewModel.sendLikesUpsellCtaClickedEvent(it.context)
            viewModel.showPaywallFromLikesUpsell(activity)
            dismiss()
        }
    }

}
