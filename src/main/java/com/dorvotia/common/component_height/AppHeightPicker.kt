/*
 * Shows a snapping list of heights from 36 to 96 inches, padded with blank rows at each end, and
 * reports the height that settles in the center. initial submits the list, scrolls the chosen
 * height into view and then registers the scroll listener. When scrolling stops, that listener
 * stores the snapped row in selectedIndex, which getSelectedHeightInInches reads later, and passes
 * the row's height to the callback.
 */
package com.dorvotia.common.component_height

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.component_height.adapter.AppHeightAdapter
import com.dorvotia.common.component_height.adapter.AppHeightVhModel
import com.dorvotia.common.databinding.ComponentHeightPickerBinding

class AppHeightPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding =
        ComponentHeightPickerBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: ((Int) -> Unit)? = null

    private var selectedIndex = 0

    private val dataList by lazy { AppHeightVhModel.createVhModelList() }
    private val heightAdapter = AppHeightAdapter()
    private val snapHelper = LinearSnapHelper()

    /**
     * Held so that a later call of initial, as callers make with a stored height, replaces it
     * instead of adding a second one that reports each stop again.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lm = recyclerView.layoutManager as? LinearLayoutManager
                val centerView = snapHelper.findSnapView(lm)
                // With no snap view the index becomes -1, so getOrNull gives null and the method
                // returns before the callback.
                selectedIndex = centerView?.let { lm?.getPosition(it) } ?: -1
                val heightInInches = dataList.getOrNull(selectedIndex)?.heightInInches
                    ?: return
                listener?.invoke(heightInInches)
            }
        }
    }

    /**
     * Runs after the property initializers above it, so the adapter, snap helper and listener
     * already exist when initial uses them.
     */
    init {
        initial(null)
    }

    fun initial(selectedHeightInInches: Int?) {
        val targetHeight = selectedHeightInInches ?: DEFAULT_SELECTED_INCHES
        // The index counts the leading blanks: the default 65 sits at 3 + (65 - 36) = 32.
        selectedIndex = dataList.indexOfFirst { it.heightInInches == targetHeight }

        with(binding.list) {
            // A repeat call with the same list returns without effect, so calling initial again
            // does not attach a second snap helper.
            snapHelper.attachToRecyclerView(this)
            adapter = heightAdapter
            // The scroll waits for this callback so that it targets rows that are already
            // committed.
            heightAdapter.submitList(dataList) {

                // scroll the list to show the selected item in the middle
                scrollToPosition(selectedIndex - DUMMY_ITEM_COUNT)

                removeOnScrollListener(scrollListener)
                addOnScrollListener(scrollListener)
            }
        }

    }

    fun setPickerCenteredValueChangedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun getSelectedHeightInInches(): Int {
        // Falls back to the default while selectedIndex is -1, as after a stored height outside
        // the range.
        return dataList.getOrNull(selectedIndex)?.heightInInches ?: DEFAULT_SELECTED_INCHES
    }

    companion object {
        val availableRange = MIN_HEIGHT_IN_INCHES..MAX_HEIGHT_IN_INCHES //  3' 0"  -  8' 0"
        const val MIN_HEIGHT_IN_INCHES = 36
        const val MAX_HEIGHT_IN_INCHES = 96
        const val DEFAULT_SELECTED_INCHES = 65
        /**
         * Blank rows before and after the heights; initial subtracts this, so 65 at index 32 is
         * scrolled to position 29.
         */
        const val DUMMY_ITEM_COUNT = 3
    }

}
