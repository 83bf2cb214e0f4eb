/*
 * Supplies ViewPager2 pages, one VisitorsFragment per visitors type. getItemCount and
 * createFragment both read the same list, so page position i shows the i-th type.
 */
package com.dorvotia.common.feature_visitors.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.feature_visitors.list.VisitorsFragment

class VisitorsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Read once, when the adapter is built. With filters enabled there is a single filtered page;
     * otherwise there are three pages, in the order local, worldwide, liked history.
     */
    private val dataList: List<VisitorsDataManager.VisitorsType> = if (FlagrConfig.enableVisitorsFilters()) {
        listOf(
            VisitorsDataManager.VisitorsType.VISITORS_FILTERED
        )
    } else {
        listOf(
            VisitorsDataManager.VisitorsType.VISITORS_LOCAL,
            VisitorsDataManager.VisitorsType.VISITORS_WORLDWIDE,
            VisitorsDataManager.VisitorsType.LIKED_HISTORY
        )
    }


    override fun getItemCount() = dataList.size

    override fun createFragment(position: Int): Fragment = VisitorsFragment.newInstance(dataList[position])
}
