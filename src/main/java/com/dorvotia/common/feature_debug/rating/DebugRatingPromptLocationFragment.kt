/*
 * Builds a debug screen that edits rating-prompt preferences taken from the activity-scoped
 * DebugViewModel. The screen has a checkbox that enables debug trigger locations, a radio group
 * for the prompt style, select-all and clear-all buttons, and a list of per-location toggles.
 * onViewCreated wires these in a fixed order. Each control reads its starting state from the
 * preferences and writes changes straight back, and the fragment keeps no copy of that state.
 */
package com.dorvotia.common.feature_debug.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentDebugRatingPromptLocationBinding
import com.dorvotia.common.feature_debug.DebugViewModel
import com.dorvotia.common.feature_rating.ui.RatingPromptStyle
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugRatingPromptLocationFragment(): Hilt_DebugRatingPromptLocationFragment() {

    private lateinit var binding: FragmentDebugRatingPromptLocationBinding

    /**
     * Scoped to the hosting activity, so other fragments of that activity get the same view model
     * instance.
     */
    private val viewModel: DebugViewModel by activityViewModels()
    private var debugRatingPromptAdapter: DebugRatingPromptAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDebugRatingPromptLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initList hands debugRatingPromptAdapter to the list, so the adapter must be created
        // first or the list would get null.
        initAdapter()
        initEnableCheckbox()
        initStyleRadioGroup()
        initSelectAllButton()
        initClearAllButton()
        initList()
    }

    private fun initAdapter() {
        debugRatingPromptAdapter = DebugRatingPromptAdapter(viewModel.ratingPrf)
    }

    private fun initEnableCheckbox() = with(binding.enableCheckBox) {
        isChecked = viewModel.ratingPrf.hasDebugRatingTriggerLocationEnabled()
        setOnCheckedChangeListener { _, checked ->
            viewModel.ratingPrf.enableDebugRatingTriggerLocation(checked)
        }
    }

    private fun initStyleRadioGroup() = with(binding.styleRadioGroup) {
        val currentStyleId = when(viewModel.ratingPrf.getRatingPromptStyle()) {
            RatingPromptStyle.NATIVE -> R.id.nativePrompt
            RatingPromptStyle.STORE_REVIEW -> R.id.storeReviewPrompt
            RatingPromptStyle.SATIS -> R.id.satisPrompt
        }
        // check runs before the listener is attached, so showing the stored style does not write
        // it back again.
        check(currentStyleId)
        setOnCheckedChangeListener { _, checkedId ->
            val style = when(checkedId) {
                R.id.nativePrompt -> RatingPromptStyle.NATIVE
                R.id.storeReviewPrompt -> RatingPromptStyle.STORE_REVIEW
                else -> RatingPromptStyle.SATIS
            }
            viewModel.ratingPrf.setRatingPromptStyle(style)
        }
    }

    private fun initSelectAllButton() {
        binding.selectAllButton.setSafeOnClickListener {
            debugRatingPromptAdapter?.selectAll()
        }
    }

    private fun initClearAllButton() {
        binding.clearAllButton.setSafeOnClickListener {
            debugRatingPromptAdapter?.clearAll()
        }
    }

    private fun initList() = with(binding.list) {
        setHasFixedSize(true)
        adapter = debugRatingPromptAdapter
    }
}
