/*
 * Connects the highlight selection view to a HighlightsSelectionAdapter and keeps
 * selectedHighlightKey in step with what the adapter has checked. Every selection change, whether
 * from the initial list, a tap or the clear button, goes through
 * updateUiWhenSelectedHighlightChanged. That method stores the key and then recomputes the preview
 * image, the clear button, the button flipper and the visibility of the call-to-action button. The
 * init order matters: the adapter must be created before initHighlightList attaches it to the
 * RecyclerView. After destroy, the clear and call-to-action handlers find null references and do
 * nothing.
 */
package com.dorvotia.common.feature_profile_creation.highlights

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvotia.common.R
import com.dorvotia.common.component_highlights_selection.getHighlightImageResId
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.ViewHighlightSelectionBinding
import com.dorvotia.common.utils.setHtml
import com.dorvotia.common.utils.setSafeOnClickListener

class HighlightsUiRenderHelper(
    private var highlightSelectionSource: HighlightSelectionSource?,
    private var accountGender: String?,
    private var originSelectedHighlight: String? = null,
    private var binding: ViewHighlightSelectionBinding?,
    private var selectedHighlightConfirmedListener: ((String?) -> Unit)?,
    private var easilySkipListener: (() -> Unit)? = null,
) {

    private var highlightsSelectionAdapter: HighlightsSelectionAdapter? = null

    /**
     * Starts at the original key, and updateSaveButtonVisibility compares it with that key to
     * decide whether the edit flow has anything to save.
     */
    private var selectedHighlightKey: String? = originSelectedHighlight

    init {
        initClearHighlightButton()
        initHighlightHint()
        // Must run before initHighlightList, otherwise the grid would get a null adapter.
        initAdapter()
        initHighlightList()
        initCtaButton()
        initEasilySkipButton()
    }

    fun destroy() {
        highlightsSelectionAdapter = null
        accountGender = null
        binding = null
        originSelectedHighlight = null
        selectedHighlightKey = null
        highlightSelectionSource = null
        selectedHighlightConfirmedListener = null
    }

    private fun initAdapter() {
        highlightsSelectionAdapter = HighlightsSelectionAdapter(
            context = binding?.root?.context,
            accountGender,
            selectedHighlightKey,
            initialFinishedListener = { updateUiWhenSelectedHighlightChanged(it) },
            highlightSelectedListener = {
                updateUiWhenSelectedHighlightChanged(if (it.key == selectedHighlightKey) null else it)
            }
        )
    }

    private fun updateUiWhenSelectedHighlightChanged(
        selectedHighlight: HighlightsSelectionAdapter.HighlightVhModel?,
    ) {
        // Assigned first, because each update method below reads selectedHighlightKey.
        selectedHighlightKey = selectedHighlight?.key
        updateSelectedHighlightImage(selectedHighlight)
        updateClearHighlightButtonVisibility()
        updateButtonsFlipper()
        updateSaveButtonVisibility()
    }

    private fun initClearHighlightButton() {
        binding?.clearButton?.setSafeOnClickListener {
            highlightsSelectionAdapter?.clearSelectedHighlight()
            updateUiWhenSelectedHighlightChanged(null)
        }
    }

    private fun updateClearHighlightButtonVisibility() {
        binding?.clearButton?.isVisible = selectedHighlightKey != null
    }

    private fun updateSelectedHighlightImage(selectedHighlight: HighlightsSelectionAdapter.HighlightVhModel?) {
        binding?.selectedHighlightImage?.setImageResource(
            getHighlightImageResId(selectedHighlight)
        )
    }

    private fun initHighlightHint() {
        binding?.highlightHint?.let {
            setHtml(it, R.string.highlights__hint_android)
        }
    }

    private fun initHighlightList() {
        binding?.highlightList?.run {
            // Lays the highlights out three per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = highlightsSelectionAdapter
        }
    }

    private fun updateButtonsFlipper() {
        // Example: with an ONBOARDING source, no selection and the flag enabled, child 1 is shown.
        // With EDIT_PROFILE, child 0 is always shown. A null source counts as not EDIT_PROFILE.
        binding?.buttonsFlipper?.displayedChild = if (
            highlightSelectionSource != HighlightSelectionSource.EDIT_PROFILE &&
            selectedHighlightKey == null &&
            FlagrConfig.canEasilySkipHighlights()
        ) {
            1
        } else {
            0
        }
    }

    private fun initCtaButton() {
        val isOnboarding = highlightSelectionSource == HighlightSelectionSource.ONBOARDING
        binding?.ctaButton?.run {
            setText(
                if (isOnboarding) {
                    R.string.onboarding__cta_text
                } else {
                    R.string.highlights__edit_profile__cta
                }
            )
            // The key is read at click time, so the listener receives the current selection, which
            // may be null outside onboarding.
            setSafeOnClickListener { selectedHighlightConfirmedListener?.invoke(selectedHighlightKey) }
        }
    }

    private fun updateSaveButtonVisibility() {
        val isOnboarding = highlightSelectionSource == HighlightSelectionSource.ONBOARDING
        // During onboarding the button stays hidden until something is selected. In edit mode,
        // with original "a": choosing "b" or clearing to null shows the button, and choosing "a"
        // again hides it.
        binding?.ctaButton?.isGone = if (isOnboarding) {
            selectedHighlightKey == null
        } else {
            selectedHighlightKey == originSelectedHighlight
        }
    }

    private fun initEasilySkipButton() {
        binding?.easilySkipButton?.setSafeOnClickListener {
            easilySkipListener?.invoke()
        }
    }

    enum class HighlightSelectionSource {
        ONBOARDING, EDIT_PROFILE
    }
}
