/*
 * Runs a satisfaction prompt whose frame switches between three pages: rating at child 0, comment
 * at child 1 and finish at child 2. Submitting fewer than four stars opens the comment page, while
 * four or five stars goes straight to finish. Submitting a comment also leads to finish. The
 * finish page closes on a tap on the frame or after a delay. Analytics are sent when the prompt is
 * shown, on each submit and when the view is destroyed, and every view teardown posts an empty
 * result under CALLBACK_KEY so callers can tell the prompt closed.
 */
package com.dorvotia.common.feature_rating.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResult
import com.dorvotia.common.R
import com.dorvotia.common.databinding.DialogFragmentSatisfactionPromptBinding
import com.dorvotia.common.databinding.SubViewSatisfactionPromptRatingBinding
import com.dorvotia.common.feature_rating.RatingAnalytics
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.ImeMovingHelper
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.showIme
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class SatisfactionPromptDialogFragment : SafeTransactionDialogFragment(R.style.DialogFragmentStyle_Translucent) {
    private lateinit var binding: DialogFragmentSatisfactionPromptBinding

    private var imeMovingHelper: ImeMovingHelper? = null

    /**
     * Read from the arguments on every access, and null when the fragment has no arguments bundle.
     */
    private val location: RatingTriggerLocation?
        get() = arguments?.let { BundleCompat.getSerializable(it, OM_LOCATION, RatingTriggerLocation::class.java) }

    /**
     * Lazy because an eager initializer would run in the constructor, before show has set the
     * arguments, and would capture a null location.
     */
    private val analytics by lazy { RatingAnalytics(location, RatingPromptStyle.SATIS) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentSatisfactionPromptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.sendCustomPromptShownEvent()

        initFrame()
        initStars()
        initRatingSubmitButton()
        initNoFeedbackButton()
        initCommentInputField()
        initCommentSubmitButton()
        initDismissButton()

        // Always starts on the rating page, even when state is restored.
        showRating()
    }

    override fun updateRootViewVerticalPaddingCompleted() {
        super.updateRootViewVerticalPaddingCompleted()
        // The IME listener is registered here rather than in onViewCreated so that it starts only
        // after the base class reports the root padding update as done.
        registerImeListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        unregisterImeListener()

        // The dismissed event and the empty result are sent on every view teardown, whatever
        // closed the prompt, including the no-feedback and dismiss buttons.
        analytics.sendCustomPromptDismissedEvent()

        setFragmentResult(CALLBACK_KEY, Bundle())
    }

    private fun initFrame() {
        binding.frame.setSafeOnClickListener {
            // Frame taps close the dialog only on the finish page, so they do nothing on the
            // rating or comment pages.
            if (binding.frame.displayedChild == 2) {
                dismiss()
            }
        }
    }

    private fun showRating() {
        binding.frame.displayedChild = 0
    }

    private fun showComment() {
        binding.frame.displayedChild = 1

        focusCommentInputField()
    }

    private fun showFinish(sentFeedback: Boolean) {
        binding.frame.displayedChild = 2
        updateFinishDescription(sentFeedback)

        // Closes the dialog after the 2000 delay unless a frame tap has closed it already.
        performActionWithDelay(2000) {
            dismiss()
        }
    }

    /**
     * Each star fills itself and every star before it, so tapping star3 sends true for the first
     * three entries and gives a three-star rating.
     */
    private fun initStars() = binding.ratingView.run {
        star1.setSafeOnClickListener { checkRating(this, listOf(true, false, false, false, false)) }
        star2.setSafeOnClickListener { checkRating(this, listOf(true, true, false, false, false)) }
        star3.setSafeOnClickListener { checkRating(this, listOf(true, true, true, false, false)) }
        star4.setSafeOnClickListener { checkRating(this, listOf(true, true, true, true, false)) }
        star5.setSafeOnClickListener { checkRating(this, listOf(true, true, true, true, true)) }
    }

    /**
     * A crossfade of 1f marks a star as filled and 0f as empty, and getOrNull leaves positions
     * missing from a shorter list empty. Any star tap enables submit.
     */
    private fun checkRating(binding: SubViewSatisfactionPromptRatingBinding, list: List<Boolean>) {
        binding.star1.setCrossfade(if (list.getOrNull(0) == true) 1f else 0f)
        binding.star2.setCrossfade(if (list.getOrNull(1) == true) 1f else 0f)
        binding.star3.setCrossfade(if (list.getOrNull(2) == true) 1f else 0f)
        binding.star4.setCrossfade(if (list.getOrNull(3) == true) 1f else 0f)
        binding.star5.setCrossfade(if (list.getOrNull(4) == true) 1f else 0f)

        enableRatingSubmitButton(true)
    }

    /**
     * The rating is not stored but recomputed from view state by counting stars whose crossfade is
     * exactly 1f.
     */
    private fun getRatingStars(): Int = binding.ratingView.run {
        var stars = 0
        if (star1.getCrossfade() == 1f) stars++
        if (star2.getCrossfade() == 1f) stars++
        if (star3.getCrossfade() == 1f) stars++
        if (star4.getCrossfade() == 1f) stars++
        if (star5.getCrossfade() == 1f) stars++
        stars
    }

    private fun initRatingSubmitButton() {
        // Submit stays disabled until a star is tapped, and every star tap fills star1, so a
        // submitted rating is at least 1.
        enableRatingSubmitButton(false)
        binding.ratingView.submitButton.setSafeOnClickListener {
            analytics.sendSatisPromptSubmitRatingEvent(getRatingStars())
            // For example, 3 stars leads to the comment page, and 4 or 5 stars leads to finish
            // with the no-feedback description.
            if (getRatingStars() < 4) {
                showComment()
            } else {
                showFinish(false)
            }
        }
    }

    private fun enableRatingSubmitButton(enable: Boolean) {
        binding.ratingView.submitButton.isEnabled = enable
    }

    private fun initNoFeedbackButton() {
        binding.ratingView.noFeedbackButton.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun initCommentInputField() {
        binding.commentView.commentInputField.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Submit is enabled only while the text is non-empty, and whitespace-only text
                // counts as non-empty.
                enableCommentSubmitButton(getComment().isNotEmpty())
            }
        })
    }

    /**
     * Moves focus to the field and raises the keyboard when the comment page opens.
     */
    private fun focusCommentInputField() = binding.commentView.commentInputField.run {
        requestFocus()
        showIme(this)
    }

    private fun removeCommentInputFieldFocus() = binding.commentView.commentInputField.run {
        clearFocus()
        hideIme(this)
    }

    /**
     * Returns an empty string when the field has no text.
     */
    private fun getComment() = binding.commentView.commentInputField.text?.toString() ?: ""

    private fun registerImeListener() {
        // The helper is kept so that onDestroyView can unregister it.
        imeMovingHelper = ImeMovingHelper(binding.frame, binding.root).apply { register() }
    }

    private fun unregisterImeListener() {
        // Uses a null-safe call because the helper exists only if the padding callback ran before
        // teardown.
        imeMovingHelper?.unregister()
    }

    private fun initCommentSubmitButton() {
        enableCommentSubmitButton(false)
        binding.commentView.submitButton.setSafeOnClickListener {
            // Sends the comment first, then clears focus and hides the keyboard before showing
            // finish with the thanks-for-feedback text.
            analytics.sendSatisPromptSubmitCommentEvent(getComment())

            removeCommentInputFieldFocus()

            showFinish(true)
        }
    }

    private fun enableCommentSubmitButton(enable: Boolean) {
        binding.commentView.submitButton.isEnabled = enable
    }

    private fun initDismissButton() {
        binding.commentView.dismissButton.setSafeOnClickListener {
            dismiss()
        }
    }

    /**
     * A true sentFeedback comes from the comment path, and false comes from the four-or-five-star
     * path, which gets the other description.
     */
    private fun updateFinishDescription(sentFeedback: Boolean) {
        binding.finishView.finishDescription.run {
            text = context.getString(
                if (sentFeedback) R.string.satis_prompt__finish__description__thanks_for_feedback
                else R.string.satis_prompt__finish__description__open_google_play
            )
        }
    }

    companion object {
        private const val OM_LOCATION = "location"

        /**
         * Key that fragment-result listeners use to learn the prompt closed; the bundle it carries
         * is empty.
         */
        const val CALLBACK_KEY = "CLOSE_SATISFACTION_PROMPT"

        /**
         * Stores location as a serializable argument under OM_LOCATION, which the location getter
         * reads back, and uses the class's simple name as the tag.
         */
        fun show(activity: Activity?, location: RatingTriggerLocation) {
            val fragment = SatisfactionPromptDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(OM_LOCATION, location) }
            }
            fragment.show(activity, SatisfactionPromptDialogFragment::class.simpleName, true)
        }
    }

}
