/*
 * Shows one of two paged, two-column grids of profiles, the visitor list or the you-liked list,
 * and the `fromVisitor` flag picks which. `onViewCreated` runs `initFromFlag` before the other
 * subclass hooks, because the adapter and the listeners capture the flag when they are built. The
 * lists themselves live in `CachedActionDataManager`. `requestApi` observes the view model's
 * result and, on success, resubmits the cached list, switches swipe refresh and grid visibility on
 * or off, and tells the subclass whether the list is empty. Scrolling past half the items, a swipe
 * refresh and fragment results from profile details all lead back into `requestApi` or
 * `submitDataList`.
 */
package com.dorvotia.common.feature_action.list

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.configs.AppConfigManager
import com.dorvotia.common.feature_action.CachedActionDataManager
import com.dorvotia.common.feature_action.list.adapter.ActionListAdapter
import com.dorvotia.common.model.Friend
import com.dorvotia.common.pv.ActionListPv
import com.dorvotia.common.utils.performActionWithDelay
import org.json.JSONObject

abstract class ActionListParentFragment : Fragment() {

    companion object {
        /**
         * Used for two things: the you-liked result from profile details on the activity's
         * manager, and refresh requests on the parent fragment manager.
         */
        const val FRAGMENT_RESULT_KEY_SHOULD_REFRESH = "FRAGMENT_RESULT_KEY_SHOULD_REFRESH"
    }

    internal val viewModel: ActionListViewModel by viewModels()

    /**
     * Must hold its final value before `initRefreshLayout` and `initActionList` run, since the
     * lambdas built there read it.
     */
    internal var fromVisitor: Boolean = false
    private lateinit var actionListAdapter: ActionListAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout

    /**
     * Stops repeated scroll callbacks from starting a second page request. It is cleared only when
     * a `Loading(false)` status arrives.
     */
    private var loadingMore = false

    abstract fun initFromFlag()

    abstract fun initRefreshLayout()

    abstract fun initActionList()

    abstract fun notifyWithActionListResultFromApi(shouldEnableTutorialFragment: Boolean)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.initial(view.context)
        initFromFlag()
        initRefreshLayout()
        initActionList()

        registerDataChangedFromProfileDetails()

        // Only the you-liked screen listens for refresh requests from its parent fragment manager.
        if (!fromVisitor) registerRefreshRequirementFromVisitorList()

        if (fromVisitor) {
            // Cached visitor data is kept between openings, so a first-page request is made only
            // when the cached visitor list is empty.
            if (fromVisitor && CachedActionDataManager.getVisitorList().isEmpty()) requestApi(true)
        } else {
            // on youliked, we clear and request the data every time opening this fragment
            CachedActionDataManager.clearAllYouLikedData()
            requestApi(true)
        }
    }

    /**
     * Stores the layout that the enable and disable helpers use later. Because the field is
     * `lateinit`, those helpers throw if this method was never called.
     */
    internal fun initRefreshLayout(refreshLayout: SwipeRefreshLayout) {
        this.refreshLayout = refreshLayout
        refreshLayout.apply {
            setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey_1
                )
            )
            setColorSchemeResources(
                R.color.pink,
                R.color.purple,
            )
            setOnRefreshListener {
                ActionListPv.sendEvent(this@ActionListParentFragment.context, fromVisitor, ActionListPv.Action.REFRESH_PAGE)
                refreshActionList()
            }
        }
    }

    private fun disableRefreshLayoutLoading() {
        this.refreshLayout.isRefreshing = false
    }

    private fun enableRefreshLayout(shouldEnable: Boolean) {
        this.refreshLayout.isEnabled = shouldEnable
    }

    internal fun initActionList(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView

        gridLayoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.layoutManager = gridLayoutManager

        // Read once here and captured by both click lambdas, so this adapter keeps the value it
        // had when it was created.
        val allowFreeUsersToSeeVisitors = viewModel.allowFreeUserToSeeVisitors()

        actionListAdapter = ActionListAdapter(
            fromVisitor,
            allowFreeUsersToSeeVisitors,
            {
                ActionListPv.sendEvent(recyclerView.context, fromVisitor, ActionListPv.Action.TAP_PROFILE)
                // On the visitor list, a non-VIP user without free visitor access is sent to the
                // purchase flow instead of the profile.
                if (fromVisitor && !viewModel.isUserVip() && !allowFreeUsersToSeeVisitors) {
                    viewModel.purchaseVip(activity)
                } else viewModel.showFriendProfileDetails(activity, it, fromVisitor)
            },
            if (fromVisitor) {
                {
                    AnalyticsManager.sendAnalyticsEvent(recyclerView.context, "visitor_like_button_tapped", JSONObject().apply {
                        put("visitors_ui", AppConfigManager.getVisitorsUi())
                    })

                    if (viewModel.isUserVip() || allowFreeUsersToSeeVisitors) {
                        (this as? VisitorListFragment)?.updateReplyMoodLoadingVisibility(true)
                        viewModel.requestReplyMood(it)
                    } else {
                        viewModel.purchaseVip(activity)
                    }
                } } else {
                null
            }
        )
        recyclerView.adapter = actionListAdapter
        submitDataList()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()

                // Loads more once the last visible position reaches half the item count: with 20
                // items, at position 10. Paging must not have reached its end.
                if (lastVisibleItemPosition >= actionListAdapter.itemCount / 2 && !loadingMore &&
                    !CachedActionDataManager.reachEndOfActionListPaging(fromVisitor)
                ) {
                    ActionListPv.sendEvent(context, fromVisitor, ActionListPv.Action.LOAD_MORE)
                    // load more
                    loadingMore = true
                    requestApi(false)
                }
            }
        })
    }

    private fun submitDataList() {
        // The adapter shows whatever the cache holds, so changes to the cache appear only after
        // this is called again.
        actionListAdapter.submitList(if (fromVisitor) CachedActionDataManager.getVisitorList() else CachedActionDataManager.getYouLikedList())
    }

    private fun isAnEmptyList() = actionListAdapter.itemCount < 1

    private fun changeActionListVisibility(shouldShow: Boolean) {
        recyclerView.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    internal fun refreshActionList() {
        if (fromVisitor) {
            CachedActionDataManager.clearAllVisitorData()
        } else {
            CachedActionDataManager.clearAllYouLikedData()
        }

        requestApi(true)
    }

    private fun moveActionListToTop() {
        performActionWithDelay(this, delayInMillis = 100) {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    // IMPORTANT: make sure you clear all data before passing param [rewindAfterSuccess] to true
    private fun requestApi(rewindAfterSuccess: Boolean) {
        // Each call attaches another observer, tied to the view lifecycle, to whatever the view
        // model returns.
        val result = if (fromVisitor) {
            viewModel.requestVisitorList()
        } else viewModel.requestYouLikedList()

        result.observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Loading -> {
                    // `Loading(false)` marks the end of a request. It clears the paging guard and
                    // the swipe spinner, which the swipe gesture starts by itself.
                    when (it.loading) {
                        true -> {
                            // do nothing
                        }

                        false -> {
                            loadingMore = false
                            disableRefreshLayoutLoading()
                        }
                    }
                }

                is IoStatus.Fail -> {
                    // `context` is `null` once the fragment is detached, and then no error is
                    // shown.
                    context?.showApiError()
                }

                is IoStatus.Success -> {
                    submitDataList()
                    // An empty result turns off swipe refresh, hides the grid and tells the
                    // subclass `shouldEnableTutorialFragment` = `true`.
                    enableRefreshLayout(!isAnEmptyList())
                    changeActionListVisibility(!isAnEmptyList())
                    notifyWithActionListResultFromApi(shouldEnableTutorialFragment = isAnEmptyList())

                    if (rewindAfterSuccess) moveActionListToTop()
                    // After a first page, one more page is requested at once if paging has not
                    // ended. That call passes `false`, so it neither scrolls to the top nor chains
                    // again.
                    if (rewindAfterSuccess && !CachedActionDataManager.reachEndOfActionListPaging(fromVisitor)) {
                        requestApi(false)
                    }
                }
            }
        }
    }

    private fun registerDataChangedFromProfileDetails() {
        // The visitor list listens on its own key. Both listeners use the activity's fragment
        // manager and are removed with the view lifecycle.
        activity?.supportFragmentManager?.setFragmentResultListener(
            if (fromVisitor) "FRAGMENT_RESULT_KEY_SHOULD_REFRESH_VISITOR" else FRAGMENT_RESULT_KEY_SHOULD_REFRESH,
            viewLifecycleOwner
        ) { _, bundle ->
            // 1. Remove the friend's profile from the actionList
            // 2. Submit new data to adapter and refresh UI

            val friend = bundle.getParcelable<Parcelable>("FRAGMENT_RESULT_BUNDLE_KEY_FRIEND") as Friend
            // The report flag is `false` when the bundle does not contain it.
            updateActionListWhenProfileChanged(friend, bundle.getBoolean("FRAGMENT_RESULT_BUNDLE_KEY_REPORT", false))
        }
    }

    private fun updateActionListWhenProfileChanged(friend: Friend, shouldDeleteProfile: Boolean) {
        // A report only resubmits the cached list after 500 ms and does not change the cache here.
        // Without a report, only the you-liked list acts: it updates the liked profile in the
        // cache and resubmits after 1.2 s. A visitor result without a report does nothing.
        if (shouldDeleteProfile) {
            // remove an item from Action List when clicking on the Report button
            view?.postDelayed({
                submitDataList()
            }, 500)
        } else {
            if (!fromVisitor && !shouldDeleteProfile) {
                // remove an item from Action List when clicking on the Like button on YouLiked List
                view?.postDelayed({
                    CachedActionDataManager.updateLikedProfile(friend)

                    submitDataList()
                }, 1_200)
            }
        }
    }

    private fun registerRefreshRequirementFromVisitorList() {
        // Clears the you-liked cache and fetches again from the first page.
        parentFragmentManager.setFragmentResultListener(FRAGMENT_RESULT_KEY_SHOULD_REFRESH, viewLifecycleOwner) { _, _ ->
            refreshActionList()
        }
    }
}
