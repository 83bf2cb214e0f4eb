/*
 * Supplies the tutorial pager with two or three sample profile cards built from bundled drawables.
 * The list is built lazily, chosen by the account's gender preference and the app flavor, and
 * submitted in init. onBindViewHolder reads items by position straight from dataSource, which
 * matches what the ListAdapter holds because that same list was submitted. Each card's preview,
 * gender-preview and tip flags depend on its index, so the flavor decides which card carries which
 * hint.
 */
package com.dorvotia.common.feature_dps.tutorial.v2_1

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.component_profile_card_view.ProfileCardView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.model.Friend
import com.dorvotia.common.utils.FlavorUtil
import com.dorvotia.common.utils.convertPxToDp
import com.dorvotia.common.utils.getResPath
import com.dorvotia.common.utils.updateMargins

/**
 * The activity is used only to turn drawable ids into resource paths.
 */
class DpsV2Point1TutorialAdapter(private val activity: Activity): ListAdapter<Friend, DpsV2Point1TutorialAdapter.ViewHolder>(
    DiffCallback()
) {
    private val dataSource: List<Friend> by lazy {
        return@lazy mutableListOf<Friend>().apply {
            // Only the exact value "male" selects male images; any other value, null included,
            // selects female images.
            val isMale = AccountManager.genderPreference == "male"
            add(generateFakeProfile(
                firstImgResId = if (isMale) R.drawable.img_tutorial_male_1 else R.drawable.img_tutorial_female_1,
                secondImgResId = if (isMale) R.drawable.img_tutorial_male_1_1 else R.drawable.img_tutorial_female_1_1
            ))
            // The Sweet flavor skips this profile, leaving two items instead of three.
            if (!FlavorUtil.isSweet()) add(generateFakeProfile(
                firstImgResId = if (isMale) R.drawable.img_tutorial_male_2 else R.drawable.img_tutorial_female_2,
                secondImgResId = if (isMale) R.drawable.img_tutorial_male_1_1 else R.drawable.img_tutorial_female_1_1
            ))
            add(generateFakeProfile(
                firstImgResId = if (isMale) R.drawable.img_tutorial_male_3 else R.drawable.img_tutorial_female_3,
                secondImgResId = if (isMale) R.drawable.img_tutorial_male_1_1 else R.drawable.img_tutorial_female_1_1
            ))
        }
    }

    init {
        // The first access to the lazy list happens here, so the gender preference and flavor are
        // read once, when the adapter is constructed.
        submitList(dataSource)
    }

    private fun generateFakeProfile(firstImgResId: Int, secondImgResId: Int): Friend {
        return Friend(
            "",
            18,
            getImageResPath(firstImgResId),
            getImageResPath(secondImgResId)
        )
    }

    private fun getImageResPath(resId: Int): String {
        return activity.getResPath(resId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return parent.context.run {
            ViewHolder(ProfileCardView(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // The margin is 0 when the fragment adds its MarginPageTransformer and 16
                // otherwise, passed through convertPxToDp before it is applied to the left and
                // right.
                val margin = (if (FlagrConfig.useProfileVariantVersionOnPicksScreen()) 0 else 16).convertPxToDp(this@run)
                updateMargins(
                    left = margin,
                    right = margin
                )
            })
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Same items as getItem(position), since dataSource is the list submitted in init.
        holder.bind(position, dataSource[position])
    }

    inner class ViewHolder(private val view: ProfileCardView): RecyclerView.ViewHolder(view) {

        /**
         * Outside Sweet: card 0 enables preview, card 1 gender preview and card 2 the tip. In
         * Sweet: card 0 enables preview, card 1 the tip, and gender preview is never enabled.
         */
        fun bind(index: Int, data: Friend) {
            view.bindDataFromTutorial(
                data = data,
                previewEnable = index == 0,
                previewGenderEnable = !FlavorUtil.isSweet() && index == 1,
                tipEnable = if (FlavorUtil.isSweet()) index == 1 else index == 2,
            )
        }

    }

    class DiffCallback : DiffUtil.ItemCallback<Friend>() {

        override fun areItemsTheSame(oldItem: Friend, newItem: Friend): Boolean {
            // Items match by profileId; contents count as unchanged whenever the two hash codes
            // are equal.
            return oldItem.profileId == newItem.profileId
        }

        override fun areContentsTheSame(oldItem: Friend, newItem: Friend): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

    }

}
