/*
 * Builds the option lists for a two-level report picker as a list of pages: page 0 holds the
 * top-level categories, and each later page holds the specific reasons for one category. The
 * fromChat flag picks between two fixed sets. Chat reports get message, suspicious-behavior and
 * offline-behavior categories spread over four pages. Profile reports get photo and bio categories
 * plus two direct choices, over three pages. Rows link to pages only through toPosition, whose
 * values come from the private constants and must match the order in which createDataList appends
 * the pages.
 */
package com.dorvotia.common.dialogs.report

import android.content.Context
import androidx.annotation.StringRes
import com.dorvotia.common.R

/**
 * One row of the picker. Rows with indexing set carry an empty reasonForApi and a toPosition that
 * names the page listing their reasons. Rows without it carry a non-empty reasonForApi, and their
 * toPosition is the index of the page they sit on. For example, "photo_nudity" sits on page 1 with
 * toPosition 1, and "block" sits on page 0 with toPosition 0.
 */
data class ReportVhModel(
    val displayText: String,
    val reasonForApi: String,
    val indexing: Boolean,
    val toPosition: Int
) {
    /**
     * Page indexes within the list returned by createDataList, where POSITION_INDEX is the
     * category page itself. Chat and profile modes reuse the values 1 and 2 for different
     * categories. This works because each call builds only one mode's pages.
     */
    companion object {
        private const val POSITION_INDEX = 0
        private const val POSITION_INAPPROPRIATE_MESSAGES = 1
        private const val POSITION_SUSPICIOUS_BEHAVIOR = 2
        private const val POSITION_OFFLINE_BEHAVIOR = 3
        private const val POSITION_INAPPROPRIATE_PHOTOS = 1
        private const val POSITION_INAPPROPRIATE_BIOS = 2

        /**
         * Resolves the label through the given context when the list is built, so the text follows
         * that context's current configuration; the other arguments are stored as given.
         */
        @Suppress("SameParameterValue")
        private fun generateReportVhModel(
            context: Context,
            @StringRes stringResId: Int,
            reasonForApi: String,
            indexing: Boolean,
            toPosition: Int
        ): ReportVhModel {
            return ReportVhModel(
                context.getString(stringResId),
                reasonForApi,
                indexing,
                toPosition
            )
        }

        /**
         * Returns a new list on every call, built by appending page 0 first and then one page per
         * category in the order of the category constants. With fromChat true the pages hold 3, 2,
         * 4 and 3 rows; with fromChat false they hold 4, 7 and 4 rows. For example, in chat mode
         * the suspicious-behavior category has toPosition 2, and page 2 is the third page
         * appended, holding the four behavior_ reasons.
         */
        fun createDataList(context: Context, fromChat: Boolean): List<List<ReportVhModel>> {
            return mutableListOf<List<ReportVhModel>>().apply {
                // Each page is built inside apply, so add within that block targets the inner page
                // list rather than the outer result.
                mutableListOf<ReportVhModel>().apply {
                    // Every chat category is an indexing row with an empty reason, so a chat
                    // report always needs a second step to reach a reason.
                    if (fromChat) {
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__category__inappropriate_messages,
                                "",
                                true,
                                POSITION_INAPPROPRIATE_MESSAGES
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__category__suspicious_behavior,
                                "",
                                true,
                                POSITION_SUSPICIOUS_BEHAVIOR
                            )
                        )
                        // Offline behavior is the last chat category, so its page is appended
                        // last, at index 3.
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__category__offline_behavior,
                                "",
                                true,
                                POSITION_OFFLINE_BEHAVIOR
                            )
                        )
                    } else {
                        // Profile mode mixes two indexing categories with two rows that already
                        // carry a reason.
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__category__inappropriate_photos,
                                "",
                                true,
                                POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__category__inappropriate_bio,
                                "",
                                true,
                                POSITION_INAPPROPRIATE_BIOS
                            )
                        )
                        // Underage has no reason page; toPosition 0 keeps it pointing at page 0,
                        // where it is listed.
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__category__underage,
                                "profile_underage",
                                false,
                                POSITION_INDEX
                            )
                        )
                        // Block is the last row on page 0 and, like underage, is a final choice
                        // with its own reasonForApi.
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__category__just_block,
                                "block",
                                false,
                                POSITION_INDEX
                            )
                        )
                    }
                }.let {
                    // let does not change the receiver, so this add is the outer list's add and
                    // appends the finished page as page 0.
                    add(it)
                }

                // The pages below must be appended in the same order as their position constants.
                // Swapping two blocks would send a category to the other category's reasons.
                if (fromChat) {
                    mutableListOf<ReportVhModel>().apply {
                        // Every row on a reason page is a final choice: indexing is false and
                        // reasonForApi is set.
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__inappropriate_message__rude,
                                "message_rude",
                                false,
                                POSITION_INAPPROPRIATE_MESSAGES
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__inappropriate_message__violence,
                                "message_violence",
                                false,
                                POSITION_INAPPROPRIATE_MESSAGES
                            )
                        )
                    }.let {
                        // Page 1 in chat mode, matching POSITION_INAPPROPRIATE_MESSAGES.
                        add(it)
                    }
                    mutableListOf<ReportVhModel>().apply {
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__suspicious_behavior__link,
                                "behavior_suspicious",
                                false,
                                POSITION_SUSPICIOUS_BEHAVIOR
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__suspicious_behavior__ask_money,
                                "behavior_ask_money",
                                false,
                                POSITION_SUSPICIOUS_BEHAVIOR
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__suspicious_behavior__ad,
                                "behavior_ad",
                                false,
                                POSITION_SUSPICIOUS_BEHAVIOR
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__suspicious_behavior__escort,
                                "behavior_escort",
                                false,
                                POSITION_SUSPICIOUS_BEHAVIOR
                            )
                        )
                    }.let {
                        // Page 2, matching POSITION_SUSPICIOUS_BEHAVIOR.
                        add(it)
                    }
                    mutableListOf<ReportVhModel>().apply {
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__offline_behavior__met,
                                "offline_met",
                                false,
                                POSITION_OFFLINE_BEHAVIOR
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__offline_behavior__knew,
                                "offline_knew",
                                false,
                                POSITION_OFFLINE_BEHAVIOR
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__offline_behavior__platform,
                                "offline_other_platform",
                                false,
                                POSITION_OFFLINE_BEHAVIOR
                            )
                        )
                    }.let {
                        // Page 3, matching POSITION_OFFLINE_BEHAVIOR; this is the last chat page.
                        add(it)
                    }
                } else {
                    // Profile mode builds only two reason pages, because underage and block need
                    // none.
                    mutableListOf<ReportVhModel>().apply {
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__inappropriate_photos__nudity,
                                "photo_nudity",
                                false,
                                POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__inappropriate_photos__not_real,
                                "photo_not_real",
                                false,
                                POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__inappropriate_photos__stolen,
                                "photo_stolen",
                                false,
                                POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__inappropriate_photos__violence,
                                "photo_violence",
                                false,
                                POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__inappropriate_photos__wrong_gender,
                                "photo_gender",
                                false,
                                POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__inappropriate_photos__offended,
                                "photo_offended",
                                false,
                                POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__inappropriate_photos__other,
                                "photo_other",
                                false,
                                POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                    }.let {
                        // Page 1 in profile mode, matching POSITION_INAPPROPRIATE_PHOTOS; its
                        // seven rows make it the longest page.
                        add(it)
                    }
                    mutableListOf<ReportVhModel>().apply {
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__inappropriate_bio__spam,
                                "bio_spam",
                                false,
                                POSITION_INAPPROPRIATE_BIOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__inappropriate_bio__selling,
                                "bio_selling",
                                false,
                                POSITION_INAPPROPRIATE_BIOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__inappropriate_bio__violence,
                                "bio_violence",
                                false,
                                POSITION_INAPPROPRIATE_BIOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context,
                                R.string.report_profile__inappropriate_bio__other,
                                "bio_other",
                                false,
                                POSITION_INAPPROPRIATE_BIOS
                            )
                        )
                    }.let {
                        // Page 2, matching POSITION_INAPPROPRIATE_BIOS; in this mode the result
                        // has three pages.
                        add(it)
                    }
                }
            }
        }
    }
}
