/*
 * Shows the you-liked list, with an empty-state panel that offers a jump to the daily picks tab.
 * onCreateView inflates the binding. onViewCreated registers on the event bus and sizes the empty
 * state from the cached you-liked list. The parent's hooks are then given this fragment's refresh
 * layout and recycler view. A match event refreshes the list on the UI thread, and the bus
 * registration is undone in onDestroyView.
 */
package com.dorvotia.common.feature_action.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentYouLikedListBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.MatchEvent
import com.dorvotia.common.feature_action.CachedActionDataManager
import com.dorvotia.common.pv.ActionListPv
import com.dorvotia.common.utils.runOnUiThread
import com.dorvotia.common.utils.setHtml
import com.dorvotia.common.utils.setSafeOnClickListener
import com.squareup.otto.Subscribe

class YouLikedListFragment : ActionListParentFragment() {

    private lateinit var binding: FragmentYouLikedListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentYouLikedListBinding.inflate(inflater, container, false)

        // Keeps layout transitions inside the frame from animating its parent views as well.
        binding.layoutFrame.layoutTransition.setAnimateParentHierarchy(false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here and unregistering in onDestroyView keeps bus events from reaching the
        // fragment after its view is destroyed.
        BusProvider.get().register(this)

        initEmptyLikedView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.get().unregister(this)
    }

    override fun initFromFlag() {
        // This fragment serves the you-liked list, so the shared flag is set to false.
        fromVisitor = false
    }

    private fun initEmptyLikedView() {
        // Uses the cache as it stands at this moment; later API results update the panel through
        // notifyWithActionListResultFromApi.
        notifyWithActionListResultFromApi(CachedActionDataManager.getYouLikedList().isEmpty())

        with(binding.emptyLikeListView) {
            setHtml(descriptionText, R.string.label_visitors_still_waiting_description)

            browseNearbyButton.setSafeOnClickListener {
                ActionListPv.sendEvent(context, false, ActionListPv.Action.BROWSE_NEARBY)

                // Does nothing when the host activity is not a MainActivity.
                viewModel.navigateToDps(activity)
            }

        }
    }

    override fun notifyWithActionListResultFromApi(empty: Boolean) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        binding.emptyLikeListView.root.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun initRefreshLayout() {
        initRefreshLayout(binding.refreshLayout)
    }

    override fun initActionList() {
        initActionList(binding.recyclerViewList)
    }

    @Subscribe
    fun receiveMatchEvent(event: MatchEvent) {
        // Otto calls subscribers on the posting thread, so the refresh is moved to the UI thread
        // before it touches views.
        runOnUiThread {
            refreshActionList()
        }
    }
}
