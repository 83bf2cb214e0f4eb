package com.dorvotia.common.component_slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvotia.common.R
import com.dorvotia.common.component_app_text_view.AppTextView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.ViewAppSliderBinding
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_helper.getDp
import com.dorvotia.common.view_helper.toColor
import com.google.android.material.slider.Slider
import kotlin.math.abs

/**
 * Reusable slider that can be used to display a list of data and select one of the data.
 *
 * Expected UI to be shown as follows
 *
 * * Titles (of type [AppSliderModel.tickDisplayText]), positioned below each tick on the slider.
 */
class AppSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewAppSliderBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * List of positions (0 -> 100) maintained, over which ticks will be created.
     * On release the slider snaps to the nearest of these points.
     */
    private val anchorPositions: MutableList<Float> = mutableListOf()

    /**
     * List of generated tick ImageViews as a tick for a data.
     * Ticks are generated once the view has been laid out after [initial].
     */
    private val tickViewList: MutableList<ImageView> = mutableListOf()

    /** List of generated tick label AppTextViews, displayed below the ticks */
    private val tickLabelList: MutableList<AppTextView> = mutableListOf()

    /**
     * Initializes the slider's position/tick points for the passed complete [dataList] set.
     * Based on data order passed in [dataList] slider will move to the nearby selected data point to cursor
     * @param - [onSlideChangedCallback] callback is called whenever user completes selection of a new data point
     */

    fun <T> initial(dataList: List<AppSliderModel<T>>, onSlideChangedCallback: (previous: T, newValue: T) -> Unit) {
        createAnchorPositions(dataList)
        initSlider(dataList)
        setSlideListener(dataList, onSlideChangedCallback)

        // Deferred until layout because tick size is taken from the slider's height, which is zero
        // before measurement. Labels are created after ticks because they anchor to tick ids.
        post {
            initTicks(dataList)
            initTickLabels(dataList)
        }

        // Under the reskin, the gradient background is not applied.
        if (FlagrConfig.shouldReskin(Screen.DPS)) return
        binding.background.setBackgroundResource(R.drawable.bg_gradient)
    }

    private fun <T> createAnchorPositions(dataList: List<AppSliderModel<T>>) {
        anchorPositions.clear()
        // Evenly spaced positions; four items give 0, 33.33, 66.67, 100. Index 0 is matched first,
        // so a single item gets 0 and never divides by zero.
        anchorPositions.addAll(dataList.mapIndexed { index, _ ->
            when (index) {
                0 -> 0f
                dataList.lastIndex -> 100f
                else -> 100f * index / (dataList.size - 1)
            }
        })
    }

    private fun <T> initSlider(dataList: List<AppSliderModel<T>>) {
        val defaultSelectedIndex = dataList.getDefaultSelectedIndex()
        // An empty list has no anchor at index 0, so the slider is left where it is.
        anchorPositions.getOrNull(defaultSelectedIndex)
            ?.let { value ->
                moveSlider(value)
            }
    }

    private fun moveSlider(value: Float) {
        binding.slider.value = value
    }

    /**
     * Used to update the onTouch listener.
     *
     * - Moves the slider to the nearest anchor when the user lifts their finger off the slider.
     * - Remembers the value on start tracking and informs the listener about the new value on stop tracking.
     */
    private fun <T> setSlideListener(
        dataList: List<AppSliderModel<T>>,
        onSlideChangedCallback: (previous: T, newValue: T) -> Unit
    ) {
        // Shared by both touch callbacks, so the value captured at touch start is the one reported
        // as previous at touch stop.
        var previous: T? = null
        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                getNearestModelPosition(slider)
                    ?.let { modelPosition ->
                        previous = dataList.getOrNull(modelPosition)?.data
                    }
            }

            override fun onStopTrackingTouch(slider: Slider) {
                getNearestModelPosition(slider)
                    ?.let { modelPosition ->
                        moveSlider(anchorPositions[modelPosition])

                        dataList.getOrNull(modelPosition)
                            ?.data
                            ?.let {
                                updateTickLabelsTypeFace(modelPosition)
                                @Suppress("UNCHECKED_CAST")
                                onSlideChangedCallback.invoke(previous as T, it)
                                LogUtil.devDebug("previous: $previous")
                                LogUtil.devDebug("new: $it")
                            }
                    }
            }
        })
    }

    /**
     * Tries to get the list data model whose position is nearest to the slider's current position.
     */
    private fun getNearestModelPosition(slider: Slider): Int? {
        // Returns null for an empty list, which makes both touch callbacks no-ops.
        return anchorPositions
            .minByOrNull {
                abs(it - slider.value)
            }?.let {
                // Anchors are distinct, so indexOf finds the same entry minByOrNull chose.
                anchorPositions.indexOf(it)
            }
    }

    /**
     * Creates and displays a tick for every data passed.
     * Each tick is a circular point added to the slider's tick flow.
     */
    private fun <T> initTicks(dataList: List<AppSliderModel<T>>) {
        val whiteHexColor = context.toColor(R.color.White50)

        // Zero width plus a 1:1 ratio makes each tick a square of the slider's height. The 0.4
        // scale shrinks the drawn dot, and roundPercent 1 makes it a circle.
        val singleButtonSize = binding.slider.height

        dataList.forEach { _ ->
            val imageView = ImageFilterView(context).apply {
                id = generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(0, singleButtonSize).apply {
                    dimensionRatio = "1:1"
                }
                setBackgroundColor(whiteHexColor)
                scaleX = 0.4f
                scaleY = 0.4f
                roundPercent = 1f
            }
            tickViewList.add(imageView)
            // Added to the ConstraintLayout before being referenced by the flow, which positions
            // children of that same layout.
            binding.root.addView(imageView)
            binding.tickFlow.addView(imageView)
        }
    }

    /**
     * Creates and displays a label for every data passed.
     * Based on the [dataList] creates a label below every tick created.
     */
    private fun <T> initTickLabels(dataList: List<AppSliderModel<T>>) {

        dataList.forEachIndexed { index, slideModel ->
            val labelTextView = AppTextView(ContextThemeWrapper(context, R.style.AppTextAppearance_Caption_Regular))
            labelTextView.id = generateViewId()

            labelTextView.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Relies on initTicks having run first. A label without a matching tick gets no
                // constraints.
                tickViewList.getOrNull(index)?.let {
                    topMargin = getDp(8)
                    startToStart = it.id
                    endToEnd = it.id
                    topToBottom = it.id
                }
            }

            labelTextView.setTextColor(context.toColor(R.color.White70))
            labelTextView.text = slideModel.tickDisplayText.orEmpty()
            tickLabelList.add(labelTextView)
            binding.root.addView(labelTextView)
        }

        // Highlights the default item's label at start, matching the slider position set in
        // initSlider.
        updateTickLabelsTypeFace(dataList.getDefaultSelectedIndex())
    }

    private fun updateTickLabelsTypeFace(selectedIndex: Int) {
        tickLabelList.forEachIndexed { index, appTextView ->
            appTextView.updateFontWeight(
                screen = Screen.DPS,
                fontWeight = if (index == selectedIndex) AppTextView.FontWeight.BOLD
                else AppTextView.FontWeight.REGULAR
            )
            appTextView.setTextColor(
                context.toColor(
                    if (index == selectedIndex) android.R.color.white
                    else R.color.White70
                )
            )
        }
    }
}
