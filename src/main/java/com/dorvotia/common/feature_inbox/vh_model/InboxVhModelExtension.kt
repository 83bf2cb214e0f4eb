/*
 * Turns a possibly null match into the text an inbox row shows, covering the sender name and the
 * last-message preview, and falls back to an empty string when the match or the needed field is
 * null.
 */
package com.dorvotia.common.feature_inbox.vh_model

import android.content.Context
import com.dorvotia.common.R
import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.model.matches.isOfficialAccount

fun MatchApiModel?.getDisplaySenderName(context: Context): String {
    return when {
        // The official-account check runs first, so those matches show the localized team label
        // instead of any sender name.
        this.isOfficialAccount -> {
            context.getString(R.string.inbox__down_team)
        }
        else -> {
            this?.sender?.name.orEmpty()
        }
    }
}

fun MatchApiModel?.getDisplayLastMessage(context: Context): String {
    return when (this?.variant) {
        "icebreaker" -> {
            when {
                // Only icebreaker matches are checked, and the test ignores case, so "photo
                // challenge!" also maps to its localized string; a null lastMessage matches
                // neither prompt and gives an empty string.
                this?.lastMessage.equals("Would you rather...", true) -> {
                    context.getString(R.string.inbox__last_message__wyr)
                }
                this?.lastMessage.equals("Photo challenge!", true) -> {
                    context.getString(R.string.inbox__last_message__pc)
                }
                else -> {
                    this?.lastMessage.orEmpty()
                }
            }
        }
        else -> {
            this?.lastMessage.orEmpty()
        }
    }
}
