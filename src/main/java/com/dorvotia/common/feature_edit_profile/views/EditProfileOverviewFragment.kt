/*
 * Shows the editable profile overview: photo slots, verification, highlight sticker, bio,
 * intentions, the Dtx choices, sexuality, relationship status, height, ethnicity and a
 * profile-completion mission. onViewCreated wires every section once through the init* extensions,
 * then observeLiveData hooks accountProfileObserver so each account emission repaints all sections
 * from that single Account. Most edits happen on other screens reached through navigateInGraph,
 * while the bio is typed in place and saved whenever the keyboard hides. The loading view is
 * shared state: its visibility is the busy flag that blocks leaving and opening verification.
 * onCreateView must run before anything touches binding, and onDestroyView tears down the IME
 * listener, photo helper and observer.
 */
package com.dorvotia.common.feature_edit_profile.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.component_highlights_selection.data_source.HighlightsDataSourceHelper
import com.dorvotia.common.component_dtx_selection.DtxEditProfileOverviewUiRenderHelper
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadUiHelper
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.finishedProfileStrength
import com.dorvotia.common.data_source_account.getBio
import com.dorvotia.common.data_source_account.getHeightDisplayOnEditProfileOverview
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
import com.dorvotia.common.databinding.FragmentEditProfileOverviewBinding
import com.dorvotia.common.databinding.SubViewTagEditProfileBinding
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.feature_verification.VerificationActivity
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.feature_verification.view.intro.VerificationIntroDialogFragment
import com.dorvotia.common.fragment.ProfileStrengthIntroductionFragment
import com.dorvotia.common.fragment.ProfileStrengthIntroductionFragment.ProfileStrengthSectionListener
import com.dorvotia.common.managers.MissionManager
import com.dorvotia.common.model.MissionDetails
import com.dorvotia.common.model.profile.getEthnicityDisplay
import com.dorvotia.common.model.profile.getIntentionDisplayList
import com.dorvotia.common.model.profile.getRelationshipStatusDisplay
import com.dorvotia.common.model.profile.getSexualityDisplay
import com.dorvotia.common.utils.ImeMovingHelper
import com.dorvotia.common.utils.countGraphemeClusters
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.drawableEnd
import com.dorvotia.common.view_extensions.drawableStart
import com.dorvotia.common.view_extensions.getTextString
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.EmojiAwareLengthFilter
import com.dorvotia.common.view_helper.dp
import com.dorvotia.common.view_helper.toColor
import com.google.android.material.card.MaterialCardView

/**
 * Edit-profile overview screen; viewModel comes from EditProfileParentFragment and supplies the
 * account, analytics and every update request used here.
 */
class EditProfileOverviewFragment : EditProfileParentFragment() {
    /**
     * The ordinal is used directly as dtxStatusFlipper.displayedChild, so NONE shows child 0 and
     * HAS_DTX child 1; reordering the constants changes which child appears.
     */
    private enum class DtxStatus {
        NONE,
        HAS_DTX
    }

    /**
     * Ordinals index verificationStatusFlipper: NONE is child 0, VERIFYING child 1, VERIFIED child
     * 2, so the order must match the flipper's children.
     */
    private enum class VerifySectionContentStatus {
        NONE,
        VERIFYING,
        VERIFIED
    }

    /**
     * Assigned in onCreateView; every init, update, delayed post and IME callback reads it, so any
     * access before inflation throws.
     */
    private lateinit var binding: FragmentEditProfileOverviewBinding

    /**
     * Built in initPhotoUploadSection and destroyed and nulled in onDestroyView; the null-safe
     * calls turn late callbacks, such as the delayed picker, into no-ops.
     */
    private var uiHelper: PhotoUploadUiHelper? = null
    /**
     * Stays null until the first window insets arrive, so performLeave treats a null helper as
     * keyboard hidden.
     */
    private var imeMovingHelper: ImeMovingHelper? = null
    /**
     * Created in initDtxSection, which runs before observeLiveData, so updateDtxSection always
     * finds it set.
     */
    private lateinit var dtxRenderHelper: DtxEditProfileOverviewUiRenderHelper

    /**
     * Shared by the profile strength introduction and moveToHighlightSectionAtLaunch; each
     * callback scrolls to its section, and the verification and bio targets also flash their card
     * border through highlightSection.
     */
    private val profileStrengthListener = object : ProfileStrengthSectionListener {
        override fun toPhoto() {
            val view = binding.uploadPhotoSection.root
            binding.scrollToTopOfSection(view)
        }

        override fun toPhotoVerification() {
            val view = binding.verificationSection.root
            binding.scrollToTopOfSection(view)
            val card = binding.verificationSection.verificationContentCard
            highlightSection(card)
        }

        override fun toBio() {
            val view = binding.bioSection.root
            binding.scrollToTopOfSection(view)
            val card = binding.bioSection.bioCard
            highlightSection(card)
        }
    }

    /**
     * Every emission repaints all sections from one Account; the photo score card is shown only
     * while the account has fewer than three photos.
     */
    private val accountProfileObserver = Observer<Account> { profile ->
        binding.updateProfileProgressView(profile)
        binding.updateProfileNameAndAgeText(profile)
        binding.updateProgressOnProfileStrengthButton(profile)
        binding.updateMissionContent(profile)
        val hasEnoughPhotos = profile.hasAtLeastThreePhotos()
        binding.updateUploadPhotoScoreVisibility(shouldShow = !hasEnoughPhotos)
        binding.updateAccountVerificationSection(profile)
        binding.updateHighlightSection(profile)
        binding.updateBioSection(profile)
        binding.updateIntentionsSection(profile)
        binding.updateDtxSection(profile)
        binding.updateSexualitySection(profile)
        binding.updateRelationshipStatusSection(profile)
        binding.updateHeightSection(profile)
        binding.updateEthnicitySection(profile)
    }

    /**
     * Answers false to the parent's hook; this screen draws strength itself through
     * profileProgressView and profileStrengthButton.
     */
    override fun shouldShowProfileCompletionProgress(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentEditProfileOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the header top and scroll view bottom for system bars, and only then registers the
        // IME listener, so keyboard tracking starts after insets are known.
        view.listenWindowInsetsApplied { insets ->
            binding.header.updateSpacingAfterWindowInsetsApplied(insets, updateTopPadding = true)
            binding.contentScrollView.updateSpacingAfterWindowInsetsApplied(insets, updateBottomPadding = true)
            registerImeListener()
        }
        // Back press takes the same path as the close button, including the busy and keyboard
        // checks in performLeave.
        setOnBackPressedListener { performLeave() }

        // Runs before the section init calls so the flipper children chosen here are in place when
        // click listeners and first data arrive.
        binding.reskin()

        binding.initCloseButton()
        binding.initProfileStrengthButton()
        binding.initMissionSection()
        binding.initPhotoUploadSection()
        binding.initAccountVerificationSection()
        binding.initHighlightSection()
        binding.initBioSection()
        binding.initIntentionsSection()
        binding.initDtxSection()
        binding.initHeightSection()
        binding.initSexualitySection()
        binding.initRelationshipStatusSection()
        binding.initEthnicitySection()
        binding.initCloseKeyboard()

        // Observing starts after all init calls, so the first emission finds uiHelper and
        // dtxRenderHelper already built.
        observeLiveData()

        // May scroll to, and highlight, a section right at launch through the same listener the
        // strength introduction uses.
        viewModel.moveToHighlightSectionAtLaunch(profileStrengthListener)

        // When the picker should open at once, the request is marked first, then the picker opens
        // after 800 ms; if the view was destroyed meanwhile, uiHelper is null and nothing opens.
        if (viewModel.shouldShowPhotoUploadPickerImmediately()) {
            viewModel.setPhotoUploadPickerHighlightedFromUnlockPhoto()
            performActionWithDelay(800L) {
                uiHelper?.showPhotoSourcePickerFromOutside()
            }
        }
    }

    /**
     * Teardown order: stop keyboard tracking, release the photo helper, then drop the account
     * observer so no repaint reaches a dead binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterImeListener()
        uiHelper?.destroy()
        uiHelper = null
        removeObserver()
    }

    /**
     * Returns early when viewModel.reskin is true, so the darker loading background, grey mission
     * card and child 1 of both CTA flippers apply only to the non-reskinned look; it also does
     * nothing when detached.
     */
    private fun FragmentEditProfileOverviewBinding.reskin() {
        if (viewModel.reskin) return
        val context = context ?: return
        loading.setBackground(R.color.black_50_opac)
        missionSection.root.setCardBackgroundColor(context.toColor(R.color.grey_3))
        missionSection.missionButtonFlipper.displayedChild = 1
        verificationSection.verificationCtaFlipper.displayedChild = 1
    }

    private fun FragmentEditProfileOverviewBinding.initCloseButton() {
        closeButton.setSafeOnClickListener {
            performLeave()
        }
    }

    /**
     * Three outcomes: while the loading view is visible it ignores the request; while the keyboard
     * shows it only hides it, which in turn saves the bio; otherwise it returns RESULT_OK with two
     * flags and finishes. Example: back with keyboard open hides it and starts the bio save, a
     * second back during loading is ignored, a third after loading ends closes the screen.
     */
    private fun performLeave() {
        if (isUploadingSomething()) return
        if (imeMovingHelper?.isImeShowing() == true) {
            hideIme()
            return
        }
        val activity = activity ?: return
        // The two boolean extras tell the calling activity whether a photo upload succeeded and
        // whether the bio was edited.
        val intent = Intent().apply {
            putExtra("RESULT_KEY_UPLOAD_PHOTO_SUCCEED", viewModel.didPhotoUploadSucceed)
            putExtra("RESULT_KEY_EDIT_BIO_SUCCEED", viewModel.didBioEdited)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Shown when verification is tapped while the loading view is up, instead of opening the
     * verification flow.
     */
    private fun showUploadingPhotoAlert() {
        val context = context ?: return
        context.showSimpleAppStyleDialog(
            titleStringRes = R.string.photo_upload__edit_profile__photo_is_uploading
        )
    }

    /**
     * Waits 500 ms, then scrolls so the section's top offset within its parent, read when the
     * delayed action runs, becomes the scroll position.
     */
    private fun FragmentEditProfileOverviewBinding.scrollToTopOfSection(section: View) {
        contentScrollView.postDelayed(
            {
                contentScrollView.smoothScrollTo(0, section.top)
            },
            500
        )
    }

    private fun FragmentEditProfileOverviewBinding.updateProfileProgressView(
        account: Account
    ) {
        // The progress ring takes both the strength value and the avatar from the same account.
        profileProgressView.updateProgress(account.getProfileStrength(), account.avatar)
    }

    private fun FragmentEditProfileOverviewBinding.updateProfileNameAndAgeText(
        account: Account
    ) {
        profileNameAndAgeText.text = account.getNameAndAge()
        // A resource id of 0 removes the end drawable, so unverified accounts show no badge; the
        // reskin flag picks which badge icon verified accounts get.
        profileNameAndAgeText.drawableEnd(
            if (account.isVerified()) {
                if (viewModel.reskin) R.drawable.ic_verified else R.drawable.ic_icon_verify_black
            } else {
                0
            }
        )
    }

    private fun FragmentEditProfileOverviewBinding.initProfileStrengthButton() {
        // Sends the analytics event with the current account, which may be null, before opening
        // the introduction with the shared listener.
        profileStrengthButton.setSafeOnClickListener {
            viewModel.editProfileAnalytics?.sendOpenProfileStrengthIntroductionEvent(viewModel.getAccount())
            showProfileStrengthIntroduction(profileStrengthListener)
        }
    }

    /**
     * Acts only when the card has no stroke: after 800 ms it adds a border and removes it 5000 ms
     * later, so a card tapped at 0 s is outlined from 0.8 s to 5.8 s and repeat calls inside that
     * window are ignored.
     */
    private fun highlightSection(section: MaterialCardView) {
        if (section.strokeWidth == 0) {
            section.postDelayed(
                {
                    section.strokeWidth = 2.dp
                    section.postDelayed(
                        {
                            section.strokeWidth = 0
                        },
                        5000
                    )
                },
                800
            )
        }
    }

    private fun FragmentEditProfileOverviewBinding.updateProgressOnProfileStrengthButton(
        account: Account
    ) {
        // The button is disabled once the profile strength is finished; the lambda passed to
        // updateProgress plays the completion animation only in that finished case.
        profileStrengthButton.isEnabled = !account.finishedProfileStrength()
        profileStrengthButton.updateProgress(account.getProfileStrength()) {
            if (!account.finishedProfileStrength()) {
                return@updateProgress
            }

            completeProfileAnim.playLottieAnim()
        }
    }

    /**
     * Makes the animation visible, hides it again when it ends, then starts it.
     */
    private fun LottieAnimationView.playLottieAnim() {
        visibility = View.VISIBLE
        addAnimatorListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
            }
        })
        playAnimation()
    }

    /**
     * One handler for both mission buttons: while the profile is unfinished and the reward
     * unclaimed, it sends analytics, updates the steps left and opens the first missing step,
     * checked in order photos, bio, verification; otherwise it claims the reward. Example: two
     * photos and a valid bio lead to the photo upload screen. A null account falls through to true
     * and also requests the claim.
     */
    private fun FragmentEditProfileOverviewBinding.initMissionSection() {
        val onClick: (View) -> Unit = {
            val didComplete = viewModel.getAccount()?.let { account ->
                if (!account.finishedProfileStrength() && !viewModel.hasCompleteProfileRewardClaimed()) {
                    viewModel.editProfileAnalytics?.sendStartMissionEvent(viewModel.getAccount())
                    viewModel.updateStepsLeftToCompleteProfile()

                    if (!account.hasAtLeastThreePhotos()) {
                        navigateToUploadPhoto()
                        false
                    } else if (!account.hasValidBio()) {
                        navigateToEditBio()
                        false
                    } else if (account.isNotVerified()) {
                        navigateToProfileCompletionVerification()
                        false
                    } else {
                        // Unfinished but all three checks pass: nothing opens and no claim is
                        // made.
                        false
                    }
                } else {
                    true
                }
            } ?: true

            if (didComplete) {
                requestClaimReward()
            }
        }
        // Both button variants get the same handler, since the reskin flipper decides which one is
        // on screen.
        missionSection.missionButton.setSafeOnClickListener { onClick(it) }
        missionSection.missionButtonLegacy.setSafeOnClickListener(onClick)
    }

    /**
     * Title, icon, description and reward art depend on two inputs, completion and
     * viewModel.isFreeMaleAccount, which swaps the flirts strings and images for the picks ones;
     * description and reward icon hide once complete, and the whole card hides once the reward is
     * claimed.
     */
    private fun FragmentEditProfileOverviewBinding.updateMissionContent(
        account: Account
    ) {
        val didComplete = account.finishedProfileStrength()
        val isFreeMaleUser = viewModel.isFreeMaleAccount()
        missionSection.apply {
            titleText.apply {
                drawableStart(if (didComplete) R.drawable.ic_gift_open else R.drawable.ic_gift_close)
                setText(
                    if (didComplete) {
                        if (!isFreeMaleUser) R.string.mission__10_flirts__complete_title else R.string.mission__10_picks__complete_title
                    } else {
                        if (!isFreeMaleUser) R.string.mission__10_flirts__incomplete_title else R.string.mission__10_picks__incomplete_title
                    }
                )
            }
            descriptionText.apply {
                setText(
                    if (!isFreeMaleUser) {
                        R.string.mission__10_flirts__description
                    } else {
                        R.string.mission__10_picks__description
                    }
                )
                isVisible = !didComplete
            }
            rewardIcon.apply {
                setImageResource(
                    if (!isFreeMaleUser) {
                        if (viewModel.reskin) R.drawable.ic_mission_reward_flirts else R.drawable.img_free_flirt
                    } else {
                        if (viewModel.reskin) R.drawable.ic_mission_reward_10_picks else R.drawable.img_10picks
                    }
                )
                isVisible = !didComplete
            }
            val buttonText = if (didComplete) {
                R.string.mission__cta__claim_reward
            } else {
                R.string.mission__cta__start_now
            }
            // The same label goes to both button variants so whichever the flipper shows is
            // current.
            missionButton.setText(buttonText)
            missionButtonLegacy.setText(buttonText)
        }
        updateMissionSectionVisibility(shouldShow = !viewModel.hasCompleteProfileRewardClaimed())
    }

    private fun FragmentEditProfileOverviewBinding.updateMissionSectionVisibility(
        shouldShow: Boolean
    ) {
        missionSection.root.isVisible = shouldShow
    }

    private fun FragmentEditProfileOverviewBinding.initPhotoUploadSection() {
        // The three trailing lambdas all route to requestUpdateUserPhotos: the first with
        // deletePhoto true and no loading view, the second silently, the third showing the loading
        // view while the update runs.
        uiHelper = PhotoUploadUiHelper(
            this@EditProfileOverviewFragment,
            PhotoUploadScenario.EDIT_PROFILE,
            viewModel.getPhotoList(),
            viewModel.getDisplaySlotCount(),
            viewModel.bwfNextRepo,
            true,
            false,
            false,
            uploadPhotoSection.slotList,
            false,
            loading,
            true,
            { requestUpdateUserPhotos(deletePhoto = true, showLoading = false) },
            {
                requestUpdateUserPhotos(deletePhoto = false, showLoading = false)
            },
            {
                requestUpdateUserPhotos(deletePhoto = false, showLoading = true)
            }
        )
    }

    /**
     * Shows the loading view only when asked, but always hides it in the completion callback, so
     * the busy flag clears after each photo update.
     */
    private fun requestUpdateUserPhotos(
        deletePhoto: Boolean,
        showLoading: Boolean,
    ) {
        updateLoadingVisibility(showLoading)
        viewModel.requestUpdatePictures(this, true, deletePhoto) {
            updateLoadingVisibility(false)
        }
    }

    private fun FragmentEditProfileOverviewBinding.updateUploadPhotoScoreVisibility(
        shouldShow: Boolean
    ) {
        uploadPhotoSection.photoUploadCompleteScoreCard.isVisible = shouldShow
    }

    private fun FragmentEditProfileOverviewBinding.initAccountVerificationSection() {
        // While the loading view is visible, a tap shows the uploading alert rather than starting
        // verification.
        val onClick: (View) -> Unit = {
            if (isUploadingSomething()) {
                showUploadingPhotoAlert()
            } else {
                viewModel.editProfileAnalytics?.sendVerificationTappedEvent(viewModel.getAccount())
                navigateToVerificationIntro()
            }
        }
        verificationSection.verifyMyAccountButton.setSafeOnClickListener { onClick(it) }
        verificationSection.verifyMyAccountButtonLegacy.setSafeOnClickListener(onClick)
    }

    /**
     * The score card disappears once verified; pending is checked before verified in the when, so
     * an account matching both shows the VERIFYING child.
     */
    private fun FragmentEditProfileOverviewBinding.updateAccountVerificationSection(
        account: Account
    ) {
        verificationSection.apply {
            verificationScoreCard.isVisible = !account.isVerified()
            verificationStatusFlipper.displayedChild = when {
                account.isPendingVerify() -> VerifySectionContentStatus.VERIFYING
                account.isVerified() -> VerifySectionContentStatus.VERIFIED
                else -> VerifySectionContentStatus.NONE
            }.ordinal
        }
    }

    private fun FragmentEditProfileOverviewBinding.initHighlightSection() {
        highlightSection.root.apply {
            // Visibility is read from the controller once at init; later account emissions do not
            // change it.
            isVisible = SensitiveFeatureController.canEditHighlightInEditProfile()
            setSafeOnClickListener { navigateToEditHighlights() }
        }
    }

    private fun FragmentEditProfileOverviewBinding.updateHighlightSection(
        account: Account
    ) {
        val key = account.getHighlightKey()
        // When the second value of the pair is null, the unselected image is used in its place.
        val (imageResId, backgroundResId) = HighlightsDataSourceHelper.getStickerAndOutline(key)
        highlightSection.highlightStickerView.initial(
            defaultStickerRes = imageResId,
            stickerRes = backgroundResId ?: HighlightsDataSourceHelper.getUnselectedImageResId()
        )
    }

    /**
     * On keyboard show, the dummy tap areas appear; on hide they vanish, the bio field loses
     * focus, the loading view shows and the current bio text is sent to the view model, with
     * loading hidden on completion. Each hide sends a save, even when the text did not change.
     */
    private fun registerImeListener() {
        imeMovingHelper = ImeMovingHelper(
            binding.root,
            binding.root,
            hidingImeCallback = { showing ->
                binding.updateHideImeDummyViewVisibility(showing)
                if (!showing) {
                    binding.clearBioInputFieldFocus()
                    updateLoadingVisibility(true)
                    val bio = binding.getInputtedBio()
                    viewModel.requestUpdateBio(this@EditProfileOverviewFragment, true, bio) {
                        updateLoadingVisibility(false)
                    }
                }
            }
        ).also {
            it.register()
        }
    }

    private fun unregisterImeListener() {
        imeMovingHelper?.unregister()
    }

    private fun hideIme() {
        binding.root.hideIme()
    }

    /**
     * The length filter limits input, focus gain sends an editing analytics event, and the counter
     * label refreshes after every change, including setText calls from updateBioSection.
     */
    private fun FragmentEditProfileOverviewBinding.initBioSection() {
        bioSection.bioEditText.apply {
            filters = arrayOf(EmojiAwareLengthFilter())
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.editProfileAnalytics?.sendEditingBioEvent()
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(text: Editable?) {
                    updateCurrentBioCharCount()
                }
            })
        }
    }

    /**
     * Each emission overwrites the field with the account bio, and the text watcher then refreshes
     * the counter; the score card shows until the bio is valid.
     */
    private fun FragmentEditProfileOverviewBinding.updateBioSection(
        account: Account,
    ) {
        bioSection.bioScoreCard.isVisible = !account.hasValidBio()
        bioSection.bioEditText.setText(account.getBio())
    }

    private fun FragmentEditProfileOverviewBinding.getInputtedBio() =
        bioSection.bioEditText.getTextString()

    /**
     * Counts grapheme clusters rather than chars, so "hi" followed by one thumbs-up emoji reads 3
     * even though that emoji takes two UTF-16 chars.
     */
    private fun FragmentEditProfileOverviewBinding.updateCurrentBioCharCount() {
        bioSection.bioCurrentCharCountLabel.text = getInputtedBio().countGraphemeClusters().toString()
    }

    private fun FragmentEditProfileOverviewBinding.clearBioInputFieldFocus() {
        bioSection.bioEditText.clearFocus()
    }

    private fun FragmentEditProfileOverviewBinding.initIntentionsSection() {
        intentionsSection.root.setSafeOnClickListener {
            navigateToIntentions()
        }
    }

    /**
     * Rebuilds the tag list on each emission: old tags are removed, then one tag per intention is
     * inflated, given a fresh id and appended to the flow's referenced ids so the flow lays it
     * out.
     */
    private fun FragmentEditProfileOverviewBinding.updateIntentionsSection(
        account: Account,
    ) {
        val layout = intentionsSection.intentionsLayout
        // Remove previously added tags, keeping the flow helper and the empty label
        layout.iterator().run {
            // The MutableIterator's remove allows deleting children during the walk without
            // skipping the next view.
            while (hasNext()) {
                val child = next()
                if (child !is Flow && child.id != R.id.emptyIntentionsLabel) {
                    remove()
                }
            }
        }
        val intentionsList = account.getIntentionDisplayList()
        intentionsSection.apply {
            // The empty label shows only when the account has no intentions.
            emptyIntentionsLabel.isVisible = intentionsList.isEmpty()
        }
        val context = layout.context
        intentionsList.forEach { intention ->
            val tagBinding = SubViewTagEditProfileBinding.inflate(LayoutInflater.from(context)).apply {
                label.text = intention
                // A generated id is needed because the flow references children by id.
                root.id = View.generateViewId()
                root.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
            layout.addView(tagBinding.root)
            intentionsSection.intentionsFlow.referencedIds += tagBinding.root.id
        }
    }

    private fun FragmentEditProfileOverviewBinding.initDtxSection() {
        // The render helper is bound to the section's views; the whole section is hidden when the
        // controller disallows editing here.
        dtxRenderHelper = DtxEditProfileOverviewUiRenderHelper(dtxSection)
        dtxSection.root.apply {
            setSafeOnClickListener { navigateToEditDtx() }
            isGone = !SensitiveFeatureController.canEditDtxInEditProfile()
        }
    }

    /**
     * Picks the flipper child from whether the account has any selection, shows each label and
     * flow only when its list is non-empty, then hands both lists to the render helper.
     */
    private fun FragmentEditProfileOverviewBinding.updateDtxSection(
        account: Account
    ) {
        dtxSection.apply {
            dtxStatusFlipper.displayedChild = when {
                account.hasDtx() -> DtxStatus.HAS_DTX
                else -> DtxStatus.NONE
            }.ordinal
        }
        val downToMeetList = account.getSelectedDownToMeetList()
        binding.dtxSection.apply {
            downToMeetLabel.isVisible = downToMeetList.isNotEmpty()
            downToMeetFlow.isVisible = downToMeetList.isNotEmpty()
            downToTryLabel.isVisible = account.getSelectedDownToTryList().isNotEmpty()
            downToTryFlow.isGone = account.getSelectedDownToTryList().isEmpty()
        }
        dtxRenderHelper.render(
            selectedDownToMeetList = account.getSelectedDownToMeetList(),
            selectedDownToTryList = account.getSelectedDownToTryList(),
        )
    }

    private fun FragmentEditProfileOverviewBinding.initSexualitySection() {
        sexualitySection.root.setSafeOnClickListener {
            navigateToSexuality()
        }
    }

    private fun FragmentEditProfileOverviewBinding.updateSexualitySection(
        account: Account
    ) {
        // ifBlank supplies the placeholder when the display string is empty or only whitespace;
        // the next two update methods and height follow the same rule.
        sexualitySection.sexualityLabel.text = account.getSexualityDisplay().ifBlank { "Add sexuality" }
    }

    private fun FragmentEditProfileOverviewBinding.initRelationshipStatusSection() {
        relationshipStatusSection.root.setSafeOnClickListener {
            navigateToRelationshipStatus()
        }
    }

    private fun FragmentEditProfileOverviewBinding.updateRelationshipStatusSection(
        account: Account
    ) {
        relationshipStatusSection.relationshipStatusLabel.text = account.getRelationshipStatusDisplay().ifBlank { "Add relationship" }
    }

    private fun FragmentEditProfileOverviewBinding.initEthnicitySection() {
        ethnicitySection.root.setSafeOnClickListener {
            navigateToEthnicity()
        }
    }

    private fun FragmentEditProfileOverviewBinding.updateEthnicitySection(
        account: Account
    ) {
        ethnicitySection.ethnicityStatusLabel.text = account.getEthnicityDisplay().ifBlank { "Add ethnicity" }
    }

    private fun FragmentEditProfileOverviewBinding.initHeightSection() {
        heightSection.root.setSafeOnClickListener {
            navigateToEditHeight()
        }
    }

    private fun FragmentEditProfileOverviewBinding.updateHeightSection(
        account: Account
    ) {
        // Returns without touching the label when detached, since the height text needs a context.
        val context = context ?: return
        heightSection.heightLabel.text = account.getHeightDisplayOnEditProfileOverview(context).ifBlank { "Add height" }
    }

    /**
     * Both dummy views only show while the keyboard is up; tapping either hides it, which triggers
     * the bio save.
     */
    private fun FragmentEditProfileOverviewBinding.initCloseKeyboard() {
        hideImeDummyView.setSafeOnClickListener {
            hideIme()
        }
        hideImeDummyView2.setSafeOnClickListener {
            hideIme()
        }
    }

    private fun FragmentEditProfileOverviewBinding.updateHideImeDummyViewVisibility(
        shouldShow: Boolean
    ) {
        hideImeDummyView.isVisible = shouldShow
        hideImeDummyView2.isVisible = shouldShow
    }

    /**
     * The change is posted through performActionOnUiThreadWithDelay, so visibility updates on the
     * UI thread after that helper's delay; the loading hint is cleared each time.
     */
    private fun updateLoadingVisibility(
        isLoading: Boolean
    ) {
        performActionOnUiThreadWithDelay {
            binding.loading.isVisible = isLoading
            binding.loading.updateLoadingHint("")
        }
    }

    /**
     * The loading view doubles as the busy flag read by performLeave and the verification click.
     */
    private fun isUploadingSomething() =
        binding.loading.isVisible

    private fun observeLiveData() {
        // Bound to viewLifecycleOwner so updates arrive only while the view is alive.
        viewModel.accountProfile.observe(viewLifecycleOwner, accountProfileObserver)
    }

    private fun removeObserver() {
        viewModel.accountProfile.removeObserver(accountProfileObserver)
    }

    /**
     * Sends analytics, then observes the claim status if a LiveData is returned: failure shows an
     * API error, Loading drives the loading view, and success hides the mission card once claimed,
     * refreshes dpsManager for the MORE_DPS_10 reward, shows the matching title and sends a
     * success event.
     */
    private fun requestClaimReward() {
        viewModel.editProfileAnalytics?.sendClaimMissionRewardEvent(viewModel.getAccount())
        viewModel.requestClaimProfileCompleteReward()?.observe(viewLifecycleOwner) { status ->
            when (status) {
                is IoStatus.Fail -> {
                    context?.showApiError()
                }

                is IoStatus.Loading -> {
                    updateLoadingVisibility(status.loading)
                }

                is IoStatus.Success -> {
                    binding.updateMissionSectionVisibility(shouldShow = !viewModel.hasCompleteProfileRewardClaimed())
                    val reward =
                        MissionManager.getReward(MissionDetails.MissionName.PROFILE_COMPLETE)
                    if (reward == MissionDetails.MissionReward.MORE_DPS_10) {
                        viewModel.dpsManager.setForceUpdateDps()
                    }
                    context?.showSimpleAppStyleDialog(
                        titleStringRes = if (reward == MissionDetails.MissionReward.MORE_DPS_10) {
                            R.string.mission__10_picks__complete_title
                        } else {
                            R.string.mission__10_flirts__complete_title
                        }
                    )
                    viewModel.editProfileAnalytics?.sendMissionRewardClaimedSucceedEvent(viewModel.getAccount())
                }
            }
        }
    }

    /**
     * Opens the introduction through the host activity, passing the listener that scrolls to
     * photo, verification or bio.
     */
    fun showProfileStrengthIntroduction(listener: ProfileStrengthSectionListener) {
        ProfileStrengthIntroductionFragment.show(activity, true, listener)
    }

    private fun navigateToUploadPhoto() {
        navigateInGraph(EditProfileOverviewFragmentDirections.toUploadPhoto(), createSlideNavOptions())
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created; only
     * RESULT_OK refreshes the verification status, any other result is ignored.
     */
    private val livenessVerificationResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        viewModel.updateAccountVerificationStatus()
    }

    /**
     * The intro dialog's continue callback starts liveness verification only if the fragment still
     * has a context.
     */
    private fun navigateToVerificationIntro() {
        VerificationIntroDialogFragment.show(
            activity = requireActivity(),
            source = VerificationEvent.Source.EDIT_PROFILE
        ) {
            navigateToLivenessVerification(context ?: return@show)
        }
    }

    private fun navigateToLivenessVerification(context: Context) {
        livenessVerificationResult.launchWithResult(
            VerificationActivity.createIntent(context, source = VerificationEvent.Source.EDIT_PROFILE)
        )
    }

    /**
     * fromOverview marks this route as coming from the overview screen; navigateToEditBio passes
     * the same flag.
     */
    private fun navigateToProfileCompletionVerification() {
        navigateInGraph(
            EditProfileOverviewFragmentDirections.fromOverviewToVerification(
                fromOverview = true
            ),
            createSlideNavOptions()
        )
    }

    private fun navigateToEditBio() {
        navigateInGraph(
            EditProfileOverviewFragmentDirections.fromOverviewToEditBio(fromOverview = true),
            createSlideNavOptions()
        )
    }

    private fun navigateToEditHighlights() {
        navigateInGraph(EditProfileOverviewFragmentDirections.toHighlights(), createSlideNavOptions())
    }

    private fun navigateToIntentions() {
        navigateInGraph(EditProfileOverviewFragmentDirections.toIntentions(), createSlideNavOptions())
    }

    private fun navigateToEditDtx() {
        navigateInGraph(EditProfileOverviewFragmentDirections.toDtx(), createSlideNavOptions())
    }

    private fun navigateToSexuality() {
        navigateInGraph(EditProfileOverviewFragmentDirections.toSexuality(), createSlideNavOptions())
    }

    private fun navigateToRelationshipStatus() {
        navigateInGraph(EditProfileOverviewFragmentDirections.toRelationshipStatus(), createSlideNavOptions())
    }

    private fun navigateToEthnicity() {
        navigateInGraph(EditProfileOverviewFragmentDirections.toEthnicity(), createSlideNavOptions())
    }

    private fun navigateToEditHeight() {
        navigateInGraph(EditProfileOverviewFragmentDirections.toHeight(), createSlideNavOptions())
    }
}
