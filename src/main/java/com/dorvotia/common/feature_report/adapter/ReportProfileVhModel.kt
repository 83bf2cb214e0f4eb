/*
 * Describes the rows of the profile report menu and builds them as a list of pages. The first
 * inner list is the category page; each later inner list holds the specific reasons for one
 * category. Rows with indexing set use toPosition to name another page's index in the outer list,
 * while reason rows carry the string meant for reasonForApi. createDataList picks one of two fixed
 * trees by fromChat, and DiffCallBack lets the adapter match rows across updates.
 */
package com.dorvotia.common.feature_report.adapter

import android.content.Context
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.R

/**
 * displayText holds the already resolved string rather than the resource id, so a built list keeps
 * the language it was built in. indexing marks a row that opens another page, and toPosition is a
 * page index into the outer list returned by createDataList.
 */
internal data class ReportProfileVhModel(
    val displayText: String,
    val reasonForApi: String,
    val indexing: Boolean,
    val toPosition: Int
) {

    companion object {

        /**
         * Page indices into the outer list. Photos and messages both use 1, and bios and
         * suspicious behavior both use 2. This works only because the chat and non-chat trees are
         * never built together, so each tree uses one constant per index. POSITION_INDEX, 0, is
         * the category page.
         */
        private const val POSITION_INDEX = 0
        private const val POSITION_INAPPROPRIATE_PHOTOS = 1
        private const val POSITION_INAPPROPRIATE_MESSAGES = 1
        private const val POSITION_INAPPROPRIATE_BIOS = 2
        private const val POSITION_SUSPICIOUS_BEHAVIOR = 2
        private const val POSITION_OFFLINE_BEHAVIOR = 3

        /**
         * Resolves resId through context.getString when the row is built; apart from that it is a
         * plain constructor call.
         */
        private fun generateReportVhModel(
            context: Context,
            @StringRes resId: Int,
            reasonForApi: String,
            indexing: Boolean,
            toPosition: Int
        ) = ReportProfileVhModel(
            displayText = context.getString(resId),
            reasonForApi = reasonForApi,
            indexing = indexing,
            toPosition = toPosition
        )

        /**
         * Returns pages whose order must match the POSITION constants. With fromChat true there
         * are four pages: categories, messages, suspicious and offline. With false there are
         * three: categories, photos and bio. For example, the chat row for suspicious behavior has
         * toPosition 2, and outer index 2 is the page of four suspicious-behavior reasons. The
         * order of add calls inside each page is also the order of rows on screen.
         */
        fun createDataList(
            context: Context,
            fromChat: Boolean
        ): List<List<ReportProfileVhModel>> = mutableListOf<List<ReportProfileVhModel>>().apply {
            // The category page is added first, so its index matches POSITION_INDEX, 0.
            add(
                mutableListOf<ReportProfileVhModel>().apply {
                    // Chat categories are three indexing rows, one for each reason page appended
                    // further down.
                    if (fromChat) {
                        // Opens page 1, the page of message reasons.
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__category__inappropriate_messages,
                                reasonForApi = "",
                                indexing = true,
                                toPosition = POSITION_INAPPROPRIATE_MESSAGES
                            )
                        )
                        // Opens page 2, the page of suspicious-behavior reasons.
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__category__suspicious_behavior,
                                reasonForApi = "",
                                indexing = true,
                                toPosition = POSITION_SUSPICIOUS_BEHAVIOR
                            )
                        )
                        // Opens page 3, the page of offline-behavior reasons.
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__category__offline_behavior,
                                reasonForApi = "",
                                indexing = true,
                                toPosition = POSITION_OFFLINE_BEHAVIOR
                            )
                        )
                    } else {
                        // Non-chat categories: photos opens page 1 and bio opens page 2.
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__category__inappropriate_photos,
                                reasonForApi = "",
                                indexing = true,
                                toPosition = POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        // Opens page 2, the page of bio reasons.
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__category__inappropriate_bio,
                                reasonForApi = "",
                                indexing = true,
                                toPosition = POSITION_INAPPROPRIATE_BIOS
                            )
                        )
                        // Underage and block are picked straight from the category page. Both set
                        // a reason string and indexing false, and their toPosition is
                        // POSITION_INDEX, the page they sit on.
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__category__underage,
                                reasonForApi = "profile_underage",
                                indexing = false,
                                toPosition = POSITION_INDEX
                            )
                        )
                        // Last row of the non-chat category page, so it is also the row whose
                        // divider the adapter hides.
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__category__just_block,
                                reasonForApi = "block",
                                indexing = false,
                                toPosition = POSITION_INDEX
                            )
                        )
                    }
                }
            )

            // Reason pages are appended in the same order as the toPosition values of their
            // category rows: messages 1, suspicious 2, offline 3. Reordering these add calls
            // without changing the constants would send a category to the wrong page.
            if (fromChat) {
                // Chat page 1. Each reason row's toPosition is the index of its own page, so every
                // row records where it lives.
                add(
                    mutableListOf<ReportProfileVhModel>().apply {
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__inappropriate_message__rude,
                                reasonForApi = "message_rude",
                                indexing = false,
                                toPosition = POSITION_INAPPROPRIATE_MESSAGES
                            )
                        )
                        // Second and last message reason, so this page has two rows.
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__inappropriate_message__violence,
                                reasonForApi = "message_violence",
                                indexing = false,
                                toPosition = POSITION_INAPPROPRIATE_MESSAGES
                            )
                        )
                    }
                )
                // Chat page 2, with four suspicious-behavior reasons.
                add(
                    mutableListOf<ReportProfileVhModel>().apply {
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__suspicious_behavior__link,
                                reasonForApi = "behavior_suspicious",
                                indexing = false,
                                toPosition = POSITION_SUSPICIOUS_BEHAVIOR
                            )
                        )
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__suspicious_behavior__ask_money,
                                reasonForApi = "behavior_ask_money",
                                indexing = false,
                                toPosition = POSITION_SUSPICIOUS_BEHAVIOR
                            )
                        )
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__suspicious_behavior__ad,
                                reasonForApi = "behavior_ad",
                                indexing = false,
                                toPosition = POSITION_SUSPICIOUS_BEHAVIOR
                            )
                        )
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__suspicious_behavior__escort,
                                reasonForApi = "behavior_escort",
                                indexing = false,
                                toPosition = POSITION_SUSPICIOUS_BEHAVIOR
                            )
                        )
                    }
                )
                // Chat page 3, with three offline-behavior reasons.
                add(
                    mutableListOf<ReportProfileVhModel>().apply {
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__offline_behavior__met,
                                reasonForApi = "offline_met",
                                indexing = false,
                                toPosition = POSITION_OFFLINE_BEHAVIOR
                            )
                        )
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__offline_behavior__knew,
                                reasonForApi = "offline_knew",
                                indexing = false,
                                toPosition = POSITION_OFFLINE_BEHAVIOR
                            )
                        )
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__offline_behavior__platform,
                                reasonForApi = "offline_other_platform",
                                indexing = false,
                                toPosition = POSITION_OFFLINE_BEHAVIOR
                            )
                        )
                    }
                )
            } else {
                // Non-chat page 1, with seven photo reasons, all using
                // POSITION_INAPPROPRIATE_PHOTOS as toPosition.
                add(
                    mutableListOf<ReportProfileVhModel>().apply {
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__inappropriate_photos__nudity,
                                reasonForApi = "photo_nudity",
                                indexing = false,
                                toPosition = POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__inappropriate_photos__not_real,
                                reasonForApi = "photo_not_real",
                                indexing = false,
                                toPosition = POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__inappropriate_photos__stolen,
                                reasonForApi = "photo_stolen",
                                indexing = false,
                                toPosition = POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__inappropriate_photos__violence,
                                reasonForApi = "photo_violence",
                                indexing = false,
                                toPosition = POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__inappropriate_photos__wrong_gender,
                                reasonForApi = "photo_gender",
                                indexing = false,
                                toPosition = POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__inappropriate_photos__offended,
                                reasonForApi = "photo_offended",
                                indexing = false,
                                toPosition = POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                        // Last photo reason, so the divider is hidden under this row.
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__inappropriate_photos__other,
                                reasonForApi = "photo_other",
                                indexing = false,
                                toPosition = POSITION_INAPPROPRIATE_PHOTOS
                            )
                        )
                    }
                )
                // Non-chat page 2, with four bio reasons, all using POSITION_INAPPROPRIATE_BIOS as
                // toPosition.
                add(
                    mutableListOf<ReportProfileVhModel>().apply {
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__inappropriate_bio__spam,
                                reasonForApi = "bio_spam",
                                indexing = false,
                                toPosition = POSITION_INAPPROPRIATE_BIOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__inappropriate_bio__selling,
                                reasonForApi = "bio_selling",
                                indexing = false,
                                toPosition = POSITION_INAPPROPRIATE_BIOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__inappropriate_bio__violence,
                                reasonForApi = "bio_violence",
                                indexing = false,
                                toPosition = POSITION_INAPPROPRIATE_BIOS
                            )
                        )
                        add(
                            generateReportVhModel(
                                context = context,
                                resId = R.string.report_profile__inappropriate_bio__other,
                                reasonForApi = "bio_other",
                                indexing = false,
                                toPosition = POSITION_INAPPROPRIATE_BIOS
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Matches rows by their shown text and compares them by reasonForApi only; indexing and
     * toPosition are not compared.
     */
    class DiffCallBack : DiffUtil.ItemCallback<ReportProfileVhModel>() {

        /**
         * The resolved text acts as the row key, so two rows with identical text in one list would
         * be treated as the same item.
         */
        override fun areItemsTheSame(
            oldItem: ReportProfileVhModel,
            newItem: ReportProfileVhModel
        ): Boolean = oldItem.displayText == newItem.displayText

        /**
         * A row whose only change is in indexing or toPosition counts as unchanged, so it is not
         * rebound for that change.
         */
        override fun areContentsTheSame(
            oldItem: ReportProfileVhModel,
            newItem: ReportProfileVhModel
        ): Boolean = oldItem.reasonForApi == newItem.reasonForApi
    }
}
