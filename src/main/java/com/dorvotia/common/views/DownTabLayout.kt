/*
 * Builds a row of equal-width radio buttons from a list of titles and slides a card indicator
 * under the checked one. bindElements clears the old buttons, tags each new button with its index
 * and checks the first. It sizes the indicator to the root width divided by the count once the
 * root has been laid out. User checks go through the shared listener, which moves the indicator
 * and reports the index. setSelectionWithoutListenerTriggered moves both without reporting.
 */
package com.dorvotia.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.dorvotia.common.R
import com.dorvotia.common.databinding.DownTabLayoutBinding
import com.google.android.material.card.MaterialCardView

class DownTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DownTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned in bindElements before the change listener is attached, so the listener never reads
     * it unset.
     */
    private lateinit var selectedListener: ((Int) -> Unit)

    init {
        // Hidden until changeIndicatorSize knows the real width, so it is never shown at a wrong
        // size.
        changeIndicatorVisibility(false)
    }

    private val listener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        val position = (group.findViewById<RadioButton>(checkedId)).tag as Int
        moveIndicator(position)
        selectedListener.invoke(position)
    }

    private fun changeIndicatorSize(elementCount: Int) {
        if (binding.root.width == 0) { // if root is not drawn yet, then wait and call the function again
            binding.root.postDelayed({
                changeIndicatorSize(elementCount)
            }, 100)
        } else {
            // For example, a 900 px root with 3 titles gives a 300 px wide indicator.
            binding.cardIndicator.layoutParams.width = binding.root.width / elementCount
            changeIndicatorVisibility(true)
        }
    }

    private fun changeIndicatorVisibility(isVisible: Boolean) {
        binding.cardIndicator.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun moveIndicator(index: Int): MaterialCardView {
        binding.cardIndicator.apply {
            // Offsets the card by whole indicator widths, so index 2 with a 300 px indicator
            // slides to x = 600.
            animate().translationX((index * width).toFloat())
            return this
        }
    }

    // The width of the radio buttons are all equal, based on the width of the layout
    private val radioLayoutParam by lazy {
        RadioGroup.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT, 1f
        )
    }

    fun bindElements(elementList: List<String>, selectedListener: (Int) -> Unit) {
        changeIndicatorSize(elementList.size)

        val radioGroup = binding.radioGroupElements.apply {
            // Detached first, so removing, re-adding and checking buttons does not fire the
            // previous callback.
            setOnCheckedChangeListener(null)
            removeAllViews()
        }

        elementList.forEachIndexed { index, titleTxt ->
            radioGroup.addView(createRadioButton(index, titleTxt))
        }
        // Checked while no listener is attached, so binding does not report index 0 to
        // selectedListener.
        radioGroup.check(radioGroup.getChildAt(0).id)
        this.selectedListener = selectedListener
        radioGroup.setOnCheckedChangeListener(listener)
    }

    private fun createRadioButton(index: Int, title: String): RadioButton {
        // Inflated without a parent, and the shared weight-1 params give every button an equal
        // share of the row.
        return (LayoutInflater.from(context).inflate(R.layout.down_tab_button, null, false) as RadioButton).apply {
            tag = index
            layoutParams = radioLayoutParam
            text = title
        }
    }

    fun currentSelectedIndex(): Int {
        val radioGroup = binding.radioGroupElements
        return radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId).tag as Int
    }

    fun setSelectionWithoutListenerTriggered(position: Int): RadioGroup {
        return binding.radioGroupElements.apply {
            setOnCheckedChangeListener(null)
            // Looks the button up by its index tag; an unknown position leaves the selection and
            // indicator unchanged, and the listener is reattached either way.
            val selectedRadioButton = findViewWithTag<RadioButton>(position)
            if (selectedRadioButton != null) {
                check(selectedRadioButton.id)
                moveIndicator(position)
            }
            setOnCheckedChangeListener(listener)
        }
    }
}
