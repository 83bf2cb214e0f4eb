/*
 * Adds null-tolerant read-only helpers over MatchApiModel and MatchesApisRs. Each returns a
 * fallback (empty string, false or null) when the receiver or the field it needs is null.
 */
package com.dorvotia.common.model.matches

import com.dorvotia.common.model.matches.MatchApiModel.Companion.DAPPER_AI
import com.dorvotia.common.model.matches.MatchApiModel.Companion.DATE_PATTERN
import com.dorvotia.common.model.matches.MatchApiModel.Companion.DOWN_TEAM
import com.dorvotia.common.model.matches.MatchApiModel.Companion.MATCH_TYPE_FLIRT_REQUEST
import com.dorvotia.common.model.matches.MatchApiModel.Companion.SWEET_TEAM
import com.dorvotia.common.model.profile.getAvatar
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.utils.convertDateStringToDate
import java.util.Date

/**
 * On a non-null receiver the member matchId wins over this extension, so this fallback only
 * applies to nullable-typed receivers. For example, a null matchId with bangId "b1" gives "b1".
 */
val MatchApiModel?.matchId: String get() = this?.matchId ?: this?.bangId ?: this?.hangId ?: ""

/** Whether this internal id belongs to one of the app's own accounts. */
fun String?.isOfficialAccount(): Boolean =
    this != null && (this == DOWN_TEAM || this == DAPPER_AI || this == SWEET_TEAM)

val MatchApiModel?.isOfficialAccount: Boolean get() = this?.sender?.internalId?.isOfficialAccount() ?: false

val MatchApiModel?.matchedDate: Date? get() = this?.timestamp?.convertDateStringToDate(DATE_PATTERN)

val MatchApiModel?.isFlirtRequest: Boolean
    get() = this?.matchType?.let {
        return MATCH_TYPE_FLIRT_REQUEST == it
    } ?: false

val MatchApiModel?.avatar: ProfilePicture? get() = this?.sender.getAvatar()

val MatchApiModel?.hasLocation: Boolean
    get() = this?.vagueLocation?.name?.isNotBlank() ?: false

val MatchApiModel?.hasMessage: Boolean
    get() = this?.lastMessage.isNullOrBlank().not()

/**
 * A null response, or one missing both counters, counts as the end because null equals null.
 */
val MatchesApisRs?.isEndOfPage: Boolean
    get() = this?.currentPage == this?.totalPages
