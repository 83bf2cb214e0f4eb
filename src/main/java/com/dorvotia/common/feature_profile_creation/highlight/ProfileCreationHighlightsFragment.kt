/*
 * Shows the profile-creation screen where the user picks one highlight from a grid, clears it,
 * skips it or continues with it. The choice is kept in the activity-scoped
 * ProfileCreationViewModel. Every selection change goes through
 * updateUiWhenSelectedHighlightChanged, which writes the view model first and then refreshes the
 * image, the clear button, the adapter and the continue button. onViewCreated must build the list
 * before that first refresh, because the refresh uses the lateinit adapter. Skip and continue both
 * go to the same upload-image step.
 */
package com.dorvotia.common.feature_profile_creation.highlight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.RemoteConfigManager
import com.dorvotia.common.databinding.FragmentProfileCreationHighlightsBinding
import com.dorvotia.common.feature_profile_creation.ProfileCreationViewModel
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.setHtml
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.setSafeOnClickListener
import org.json.JSONObject

class ProfileCreationHighlightsFragment : Fragment() {

    /**
     * Scoped to the activity, so the chosen highlight outlives this fragment and is restored when
     * the user comes back to this screen.
     */
    private val viewModel: ProfileCreationViewModel by activityViewModels()
    private lateinit var binding: FragmentProfileCreationHighlightsBinding
    private lateinit var highlightAdapter: ProfileHighlightAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentProfileCreationHighlightsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Send analytics event
        AnalyticsManager.sendAnalyticsEvent(
            view.context,
            "profile_creation_highlights_viewed",
            JSONObject().apply {
                // Reads the same remote flag as the skip button's visibility, so the logged value
                // matches what the user sees.
                put("highlights_skippable", canSkip())
            })
        //initialize back navigation
        setOnBackPressedListener {
            viewModel.navigateBack(view)
        }

        //Initialize views
        initProgress()
        initBackButton()
        initSkipButton()
        initClearHighlightButton()
        // This must run before the refresh below, which calls highlightAdapter; in the other order
        // the lateinit access would throw.
        initHighlightList()
        initCtaButton()
        // Replays the stored selection so the image, buttons and grid match it after the view is
        // recreated.
        updateUiWhenSelectedHighlightChanged(viewModel.userSelectedHighlight)
    }

    private fun initProgress() {
        viewModel.setProgress(ProfileCreationViewModel.ProfileCreationFlow.HIGHLIGHTS)
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            viewModel.navigateBack(it)
        }
    }

    private fun initSkipButton() {
        binding.skipButton.apply {
            visibility = if (canSkip()) View.VISIBLE else View.GONE
            setSafeOnClickListener {
                //Send analytics event
                AnalyticsManager.sendAnalyticsEvent(
                    it.context,
                    "profile_creation_highlights_skipped"
                )
                // Clears any earlier choice so that skipping carries no highlight into the next
                // step.
                updateUiWhenSelectedHighlightChanged(null)
                //continue without highlight
                navigateToNextStep()
            }
        }
    }

    private fun canSkip() = RemoteConfigManager.enableSkipButtonOnHighlightsScreen()

    private fun updateSelectedHighlightImage() {
        val userSelectedHighlight = viewModel.userSelectedHighlight
        binding.selectedHighlightImage.setImageResource(
            userSelectedHighlight?.first ?: R.drawable.ic_highlight_question_mark
        )
    }

    private fun initClearHighlightButton() {
        binding.clearButton.setSafeOnClickListener {
            updateUiWhenSelectedHighlightChanged(null)
        }
    }

    private fun updateClearHighlightButtonVisibility() {
        binding.clearButton.visibility =
            if (viewModel.userSelectedHighlight != null) View.VISIBLE else View.GONE
    }

    private fun initHighlightList() {
        binding.highlightHint.setHtml(R.string.hint_selected_highlight)

        binding.highlightList.apply {
            // Three highlights per row.
            layoutManager = GridLayoutManager(this.context, 3)
            highlightAdapter = ProfileHighlightAdapter(viewModel.userGender) {
                val userSelectedHighlight = viewModel.userSelectedHighlight
                //when content is not selected (null) or when currently selected content is changed
                val newData: Pair<Int, String>? =
                    if (userSelectedHighlight == null || it.second != userSelectedHighlight.second) it else null
                updateUiWhenSelectedHighlightChanged(newData)
            }
            adapter = highlightAdapter
            // Marks the restored selection in the newly created adapter.
            updateSelectedHighlightInAdapter(viewModel.userSelectedHighlight)
        }
    }

    private fun updateSelectedHighlightInAdapter(data: Pair<Int, String>?) {
        highlightAdapter.updateSelectedHighlight(data)
    }

    private fun initCtaButton() {
        binding.continueButton
            .setSafeOnClickListener {
            //Send analytics event
            AnalyticsManager.sendAnalyticsEvent(
                it.context,
                "profile_creation_highlight_saved",
                JSONObject().apply {
                    // A null result becomes a pair of nulls, so both fields are logged as "none".
                    val (emoji, text) = viewModel.userSelectedHighlightEmojiAndText ?: (null to null)
                    put("emoji", emoji ?: "none")
                    put("text", text ?: "none")
                }
            )
            //Continue with selected highlight
            navigateToNextStep()
        }
    }

    private fun updateContinueButtonVisibility() {
        binding.continueButton.visibility =
            if (viewModel.userSelectedHighlight != null) View.VISIBLE else View.GONE
    }

    /**
     * The view model is updated first because the helpers below read
     * viewModel.userSelectedHighlight, not data; only the adapter receives data directly.
     */
    private fun updateUiWhenSelectedHighlightChanged(data: Pair<Int, String>?) {
        viewModel.updateUserSelectedHighlight(data)
        updateSelectedHighlightImage()
        updateClearHighlightButtonVisibility()
        updateSelectedHighlightInAdapter(data)
        updateContinueButtonVisibility()
    }

    private fun navigateToNextStep() {
        navigateInGraph(
            ProfileCreationHighlightsFragmentDirections
                .toUploadImageFromHighlight(),
            createSlideNavOptions()
        )
    }

}
