package com.dorvotia.common.feature_app_open_upsell

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dorvotia.common.databinding.BottomSheetDialogAppOpenUpsellBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.NotifyToShowDpsFilterEvent
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.Friend
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.quickLoad
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.stopGlide

/**
 * Bottom sheet shown at app open that previews up to three recent visitors and offers a paywall
 * for likes.
 */
class AppOpenUpsellBottomSheetDialog : SafeTransactionBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetDialogAppOpenUpsellBinding

    private val viewModel: AppOpenUpsellViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetDialogAppOpenUpsellBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on each view creation, so a recreated view logs another shown event.
        viewModel.sendLikesUpsellShownEvent(view.context)
        initProfilesArea()
        initTitleText()
        initDescriptionText()
        initPositiveButton()
        initCancelButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopGlide()
        // Runs on every teardown of the view, whether the sheet closed by button or any other way,
        // so listeners get the event each time the view goes away.
        BusProvider.get().post(NotifyToShowDpsFilterEvent())
    }

    private fun initProfilesArea() {
        val visitors = viewModel.visitorList

        // Leading Profile
        binding.leadingProfileCard.isVisible = visitors.isNotEmpty()
        // With one visitor the card has no stroke and is shifted 18dp left. With two or more it
        // gets a 3dp stroke and no shift.
        binding.leadingProfileCard.strokeWidth =
            if (visitors.size > 1) binding.convertDp(3) else binding.convertDp(0)
        binding.leadingProfileCard.translationX =
            if (visitors.size == 1) binding.convertDp(-18).toFloat() else binding.convertDp(0)
                .toFloat()
        binding.leadingProfileImage.loadProfilePhoto(visitors, 0)

        // Second Profile
        binding.secondProfileCard.isVisible = visitors.size > 1
        binding.secondProfileImage.loadProfilePhoto(visitors, 1)

        // Third Profile
        binding.thirdProfileCard.isVisible = visitors.size > 2
        binding.thirdProfileImage.loadProfilePhoto(visitors, 2)
    }

    private fun BottomSheetDialogAppOpenUpsellBinding.convertDp(size: Int): Int =
        size.convertDpToPx(this.root.context)

    /**
     * Positions past the end of the list load nothing. The matching card is already hidden by the
     * size checks.
     */
    private fun ImageView.loadProfilePhoto(images: List<Friend>, position: Int) {
        images.getOrNull(position)?.let { friend ->
            quickLoad(
                this@AppOpenUpsellBottomSheetDialog,
                url = friend.friendLeadingPictureUrl,
                corners = true,
                secureCorners = true
            )
        }
    }

    private fun initTitleText() {
        binding.titleText.text = viewModel.getLikesUpsellTitle(context)
    }

    private fun initDescriptionText() {
        binding.descriptionText.text = viewModel.getLikesUpsellDescription(context)
    }

    @SuppressLint("SetTextI18n")
    private fun initPositiveButton() {
        binding.positiveButton.apply {
            text = viewModel.getLikesUpsellCtaButtonText(context)
            setSafeOnClickListener {
                viewModel.sendLikesUpsellCtaClickedEvent(it.context)
                // Logs the click before opening the paywall. The sheet is dismissed whether or not
                // a paywall could be shown.
                viewModel.showPaywallFromLikesUpsell(activity)
                dismiss()
            }
        }
    }

    private fun initCancelButton() {
        binding.cancelButton.setSafeOnClickListener {
            viewModel.sendLikesUpsellCloseEvent(it.context)
            dismiss()
        }
    }

    companion object {

        fun show(activity: Activity) {
            AppOpenUpsellBottomSheetDialog().show(activity, allowStateLoss = true)
        }
    }
}
