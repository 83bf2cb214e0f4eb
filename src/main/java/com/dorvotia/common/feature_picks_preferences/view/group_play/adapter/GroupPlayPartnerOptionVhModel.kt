/*
 * Builds the row models for the partner options and tells the list differ how to compare them.
 * Which options appear depends only on whether the current partner is "no_partner". Each model
 * starts selected when its option string is in the given selection list.
 */
package com.dorvotia.common.feature_picks_preferences.view.group_play.adapter

import androidx.recyclerview.widget.DiffUtil

data class GroupPlayPartnerOptionVhModel(
    val option: String,
    var selected: Boolean
) {
    companion object {
        /**
         * Example: "no_partner" with selection ["2female"] gives 2male false, 2female true and
         * 1male1female false. Any other value, including "male", gives 1male and 1female.
         * Selection strings outside the chosen set are dropped.
         */
        fun createPartnerOptionVhModelList(
            currentPartner: String,
            selectedPartnerOptions: List<String>
        ): List<GroupPlayPartnerOptionVhModel> =
            when (currentPartner) {
                "no_partner" -> {
                    listOf(
                        GroupPlayPartnerOptionVhModel(
                            "2male",
                            selectedPartnerOptions.contains("2male")
                        ),
                        GroupPlayPartnerOptionVhModel(
                            "2female",
                            selectedPartnerOptions.contains("2female")
                        ),
                        GroupPlayPartnerOptionVhModel(
                            "1male1female",
                            selectedPartnerOptions.contains(
                                "1male1female"
                            )
                        )
                    )
                }
                else -> {
                    listOf(
                        GroupPlayPartnerOptionVhModel(
                            "1male",
                            selectedPartnerOptions.contains("1male")
                        ),
                        GroupPlayPartnerOptionVhModel(
                            "1female",
                            selectedPartnerOptions.contains("1female")
                        )
                    )
                }
            }
    }

    class DiffCallback : DiffUtil.ItemCallback<GroupPlayPartnerOptionVhModel>() {
        /**
         * The option string identifies a row, and it is unique within each list the factory
         * builds.
         */
        override fun areItemsTheSame(
            oldItem: GroupPlayPartnerOptionVhModel,
            newItem: GroupPlayPartnerOptionVhModel
        ): Boolean = oldItem.option == newItem.option

        /**
         * Only selected is compared, since option is already equal once the items match.
         */
        override fun areContentsTheSame(
            oldItem: GroupPlayPartnerOptionVhModel,
            newItem: GroupPlayPartnerOptionVhModel
        ): Boolean = oldItem.selected == newItem.selected
    }

}
