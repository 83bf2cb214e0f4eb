/*
 * Shows the signed-in account's avatar in a circular card. A warning icon and a coloured stroke
 * appear while the account's progress is not finished. State is read from AccountManager once
 * during construction. After that it is refreshed only by EventBusAccountProfileUpdated events
 * received over the Otto bus, while the view is attached to a window. Tapping the card posts
 * EventBusShowAccountProfile, so whoever listens for that event decides what happens. The whole
 * view is hidden when the profile tab is enabled.
 */
package com.dorvotia.common.component_account_avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.ViewAccountAvatarBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.feature_account_profile.event_bus.EventBusAccountProfileUpdated
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.enableProfileTab
import com.squareup.otto.Subscribe

class AccountAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflating with attachToParent set to true adds the layout as a child of this FrameLayout, so
     * no addView call is needed.
     */
    private val binding = ViewAccountAvatarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every helper here uses binding, so binding must be initialised before this block. It is,
     * because Kotlin runs property initialisers and init blocks in the order they are written.
     */
    init {
        initCard()
        initWarningIcon()
        updateAccountAvatar()
        updateWarningStatus()
        // Hidden when the profile tab takes over the avatar's role
        visibility = if (!isInEditMode && enableProfileTab()) View.GONE else View.VISIBLE
    }

    /**
     * Registration follows the attach state, so updates posted while the view is detached are
     * missed. The view then shows stale data until the next event arrives.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusProvider.get().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusProvider.get().unregister(this)
    }

    private fun initCard() = with(binding) {
        card.setSafeOnClickListener {
            BusProvider.get().post(EventBusShowAccountProfile())
        }
    }

    private fun updateAccountAvatar() = with(binding) {
        val avatar = AccountManager.getAvatar()
        this.avatar.load(url = avatar.origin, circleCrop = true, thumbnailUrl = avatar.superlow)
    }

    private fun initWarningIcon() {
        // When reskinned, the icon keeps whatever the layout defines. Otherwise the legacy
        // drawable replaces it.
        if (!reskin()) {
            binding.warningIcon.setImageResource(R.drawable.ic_account_avatar_warning_legacy)
        }
    }

    private fun updateWarningStatus() = with(binding) {
        val finishedProgress = AccountManager.finishedProgress()
        warningIcon.isVisible = !finishedProgress
        // The stroke is white once progress is finished. If progress is unfinished, it is Pink
        // when reskinned and pink otherwise.
        card.strokeColor = ContextCompat.getColor(
            context,
            if (finishedProgress) android.R.color.white
            else if (reskin()) R.color.Pink else R.color.pink
        )
    }

    @Subscribe
    fun receiveAccountProfileUpdated(event: EventBusAccountProfileUpdated) {
        updateAccountAvatar()
        updateWarningStatus()
    }

    private fun reskin(): Boolean {
        return FlagrConfig.shouldReskin(screen = Screen.DPS)
    }

}
