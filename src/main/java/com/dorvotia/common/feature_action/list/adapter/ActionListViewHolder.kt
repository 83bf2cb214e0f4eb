/*
 * Fills one list row from a Friend: the photo, a mask and status label colored by profileMode, the
 * name, the location and a reply button. fromVisitor decides the row's role: outside the visitor
 * list it shows the status label, inside it shows the reply button and new-visitor label. The
 * sweet flavor swaps in its own mask and label background for the swiped-up and swiped-down modes.
 * bind returns the same binding it filled.
 */
package com.dorvotia.common.feature_action.list.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.api.Datastore
import com.dorvotia.common.databinding.VhActionBinding
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.utils.FlavorUtil
import com.dorvotia.common.utils.loadImage
import com.dorvotia.common.utils.setSafeOnClickListener

class ActionListViewHolder(
    private val binding: VhActionBinding,
    private val allowFreeUserSeeVisitors: Boolean,
    private val replyMoodListener: ((Friend) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(friend: Friend, fromVisitor: Boolean): VhActionBinding {
        binding.apply {
            val sweet = FlavorUtil.isSweet()
            val profileMode = friend.profileMode
            // A subscription or the constructor flag lets the user see visitors, so the photo is
            // centered only in the visitor list when neither holds.
            val canSeeVisitors = Datastore.getInstance().hasSubscription || allowFreeUserSeeVisitors
            friendPhotoImage.loadImage(
                friend.friendLeadingPictureUrl,
                shouldCenter = fromVisitor && !canSeeVisitors,
                placeholder = R.color.grey_1
            )
            // Order matters here: the sweet check runs first, so in that flavor SWIPED_UP gets
            // mask_sweet rather than blue, while CRUSH still falls to red. NONE and any other mode
            // get the black mask.
            statusMask.setBackgroundResource(
                when {
                    sweet && profileMode == ProfileMode.SWIPED_DOWN ||
                            sweet && profileMode == ProfileMode.SWIPED_UP -> R.drawable.mask_sweet
                    profileMode == ProfileMode.SWIPED_UP -> R.drawable.mask_visitor_blue
                    profileMode == ProfileMode.SWIPED_DOWN || profileMode == ProfileMode.CRUSH ->
                        R.drawable.mask_visitor_red

                    else -> R.drawable.mask_visitor_black
                }
            )
            // The label shows only outside the visitor list and never for NONE, while the reply
            // button shows only inside it, so the two never appear together.
            statusText.isVisible = profileMode != ProfileMode.NONE && !fromVisitor
            statusText.setBackgroundResource(
                when {
                    sweet && profileMode == ProfileMode.SWIPED_DOWN ||
                            sweet && profileMode == ProfileMode.SWIPED_UP ->
                        R.drawable.rect_691269_60_opacity_8dp

                    profileMode == ProfileMode.SWIPED_UP -> R.drawable.rect_3ba0ff_60_opacity_8dp
                    profileMode == ProfileMode.SWIPED_DOWN || profileMode == ProfileMode.CRUSH ->
                        R.drawable.rect_ff006a_60_opacity_8dp

                    else -> android.R.color.transparent
                }
            )
            // Every mode other than SWIPED_UP and CRUSH gets the get_down text, including NONE,
            // whose label is hidden anyway.
            statusText.text = itemView.context.getString(
                when (profileMode) {
                    ProfileMode.SWIPED_UP -> R.string.get_date
                    ProfileMode.CRUSH -> R.string.get_crush
                    else -> R.string.get_down
                }
            )
            newVisitorV3Label.isVisible = fromVisitor && friend.newVisitor
            friendNameText.text = friend.getFriendNameAndAge()

            friendLocationText.text = friend.friendLocationName.orEmpty()
            // isInvisible keeps the view's space when there is no location, so rows with and
            // without one keep the same layout.
            friendLocationText.isInvisible = friend.friendLocationName == null

            replyButton.isVisible = fromVisitor && profileMode != ProfileMode.NONE
            // Only SWIPED_UP uses blue. Every other mode, CRUSH included, uses pink, and the
            // background and icon below follow the same split.
            replyButton.strokeColor = ContextCompat.getColor(
                replyButton.context,
                if (profileMode == ProfileMode.SWIPED_UP) R.color.blue_1_opacity_60 else R.color.pink
            )
            // Set on every bind so a recycled row replies for its current friend. When no reply
            // listener was given, a tap does nothing.
            replyButton.setSafeOnClickListener {
                replyMoodListener?.invoke(friend)
            }

            replyBgImage.background = ContextCompat.getDrawable(
                replyBgImage.context,
                if (profileMode == ProfileMode.SWIPED_UP) R.drawable.gradient_visitor_date_button
                else R.drawable.gradient_visitor_down_button
            )

            replyBgImage.setImageResource(
                if (profileMode == ProfileMode.SWIPED_UP) R.drawable.ic_visitor_v3_date
                else R.drawable.ic_visitor_v3_down
            )
        }

        return binding
    }
}
