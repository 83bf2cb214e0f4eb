/*
 * A FrameLayout that shows the chosen distance in miles on a card and opens or closes a dropdown
 * list of choices beneath it. Tapping the card flips the list's visibility and updates the border
 * and status icon to match. initial must be called to install the card's click handler and the
 * list adapter. When the adapter reports a new choice, the spinner simulates a card tap to close
 * the list, then rewrites the label.
 */
package com.dorvotia.common.component_distance_miles_spinner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.dorvotia.common.R
import com.dorvotia.common.databinding.ViewDistanceSpinnerBinding
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class DistanceMilesSpinner @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * itself.
     */
    private val binding: ViewDistanceSpinnerBinding =
        ViewDistanceSpinnerBinding.inflate(LayoutInflater.from(context), this, true)

    private var distanceAdapter: DistanceMilesSpinnerAdapter? = null
    /**
     * When true, the border keeps the gradient whether the list is open or closed; it is read once
     * from XML in init.
     */
    private var alwaysActiveBorder: Boolean = false

    init {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.DistanceSpinner
        ).also {
            // Index 0 is the first attribute of the DistanceSpinner styleable. If that attribute
            // is absent, the value is false and the border starts grey.
            alwaysActiveBorder = it.getBoolean(0, false)
            updateBorder(alwaysActiveBorder)
            // The TypedArray is recycled only after the value has been read and applied.
            it.recycle()
        }
    }

    /**
     * Until this runs, this class sets no click handler on the card and no adapter on the list.
     * Calling it again builds a fresh adapter that replaces the old one.
     */
    fun initial(
        defaultValue: Int,
        possibleValues: List<Int>,
        itemSelectedListener: (selectedValue: Int) -> Unit
    ) {
        initCard()
        updateSelectedDistanceLabel(defaultValue)
        initDropdownList(defaultValue, possibleValues, itemSelectedListener)
    }

    private fun initCard() {
        binding.card.setSafeOnClickListener {
            // The list frame's visibility is the only open/closed state. The new state is its
            // negation, applied to the border, icon and list together so the three stay in step.
            val isShowing = !isDropdownListShowing()
            updateBorder(isShowing)
            updateDropdownIconStatus(isShowing)
            updateDropdownListVisibility(isShowing)
        }
    }

    /**
     * Closing goes through the card's click handler instead of calling the update methods
     * directly, so the same toggle runs. An item is only tapped while the list is open, so this
     * closes it.
     */
    private fun autoClickCard() {
        binding.card.performClick()
    }

    private fun updateBorder(enabled: Boolean) {
        // The border is lit when the list is open or when alwaysActiveBorder is set. For example,
        // enabled=false with alwaysActiveBorder=true still shows the gradient.
        binding.border.setBackgroundResource(
            if (enabled || alwaysActiveBorder) R.drawable.bg_gradient else R.color.grey_25
        )
    }

    private fun updateSelectedDistanceLabel(selectedValue: Int) {
        binding.selectedDistanceLabel.text = "$selectedValue miles"
    }

    private fun updateDropdownIconStatus(isActive: Boolean) {
        binding.statusIcon.setImageResource(
            if (isActive) R.drawable.ic_spinner_opened else R.drawable.ic_spinner_closed
        )
    }

    private fun updateDropdownListVisibility(enabled: Boolean) {
        binding.dropdownListFrame.isVisible = enabled
    }

    private fun isDropdownListShowing(): Boolean {
        return binding.dropdownListFrame.isVisible
    }

    private fun initDropdownList(
        defaultValue: Int,
        possibleValues: List<Int>,
        itemSelectedListener: (selectedValue: Int) -> Unit
    ) {
        // The label callback closes the list first and then shows the new value. The caller's
        // listener is passed straight to the adapter, which invokes it after this callback.
        distanceAdapter = DistanceMilesSpinnerAdapter(
            defaultValue = defaultValue,
            possibleValues = possibleValues,
            updateSelectedDistanceLabelListener = {
                autoClickCard()
                updateSelectedDistanceLabel(it)
            },
            itemSelectedListener = itemSelectedListener
        )
        binding.dropdownList.adapter = distanceAdapter
    }

}
