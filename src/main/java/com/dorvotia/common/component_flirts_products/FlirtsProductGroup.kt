/*
 * Horizontally scrolling row of FlirtsProductCompoundButton cards, laid out by a horizontal packed
 * Flow inside a ConstraintLayout. initial builds one card per product, registers each card with
 * the Flow and wires clicks so that only the tapped card ends up checked.
 * getSelectedFlirtsProductModel then reads back the checked card's model. In edit mode, four
 * preview cards are added instead, with the second one checked.
 */
package com.dorvotia.common.component_flirts_products

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtProductModel
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.getDp

class FlirtsProductGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    HorizontalScrollView(context, attrs, defStyle) {

    /**
     * Holds only the cards created by initial. It is used by the single-selection click logic and
     * by the selected-model lookup.
     */
    private val flirtsProductCompoundButtonList = arrayListOf<FlirtsProductCompoundButton>()

    private val constraintLayout = ConstraintLayout(context)
        .apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
        }

    /**
     * Chains the referenced cards side by side, packed together and pinned to the parent's top and
     * start.
     */
    private val flow = Flow(context).also { flow ->
        flow.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also { params ->
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        }
        flow.setOrientation(Flow.HORIZONTAL)
        flow.setHorizontalStyle(Flow.CHAIN_PACKED)
    }

    init {
        initHorizontalScrollView()
        constraintLayout.addView(flow)
        if (isInEditMode) {
            repeat(4) { pos ->
                FlirtsProductCompoundButton(context).also { compoundButton ->
                    compoundButton.id = View.generateViewId()
                    compoundButton.layoutParams = createLayoutParams()
                    if (pos == 1) compoundButton.isChecked = true
                    constraintLayout.addView(compoundButton)
                    flow.referencedIds += compoundButton.id
                }
            }
            adjustLayout(flirtsProductCount = 4)
        }
    }

    /**
     * Together with isPaddingOffsetRequired, these offsets widen the region used for drawing by
     * the padding on each side, to match the disabled clipToPadding.
     */
    override fun getTopPaddingOffset(): Int = -paddingTop
    override fun getBottomPaddingOffset(): Int = paddingBottom
    override fun getLeftPaddingOffset(): Int = -paddingLeft
    override fun getRightPaddingOffset(): Int = paddingRight
    override fun isPaddingOffsetRequired(): Boolean = true

    fun initial(flirtsProductList: List<FlirtProductModel>, highlightText: String) {
        flirtsProductCompoundButtonList.clear()

        flirtsProductList.forEach { flirtProductModel ->
            createAndAddFlirtsProductCompoundButton(
                flirtProductModel = flirtProductModel, highLightText = highlightText
            )
        }

        adjustLayout(flirtsProductCount = flirtsProductList.size)
    }

    /**
     * Four or more cards get an 8dp gap and keep their layout params. Fewer cards get a 12dp gap
     * and centered content; for example, three cards sit centered 12dp apart.
     */
    private fun adjustLayout(flirtsProductCount: Int) {
        flow.setHorizontalGap(
            getDp(if (flirtsProductCount >= 4) 8 else 12)
        )

        if (flirtsProductCount < 4) {
            constraintLayout.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.CENTER
            }
        }
    }

    private fun initHorizontalScrollView() {
        clipToPadding = false
        isHorizontalFadingEdgeEnabled = true
        // Horizontal padding becomes 24dp on both sides, while the existing top and bottom padding
        // is kept.
        setPadding(getDp(24), paddingTop, getDp(24), paddingBottom)
        addView(constraintLayout)
    }

    private fun createAndAddFlirtsProductCompoundButton(
        flirtProductModel: FlirtProductModel, highLightText: String
    ) {
        val compoundButton = FlirtsProductCompoundButton(context)
        // Each card needs a generated id, because the Flow references its members by id.
        compoundButton.id = View.generateViewId()
        compoundButton.layoutParams = createLayoutParams()
        constraintLayout.addView(compoundButton)
        flow.referencedIds += compoundButton.id
        flirtsProductCompoundButtonList.add(compoundButton)

        // Runs after the card is attached and tracked, and sets its model and starting checked
        // state.
        compoundButton.initial(
            model = flirtProductModel, highlightText = highLightText
        )

        // Checks the tapped card and unchecks every other tracked card by identity, so at most one
        // card stays selected.
        compoundButton.setSafeOnClickListener { selectedButton ->
            flirtsProductCompoundButtonList.forEach {
                it.isChecked = selectedButton === it
            }
        }
    }

    private fun createLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    fun getSelectedFlirtsProductModel(): FlirtProductModel? {
        // Returns the model of the first checked card, or null when the list is empty or no card
        // is checked.
        return flirtsProductCompoundButtonList.find { it.isChecked }?.flirtProductModel
    }
}
