/*
 * Shows the Down to try tag picker: each tag from getDownToTryListOnAccountCreation becomes a card
 * in one of five rows. Each card is backed by a DtxVhModel in dataSource, whose selected flag is
 * the only selection state. Callers start with initial, which clears earlier rows and state,
 * stores the listener and builds the cards; performAutoScrollAnim can then drift the scrolling
 * root sideways until a touch or card tap cancels it. A tap toggles the model, animates the card's
 * tilt, restyles it and sends the new key list to the listener.
 */
package com.dorvotia.common.component_down_to_try_selection

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import com.dorvotia.common.R
import com.dorvotia.common.component_dtx_selection.DtxDataSourceHelper
import com.dorvotia.common.component_dtx_selection.DtxModel
import com.dorvotia.common.component_dtx_selection.DtxVhModel
import com.dorvotia.common.databinding.VhDownToTrySelectionBinding
import com.dorvotia.common.databinding.ViewDownToTrySelectionBinding
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor

class DownToTrySelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding =
        ViewDownToTrySelectionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * One model per built card, in row order; getSelectedDownToTryKeyList and the 10-tag cap both
     * read it, so it must match the cards currently shown.
     */
    private val dataSource: MutableList<DtxVhModel> = mutableListOf()
    /**
     * Kept so a touch or tap can cancel the running scroll; null before the first scroll and after
     * a cancel.
     */
    private var autoScrollAnimator: ObjectAnimator? = null

    private var listener: ((List<String>) -> Unit)? = null

    fun initial(
        selectedDownToTryKeyList: List<String>,
        downToTrySelectedListener: (List<String>) -> Unit,
    ) {
        // Clearing models and rows first makes a repeated call rebuild the picker instead of
        // adding a second copy of every tag.
        dataSource.clear()
        listOf(binding.row1, binding.row2, binding.row3, binding.row4, binding.row5)
            .forEach { it.removeAllViews() }
        listener = downToTrySelectedListener
        initHorizontalScrollView()
        initDownToTryList(selectedDownToTryKeyList)
    }

    private fun initHorizontalScrollView() {
        // Any touch by the user stops the auto scroll
        binding.root.setOnTouchListener { _, _ ->
            cancelAutoScrollAnim()
            // Returning false leaves the event unconsumed, so the user can still scroll by hand.
            false
        }
    }

    fun getSelectedDownToTryKeyList(): List<String> {
        // Keys come out in row order, not tap order; keys passed to initial that match no
        // catalogue tag never enter dataSource, so they are dropped here.
        return dataSource
            .filter { it.selected }
            .map { it.data.key }
    }

    private fun initDownToTryList(
        selectedDownToTryKeyList: List<String>
    ) {
        val downToTryList = DtxDataSourceHelper.getDownToTryListOnAccountCreation(context)
        // Catalogue rows 0 to 3 each get their own row view; row 4 and any later rows all go into
        // row5.
        downToTryList.forEachIndexed { index, list ->
            val row = when (index) {
                0 -> binding.row1
                1 -> binding.row2
                2 -> binding.row3
                3 -> binding.row4
                else -> binding.row5
            }

            list.forEach { dtxModel ->
                val vhModel = DtxVhModel(dtxModel, selectedDownToTryKeyList.contains(dtxModel.key))
                dataSource.add(vhModel)
                val tag = createDownToTryTag(vhModel)
                row.addView(tag.root)
            }
        }
    }

    private fun createDownToTryTag(model: DtxVhModel): VhDownToTrySelectionBinding {
        val vhBinding =
            VhDownToTrySelectionBinding.inflate(LayoutInflater.from(context), null, false)

        updateColorBySelectedOrDeselected(vhBinding, model)

        return vhBinding
    }

    /**
     * Applies every visual that depends on model.selected and rebinds the click handler;
     * performRotateAnim calls it again after each toggle, so the card restyles in place without
     * being rebuilt.
     */
    private fun updateColorBySelectedOrDeselected(
        vhBinding: VhDownToTrySelectionBinding,
        model: DtxVhModel
    ) {
        vhBinding.card.rotation = getRotationDegree(model)
        vhBinding.card.setCardBackgroundColor(getCardBackgroundColorResId(model))
        vhBinding.card.setSafeOnClickListener {
            cancelAutoScrollAnim()
            // New selections are only allowed while fewer than 10 are selected
            if (model.selected || getSelectedDownToTryKeyList().size < 10) {
                performRotateAnim(vhBinding, model)
                // Called after the toggle, so the listener gets a list that includes the change
                // just made.
                listener?.invoke(getSelectedDownToTryKeyList())
            }
        }

        val color = if (model.selected) {
            ContextCompat.getColor(context, android.R.color.white)
        } else {
            ContextCompat.getColor(context, R.color.White20)
        }
        vhBinding.emojiBg.setCardBackgroundColor(color)
        vhBinding.emoji.text = model.data.emoji
        vhBinding.label.setTextColor(getTextColorResId(model))
        vhBinding.label.setText(model.data.localizedStringResId)
    }

    /**
     * Unselected cards sit straight; selected ones tilt by category, and Down to meet cards stay
     * at 0.
     */
    private fun getRotationDegree(model: DtxVhModel): Float {
        return if (!model.selected) {
            0F
        } else when (model.data.dttCategory) {
            DtxModel.DttCategory.DOWN_TO_MEET -> 0F
            DtxModel.DttCategory.RELATIONSHIPS -> -5F
            DtxModel.DttCategory.INTERESTS -> -5F
            DtxModel.DttCategory.AFFECTION -> 5F
            DtxModel.DttCategory.KINKS -> 5F
        }
    }

    private fun performRotateAnim(vhBinding: VhDownToTrySelectionBinding, model: DtxVhModel) {
        val currentRotationDegree = getRotationDegree(model)
        // The current angle is read before the flip because getRotationDegree depends on selected.
        model.selected = !model.selected
        // Example: selecting an INTERESTS card gives a current angle of 0 and then -5, so it
        // animates from 0 to -5; deselecting it gives a current angle of -5, so the target is 0.
        val newRotationDegree = if (currentRotationDegree == 0F) {
            getRotationDegree(model)
        } else {
            0F
        }
        val rotationAnim = ObjectAnimator.ofPropertyValuesHolder(
            vhBinding.card,
            PropertyValuesHolder.ofFloat(
                FrameLayout.ROTATION,
                currentRotationDegree,
                newRotationDegree
            )
        )
        rotationAnim.start()
        // Restyles the colours for the new state while the tilt animates.
        updateColorBySelectedOrDeselected(vhBinding, model)
    }

    /**
     * Unselected cards share White20 whatever their category; selected Down to meet cards get a
     * transparent background.
     */
    private fun getCardBackgroundColorResId(model: DtxVhModel): Int {
        return context.toColor(
            if (model.selected) {
                when (model.data.dttCategory) {
                    DtxModel.DttCategory.DOWN_TO_MEET -> android.R.color.transparent
                    DtxModel.DttCategory.RELATIONSHIPS -> R.color.CottonCandy
                    DtxModel.DttCategory.INTERESTS -> R.color.Picasso
                    DtxModel.DttCategory.AFFECTION -> R.color.Carnation
                    DtxModel.DttCategory.KINKS -> R.color.HollywoodCerise
                }
            } else {
                R.color.White20
            }
        )
    }

    /**
     * Only selected Relationships and Interests cards switch to DarkBlue text; every other case
     * keeps white text.
     */
    private fun getTextColorResId(model: DtxVhModel): Int {
        return context.toColor(
            if (model.selected) {
                when (model.data.dttCategory) {
                    DtxModel.DttCategory.DOWN_TO_MEET -> android.R.color.white
                    DtxModel.DttCategory.RELATIONSHIPS -> R.color.DarkBlue
                    DtxModel.DttCategory.INTERESTS -> R.color.DarkBlue
                    DtxModel.DttCategory.AFFECTION -> android.R.color.white
                    DtxModel.DttCategory.KINKS -> android.R.color.white
                }
            } else {
                android.R.color.white
            }
        )
    }

    fun performAutoScrollAnim() {
        // Posted so child widths are measured before the scroll target is computed.
        binding.root.post {
            val view = binding.root
            var farthest = 0
            // Targets the widest child's width; for example, children 800 and 1200 px wide give a
            // scrollX end value of 1200.
            view.forEach { child ->
                if (child.width >= farthest) {
                    farthest = child.width
                }
            }
            val scrollAnimation = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofInt("scrollX", farthest)
            )

            scrollAnimation.apply {
                interpolator = LinearInterpolator()
                // A full minute at constant speed keeps the drift slow.
                duration = 60000L
            }

            // Stored so cancelAutoScrollAnim can stop it.
            autoScrollAnimator = scrollAnimation
            scrollAnimation?.start()
        }
    }

    /**
     * Reached from the root touch listener and from every card tap.
     */
    private fun cancelAutoScrollAnim() {
        autoScrollAnimator?.cancel()
        autoScrollAnimator = null
    }
}
