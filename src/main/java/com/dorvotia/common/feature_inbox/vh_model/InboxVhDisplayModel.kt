/*
 * Builds the strings and flags that one inbox row displays for a match. The secondary constructor
 * reads the match timestamp four times with one origin pattern: twice to format separate date and
 * time strings with InboxVhModel's output patterns, and twice to set the today and yesterday
 * flags. Distance is taken from the match and the device location.
 */
package com.dorvotia.common.feature_inbox.vh_model

import android.content.Context
import android.location.Location

import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.utils.calculateDistance
import com.dorvotia.common.utils.formatDateString
import com.dorvotia.common.utils.isToday
import com.dorvotia.common.utils.isYesterday

data class InboxVhDisplayModel(
    val senderName: String,
    val lastMessage: String,

    val dateString: String,
    val timeString: String,

    val today: Boolean,
    val yesterday: Boolean,

    val distance: Float?
) {
    constructor(
        matchApiModel: MatchApiModel,
        context: Context,
        deviceLocation: Location?
    ) : this(
        senderName = matchApiModel.getDisplaySenderName(context),
        lastMessage = matchApiModel.getDisplayLastMessage(context),
        dateString = matchApiModel.timestamp.formatDateString(
            originPattern = "yyyy-MM-dd'T'HH:mm:ssXXX",
            outputPattern = InboxVhModel.DATE_PATTERN
        ),
        timeString = matchApiModel.timestamp.formatDateString(
            originPattern = "yyyy-MM-dd'T'HH:mm:ssXXX",
            outputPattern = InboxVhModel.TIME_PATTERN
        ),
        today = matchApiModel.timestamp.isToday(
            pattern = "yyyy-MM-dd'T'HH:mm:ssXXX"
        ),
        yesterday = matchApiModel.timestamp.isYesterday(
            pattern = "yyyy-MM-dd'T'HH:mm:ssXXX"
        ),
        distance = matchApiModel.calculateDistance(deviceLocation)
    )
}
