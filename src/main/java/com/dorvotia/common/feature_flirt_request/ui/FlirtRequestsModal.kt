package com.dorvotia.common.feature_flirt_request.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.DialogFragmentFlirtRequestsVariantBinding
import com.dorvotia.common.feature_flirt_request.FlirtRequestAnalytics
import com.dorvotia.common.feature_flirt_request.FlirtRequestEntry
import com.dorvotia.common.feature_flirt_request.FlirtRequestsViewModel
import com.dorvotia.common.feature_flirt_request.ui.adapter.FlirtRequestsAdapter
import com.dorvotia.common.feature_message_thread.MessageThreadFragment
import com.dorvotia.common.feature_message_thread.MessageThreadModel
import com.dorvotia.common.fragment.show
import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.smoothMoveToNext
import com.dorvotia.common.view_helper.toColor
import com.dorvotia.common.view_helper.getDp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FlirtRequestsModal : Hilt_FlirtRequestsModal(R.style.DialogFragmentStyle, R.style.DialogPopupAnimation) {

    private lateinit var binding: DialogFragmentFlirtRequestsVariantBinding

    private val mainViewModel by activityViewModels<MainViewModel>()

    private val viewModel by viewModels<FlirtRequestsViewModel>()

    private lateinit var flirtRequestsAdapter: FlirtRequestsAdapter

    private var hitApiToDeclineAFlirtRequest = false

    private lateinit var analytics: FlirtRequestAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentFlirtRequestsVariantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clean state
        hitApiToDeclineAFlirtRequest = false

        // Init analytics
        analytics = FlirtRequestAnalytics(entry = viewModel.entry)

        // Init the 'Later' button
        initLaterButton()

        // Init the view flipper
        initViewFlipper()

        // Init the CTA button on the tutorial view
        initTutorialView()

        // Init adapter
        initAdapter()

        // Init view pager
        initProfileViewPager()

        // Init positive button
        initPositiveButton()

        // Init negative button
        initNegativeButton()

        // Init live data observation
        observeLiveData()
    }

    /**
     * Back press or an outside tap lands here. The Later button calls the same alert directly and
     * then dismiss(), which does not go through onCancel, so the dismiss-all event is sent once
     * either way.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        showFlirtRequestReverseAlert(fromHardwareBackButton = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        removeLiveDataObserver()
        viewModel.run {
            saveLatestReviewedFlirtRequestTimestamp()
            matchesDataManager.setNewFlirtRequestModalShownFromColdLaunch()
        }
        // Once this modal is gone, let MainTabActivity run its pending launch checks.
        (activity as? MainTabActivity)?.runMainScreenLaunchCheck()

        // The inbox is refreshed only when the server actually recorded a decline while this modal
        // was open.
        if (hitApiToDeclineAFlirtRequest) {
            // refresh IN_APP inbox
            mainViewModel.refreshInbox(FlirtRequestEntry.IN_APP)
        }
    }

    private fun observeLiveData() {
        viewModel.flirtRequestLiveData.observe(viewLifecycleOwner) {
            // The block view also stays up while requests are loading. Only a Success result
            // refreshes the title and the adapter list.
            updateBlockActionViewVisibility(it is IoStatus.Loading)

            if (it !is IoStatus.Success) {
                // do nothing
                return@observe
            }

            updateTitleLabel()

            updateFlirtRequestAdapter()
        }
    }

    private fun removeLiveDataObserver() {
        viewModel.run {
            flirtRequestLiveData.removeObservers(viewLifecycleOwner)
        }
    }

    private fun updateTitleLabel() {
        val context = context ?: return

        // Counts the requests from the current page to the end. For example, 12 requests at
        // position 3 give "9 new …". The pink span covers only the digits: "9" is one character
        // and "12" is two.
        val remainingCount = viewModel.flirtRequestList.size - getCurrentPagerPosition()
        val unitLabel = context.getQuantityStringWithDefaultFallback(R.plurals.flirts__unit, remainingCount)
        val content = SpannableString("$remainingCount new $unitLabel")
        content.setSpan(ForegroundColorSpan(context.toColor(R.color.Pink)), 0, remainingCount.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.title.text = content
    }

    private fun initLaterButton() {
        binding.laterButton.setSafeOnClickListener {
            showFlirtRequestReverseAlert(fromHardwareBackButton = false)
            dismiss()
        }
    }

    private fun updateLaterButtonVisibility(visible: Boolean) {
        binding.laterButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun initViewFlipper() {
        switchViewFlipper(if (viewModel.hasFlirtRequestsTutorialRead()) FlirtRequestsPage.REQUESTS else FlirtRequestsPage.TUTORIAL)
    }

    private fun switchViewFlipper(page: FlirtRequestsPage) {
        val viewFlipper = binding.viewFlipper
        viewFlipper.run {
            // The slide animations are only set on the first move from the tutorial to the
            // requests page. The read flag is saved in the same step, so later opens go straight
            // to REQUESTS without animating.
            if ((page == FlirtRequestsPage.REQUESTS) && !viewModel.hasFlirtRequestsTutorialRead()) {
                // Provision in/out animation for tutorial view
                inAnimation = AnimationUtils.loadAnimation(context, R.anim.right_in)
                outAnimation = AnimationUtils.loadAnimation(context, R.anim.left_out)
                // Cache 'done tutorial' flag
                viewModel.setFlirtRequestsTutorialRead()
            }

            // displayedChild is set from the enum ordinal, so FlirtRequestsPage must list pages in
            // the same order as the flipper's children: TUTORIAL is child 0 and REQUESTS is child
            // 1.
            displayedChild = page.ordinal
            // in tutorial mode, don't show the 'Later' button. Otherwise, show it.
            updateLaterButtonVisibility(page == FlirtRequestsPage.REQUESTS)
        }
    }

    private fun initTutorialView() {
        binding.tutorialView.tutorialCtaButton.setSafeOnClickListener {
            switchViewFlipper(FlirtRequestsPage.REQUESTS)
        }
    }

    private fun initAdapter() {
        flirtRequestsAdapter = FlirtRequestsAdapter(
                fragment = this,
        ) {
            scrollToNextProfile()
        }
    }

    private fun updateFlirtRequestAdapter() {
        flirtRequestsAdapter.submitList(viewModel.flirtRequestList)
    }

    private fun getCurrentModel(): MatchApiModel? {
        return flirtRequestsAdapter.getModelByIndex(getCurrentPagerPosition())
    }

    private fun initProfileViewPager() {
        val viewPager = binding.profileView.pager

        // touch event will be handled by positive/negative actions
        viewPager.isUserInputEnabled = false

        viewPager.setPageTransformer(MarginPageTransformer(10.getDp()))

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTitleLabel()
                analytics.sendModalShownEvent(model = getCurrentModel())
                // Paging starts once the user is within the last 5 pages. With 20 requests,
                // selecting positions 15 to 19 calls pagingFlirtRequests each time, so it can run
                // more than once before new data arrives.
                if (position >= viewModel.flirtRequestList.size - 5) {
                    // user is about to reach the end of the list, paging data
                    viewModel.pagingFlirtRequests()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The block view covers the action buttons while a page is scrolling, so a tap
                // cannot act on a profile that is still moving in or out.
                val isDraggingPage = state != ViewPager2.SCROLL_STATE_IDLE
                updateBlockActionViewVisibility(isDraggingPage)
            }
        })

        viewPager.adapter = flirtRequestsAdapter
    }

    private fun getCurrentPagerPosition(): Int {
        return binding.profileView.pager.currentItem
    }

    private fun scrollToNextProfile() {
        val currentPagerIndex = getCurrentPagerPosition()

        // Dismiss the modal if the end of the list is reached
        if (currentPagerIndex == flirtRequestsAdapter.itemCount - 1) {
            dismiss()
            return
        }

        // Otherwise move to the next profile
        val viewPager = binding.profileView.pager
        viewPager.smoothMoveToNext()
    }

    private fun initPositiveButton() {
        binding.profileView.positiveButton.run {
            text = FlagrConfig.flirtRequestsModalCtaText
            setSafeOnClickListener {
                // Return and make no action if current item is NULL
                val model = getCurrentModel() ?: return@setSafeOnClickListener
                // Return and make no action if current item has NULL sender
                val sender = model.sender ?: return@setSafeOnClickListener

                analytics.sendAcceptFlirtRequestEvent(model)

                // Send accept flirt request
                viewModel.acceptFlirtRequest(sender)

                // The chat screen is opened before dismiss(), while this fragment still holds its
                // activity.
                navigateToChatRoom(model)

                dismiss()
            }
        }
    }

    private fun initNegativeButton() {
        binding.profileView.negativeButton.run {
            text = FlagrConfig.flirtRequestsModalDeclineCtaText
            setSafeOnClickListener {
                // Return and make no action if current item is NULL
                val item = getCurrentModel() ?: return@setSafeOnClickListener

                // The permanent-decline prompt takes priority over the normal decline. It marks
                // itself as shown before it is displayed.
                when {
                    viewModel.shouldShowPermanentDeclineModal() -> promptPermanentDeclineModal(item)

                    else -> {
                        // Only the female path calls the decline API. It moves to the next profile
                        // only after Success. The other path records the decline event and just
                        // moves on locally.
                        when (viewModel.isFemale) {
                            true -> {
                                analytics.sendDeclineEvent(item)
                                requestDeclineFlirtRequest(item)
                            }

                            false -> {
                                analytics.sendDeclineEvent(item)
                                // move to next item
                                scrollToNextProfile()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateBlockActionViewVisibility(visible: Boolean) {
        binding.profileView.blockActionView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showFlirtRequestReverseAlert(fromHardwareBackButton: Boolean) {
        // Seen and unseen counts are split at the current pager position.
        val pair = viewModel.getSeenAndNotSeenCounts(getCurrentPagerPosition())
        val (seenCount, notSeenCount) = pair

        analytics.sendDismissAllEvent(
                fromHardwareBackButton = fromHardwareBackButton,
                seenCount = seenCount,
                notSeenCount = notSeenCount,
        )

        context?.showFlirtRequestAlert()
    }

    private fun promptPermanentDeclineModal(item: MatchApiModel) = with(viewModel) {
        // Flag has shown
        pref.setFlirtRequestsPermanentDeclineModalShown()
        // Send event
        analytics.sendPermanentDeclineModalShownEvent(model = item)

        context?.showFlirtRequestsPermanentDeclineModal(
                positiveButtonListener = {
                    analytics.sendDeclineEvent(model = item)
                    requestDeclineFlirtRequest(item)
                },
                negativeButtonListener = {
                    // Exit the process of rejecting flirt request & move to the next item
                    scrollToNextProfile()
                }
        )
    }

    private fun navigateToChatRoom(model: MatchApiModel) {
        MessageThreadFragment.show(
                activity,
                MessageThreadModel(model)
        )
    }

    private fun requestDeclineFlirtRequest(model: MatchApiModel) {
        // If declineFlirtRequest returns null, nothing is observed and the pager stays on the same
        // profile. Each decline call adds its own observer tied to the view lifecycle.
        viewModel.declineFlirtRequest(model)?.observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Fail -> {
                    // A failed decline leaves the user on the same profile, so they can try again.
                    context?.showApiError()
                }
                is IoStatus.Loading -> {
                    updateLoadingVisibility(it.loading)
                }
                is IoStatus.Success -> {
                    // This flag tells onDestroyView to refresh the in-app inbox, but only after at
                    // least one decline succeeded.
                    hitApiToDeclineAFlirtRequest = true
                    scrollToNextProfile()
                }
            }
        }
    }

    private enum class FlirtRequestsPage {
        TUTORIAL, REQUESTS
    }

    companion object {
        fun show(activity: Activity?) {
            FlirtRequestsModal().show(activity)
        }

    }

}
