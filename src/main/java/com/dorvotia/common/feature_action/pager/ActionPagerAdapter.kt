/*
 * Feeds a ViewPager2 with two pages, the visitor list and the liked list, whose fragments are
 * built once when the adapter is constructed.
 */
package com.dorvotia.common.feature_action.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorvotia.common.feature_action.list.ActionListParentFragment
import com.dorvotia.common.feature_action.list.VisitorListFragment
import com.dorvotia.common.feature_action.list.YouLikedListFragment

class ActionPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val dataList: MutableList<ActionListParentFragment>

    init {
        // The order of the adds fixes the page positions: visitors at 0, liked at 1.
        dataList = ArrayList()
        dataList.add(VisitorListFragment())
        dataList.add(YouLikedListFragment())
    }

    override fun getItemCount(): Int = dataList.size

    override fun createFragment(position: Int): Fragment {
        // Hands back the instance made in init rather than building a new one per call.
        return dataList[position]
    }
}
