/*
 * Lets the user pick one profile highlight and saves it through the activity-scoped
 * EditUserProfileViewModel. onViewCreated first records the key that was already chosen. It then
 * creates a HighlightsUiRenderHelper, which renders the choices and calls back with the selected
 * key. That callback logs an analytics event and then does one of two things. If the key is
 * unchanged, it navigates up at once. Otherwise it asks the view model to update, shows the
 * loading indicator while the request runs, and navigates up on success. The back button and
 * system back only navigate up, without sending any request.
 */
package com.dorvotia.common.feature_edit_user_profile.highlights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.databinding.FragmentEditProfileHighlightsBinding
import com.dorvotia.common.feature_edit_user_profile.EditUserProfileViewModel
import com.dorvotia.common.feature_highlights.HighlightsDataSourceHelper
import com.dorvotia.common.feature_highlights.HighlightsUiRenderHelper
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.setSafeOnClickListener
import org.json.JSONObject

class EditProfileHighlightsFragment : Fragment() {

    /**
     * Scoped to the activity, so the highlight stored by updateHighlightsFromApi is shared with
     * other fragments that obtain the view model through activityViewModels.
     */
    private val viewModel: EditUserProfileViewModel by activityViewModels()
    /**
     * The key selected when the view was created, or null if there was none. Each new selection is
     * compared with it so that an unchanged choice skips the update request.
     */
    private var originSelectedHighlight: String? = null

    private lateinit var binding: FragmentEditProfileHighlightsBinding
    /**
     * Nullable so that onDestroyView releases it only if initHighlightSelectionView has created
     * it.
     */
    private var uiRenderHelper: HighlightsUiRenderHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEditProfileHighlightsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initHighlightSelectionView, which passes this value as the initially
        // selected item.
        originSelectedHighlight = viewModel.userSelectedHighlightKey

        AnalyticsManager.sendAnalyticsEvent("profile_settings_highlights_viewed")

        setOnBackPressedListener {
            performLeave()
        }

        initBackButton()
        initHighlightSelectionView()

        // The spinner starts hidden and is shown only while the update request reports loading.
        updateLoadingVisibility(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the helper together with the view; the next onViewCreated builds a new one.
        uiRenderHelper?.destroy()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener { performLeave() }
    }

    private fun performLeave() {
        findNavController().navigateUp()
    }

    private fun initHighlightSelectionView() {
        val source = HighlightsUiRenderHelper.HighlightSelectionSource.EDIT_PROFILE
        val gender = viewModel.userGender
        val selected = originSelectedHighlight
        val view = binding.highlightSelectionView
        // The event is sent even when the selection is unchanged. If getHighlightEmojiAndText
        // returns null for the key, both the emoji and text fields are logged as "none".
        val onSelectedItem = { selectedItem: String ->
            val emojiAndText = HighlightsDataSourceHelper.getHighlightEmojiAndText(selectedItem)
            AnalyticsManager.sendAnalyticsEvent(
                "profile_settings_highlight_saved",
                JSONObject()
                    .put(
                        "emoji",
                        emojiAndText?.first ?: "none"
                    )
                    .put(
                        "text",
                        emojiAndText?.second ?: "none"
                    )
            )
            requestUpdateHighlights(selectedItem)
        }

        uiRenderHelper = HighlightsUiRenderHelper(
            source,
            gender,
            selected,
            view,
            onSelectedItem,
        )
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.isVisible = visible
    }

    private fun requestUpdateHighlights(selectedHighlightKey: String) {
        // Nothing changed, so there is nothing to save
        if (originSelectedHighlight == selectedHighlightKey) {
            performLeave()
            return
        }

        // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed. On
        // Success, the view model stores the returned data before the screen navigates up. On
        // Fail, an error is shown and the screen stays open.
        viewModel.requestUpdateHighlights(selectedHighlightKey)
            .observe(viewLifecycleOwner) { status ->
                when (status) {
                    is IoStatus.Loading -> updateLoadingVisibility(status.loading)
                    is IoStatus.Success -> {
                        viewModel.updateHighlightsFromApi(status.data)
                        performLeave()
                    }
                    is IoStatus.Fail -> context?.showApiError()
                }
            }
    }

}
