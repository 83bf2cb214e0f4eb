/*
 * Builds a fixed set of tutorial profile cards and shows each one full-size in a ProfileCardView.
 * The list is built once, on first use, from drawable images chosen by the account's gender
 * preference and the flavor. It is submitted to the ListAdapter when the adapter is constructed.
 * Each holder then turns on one gesture on its card, chosen by the card's position, so the cards
 * walk the user through tap, scroll up and scroll down in order.
 */
package com.dorvotia.common.feature_picks_tutorial

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.component_profile_card_view.card_view.ProfileCardView
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.utils.FlavorUtil
import com.dorvotia.common.view_helper.getResPath

class PicksTutorialAdapter(
    private val activity: Activity
) : ListAdapter<Profile, PicksTutorialAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Holds three profiles, or two in the sweet flavor, which drops the middle one. Every profile
     * uses the same `_1_1` drawable as its second image, and only the first image changes from
     * card to card.
     */
    private val dataSource: List<Profile> by lazy {
        val list = arrayListOf<Profile>()
        // Only the exact string "female" selects the female images; any other value, including an
        // absent one, falls back to the male set.
        val isFemalePreference = AccountManager.genderPreference == "female"
        list.add(generateFakeProfile(
            if (isFemalePreference) R.drawable.img_tutorial_female_1 else R.drawable.img_tutorial_male_1,
            if (isFemalePreference) R.drawable.img_tutorial_female_1_1 else R.drawable.img_tutorial_male_1_1))
        // Skipping this entry in the sweet flavor moves the third profile up to position 1, which
        // is why the holder's gesture choice depends on the flavor.
        if (!FlavorUtil.isSweet()) list.add(generateFakeProfile(
            if (isFemalePreference) R.drawable.img_tutorial_female_2 else R.drawable.img_tutorial_male_2,
            if (isFemalePreference) R.drawable.img_tutorial_female_1_1 else R.drawable.img_tutorial_male_1_1))
        list.add(generateFakeProfile(
            if (isFemalePreference) R.drawable.img_tutorial_female_3 else R.drawable.img_tutorial_male_3,
            if (isFemalePreference) R.drawable.img_tutorial_female_1_1 else R.drawable.img_tutorial_male_1_1))
        list
    }

    init {
        // Reading `dataSource` here forces the lazy list to be built during construction, so the
        // `activity` used to resolve image paths must already be usable at that point.
        submitList(dataSource)
    }

    class DiffCallback : DiffUtil.ItemCallback<Profile>() {
        override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean {
            return oldItem.profileId == newItem.profileId
        }

        override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

    inner class ViewHolder(
        private val view: ProfileCardView
    ) : RecyclerView.ViewHolder(view) {
        // The sweet flavor has no second tutorial card, so its last card sits at position 1
        fun bind(position: Int, data: Profile) {
            // Without the sweet flavor, position 0 gets tap, 1 gets scroll up and 2 gets scroll
            // down. In the sweet flavor, position 0 gets tap and 1 gets scroll down. Each position
            // turns on only one gesture.
            view.bindDataFromTutorial(
                data,
                enableTap = position == 0,
                enableScrollUp = !FlavorUtil.isSweet() && position == 1,
                enableScrollDown = if (!FlavorUtil.isSweet()) position == 2 else position == 1,
            )
        }
    }

    /**
     * Every generated profile gets an empty string as its first argument and 18 as its second.
     * Both image paths are resolved from drawable ids through the activity.
     */
    private fun generateFakeProfile(firstImgResId: Int, secondImgResId: Int): Profile =
        Profile(
            "",
            18,
            getImageResPath(firstImgResId),
            getImageResPath(secondImgResId)
        )

    private fun getImageResPath(resId: Int): String = activity.getResPath(resId)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view = ProfileCardView(context)
        // MATCH_PARENT in both directions makes each card fill its parent.
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexes `dataSource` directly instead of calling `getItem`; this works because
        // `dataSource` is the same list that was submitted in `init`.
        holder.bind(position, dataSource[position])
    }
}
