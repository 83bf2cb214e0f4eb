/*
 * Drives the profile editing landing screen, which has sections for photos, verification,
 * highlight, bio, dtx tags and a profile-completion mission. onViewCreated wires each section's
 * click handlers and then observes viewModel.userProfile. From then on, every Account emission
 * redraws all sections from that single object. Edits go back through the view model: photo
 * changes, bio saves, reward claims and verification results. The shared loading view is both the
 * progress indicator and the busy flag, and leaving or verifying is blocked while it is visible.
 * onDestroyView undoes the listeners, helper and observer that onViewCreated installed.
 */
package com.dorvotia.common.feature_edit_user_profile.landing

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadUiHelper
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.finishedProfileStrength
import com.dorvotia.common.data_source_account.getAvatar
import com.dorvotia.common.data_source_account.getBio
import com.dorvotia.common.data_source_account.getGender
import com.dorvotia.common.data_source_account.getHighlightKey
import com.dorvotia.common.data_source_account.getNameAndAge
import com.dorvotia.common.data_source_account.getProfileStrength
import com.dorvotia.common.data_source_account.getSelectedDownToMeetList
import com.dorvotia.common.data_source_account.getSelectedDownToTryList
import com.dorvotia.common.data_source_account.hasAtLeastThreePhotos
import com.dorvotia.common.data_source_account.hasDtx
import com.dorvotia.common.data_source_account.hasValidBio
import com.dorvotia.common.data_source_account.isNotVerified
import com.dorvotia.common.data_source_account.isPendingVerify
import com.dorvotia.common.data_source_account.isVerified
import com.dorvotia.common.databinding.FragmentEditUserProfileLandingBinding
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.feature_dtx.DtxUiEditProfileSectionRenderHelper
import com.dorvotia.common.feature_edit_user_profile.EditUserProfileAbstractFragment
import com.dorvotia.common.feature_highlights.HighlightsDataSourceHelper
import com.dorvotia.common.feature_verification.VerificationActivity
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.fragment.ProfileStrengthIntroductionFragment
import com.dorvotia.common.managers.MissionManager
import com.dorvotia.common.model.MissionDetails
import com.dorvotia.common.pv.EditUserProfilePv
import com.dorvotia.common.utils.ImeMovementHelper
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.drawableEnd
import com.dorvotia.common.utils.drawableStart
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.runOnUiThread
import com.dorvotia.common.utils.setHtml
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.setSafeOnClickListener
import com.google.android.material.card.MaterialCardView

/**
 * Needs the view model from EditUserProfileAbstractFragment, and every method here reads binding,
 * so none of them may run before onCreateView or after the view is destroyed.
 */
class EditUserUserProfileLandingFragment : EditUserProfileAbstractFragment() {

    private lateinit var binding: FragmentEditUserProfileLandingBinding

    /**
     * Created in initUserPhotosSection and set back to null in onDestroyView, so delayed callbacks
     * reach it through a safe call and do nothing once the view is gone.
     */
    private var uiHelper: PhotoUploadUiHelper? = null
    /**
     * The last non-zero root height seen by globalLayoutListener. It stays 0 until the first
     * measured layout, so the first pass only records a height and never counts as the keyboard
     * closing.
     */
    private var recordResizedHeight: Int = 0

    /**
     * Created in initDtxSection from the dtx section binding. updateDtxSection renders tags
     * through it, so that init must run before the first Account emission.
     */
    private lateinit var dtxHelper: DtxUiEditProfileSectionRenderHelper

    /**
     * Lets the profile strength introduction, and the launch-time highlight request, jump to a
     * section. toPhoto only scrolls, while the other two also flash the card border through
     * highlightSection.
     */
    private val profileStrengthListener =
        object : ProfileStrengthIntroductionFragment.ProfileStrengthSectionListener {
            override fun toPhoto() {
                scrollToTopOfSection(binding.uploadPhotoSection.root)
            }

            override fun toPhotoVerification() {
                binding.accountVerificationSection.root.let {
                    scrollToTopOfSection(it)
                    highlightSection(it)
                }
            }

            override fun toBio() {
                binding.bioCard.let {
                    scrollToTopOfSection(it)
                    highlightSection(it)
                }
            }
        }

    /**
     * Built again on each register call, after the binding is inflated, so it moves the current
     * view.
     */
    private lateinit var imeMovementHelper: ImeMovementHelper

    /**
     * Infers that the keyboard closed when the root view grows taller than the last recorded
     * height. For example, the height goes 1600 at start, then 900 when the keyboard opens, then
     * 1600 again. At 1600 after 900 the bio field loses focus, and its focus listener saves the
     * bio.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.root.height.let { currentHeight ->
            if (currentHeight == 0) {
                return@OnGlobalLayoutListener
            }

            if (recordResizedHeight != 0 && currentHeight > recordResizedHeight) {
                // keyboard closed here
                removeBioInputFieldFocus()
            }

            recordResizedHeight = currentHeight
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditUserProfileLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters. The init calls set up views and helpers that the observer callbacks use,
     * so they run before observeLiveData, which may deliver the current Account at once. The IME
     * helper is registered last, on the finished layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnBackPressedListener(this) {
            performLeave()
        }

        initToolbar()
        initProfileStrengthButton()
        initMission()
        initUserPhotosSection()
        initAccountVerificationSection()
        initHighlightSection()
        initBioSection()
        initDtxSection()
        initCloseKeyboard()

        observeLiveData()

        // The view model may direct the screen to a section at launch, using the same scroll and
        // highlight callbacks as the profile strength introduction.
        viewModel.moveToHighlightSectionAtLaunch(
            listener = profileStrengthListener
        )

        // Opens the photo source picker without a tap when the view model asks for it, for example
        // when arriving from a photo unlock. The 800 ms delay lets the screen settle first, and
        // the safe call skips the picker if the view was destroyed in the meantime.
        viewModel.shouldShowPhotoUploadPickerImmediately().let { result ->
            if (result) {
                viewModel.setPhotoUploadPickerHighlightedFromUnlockPhoto()
                performActionWithDelay(800) {
                    uiHelper?.showPhotoSourcePickerFromOutside()
                }
            }
        }

        registerImeListener()

    }

    /**
     * Tears down in reverse of setup: the IME helper, the photo helper, the layout listener and
     * the profile observer. The photo helper is nulled so that late delayed actions cannot reach
     * it.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        unregisterImeListener()

        uiHelper?.destroy()
        uiHelper = null

        removeGlobalLayoutListener()

        removeObserver()
    }

    /**
     * Returns false so the shared top progress indicator is not toggled for this screen.
     */
    override fun changeTopProgressIndicatorVisibility() = false

    private fun initToolbar() {
        binding.backButton.let {
            // When opened from edit profile, the back arrow becomes a close icon. Otherwise the
            // layout's own icon stays.
            if (viewModel.fromEditProfile()) {
                it.setImageResource(R.drawable.ic_close)
            }
            it.setSafeOnClickListener {
                performLeave()
            }
        }
    }

    /**
     * Does nothing while the loading view is visible, so the user cannot leave during an upload or
     * save. Otherwise it returns RESULT_OK with two flags saying whether a photo upload succeeded
     * and whether the bio was edited, then finishes the host activity.
     */
    private fun performLeave() {
        if (isUploadingSomething()) {
            return
        }
        activity?.let {
            val intent = Intent()
            intent.putExtra(
                "RESULT_KEY_UPLOAD_PHOTO_SUCCEED",
                viewModel.didPhotoUploadSucceed
            )
            intent.putExtra(
                "RESULT_KEY_EDIT_BIO_SUCCEED",
                viewModel.didBioEdited
            )
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    private fun showUploadingPhotoAlert() {
        context?.let {
            it.showSimpleAppStyleDialog(
                title = R.string.photo_upload__edit_profile__photo_is_uploading
            )
        }
    }

    /**
     * Posting with a 500 ms delay means sectionView.top is read after pending layout passes. top
     * is measured from the section's parent, so the scroll lands right only if the section sits
     * directly in the scroll content.
     */
    private fun scrollToTopOfSection(sectionView: View) {
        val scrollableView = binding.contentScrollView
        scrollableView.postDelayed({
            val position = sectionView.top
            scrollableView.smoothScrollTo(0, position)
        }, 500)
    }
    private fun updateProfileProgressView(data: Account) {
        binding.profileProgressView.updateProgress(
            progress = data.getProfileStrength(),
            avatar = data.getAvatar()
        )
    }

    private fun updateProfileNameAndAgeText(data: Account) {
        binding.profileNameAndAgeText.let {
            it.text = data.getNameAndAge()

            // A resource id of 0 clears the end drawable, so unverified and pending users get no
            // badge.
            val verifiedIcon = if (data.isVerified()) R.drawable.ic_icon_verify_black else 0
            it.drawableEnd(verifiedIcon)
        }
    }

    private fun initProfileStrengthButton() {
        binding.profileStrengthButton.setSafeOnClickListener {
            viewModel.sendLandingEvent(
                action = EditUserProfilePv.Action.PROFILE_STRENGTH
            )
            viewModel.showProfileStrengthIntroduction(activity, profileStrengthListener)
        }
    }

    /**
     * Briefly outlines a card: after 800 ms the stroke is set to 2 dp, and 5 s later it goes back
     * to 0. A card whose stroke is already non-zero is left alone, so a highlight already on
     * screen is not restarted.
     */
    private fun highlightSection(sectionView: MaterialCardView) {
        if (sectionView.strokeWidth != 0) {
            return
        }
        sectionView.postDelayed({
            sectionView.strokeWidth = 2.convertDpToPx(sectionView.context)
            sectionView.postDelayed({
                sectionView.strokeWidth = 0
            }, 5000)
        }, 800)
    }

    /**
     * Once the profile is complete the button is disabled. The lottie celebration plays from
     * updateProgress's callback, after the progress update, and only for a complete profile.
     */
    private fun updateProgressOnProfileStrengthButton(data: Account) {
        val progress = data.getProfileStrength()
        binding.profileStrengthButton.let {
            it.isEnabled = data.finishedProfileStrength().not()
            it.updateProgress(progress) {
                if (data.finishedProfileStrength()) {
                    playLottieAnim()
                }
            }
        }
    }

    /**
     * Shows the animation view only while it plays and hides it again in onAnimationEnd. Each call
     * attaches one more listener to the same view.
     */
    private fun playLottieAnim() {
        binding.completeProfileAnim.let {
            it.visibility = View.VISIBLE
            it.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { }

                override fun onAnimationEnd(animation: Animator) {
                    it.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) { }

                override fun onAnimationRepeat(animation: Animator) { }
            })
            it.playAnimation()
        }
    }

    /**
     * Handles the mission button. While the profile is unfinished and the reward is unclaimed, it
     * sends the user to the first missing step, checked in this order: at least three photos, a
     * valid bio, then verification. A missing user, a finished profile or a claimed reward falls
     * through the elvis to requestClaimReward instead.
     */
    private fun initMission() {
        binding.missionSubView.missionButton.setSafeOnClickListener {
            viewModel.user?.
                takeIf {
                    it.finishedProfileStrength().not() &&
                        viewModel.hasCompleteProfileRewardClaimed().not()
                }?.
                also {
                    viewModel.sendLandingEvent(
                        action = EditUserProfilePv.Action.TAP_ROUND_2_FLOW
                    )
                    viewModel.updateStepsLeftToCompleteProfile()
                    // If none of the three checks match, nothing happens. The non-null result of
                    // also keeps the elvis branch from running.
                    when {
                        it.hasAtLeastThreePhotos().not() -> {
                            navigateToUploadPhoto()
                        }
                        it.hasValidBio().not() -> {
                            navigateToEditBio()
                        }
                        it.isNotVerified() -> {
                            navigateToProfileCompletionVerification()
                        }
                    }
                } ?:
                requestClaimReward()
        }
    }

    /**
     * Picks the mission texts from two flags: whether the profile is complete and whether this is
     * a free male account. For example, a male account with an incomplete profile gets the picks
     * incomplete title, a closed gift icon, a visible description and reward icon, and a start-now
     * button. The whole section is hidden once the reward has been claimed.
     */
    private fun updateMissionContent(data: Account) {
        val isFullProfile = data.finishedProfileStrength()
        val isMaleUser = viewModel.isFreeMaleAccount()
        binding.missionSubView.let {
            it.titleText.let { view ->
                val icon = if (isFullProfile) R.drawable.ic_gift_open else R.drawable.ic_gift_close
                view.drawableStart(icon)

                val title = if (isFullProfile) {
                    if (isMaleUser) {
                        R.string.mission__10_picks__complete_title
                    } else {
                        R.string.mission__10_flirts__complete_title
                    }
                } else {
                    if (isMaleUser) {
                        R.string.mission__10_picks__incomplete_title
                    } else {
                        R.string.mission__10_flirts__incomplete_title
                    }
                }
                view.setText(title)
            }
            it.descriptionText.let { desc ->
                val text = if (isMaleUser) {
                    R.string.mission__10_picks__description
                } else {
                    R.string.mission__10_flirts__description
                }
                desc.setText(text)
                desc.visibility = if (isFullProfile.not()) View.VISIBLE else View.GONE
            }
            it.rewardIcon.let { icon ->
                val reward = if (isMaleUser) {
                    R.drawable.img_10picks
                } else {
                    R.drawable.img_free_flirt
                }
                icon.setImageResource(reward)
                icon.visibility = if (isFullProfile.not()) View.VISIBLE else View.GONE
            }
            it.missionButton.let { btn ->
                val claim = if (isFullProfile) {
                    R.string.mission__cta__claim_reward
                } else {
                    R.string.mission__cta__start_now
                }
                btn.setText(claim)
            }
        }
        changeMissionSectionVisibility(
            visible = viewModel.hasCompleteProfileRewardClaimed().not()
        )
    }

    private fun changeMissionSectionVisibility(visible: Boolean) {
        binding.missionSubView.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Hands slot rendering, picking, replacing and deleting to PhotoUploadUiHelper with
     * updateUserProfile set to false. Saving then happens here through requestUpdateUserPhotos.
     * Only a delete shows the loading view; picks and replacements save without it.
     */
    private fun initUserPhotosSection() {
        uiHelper = PhotoUploadUiHelper(
            fragment = this,
            scenario = PhotoUploadScenario.EDIT_PROFILE,
            userPhotoList = viewModel.userPhotoList,
            numberOfBasePhotoSlot = viewModel.displaySlotCount,
            asyncHsfLocalDbRepository = viewModel.bwfNextRepo,
            withReplacePhotoWarningDialog = true,
            withHowToUploadPhotoImage = false,
            withPhotoUploadTechnicalIssueWarningDialog = false,
            photoSlotListView = binding.uploadPhotoSection.slotList,
            updateUserProfile = false,
            container = binding.loading,
            withPhotoIndex = true,
            onPhotoPicked = {
                requestUpdateUserPhotos(
                    deletePhoto = false,
                    showLoading = false
                )
            },
            onReplacePhotoAccepted = {
                requestUpdateUserPhotos(
                    deletePhoto = false,
                    showLoading = false
                )
            },
            onDeletePhotoAccepted = {
                requestUpdateUserPhotos(
                    deletePhoto = true,
                    showLoading = true
                )
            }
        )
    }

    /**
     * The loading view, if shown, is hidden in onDone once the view model finishes the photo
     * update.
     */
    private fun requestUpdateUserPhotos(
        deletePhoto: Boolean,
        showLoading: Boolean
    ) {
        updateLoadingVisibility(visible = showLoading)
        viewModel.requestUpdateUserPhotos(
            fragment = this,
            callApiWhenSucceed = true,
            delete = deletePhoto,
            onDone = {
                updateLoadingVisibility(visible = false)
            }
        )
    }

    private fun changeUploadPhotoPercentageVisibility(visible: Boolean) {
        binding.uploadPhotoSection.uploadPhotoPercentageLabel.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun initAccountVerificationSection() {
        binding.accountVerificationSection.let {
            // Verification is refused with a dialog while the loading view is visible, so it
            // cannot start over an upload or save in progress.
            it.verifyMyAccountButton.setSafeOnClickListener { view ->
                if (isUploadingSomething().not()) {
                    viewModel.sendLandingEvent(
                        action = EditUserProfilePv.Action.PHOTO_VERIFICATION
                    )
                    navigateToLivenessVerification(view.context)
                } else {
                    showUploadingPhotoAlert()
                }
            }
        }
    }

    /**
     * isVerified().not() and isNotVerified() can differ when verification is pending. A pending
     * user sees the percentage label and the verifying label but no verify button. A verified user
     * sees only the verified label.
     */
    private fun updateAccountVerificationSection(data: Account) {
        binding.accountVerificationSection.let {
            it.accountVerificationPercentageLabel.visibility =
                if (data.isVerified().not()) View.VISIBLE else View.GONE
            it.verifyMyAccountButton.visibility =
                if (data.isNotVerified()) View.VISIBLE else View.GONE
            it.verifyingLabel.visibility =
                if (data.isPendingVerify()) View.VISIBLE else View.GONE
            it.verifiedLabel.visibility =
                if (data.isVerified()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The highlight section is shown only when SensitiveFeatureController allows highlight
     * editing. The click listener is attached either way.
     */
    private fun initHighlightSection() {
        val view = binding.highlightSection.root.let {
            it.visibility = if (SensitiveFeatureController.canEditHighlightInEditProfile()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            it
        }
        view.setSafeOnClickListener {
            navigateToHighlights()
        }
    }

    private fun updateHighlightSection(data: Account) {
        binding.highlightSection.selectedHighlightImage.setImageResource(
            HighlightsDataSourceHelper.getHighlightImageResIdForDisplayOnEditProfile(
                gender = data.getGender(),
                highlightKey = data.getHighlightKey()
            )
        )
    }

    /**
     * Builds a new ImeMovementHelper on every call, so it always points at the current binding's
     * root. It runs at the end of onViewCreated, which unregisterImeListener in onDestroyView
     * relies on.
     */
    private fun registerImeListener() {
        imeMovementHelper = ImeMovementHelper(binding.root, binding.root)
        imeMovementHelper.register()
    }

    private fun unregisterImeListener() {
        imeMovementHelper.unregister()
    }

    private fun initBioSection() {
        binding.bioInputField.let {
            // Gaining focus shows the close-keyboard view, anchors it under barrier1 and scrolls
            // the bio card into view. Losing focus, from the close view, the keyboard closing or
            // other code, hides the keyboard and saves the field's text through the view model
            // under the loading view.
            it.setOnFocusChangeListener { view, hasFocus ->
                changeCloseKeyboardViewVisibility(visible = hasFocus)
                if (hasFocus) {
                    viewModel.sendLandingEvent(
                        action = EditUserProfilePv.Action.EDIT_BIO
                    )
                    binding.barrier1.let { barrier ->
                        updateCloseKeyboardViewBottomAnchor(barrier)
                    }
                    binding.bioCard.let { bioCard ->
                        scrollToTopOfSection(bioCard)
                    }

                } else {
                    view.hideIme()

                    val bio = getInputtedBio()
                    updateLoadingVisibility(visible = true)
                    viewModel.requestUpdateUserBio(
                        fragment = this,
                        callApiWhenSucceed = true,
                        bio = bio,
                        onDone = {
                            updateLoadingVisibility(visible = false)
                        }
                    )
                }
            }
            // Only afterTextChanged does anything, so the counter refreshes after each edit and
            // after the setText in updateBioSection.
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) { }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) { }

                override fun afterTextChanged(p0: Editable?) {
                    updateBioCharCount()
                }
            })
        }

        // Fills in the counter before any text arrives, so the label is not blank until the first
        // edit.
        updateBioCharCount()
    }

    private fun updateBioSection(data: Account) {
        binding.let {
            it.bioPercentageLabel.visibility =
                if (data.hasValidBio().not()) View.VISIBLE else View.GONE
            it.bioInputField.let {
                val bio = data.getBio()
                // Runs on every Account emission, so the field is overwritten with the stored bio
                // each time the profile is emitted.
                it.setText(bio)
            }
        }
    }

    private fun getInputtedBio() = binding.bioInputField.text.toString()

    /**
     * Puts the current character count into the bio limit string as HTML, reading the text
     * straight from the field.
     */
    private fun updateBioCharCount() {
        val len = getInputtedBio().length
        binding.bioCharCountLabel.setHtml(
            getString(R.string.bio__char_limit_android).
            format(len)
        )
    }

    private fun removeBioInputFieldFocus() {
        binding.bioInputField.clearFocus()
    }

    /**
     * The tag frame opens the dtx editor. The section shows only when SensitiveFeatureController
     * allows dtx editing.
     */
    private fun initDtxSection() {
        binding.dtxSection.let {
            dtxHelper = DtxUiEditProfileSectionRenderHelper(it)
            it.frame.setSafeOnClickListener {
                navigateToDtx()
            }
            it.root.visibility = if (SensitiveFeatureController.canEditDtxInEditProfile()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Each of the two tag groups has a label and a flow that are shown only when its selected list
     * is non-empty. The empty-state label depends on hasDtx instead. The helper then renders both
     * lists.
     */
    private fun updateDtxSection(data: Account) {
        binding.dtxSection.let {
            it.emptyDtxLabel.visibility =
                if (data.hasDtx().not()) View.VISIBLE else View.GONE

            val isDownToMeetListEmpty = data.getSelectedDownToMeetList().isEmpty()
            it.downToMeetLabel.visibility =
                if (isDownToMeetListEmpty.not()) View.VISIBLE else View.GONE
            it.downToMeetFlow.visibility =
                if (isDownToMeetListEmpty.not()) View.VISIBLE else View.GONE

            val isDownToTryListEmpty = data.getSelectedDownToTryList().isEmpty()
            it.downToTryLabel.visibility =
                if (isDownToTryListEmpty.not()) View.VISIBLE else View.GONE
            it.downToTryFlow.visibility =
                if (isDownToTryListEmpty.not()) View.VISIBLE else View.GONE

            dtxHelper.render(
                downToMeetTags = data.getSelectedDownToMeetList(),
                downToTryTags = data.getSelectedDownToTryList()
            )
        }
    }

    /**
     * The close-keyboard view starts hidden and appears only while the bio field has focus. The
     * layout listener added here must be removed in onDestroyView, because the listener reads
     * binding.
     */
    private fun initCloseKeyboard() {
        changeCloseKeyboardViewVisibility(
            visible = false
        )
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        binding.closeKeyBoardView.setSafeOnClickListener {
            removeBioInputFieldFocus()
        }
    }

    private fun removeGlobalLayoutListener() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun changeCloseKeyboardViewVisibility(visible: Boolean) {
        binding.closeKeyBoardView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Copies mainLayout's current constraints, moves the close view's bottom to the anchor's
     * bottom, and applies the result. Both views must be children of mainLayout with ids for the
     * connection to take effect.
     */
    private fun updateCloseKeyboardViewBottomAnchor(toAnchorView: View) {
        ConstraintSet().let {
            it.clone(binding.mainLayout)
            it.connect(
                binding.closeKeyBoardView.id,
                ConstraintSet.BOTTOM,
                toAnchorView.id,
                ConstraintSet.BOTTOM
            )
            it.applyTo(binding.mainLayout)
        }
    }

    /**
     * The change is applied inside performActionWithDelay and then on the UI thread, so
     * isUploadingSomething sees it only once that callback has run. The hint is reset on each
     * change.
     */
    private fun updateLoadingVisibility(visible: Boolean) {
        performActionWithDelay {
            runOnUiThread(this) {
                binding.loading.let {
                    it.visibility = if (visible) View.VISIBLE else View.GONE
                    it.updateLoadingHint(hint = "")
                }
            }
        }
    }

    /**
     * The shared loading view is the only busy signal. Leaving and verification both check it.
     */
    private fun isUploadingSomething() =
        binding.loading.visibility == View.VISIBLE

    /**
     * The observer is tied to viewLifecycleOwner and is also removed explicitly in removeObserver
     * from onDestroyView.
     */
    private fun observeLiveData() {
        viewModel.userProfile.observe(viewLifecycleOwner, accountProfileObserver)
    }

    private fun removeObserver() {
        viewModel.userProfile.removeObserver(accountProfileObserver)
    }

    /**
     * Each call observes the LiveData the view model returns for the claim, if any. Loading states
     * drive the loading view. On success the mission section hides once the claim is recorded. A
     * MORE_DPS_10 reward also forces a dps refresh and shows the picks title, and any other reward
     * shows the flirts title.
     */
    private fun requestClaimReward() {
        viewModel.sendLandingEvent(
            action = EditUserProfilePv.Action.CLICK_MISSION_CTA
        )
        viewModel.requestClaimProfileCompleteReward()?.apply {
            observe(viewLifecycleOwner) {
                when (it) {
                    is IoStatus.Success -> {
                        changeMissionSectionVisibility(
                            visible = viewModel.hasCompleteProfileRewardClaimed().not()
                        )
                        MissionManager.getReward(MissionDetails.MissionName.PROFILE_COMPLETE).let { reward ->
                            if (reward == MissionDetails.MissionReward.MORE_DPS_10) {
                                viewModel.dpsManager.setForceUpdateDps()
                            }
                            context?.let { c ->
                                c.showSimpleAppStyleDialog(
                                    title = if (reward == MissionDetails.MissionReward.MORE_DPS_10) {
                                        R.string.mission__10_picks__complete_title
                                    } else {
                                        R.string.mission__10_flirts__complete_title
                                    }
                                )
                            }
                        }
                        viewModel.sendLandingEvent(
                            action = EditUserProfilePv.Action.MISSION_COMPLETED
                        )
                    }
                    is IoStatus.Fail -> context?.showApiError()
                    is IoStatus.Loading -> updateLoadingVisibility(it.loading)
                }
            }
        }
    }

    private fun navigateToUploadPhoto() {
        navigateInGraph(
            fragment = this,
            direction = EditUserUserProfileLandingFragmentDirections.toUploadPhoto(),
            navOptions = createSlideNavOptions()
        )
    }

    /**
     * This property is initialized when the fragment is constructed. That happens before
     * observeLiveData can run, so the observer already exists when it is attached. Each emission
     * redraws every section from the one Account.
     */
    private val accountProfileObserver = Observer<Account> {
        updateProfileProgressView(it)
        updateProfileNameAndAgeText(it)
        updateProgressOnProfileStrengthButton(it)

        updateMissionContent(it)

        changeUploadPhotoPercentageVisibility(visible = it.hasAtLeastThreePhotos().not())
        updateAccountVerificationSection(it)
        updateHighlightSection(it)
        updateBioSection(it)
        updateDtxSection(it)
    }

    /**
     * Registered as a property, so registration happens while the fragment is being constructed,
     * before it is created, as the Activity Result API requires. Only RESULT_OK makes the view
     * model refresh the user after verification.
     */
    private val livenessVerificationResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.updateUserDataFromLivenessVerification()
        }
    }

    private fun navigateToLivenessVerification(context: Context) {
        VerificationActivity.createIntent(
            context = context,
            source = VerificationEvent.Source.EDIT_PROFILE
        ).let {
            livenessVerificationResult.launchWithResult(it)
        }
    }

    /**
     * Goes to in-graph verification marked as part of the profile-completion mission. Tapping the
     * section's own verify button starts VerificationActivity instead.
     */
    private fun navigateToProfileCompletionVerification() {
        navigateInGraph(
            fragment = this,
            direction = EditUserUserProfileLandingFragmentDirections.
            fromLandingToVerification(fromProfileCompletionMission = true),
            navOptions = createSlideNavOptions()
        )
    }

    /**
     * The edit-bio screen is opened with the mission flag set, because this route is reached only
     * from the mission button.
     */
    private fun navigateToEditBio() {
        navigateInGraph(
            fragment = this,
            direction = EditUserUserProfileLandingFragmentDirections.
            fromLandingToEditBio(fromProfileCompletionMission = true),
            navOptions = createSlideNavOptions()
        )
    }

    private fun navigateToHighlights() {
        navigateInGraph(
            fragment = this,
            direction = EditUserUserProfileLandingFragmentDirections.
            fromLandingToHighlights(),
            navOptions = createSlideNavOptions()
        )
    }

    private fun navigateToDtx() {
        navigateInGraph(
            fragment = this,
            direction = EditUserUserProfileLandingFragmentDirections.
            fromLandingToDtx(),
            navOptions = createSlideNavOptions()
        )
    }

}
