/*
 * Shows one profile in the Hot Picks carousel as a card built on ProfileCardParentView. bind
 * stores the two callbacks and then calls setup with this screen's fixed options. The overridden
 * hooks give the parent this layout's views and react to its events. Date and Down presses go
 * through the parent's like flow as SWIPED_UP and SWIPED_DOWN, and Flirt goes through its flirt
 * handler. Every status change refreshes the buttons before the caller is told.
 */
package com.dorvotia.common.component_profile_card_view.card_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import com.dorvotia.common.component_profile_card_view.ActionStatusView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.ViewHotPicksCarouselProfileCardBinding
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.profile.avatar
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.glide.load

/**
 * The one-photo profile card of the Hot Picks carousel: the avatar, the name and the Date, Down
 * and Flirt buttons. Swipes and buttons send likes through ProfileCardParentView; a tap opens the
 * profile.
 */
class HotPicksCarouselProfileCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProfileCardParentView(context, attrs, defStyleAttr) {

    private val binding = ViewHotPicksCarouselProfileCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until bind runs, so a tap before then is dropped by the safe call in onTappedConfirmed.
     */
    private var profileCardTappedListener: ((Profile) -> Unit)? = null
    private var actionStatusChangedListener: ((Profile) -> Unit)? = null

    fun bind(
        fragment: Fragment?,
        profile: Profile,
        profileCardTappedListener: (Profile) -> Unit,
        actionStatusChangedListener: (Profile) -> Unit,
    ) {
        // The callbacks are stored before setup, so they are already in place by the time setup
        // runs.
        this.profileCardTappedListener = profileCardTappedListener
        this.actionStatusChangedListener = actionStatusChangedListener
        this.setup(
            fragment = fragment,
            fromScreen = Screen.HOT_PICKS_TAB,
            profile = profile,
            expandStatusView = true,
            isStatusViewSwiped = true,
            isStatusViewAnimating = true,
            showReportButton = false,
            profileReportedListener = null
        )
    }

    override fun initBeforeMeasured() {
        val avatar = profile.avatar
        // A profile without an avatar passes empty strings for both URLs rather than null.
        binding.avatar.load(fragment, avatar?.origin.orEmpty(), thumbnailUrl = avatar?.medium.orEmpty())
        setProfileName(binding.profileNameLabel)
        // Skip is disabled with an empty listener. Date maps to SWIPED_UP and Down to SWIPED_DOWN,
        // the same modes ActionStatusView labels Date and Down.
        binding.actionButtons.initial(
            profile = profile,
            enableSkipButton = false,
            skipListener = {},
            enableDateButton = true,
            dateListener = { flowOfUpdateActionStatusFromLikeButton(ProfileMode.SWIPED_UP) },
            enableDownButton = true,
            downListener = { flowOfUpdateActionStatusFromLikeButton(ProfileMode.SWIPED_DOWN) },
            enableFlirtButton = true,
            flirtListener = { performFlirtButtonTapped() }
        )
    }

    // The card has a single photo page.
    override fun isPhotoPage(): Boolean = true

    /**
     * Nothing here depends on the measured size, so there is no second setup step.
     */
    override fun initAfterMeasured() {}

    override fun provideProfileCardMovementAnchorView(): View = binding.profileCard

    override fun provideDownActionMaskView(): View = binding.downActionMask

    override fun provideDateActionMaskView(): View = binding.dateActionMask

    /**
     * No report button, which matches showReportButton = false in bind.
     */
    override fun provideReportButton(): View? = null

    override fun provideActionStatusView(): ActionStatusView = binding.actionStatusView

    override fun reskin(): Boolean = FlagrConfig.shouldReskin(fromScreen)

    /**
     * The buttons are updated from the profile before the listener runs, so the caller sees the
     * card already in its new state.
     */
    override fun actionStatusChanged() {
        binding.actionButtons.updateStatus(profile)
        actionStatusChangedListener?.invoke(profile)
    }

    /**
     * The side of the tap is ignored because the card has only one photo page.
     */
    override fun onTappedConfirmed(tappedOnLeftSide: Boolean) {
        profileCardTappedListener?.invoke(profile)
    }
}
