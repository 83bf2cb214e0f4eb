/*
 * Supplies the debug screen's pages. A fixed, lazily built list of tab labels paired with fragment
 * constructors gives both the page count and the fragment for each position. The activity's tab
 * mediator reads the labels through getTabName.
 */
package com.dorvotia.common.feature_debug

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorvotia.common.feature_debug.account.DebugAccountFragment
import com.dorvotia.common.feature_debug.api.DebugApisFragment
import com.dorvotia.common.feature_debug.info.DebugInfoFragment
import com.dorvotia.common.feature_debug.local_cache.DebugLocalCacheFragment
import com.dorvotia.common.feature_debug.paywall.DebugPaywallFragment
import com.dorvotia.common.feature_debug.rating.DebugRatingPromptLocationFragment

class DebugPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * List order fixes both tab order and page position. Each label is paired with its fragment's
     * constructor, so each page created gets a new fragment.
     */
    private val dataSource: List<Pair<String, () -> Fragment>> by lazy {
        listOf(
            "Information" to ::DebugInfoFragment,
            "Account" to ::DebugAccountFragment,
            "APIs" to ::DebugApisFragment,
            "Rating" to ::DebugRatingPromptLocationFragment,
            "Local Cache" to ::DebugLocalCacheFragment,
            "Paywall" to ::DebugPaywallFragment
        )
    }

    /**
     * Returns null instead of throwing for a position outside the list, such as 6 or -1.
     */
    fun getTabName(position: Int) = dataSource.getOrNull(position)?.first

    override fun getItemCount(): Int = dataSource.size

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 asks only for positions below getItemCount, so direct indexing stays within 0
        // to 5.
        return dataSource[position].second()
    }
}
