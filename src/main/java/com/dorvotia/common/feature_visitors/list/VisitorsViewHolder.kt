/*
 * Turns Profile objects into RecyclerView rows of three layouts: the baseline visitor row, the
 * visitor row with a decline button, and the liked-history row. createVh inflates the layout for a
 * view type and then copies the fragment, preferences, reskin flag and three click callbacks onto
 * the holder. Each bind call then chains the shared helpers on the base class. Those helpers read
 * the profile's action mode through getDatingAction and use it to pick masks, icons, colours and
 * labels. Whether a row is a visitor row decides which mode is read and whether the avatar may be
 * blurred for non-VIP users.
 */
package com.dorvotia.common.feature_visitors.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.VhLikedHistoryBinding
import com.dorvotia.common.databinding.VhVisitorsBaselineBinding
import com.dorvotia.common.databinding.VhVisitorsDeclineBinding
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.profile.avatar
import com.dorvotia.common.preferences.SensitiveContentPreferences
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.getDp
import com.google.android.material.card.MaterialCardView
import kotlin.NoWhenBranchMatchedException
import kotlin.annotation.AnnotationRetention

sealed class VisitorsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * These fields are set by createVh right after construction, not by the constructors, and bind
     * reads them. A holder built any other way starts with reskin false and with a null fragment,
     * null preferences and null listeners, so its clicks do nothing.
     */
    internal var reskin: Boolean = false
    internal var profileClickedListener: ((Profile) -> Unit)? = null
    internal var replyMoodListener: ((Profile) -> Unit)? = null
    internal var declineListener: ((Profile) -> Unit)? = null
    internal var fragment: Fragment? = null
    internal var pref: SensitiveContentPreferences? = null

    /**
     * True for VisitorsBaseline and VisitorsDecline and false only for LikedHistory. It chooses
     * which action mode getDatingAction reads and whether loadAvatar may blur for membership
     * reasons.
     */
    private val isVisitorsVh: Boolean
        get() = this !is LikedHistory

    abstract fun bind(profile: Profile)

    /**
     * All three conditions must hold: isLisa is true for this profile id, position 0 is in the
     * controller's sensitive photo list, and the preferences answer false. With a null pref the
     * comparison with false fails, so no hint is shown.
     */
    private fun shouldShowSensitiveContentHint(profile: Profile): Boolean {
        val isLisa = SensitiveFeatureController.isLisa(profile.profileId)
        val containsLisaSensitiveImage = SensitiveFeatureController.getLisaSensitivePhotoPositionList()
            .contains(0)

        return isLisa && containsLisaSensitiveImage && pref?.allowSensitiveContent() == false
    }

    /**
     * Visitor rows read the mode the profile sent to the user, and history rows read the mode the
     * user sent to the profile. The result may be null.
     */
    internal fun getDatingAction(profile: Profile): ProfileMode? {
        return if (isVisitorsVh) {
            profile.profileSentToUserActionMode
        } else {
            profile.userSentToProfileActionMode
        }
    }

    /**
     * The listener is set again on every bind, so a recycled card reports the profile it currently
     * shows. The grey background is applied only outside reskin mode.
     */
    internal fun setCardClickListener(card: MaterialCardView, profile: Profile) {
        card.setSafeOnClickListener {
            profileClickedListener?.invoke(profile)
        }
        if (reskin) return
        card.setCardBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.grey_25
            )
        )
    }

    /**
     * For example, a VisitorsBaseline row seen by a non-VIP, non-female user is blurred. The same
     * profile in LikedHistory is blurred only when the sensitive-content hint applies. The medium
     * avatar is passed as the thumbnail for the origin image.
     */
    internal fun loadAvatar(view: ImageView, profile: Profile) {
        val canBlur = isVisitorsVh
                && !VirtualGoodsHelper.isVip()
                && !AccountManager.isFemale()
        val avatar = profile.avatar
        view.load(
            fragment,
            avatar.origin,
            thumbnailUrl = avatar.medium,
            blur = canBlur || shouldShowSensitiveContentHint(profile)
        )
    }

    /**
     * displayedChild takes an ActionMask ordinal, so the flipper's children must be laid out in
     * ActionMask order. For example, SWIPED_UP without reskin gives LEGACY_DATE, which is child 4.
     * A null mode, or any mode not listed here, throws and fails the bind.
     */
    internal fun updateMaskColor(view: ViewFlipper, profile: Profile) {
        view.displayedChild = when (getDatingAction(profile)) {
            ProfileMode.CRUSH, ProfileMode.SWIPED_DOWN ->
                if (reskin) ActionMask.DOWN.ordinal else ActionMask.LEGACY_DOWN.ordinal

            ProfileMode.NONE -> ActionMask.NONE.ordinal
            ProfileMode.SWIPED_UP ->
                if (reskin) ActionMask.DATE.ordinal else ActionMask.LEGACY_DATE.ordinal

            else -> throw NoWhenBranchMatchedException()
        }

    }

    internal fun setProfileNameAndAge(view: TextView, profile: Profile) {
        view.text = profile.getFriendNameAndAge(", ")
    }

    /**
     * A null location leaves the text empty and sets the view to GONE, so it takes no space.
     */
    internal fun setLocation(view: TextView, profile: Profile) {
        val location = profile.friendLocationName
        view.text = location.orEmpty()
        view.isVisible = location != null
    }

    internal fun updateSensitiveContentVisibility(view: View, profile: Profile) {
        view.isVisible = shouldShowSensitiveContentHint(profile)
    }

    /**
     * The button is hidden only for NONE, so a null mode still shows it. CRUSH and SWIPED_DOWN
     * share the down drawable, SWIPED_UP uses the date drawable, and anything else gets a
     * transparent colour.
     */
    internal fun setUpReplyMood(button: View, icon: ImageView, profile: Profile) {
        val datingAction = getDatingAction(profile)
        button.isVisible = datingAction != ProfileMode.NONE
        button.setSafeOnClickListener {
            replyMoodListener?.invoke(profile)
        }

        icon.setImageResource(
            when (datingAction) {
                ProfileMode.CRUSH, ProfileMode.SWIPED_DOWN ->
                    R.drawable.ic_visitor_v3_down

                ProfileMode.SWIPED_UP ->
                    R.drawable.ic_visitor_v3_date

                else -> android.R.color.transparent
            }
        )
    }

    data class VisitorsBaseline(
        private val binding: VhVisitorsBaselineBinding
    ) : VisitorsViewHolder(binding.root) {
        override fun bind(profile: Profile): Unit = with(binding) {
            setCardClickListener(card, profile)
            loadAvatar(avatar, profile)
            updateMaskColor(maskFlipper, profile)
            setProfileNameAndAge(nameAndAgeLabel, profile)
            setLocation(locationLabel, profile)
            updateSensitiveContentVisibility(sensitiveContentHint, profile)
            setUpReplyMood(replyMoodButton, replyMoodIcon, profile)

            // These lines run after setProfileNameAndAge and setLocation, so they decide the
            // labels' final visibility. When hiding, INVISIBLE keeps the labels' space while the
            // blurred placeholders are shown. When not hiding, both labels are set VISIBLE.
            val hideNameAndLocation = !VirtualGoodsHelper.isVip() && !AccountManager.isFemale()
            nameAndAgeLabel.isInvisible = hideNameAndLocation
            blurredNameAndAge.isVisible = hideNameAndLocation
            locationLabel.isInvisible = hideNameAndLocation
            blurredLocation.isVisible = hideNameAndLocation

            newVisitorsCard.isVisible = profile.newVisitor
            if (!reskin) {
                newVisitorsCard.setCardBackgroundColor(
                    Color.BLACK
                )
            }

            // Every mode except SWIPED_UP, including NONE, gets the pink styling. With NONE,
            // setUpReplyMood has already hidden the button.
            val datingAction =
                getDatingAction(profile)
            replyMoodButton.setCardBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (datingAction == ProfileMode.SWIPED_UP) R.color.BrightBlue
                    else R.color.Pink
                )
            )

            // Because with is inline, this returns from bind itself, so reskin rows skip the
            // stroke and gradient below.
            if (reskin) return
            replyMoodButton.run {
                this.strokeWidth = 1.5.getDp()
                this.strokeColor = ContextCompat.getColor(
                    itemView.context,
                    if (datingAction == ProfileMode.SWIPED_UP) R.color.blue_1_opacity_60 else R.color.pink
                )
            }
            replyMoodIcon.setBackgroundResource(
                if (datingAction == ProfileMode.SWIPED_UP) R.drawable.gradient_visitor_date_button
                else R.drawable.gradient_visitor_down_button
            )
        }
    }

    data class VisitorsDecline(
        private val binding: VhVisitorsDeclineBinding
    ) : VisitorsViewHolder(binding.root) {
        override fun bind(profile: Profile) = with(binding) {
            setCardClickListener(card, profile)
            loadAvatar(avatar, profile)
            setProfileNameAndAge(nameAndAgeLabel, profile)
            setLocation(locationLabel, profile)
            updateSensitiveContentVisibility(sensitiveContentHint, profile)
            // The same view serves as both button and icon, so actionButton must be an ImageView.
            // It is shown unless the mode is NONE, and its image follows setUpReplyMood's mapping.
            setUpReplyMood(actionButton, actionButton, profile)

            val datingAction = getDatingAction(profile)
            // The divider follows the same rule as the action button and is hidden only for NONE.
            divider.isVisible = datingAction != ProfileMode.NONE

            declineButton.setSafeOnClickListener {
                declineListener?.invoke(profile)
            }
        }
    }

    data class LikedHistory(
        private val binding: VhLikedHistoryBinding
    ) : VisitorsViewHolder(binding.root) {
        override fun bind(profile: Profile) = with(binding) {
            setCardClickListener(card, profile)
            loadAvatar(avatar, profile)
            updateMaskColor(maskFlipper, profile)
            setProfileNameAndAge(nameAndAgeLabel, profile)
            setLocation(locationLabel, profile)
            updateSensitiveContentVisibility(sensitiveContentHint, profile)

            val datingAction = getDatingAction(profile)
            actionLabelCard.isVisible = datingAction != ProfileMode.NONE

            // CRUSH and SWIPED_DOWN get pink and SWIPED_UP gets blue. The _60_opac variants are
            // used only outside reskin, and any other mode falls back to transparent.
            val labelBackgroundResId = when (datingAction) {
                ProfileMode.CRUSH, ProfileMode.SWIPED_DOWN -> {
                    if (reskin) R.color.Pink else R.color.pink_60_opac
                }

                ProfileMode.SWIPED_UP -> {
                    if (reskin) R.color.BrightBlue else R.color.blue_60_opac
                }

                else -> android.R.color.transparent
            }

            actionLabelCard.setCardBackgroundColor(
                ContextCompat.getColor(itemView.context, labelBackgroundResId)
            )

            // Only SWIPED_UP and CRUSH have their own strings. SWIPED_DOWN, NONE and null all show
            // the down string, although with NONE the label card is hidden.
            actionLabel.text = itemView.context.getString(
                when (datingAction) {
                    ProfileMode.SWIPED_UP -> R.string.dating_action__date
                    ProfileMode.CRUSH -> R.string.dating_action__flirt
                    else -> R.string.dating_action__down
                }
            )
        }
    }

    companion object {
        @VisitorsViewType
        const val VIEW_TYPE_VISITORS_BASELINE = 0

        @VisitorsViewType
        const val VIEW_TYPE_VISITORS_DECLINE = 1

        @VisitorsViewType
        const val VIEW_TYPE_LIKED_HISTORY = 2

        /**
         * This is a source-retention IntDef, so it only lets lint check the viewType passed to
         * createVh and does nothing at runtime.
         */
        @IntDef(
            VIEW_TYPE_VISITORS_BASELINE,
            VIEW_TYPE_VISITORS_DECLINE,
            VIEW_TYPE_LIKED_HISTORY
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class VisitorsViewType

        /**
         * Any viewType other than 0 or 1 falls to the else branch and builds a LikedHistory. Each
         * binding is inflated with attachToParent false because RecyclerView attaches item views
         * itself.
         */
        fun createVh(
            parent: ViewGroup,
            @VisitorsViewType viewType: Int,
            fragment: Fragment?,
            pref: SensitiveContentPreferences,
            reskin: Boolean,
            profileClickedListener: ((Profile) -> Unit),
            replyMoodListener: ((Profile) -> Unit),
            declineListener: ((Profile) -> Unit),
        ): VisitorsViewHolder {
            return when (viewType) {
                VIEW_TYPE_VISITORS_BASELINE -> {
                    VhVisitorsBaselineBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ).let {
                        VisitorsBaseline(it)
                    }
                }

                VIEW_TYPE_VISITORS_DECLINE -> {
                    VhVisitorsDeclineBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ).let {
                        VisitorsDecline(it)
                    }
                }

                else -> {
                    VhLikedHistoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ).let {
                        LikedHistory(it)
                    }
                }
            }.also {
                // Settings are copied onto the holder after inflation, before any bind call can
                // read them.
                it.fragment = fragment
                it.pref = pref
                it.profileClickedListener = profileClickedListener
                it.replyMoodListener = replyMoodListener
                it.declineListener = declineListener
                it.reskin = reskin
            }
        }
    }

    /**
     * The order of these entries fixes the ordinals that updateMaskColor uses as flipper child
     * indices, from DOWN at 0 to LEGACY_DATE at 4. Reordering the entries changes which mask is
     * shown.
     */
    private enum class ActionMask {
        DOWN, DATE, NONE, LEGACY_DOWN, LEGACY_DATE
    }
}
