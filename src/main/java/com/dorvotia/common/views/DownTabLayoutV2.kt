/*
 * Builds a row of tabs, each with a custom view holding a label and a badge count, and reports the
 * index and label of each newly selected tab to one listener. initialWithLabelsAndBadgeNumbers
 * rebuilds every tab, then on a later main-thread pass reattaches the selection listener and
 * selects a starting tab. Selecting a tab makes its label bold, and unselecting sets it back to
 * medium. The screen stored by that call chooses the fonts and whether the reskinned colors and
 * indicator apply. updateBadgeNumbers later refreshes the counts in place without changing labels
 * or selection.
 */
package com.dorvotia.common.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorvotia.common.R
import com.dorvotia.common.component_app_text_view.AppTextView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.DownTabLayoutV2Binding
import com.dorvotia.common.screens.Screen
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout

/**
 * 统一处理Numbers的LabelTab, 使用ViewBinding
 */

class DownTabLayoutV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {

    private val binding: DownTabLayoutV2Binding =
        DownTabLayoutV2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by each initial call and read by reskin and the font helpers, so tabs keep the styling
     * that was in force when they were created.
     */
    private var screen: Screen? = null

    private var listener: ((Int, String) -> Unit)? = null

    init {
        // Only the layout editor preview gets sample tabs. At runtime the row stays empty until an
        // initial call.
        if (isInEditMode) {
            initialWithLabelsAndBadgeNumbers(
                null,
                listOf(Pair("Tab 1", 0), Pair("Tab 2", 10), Pair("Tab 3", 100))
            )
        }
    }

    fun initialWithLabels(screen: Screen?, dataList: List<String>) {
        // Every label gets a badge count of 0.
        val list = dataList.map { it to 0 }
        initialWithLabelsAndBadgeNumbers(screen, list)
    }

    fun initialWithLabelsAndBadgeNumbers(
        screen: Screen?,
        dataList: List<Pair<String, Int>>,
        hideBadge: Boolean = false,
        highlightFirstNoneZeroBadge: Boolean = false,
        excludeTheHighlightIndex: Int? = null,
        callbackWhenDefaultIndexIsZero: (() -> Unit)? = null
    ) {
        // Must be stored before any tab is created, because initTab reads it through reskin.
        this.screen = screen
        initTabLayout()
        // With the listener removed, clearing tabs and adding new ones reports nothing. addTab
        // makes the first added tab selected, so a later selectTab(0) counts as a reselect. A
        // reselect only bolds the label and never calls listener, which is the case
        // callbackWhenDefaultIndexIsZero covers.
        removeTabLayoutSelectedListener()
        binding.tabLayout.removeAllTabs()

        var firstActiveIndex = -1

        for ((i, data) in dataList.withIndex()) {
            // Records the first tab whose badge is positive, or -1 if there is none.
            if (firstActiveIndex == -1 && data.second > 0) firstActiveIndex = i
            val tab = createTab(i, data.first, data.second, hideBadge)
            binding.tabLayout.addTab(tab)
        }

        val selectedTabIndex =
            if (highlightFirstNoneZeroBadge) {
                // Example: badges 0, 5, 3 with exclude 1 give firstActiveIndex 1, which equals the
                // exclude, so tab 0 is chosen and not tab 2. A null exclude compares against -1,
                // which already means no active tab.
                if (firstActiveIndex == -1 || firstActiveIndex == (excludeTheHighlightIndex ?: -1)) {
                    0
                } else firstActiveIndex
            } else 0

        post {
            setTabLayoutSelectedListener()
            // The callback runs before the selection is applied.
            if (selectedTabIndex == 0) callbackWhenDefaultIndexIsZero?.invoke()
            selectTab(selectedTabIndex)
        }
    }

    private fun initTabLayout() {
        // Without reskin the custom indicator drawable is set. With reskin the indicator is left
        // unchanged.
        if (!reskin()) {
            binding.tabLayout.setSelectedTabIndicator(R.drawable.tab_selected_indicator)
        }
    }

    private fun createTab(
        index: Int,
        label: String,
        badgeNumber: Int,
        hideBadge: Boolean = false,
    ): TabLayout.Tab {
        val tab = binding.tabLayout.newTab()
        // Inflated without a parent. Setting it as the tab's customView puts it into the tab.
        val tabView = LayoutInflater.from(context).inflate(R.layout.sub_view_tab, null, false)
        initTab(tabView)
        updateInfoOnTab(tabView, label, badgeNumber, hideBadge)

        tab.customView = tabView
        // The listener reads this tag and ignores any tab whose tag is not an Int and String pair.
        tab.tag = Pair(index, label)

        return tab
    }

    private fun getTabAtPosition(index: Int): TabLayout.Tab? {
        return binding.tabLayout.getTabAt(index)
    }

    private val tabCount: Int get() = binding.tabLayout.tabCount

    private fun selectTab(index: Int) {
        getTabAtPosition(index)?.select()
    }

    val selectedTabPosition: Int get() = binding.tabLayout.selectedTabPosition

    fun moveTab(index: Int) {
        if (index < 0 || index >= tabCount) return
        selectTab(index)
    }

    private fun initTab(view: View) {
        view.findViewById<AppTextView>(R.id.labelText)?.updateToOldFontIfNeeded(screen)
        view.findViewById<AppTextView>(R.id.badgeNumberText)?.apply {
            updateToOldFontIfNeeded(screen)
            if (reskin()) {
                setTextColor(Color.WHITE)
            } else {
                setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.text_color_tab_badge
                    )
                )
            }
        }
        view.findViewById<MaterialCardView>(R.id.badgeFrame)?.apply {
            setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (reskin()) R.color.White20
                    else R.color.grey_23
                )
            )
        }
    }

    private fun updateInfoOnTab(
        view: View,
        label: String,
        badgeNumber: Int,
        hideBadge: Boolean,
    ) {
        view.findViewById<TextView>(R.id.labelText)?.let {
            it.text = label
        }

        // hideBadge hides the whole badge frame, but the count text below is still set.
        view.findViewById<View>(R.id.badgeFrame).visibility =
            if (hideBadge) View.GONE else View.VISIBLE

        view.findViewById<TextView>(R.id.badgeNumberText)?.let {
            // Example: 5 shows "5", 150 shows "99+", and -3 shows "0".
            it.text = when {
                badgeNumber in 0..99 -> badgeNumber.toString()
                badgeNumber > 99 -> "99+"
                else -> "0"
            }
        }
    }

    /**
     * A null tab, or a tab without a custom view, leaves everything unchanged.
     */
    fun updateFontOnTab(tab: TabLayout.Tab?, highlighted: Boolean) {
        val labelText = tab?.customView?.findViewById<AppTextView>(R.id.labelText)
        labelText?.updateFontWeight(
            screen, if (highlighted) AppTextView.FontWeight.BOLD else AppTextView.FontWeight.MEDIUM
        )
    }

    /**
     * 列表大小与Tab数量不一致时不更新
     */
    fun updateBadgeNumbers(
        badgeNumberList: List<Int>,
        hideBadge: Boolean = false
    ) {
        // Example: with 3 tabs, a list of 2 counts updates nothing.
        if (badgeNumberList.size != tabCount) return
        for ((i, number) in badgeNumberList.withIndex()) {
            updateInfoOnTab(
                position = i,
                label = null,
                badgeNumber = number,
                hideBadge = hideBadge,
            )
        }
    }

    private fun updateInfoOnTab(
        position: Int,
        label: String?,
        badgeNumber: Int,
        hideBadge: Boolean,
    ) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= tabCount) return

        getTabAtPosition(position)?.customView?.let {
            updateInfoOnTab(
                it,
                label ?: it.findViewById<TextView>(R.id.labelText)!!.text.toString(),
                badgeNumber,
                hideBadge
            )
        }
    }

    private fun setTabLayoutSelectedListener() {
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    private fun removeTabLayoutSelectedListener() {
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Only onTabSelected notifies listener. A reselect just bolds the label again.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            updateFontOnTab(tab, true)
            val tagPair = tab?.tag
            if (tagPair is Pair<*, *>) {
                val (index, label) = tagPair
                if (index is Int && label is String) {
                    listener?.invoke(index, label)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            updateFontOnTab(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            updateFontOnTab(tab, true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After a detach nothing is reported until an initial call adds the internal listener back
        // and setListener supplies a new callback.
        removeTabLayoutSelectedListener()
        setListener(null)
    }

    fun setListener(listener: ((Int, String) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Evaluated on each call against the current screen.
     */
    private fun reskin() = FlagrConfig.shouldReskin(screen)
}
