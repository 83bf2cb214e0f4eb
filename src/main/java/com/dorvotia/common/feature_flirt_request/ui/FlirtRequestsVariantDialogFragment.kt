/*
 * Runs a flirt request dialog built on FlirtRequestsModalBuilder, using its viewModel, pager
 * position and request actions. onViewCreated wires every view once the binding exists, then opens
 * the tutorial page or, if the tutorial is already read, the requests page. Pager callbacks from
 * the base class keep the title count and the block action view in step with paging.
 */
package com.dorvotia.common.feature_flirt_request.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.DialogFragmentFlirtRequestsVariantBinding
import com.dorvotia.common.utils.setSafeOnClickListener

class FlirtRequestsVariantDialogFragment : FlirtRequestsModalBuilder() {

    /**
     * Set in onCreateView; every init method runs later from onViewCreated, so the binding is
     * ready when they use it.
     */
    private lateinit var binding: DialogFragmentFlirtRequestsVariantBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogFragmentFlirtRequestsVariantBinding.inflate(
                inflater,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitleLabel()
        initLaterButton()
        initTutorialView()
        initBottomButtonsViewFlipper()
        initNotNowButton()
        initReplyButton()
        initViewFlipper()
    }

    private fun updateTitleLabel() {
        // Counts the requests left from the current page on: with 5 new requests at position 2 the
        // title reads "3 new Flirts!" and offset is 1, so only "3" turns pink; counts of 1 or less
        // take the singular suffix.
        val count = viewModel.newFlirtRequestCount - currentPagerPosition
        val offset = count.toString().length
        val suffix = if (count > 1)
            "new Flirts!"
        else
            "new Flirt!"
        val raw = "$count $suffix"
        val spannable = SpannableString(raw)
        val color = ContextCompat.getColor(binding.root.context, R.color.pink)
        val span = ForegroundColorSpan(color)
        // Highlight only the count at the start of the title
        spannable.setSpan(span, 0, offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.title.text = spannable
    }

    private fun initLaterButton() {
        binding.laterButton.setSafeOnClickListener {
            showFlirtRequestReverseAlert(false)
            dismiss()
        }
    }

    private fun updateLaterButtonVisibility(
        shouldShow: Boolean
    ) {
        // Uses invisible rather than gone, so the button keeps its space and the layout does not
        // shift between pages.
        binding.laterButton.isInvisible = !shouldShow
    }

    private fun initViewFlipper() {
        // Someone who has already read the tutorial starts on the requests page; anyone else stays
        // on the tutorial until tapping its button.
        switchViewFlipper(
            if (viewModel.hasFlirtRequestsTutorialRead())
                FlirtRequestsPage.REQUESTS
            else FlirtRequestsPage.TUTORIAL
        )
    }

    private fun switchViewFlipper(
        page: FlirtRequestsPage
    ) {
        val flipper = binding.viewFlipper
        // The slide animations are set only when leaving the tutorial before it is marked read,
        // which is the tutorial button path; the start-up switch never meets this condition, so
        // the first page shows without animation.
        if (page == FlirtRequestsPage.REQUESTS
            && !viewModel.hasFlirtRequestsTutorialRead()
        ) {
            flipper.inAnimation = AnimationUtils.loadAnimation(
                flipper.context,
                R.anim.right_in
            )
            flipper.outAnimation = AnimationUtils.loadAnimation(
                flipper.context,
                R.anim.left_out
            )
        }
        // Relies on the enum order matching the flipper's children: TUTORIAL is child 0, REQUESTS
        // is child 1.
        flipper.displayedChild = page.ordinal
        updateLaterButtonVisibility(page == FlirtRequestsPage.REQUESTS)
    }

    private fun initTutorialView() {
        binding.tutorialView.tutorialCtaButton
            .setSafeOnClickListener {
                // Switching before marking the tutorial read keeps the check in switchViewFlipper
                // true, so the slide animation plays; swapping these two lines would skip it.
                switchViewFlipper(FlirtRequestsPage.REQUESTS)
                viewModel.setFlirtRequestsTutorialRead()
            }
    }

    override fun initViewPager() {
        val pager = binding.profileView.pager
        super.initViewPager(pager)
    }

    override fun onPageScrollStateChanged(
        isScrolling: Boolean
    ) {
        // The block action view is shown only while the pager is scrolling.
        updateBlockActionViewVisibility(isScrolling)
    }

    override fun onPageChanged(
        position: Int
    ) {
        // The title count depends on currentPagerPosition, so it is rebuilt on each page change.
        updateTitleLabel()
    }

    private fun initBottomButtonsViewFlipper() {
        // Child 1 holds the v4 buttons and child 0 the v3 buttons; both sets are wired below, so
        // whichever is shown works.
        binding.profileView.bottomActionButtons.displayedChild =
            if (FlagrConfig.flirtRequestModalVersion == "v4") 1 else 0
    }

    private fun initNotNowButton() {
        val onClick: (View) -> Unit = {
            val profileId = currentFlirtRequestRsModel?.profile?.profileId
            pendingAFlirtRequest(profileId)
        }
        binding.profileView.bottomButtonsV3.notNowButton
            .setSafeOnClickListener(onClick)
        binding.profileView.bottomButtonsV4.keepSwipingButton
            .setSafeOnClickListener(onClick)
    }

    private fun initReplyButton() {
        val onClick: (View) -> Unit = {
            replyAFlirtRequest()
        }
        binding.profileView.bottomButtonsV3.replyButton
            .setSafeOnClickListener(onClick)
        binding.profileView.bottomButtonsV4.acceptButton
            .setSafeOnClickListener(onClick)
    }

    private fun updateBlockActionViewVisibility(
        shouldShow: Boolean
    ) {
        binding.profileView.blockActionView.isVisible = shouldShow
    }

    private enum class FlirtRequestsPage {
        TUTORIAL,
        REQUESTS
    }
}
