/*
 * Shows a profile as a card with one page per profile photo (at most six, or one empty
 * placeholder) followed by an info page drawn over another image subview loaded from getAvatar(),
 * with a radio-button strip marking the current page. A public bindData or bindDataFromTutorial
 * call hands the profile to setup, then initBeforeMeasured builds pages, masks, badges, tags and
 * the top banner in a fixed order, and initAfterMeasured starts the image loads once the card has
 * a size. Taps arrive in onTappedConfirmed, which picks the target page and hands it to
 * switchToPage. switchToPage moves the flipper and indicator, records analytics flags on the
 * profile and refreshes every fading overlay. The view registers on the Otto bus while attached so
 * a re-render event can rebuild the top banner.
 */
package com.dorvotia.common.component_profile_card_view.card_view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.emoji2.widget.EmojiTextView
import androidx.fragment.app.Fragment

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.component_dtx_selection.DtxDataSourceHelper
import com.dorvotia.common.component_dtx_selection.DtxModel
import com.dorvotia.common.component_dtx_selection.getDtxTagDisplay
import com.dorvotia.common.component_height.formatHeightDisplayOnProfile
import com.dorvotia.common.component_highlights_selection.data_source.HighlightsDataSourceHelper
import com.dorvotia.common.component_profile_card_view.ActionStatusView
import com.dorvotia.common.component_profile_card_view.ReRenderProfileCardTopBannerEvent
import com.dorvotia.common.component_profile_card_view.view.VerifiedTagIntroBottomSheet
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.SubViewProfileBinding
import com.dorvotia.common.databinding.VwProfileBinding
import com.dorvotia.common.databinding.VwTagsInProfileCardBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LockedPhotoInDpsTappedEvent
import com.dorvotia.common.events.TutorialStepEvent
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.model.offering.DiscountOffering
import com.dorvotia.common.feature_paywall.model.ui.banner.getDiscountBannerText
import com.dorvotia.common.feature_picks.modal.GroupPlayIntroductionDialogFragment
import com.dorvotia.common.feature_profile_details.sendUnicornIconTappedEvent
import com.dorvotia.common.feature_sensitive_content.SensitiveContentDialogFragment
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.enums.isLike
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.profile.getAvatar
import com.dorvotia.common.model.profile.getBioDisplay
import com.dorvotia.common.model.profile.getEthnicityDisplay
import com.dorvotia.common.model.profile.getIntentionDisplayList
import com.dorvotia.common.model.profile.getProfileGenderDisplay
import com.dorvotia.common.model.profile.getProfilePicturesList
import com.dorvotia.common.model.profile.getRelationshipStatusDisplay
import com.dorvotia.common.model.profile.getSexualityDisplay
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.screens.isMe
import com.dorvotia.common.screens.isPicks
import com.dorvotia.common.screens.isTutorial
import com.dorvotia.common.utils.countGraphemeClusters
import com.dorvotia.common.utils.truncateToLength
import com.dorvotia.common.utils.glide.GaussianBlurTransformation
import com.dorvotia.common.utils.glide.createGlideRequestManager
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.drawableStart
import com.dorvotia.common.view_extensions.findActivity
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.updateMargins
import com.dorvotia.common.view_helper.getDp
import com.dorvotia.common.view_helper.toColor
import com.squareup.otto.Subscribe

/**
 * Card for a single profile; per-bind state lives in the fields below and is rebuilt by the init
 * functions on each initBeforeMeasured pass.
 */
class ProfileCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ProfileCardParentView(context, attrs, defStyle) {
    /**
     * Inflated with this view as parent and attached immediately, so every child the functions
     * below touch belongs to this card.
     */
    private val binding = VwProfileBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Invoked from the top banner click with the source that matches the banner page shown at the
     * moment of the tap.
     */
    private var topBannerTappedListener: ((SubscribeVipFrom) -> Unit)? = null
    /**
     * True gives both info blocks a 48dp bottom margin instead of 12dp, leaving room that
     * invisible action buttons would otherwise take.
     */
    private var adjustBottomSpace: Boolean = false
    private var touchSlop: Int = 0
    private var minFlingVelocity: Int = 0
    private var maxFlingVelocity: Int = 0
    /**
     * When false the additional message card stays gone even if the profile carries a message.
     */
    private var showAdditionalMessage: Boolean = false

    /**
     * Photo pages in display order; generateProfilePhotoList refills it and never leaves it empty.
     */
    private val profilePhotoList: MutableList<ProfilePicture> = mutableListOf()
    /**
     * Index of the info page, equal to the photo count; it stays -1 until getProfilePagesCount
     * runs, so isLastPage returns false before initPageIndicator.
     */
    private var lastPageIndex = -1

    init {
        val config = ViewConfiguration.get(context)
        this.touchSlop = config.scaledTouchSlop
        // The minimum fling velocity is raised to FLING_THRESHOLD (2) times the platform's scaled
        // minimum, while the maximum stays at the platform value.
        this.minFlingVelocity = config.scaledMinimumFlingVelocity * FLING_THRESHOLD
        this.maxFlingVelocity = config.scaledMaximumFlingVelocity
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to window attachment so only attached cards receive
        // ReRenderProfileCardTopBannerEvent; the unregister in onDetachedFromWindow must stay
        // paired with it.
        BusProvider.get().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusProvider.get().unregister(this)
    }

    /**
     * Tutorial binding passes the tap and scroll flags straight into setup's status-view
     * parameters, with no fragment and no report button; the banner listener and spacing fields
     * are not touched here.
     */
    fun bindDataFromTutorial(
        profile: Profile,
        enableTap: Boolean,
        enableScrollUp: Boolean,
        enableScrollDown: Boolean
    ) {
        this.setup(
            fragment = null,
            fromScreen = Screen.TUT,
            profile = profile,
            expandStatusView = enableTap,
            isStatusViewSwiped = enableScrollUp,
            isStatusViewAnimating = enableScrollDown,
            showReportButton = false,
            profileReportedListener = null
        )
        // Resets the page and photo-loaded state only after setup has stored the profile.
        bindData()
    }

    /**
     * @param adjustBottomSpace: a flag used to notice whether we need to increase bottom space that caused by having invisible action buttons
     */
    fun bindData(
        fromScreen: Screen,
        fragment: Fragment?,
        profile: Profile,
        adjustBottomSpace: Boolean,
        showAdditionalMessage: Boolean = false,
        showReportButton: Boolean,
        enableSwipeGesture: Boolean,
        visitorsType: VisitorsDataManager.VisitorsType? = null,
        profileReportedListener: ((Profile) -> Unit)? = null,
        topBannerTappedListener: ((SubscribeVipFrom) -> Unit)? = null
    ) {
        // Stored on the view because the init functions read these fields later rather than
        // receiving them as arguments.
        this.adjustBottomSpace = adjustBottomSpace
        this.showAdditionalMessage = showAdditionalMessage
        this.topBannerTappedListener = topBannerTappedListener
        this.setup(
            fragment = fragment,
            fromScreen = fromScreen,
            profile = profile,
            visitorsType = visitorsType,
            expandStatusView = true,
            isStatusViewSwiped = enableSwipeGesture,
            isStatusViewAnimating = enableSwipeGesture,
            showReportButton = showReportButton,
            profileReportedListener = profileReportedListener
        )

        // Reset runs after setup so it acts on the newly bound profile.
        bindData()
    }

    private fun bindData() {
        //ideally if we call [ProfileCardView].bindData() then we want to reset current page to 0
        profile?.currentPage = 0

        // this is in case we recycle the [ProfileCardView] for another profile, we want to make sure the "photoLoadedMap" is reset as empty
        profile?.resetPhotoLoadedMap()
    }

    /**
     * Order matters: the photo list must exist before the indicator and pages are sized, and
     * initPageIndicator sets lastPageIndex, which later first- and last-page checks read.
     */
    override fun initBeforeMeasured() {
        checkReskin()
        // Must run before initPageIndicator and initProfilePages, which both size themselves from
        // profilePhotoList.
        generateProfilePhotoList()
        updateTopBanner()
        // Besides building buttons this sets lastPageIndex through getProfilePagesCount.
        initPageIndicator()
        initProfilePages()
        initActionSentFromProfileLabel()
        initInformationMask()
        initProfilePhotoMasks()
        initUnicornBadge()
        initJustJoinedOnProfileCard1stPage()
        initProfileInformationOnFirstPage()
        initAdditionalMessageInProfileInfo()
        initProfileNameInProfileInfo()
        initIntentionsInProfileInfo()
        initJustJoinedInProfileInfo()
        initGroupPlayTagInProfileInfo()
        initHighlightBadge()
        initBioInProfileInfo()
        initTagsLayoutInProfileInfo()
        initVerifiedTag()
        initProfileInfoOnLastPage()
        initProfileNameOnLastPage()
        initProfileTagsLayoutOnLastPage()
        initProfileGenderTagOnLastPage()
        initRelationshipStatusTagOnLastPage()
        initSexualityTagOnLastPage()
        initEthnicityTagOnLastPage()
        initHeightTagOnLastPage()
        initLocationOnLastPage()
        initIntentionsOnLastPage()
        initDownToMeetOnLastPage()
        initGroupPlayOnLastPage()
        initDownToTryOnLastPage()
    }

    /**
     * Loading waits for measurement because loadProfileImage passes this card's width and height
     * to Glide as the target size.
     */
    override fun initAfterMeasured() {
        startLoadingProfilePhoto()
    }

    private fun generateProfilePhotoList() {
        profilePhotoList.clear()
        // Asks for at most six pictures; an empty result gets one placeholder so the page count is
        // always at least two and the indicator's first button exists.
        val profilePictures = profile!!.getProfilePicturesList(6)
        if (profilePictures.isEmpty()) {
            profilePictures.add(ProfilePicture.empty())
        }
        profilePhotoList.addAll(profilePictures)
    }

    /**
     * Picks which banner page to show, fills the discount text, hides the banner when there is
     * nothing to show and installs the tap handler.
     */
    private fun updateTopBanner() {
        val ableToSendDownOrDateToAProfile = ableToSendDownOrDateToAProfile()
        val discountBannerText = getDiscountBannerText()
        val shouldShowDiscountBanner = discountBannerText != null

        // Out of likes wins whenever the user can no longer like on picks; otherwise the discount
        // page is the candidate.
        val topBannerView = if (ableToSendDownOrDateToAProfile.not()) {
            TopBannerView.OUT_OF_LIKE
        } else {
            TopBannerView.DISCOUNT
        }

        // init discount banner
        if (topBannerView == TopBannerView.DISCOUNT && discountBannerText != null) {
            initDiscountBanner(discountBannerText)
        }

        binding.topBannerViewFlipper.apply {
            this.displayedChild = topBannerView.ordinal
            // Only the discount page can be hidden, and only when getDiscountBannerText returned
            // null; the out-of-likes page always shows.
            this.isGone = topBannerView == TopBannerView.DISCOUNT && shouldShowDiscountBanner.not()
            this.setSafeOnClickListener {
                // Reads the displayed child at tap time and maps it back through the enum ordinal,
                // so a later re-render changes the reported source too.
                val from = binding.topBannerViewFlipper.displayedChild
                    .let { TopBannerView.entries.getOrNull(it) }
                    ?.let {
                        when (it) {
                            TopBannerView.OUT_OF_LIKE -> SubscribeVipFrom.OUT_OF_LIKES
                            TopBannerView.DISCOUNT -> SubscribeVipFrom.DISCOUNT_BANNER_ON_PICKS
                        }
                    }

                from?.let { topBannerTappedListener?.invoke(it) }
            }
        }
    }

    /**
     * Only the second element of the pair reaches the banner label.
     */
    private fun initDiscountBanner(discountBannerText: Pair<String, String>) {
        binding.discountBanner.bannerTextLabel.text = discountBannerText.second
    }

    /**
     * Rebuilds the indicator from scratch so a reused card never keeps buttons from a previous
     * profile.
     */
    private fun initPageIndicator() {
        val radioGroup = binding.profilePageIndicator
        radioGroup.removeAllViews()

        val count = getProfilePagesCount()
        // One button per page, each with weight 1, a 4dp start margin, the custom indicator
        // background and no radio glyph.
        repeat(count) {
            RadioButton(context).apply {
                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    1f
                ).apply {
                    marginStart = 4.getDp
                }
                setBackgroundResource(R.drawable.check_profile_daily_picks_indicator)
                setButtonDrawable(0)
            }.let(radioGroup::addView)
        }

        // Checking the first button marks page 0 as current; getCurrentPage reads the page from
        // this checked state.
        radioGroup.check(radioGroup[0].id)
    }

    /**
     * Also records lastPageIndex as a side effect. With 3 photos, lastIndex is 2, so lastPageIndex
     * becomes 3 and the count returned is 4.
     */
    private fun getProfilePagesCount(): Int {
        lastPageIndex = profilePhotoList.lastIndex + 1
        return profilePhotoList.lastIndex + 2 // add 1 more page for the profile info
    }

    /**
     * The checked indicator button is the source of truth for the current page, not the flipper.
     */
    private fun getCurrentPage(): Int {
        return with(binding.profilePageIndicator) {
            indexOfChild(findViewById(checkedRadioButtonId))
        }
    }

    private fun moveToPage(pageIndex: Int) {
        // Clamps the flipper index to its last child; with the pages built here, the flipper has
        // as many children as the indicator has buttons.
        binding.profileViewFlipper.displayedChild = minOf(pageIndex, lastIndexOfProfilePhotos())

        // Checking the indicator here is what lets the visibility updates in switchToPage see the
        // new page through getCurrentPage.
        binding.profilePageIndicator.check(binding.profilePageIndicator[pageIndex].id)
    }

    /**
     * jumps to the last page, which shows the profile info.
     */
    private fun moveToBio() {
        // Already on the info page: nothing to do.
        if (isLastPage() == true) {
            return
        }

        // No overshoot flags, so this jump never triggers the shake animation.
        this.switchToPage(newPageIndex = lastPageIndex, overshootLeft = false, overshootRight = false)
    }

    private fun isFirstPage(): Boolean {
        val currentPage = getCurrentPage()
        return currentPage == 0
    }

    /**
     * Every page except the info page counts as a photo page.
     */
    override fun isPhotoPage(): Boolean {
        return !isLastPage()
    }

    private fun isLastPage(): Boolean {
        val currentPage = getCurrentPage()
        return currentPage == lastPageIndex
    }

    override fun provideProfileCardMovementAnchorView(): View {
        return binding.profileViewFlipper
    }

    /**
     * The flipper gets one child per photo plus a final child holding the getAvatar() image, which
     * sits behind the info page; in the tutorial the whole flipper is dimmed to half alpha.
     */
    private fun initProfilePages() {
        with(binding.profileViewFlipper) {
            if (fromScreen?.isTutorial() == true) {
                alpha = 0.5f
            }

            removeAllViews()

            // profile photo
            profilePhotoList.forEachIndexed { index, photo ->
                createPhotoSubView(position = index, profilePicture = photo).let(::addView)
            }

            // avatar behind the profile info page
            createPhotoSubView(position = profilePhotoList.size, profilePicture = profile!!.getAvatar()).let(::addView)
        }
    }

    /**
     * Builds one full-size photo page; the picture is stored in profileImage's tag for
     * loadingProfilePhoto to read back, and position is the value sent in
     * LockedPhotoInDpsTappedEvent.
     */
    private fun createPhotoSubView(
        position: Int,
        profilePicture: ProfilePicture,
    ): View {
        return SubViewProfileBinding.inflate(LayoutInflater.from(context), null, false).apply {
            root.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            profileImage.tag = profilePicture

            // Without reskin the legacy unlock icon is used.
            if (reskin().not()) {
                unlockPhotoIcon.setImageResource(R.drawable.ic_unlock_photo_legacy)
            }

            sensitiveContentCtaButton.setSafeOnClickListener {
                promptSensitiveContentSettingsScreen()
            }
            addPhotosButton.setSafeOnClickListener {
                BusProvider.get().post(LockedPhotoInDpsTappedEvent(position))
            }
        }.root
    }

    /**
     * Index of the flipper's last child, which is the page behind the info block; it matches
     * lastPageIndex once initProfilePages has run.
     */
    private fun lastIndexOfProfilePhotos(): Int {
        return (0 until binding.profileViewFlipper.childCount).last
    }

    /**
     * Sets the lock and sensitive overlays, then starts the image load, for every flipper child.
     */
    private fun startLoadingProfilePhoto() {
        val profileViewFlipper = binding.profileViewFlipper
        for (i in 0 until profileViewFlipper.childCount) {
            val view = profileViewFlipper.getChildAt(i)
            updateStatusGroupOnPhoto(indexInViewFlipper = i)
            loadingProfilePhoto(indexInViewFlipper = i)
        }
    }

    /**
     * The overlays stay hidden in the tutorial, on every page of your own profile and on the
     * info-page backdrop; elsewhere the lock overlay takes precedence and the sensitive overlay
     * shows only on unlocked photos.
     */
    private fun updateStatusGroupOnPhoto(indexInViewFlipper: Int) {
        if (binding.profileViewFlipper.childCount <= indexInViewFlipper) {
            return
        }
        val yourStatusGroup: View = binding.profileViewFlipper[indexInViewFlipper]

        // Pages without both flows are left untouched.
        val sensitiveContentFlow: Flow? = yourStatusGroup.findViewById(R.id.sensitiveContentFlow)
        val unlockPhotoFlow: Flow? = yourStatusGroup.findViewById(R.id.unlockPhotoFlow)
        if (sensitiveContentFlow == null || unlockPhotoFlow == null) {
            return
        }

        val isTutorial = fromScreen?.isTutorial() == true
        if (isTutorial
            || (fromScreen?.isMe() == true && indexInViewFlipper != lastIndexOfProfilePhotos())
            || indexInViewFlipper == lastIndexOfProfilePhotos()
        ) {
            // Check if this is me or tutorial, we don't turn on blur feature for the photo position
            unlockPhotoFlow.visibility = View.GONE
            sensitiveContentFlow.visibility = View.GONE
        } else {
            val shouldLockPhoto = shouldLockPhotoByPosition(indexInViewFlipper)

            // Lock
            unlockPhotoFlow.visibility = if (shouldLockPhoto) View.VISIBLE else View.GONE

            // Sensitive Content
            sensitiveContentFlow.visibility =
                if (shouldLockPhoto.not() && shouldEnableSensitivePhotoBlurByPosition(indexInViewFlipper)) View.VISIBLE else View.GONE
        }
    }

    private fun loadingProfilePhoto(indexInViewFlipper: Int) {
        if (binding.profileViewFlipper.childCount <= indexInViewFlipper) {
            return
        }

        val yourStatusGroup: View = binding.profileViewFlipper[indexInViewFlipper]
        val imageView: ImageView? = yourStatusGroup.findViewById(R.id.profileImage)
        val loadingIndicator: ProgressBar? = yourStatusGroup.findViewById(R.id.profileImageLoading)
        // The tag comes from createPhotoSubView; a page without a ProfilePicture tag is not
        // loaded.
        val photo = imageView?.tag as? ProfilePicture ?: return

        val lastIndexOfProfilePhotos = lastIndexOfProfilePhotos()
        val isLastPhoto: Boolean = indexInViewFlipper == lastIndexOfProfilePhotos

        // the last page is always blurred, other photos only when sensitive or locked
        val isBlurStyle = !(fromScreen.isTutorial()
                || (fromScreen.isMe() && isLastPhoto.not())
                || (isLastPhoto.not()
                && !shouldEnableSensitivePhotoBlurByPosition(indexInViewFlipper)
                && !shouldLockPhotoByPosition(indexInViewFlipper)))

        // The first page goes through loadAvatar, which never blurs; every later page, including
        // the info backdrop, uses the bitmap path with the blur flag.
        if (indexInViewFlipper == 0) {
            loadAvatar(
                imageView = imageView,
                loadingProgress = loadingIndicator!!,
                profilePicture = photo
            )
        } else {
            loadProfileImage(
                imageView = imageView,
                loadingProgress = loadingIndicator!!,
                profilePicture = photo,
                blur = isBlurStyle
            )
        }
    }

    /**
     * Same per-page pass as startLoadingProfilePhoto; it runs again after the sensitive content
     * dialog closes so changed settings take effect on every page.
     */
    fun updateStatusOfProfilePhotos() {
        val profileViewFlipper = binding.profileViewFlipper
        for (i in 0 until profileViewFlipper.childCount) {
            val view = profileViewFlipper.getChildAt(i)
            updateStatusGroupOnPhoto(indexInViewFlipper = i)
            loadingProfilePhoto(indexInViewFlipper = i)
        }
    }

    /**
     * Shows the spinner, loads the origin URL with the medium URL as thumbnail through the load
     * extension, and in its completion block hides the spinner and marks the origin as loaded on
     * the profile.
     */
    private fun loadAvatar(imageView: ImageView, loadingProgress: ProgressBar, profilePicture: ProfilePicture) {
        loadingProgress.isVisible = true
        imageView.load(
            fragment = fragment,
            url = profilePicture.origin,
            thumbnailUrl = profilePicture.medium
        ) {
            loadingProgress.isVisible = false
            this@ProfileCardView.profile?.setPhotoLoaded(profilePicture.origin)
        }

    }

    /**
     * Loads the picture as a bitmap sized to the whole card, center-cropped and optionally
     * blurred, and hands it to a custom target instead of letting Glide set the view directly.
     */
    private fun loadProfileImage(
        imageView: ImageView,
        loadingProgress: ProgressBar,
        profilePicture: ProfilePicture,
        blur: Boolean = false,
    ) {
        loadingProgress.isVisible = true
        // A null request manager from createGlideRequestManager skips the whole chain through the
        // safe calls.
        imageView.createGlideRequestManager(fragment)
            ?.asBitmap()
            ?.load(profilePicture.origin)
            ?.placeholder(android.R.color.transparent)
            ?.override(this.width, this.height)
            ?.centerCrop()
            ?.also {
                if (blur) {
                    // The Gaussian blur transform replaces the bitmap transform options, so it is
                    // applied to the decoded bitmap.
                    it.apply(
                        RequestOptions.bitmapTransform(GaussianBlurTransformation(25, 3))
                    )
                }
            }
            ?.listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    loadingProgress.isVisible = false
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    loadingProgress.isVisible = false
                    return false
                }
            })
            ?.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageBitmap(resource)
                    // Marks the origin as loaded, the same record loadAvatar keeps for the first
                    // page.
                    this@ProfileCardView.profile?.setPhotoLoaded(profilePicture.origin)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Swaps in the placeholder when Glide clears the request, so the view stops
                    // drawing a bitmap Glide may reuse.
                    imageView.setImageDrawable(placeholder)
                }
            })
    }

    private fun initActionSentFromProfileLabel() {
        // The label shows only on picks and only when this profile already sent a like to the
        // user.
        binding.actionFromProfileCard.isVisible =
            fromScreen?.isPicks() == true && profile!!.didProfileSentLikeToUser()

        binding.actionFromProfileLabel.setText(
            if (profile!!.didProfileSentFlirtToUser()) R.string.profile_card__status__messaged_you else R.string.profile_card__status__liked_you
        )
    }

    override fun provideReportButton(): View {
        return binding.reportButton
    }

    fun updateActionStatusToLike(mode: ProfileMode) {
        // Modes that are not a like are ignored.
        if (!mode.isLike()) return
        this.flowOfUpdateActionStatusFromLikeButton(mode)
    }

    fun updateActionStatusToFlirt() {
        this.flowOfUpdateActionStatusFromFlirtConfirmed()
    }

    /**
     * The parent receives these views to drive its own action masks.
     */
    override fun provideDownActionMaskView(): View {
        return binding.downActionMask
    }

    override fun provideDateActionMaskView(): View {
        return binding.upActionMask
    }

    /**
     * - Show mask when
     *  - you are on the last page && you haven't sent a like already
     */
    private fun initInformationMask() {
        // Starts fully transparent with no animation; updateInformationMaskVisibility fades it
        // later.
        binding.profileLastPageMask.alpha = 0f
    }

    private fun updateInformationMaskVisibility() {
        // Masked only on the info page and only until the user has sent a like to this profile.
        val isMasked = this.isLastPage() && !this.profile!!.didUserSentLikeToProfile()
        binding.profileLastPageMask.animate().alpha(if (isMasked) 1f else 0f)
    }

    private fun initProfilePhotoMasks() {
        // Set directly, without animation, from the action status at bind time.
        binding.profileTopMask.alpha = if (shouldShowProfileTopMask()) 1f else 0f
        binding.profileBottomMask.alpha = if (shouldShowProfileBottomMask()) 1f else 0f
    }

    /**
     * On the info page both photo masks fade out whatever the action status.
     */
    private fun updateProfileMaskVisibility() {
        val isPhotoPage = isPhotoPage()
        binding.profileTopMask.animate()
            .alpha(if (shouldShowProfileTopMask() && isPhotoPage) 1f else 0f)
        binding.profileBottomMask.animate()
            .alpha(if (shouldShowProfileBottomMask() && isPhotoPage) 1f else 0f)
    }

    /**
     * About bottom and top mask to the photo:
     *  - return true (do mask)
     *      - if user haven't sent either down or flirt
     *      - but false (don't do mask)
     *          - if you are sending flirt
     *          - if you are sending down
     */
    private fun shouldShowProfileTopMask(): Boolean {
        // Modes other than the two listed keep the top mask.
        return when (currentActionStatus) {
            // haven't sent down or flirt
            ProfileMode.NONE -> true
            // after sending down
            ProfileMode.SWIPED_DOWN -> false
            // after sending flirt
            ProfileMode.CRUSH -> false
            else -> true
        }
    }

    private fun shouldShowProfileBottomMask(): Boolean {
        // Only SWIPED_UP removes the bottom mask; every other mode keeps it.
        return when (currentActionStatus) {
            // before sending up
            ProfileMode.NONE -> true
            // after sending up
            ProfileMode.SWIPED_UP -> false
            else -> true
        }
    }

    override fun provideActionStatusView(): ActionStatusView {
        return binding.actionStatusView
    }

    private fun initUnicornBadge() {
        // Alpha is reset to 1 because updateUnicornBadgeVisibility fades it but never hides it.
        with(binding.unicornBadge) {
            isVisible = shouldShowUnicornBadge()
            alpha = 1f

            setSafeOnClickListener {
                // The badge stays visible when faded, so taps on the info page are filtered out
                // here.
                if (isPhotoPage()) {
                    profile!!.sendUnicornIconTappedEvent(fromScreen, picksManager)
                    promptGroupPlayIntroduction()
                }
            }
        }
    }

    /**
     * - Shown only on photo page
     * - Show if the profile is [isUnicorn] and group play can be shown
     */
    private fun updateUnicornBadgeVisibility() {
        // Fades only; the view remains visible.
        binding.unicornBadge.animate().alpha(if (shouldShowUnicornBadge() && isPhotoPage()) 1f else 0f)
    }

    private fun initJustJoinedOnProfileCard1stPage() {
        binding.justJoinedTagOnProfileCard.apply {
            // Initial alpha; the fade on page changes comes from
            // updateJustJoinedOnProfileCard1stPageVisibility.
            alpha = if (shouldShowJustJoinedOnProfileCard1stPage()) 1f else 0f
        }
    }

    private fun updateJustJoinedOnProfileCard1stPageVisibility() {
        binding.justJoinedTagOnProfileCard.animate().alpha(if (shouldShowJustJoinedOnProfileCard1stPage()) 1f else 0f)
    }

    /**
     * view group contains
     *  - profile name
     *  - tags
     *  - about me
     *
     * make sure this view group not shown on Tutorial
     */
    private fun initProfileInformationOnFirstPage() {
        with(binding.profileInfoOnFirstPage.root) {
            // Bottom margin is 48dp when adjustBottomSpace is set, otherwise 12dp.
            updateMargins(
                bottom = if (adjustBottomSpace) 48.getDp else 12.getDp
            )
            isVisible = !fromScreen.isTutorial()
            alpha = 1f
        }
    }

    private fun updateProfileInformationOnFirstPageVisibility() {
        // Fades out on every page but the first while staying laid out.
        binding.profileInfoOnFirstPage.root.animate().alpha(if (isFirstPage()) 1f else 0f)
    }

    private fun initAdditionalMessageInProfileInfo() {
        with(binding.profileInfoOnFirstPage) {
            // The card is gone when the flag is off or the message is null or empty; the label
            // falls back to an empty string.
            additionalMessageCard.isGone = this@ProfileCardView.showAdditionalMessage.not() || profile!!.additionalMessage.isNullOrEmpty()
            additionalMessageLabel.text = profile!!.additionalMessage ?: ""
        }

    }

    private fun initProfileNameInProfileInfo() {
        // profileName is declared nullable on this binding and asserted non-null here.
        setProfileName(binding.profileInfoOnFirstPage.profileName!!)
    }

    private fun initIntentionsInProfileInfo() {
        with(binding.profileInfoOnFirstPage.intentionsTag) {
            isGone = shouldShowIntentions().not()

            val originalList = getIntentionDisplayList()
            // only show first two tags on first page if there are intentions exists
            val processedList = originalList.take(2).joinToString(separator = ", ")
            text = if (originalList.size > 2) "$processedList +${originalList.size - 2}" else processedList
        }
    }

    private fun initGroupPlayTagInProfileInfo() {
        with(binding.profileInfoOnFirstPage.groupPlayTag) {
            // Shown under the same rule as the last-page group play section.
            isVisible = shouldShowGroupPlay()
        }
    }

    private fun initJustJoinedInProfileInfo() {
        // The first-page just-joined tag belongs to the non-variant layout; the variant uses the
        // tag on the card instead.
        binding.profileInfoOnFirstPage.justJoinedTagInProfileInfo.isGone = shouldShowJustJoinedInProfileInfo().not()
    }

    private fun initHighlightBadge() {
        with(binding.profileInfoOnFirstPage.highlightStickerView) {
            // Visible only when an outline exists and the sensitive feature controller allows
            // highlights; the sticker is initialised from the pair in either case.
            isVisible = shouldShowHighlightSticker()

            getHighlightSticker().also {
                initial(it.first, it.second)
            }
        }
    }

    /**
     * Clears the click listener and makes the bio non-clickable first, so a reused card drops a
     * previous see-more toggle; setBio may install a new one.
     */
    fun initBioInProfileInfo() {
        val aboutMe = profile!!.getBioDisplay()
        with(binding.profileInfoOnFirstPage.bio) {
            setSafeOnClickListener(onClick = null)
            this.isClickable = false
            this.isFocusable = false
            this.isGone = aboutMe.isBlank()
        }

        setBio(aboutMe)
    }

    private fun setBio(aboutMe: String) {
        // The limit is 150 grapheme clusters, so a multi-codepoint emoji counts once.
        val numberOfDisplayedCharacters = 150
        val totalNumberOfCharacter = aboutMe.countGraphemeClusters()

        if (totalNumberOfCharacter <= numberOfDisplayedCharacters) {
            binding.profileInfoOnFirstPage.bio.text = aboutMe
            return
        }

        // truncateToLength is called with the same 150 limit.
        val bio = aboutMe.truncateToLength(numberOfDisplayedCharacters)

        // Outside the variant a long bio is simply shown truncated, with no toggle.
        if (!isProfileCardVariantVersion()) {
            binding.profileInfoOnFirstPage.bio.text = bio
            return
        }

        // Both texts are built once; the click handler only swaps between them.
        val seeMore = createBioSpan(origin = bio, appendText = "See more")
        val seeLess = createBioSpan(origin = aboutMe, appendText = "See less")

        with(binding.profileInfoOnFirstPage.bio) {
            // The view tag records which text is showing; the click handler flips between the two
            // tag values.
            this.tag = TAG_SEE_MORE

            setSpanToBio(seeMore)
            this.setSafeOnClickListener {
                val seeMoreAndLessTag = (it.tag as? String) ?: return@setSafeOnClickListener

                // Animates the layout change as the bio grows or shrinks.
                TransitionManager.beginDelayedTransition(binding.profileInfoOnFirstPage.root)

                if (seeMoreAndLessTag == TAG_SEE_MORE) {
                    setSpanToBio(seeLess)
                    it.tag = TAG_SEE_LESS
                } else if (seeMoreAndLessTag == TAG_SEE_LESS) {
                    setSpanToBio(seeMore)
                    it.tag = TAG_SEE_MORE
                }
            }
        }
    }

    /**
     * The appearance span starts at the newline, so it covers the line break and the appended
     * label. Example: "Hi" gives "Hi\nSee more" with the span over indices 2 to 11.
     */
    private fun createBioSpan(origin: String, appendText: String): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(origin).append('\n')
            val start = origin.length
            append(appendText)
            val end = this.length
            setSpan(TextAppearanceSpan(context, R.style.AppTextAppearance_Caption_SemiBold), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun setSpanToBio(span: SpannableStringBuilder) {
        val bio: EmojiTextView = binding.profileInfoOnFirstPage.bio
        bio.text = span
    }

    private fun initTagsLayoutInProfileInfo() {
        // The tags row is visible if any of its three tags can show.
        with(binding.profileInfoOnFirstPage.tagsLayout) {
            isVisible = shouldShowJustJoinedInProfileInfo()
                    || shouldShowGroupPlay()
                    || shouldShowIntentions()
        }
    }

    private fun initVerifiedTag() {
        with(binding.verifiedTag) {
            // Alpha is the only visibility switch; the view stays visible when faded.
            alpha = if (shouldShowVerifiedTag()) 1f else 0f
            setSafeOnClickListener {
                // Taps count only while the tag is fully opaque, which ignores it on first and
                // last pages.
                if (it.alpha == 1f) promptVerifiedTagIntroduction()
            }
        }
    }

    private fun updateVerifiedTagVisibility() {
        binding.verifiedTag.animate().alpha(if (shouldShowVerifiedTag()) 1f else 0f)
    }

    private fun initProfileInfoOnLastPage() {
        // Starts gone and transparent; updateProfileInfoOnLastPageVisibility reveals it on the
        // info page.
        with(binding.profileInfoOnLastPage.root) {
            updateMargins(
                bottom = if (adjustBottomSpace) 48.getDp else 12.getDp
            )
            isGone = true
            alpha = 0f
        }
    }

    /**
     * Fading in makes the block visible first; fading out sets it gone only when the animation
     * ends.
     */
    private fun updateProfileInfoOnLastPageVisibility() {
        val isLastPage = isLastPage()

        fun updateVisibility(visible: Boolean) {
            binding.profileInfoOnLastPage.root.isVisible = visible
        }

        with(binding.profileInfoOnLastPage.root) {
            if (isLastPage) updateVisibility(true)
            animate().alpha(if (isLastPage) 1f else 0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // hide once faded out so it doesn't take touches on photo pages
                        if (!isLastPage) updateVisibility(false)
                    }
                })
        }
    }

    private fun initProfileNameOnLastPage() {
        setProfileName(binding.profileInfoOnLastPage.profileName)
    }

    private fun initProfileTagsLayoutOnLastPage() {
        // The tags row shows if at least one of the five profile tags has content.
        with(binding.profileInfoOnLastPage.profileTagsLayout) {
            isVisible = shouldShowGender()
                    || shouldShowRelationshipStatus()
                    || shouldShowSexuality()
                    || shouldShowEthnicity()
                    || shouldShowHeight()
        }
    }

    private fun initProfileGenderTagOnLastPage() {
        with(binding.profileInfoOnLastPage.genderTag) {
            // Gender shows whenever the profile has a gender value; the others depend on non-blank
            // display text.
            isVisible = shouldShowGender()
            text = profile!!.getProfileGenderDisplay()
        }
    }

    private fun initSexualityTagOnLastPage() {
        with(binding.profileInfoOnLastPage.sexualityTag) {
            isVisible = shouldShowSexuality()
            text = getSexuality()
        }
    }

    private fun initRelationshipStatusTagOnLastPage() {
        with(binding.profileInfoOnLastPage.relationshipTag) {
            isVisible = shouldShowRelationshipStatus()
            text = getRelationshipStatus()
        }
    }

    private fun initEthnicityTagOnLastPage() {
        with(binding.profileInfoOnLastPage.ethnicityTag) {
            isVisible = shouldShowEthnicity()
            text = getEthnicity()
        }
    }

    private fun initHeightTagOnLastPage() {
        with(binding.profileInfoOnLastPage.heightTag) {
            isVisible = shouldShowHeight()
            text = getHeightDisplay()
        }
    }

    private fun initLocationOnLastPage() {
        // Both the location text and its group are visible only when the location name is
        // non-empty.
        binding.profileInfoOnLastPage.also {
            it.location.setLocation()
            it.locationGroup.isVisible = hasValidProfileLocation()
        }
    }

    private fun initIntentionsOnLastPage() {
        val intentions = getIntentionDisplayList()
        binding.profileInfoOnLastPage.also {
            // Last-page intentions are a variant-only section that needs at least one intention.
            it.intentionsGroup.isVisible = isProfileCardVariantVersion() && intentions.isNotEmpty()
            // Tags from an earlier bind are removed before adding new ones.
            it.intentionsLayout.removeTagsInConstraintLayout()

            intentions.forEach { intention ->
                it.intentionsLayout.createTagView(text = intention, resFlow = it.intentionsFlow)
            }
        }
    }

    private fun initDownToMeetOnLastPage() {
        // Down-to-meet tags are rebuilt from the profile's selections on every bind.
        with(binding.profileInfoOnLastPage) {
            downToMeetGroup.isVisible = shouldShowDownToMeet()
            downToMeetLayout.removeTagsInConstraintLayout()
            downToMeetLayout.createAndAddDtxTags(true, downToMeetFlow)
        }
    }

    private fun initGroupPlayOnLastPage() {
        // Group visibility follows shouldShowGroupPlay; the tags inside depend only on profile
        // fields.
        val groupPlayEnabled = shouldShowGroupPlay()
        with(binding.profileInfoOnLastPage) {
            threeSomePreferencesGroup.isVisible = groupPlayEnabled
            // The unicorn tag needs both a "no_partner" partner value and the unicorn flag.
            unicornTag.isVisible = profile!!.partner == "no_partner" && profile!!.isUnicorn
            femalePartnerTag.isVisible = profile!!.partner == "female"
            malePartnerTag.isVisible = profile!!.partner == "male"
            // Each partner option key switches on its matching tag.
            profile!!.groupPlayPartnerOptions.also { options ->
                plus1MaleTag.isVisible =  options.contains("1male")
                plus2MaleTag.isVisible =  options.contains("2male")
                plus1FemaleTag.isVisible =  options.contains("1female")
                plus2FemaleTag.isVisible =  options.contains("2female")
                plus1Female1MaleTag.isVisible =  options.contains("1male1female")
            }
        }
    }

    private fun initDownToTryOnLastPage() {
        // Down-to-try mirrors the down-to-meet section with the other model and selection lists.
        with(binding.profileInfoOnLastPage) {
            downToTryGroup.isVisible = shouldShowDownToTry()
            downToTryLayout.removeTagsInConstraintLayout()
            downToTryLayout.createAndAddDtxTags(false, downToTryFlow)
        }
    }

    /**
     * Removes every TextView child through the androidx ViewGroup iterator; Flow helpers and
     * non-text children stay, and any exception leaves the layout as it is.
     */
    private fun ConstraintLayout.removeTagsInConstraintLayout() {
        try {
            val iterator = iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                if (view is TextView) {
                    iterator.remove()
                }
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Each tag gets a generated id because a Flow refers to the views it arranges by id.
     */
    private fun createTagView(): VwTagsInProfileCardBinding {
        return VwTagsInProfileCardBinding.inflate(LayoutInflater.from(context), null, false)
            .also { tag ->
                tag.root.id = View.generateViewId()
                tag.root.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
    }

    /**
     * The tag must be added to the layout before the Flow references it.
     */
    private fun ConstraintLayout.createTagView(text: String, resFlow: Flow) {
        val newTag = createTagView().root.also {
            it.text = text
            addView(it)
        }
        resFlow.addView(newTag)
    }

    private fun getDtxModelList(isDtxDownToMeet: Boolean): List<DtxModel> {
        // The flag selects between the down-to-meet and down-to-try model lists from
        // DtxDataSourceHelper.
        return if (isDtxDownToMeet) {
            DtxDataSourceHelper.getDownToMeetModelList()
        } else {
            DtxDataSourceHelper.getDownToTryModelList()
        }
    }

    private fun getSelectedDtxList(isDtxDownToMeet: Boolean): List<String> {
        // Same flag selects which of the profile's saved selections to read.
        return if (isDtxDownToMeet) {
            profile!!.getUserSelectedDownToMeetList()
        } else {
            profile!!.getUserSelectedDownToTryList()
        }
    }

    /**
     * Each selected key is turned into display text through the model list and added as a tag in
     * the given Flow.
     */
    private fun ConstraintLayout.createAndAddDtxTags(isDtxDownToMeet: Boolean, flow: Flow) {
        val dtxModelList = getDtxModelList(isDtxDownToMeet)
        getSelectedDtxList(isDtxDownToMeet).forEach { selected ->
            this.createTagView(text = dtxModelList.getDtxTagDisplay(context, selected), resFlow = flow)
        }
    }

    private fun getProfileLocation(): String? {
        return profile!!.friendLocationName
    }

    private fun hasValidProfileLocation(): Boolean {
        return getProfileLocation().isNullOrEmpty().not()
    }

    /**
     * Text falls back to an empty string when the profile has no location name.
     */
    private fun TextView.setLocation() {
        text = getProfileLocation() ?: ""
        isVisible = hasValidProfileLocation()
    }

    /**
     * Left taps go back one page and right taps forward; at either end the page stays put and the
     * overshoot flag asks switchToPage for a shake.
     */
    override fun onTappedConfirmed(tappedOnLeftSide: Boolean) {
        var currentPage = getCurrentPage()

        val overshootLeft: Boolean
        val overshootRight: Boolean

        if (tappedOnLeftSide) {
            overshootRight = false
            // Left tap on page 0 stays on 0 and flags a left overshoot.
            overshootLeft = (currentPage == 0)
            if (overshootLeft) {
                currentPage = 0
            } else {
                currentPage--
            }
        } else {
            overshootLeft = false
            // With 3 photos the count is 4, so a right tap on page 3 overshoots and stays on the
            // info page.
            overshootRight = (currentPage == getProfilePagesCount() - 1)
            if (overshootRight.not()) {
                currentPage++
            }
        }

        switchToPage(currentPage, overshootLeft, overshootRight)
    }

    /**
     * Central path for every page change; each visibility update below reads the current page from
     * the indicator, so moveToPage must come first.
     */
    private fun switchToPage(newPageIndex: Int, overshootLeft: Boolean, overshootRight: Boolean) {
        moveToPage(newPageIndex)
        // Keeps the profile's stored page in step with the card.
        profile?.currentPage = newPageIndex

        if (fromScreen.isPicks()) {
            // On picks the profile re-checks its loaded photos after each page change.
            profile?.checkPhotoLoaded()
        }

        // analytics
        if (isLastPage()) {
            profile!!.viewedBio = true
        } else if (newPageIndex != 0 && isPhotoPage()) {
            profile!!.viewedMorePictures = true
        }

        // update ui
        this.updateInformationMaskVisibility()
        this.updateProfileMaskVisibility()
        this.updateProfileInformationOnFirstPageVisibility()
        this.updateJustJoinedOnProfileCard1stPageVisibility()
        this.updateVerifiedTagVisibility()
        this.updateUnicornBadgeVisibility()
        this.updateProfileInfoOnLastPageVisibility()
        // A right overshoot skips the action status animation.
        if (overshootRight.not()) {
            this.animateActionStatusViewVisibility()
        }

        // In the tutorial any move off the first page posts the next tutorial step.
        if (newPageIndex != 0 && fromScreen.isTutorial()) {
            this.notifyNextStep()
        }

        sendUnlockPhotoUserProperty(newPageIndex)

        if (overshootLeft || overshootRight) {
            // Passing overshootLeft tells the shake which edge was hit.
            performShakeAnim(overshootLeft)
        }
    }

    /**
     * Called on action status changes; only the masks depend on that status.
     */
    override fun actionStatusChanged() {
        this.updateInformationMaskVisibility()
        this.updateProfileMaskVisibility()
    }

    private fun notifyNextStep() {
        BusProvider.get().post(TutorialStepEvent())
    }

    private fun ableToSendDownOrDateToAProfile(): Boolean {
        // Off picks this is always true; on picks it asks picksManager whether a like can still be
        // sent.
        return fromScreen?.isPicks() != true || picksManager.ableToSendLike()
    }

    private fun isJustJoined(): Boolean {
        // Just joined applies only on picks.
        return fromScreen.isPicks() && profile!!.isJustJoinedProfile
    }

    fun shouldShowJustJoinedInProfileInfo(): Boolean {
        return isJustJoined() && isProfileCardVariantVersion().not()
    }

    fun shouldShowJustJoinedOnProfileCard1stPage(): Boolean {
        return isJustJoined() && isProfileCardVariantVersion() && isFirstPage()
    }

    private fun isVerifiedProfile(): Boolean {
        return profile!!.isVerifiedProfile
    }

    private fun shouldPromptVerifiedTagIntro(): Boolean {
        return isProfileCardVariantVersion() && isVerifiedProfile()
    }

    private fun shouldShowVerifiedTag(): Boolean {
        // Visible only on middle pages. With 3 photos it shows on pages 1 and 2 and hides on 0 and
        // 3.
        return shouldPromptVerifiedTagIntro() && isFirstPage().not() && isLastPage().not()
    }

    private fun getIntentionDisplayList(): List<String> {
        return profile!!.getIntentionDisplayList()
    }

    private fun shouldShowIntentions(): Boolean {
        return isProfileCardVariantVersion() && getIntentionDisplayList().isNotEmpty()
    }

    /**
     * Requires the sensitive feature switch and the profile's own group play flag, plus either the
     * non-variant card, the user's group play setting, or a "3some" filterId on the profile.
     */
    private fun shouldShowGroupPlay(): Boolean {
        val sensitiveGroupPlayEnabled = SensitiveFeatureController.canSeeGroupPlayOnProfileView()
        val profileEnableGroupPlay = profile!!.isGroupPlayEnabled
        val isGroupPlayVisibleForUser = isProfileCardVariantVersion().not()
                || AccountManager.isGroupPlayEnabled
                || profile!!.filterId == "3some"
        return sensitiveGroupPlayEnabled
                && profileEnableGroupPlay
                && isGroupPlayVisibleForUser
    }

    private fun shouldShowUnicornBadge(): Boolean {
        // Your own profile never shows the unicorn badge.
        return shouldShowGroupPlay() && profile!!.isUnicorn && fromScreen.isMe().not()
    }

    /**
     * Public refresh for group play sections after its inputs change, without rebuilding the rest
     * of the card.
     */
    fun updateGroupPlayRelatedUiStatus() {
        this.initTagsLayoutInProfileInfo()
        this.initGroupPlayTagInProfileInfo()
        this.initGroupPlayOnLastPage()
    }

    private fun getHighlightSticker(): Pair<Int?, Int?> {
        // The pair is sticker then outline, looked up by the profile's highlight key.
        return HighlightsDataSourceHelper.getStickerAndOutline(profile!!.profileHighlightKey)
    }

    private fun shouldShowHighlightSticker(): Boolean {
        return getHighlightSticker().second != null
                && SensitiveFeatureController.canSeeHighlightOnProfileView()
    }

    /**
     * Locking applies only on picks, while the user's own picture count is below the configured
     * minimum.
     */
    private fun enableUnlockPhotos(): Boolean {
        return fromScreen.isPicks()
                && (AccountManager.getPictureCount() < FlagrConfig.minRequiredToUnlockPhotosInDps)
    }

    /**
     * Positions are zero-based. With a visible limit of 2, positions 0 and 1 stay open and
     * position 2 locks because 2 + 1 > 2.
     */
    private fun shouldLockPhotoByPosition(profilePhotoPosition: Int): Boolean {
        return enableUnlockPhotos()
                && ((profilePhotoPosition + 1) > FlagrConfig.maxVisiblePhotosWithoutUnlockInDps)
    }

    private fun sendUnlockPhotoUserProperty(pageIndex: Int) {
        // Only photo pages can report this; the info page index equals the photo count and is
        // excluded.
        if (shouldLockPhotoByPosition(pageIndex)
            && pageIndex < profilePhotoList.size
        ) {
            AnalyticsManager.sendUserProperties(
                mutableMapOf("photo_above_lock_threshold_seen" to true)
            )
        }
    }

    private fun shouldShowGender(): Boolean {
        return profile!!.gender != null
    }

    private fun getSexuality(): String {
        return profile!!.getSexualityDisplay()
    }

    private fun shouldShowSexuality(): Boolean {
        return getSexuality().isNotBlank()
    }

    private fun getRelationshipStatus(): String {
        return profile!!.getRelationshipStatusDisplay()
    }

    private fun shouldShowRelationshipStatus(): Boolean {
        return getRelationshipStatus().isNotBlank()
    }

    private fun getEthnicity(): String {
        return profile!!.getEthnicityDisplay()
    }

    private fun shouldShowEthnicity(): Boolean {
        return getEthnicity().isNotBlank()
    }

    private fun getHeightDisplay(): String {
        // Visibility of the height tag depends on this formatted text being non-blank.
        return profile!!.heightInInches.formatHeightDisplayOnProfile()
    }

    private fun shouldShowHeight(): Boolean {
        return getHeightDisplay().isNotBlank()
    }

    private fun shouldShowDownToMeet(): Boolean {
        // Down-to-meet and down-to-try both also need the sensitive feature controller to allow
        // DTX on profile views.
        return profile!!.hasDownToMeet() && SensitiveFeatureController.canSeeDtxOnProfileView()
    }

    private fun shouldShowDownToTry(): Boolean {
        return profile!!.hasDownToTry() && SensitiveFeatureController.canSeeDtxOnProfileView()
    }

    /**
     * Returns a banner text pair only on picks for non-VIP users with a valid discount offer; it
     * is null otherwise.
     */
    fun getDiscountBannerText() : Pair<String, String>? {
        if (fromScreen.isPicks() && VirtualGoodsHelper.isVip().not()) {
            val validDiscountOffer: DiscountOffering? = FlagrConfig.validDiscountOffer
            if (validDiscountOffer != null) {
                return validDiscountOffer.getDiscountBannerText(pref, Screen.DPS)
            }
        }
        return null
    }

    /**
     * Blur applies only to profiles where isLisa is true, at the positions listed by the
     * controller, while the user's preference does not allow sensitive content.
     */
    private fun shouldEnableSensitivePhotoBlurByPosition(profilePhotoPosition: Int): Boolean {
        return SensitiveFeatureController.isLisa(profile!!.profileId)
                && SensitiveFeatureController.getLisaSensitivePhotoPositionList().contains(profilePhotoPosition)
                && sensitiveContentPref.allowSensitiveContent().not()
    }

    private fun promptSensitiveContentSettingsScreen() {
        // Does nothing when no activity is found; closing the dialog re-runs the overlay and load
        // pass for every page.
        SensitiveContentDialogFragment.show(findActivity() ?: return) {
            updateStatusOfProfilePhotos()
        }
    }

    private fun promptGroupPlayIntroduction() {
        // Users with group play already enabled are taken to the info page instead of seeing the
        // introduction dialog.
        if (AccountManager.isGroupPlayEnabled) {
            this.moveToBio()
        } else {
            GroupPlayIntroductionDialogFragment.show(findActivity() ?: return)
        }
    }

    private fun promptVerifiedTagIntroduction() {
        VerifiedTagIntroBottomSheet.show(findActivity())
    }

    @Subscribe
    fun receiveReRenderProfileCardTopBannerEvent(event: ReRenderProfileCardTopBannerEvent) {
        updateTopBanner()
    }

    override fun reskin(): Boolean = FlagrConfig.shouldReskin(Screen.DPS)

    private fun checkReskin() {
        // With reskin on, the layout's own styling is kept; otherwise the legacy colors and
        // drawables below replace it.
        if (reskin()) return

        // overall UI
        binding.root.setCardBackgroundColor(context.toColor(R.color.grey_30))

        binding.actionFromProfileLabel.setTextColor(Color.BLACK)
        binding.actionFromProfileLabel.setTextColor(Color.BLACK)
        binding.unicornBadge.setImageResource(R.drawable.ic_unicorn_badge_2_1)
        binding.profileInfoOnFirstPage.groupPlayTag.apply {
            setBackgroundResource(R.drawable.bg_profile_tag_3some_legacy)
            drawableStart(R.drawable.ic_gradient_heart_small)
        }
        binding.profileLastPageMask.setBackgroundResource(R.drawable.mask_profile_card_info_on_last_page)
        binding.profileBottomMask.setBackgroundResource(R.drawable.mask_profile_bottom_v2_1)
        binding.profileTopMask.setBackgroundResource(R.drawable.mask_profile_top_v2_1)
        binding.downActionMask.setBackgroundResource(R.drawable.mask_red)
        binding.upActionMask.setBackgroundResource(R.drawable.mask_blue)

        val captionColor = context.toColor(R.color.grey_22)
        binding.profileInfoOnLastPage.locationCaption.setTextColor(captionColor)
        binding.profileInfoOnLastPage.downToMeetCaption.setTextColor(captionColor)
        binding.profileInfoOnLastPage.groupPlayPreferencesCaption.setTextColor(captionColor)
        binding.profileInfoOnLastPage.downToTryCaption.setTextColor(captionColor)

        // out of likes
        // background
        binding.outOfLikesBanner.root.setBackgroundColor(context.toColor(R.color.pink50))
        // text color
        binding.outOfLikesBanner.outOfLikesLabel.setTextColor(context.toColor(R.color.pink_8))
        // button
        // text color
        binding.outOfLikesBanner.outOfLikesButton.setTextColor(context.toColor(R.color.pink_8))
        // drawable color
        binding.outOfLikesBanner.outOfLikesButton.compoundDrawableTintList =
            ColorStateList.valueOf(context.toColor(R.color.pink_8))

        // discount
        binding.discountBanner.root.setBackgroundResource(R.color.DeepPlum)
    }

    companion object {
        /**
         * The see-more tag marks the collapsed bio and the see-less tag the expanded one.
         */
        private const val TAG_SEE_MORE = "collapse"
        private const val TAG_SEE_LESS = "expand"
        /**
         * Multiplier applied to the platform's minimum fling velocity in init.
         */
        private const val FLING_THRESHOLD = 2
    }

    /**
     * Ordinals double as child indexes of topBannerViewFlipper, so the entry order must match the
     * flipper's children.
     */
    enum class TopBannerView {
        OUT_OF_LIKE,
        DISCOUNT
    }
}
