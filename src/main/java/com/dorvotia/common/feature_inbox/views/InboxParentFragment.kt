/*
 * Base inbox screen whose factory picks one of two concrete subclasses from a remote flag, while
 * subclasses fill in the layout-specific hooks declared at the bottom. On view creation it resets
 * the scroll flag, lets subclasses set up their support button, visitor banner and discount tag,
 * starts LiveData observers, then asks the activity-scoped MainViewModel to refresh the inbox. A
 * row click marks the message read, redraws that row, logs an event and opens its thread. Tearing
 * down the view removes the observers and calls the rating prompt helper with the leave-inbox
 * trigger.
 */
package com.dorvotia.common.feature_inbox.views

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_flirt_request.FlirtRequestEntry
import com.dorvotia.common.feature_inbox.InboxViewModel
import com.dorvotia.common.feature_inbox.vh_model.InboxVhModel
import com.dorvotia.common.feature_inbox.view_holder.InboxViewHolder
import com.dorvotia.common.feature_message_thread.MessageThreadFragment
import com.dorvotia.common.feature_message_thread.MessageThreadModel
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownStatus
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.pv.InboxPv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class InboxParentFragment : Hilt_InboxParentFragment() {

    companion object {
        fun newInstance(): InboxParentFragment {
            // A true flag yields the separated-matches layout and false yields the all-matches
            // layout, so callers only ever see the abstract type.
            return if (FlagrConfig.useInboxVariantUiVersion()) {
                InboxSeparatedMatchesFragment()
            } else {
                InboxAllMatchesFragment()
            }
        }
    }

    /**
     * Holds the scroll-to-top choice from the latest requestToRefreshInbox call until the inbox
     * response arrives; subclasses can read it because it is protected.
     */
    protected var shouldScrollToTopAfterGotApiResponse = false

    /**
     * Scoped to the activity, so inbox refresh state is shared beyond this fragment, unlike
     * viewModel, which is scoped to this fragment.
     */
    protected val mainViewModel: MainViewModel by activityViewModels()
    protected val viewModel: InboxViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.listenWindowInsetsApplied(updateTopPadding = true)
        shouldScrollToTopAfterGotApiResponse = false
        initSupportButton()
        initNewVisitorsBanner()
        updateDiscountOfferTag()
        mainViewModel.refreshIceBreakerGameMenu()
        // Observers are attached before the refresh request, so the results of that refresh are
        // not missed.
        observerLiveData()
        requestToRefreshInbox(true)
    }

    override fun onResume() {
        super.onResume()
        view?.hideIme()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This also clears the two matches LiveData observers, which this class never registers
        // itself.
        removeLiveDataObserver()
        activity?.showRatingPrompt(mainViewModel.ratingPromptDataSource, RatingTriggerLocation.LEAVE_INBOX)
    }

    /**
     * Without the reskin, the tint is forced to purple; with it, the tint from the layout is kept.
     */
    protected fun initSupportButton(view: MaterialButton, withReskinUi: Boolean) {
        if (!withReskinUi) {
            view.backgroundTintList = ContextCompat.getColorStateList(view.context, R.color.purple)
        }
        updateSupportButton(view)
        view.setSafeOnClickListener {
            navigateToZendesk(it.context)
        }
    }

    protected fun updateSupportButton(view: MaterialButton) {
        val isVipUser = VirtualGoodsHelper.isVip()
        // VIP users see the button only when the VIP support flag is on, and non-VIP users see it
        // only when the account is female.
        view.visibility = if (isVipUser) {
            if (FlagrConfig.enableVipSupportInInbox()) View.VISIBLE else View.GONE
        } else {
            if (AccountManager.isFemale()) View.VISIBLE else View.GONE
        }
        view.icon = ContextCompat.getDrawable(
            view.context,
            if (isVipUser) R.drawable.ic_vip else R.drawable.ic_support
        )
        view.text = if (isVipUser) {
            "VIP Support"
        } else {
            view.context.getString(R.string.inbox__button__support)
        }
    }

    protected fun requestToRefreshInbox(shouldScrollToTop: Boolean) {
        // The flag is stored before the refresh starts, so it is already set when the response
        // comes back.
        shouldScrollToTopAfterGotApiResponse = shouldScrollToTop
        mainViewModel.refreshInbox(FlirtRequestEntry.IN_APP)
    }

    private fun observerLiveData() {
        // The LiveData may be null, in which case nothing is observed; of the countdown events,
        // only Expired triggers a redraw of the discount tag.
        mainViewModel.getDiscountCountdownLiveDataForBanner(Screen.INBOX)?.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DiscountPaywallCountdownStatus.Expired -> {
                    updateDiscountOfferTag()
                }
                else -> Unit
            }
        }
        viewModel.visitorsDataManager.newVisitorsCount.observe(viewLifecycleOwner) { count ->
            updateNewVisitorsCount(count)
        }
    }

    private fun removeLiveDataObserver() {
        mainViewModel.getDiscountCountdownLiveDataForBanner(Screen.INBOX)?.removeObservers(viewLifecycleOwner)
        viewModel.visitorsDataManager.newVisitorsCount.removeObservers(viewLifecycleOwner)
        viewModel.matchesDataManager.allMatchesLiveData.removeObservers(viewLifecycleOwner)
        viewModel.matchesDataManager.flirtRequestListLiveData.removeObservers(viewLifecycleOwner)
    }

    /**
     * The launcher is registered as a property initializer, during fragment construction, because
     * the Activity Result API requires registration before the fragment is started; whatever
     * result comes back, it always registers the support ticket push.
     */
    private val zendeskResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mainViewModel.registerZendeskSupportTicketPn()
        }

    private fun navigateToZendesk(context: Context) {
        // The intent is built inside the view's coroutine scope, so closing the view cancels the
        // work before launch.
        viewLifecycleOwner.lifecycleScope.launch {
            val zendeskIntent =
                mainViewModel.getZendeskIssueListIntent(context)
            zendeskResult.launchWithResult(zendeskIntent)
        }
    }

    protected fun performInboxClicked(model: InboxVhModel) {
        // -1 means the message was not found in the list
        viewModel.matchesDataManager
            .setMessageRead(model)
            .takeIf { it != -1 }
            .let { updatePosition ->
                if (updatePosition != null) {
                    updateVh(model.viewType, updatePosition)
                }
            }
        InboxPv.sendEvent(InboxPv.Action.CHAT_THREAD, viewModel.matchesDataManager.allMatchesCount)
        MessageThreadFragment.show(
            activity,
            MessageThreadModel(model)
        )
    }

    /**
     * These hooks are called from onViewCreated, the visitor count observer, the discount
     * countdown observer and performInboxClicked.
     */
    abstract fun initSupportButton()
    abstract fun initNewVisitorsBanner()
    abstract fun updateDiscountOfferTag()
    abstract fun updateNewVisitorsCount(count: Int)
    abstract fun updateVh(viewType: InboxViewHolder.ViewType, position: Int)

}
