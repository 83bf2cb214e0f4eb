package com.dorvotia.common.model.matches

import com.dorvotia.common.model.profile.picture.ProfilePicture
import java.util.Date

// Function forms of the properties in MatchApiModelExtension.kt, as their callers read them.

fun MatchApiModel?.getMatchId(): String = matchId

fun MatchApiModel?.getMatchedDate(): Date? = matchedDate

fun MatchApiModel?.getAvatar(): ProfilePicture? = avatar
