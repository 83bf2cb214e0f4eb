/*
 * Shows a card with the currently chosen highlight sticker above a list of highlights to pick
 * from. Call initial first: it draws the sticker for the preselected key, builds the adapter,
 * attaches it to the list and plays the entry animation. Each tap in the list comes back through
 * the adapter callback. That callback redraws and re-animates the sticker, then hands the new key
 * to the caller, or null when the tap cleared the selection.
 */
package com.dorvotia.common.component_highlights_selection

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import com.dorvotia.common.R
import com.dorvotia.common.component_highlights_selection.adapter.HighlightsSelectionAdapter
import com.dorvotia.common.component_highlights_selection.adapter.HighlightsSelectionViewHolder
import com.dorvotia.common.component_highlights_selection.data_source.HighlightsDataSourceHelper
import com.dorvotia.common.databinding.ViewHighlightsSelectionBinding

class HighlightsSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewHighlightsSelectionBinding =
        ViewHighlightsSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    private var highlightsAdapter: HighlightsSelectionAdapter? = null
    private var gender: String? = null

    fun initial(
        gender: String?,
        selectedHighlightKey: String?,
        highlightSelectedListener: (selectedHighlightKey: String?) -> Unit,
    ) {
        this.gender = gender

        // The pair holds the outline resource first and the sticker image second, which is why the
        // next line passes them in swapped order.
        val stickerAndOutline =
            HighlightsDataSourceHelper.getStickerAndOutline(selectedHighlightKey)
        updateSelectedHighlightImage(stickerAndOutline.second, stickerAndOutline.first)
        initAdapter(gender, selectedHighlightKey, highlightSelectedListener)
        initHighlightList()
        performEnterAnimation()
    }

    private fun updateSelectedHighlightImage(@DrawableRes stickerImgResId: Int?, @DrawableRes stickerOutlineResId: Int?) {
        // A null sticker image, as after a deselect, falls back to the unselected placeholder,
        // while the outline is passed as given; every call also replays the pop-in animation.
        binding.highlightStickerView.initial(
            stickerOutlineResId,
            stickerImgResId ?: HighlightsDataSourceHelper.getUnselectedImageResId()
        )
        performHighlightChangedAnim()
    }

    private fun initAdapter(
        gender: String?,
        selectedHighlightKey: String?,
        highlightSelectedListener: (selectedHighlightKey: String?) -> Unit
    ) {
        // The wrapper updates this view's sticker before the caller's listener runs, so the card
        // already shows the choice when the caller reacts. A null item means the tap cleared the
        // selection, so the placeholder is shown and null is forwarded.
        highlightsAdapter = HighlightsSelectionAdapter(
            source = HighlightsSelectionViewHolder.Source.ACCOUNT_CREATION,
            context = context!!,
            gender = gender,
            selectedHighlightKey = selectedHighlightKey,
            highlightSelectedListener = {

                updateSelectedHighlightImage(it?.stickerImgResId, it?.stickerOutlineResId)

                highlightSelectedListener(
                    it?.key
                )
            }
        )
    }

    /**
     * use this function to get the highlight key when user is confirm selection.
     */
    fun getSelectedHighlightKey(): String? = highlightsAdapter?.getSelectedHighlightKey()

    private fun initHighlightList() {
        // Must run after initAdapter, because before that the adapter is null and the list shows
        // nothing.
        binding.highlightList.adapter = highlightsAdapter
    }

    private fun performEnterAnimation() {
        // The card grows from zero to full size while turning to a 4 degree counter-clockwise tilt
        // over 600 ms; overshoot tension 1 makes it briefly exceed full scale.
        ObjectAnimator.ofPropertyValuesHolder(
            binding.selectedHighlightCard,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.ROTATION, 0f, -4f)
        ).also {
            it.duration = 600
            it.interpolator = OvershootInterpolator(1f)
        }.start()

        AnimationUtils.loadAnimation(
            context!!, R.anim.anim_highlights
        ).also {
            // Because this interpolator is set after loading, it replaces any interpolator the
            // animation resource declares.
            it.interpolator = OvershootInterpolator(1f)
        }.let { binding.highlightList.startAnimation(it) }
    }

    private fun performHighlightChangedAnim() {
        val propertyValuesHolder = arrayOf(
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        )

        // No duration is set, so the animator default applies; tension 3 bounces harder than the
        // entry animation, and each selection restarts the sticker from invisible at zero scale.
        ObjectAnimator.ofPropertyValuesHolder(binding.highlightStickerView, *propertyValuesHolder)
            .also {
                it.interpolator = OvershootInterpolator(3f)
            }.start()
    }
}
