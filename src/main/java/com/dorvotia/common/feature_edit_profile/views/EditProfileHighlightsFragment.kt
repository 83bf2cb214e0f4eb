/*
 * Lets the user pick a profile highlight from a list, preview it and save it through an
 * edit-profile view model shared with the host activity. The adapter reports each pick through a
 * callback, and the fragment then updates the large preview, the clear button and the save button
 * area. The save button area is shown only while the picked key differs from the saved key. Saving
 * reads the key back from the adapter, sends an analytics event and either leaves at once or waits
 * for the update request to finish.
 */
package com.dorvotia.common.feature_edit_profile.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.component_highlights_selection.adapter.HighlightsSelectionAdapter
import com.dorvotia.common.component_highlights_selection.adapter.HighlightsSelectionViewHolder
import com.dorvotia.common.component_highlights_selection.data_source.HighlightsDataSourceHelper
import com.dorvotia.common.databinding.FragmentEditProfileHighlightsBinding
import com.dorvotia.common.feature_edit_profile.EditProfileViewModel
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setHtml
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor

import org.json.JSONObject

class EditProfileHighlightsFragment : Fragment() {

    /**
     * Scoped to the activity, so the saved key and account data are shared with the other screens
     * that use this view model.
     */
    private val viewModel: EditProfileViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; every other method runs after that and reads it.
     */
    private lateinit var binding: FragmentEditProfileHighlightsBinding
    private var highlightSelectionAdapter: HighlightsSelectionAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditProfileHighlightsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reskin()
        // The header takes the top inset and the save button area takes the bottom inset, so
        // neither sits under the system bars.
        view.listenWindowInsetsApplied { insets ->
            binding.apply {
                header.updateSpacingAfterWindowInsetsApplied(insets, updateTopPadding = true)
                saveHighlightCtaFlipper.updateSpacingAfterWindowInsetsApplied(insets, updateBottomPadding = true)
            }
        }

        AnalyticsManager.sendAnalyticsEvent("profile_settings_highlights_viewed")

        initBackButton()
        initSelectedHighlightImage()
        initClearButton()
        initEditHighlightHint()
        // The adapter has to be built before the next call attaches it to the list, otherwise the
        // list would get null.
        initHighlightSelectionAdapter(view.context)
        initHighlightSelectionList()
        initCtaButton()
    }

    private fun initBackButton() = binding.backButton.setSafeOnClickListener { performLeave() }

    private fun performLeave() {
        findNavController().navigateUp()
    }

    private fun initSelectedHighlightImage() {
        val highlightKey = viewModel.getSelectedHighlightKey()
        val (sticker, outline) = HighlightsDataSourceHelper.getStickerAndOutline(highlightKey)
        updateSelectedHighlightImage(highlightKey, sticker, outline)
    }

    private fun updateSelectedHighlightImage(
        highlightKey: String?,
        @DrawableRes stickerOutlineResId: Int?,
        @DrawableRes stickerImgResId: Int?
    ) {
        // A null image falls back to the unselected artwork, so the preview is never empty after
        // clearing.
        val newImgResId = stickerImgResId ?: HighlightsDataSourceHelper.getUnselectedImageResId()
        binding.selectedHighlightStickerView.initial(stickerOutlineResId, newImgResId)
        // The clear button is shown only when there is an outline, so a cleared preview hides it.
        updateClearButtonVisibility(stickerOutlineResId != null)

        // For example, with saved key "a", picking "a" hides the save area and clearing shows it.
        // If nothing was saved, clearing compares null with null and hides it.
        updateCtaButtonVisibility(
            highlightKey != viewModel.getSelectedHighlightKey()
        )
    }

    private fun initClearButton() = binding.clearButton.setSafeOnClickListener {
        // The adapter selection is cleared too, because saving reads the key from the adapter, not
        // from the preview.
        clearSelectionInAdapter()
        updateSelectedHighlightImage(null, null, null)
    }

    private fun updateClearButtonVisibility(visible: Boolean) {
        val newVisibility = if (visible) View.VISIBLE else View.GONE
        binding.clearButton.visibility = newVisibility
    }

    private fun initEditHighlightHint() {
        binding.editHighlightHint.setHtml(R.string.highlights__hint_android)
    }

    private fun initHighlightSelectionAdapter(context: Context) {
        // The saved key is passed in, and the callback may get a null item, which is turned into
        // null key and ids, the same as clearing.
        highlightSelectionAdapter = HighlightsSelectionAdapter(
            HighlightsSelectionViewHolder.Source.EDIT_PROFILE,
            context,
            viewModel.getAccountGender(),
            viewModel.getSelectedHighlightKey()
        ) {
            updateSelectedHighlightImage(it?.key, it?.stickerOutlineResId, it?.stickerImgResId)
        }
    }

    private fun clearSelectionInAdapter() {
        highlightSelectionAdapter?.clearSelection()
    }

    private fun getSelectedHighlightKeyFromAdapter(): String? = highlightSelectionAdapter?.getSelectedHighlightKey()

    private fun initHighlightSelectionList() {
        binding.highlightList.adapter = highlightSelectionAdapter
    }

    private fun initCtaButton() {
        // One handler serves both save buttons, so the reskinned and legacy layouts save the same
        // way.
        val ctaOnClick: (View) -> Unit = {
            val newHighlightKey = getSelectedHighlightKeyFromAdapter()
            JSONObject()
                .also { json ->
                    val emojiAndText = HighlightsDataSourceHelper.getHighlightEmojiAndText(newHighlightKey)
                    // When no emoji or text is found, for example for a null key after clearing,
                    // "none" is sent in place of the value.
                    json.put("emoji", emojiAndText?.first ?: "none")
                    json.put("text", emojiAndText?.second ?: "none")
                }.also { analyticsEventJson ->
                    AnalyticsManager.sendAnalyticsEvent("profile_settings_highlight_saved", analyticsEventJson)
                }

            requestUpdateHighlights(newHighlightKey)
        }
        binding.saveButton.setSafeOnClickListener { ctaOnClick(it) }
        binding.saveButtonLegacy.setSafeOnClickListener(ctaOnClick)
    }

    private fun updateCtaButtonVisibility(visible: Boolean) {
        val newVisibility = if (visible) View.VISIBLE else View.GONE
        binding.saveHighlightCtaFlipper.visibility = newVisibility
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        val newVisibility = if (visible) View.VISIBLE else View.GONE
        binding.loading.visibility = newVisibility
    }

    private fun requestUpdateHighlights(newHighlightKey: String?) {
        // An unchanged key skips the network request and just goes back.
        if (viewModel.getSelectedHighlightKey() == newHighlightKey) {
            performLeave()
            return
        }

        // Observing with the view lifecycle drops the observer once the view is destroyed, so a
        // late result can't touch a dead binding.
        viewModel.requestUpdateHighlights(newHighlightKey).observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Loading -> updateLoadingVisibility(it.loading)
                is IoStatus.Success -> {
                    // The returned profile is stored in the shared view model before leaving, so
                    // the previous screen reads the new data.
                    viewModel.updateAccountProfile(it.data)
                    performLeave()
                }

                is IoStatus.Fail -> {
                    // On failure the screen stays open, so the user can tap save again. The error
                    // is skipped if the fragment has no context.
                    context?.showApiError()
                }
            }
        }
    }

    // Applies the legacy look when the reskin is disabled
    private fun reskin() {
        if (viewModel.reskin) return

        val context = context ?: return

        binding.apply {
            // Shows the flipper's second child for the legacy look. Both save buttons share the
            // same handler, so either child saves.
            saveHighlightCtaFlipper.displayedChild = 1

            selectedHighlightStickerView.setBackgroundColor(context.toColor(R.color.grey_23))
            clearButton.icon = ContextCompat.getDrawable(context, R.drawable.ic_clear_highlight_legacy)
            loading.setBackground(R.color.black_50_opac)
        }
    }
}
