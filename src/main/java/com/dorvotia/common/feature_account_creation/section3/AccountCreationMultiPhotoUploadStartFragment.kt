/*
 * Runs the first multi-photo upload page in account creation's third section. After the view is
 * inflated, onViewCreated lets the section base class set up the activity's controls and logs a
 * screen-seen event with the account's gender. It then fills the title and subtitle from the view
 * model and builds the slot list helper. Picking a photo through that helper moves on to the end
 * screen, and the CTA button stays invisible.
 */
package com.dorvotia.common.feature_account_creation.section3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.component_photo_upload.ui_helper.AccountCreationPhotoUploadStartScreenUiHelper
import com.dorvotia.common.databinding.FragmentAccountCreationMultiPhotoUploadBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied

class AccountCreationMultiPhotoUploadStartFragment : AccountCreationSection3ParentFragment() {
    /**
     * Assigned in onCreateView and read by every other method, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentAccountCreationMultiPhotoUploadBinding
    private var uiHelper: AccountCreationPhotoUploadStartScreenUiHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountCreationMultiPhotoUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountCreationAnalytics.logPhotoUploadStartScreenSeenEvent(view.context, viewModel.getAccountGender())
        // Insets go to the title's top margin and the CTA's bottom margin instead of to root
        // padding, because the base class skips root padding on this page. The enter animation
        // runs in the same callback, after the margins are set.
        view.listenWindowInsetsApplied { it ->
            with(binding) {
                title.updateSpacingAfterWindowInsetsApplied(it, updateTopMargin = true)
                ctaButton.updateSpacingAfterWindowInsetsApplied(it, updateBottomMargin = true)
                performEnterAnimation(title, subtitle, slotList)
            }
        }
        initTitleLabel()
        initSubtitleLabel()
        initSlotList()
        initCtaButton()
    }

    override fun navigateToNextStep() {
        navigateInGraphWithSlideTransition(
            AccountCreationMultiPhotoUploadStartFragmentDirections.fromPhotoUploadStartToEnd()
        )
    }

    private fun initTitleLabel() {
        binding.title.setText(viewModel.getMultiPhotoUploadStartScreenTitle())
    }

    private fun initSubtitleLabel() {
        binding.subtitle.setText(viewModel.getMultiPhotoUploadStartScreenSubtitle())
    }

    private fun initSlotList() {
        // The slot count shown here is the minimum and the end screen's count is the maximum. The
        // helper's photo-selected callback moves to the next step, because this page never shows
        // the activity skip button.
        uiHelper = AccountCreationPhotoUploadStartScreenUiHelper(
            fragment = this,
            dataList = viewModel.getMultiPhotoUploadModelList(),
            displaySlotCount = viewModel.getMultiPhotoUploadStartScreenSlotCount(),
            maxGalleryPhotoSelectCount = viewModel.getMultiPhotoUploadEndScreenSlotCount(),
            recyclerView = binding.slotList,
            photoSelectedListener = ::navigateToNextStep,
        )
    }

    private fun initCtaButton() {
        // INVISIBLE rather than GONE, so the button still takes its layout space and its inset
        // bottom margin.
        binding.ctaButton.visibility = View.INVISIBLE
    }

    /**
     * Left empty because the base class registers the padding listener that calls this only on
     * pages other than PHOTO_UPLOAD.
     */
    override fun rooViewVerticalPaddingUpdated() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // A new helper is built in every onViewCreated, so the old one is released with the view.
        // Clearing the field means a later destroy call cannot reach it twice.
        uiHelper?.destroy()
        uiHelper = null
    }

    /**
     * PHOTO_UPLOAD makes the base class hide the skip button, skip root padding and clear uploaded
     * photos on back.
     */
    override val currentPage get() = AccountCreationSection3Page.PHOTO_UPLOAD
}
