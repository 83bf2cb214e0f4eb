/*
 * Shows two action-list pages in a ViewPager2 with a radio-group tab bar, kept in sync both ways:
 * tapping a tab scrolls the pager, and swiping updates the tab without firing its listener, so the
 * two never call each other in a loop. On view creation it sets up the fragment-scoped view model,
 * logs an event and resets cached end-of-page state before building tabs and pager; on teardown it
 * logs leaving, resets again and, for subscribers, stamps the visitor-check time and clears
 * new-visitor tags.
 */
package com.dorvotia.common.feature_action.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainActivity
import com.dorvotia.common.api.Datastore
import com.dorvotia.common.databinding.FragmentActionPagerBinding
import com.dorvotia.common.feature_action.CachedActionDataManager
import com.dorvotia.common.feature_action.list.ActionListViewModel
import com.dorvotia.common.preferences.PreferencesUtil
import com.dorvotia.common.pv.ActionListPv

internal class ActionPagerFragment : Fragment() {

    private lateinit var binding: FragmentActionPagerBinding

    internal val viewModel: ActionListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentActionPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initial(view.context)
        ActionListPv.sendEvent(context, true, ActionListPv.Action.IS_VIP)
        // Reset on both entry and exit so no visit inherits the previous one's end-of-page flag.
        CachedActionDataManager.resetEndOfPage()
        initRadioGroup()
        initViewPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ActionListPv.sendEvent(context, true, ActionListPv.Action.LEAVE)
        CachedActionDataManager.resetEndOfPage()
        // Clear NewVisitor tab
        if (Datastore.getInstance().hasSubscription) {
            context?.let { PreferencesUtil(it).setCheckNewVisitorsUnixTime() }
            CachedActionDataManager.clearAllNewVisitorTag()
        }
        (activity as? MainActivity)?.hideBadgeOnVisitorTab()
    }

    private fun initRadioGroup() {
        // Label order must match page order: index 0 is the visitors or liked-you page, which
        // onPageSelected treats as position 0.
        val tabLabel = listOf(
            if (viewModel.isFemale())
                getString(R.string.label_liked_you)
            else
                getString(R.string.label_your_visitors),
            getString(R.string.label_you_liked))
        binding.radioGroup.bindElements(tabLabel) { moveViewPager(it) }
    }

    /**
     * Suppressing the listener keeps a swipe-driven selection from calling moveViewPager again.
     */
    private fun moveRadioGroup(position: Int) = binding.radioGroup.setSelectionWithoutListenerTriggered(position)

    private fun initViewPager() {
        with(binding.viewPagerAction) {
            // With only two pages, a limit of 1 keeps both pages alive.
            offscreenPageLimit = 1
            adapter = ActionPagerAdapter(this@ActionPagerFragment)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Position 0 logs VISITORS and any other position logs LIKED.
                    ActionListPv.sendEvent(this@ActionPagerFragment.context, position == 0, ActionListPv.Action.TOGGLE_SELECT, if (position == 0) ActionListPv.ToggleSelect.VISITORS else ActionListPv.ToggleSelect.LIKED)
                    moveRadioGroup(position)
                }
            })
        }
    }

    private fun moveViewPager(position: Int) = binding.viewPagerAction.setCurrentItem(position, true)

}
