/*
 * Renders one profile card: a flipper of photo pages plus a final information page, a radio-button
 * page indicator, an out-of-likes or discount banner, and overlays showing what the user already
 * sent to the profile. A public bindData overload must run first. It stores its arguments, derives
 * the current ProfileMode from the Friend, rebuilds every sub-view and, once the view has a size,
 * installs the touch listener and starts photo loading. Vertical drags or flings past a third of
 * the card height become SWIPED_UP or SWIPED_DOWN, and short taps page through the card. Event-bus
 * registration follows window attachment.
 */
package com.dorvotia.common.component_profile_card_view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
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
import androidx.fragment.app.Fragment

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.component_dtx_selection.DtxDataSourceHelper
import com.dorvotia.common.component_dtx_selection.getDtxTagDisplay
import com.dorvotia.common.component_highlights_selection.HighlightsDataSourceHelper
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.SubViewProfileBinding
import com.dorvotia.common.databinding.VwDtxV3LabelBinding
import com.dorvotia.common.databinding.VwProfileBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LockedPhotoInDpsTappedEvent
import com.dorvotia.common.events.ProfileModeChangedFromUiEvent
import com.dorvotia.common.events.ShowFlirtEvent
import com.dorvotia.common.events.ThreeSomeIntroOnClickedEvent
import com.dorvotia.common.events.TutorialStepEvent
import com.dorvotia.common.events.UnableToSendLikeFromProfileViewEvent
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_paywall.model.getDiscountBannerText as paywallDiscountBannerText
import com.dorvotia.common.feature_profile_details.sendALikeEvent
import com.dorvotia.common.feature_profile_details.sendFlirtTappedEvent
import com.dorvotia.common.feature_profile_details.sendReportTappedEvent
import com.dorvotia.common.feature_profile_details.sendUnicornIconTappedEvent
import com.dorvotia.common.feature_sensitive_content.SensitiveContentDialogFragment
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.SensitiveContentPreferences
import com.dorvotia.common.pv.mapToMatchSource
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.screens.isChat
import com.dorvotia.common.screens.isMe
import com.dorvotia.common.screens.isPicks
import com.dorvotia.common.screens.isSm
import com.dorvotia.common.screens.isTutorial
import com.dorvotia.common.utils.FlavorUtil
import com.dorvotia.common.utils.drawableEnd
import com.dorvotia.common.utils.drawableStart
import com.dorvotia.common.utils.getDp
import com.dorvotia.common.utils.getScreenWidth
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.toColor
import com.dorvotia.common.utils.updateMargins
import com.dorvotia.common.utils.glide.GaussianBlurTransformation
import com.dorvotia.common.utils.glide.createGlideRequestManager
import com.dorvotia.common.utils.glide.getActivity
import com.squareup.otto.Subscribe

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.min

/**
 * Hilt injects picksManager, pref and sensitiveContentPref. They are lateinit and are read by the
 * like-limit, discount-banner and sensitive-blur logic, so they must be in place before bindData
 * runs.
 */
@AndroidEntryPoint
class ProfileCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Hilt_ProfileCardView(context, attrs, defStyle) {

    /**
     * Inflated and attached to this view in the property initializer, so every bound child view
     * exists before the init block and before any bindData call.
     */
    private val binding = VwProfileBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * lateinit. Any call that reads fromScreen or profile before one of the bindData overloads has
     * run throws UninitializedPropertyAccessException. This includes the public updateUiForLike,
     * performFlirtClicked and getDiscountBannerText.
     */
    private lateinit var fromScreen: Screen
    /**
     * Stays -1 until getProfilePagesCount runs. After that it equals the photo count, which is
     * both the indicator index and the flipper index of the information page.
     */
    private var bioPageIndex = -1
    private lateinit var profile: Friend
    /**
     * Drives the action masks, the status label and the top and bottom photo masks. CRUSH also
     * makes the touch listener ignore drags and flings. bindData forces it to NONE on some
     * screens.
     */
    private lateinit var statusOfUserSentToTheProfile: ProfileMode
    private var actionListener: ProfileActionListener? = null
    /**
     * Set once a drag is judged vertical. It then lets ACTION_MOVE translate the card and stops
     * ACTION_UP from treating the gesture as a tap.
     */
    private var confirmedAVerticalMovement = false
    /**
     * Raw screen coordinates of ACTION_DOWN. performProfileClicked also reuses startX to decide
     * which half of the screen was tapped.
     */
    private var startX = 0F
    private var startY = 0F
    /**
     * Set when a drag passes distanceOfLikeAction. Later MOVE and UP events of the same gesture
     * then return early, so one drag sends at most one action.
     */
    private var crossedScrollDistance = false
    /**
     * One third of the view height, assigned in initAfterViewBeenMeasured. It is both the drag
     * distance that sends an action and the divisor that scales mask height and label alpha.
     */
    private var distanceOfLikeAction = 0
    /**
     * True while animateProfileStatusText runs. A new ACTION_DOWN is rejected during that time.
     */
    private var animatingProfileStatusText = false
    /**
     * Picks a 48dp rather than 12dp bottom margin for both information blocks.
     */
    private var adjustBottomSpace = false
    private var showReportButton = false
    private var fragment: Fragment? = null
    private var topBannerTappedListener: ((ShowPaywallFrom) -> Unit)? = null
    /**
     * Only bindDataFromTutorial changes enableTap. The public bindData leaves it at its previous
     * value, which is true on a fresh view.
     */
    private var enableTap = true
    private var enableScrollUp = true
    private var enableScrollDown = true
    /**
     * Prevents a new edge shake from starting while one is already playing.
     */
    private var edgeAnimating = false
    private var visitorsType: VisitorsDataManager.VisitorsType? = null

    @Inject
    lateinit var picksManager: DpsManager

    @Inject
    lateinit var pref: AppPref

    @Inject
    lateinit var sensitiveContentPref: SensitiveContentPreferences

    /**
     * Filled from ViewConfiguration in the init block. touchSlop separates taps from drags, and
     * the fling bounds filter ACTION_UP velocities.
     */
    private var touchSlop = 0
    private var minFlingVelocity = 0
    private var maxFlingVelocity = 0
    /**
     * Obtained lazily on the first touch event and released only on ACTION_CANCEL.
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * URLs shown as photo pages, rebuilt on each bind. It always holds at least one entry, because
     * generateProfilePhotoList pads an empty result.
     */
    private val profilePhotoList = ArrayList<String>()

    /**
     * The minimum fling speed is doubled, so a release must move twice as fast as the system fling
     * threshold to count as a fling. For example, a scaled minimum of 50 gives 100 px/s.
     */
    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        minFlingVelocity = configuration.scaledMinimumFlingVelocity * 2
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
    }

    /**
     * The card receives bus events, such as the top-banner re-render, only between window attach
     * and detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusProvider.get().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusProvider.get().unregister(this)
    }

    /**
     * Binds a card and sets the three gesture switches one by one. It marks the screen as
     * Screen.TUT. Fragment, adjustBottomSpace, showReportButton, visitorsType and the banner
     * listener keep whatever earlier calls left.
     */
    fun bindDataFromTutorial(
        profile: Friend,
        enableTap: Boolean,
        enableScrollUp: Boolean,
        enableScrollDown: Boolean
    ) {
        this.fromScreen = Screen.TUT
        this.profile = profile
        this.enableTap = enableTap
        this.enableScrollUp = enableScrollUp
        this.enableScrollDown = enableScrollDown

        bindData()
    }

    /**
     * Main bind entry. A single enableActionGesture flag sets both swipe directions, and enableTap
     * is left unchanged. Every call rebuilds the whole card, so it can be called again when the
     * view is reused for another profile.
     */
    fun bindData(
        fromScreen: Screen,
        fragment: Fragment?,
        profile: Friend,
        adjustBottomSpace: Boolean,
        showReportButton: Boolean,
        enableActionGesture: Boolean,
        visitorsType: VisitorsDataManager.VisitorsType? = null,
        topBannerTappedListener: ((ShowPaywallFrom) -> Unit)? = null
    ) {
        this.fromScreen = fromScreen
        this.fragment = fragment
        this.profile = profile
        this.adjustBottomSpace = adjustBottomSpace
        this.showReportButton = showReportButton
        this.enableScrollUp = enableActionGesture
        this.enableScrollDown = enableActionGesture
        this.visitorsType = visitorsType
        this.topBannerTappedListener = topBannerTappedListener

        bindData()
    }

    /**
     * The sent-action mode comes from the Friend, except on tutorial, chat and SM screens, where
     * it is forced to NONE. On those screens the card starts without sent-action masks or label.
     */
    private fun bindData() {
        this.statusOfUserSentToTheProfile = profile.userSentToProfileActionMode

        if (fromScreen.isTutorial()) {
            statusOfUserSentToTheProfile = ProfileMode.NONE
        } else if (fromScreen.isChat()) {
            statusOfUserSentToTheProfile = ProfileMode.NONE
        } else if (fromScreen.isSm()) {
            statusOfUserSentToTheProfile = ProfileMode.NONE
        }


        // Each bind restarts the Friend's page tracking at page 0 with no photos marked loaded,
        // matching the indicator, which initPageIndicator checks at its first button.
        profile.setCurrentPage(0)
        profile.resetPhotoLoadedMap()

        initialViews()
    }

    /**
     * Order matters. Legacy styling is applied first. The photo list must exist before the banner,
     * indicator and pages are built. initPageIndicator also sets bioPageIndex, which later steps
     * read through isLastProfileInfoPage.
     */
    private fun initialViews() {

        checkReskin()

        generateProfilePhotoList()

        // init top baneer
        updateTopBanner()

        initPageIndicator()
        initProfilePages()
        initActionMasks()
        initActionSentFromProfileLabel()
        initReportButton()
        initInformationMask()
        initProfilePhotoMasks()
        initActionSentFromUserLabel()
        initUnicornBadge()
        initProfileInformationOnFirstPage()
        initJustJoinedLabel()
        initProfileNameInProfileInfo()
        init3someLabelInProfileInfo()
        initHighlightBadge()
        initBioInProfileInfo()
        initTagsLayoutInProfileInfo()
        initProfileInfoOnLastPage()

        // A width of 0 means the view has not been laid out yet. Posting defers the size-dependent
        // work until after the layout pass, so height and the Glide override size are real values.
        if (width == 0) {
            post {
                initAfterViewBeenMeasured()
            }
        } else {
            initAfterViewBeenMeasured()
        }
    }

    /**
     * distanceOfLikeAction depends on height, and the touch listener and image requests read it.
     * For example, a 900 px tall card needs a 300 px vertical drag to send an action.
     */
    private fun initAfterViewBeenMeasured() {
        distanceOfLikeAction = height / 3
        addTouchEvent()
        startLoadingProfilePhoto()
    }

    /**
     * Only clears the fragment reference. Later image loads then call createGlideRequestManager
     * with a null fragment.
     */
    fun destroy() {
        fragment = null
    }

    /**
     * Requests up to 6 picture URLs from the Friend. When none come back, one blank entry is added
     * so profilePhotoList[0] exists for the extra information page and the page count is never
     * below 2.
     */
    private fun generateProfilePhotoList() {
        profilePhotoList.clear()
        val photoList = profile.getFriendAllPictureUrlList(6)
        if (photoList.isEmpty()) {
            photoList.add("")
        }
        profilePhotoList.addAll(photoList)
    }

    /**
     * Chooses between the two flipper children. OUT_OF_LIKE is shown whenever likes cannot be
     * sent. Otherwise DISCOUNT is used, and its text is filled before display.
     */
    private fun updateTopBanner() {
        val ableToSend = ableToSendDownOrDateToAProfile()
        val discountBannerText = getDiscountBannerText()

        val topBannerView =
            if (!ableToSend) TopBannerView.OUT_OF_LIKE else TopBannerView.DISCOUNT

        if (topBannerView == TopBannerView.DISCOUNT) {
            initDiscountBanner()
        }

        binding.topBannerViewFlipper.also { flipper ->
            flipper.displayedChild = topBannerView.ordinal
            // If likes cannot be sent, the out-of-likes banner is always visible. If they can, the
            // flipper shows only when a discount text exists.
            flipper.isVisible = !(ableToSend && discountBannerText == null)
            flipper.setSafeOnClickListener {
                // Maps the displayed child back to a paywall source through the enum ordinal, so
                // the flipper's child order must match TopBannerView (OUT_OF_LIKE at 0, DISCOUNT
                // at 1). An index outside the enum yields null and no callback.
                val from = when (TopBannerView.entries.getOrNull(binding.topBannerViewFlipper.displayedChild)) {
                    TopBannerView.OUT_OF_LIKE -> ShowPaywallFrom.OUT_OF_LIKES
                    TopBannerView.DISCOUNT -> ShowPaywallFrom.DISCOUNT_BANNER_ON_PICKS
                    else -> null
                }
                from?.let {
                    topBannerTappedListener?.invoke(it)
                }
            }
        }
    }

    /**
     * Returns text only on the picks screen for a non-VIP user with a valid discount paywall
     * config. The config formats it for Screen.DPS. Every other case returns null, which hides the
     * banner while likes are available.
     */
    fun getDiscountBannerText(): String? {
        if (fromScreen.isPicks() && !VirtualGoodsHelper.isVip()) {
            val validDiscountPaywall = FlagrConfig.validDiscountPaywall
            if (validDiscountPaywall != null) {
                return validDiscountPaywall.paywallDiscountBannerText(pref, Screen.DPS)
            }
        }
        return null
    }

    private fun initDiscountBanner() {
        // A null text becomes an empty label rather than leaving the previous profile's text.
        binding.discountBanner.bannerTextLabel.text = getDiscountBannerText() ?: ""
    }

    /**
     * Creates one button per page, photos plus the information page. Each has weight 1 and a 4dp
     * start margin. The radio circle is removed, so only the background drawable shows the checked
     * state.
     */
    private fun initPageIndicator() {
        binding.profilePageIndicator.apply {
            removeAllViews()
            val rootView = this
            (0 until getProfilePagesCount()).forEach { _ ->
                RadioButton(context).also {
                    it.layoutParams =
                        (RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1F
                        )).also { params ->
                            params.marginStart = getDp(4)
                        }
                    it.setBackgroundResource(R.drawable.check_profile_daily_picks_indicator)
                    it.setButtonDrawable(0)
                    rootView.addView(it)
                }
            }
            // Selects the first page. This relies on RadioGroup giving each added button an id,
            // since none is set here.
            check(rootView[0].id)
        }
    }

    /**
     * Also stores bioPageIndex as a side effect. For example, 3 photos give lastIndex 2,
     * bioPageIndex 3 and 4 pages. A single blank entry gives bioPageIndex 1 and 2 pages.
     */
    private fun getProfilePagesCount() = profilePhotoList.lastIndex.let {
        bioPageIndex = it + 1
        it + 2 //最后一页是个人信息页
    }

    /**
     * The current page is the position of the checked button within the indicator. The Friend's
     * page value is not consulted.
     */
    private fun getCurrentPage() = binding.profilePageIndicator.run {
        indexOfChild(findViewById(checkedRadioButtonId))
    }

    /**
     * 把指示器移动到指定页
     */
    private fun moveToPage(index: Int) {
        // The indicator index can reach bioPageIndex, which equals the flipper's last child index.
        // min keeps displayedChild within the flipper's children.
        binding.profileViewFlipper.displayedChild = min(index, lastIndexOfProfilePhotos())
        binding.profilePageIndicator.check(binding.profilePageIndicator[index].id)
    }

    /**
     * Jumps straight to the information page with no overshoot shake. It does nothing if that page
     * is already shown.
     */
    private fun moveToBio() {
        if (isLastProfileInfoPage()) {
            return
        }
        val page = bioPageIndex
        switchToPage(page, false, false)
    }

    /**
     * Every page except the information page counts as a photo page, including the first photo.
     */
    private fun isUserPhotoPage() = !isLastProfileInfoPage()

    private fun isLastProfileInfoPage() = getCurrentPage() == bioPageIndex

    /**
     * 添加用户头像页面
     */
    private fun initProfilePages() {
        // Builds one page per URL, then one more page reusing the first URL at position size. That
        // extra child becomes the information page's background. Tutorial cards are drawn at half
        // opacity.
        binding.profileViewFlipper.apply {
            if (fromScreen.isTutorial()) alpha = 0.5f
            removeAllViews()
            profilePhotoList.forEachIndexed { index, url ->
                addView(createPhotoSubView(url, index))
            }
            addView(createPhotoSubView(profilePhotoList[0], profilePhotoList.size))
        }
    }

    /**
     * 创建每一页 profile
     */
    private fun createPhotoSubView(url: String, position: Int): View {
        // Inflates a detached page. The sensitive-content button opens the settings dialog. The
        // add-photos button posts the page position, so the listener can tell which locked photo
        // was tapped.
        return SubViewProfileBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).apply {
            root.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The URL is kept in the tag. loadingProfilePhoto reads it back to start a load, and
            // the Glide target shows a bitmap only while the tag still equals that URL.
            profileImage.tag = url
            // Without the reskin, the unlock overlay uses the legacy icon.
            if (!reskin()) {
                unlockPhotoIcon.setImageResource(R.drawable.ic_unlock_photo_legacy)
            }
            sensitiveContentCtaButton.setSafeOnClickListener {
                showSensitiveContentSettingsScreen()
            }
            addPhotosButton.setSafeOnClickListener {
                BusProvider.get().post(
                    LockedPhotoInDpsTappedEvent(position)
                )
            }
        }.root
    }

    /**
     * Returns childCount - 1. After initProfilePages this is the extra information page, not the
     * last real photo. For example, 3 photos give 4 children, so the result is 3.
     */
    private fun lastIndexOfProfilePhotos() = binding.profileViewFlipper.let {
        val start = 0
        start until it.childCount
    }.last

    /**
     * 开始加载用户的图片, 允许提前加载后面的照片
     */
    private fun startLoadingProfilePhoto() {
        // Sets every page's lock and blur overlays. It loads a photo only in the tutorial, for the
        // information page, or for the first FlagrConfig.preloadNPhotosInAProfile pages. Other
        // pages load lazily from switchToPage.
        binding.profileViewFlipper.apply {
            for (pagePosition in 0 until childCount) {
                getChildAt(pagePosition)
                updateStatusGroupOnPhoto(pagePosition)

                // For example, with a preload value of 2 and 3 photos, pages 0, 1 and the
                // information page at 3 load now, and page 2 waits for a tap.
                if (fromScreen.isTutorial()
                    || pagePosition == lastIndexOfProfilePhotos()
                    || pagePosition < FlagrConfig.preloadNPhotosInAProfile
                ) {
                    loadingProfilePhoto(pagePosition)
                }
            }
        }
    }

    /**
     * 更新照片上的模糊 & 上锁状态
     */
    private fun updateStatusGroupOnPhoto(indexInViewFlipper: Int) {
        // Pages outside the flipper, or pages missing either overlay view, are left untouched.
        if (binding.profileViewFlipper.childCount <= indexInViewFlipper) return
        binding.profileViewFlipper[indexInViewFlipper].also { rootView ->

            val sensitiveView: Flow = rootView.findViewById(R.id.sensitiveContentFlow) ?: return
            val lockView: Flow = rootView.findViewById(R.id.unlockPhotoFlow) ?: return

            // On tutorial and me screens, and always for the information page, both overlays are
            // hidden.
            val isMePhotoShowBlur = fromScreen.isTutorial()
                    || fromScreen.isMe()
                    || indexInViewFlipper == lastIndexOfProfilePhotos()
            if (isMePhotoShowBlur) {
                sensitiveView.isGone = true
                lockView.isGone = true
                return@also
            }

            // Locking takes priority. When a page is locked, the sensitive overlay is hidden even
            // if that position is also sensitive.
            val showLockView = shouldLockPhotoByPosition(indexInViewFlipper)
            lockView.isGone = !showLockView
            sensitiveView.isGone =
                showLockView || !shouldEnableSensitivePhotoBlurByPosition(indexInViewFlipper)
        }
    }

    /**
     * 加载指定页的照片，需要时模糊处理
     */
    private fun loadingProfilePhoto(indexInViewFlipper: Int) {
        // Only pages whose ImageView tag holds a String are loaded.
        if (binding.profileViewFlipper.childCount <= indexInViewFlipper) return
        binding.profileViewFlipper[indexInViewFlipper].also { rootView ->
            val photosView: ImageView? = rootView.findViewById(R.id.profileImage)
            val loadingProgress: ProgressBar? = rootView.findViewById(R.id.profileImageLoading)
            val tag = photosView?.tag
            if (photosView != null && tag is String) {
                val url = tag
                val isShowProfileSecondPageNeedLock = indexInViewFlipper == lastIndexOfProfilePhotos()

                // The image is shown sharp in three cases: on the tutorial; on the me screen
                // except the information page; or on a page that is neither the information page,
                // sensitive, nor locked. Otherwise it is blurred, so outside the tutorial the
                // information page always shows the first photo blurred.
                if (fromScreen.isTutorial() ||
                    (fromScreen.isMe() && !isShowProfileSecondPageNeedLock) ||
                    (!isShowProfileSecondPageNeedLock &&
                            !shouldEnableSensitivePhotoBlurByPosition(indexInViewFlipper) &&
                            !shouldLockPhotoByPosition(indexInViewFlipper))
                ) {
                    loadProfileImage(
                        photosView,
                        loadingProgress!!,
                        url,
                        false
                    )
                } else {

                    loadProfileImage(
                        photosView,
                        loadingProgress!!,
                        url,
                        true
                    )
                }
            }
        }
    }

    /**
     * 更新所有照片的模糊/上锁状态并重新加载照片
     */
    fun updateStatusOfProfilePhotos() {
        // Recomputes overlays and reloads every page, ignoring the preload limit. The
        // sensitive-content dialog's callback runs this so a changed preference takes effect.
        binding.profileViewFlipper.apply {
            for (pagePosition in 0 until childCount) {
                getChildAt(pagePosition)
                updateStatusGroupOnPhoto(pagePosition)
                loadingProfilePhoto(pagePosition)
            }
        }
    }

    /**
     * 加载模糊图片 &加载图片 &完成之后显示
     */
    private fun loadProfileImage(
        imageIew: ImageView,
        loadingProgress: ProgressBar,
        url: String,
        blurImage: Boolean,
    ) {
        // The spinner is shown before the request starts, and the listener hides it on both
        // success and failure.
        loadingProgress.visibility = VISIBLE
        // If no request manager can be created, the method returns and no request is made.
        val glideRequestManager = createGlideRequestManager(imageIew, fragment) ?: return

        fun asvBitmapGlideRequest(): RequestBuilder<Bitmap> {

            // The request is sized to this card's measured width and height and center-cropped.
            // This is why loading waits for initAfterViewBeenMeasured.
            val builder = glideRequestManager.asBitmap()
                .load(url)
                .placeholder(android.R.color.transparent)
                .override(width, height)
                .centerCrop()

            // The blur transformation is added only for locked, sensitive or information-page
            // images.
            if (blurImage) {
                builder.apply(
                    RequestOptions.bitmapTransform(
                        GaussianBlurTransformation(
                            25,
                            3
                        )
                    )
                )
            }

            return builder
        }

        // Both callbacks return false, so Glide still delivers the bitmap or error to the target
        // below.
        asvBitmapGlideRequest()
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    loadingProgress.isGone = true
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    loadingProgress.isGone = true
                    return false
                }
            })
            .into(object : BitmapImageViewTarget(imageIew) {
                // If the ImageView's tag no longer matches this request's URL, the bitmap is
                // dropped.
                override fun setResource(resource: Bitmap?) {
                    // 只在 tag 仍是这个 url 时显示图片
                    if (imageIew.tag == url) {
                        super.setResource(resource)
                    }
                }
            })
    }

    private fun initActionMasks() {
        initDownActionMask()
        initUpActionMask()
    }

    /**
     * A down or a flirt both show the top-anchored mask.
     */
    private fun initDownActionMask() {
        val userSentDownToTheProfile = statusOfUserSentToTheProfile == ProfileMode.SWIPED_DOWN
                || statusOfUserSentToTheProfile == ProfileMode.CRUSH
        binding.downActionMask.also { rootView ->
            rootView.layoutParams = (ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )).also {
                it.topToTop = binding.profileViewFlipper.id
                // In ConstraintLayout a height of 0 means match-constraint. That is why 0 marks
                // the sent state, and every unsent or dragging state uses at least 1 instead of 0.
                it.height = if (userSentDownToTheProfile) 0 else 1
            }

            rootView.isVisible = userSentDownToTheProfile
        }
    }

    /**
     * Same scheme as the down mask, anchored to the bottom and shown only for SWIPED_UP.
     */
    private fun initUpActionMask() {
        val userSentUpToTheProfile = statusOfUserSentToTheProfile == ProfileMode.SWIPED_UP
        binding.upActionMask.also {
            it.layoutParams = (ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )).also { params ->
                params.bottomToBottom = binding.profileViewFlipper.id
                params.height = if (userSentUpToTheProfile) 0 else 1
            }
            it.isVisible = userSentUpToTheProfile
        }
    }

    /**
     * Shown only on the picks screen when the profile already liked the user. The text says
     * "messaged" when that like was a flirt.
     */
    private fun initActionSentFromProfileLabel() {
        binding.actionFromProfileCard.isVisible =
            fromScreen.isPicks() && profile.didProfileSentLikeToUser()
        binding.actionFromProfileLabel.setText(

            if (profile.didProfileSentFlirtToUser()) {
                R.string.profile_card__status__messaged_you
            } else {
                R.string.profile_card__status__liked_you
            }

        )
    }

    /**
     * 设置 Report 按钮
     */
    private fun initReportButton() {
        binding.reportButton.apply {
            isVisible = showReportButton
            setSafeOnClickListener {
                showReportSelection()
            }
        }
    }

    /**
     * Notifies the action listener and then records the report tap for analytics.
     */
    private fun showReportSelection() {
        actionListener?.onReportClicked(profile)
        sendReportTappedEvent(profile, fromScreen, picksManager)
    }

    /**
     * 发送上方手势事件
     */
    private fun performDateClicked() {
        if (!ableToSendDownOrDateToAProfile()) {
            sendUnableToSendLikeFromProfileViewEvent()
            return
        }

        // 更新 profile mode
        updateProfileMode(ProfileMode.SWIPED_UP, ProfileModeChangedFromUiEvent.Source.BUTTON)

        sendLikeActionEvent(
            newMode = ProfileMode.SWIPED_UP,
            isFromGesture = false,
        )
    }

    /**
     * 发送下方手势事件
     */
    private fun performDownClicked() {
        if (!ableToSendDownOrDateToAProfile()) {
            sendUnableToSendLikeFromProfileViewEvent()
            return
        }

        // 更新 profile mode
        updateProfileMode(ProfileMode.SWIPED_DOWN, ProfileModeChangedFromUiEvent.Source.BUTTON)

        sendLikeActionEvent(
            newMode = ProfileMode.SWIPED_DOWN,
            isFromGesture = false,
        )
    }

    /**
     * External entry point for the action buttons. Only SWIPED_DOWN and SWIPED_UP do anything, and
     * every other mode is ignored.
     */
    fun updateUiForLike(mode: ProfileMode) {
        when (mode) {
            ProfileMode.SWIPED_DOWN -> performDownClicked()
            ProfileMode.SWIPED_UP -> performDateClicked()
            else -> {}
        }
    }

    /**
     * 发送 flirt 事件
     */
    fun performFlirtClicked() {
        sendFlirtTappedEvent(profile, fromScreen, picksManager, visitorsType)
        BusProvider.get().post(
            ShowFlirtEvent(
                profile,
                fromScreen.mapToMatchSource(),
                visitorsType
            )
        )
    }

    /**
     * 点击flirt更新UI
     */
    fun updateUiForFlirt() {
        updateUIByNewProfileMode(ProfileMode.CRUSH)
    }

    /**
     * 添加 profile info 遮罩，初始 default 是隐藏
     */
    private fun initInformationMask() {
        binding.profileLastPageMask.alpha = 0F
    }

    /**
     * The last-page mask fades in only on the information page, and only while the user has not
     * liked the profile.
     */
    private fun updateInformationMaskVisibility() {
        val show = isLastProfileInfoPage() && !profile.didUserSentLikeToProfile()
        binding.profileLastPageMask.animate().alpha((if (show) 1F else 0F))
    }

    /**
     * Initial mask state is set without animation. The update methods below animate later changes.
     */
    private fun initProfilePhotoMasks() {
        binding.profileTopMask.alpha = if (shouldShowProfileTopMask()) 1F else 0F
        binding.profileBottomMask.alpha = if (shouldShowProfileBottomMask()) 1F else 0F
    }

    /**
     * On the information page both photo masks fade out, whatever the mode.
     */
    private fun updateProfileMaskVisibility() {
        val shouldShowWhenUserIsAboutToSendActionToUserInFirstPart = isUserPhotoPage()
        binding.profileTopMask.animate().alpha(
            (if (shouldShowProfileTopMask() && shouldShowWhenUserIsAboutToSendActionToUserInFirstPart) 1F else 0F)
        )
        binding.profileBottomMask.animate().alpha(
            (if (shouldShowProfileBottomMask() && shouldShowWhenUserIsAboutToSendActionToUserInFirstPart) 1F else 0F)
        )
    }

    /**
     * The top mask is hidden when the user sent a down or a flirt, and shown otherwise.
     */
    private fun shouldShowProfileTopMask() = when (statusOfUserSentToTheProfile) {
        ProfileMode.NONE -> true
        ProfileMode.SWIPED_DOWN -> false
        ProfileMode.CRUSH -> false
        else -> true
    }

    /**
     * The bottom mask is hidden only for SWIPED_UP.
     */
    private fun shouldShowProfileBottomMask() = when (statusOfUserSentToTheProfile) {
        ProfileMode.SWIPED_UP -> false
        ProfileMode.NONE -> true
        else -> true
    }

    /**
     * 初始化 action label
     */
    private fun initActionSentFromUserLabel() {
        updateActionSentFromUserLabel()
        updateActionSentFromUserGroupVisibility()
    }

    /**
     * The sent-action card is visible only on photo pages, and only after an action was sent.
     */
    private fun updateActionSentFromUserGroupVisibility() {
        binding.profileActionStatusCard.animate().alpha(
            (if (isUserPhotoPage() && statusOfUserSentToTheProfile != ProfileMode.NONE) 1F else 0F)
        )
    }

    /**
     * 手势 Date/Down 按钮手发的
     */
    private fun updateActionSentFromUserLabel() {
        //生成 action 文案
        val actionWording = when (statusOfUserSentToTheProfile) {
            ProfileMode.SWIPED_UP -> {
                getDateStatusWording()
            }
            ProfileMode.SWIPED_DOWN -> {
                getDownStatusWording()
            }
            ProfileMode.CRUSH -> context.getString(R.string.dating_action__flirt)
            else -> ""
        }
        binding.profileActionStatus.text = actionWording

        //生成 action icon
        val actionIcon = when (statusOfUserSentToTheProfile) {
            ProfileMode.SWIPED_UP -> {
                getDateStatusIcon()
            }
            ProfileMode.SWIPED_DOWN -> {
                getDownStatusIcon()
            }
            ProfileMode.CRUSH -> R.drawable.ic_flirt_big
            else -> 0
        }
        // A resource id of 0 hides the icon. Without the reskin, down and date have no icon.
        binding.statusIcon.also {
            it.setImageResource(actionIcon)
            it.isGone = actionIcon == 0
        }

        //生成 action 外壳
        binding.profileActionStatusCard.alpha = if(statusOfUserSentToTheProfile == ProfileMode.NONE) 0f else 1f
    }

    /**
     * The reskin flag selects which string set is used. The status icons below follow the same
     * flag.
     */
    private fun getDownStatusWording(): String {
        return context.getString(if (reskin()) R.string.dating_action__down else R.string.profile_card__action__down)
    }

    private fun getDateStatusWording(): String {
        return context.getString(if (reskin()) R.string.dating_action__date else R.string.profile_card__action__date)
    }

    private fun getDownStatusIcon(): Int {
        return if (reskin()) R.drawable.ic_action_down else 0
    }

    private fun getDateStatusIcon(): Int {
        return if (reskin()) R.drawable.ic_action_date else 0
    }

    /**
     * 初始化 unicorn badge
     */
    private fun initUnicornBadge() {
        // Alpha is reset to 1 because updateUnicornBadgeVisibility fades it on page changes.
        binding.unicornBadge.also { rootView ->
            rootView.isVisible = shouldShowUnicornBadge()
            rootView.alpha = 1F
            // The badge only fades out on the information page, so it can still be clicked there.
            // This guard ignores such taps.
            rootView.setSafeOnClickListener {
                // 只在照片页响应点击
                if (isUserPhotoPage().not()) return@setSafeOnClickListener

                // 发送 unicorn tapped event
                sendUnicornIconTappedEvent(profile, fromScreen, picksManager)

                // 显示 3some introduction
                show3SomeIntroduction()
            }
        }
    }

    private fun updateUnicornBadgeVisibility() {
        binding.unicornBadge.also { rootView ->
            rootView.animate().alpha((if (shouldShowUnicornBadge() && isUserPhotoPage()) 1F else 0F))
        }
    }

    /**
     * 显示 3some introduction
     */
    private fun show3SomeIntroduction() {

        // 已开启 3some 时跳转到 bio 页面
        if (AccountManager.is3someEnabled()) {
            moveToBio()
            return
        }
        BusProvider.get().post(
            ThreeSomeIntroOnClickedEvent()
        )
    }

    private fun initProfileInformationOnFirstPage() {
        // Hidden on SM and tutorial screens. Elsewhere it starts fully visible on page 0.
        binding.profileInfoOnFirstPageWithBio.root.apply {
            updateMargins(
                bottom = getDp(
                    if (adjustBottomSpace) 48 else 12
                )
            )
            visibility = if (fromScreen.isSm() || fromScreen.isTutorial()) GONE else VISIBLE
            alpha = 1f
        }
    }

    /**
     * Fades in on page 0 and out on every other page. A GONE block stays GONE whatever its alpha.
     */
    private fun updateProfileInformationOnFirstPageVisibility() {
        binding.profileInfoOnFirstPageWithBio.root.animate().alpha((if (getCurrentPage() == 0) 1F else 0F))
    }

    private fun initJustJoinedLabel() {
        binding.profileInfoOnFirstPageWithBio.justJoinedTag.apply {
            // The just-joined tag is shown only on the picks screen for profiles the Friend marks
            // as just joined.
            isVisible = isJustJoined()
        }
    }
    
    private fun isJustJoined(): Boolean {
        return fromScreen.isPicks() && profile.isJustJoinedProfile
    }
    

    private fun initProfileNameInProfileInfo() {
        setProfileName(binding.profileInfoOnFirstPageWithBio.profileName)
    }

    private fun init3someLabelInProfileInfo() {
        val show = shouldShow3SomeLabelInProfileInfo()
        binding.profileInfoOnFirstPageWithBio.groupPlayTag.apply {
            isVisible = show
        }
    }

    private fun initHighlightBadge() {
        binding.profileInfoOnFirstPageWithBio.highlightImage.also { rootView ->
            rootView.isVisible = shouldShowHighlightBadge()
            // When no highlight resource exists, a transparent color is set and the view is
            // already hidden.
            rootView.setImageResource(getHighlightImageResId() ?: android.R.color.transparent)
        }
    }

    private fun initBioInProfileInfo() {
        // The bio is trimmed, so a whitespace-only bio hides the label.
        val bio = profile.friendBio.trim()
        binding.profileInfoOnFirstPageWithBio.bio.apply {
            text = bio
            isVisible = bio.isNotBlank()
        }
    }

    /**
     * 隐藏无用的标签（just joined/3some）
     */
    private fun initTagsLayoutInProfileInfo() {
        // The tag row is removed from layout when neither the just-joined nor the 3some tag
        // applies, so it takes no space.
        binding.profileInfoOnFirstPageWithBio.tagsLayout.apply {
            visibility = when {
                isJustJoined() == false && !shouldShow3SomeLabelInProfileInfo() -> GONE
                else -> VISIBLE
            }
        }
    }

    /**
     * The information block starts gone and transparent. updateProfileInfoOnLastPageVisibility
     * brings it in when the information page is reached.
     */
    private fun initProfileInfoOnLastPage() {
        binding.profileInfoOnLastPageWithoutBio.root.apply {
            updateMargins(
                bottom = getDp(
                    if (adjustBottomSpace) 48 else 12
                )
            )
            visibility = GONE
            alpha = 0F
        }
        
        initProfileInfoOnLastPageWithoutBio()
    }

    /**
     * Toggles the information block on the given card. Both callers pass this card.
     */
    private fun updateVisibility(
        view: ProfileCardView,
        isVisible: Boolean
    ) {
        view.binding.profileInfoOnLastPageWithoutBio.root.apply {
            this.isVisible = isVisible
        }
    }

    /**
     * The block is made visible before fading in. When leaving the page it fades out first and is
     * set gone only when the animation ends; isLastPage is captured so the end listener acts on
     * the state at call time.
     */
    private fun updateProfileInfoOnLastPageVisibility() {
        val isLastPage = isLastProfileInfoPage()
        val lastPageInfoView = binding.profileInfoOnLastPageWithoutBio.root

        if (isLastPage) {
            updateVisibility(
                isVisible = true,
                view = this@ProfileCardView
            )
        }

        val animator = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!isLastPage) {
                    updateVisibility(
                        isVisible = false,
                        view = this@ProfileCardView
                    )
                }
            }
        }

        lastPageInfoView.animate().alpha((if (isLastPage) 1F else 0F)).setListener(animator)
    }

    /**
     * 设置用户信息
     */
    private fun initProfileInfoOnLastPageWithoutBio() {
        // Fills the information page. Location, down-to-meet, 3some preferences and down-to-try
        // sections are each shown only when data and feature access allow. Both tag lists are
        // cleared and rebuilt on every bind.
        binding.profileInfoOnLastPageWithoutBio.apply {
            setProfileName(profileName)
            setLocation(location)
            locationGroup.isVisible = hasValidProfileLocation()
            downToMeetGroup.isVisible = shouldShowDownToMeet()
            downToMeetLayout.removeDtxTags()
            createAndAddDtxTags(true, downToMeetLayout, downToMeetFlow)
            threeSomePreferencesGroup.isVisible = shouldShow3someOnBioPage()
            // The partner tags compare the Friend's partner value against fixed strings, and the
            // unicorn tag also requires isUnicorn.
            unicornTag.isVisible = profile.partner == "no_partner" && profile.isUnicorn
            femalePartnerTag.isVisible = profile.partner == "female"
            malePartnerTag.isVisible = profile.partner == "male"
            // Each group tag is shown when the Friend's 3some partner options contain its matching
            // string.
            profile.get3SomePartnerOptions().apply {
                plus1MaleTag.isVisible = contains("1male")
                plus2MaleTag.isVisible = contains("2male")
                plus1FemaleTag.isVisible = contains("1female")
                plus2FemaleTag.isVisible = contains("2female")
                plus1Female1MaleTag.isVisible = contains("1male1female")
            }
            downToTryGroup.isVisible = shouldShowDownToTry()
            downToTryLayout.removeDtxTags()
            createAndAddDtxTags(false, downToTryLayout, downToTryFlow)
        }
    }

    /**
     * Removes each direct TextView child whose id is not in exceptIdList. Both callers pass no
     * list, so every direct TextView child is removed. Any exception during iteration is
     * swallowed, keeping whatever removals already happened.
     */
    private fun ConstraintLayout.removeDtxTags(exceptIdList: List<Int> = emptyList()) {
        try {
            val iterator = iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                if (view is TextView && view.id !in exceptIdList) {
                    iterator.remove()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Chooses the model list used to turn a selected key into display text.
     */
    private fun getDtxModelList(isDtxDownToMeet: Boolean) =
        if (isDtxDownToMeet) DtxDataSourceHelper.downToMeetModelList
        else DtxDataSourceHelper.downToTryModelList

    private fun getSelectedDtxList(isDtxDownToMeet: Boolean) =
        if (isDtxDownToMeet) profile.userSelectedDownToMeetList
        else profile.userSelectedDownToTryList

    /**
     * Adds one label per selected key. Each label is added to the ConstraintLayout and also to the
     * Flow, which arranges the views it references.
     */
    private fun createAndAddDtxTags(
        isDtxDownToMeet: Boolean,
        layout: ConstraintLayout,
        flow: Flow
    ) {
        val list = getDtxModelList(isDtxDownToMeet)
        getSelectedDtxList(isDtxDownToMeet).forEach {
            VwDtxV3LabelBinding.inflate(LayoutInflater.from(context), null, false).apply {
                if (!reskin()) {
                    root.setBackgroundResource(R.drawable.bg_profile_tag)
                }
                dtx.text = list.getDtxTagDisplay(context, it)
                // Flow tracks referenced views by id, so each label needs its own generated id.
                root.id = View.generateViewId()
                root.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layout.addView(root)
                flow.addView(root)
            }
        }
    }

    /**
     * Shows name and age joined by ", ", with the verified icon at the end. A resource id of 0
     * clears the icon.
     */
    private fun setProfileName(view: TextView) {
        view.text = profile.getFriendNameAndAge(", ")
        view.drawableEnd(if (profile.isVerifiedProfile) R.drawable.ic_verified else 0)
    }

    private fun getProfileLocation() = profile.friendLocationName

    /**
     * A null or empty location name hides the location row.
     */
    private fun hasValidProfileLocation() = getProfileLocation().isNullOrEmpty().not()

    private fun setLocation(view: TextView) {
        view.text = getProfileLocation() ?: ""
        view.isVisible = hasValidProfileLocation()
    }

    /**
     * Clearing the listener first means repeated binds leave one listener on the card.
     */
    private fun addTouchEvent() {
        //防止重复添加
        binding.profileCard.setOnTouchListener(null)
        // Every event feeds the velocity tracker before being handled.
        binding.profileCard.setOnTouchListener { _, motionEvent ->
            obtainVelocityTracker(motionEvent)
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning false here means the card does not take this gesture while the
                    // status pop animation plays.
                    if (animatingProfileStatusText) {
                        return@setOnTouchListener false
                    }
                    //重置变量
                    crossedScrollDistance = false
                    confirmedAVerticalMovement = false

                    startY = motionEvent.rawY
                    startX = motionEvent.rawX
                    // Returning true claims the gesture so later MOVE and UP events reach this
                    // listener.
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Drags are ignored after a flirt, and after this gesture already sent an
                    // action.
                    if (statusOfUserSentToTheProfile == ProfileMode.CRUSH) {
                        return@setOnTouchListener false
                    }
                    if (crossedScrollDistance) {
                        return@setOnTouchListener false
                    }

                    val dy = motionEvent.rawY - startY
                    val dx = motionEvent.rawX - startX

                    // Once the move is judged vertical, the parent is told not to intercept the
                    // rest of the gesture, so a scrolling parent cannot take it over.
                    if (isVerticalMove(dy = dy, dx = dx)) {
                        confirmedAVerticalMovement = true
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }

                    if (!confirmedAVerticalMovement) {
                        return@setOnTouchListener false
                    }

                    val onMovingUp = dy < 0
                    // For example, with a 900 px card the distance is 300. Dragging up 320 px
                    // sends SWIPED_UP once; dragging 120 px only translates the card and grows the
                    // mask.
                    val canSendLike = abs(dy).toInt() >= distanceOfLikeAction
                    if (canSendLike) {
                        crossedScrollDistance = true
                        performSendLikeActionFromGesture(onMovingUp, dy)
                    } else {
                        moveProfileCard(dy)
                    }
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    val dy = motionEvent.rawY - startY
                    val dx = motionEvent.rawX - startX

                    val onMovingUp = dy < 0
                    // A fling always passes the full threshold with the drag's sign, so
                    // allowSwiping and the mode choice see the right direction.
                    val scrollDistance = if (onMovingUp) -distanceOfLikeAction else distanceOfLikeAction
                    if (crossedScrollDistance) {
                        return@setOnTouchListener false
                    }
                    velocityTracker?.let {
                        // Velocity is in pixels per second and capped at maxFlingVelocity. A fling
                        // must fall between the doubled minimum and that maximum and must also be
                        // vertical.
                        it.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                        val absYVelocity = abs(it.yVelocity)
                        if (absYVelocity >= minFlingVelocity && absYVelocity <= maxFlingVelocity && isVerticalMove(
                                dy = dy,
                                dx = dx
                            )
                        ) {
                            if (statusOfUserSentToTheProfile == ProfileMode.CRUSH) {
                                return@setOnTouchListener false
                            }
                            // Sends the action without checking how far the finger moved, so a
                            // short fast flick counts.
                            performSendLikeActionFromGesture(onMovingUp, scrollDistance.toFloat())
                            return@setOnTouchListener false
                        }
                    }
                    // For a release that was not a fling, the card always springs back. It is
                    // treated as a tap only if both axes stayed within touchSlop and no vertical
                    // drag was confirmed.
                    animateReturnToPosition()

                    if (abs(dx) < touchSlop && abs(dy) < touchSlop) {
                        if (!confirmedAVerticalMovement) {
                            performProfileClicked()
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    // The tracker is recycled only on cancel. After an ACTION_UP it stays in use
                    // for the next gesture.
                    releaseVelocityTracker()
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun obtainVelocityTracker(event: MotionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
    }

    private fun releaseVelocityTracker() {
        velocityTracker?.clear()
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * Vertical means |dy| is more than 1.5 times |dx|. For example, dy 30 and dx 20 qualifies, but
     * dy 30 and dx 21 does not.
     */
    private fun isVerticalMove(dy: Float, dx: Float) = abs(dy) > abs(dx) * 1.5F

    /**
     * On the sweet flavor, upward swipes are always refused. Otherwise each direction follows its
     * enable flag, and dy of exactly 0 is never allowed.
     */
    private fun allowSwiping(dy: Float): Boolean {

        if (dy < 0 && FlavorUtil.isSweet()) return false

        return if (dy < 0) enableScrollUp
        else if (dy > 0) enableScrollDown
        else false
    }

    /**
     * 手势操作触发区域，结合用户发送度/发的情况给出指令
     */
    private fun performSendLikeActionFromGesture(onMovingUp: Boolean, dy: Float) {
        // The like event is sent before the like-limit check, so a blocked gesture still records a
        // like attempt, and then the paywall event is posted. The card springs back either way.
        if (!allowSwiping(dy)) return

        sendLikeActionEvent(newMode = if (onMovingUp) ProfileMode.SWIPED_UP else ProfileMode.SWIPED_DOWN, isFromGesture = true)

        if (ableToSendDownOrDateToAProfile()) {
            // 更新 profile mode
            updateProfileModeByGesture(if (onMovingUp) Direction.UP else Direction.DOWN)

            // 动画查看
            animateProfileStatusText()
        } else {
            sendUnableToSendLikeFromProfileViewEvent()
        }
        animateReturnToPosition()
    }

    /**
     * 回到指定位置
     */
    private fun animateReturnToPosition() {
        // The card returns to rest with an animation. Both masks either shrink or snap to the
        // state of the current mode, and the drag label fades out if nothing was sent.
        binding.profileCard.animate().translationY(0F)
        moveDownMask(0F, true)
        moveDateMask(0F, true)
        resetStatusLabelWithAnim()
    }

    /**
     * 手势移动
     */
    private fun moveProfileCard(dy: Float) {
        // Translation and label follow the finger only in an allowed direction. Mask growth
        // depends on the like limit and on the mask's own enable flag.
        if (allowSwiping(dy)) {
            binding.profileCard.translationY = dy
            animateStatusLabel(dy)
        }
        if (!ableToSendDownOrDateToAProfile()) return
        moveDownMask(dy, false)
        moveDateMask(dy, false)
    }

    /**
     * 动画状态文案, 手发的不会触发这一段
     */
    private fun animateStatusLabel(dy: Float) {
        if (statusOfUserSentToTheProfile != ProfileMode.NONE) {
            return
        }

        //根据方向设置文字
        //根据滑动的比率设置透明度
        val alpha = abs(dy) / distanceOfLikeAction
        // Label opacity scales with drag progress. For example, with a 300 px threshold a 150 px
        // drag gives alpha 0.5. A positive dy shows the down wording, a negative dy the date
        // wording.
        binding.profileActionStatusCard.alpha = alpha
        binding.profileActionStatus.text = if (dy > 0) getDownStatusWording() else getDateStatusWording()
        val actionIcon = if (dy > 0) getDownStatusIcon() else getDateStatusIcon()
        binding.statusIcon.also {
            it.setImageResource(actionIcon)
            it.isVisible = actionIcon != 0
        }

    }

    /**
     * 释放手势，回到原来的位置时的动画
     */
    private fun resetStatusLabelWithAnim() {
        // Skipped after an action is sent, because the card then shows the sent label instead.
        if (statusOfUserSentToTheProfile != ProfileMode.NONE) {
            return
        }
        ObjectAnimator.ofPropertyValuesHolder(
            binding.profileActionStatusCard,
            PropertyValuesHolder.ofFloat(ALPHA, 0F)
        ).start()
    }

    /**
     * 调整 mask 大小配合手势移动, 操作的是 down
     */
    private fun moveDownMask(dy: Float, isReset: Boolean) {
        // Each call builds fresh layout params anchored to the flipper top. A sent mode overrides
        // the drag: SWIPED_UP hides this mask, and a down or flirt pins it in the sent state.
        if (!enableScrollDown) return
        (ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )).apply {
            topToTop = binding.profileViewFlipper.id
            if (statusOfUserSentToTheProfile == ProfileMode.SWIPED_UP) {
                height = 1
                binding.downActionMask.layoutParams = this@apply
                binding.downActionMask.isGone = true
                return
            }

            if (statusOfUserSentToTheProfile == ProfileMode.SWIPED_DOWN || statusOfUserSentToTheProfile == ProfileMode.CRUSH) {
                height = 0
                binding.downActionMask.layoutParams = this@apply
                binding.downActionMask.isVisible = true

                return
            }

            // The reset animates from the current height down to 1 and then hides the mask. It
            // never reaches 0, which would mean match-constraint.
            if (isReset) {
                ValueAnimator.ofFloat(binding.downActionMask.height.toFloat(), 0F).apply {
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        height = if (value < 1) 1 else value.toInt()
                        binding.downActionMask.layoutParams = this@apply
                    }

                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.downActionMask.isGone = true
                        }
                    })
                    start()
                }
            } else {
                // Mask height tracks the drag. With a 900 px card and a 300 px threshold, a 150 px
                // downward drag gives fraction 0.5 and a 450 px mask, so the mask covers the whole
                // card at the threshold. Upward drags collapse it to 1 px and hide it.
                val fraction = dy / distanceOfLikeAction // 0-1
                val maskHeight = (this@ProfileCardView.height * fraction)
                height = if (maskHeight < 1) 1 else maskHeight.toInt()
                binding.downActionMask.layoutParams = this@apply
                binding.downActionMask.isVisible = dy > 0
            }
        }
    }

    /**
     * 调整 mask 大小配合手势移动, 操作的是 date
     */
    private fun moveDateMask(dy: Float, isReset: Boolean) {
        // Mirror of moveDownMask for the bottom-anchored up mask. A down or flirt hides it, and
        // SWIPED_UP pins it in the sent state.
        if (!enableScrollUp) return
        (ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )).apply {
            bottomToBottom = binding.profileViewFlipper.id
            if ((statusOfUserSentToTheProfile == ProfileMode.SWIPED_DOWN) || statusOfUserSentToTheProfile == ProfileMode.CRUSH) {
                height = 1
                binding.upActionMask.layoutParams = this@apply
                binding.upActionMask.isGone = true
                return
            }

            if (statusOfUserSentToTheProfile == ProfileMode.SWIPED_UP) {
                height = 0
                binding.upActionMask.layoutParams = this@apply
                binding.upActionMask.isVisible = true
                return
            }

            if (isReset) {
                ValueAnimator.ofFloat(binding.upActionMask.height.toFloat(), 0F).apply {
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        height = if (value < 1) 1 else value.toInt()
                        binding.upActionMask.layoutParams = this@apply
                    }

                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.upActionMask.isGone = true
                        }
                    })
                    start()
                }
            } else {

                //dragging
                val fraction = if (dy < 0) {
                    abs(dy) / distanceOfLikeAction // 0-1
                } else 0F
                // Only upward drags grow this mask. A downward dy gives a fraction of 0, so the
                // height is 1 and the mask is hidden.
                val maskHeight = (this@ProfileCardView.height * fraction)
                height = if (maskHeight < 1) 1 else maskHeight.toInt()
                binding.upActionMask.layoutParams = this@apply
                binding.upActionMask.isVisible = dy < 0
            }
        }
    }

    /**
     * 触发手势操作，发送度/发的时候动态显示后，恢复
     */
    private fun animateProfileStatusText() {
        // A call while the pop is running returns early.
        if (animatingProfileStatusText) {
            return
        }
        ObjectAnimator.ofPropertyValuesHolder(
            binding.profileActionStatusCard,
            PropertyValuesHolder.ofFloat(SCALE_X, 1.15F),
            PropertyValuesHolder.ofFloat(SCALE_Y, 1.15F)
        ).apply {
            // Scales to 1.15 over 400 ms, then reverses once, for about 800 ms in total.
            duration = 400
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                // When the pop ends, the sent card's visibility is re-evaluated for the current
                // page. In the tutorial it also advances to the next step.
                override fun onAnimationEnd(animation: Animator) {
                    animatingProfileStatusText = false
                    updateActionSentFromUserGroupVisibility()
                    if (fromScreen.isTutorial()) {
                        notifyNextStep()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    animatingProfileStatusText = false
                }

                override fun onAnimationStart(animation: Animator) {
                    animatingProfileStatusText = true
                }

            })
        }.start()
    }

    fun setActionListener(actionListener: ProfileActionListener?) {
        this.actionListener = actionListener
    }

    /**
     * 点击动作的时候切换到下一页
     */
    private fun performProfileClicked() {
        // Taps are compared against half the screen width using the raw startX. For example, on a
        // 1080 px screen a tap at x 700 goes forward and a tap at x 200 goes back. At either end
        // the page stays the same and only the overshoot flag is set.
        if (!enableTap) return
        var currentPage = getCurrentPage()
        val screenWidthHalf = getScreenWidth() / 2f
        var overshootLeft = false
        var overshootRight = false
        if (startX >= screenWidthHalf) {
            //RightSide
            if (currentPage == getProfilePagesCount() - 1) {
                overshootRight = true
            } else {
                currentPage++
            }
        } else {
            //LeftSide
            if (currentPage == 0) {
                overshootLeft = true
                currentPage = 0
            } else {
                currentPage--
            }
        }

        switchToPage(currentPage, overshootLeft, overshootRight)
    }

    /**
     * Runs the full page update even when an overshoot keeps the same page. In that case it
     * re-notifies the listener and, in the tutorial, posts another step unless the page is 0.
     */
    private fun switchToPage(newPageIndex: Int, overshootLeft: Boolean, overshootRight: Boolean) {
        moveToPage(newPageIndex)
        profile.also {
            it.setCurrentPage(newPageIndex)
            // Only the picks screen asks the Friend to re-check loaded photos after a page change.
            if (fromScreen.isPicks()) {
                it.checkPhotoLoaded()
            }
        }
        // Reaching the information page marks the bio as viewed. Any other photo page after the
        // first marks more pictures as viewed.
        if (isLastProfileInfoPage()) {
            profile.setViewedBio(true)
        } else {
            if (newPageIndex != 0 && isUserPhotoPage()) {
                profile.setViewedMorePictures(true)
            }
        }
        updateInformationMaskVisibility()
        updateProfileMaskVisibility()
        updateProfileInformationOnFirstPageVisibility()
        updateUnicornBadgeVisibility()

        // Lazy preload of the next page. For example, with a preload value of 2, moving to page 1
        // loads page 2, and moving to page 0 loads nothing. Nothing loads when the information
        // page is shown.
        if (newPageIndex + 1 >= FlagrConfig.preloadNPhotosInAProfile) {
            if (isUserPhotoPage()) {
                loadingProfilePhoto(newPageIndex + 1)
            }
        }
        updateProfileInfoOnLastPageVisibility()
        // An overshoot past the last page leaves the sent-action card's alpha untouched.
        if (!overshootRight) {
            updateActionSentFromUserGroupVisibility()
        }
        if (newPageIndex != 0 && fromScreen.isTutorial()) {
            notifyNextStep()
        }
        actionListener?.onTapProfile(newPageIndex)
        sendUnlockPhotoUserProperty(newPageIndex)
        if (!edgeAnimating && (overshootLeft || overshootRight)) {
            doShakeAnimation(overshootLeft)
        }
    }

    /**
     * Shakes the parent view, not the card. The rotation goes 0 to ±1 degree and back, with
     * negative values for the left edge.
     */
    private fun doShakeAnimation(overshootLeft: Boolean) {
        ObjectAnimator.ofPropertyValuesHolder(
            parent,
            PropertyValuesHolder.ofFloat(
                ROTATION,
                0F,
                if (overshootLeft) -1F else 1F,
                0F
            )
        )
            .apply {
                duration = 100
                // A repeat count of 2 plays the 100 ms swing three times, about 300 ms in total.
                repeatCount = 2

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        edgeAnimating = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        edgeAnimating = false
                    }

                    override fun onAnimationStart(animation: Animator) {
                        edgeAnimating = true
                    }

                })
            }.start()
    }

    /**
     * 手势触发以后，按方向更新 profile mode
     */
    private fun updateProfileModeByGesture(direction: Direction) {
        val mode = when (direction) {
            Direction.UP -> ProfileMode.SWIPED_UP
            Direction.DOWN -> ProfileMode.SWIPED_DOWN
        }
        updateProfileMode(
            mode = mode,
            source = ProfileModeChangedFromUiEvent.Source.GESTURE
        )
    }

    /**
     * 更新 profile mode
     */
    private fun updateProfileMode(
        mode: ProfileMode,
        source: ProfileModeChangedFromUiEvent.Source,
    ) {
        // The UI always updates. The mode-changed bus event is skipped in the tutorial, so
        // tutorial swipes never leave the card.
        updateUIByNewProfileMode(mode)
        if (!fromScreen.isTutorial()) {
            sendLikeBusEvents(
                mode = mode,
                source = source,
            )
        }
    }

    private fun updateUIByNewProfileMode(mode: ProfileMode) {
        // The new mode is written to the Friend directly. The mask calls then take their mode
        // branches rather than animating, and the labels, masks and pop animation all refresh from
        // the new state.
        statusOfUserSentToTheProfile = mode

        // 直接更新 profile 数据，不放在 bus event 里面
        profile.updateActionFromUserSentToProfile(mode)
        //update views
        moveDownMask(0F, true)
        moveDateMask(0F, true)
        updateActionSentFromUserLabel()
        updateInformationMaskVisibility()
        updateProfileMaskVisibility()
        animateProfileStatusText()
        invalidate()
    }

    private fun notifyNextStep() {
        BusProvider.get().post(TutorialStepEvent())
    }

    /**
     * 发送 Like 数据
     * @param isFromGesture Do/Date 按钮的方向手势
     */
    private fun sendLikeActionEvent(
        newMode: ProfileMode,
        isFromGesture: Boolean,
    ) {

        // Passes the profile, screen, manager, new mode, gesture flag and visitors type through to
        // the shared like-event helper.
        sendALikeEvent(
            profile,
            fromScreen,
            picksManager,
            newMode,
            isFromGesture,
            visitorsType
        )
    }

    /**
     * 无法发送 like 时发出付费墙事件
     */
    private fun sendUnableToSendLikeFromProfileViewEvent() {
        // Always reports OUT_OF_LIKES as the paywall source.
        BusProvider.get().post(
            UnableToSendLikeFromProfileViewEvent(
                ShowPaywallFrom.OUT_OF_LIKES
            )
        )
    }

    private fun sendLikeBusEvents(
        mode: ProfileMode,
        source: ProfileModeChangedFromUiEvent.Source,
    ) {

        // Posts the mode change so listeners outside the card can act on it.
        BusProvider.get().also { bus ->
            // Eventbus mode changed event
            bus.post(
                ProfileModeChangedFromUiEvent(
                    profile,
                    mode,
                    source,
                )
            )
        }
    }

    /**
     * The like limit applies only on the picks screen. Every other screen can always send.
     */
    private fun ableToSendDownOrDateToAProfile(): Boolean {
        return !fromScreen.isPicks() || picksManager.ableToSendLike()
    }

    /**
     * The 3some label, the bio-page 3some section and the unicorn badge all require this
     * permission.
     */
    private fun canSee3some() = SensitiveFeatureController.canSee3someOnProfileView()

    private fun shouldShow3SomeLabelInProfileInfo() = canSee3some() && profile.is3SomeEnabled()

    private fun shouldShow3someOnBioPage() = canSee3some() && profile.is3SomeEnabled()

    /**
     * The unicorn badge is never shown on the me screen.
     */
    private fun shouldShowUnicornBadge() = canSee3some() && profile.isUnicorn && fromScreen.isMe().not()

    private fun getHighlightImageResId() = HighlightsDataSourceHelper.findHighlightImageResId(profile.gender, profile.profileHighlightKey)

    /**
     * The badge needs both a highlight image for the profile's gender and key and permission to
     * see highlights.
     */
    private fun shouldShowHighlightBadge() = getHighlightImageResId() != null && SensitiveFeatureController.canSeeHighlightOnProfileView()

    /**
     * Blurs a page only for profiles the controller marks with isLisa, and only at listed
     * positions, and only while the user has not allowed sensitive content.
     */
    private fun shouldEnableSensitivePhotoBlurByPosition(profilePhotoPosition: Int): Boolean {
        return SensitiveFeatureController.isLisa(profile.profileId)
                && profilePhotoPosition in SensitiveFeatureController.getLisaSensitivePhotoPositionList()
                && !sensitiveContentPref.allowSensitiveContent()
    }

    /**
     * Locking applies only on the picks screen, and only while the current account has fewer
     * photos than the configured minimum.
     */
    private fun enableUnlockPhotos() = fromScreen.isPicks() &&
            AccountManager.photoCount < FlagrConfig.minRequiredToUnlockPhotosInDps

    /**
     * A position is locked when its 1-based number exceeds the visible limit. For example, with a
     * limit of 2, positions 0 and 1 show and position 2 onward locks.
     */
    private fun shouldLockPhotoByPosition(profilePhotoPosition: Int): Boolean {
        return enableUnlockPhotos() && profilePhotoPosition + 1 > FlagrConfig.maxVisiblePhotosWithoutUnlockInDps
    }

    /**
     * The bound pageIndex < size excludes the information page, whose index equals the photo
     * count.
     */
    private fun sendUnlockPhotoUserProperty(pageIndex: Int) {
        if (shouldLockPhotoByPosition(pageIndex)
            && pageIndex < profilePhotoList.size
        ) {
            AnalyticsManager.sendUserProperties(mutableMapOf("photo_above_lock_threshold_seen" to true))
        }
    }

    private fun shouldShowDownToMeet() = profile.hasDownToMeet() && SensitiveFeatureController.canSeeDtxOnProfileView()

    private fun shouldShowDownToTry() = profile.hasDownToTry() && SensitiveFeatureController.canSeeDtxOnProfileView()

    private fun showSensitiveContentSettingsScreen() {
        // The dialog is given a callback that refreshes overlays and reloads every photo.
        SensitiveContentDialogFragment.show(context.getActivity()) {
            updateStatusOfProfilePhotos()
        }
    }

    /**
     * Called by the bus only while the card is attached. It recomputes which banner is shown.
     */
    @Subscribe
    fun receiveReRenderProfileCardTopBannerEvent(event: ReRenderProfileCardTopBannerEvent) {
        updateTopBanner()
    }

    /**
     * 检查是否需要重设样式的地方：
     */
    private fun reskin(): Boolean {
        // The flag is always read for Screen.DPS, whatever screen the card is on.
        return FlagrConfig.shouldReskin(Screen.DPS)
    }

    /**
     * Without the reskin, legacy backgrounds, text colors and masks are applied. Other legacy
     * choices sit in createPhotoSubView, createAndAddDtxTags and the wording and icon getters.
     */
    private fun checkReskin() {
        if (reskin()) return

        binding.root.apply {
            setCardBackgroundColor(toColor(context, R.color.grey_30))
        }

        binding.actionFromProfileLabel.apply {
            setTextColor(Color.BLACK)
        }

        binding.actionFromProfileLabel.apply {
            setTextColor(Color.BLACK)
        }

        binding.unicornBadge.setImageResource(R.drawable.ic_unicorn_badge_2_1)

        binding.profileInfoOnFirstPageWithBio.groupPlayTag.apply {
            setBackgroundResource(R.drawable.bg_profile_tag_3some_legacy)
            drawableStart(R.drawable.ic_gradient_heart_small)
        }

        binding.profileLastPageMask.setBackgroundResource(R.drawable.mask_profile_card_info_on_last_page)

        binding.profileBottomMask.setBackgroundResource(R.drawable.mask_profile_bottom_v2_1)

        binding.profileTopMask.setBackgroundResource(R.drawable.mask_profile_top_v2_1)

        binding.downActionMask.setBackgroundResource(R.drawable.mask_red)

        binding.upActionMask.setBackgroundResource(R.drawable.mask_blue)

        val textColor = toColor(context, R.color.grey_22)

        binding.profileInfoOnLastPageWithoutBio.locationCaption.apply {
            setTextColor(textColor)
        }
        binding.profileInfoOnLastPageWithoutBio.downToMeetCaption.apply {
            setTextColor(textColor)
        }
        binding.profileInfoOnLastPageWithoutBio.groupPlayPreferencesCaption.apply {
            setTextColor(textColor)
        }
        binding.profileInfoOnLastPageWithoutBio.downToTryCaption.apply {
            setTextColor(textColor)
        }

        binding.profileInfoOnFirstPageWithBio.justJoinedTag.apply {
            setBackgroundResource(R.drawable.bg_profile_tag)
        }

        binding.profileInfoOnLastPageWithoutBio.unicornTag.apply {
            setBackgroundResource(R.drawable.bg_profile_tag)

        }

        binding.profileInfoOnLastPageWithoutBio.femalePartnerTag.apply {
            setBackgroundResource(R.drawable.bg_profile_tag)

        }

        binding.profileInfoOnLastPageWithoutBio.malePartnerTag.apply {
            setBackgroundResource(R.drawable.bg_profile_tag)

        }

        binding.profileInfoOnLastPageWithoutBio.plus1MaleTag.apply {
            setBackgroundResource(R.drawable.bg_profile_tag)

        }

        binding.profileInfoOnLastPageWithoutBio.plus1FemaleTag.apply {
            setBackgroundResource(R.drawable.bg_profile_tag)

        }

        binding.profileInfoOnLastPageWithoutBio.plus2MaleTag.apply {
            setBackgroundResource(R.drawable.bg_profile_tag)

        }

        binding.profileInfoOnLastPageWithoutBio.plus2FemaleTag.apply {
            setBackgroundResource(R.drawable.bg_profile_tag)

        }

        binding.profileInfoOnLastPageWithoutBio.plus1Female1MaleTag.apply {
            setBackgroundResource(R.drawable.bg_profile_tag)

        }

        binding.profileActionStatusCard.apply {
            setCardBackgroundColor(toColor(context, R.color.black_25_opac))
        }

        // The out-of-likes banner's legacy colors tint its background, label, button text and
        // button drawable.
        binding.outOfLikesBanner.root.setBackgroundColor(toColor(context, R.color.pink50))
        binding.outOfLikesBanner.outOfLikesLabel.setTextColor(toColor(context, R.color.pink_8))
        binding.outOfLikesBanner.outOfLikesButton.setTextColor(toColor(context, R.color.pink_8))
        binding.outOfLikesBanner.outOfLikesButton.setCompoundDrawableTintList(
            ColorStateList.valueOf(toColor(context, R.color.pink_8))
        )

        binding.discountBanner.root.setBackgroundResource(R.color.DeepPlum)
    }

    /**
     * Gesture directions mapped to SWIPED_UP and SWIPED_DOWN by updateProfileModeByGesture.
     */
    enum class Direction {
        UP, DOWN
    }

    /**
     * The ordinal of each entry is used as the top banner flipper's child index.
     */
    enum class TopBannerView {
        OUT_OF_LIKE, DISCOUNT
    }

    /**
     * Implemented by the card's host. Reports go to onReportClicked, and every page switch,
     * including overshoots, calls onTapProfile with the new index.
     */
    interface ProfileActionListener {
        fun onReportClicked(profile: Friend)
        fun onTapProfile(index: Int)
    }
}
