/*
 * Hosts a slider above a row of text labels, one per distance step, plus a headline label that
 * shows the chosen step. The caller passes the step list and the cached choice to init(). init()
 * sets the slider range to the list indices, rebuilds the step labels inside a Flow helper and
 * selects the cached index. After that, each slider change vibrates and repaints the headline and
 * label colors through updateLabelStates. The slider value is the shared state:
 * getSelectedDistancePref reads it back as an index into distancePrefList.
 */
package com.dorvotia.common.component_distance_slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvotia.common.R
import com.dorvotia.common.databinding.DistanceSliderBinding
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.feature_picks_preferences.model.getMilesDisplay
import com.dorvotia.common.view_helper.performVibration
import com.dorvotia.common.view_helper.toColor
import com.google.android.material.textview.MaterialTextView

class DistanceSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child with no
     * extra addView call.
     */
    private val binding = DistanceSliderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Filled in the same order as distancePrefList, so label i always stands for step i; this list
     * drives both recoloring and removal of old labels.
     */
    private val distanceStepLabelList: MutableList<MaterialTextView>
    private lateinit var distancePrefList: List<PicksPreferencesDistanceStepModel>

    init {
        // Runs only in the layout preview, where no data exists. These sample labels are never
        // added to distanceStepLabelList, so they are never recolored or cleared.
        if (isInEditMode) {
            val mockUpDistanceLabel = listOf("<20 mi", "<60 mi", "<90 mi", "<187 mi", "Worldwide")
            val idList = mockUpDistanceLabel.map { distanceLabelInput ->
                createLabelView(distanceLabelInput).also { labelView ->
                    binding.distanceSliderLayout.addView(labelView)
                }.id
            }
            binding.distancePrefFlow.referencedIds = idList.toIntArray()
        }
        distanceStepLabelList = ArrayList()
    }

    fun init(distancePrefList: List<PicksPreferencesDistanceStepModel>, cachedDistancePref: PicksPreferencesDistanceStepModel) {
        this.distancePrefList = distancePrefList
        // Matched by miles rather than by object, e.g. cached 60 against steps 20, 60, 90 gives
        // index 1; no match gives -1 and no step is preselected.
        val cachedDistancePrefIndex = distancePrefList.indexOfFirst { it.miles == cachedDistancePref.miles }
        // distancePrefList must be assigned first, since both the range and the labels are built
        // from it.
        initDistanceSlider()
        initDistanceStepLabels(distancePrefList)
        if (cachedDistancePrefIndex != -1) { //Only when there are cached pref sync or else do nothing
            updateLabelStates(cachedDistancePrefIndex)
        }
        // Attached after the labels exist, because setting the value below fires this listener at
        // once.
        setDistanceSlierListener(cachedDistancePrefIndex)
    }

    private fun updateSelectedDistanceLabel(distancePrefModel: PicksPreferencesDistanceStepModel) {
        binding.selectedDistanceLabel.text = distancePrefModel.getMilesDisplay()
    }

    private fun initDistanceSlider() {
        binding.distanceSlider.apply {
            valueFrom = 0f
            // One slider position per step, e.g. five steps give the range 0 to 4, so each whole
            // value is a list index.
            valueTo = (distancePrefList.size - 1).toFloat()
        }
    }

    private fun setDistanceSlierListener(cachedDistancePrefIndex: Int) {
        binding.distanceSlider.apply {
            addOnChangeListener { slider, value, _ ->
                /* Performing this on the onChangeListener as this is shared between label updates from cached value load and slider swipe. */
                slider.performVibration()
                // The float value is truncated to an int, e.g. 3.0 becomes index 3.
                updateLabelStates(value.toInt())
            }
            // Assigning value fires the listener added above, so the cached selection also
            // vibrates and repaints the labels a second time.
            if (cachedDistancePrefIndex != -1) {
                value = cachedDistancePrefIndex.toFloat()
            }
        }
    }

    private fun updateLabelStates(selectedDistancePrefIndex: Int) {
        // An index outside the list leaves the headline text unchanged, but the colors are still
        // updated, so every label turns dim.
        distancePrefList.getOrNull(selectedDistancePrefIndex)?.let {
            updateSelectedDistanceLabel(it)
        }
        updateDistanceStepLabelsColor(selectedDistancePrefIndex)
    }

    private fun initDistanceStepLabels(distancePrefList: List<PicksPreferencesDistanceStepModel>) {
        // Removes labels from an earlier init call so that repeated calls do not stack duplicate
        // rows.
        clearDistanceStepLabels()
        val idList = distancePrefList.map {
            // A null display string still yields an empty label, which keeps label positions
            // aligned with list indices.
            createLabelView(it.getMilesDisplay().orEmpty()).also { labelView ->
                binding.distanceSliderLayout.addView(labelView)
                distanceStepLabelList.add(labelView)
            }.id
        }
        // The Flow lays labels out in the order of these ids, and replacing the array drops any
        // ids referenced before.
        binding.distancePrefFlow.referencedIds = idList.toIntArray()
    }

    private fun clearDistanceStepLabels() {
        distanceStepLabelList.forEach { labelView ->
            runCatching {
                binding.distanceSliderLayout.removeView(labelView)
            }
        }
        distanceStepLabelList.clear()
    }

    private fun createLabelView(labelText: String): MaterialTextView {
        return MaterialTextView(context).apply {
            // A unique id is required because the Flow references its views by id.
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            setTextAppearance(this@DistanceSlider.context, R.style.AppTextAppearance_Small_Medium)
            setTextColor(this@DistanceSlider.context.toColor(R.color.White50))
            text = labelText
        }
    }

    /**
     * Only the label at the selected index turns white, e.g. index 2 whitens the third label and
     * leaves the rest White50.
     */
    private fun updateDistanceStepLabelsColor(selectedDistancePrefIndex: Int) {
        distanceStepLabelList.forEachIndexed { index, materialTextView ->
            materialTextView.setTextColor(materialTextView.context.toColor(if (selectedDistancePrefIndex == index) android.R.color.white else R.color.White50))
        }
    }

    /**
     * Call init first: distancePrefList is lateinit and throws if read before assignment. The
     * slider value is truncated to an index, and an out-of-range value returns null.
     */
    fun getSelectedDistancePref(): PicksPreferencesDistanceStepModel? {
        return binding.distanceSlider.value.let {
            distancePrefList.getOrNull(it.toInt())
        }
    }
}
